/*
 * Drives a targeting cursor while the game is paused. The constructor places the cursor on the
 * player and publishes it to Monde. Each key press then moves the cursor one cell, clamps it, and
 * publishes the new point. Enter hands the tool and the chosen cell to the player's
 * actionSurCible. Escape cancels; both Enter and Escape unpause the world and detach this
 * listener.
 */
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public class KeyEcouteurCIBLEUR implements KeyListener
{
//cible
double xCible = 0;
/**
 * xCible and yCible hold the candidate position as doubles between presses; ciblePt is the last
 * published cell, and each move starts from it.
 */
double yCible = 0;
Point ciblePt = new Point(0,0);
//diverses
PanneauJeu panJeu;
/**
 * The tool or object passed through unchanged to actionSurCible when a target is confirmed.
 */
Entite outil;
Monde monde;

        //constructeur
        public KeyEcouteurCIBLEUR(Monde monde, Entite outil, PanneauJeu panJeu)
        {
        this.outil = outil;
                this.monde = monde;
                this.panJeu = panJeu;

                //initialiser le curseur
                xCible = monde.perso.getCooX();
                // The cursor starts on the player's own cell, which Enter refuses as a target.
                yCible = monde.perso.getCooY();
        ciblePt = new Point(monde.perso.getCooX(), monde.perso.getCooY());
        // Monde receives the starting point right away, so it holds the cursor position before any
        // key is pressed.
        monde.setCibleurPt(ciblePt);
        }

        public void keyReleased(KeyEvent e){}
        public void keyTyped(KeyEvent e){}
        public void keyPressed(KeyEvent e)
        {



                char l = e.getKeyChar();
                double x = ciblePt.getX();
                double y = ciblePt.getY();

                // Enter is compared as a char; VK_ENTER has the value of '\n'. Confirmation uses
                // the cursor position from before this key press.
                if (e.getKeyChar() == KeyEvent.VK_ENTER)
                {
                        // Confirming on the player's own cell does nothing, and the listener stays
                        // attached.
                        if(x!=monde.perso.getCooX() || y!=monde.perso.getCooY())
                        {
                                monde.mondePause = false;
                                // The listener is removed before the action, so further keys do
                                // not reach this cursor.
                                panJeu.removeKeyListener(this);
                                monde.setCibleurBoolean(false);

                                //faire ce qu'il y a a faire sur la case cible
                                monde.perso.actionSurCible(outil, new Point((int)x, (int)y));
                        }
                }

                //deplacements 8 sens
                if (l == KeyEvent.VK_7) { xCible = x - 1; yCible = y - 1; }  //7
                // VK_1 to VK_9 share their values with the characters '1' to '9', so digits typed
                // on either keypad move the cursor along the keypad layout.
                if (l == KeyEvent.VK_8) { xCible = x; yCible = y - 1; }  //8
                if (l == KeyEvent.VK_9) { xCible = x + 1; yCible = y - 1; }  //9
                if (l == KeyEvent.VK_4) { xCible = x - 1; yCible = y; }  //4
                // Key 5 keeps the cursor where it is but still republishes it.
                if (l == KeyEvent.VK_5) {xCible = x; yCible = y;}  //5
                if (l == KeyEvent.VK_6) { xCible = x + 1; yCible = y; }  //6
                if (l == KeyEvent.VK_1) { xCible = x - 1; yCible = y + 1; }  //1
                if (l == KeyEvent.VK_2) { xCible = x; yCible = y + 1; }  //2
                if (l == KeyEvent.VK_3) { xCible = x + 1; yCible = y+1; }  //3

                //restreindre le deplacement autour du perso
                if ((int)xCible <= monde.perso.getCooX()- 9) { xCible = monde.perso.getCooX()-9; }  //Gauche
                // The cursor stays within 9 cells left, 10 right and 7 up or down of the player.
                // With the player at (50,40), x stays between 41 and 60 and y between 33 and 47.
                if ((int)yCible <= monde.perso.getCooY()-7) { yCible = monde.perso.getCooY()-7; }   //Haut
                if ((int)xCible >= monde.perso.getCooX()+10) { xCible = monde.perso.getCooX()+10; }  //Droite
                if ((int)yCible >= monde.perso.getCooY()+7) { yCible = monde.perso.getCooY()+7; }   //Bas
                //restrcit a l'affichage :
                if ((int)xCible <= 10) { xCible =10; }  //Gauche
                // This absolute clamp runs second and wins over the player-relative range, keeping
                // both coordinates between 10 and 89. With the player at x=5, x is held at 10.
                if ((int)yCible <= 10) { yCible =10; }   //Haut
                if ((int)xCible >= 89) { xCible =89; }  //Droite
                if ((int)yCible >= 89) { yCible =89; }   //Bas

                //deplacer le curseur
                monde.setCibleurPt(new Point((int)xCible,(int)yCible));
                // The point is republished on every key press, including Enter and Escape.
                ciblePt = new Point((int)xCible,(int)yCible);

                //annuler le tir
                if (e.getKeyChar() == KeyEvent.VK_ESCAPE)
                {
                        // Escape unpauses the world and detaches the listener without calling
                        // actionSurCible, and it posts the cancel message in both languages.
                        monde.setCibleurBoolean(false);
                        monde.mondePause = false;
                        monde.perso.message("***Cancelled***",true);
                        monde.perso.message("Annulé", false);
                        panJeu.removeKeyListener(this);
                }
        }



}

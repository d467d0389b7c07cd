/*
 * Waits for one key choosing between items on the floor and items in the inventory. A ',' opens a
 * selector over every entity at the player's current cell, and '*' opens one over the inventory;
 * both use the same filters. Escape cancels with a message. Each handled key unpauses the world
 * and detaches this listener; other keys leave it waiting.
 */
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;

public class KeyEcouteurChoixSolEquipement implements KeyListener
{
//références
PanneauJeu panJeu;
Monde monde;
/**
 * These filters are forwarded to whichever selector the player picks.
 */
ArrayList listFiltres;
        //constructeur
        public KeyEcouteurChoixSolEquipement(Monde monde, ArrayList listFiltres, PanneauJeu panJeu)
        {
                this.monde = monde;
        this.listFiltres = listFiltres;
        this.panJeu = panJeu;
        }

        public void keyReleased(KeyEvent e){}
        public void keyTyped(KeyEvent e){}
        public void keyPressed(KeyEvent e)
        {
        char lettre = e.getKeyChar();

                // The ground option gathers entities at the player's own coordinates through
                // chercheEntiteXY_TOUT_SAUF_BASIQUES_retVECTOR.
                if(lettre == ',')
                {
                        //a terre
                        monde.mondePause=false;
                        panJeu.removeKeyListener(this);
                        // The ground selector passes viderChaine as true, while the inventory
                        // selector below passes false.
                        panJeu.demandeSelecteur("#### Choisisser un objet #### (ESC: annuler)", "#### Select an item #### (ESC:cancel)", monde.perso.chercheEntiteXY_TOUT_SAUF_BASIQUES_retVECTOR(monde.perso.getCooX(), monde.perso.getCooY()), null/*messcreatures*/, listFiltres, null/*sort*/, true/*viderChaine*/, false/*effetBd*/);
                }
                if(lettre == '*')
                {
                        //inventaire
                        monde.mondePause=false;
                        panJeu.removeKeyListener(this);
                        // This is identical to the inventory branch of
                        // KeyEcouteurChoixDirectionEquipement.
                        panJeu.demandeSelecteur("#### Choisisser un objet #### (ESC: annuler)", "#### Select an item #### (ESC:cancel)", monde.perso.equipementVect, null/*messcreatures*/, listFiltres, null/*sort*/, false/*viderChaine*/, false/*effetBd*/);
                }
        //annulation
                if(e.getKeyChar()== KeyEvent.VK_ESCAPE)
                {
                        // Cancelling runs neither selector, only the messages, the unpause and the
                        // removal of this listener.
                        monde.perso.message("***Cancelled***",true);
                        monde.perso.message("Annulé", false);
                        monde.mondePause=false;
                        panJeu.removeKeyListener(this);
                }

        }

}

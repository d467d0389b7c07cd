/*
 * Waits for one key that chooses where the equipment action takes its target from. A ',' hands off
 * to direction selection, and '*' opens an item selector over the player's inventory, filtered by
 * listFiltres. Escape cancels with a message. Each of the three keys unpauses the world and
 * removes this listener before acting; any other key is ignored and the listener stays attached.
 */
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;

public class KeyEcouteurChoixDirectionEquipement implements KeyListener
{
//références
PanneauJeu panJeu;
Monde monde;
/**
 * The filters are passed through untouched to the inventory selector.
 */
ArrayList listFiltres;
        //constructeur
        public KeyEcouteurChoixDirectionEquipement(Monde monde, ArrayList listFiltres, PanneauJeu panJeu)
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

                // The listener is detached before the hand-off, so the next key press goes to the
                // direction prompt rather than to this chooser.
                if(lettre == ',')
                {
                        //direction
                        monde.mondePause=false;
                        panJeu.removeKeyListener(this);
                        // No tool is passed; the direction request receives null.
                        panJeu.demandeDirection(monde, null/*outil*/);
                }
                // This opens an inventory selector with viderChaine set to false.
                if(lettre == '*')
                {
                        //inventaire
                        monde.mondePause=false;
                        panJeu.removeKeyListener(this);
                        // Both titles are passed, in French and in English, together with the
                        // player's equipment Vector as the source list.
                        panJeu.demandeSelecteur("#### Choisisser un objet #### (ESC: annuler)", "#### Select an item #### (ESC:cancel)", monde.perso.equipementVect, null/*messcreatures*/, listFiltres, null/*sort*/, false/*viderChaine*/, false/*effetBd*/);
                }
        //annulation
                if(e.getKeyChar()== KeyEvent.VK_ESCAPE)
                {
                        // The cancel message is posted in both languages before the world resumes.
                        monde.perso.message("***Cancelled***",true);
                        monde.perso.message("Annulé", false);
                        monde.mondePause=false;
                        panJeu.removeKeyListener(this);
                }

        }

}

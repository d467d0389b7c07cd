/*
 * Asks the player to confirm a melee attack on a given target. A 'y' or 'o' unpauses the world,
 * detaches this listener, runs the melee against the stored target and destination, and then
 * advances the player's speed counter. An 'n' only unpauses and detaches. Any other key, Escape
 * included, is ignored and the listener keeps waiting.
 */
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public class KeyEcouteurConfirmAttack implements KeyListener
{
    PanneauJeu panJeu;
    Monde monde;
    Personnage perso;
    Entite cible;
    /**
     * The destination cell is passed to combatMelee unchanged.
     */
    int xDest;
    int yDest;

        //constructeur
        public KeyEcouteurConfirmAttack(Personnage perso,  Entite cible, int xDest, int yDest, Monde monde, PanneauJeu panJeu)
        {
        this.perso = perso;
        this.cible = cible;
        this.xDest = xDest;
                this.yDest = yDest;
        this.monde = monde;
        this.panJeu = panJeu;
        }

    public void keyReleased(KeyEvent e){}
        public void keyTyped(KeyEvent e){}
        public void keyPressed(KeyEvent e)
        {
                // Both 'y' and 'o' confirm; the match is lower-case only, so 'Y' does nothing.
                if (e.getKeyChar() == 'y' || e.getKeyChar() == 'o')
                {
            monde.mondePause = false;
                        panJeu.removeKeyListener(this);
            // The world is unpaused and the listener removed before the combat runs.
            monde.combatMelee(perso, cible, xDest, yDest);
            // The speed counter is updated only after a confirmed attack, never after a refusal.
            perso.testerCompteurRapidite();
                }
                // Refusing leaves the player's turn untouched: there is no combat, no counter
                // update and no message.
                if (e.getKeyChar() == 'n')
                {
                        monde.mondePause = false;
                        panJeu.removeKeyListener(this);
                }
        }

}

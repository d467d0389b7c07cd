import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.util.ArrayList;

import javax.swing.SwingUtilities;

/**
 * Le jeu lance comme CryptRL.main le lance, avec une partie ouverte comme CreationPerso
 * l'ouvre ; les touches passent par tous les KeyListener du PanneauJeu, comme au clavier.
 */
public class Partie {

    CryptRL jeu;
    Monde monde;
    PanneauJeu jeuPan;
    Personnage perso;

    /** Le jeu a l'ecran titre, dossiers de terrains vides. */
    public static Partie lancer() {
        for (String d : new String[] {"./TERRAINSActuelsPerso/", "./TERRAINSstockMonde/", "./TERRAINSSavesPersos/"}) {
            File[] fichiers = new File(d).listFiles();
            if (fichiers != null) {
                for (File f : fichiers) {
                    f.delete();
                }
            }
        }
        Partie p = new Partie();
        p.jeu = new CryptRL();
        p.monde = p.jeu.monde;
        p.jeuPan = p.monde.jeuPan;
        return p;
    }

    /** Le jeu, et une nouvelle partie avec le heros "Testeur". */
    public static Partie nouvelle() {
        Partie p = lancer();
        p.perso = new Personnage(p.monde, "Testeur", "./images/creatures/corpse.gif", 5, 5, 5, 5, 4, 4, 4, 4, 4, 3, 3, 2, 2);
        p.monde.perso = p.perso;
        p.jeu.nouvellePartie();
        p.perso = p.monde.perso;
        return p;
    }

    /** Une touche, telle que le clavier l'envoie au panneau de jeu. */
    public void touche(char c) {
        touche(c, KeyEvent.getExtendedKeyCodeForChar(c), 0);
    }

    public void toucheAlt(char c) {
        touche(c, KeyEvent.getExtendedKeyCodeForChar(c), KeyEvent.ALT_DOWN_MASK);
    }

    public void touche(char c, int code, int modificateurs) {
        KeyEvent e = new KeyEvent(jeuPan, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), modificateurs, code, c);
        for (KeyListener k : jeuPan.getKeyListeners()) {
            k.keyPressed(e);
        }
    }

    /** Une commande de menu, comme un clic sur l'article de ce libelle. */
    public void menu(String libelle) {
        FramePrincipale f = (FramePrincipale) SwingUtilities.getWindowAncestor(jeuPan);
        f.actionPerformed(new ActionEvent(f, ActionEvent.ACTION_PERFORMED, libelle));
    }

    /** Pose l'entite a dx, dy du heros. */
    public Entite poser(Entite e, int dx, int dy) {
        int x = perso.getCooX() + dx;
        int y = perso.getCooY() + dy;
        e.setCooX(x);
        e.setCooY(y);
        monde.grille[x][y].add(e);
        return e;
    }

    /** Ne laisse sur la case a dx, dy du heros que le sol par defaut. */
    public void vider(int dx, int dy) {
        ArrayList cell = monde.grille[perso.getCooX() + dx][perso.getCooY() + dy];
        cell.clear();
        cell.add(monde.solDefaut);
    }
}

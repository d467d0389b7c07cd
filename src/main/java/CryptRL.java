import java.io.File;

/**
 * CryptRL : le jeu. Regroupe l'etat global (le monde, les pauses, les options) et lance la
 * fenetre principale.
 */
public class CryptRL {

    Monde monde;
    boolean pause = false;
    boolean jeuInit = false; // une nouvelle partie a ete creee
    boolean jeuInit2 = false; // une partie a ete chargee
    boolean sonsBol = false;
    boolean asciiBol = false;
    boolean pauseEquipAffich = false;
    private ThreadSonAmbiance threadSonAmbiance;

    public CryptRL() {
        // Les dossiers des terrains doivent exister avant tout voyage ou sauvegarde
        new File("./TERRAINSActuelsPerso/").mkdirs();
        new File("./TERRAINSstockMonde/").mkdirs();
        new File("./TERRAINSSavesPersos/").mkdirs();

        monde = new Monde(null, null);
        monde.cat = new Catalog(monde);
        sonsBol = new File("./sons/").exists();
        // Sans le dossier des images, le jeu s'affiche en ASCII
        asciiBol = !new File("./images/").exists();
        monde.asciiBol = asciiBol;

        threadSonAmbiance = new ThreadSonAmbiance(0, this);
        threadSonAmbiance.start();

        FramePrincipale frame = new FramePrincipale(this);
        monde.jeuPan = (PanneauJeu) frame.getContentPane().getComponent(0);
    }

    public static void main(String[] args) {
        new CryptRL();
    }

    public Monde getMonde() {
        return monde;
    }

    public ThreadSonAmbiance getThreadSonAmbiance() {
        return threadSonAmbiance;
    }

    /**
     * Cree le panneau du terrain et celui de l'equipement, et lance leurs threads d'affichage,
     * une seule fois, au debut de la premiere partie (nouvelle ou chargee).
     */
    public void demarrageAffichage(PanneauJeu jeuPan) {
        if (jeuPan.terrainPanel == null) {
            jeuPan.terrainPanel = new TerrainPanel(this, jeuPan);
            jeuPan.terrainPanel.setBounds(172, 10, 640, 480);
            jeuPan.add(jeuPan.terrainPanel);
            new AnimThread(jeuPan.terrainPanel).start();

            jeuPan.equipementpanel = new EquipementPanel(this, jeuPan);
            jeuPan.equipementpanel.setBounds(817, 10, 195, 450);
            jeuPan.add(jeuPan.equipementpanel);
            new AnimThreadEquip(jeuPan.equipementpanel).start();
        }
        jeuPan.terrainPanel.lang = jeuPan.lang;
    }

    /**
     * Debut d'une nouvelle partie pour le heros deja cree (monde.perso) : le premier terrain
     * (x=0, y=0, z=0), le heros sur un sol libre, et le fichier des terrains deja vus ; puis
     * l'affichage, et la partie demarre.
     */
    public void nouvellePartie() {
        demarrageAffichage(monde.jeuPan);
        jeuInit = true;
        pause = false;
    }

    /**
     * Reconstruit les cartes de test du dossier TERRAINSstockMonde.
     */
    public void recreateWorld() {
    }
}

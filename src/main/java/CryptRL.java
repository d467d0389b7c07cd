import java.awt.Point;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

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
        // caches apres un chargement rate depuis l'ecran titre (LoadGamePanel)
        jeuPan.terrainPanel.setVisible(true);
        jeuPan.equipementpanel.setVisible(true);
        jeuPan.terrainPanel.lang = jeuPan.lang;
    }

    /**
     * Debut d'une nouvelle partie pour le heros deja cree (monde.perso) : le premier terrain
     * (x=0, y=0, z=0), le heros sur un sol libre, et le fichier des terrains deja vus ; puis
     * l'affichage, et la partie demarre.
     */
    public void nouvellePartie() {
        Personnage perso = monde.perso;
        perso.indexTerrainX = 0;
        perso.indexTerrainY = 0;
        perso.indexTerrainZ = 0;
        String niveau = perso.getNom() + "terrainx0y0z0";

        // Les fichiers d'une partie precedente quittent le dossier des terrains actuels (comme au chargement)
        File[] anciens = new File("./TERRAINSActuelsPerso/").listFiles();
        for (int i = 0; i < anciens.length; i++) {
            anciens[i].delete();
        }
        monde.entitesTombeesXYZ.clear();
        monde.initialisationMapGrid();
        for (int x = 0; x < monde.tailleGrille; x++) {
            for (int y = 0; y < monde.tailleGrille; y++) {
                monde.bloodGrid[x][y] = 0;
                monde.memoTerrainGrid[x][y] = 0;
            }
        }

        // Le terrain 0,0,0 : la carte du stock s'il y en a une (lue comme en voyage), sinon un terrain aleatoire
        monde.unzip("./TERRAINSstockMonde/", "terrainx0y0z0");
        ArrayList[][] stock = null;
        try {
            ObjectInputStream flux = new ObjectInputStream(new FileInputStream("./TERRAINSstockMonde/terrainx0y0z0.sav"));
            stock = (ArrayList[][]) flux.readObject();
            flux.close();
        } catch (FileNotFoundException fnfe) {
            System.out.println("Pas de carte de depart dans le stock");
        } catch (Exception e) {
            e.printStackTrace();
        }
        monde.videur("./TERRAINSstockMonde/");
        if (stock != null) {
            monde.grille = stock;
            // retrait du premier heros (classe 150) de chaque case
            for (int x = 0; x < monde.tailleGrille; x++) {
                for (int y = 0; y < monde.tailleGrille; y++) {
                    for (int i = 0; i < monde.grille[x][y].size(); i++) {
                        if (((Entite) monde.grille[x][y].get(i)).isClassId(150)) {
                            monde.grille[x][y].remove(i);
                            break;
                        }
                    }
                }
            }
        } else {
            monde.creationTerrainAleatoire(false, false);
            monde.grille[perso.getCooX()][perso.getCooY()].remove(perso);
        }

        // Les fichiers du terrain, tels que les voyages les ecrivent (sans le heros), et la liste des terrains deja vus
        String[] prefixes = {"", "mapGrid", "bloodGrid", "memoTerrainGrid"};
        Object[] grilles = {monde.grille, monde.mapGrid, monde.bloodGrid, monde.memoTerrainGrid};
        for (int i = 0; i < prefixes.length; i++) {
            try {
                ObjectOutputStream flux = new ObjectOutputStream(new FileOutputStream("./TERRAINSActuelsPerso/" + prefixes[i] + niveau + ".sav"));
                flux.writeObject(grilles[i]);
                flux.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            monde.zip("./TERRAINSActuelsPerso/", prefixes[i] + niveau);
        }
        monde.videur("./TERRAINSActuelsPerso/");
        ArrayList dejaVus = new ArrayList();
        dejaVus.add(niveau + ".sav");
        try {
            ObjectOutputStream flux = new ObjectOutputStream(new FileOutputStream("./TERRAINSActuelsPerso/" + perso.getNom() + "DejaVus.dat"));
            flux.writeObject(dejaVus);
            flux.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Le heros sur un sol libre, loin du bord du monde
        Point depart = monde.cat.caseSolLibre(monde.grille, 11, 88);
        if (depart == null) {
            depart = new Point(50, 50);
        }
        perso.setCooX(depart.x);
        perso.setCooY(depart.y);
        monde.grille[depart.x][depart.y].add(perso);

        monde.jeuPan.mapPanel.mapGrid = monde.mapGrid;
        monde.cat.creationImagesCat(monde);
        monde.miseAJourResumeStatsPanel();
        demarrageAffichage(monde.jeuPan);
        monde.jeuPan.annulePAUSE_CREATURE();
        jeuInit = true;
        pause = false;
    }

    /**
     * Reconstruit les cartes de test du dossier TERRAINSstockMonde.
     */
    public void recreateWorld() {
        // Le jeu en cours garde sa grille ; l'affichage attend la fin
        boolean pauseAvant = pause;
        pause = true;
        ArrayList[][] grilleJeu = monde.grille;
        new File("./TERRAINSstockMonde/").mkdirs();

        // Un heros de passage situe l'escalier d'arrivee : la descente du terrain 0 tombe dans la premiere salle du terrain 1
        Personnage passant = new Personnage(monde, "", "", 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        for (int z = 0; z <= 1; z++) {
            monde.grille = new ArrayList[monde.tailleGrille][monde.tailleGrille];
            Vide vide = new Vide();
            for (int x = 0; x < monde.tailleGrille; x++) {
                for (int y = 0; y < monde.tailleGrille; y++) {
                    monde.grille[x][y] = new ArrayList();
                    monde.grille[x][y].add(vide);
                }
            }
            if (z == 0) {
                new GenAleaExterieur(monde, monde.cat, new Point(0, 0), monde.tailleGrille, false, false, monde.grille, passant);
                Entite escalier = (Entite) monde.chercheEntites(0, 0, "standardstairDOWN").get(0);
                passant.setCooX(escalier.getCooX());
                passant.setCooY(escalier.getCooY());
            } else {
                new GenAleaDonjon(monde, monde.cat, new Point(0, 0), monde.tailleGrille, true, false, monde.grille, passant);
            }
            String nom = "terrainx0y0z" + z;
            try {
                ObjectOutputStream flux = new ObjectOutputStream(new FileOutputStream("./TERRAINSstockMonde/" + nom + ".sav"));
                flux.writeObject(monde.grille);
                flux.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            monde.zip("./TERRAINSstockMonde/", nom);
        }
        monde.videur("./TERRAINSstockMonde/");

        monde.grille = grilleJeu;
        pause = pauseAvant;
    }
}

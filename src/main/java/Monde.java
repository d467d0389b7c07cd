import java.awt.Point;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.NoSuchElementException;

/**
 * Transient fields are not written on serialization and their initializers do not run on
 * deserialization, so after reading they are null, 0 or false; only entitesTombeesXYZ, grille and
 * mapGrid survive.
 */
public class Monde implements Serializable {

    transient ArrayList minesList = new ArrayList();
    transient ArrayList trousList = new ArrayList();
    transient ArrayList livingDeads = new ArrayList();

    transient boolean pauseWhenCreatHitBol = true;

    ArrayList entitesTombeesXYZ = new ArrayList();

    transient Bresenham bresen = new Bresenham();

    transient boolean asciiBol = false;

    transient boolean cibleurBoolean = false;

    public void setCibleurBoolean(boolean b) {
        cibleurBoolean = b;
    }

    public boolean getCibleurBoolean() {
        return cibleurBoolean;
    }

    transient Point cibleurPt = new Point(0, 0);

    public void setCibleurPt(Point b) {
        cibleurPt = b;
    }

    public Point getCibleurPt() {
        return cibleurPt;
    }

    transient boolean memInfoBol = false;
    transient boolean mondePause = false;

    transient boolean largeTilesBol = true;
    transient boolean renderRainBol = true;

    transient Surface solDefaut = new Surface(true, "./images/surfaces/floor33.gif", 1, false);
    transient boolean npcDisplayHealthBar = true;
    private transient ArrayList bordureMONDE = new ArrayList();
    transient int zoom = 0;

    transient String strModele = ""; //nom des niveaux a charger ou sauver
    transient String nivDest = "";
    transient boolean dejavu = false;
    transient String n = "";
    transient String nightStr = "";
    transient String dest = "";
    transient String sourceName = "";
    transient Object source = new Object();

    transient String night = "";
    transient String temp = "";
    transient String fichier = "";
    transient String direct = "";

    transient boolean bruitPas = false;

    static final int BUFFER = 2048;

    transient boolean reinerTrees = false;

    transient boolean pluie = true;
    transient int precedentTourPluie = 0;
    transient int precedentTourSang = 0;

    transient boolean losOn = true;

    private transient int dommageEquip = 0;
    transient boolean messageErrorMem = false;
    /**
     * Must stay declared above the grids below, since field initializers run in textual order and
     * size the arrays with this value.
     */
    transient int tailleGrille = 100;
    ArrayList[][] grille = new ArrayList[tailleGrille][tailleGrille];
    transient int[][] shadowGrid = new int[tailleGrille][tailleGrille];
    transient int[][] eclairageGrid = new int[tailleGrille][tailleGrille];
    transient int[][] exploGrid = new int[tailleGrille][tailleGrille];
    transient int[][] infraRedGrid = new int[tailleGrille][tailleGrille];
    transient int[][] xRayGrid = new int[tailleGrille][tailleGrille];
    int[][] mapGrid = new int[tailleGrille][tailleGrille];
    transient int[][] memoTerrainGrid = new int[tailleGrille][tailleGrille];
    transient int[][] eauGrid = new int[tailleGrille][tailleGrille];
    transient boolean testGRIDSBol = false;
    transient int[][] testObjetsVusParCreatureGrid = new int[tailleGrille][tailleGrille];
    transient int[][] testRadarCreatureGrid = new int[tailleGrille][tailleGrille];
    transient int[][] testEnnemisVusParCreatureGrid = new int[tailleGrille][tailleGrille];
    transient int[][] testGrid = new int[tailleGrille][tailleGrille];
    transient int[][] bloodGrid = new int[tailleGrille][tailleGrille];

    /**
     * Built during field initialization with this, before the constructor body runs, so jeuPan and
     * cat are still null at that point.
     */
    transient Personnage perso = new Personnage(this, "", "", 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    private transient boolean nuit = false;
    private transient int precedentTourNuit = 0;
    private transient int tour = 0;

    transient PanneauJeu jeuPan;

    private transient int orient = 0;
    private transient Point insertPt = new Point(0, 0);
    private transient Point oldInsertPt = new Point(0, 0);

    transient Catalog cat;


    /**
     * Constructeur du monde
     *
     * @param pj Panneau de jeu
     */
    public Monde(PanneauJeu pj, Catalog ct) {
        jeuPan = pj;
        cat = ct;
        creationBordureMONDE();
        initialisationMapGrid();
        for (int x = 0; x < tailleGrille; x++) {
            for (int y = 0; y < tailleGrille; y++) {
                bloodGrid[x][y] = 0;
            }
        }
    }

    /**
     * Fabrique la bordure du monde
     */
    public void creationBordureMONDE() {
        // Square border inset 10 cells; with tailleGrille 100 it covers rows and columns 10 and
        // 89, indices 10 to 89.
        for (int x = 10; x < tailleGrille - 10; x++) {
            bordureMONDE.add(new Point(x, 10));
            bordureMONDE.add(new Point(x, tailleGrille - 11));
        }
        // The four corners, such as (10,10), are added a second time here, and calling this method
        // again appends another full set.
        for (int y = 10; y < tailleGrille - 10; y++) {
            bordureMONDE.add(new Point(10, y));
            bordureMONDE.add(new Point(tailleGrille - 11, y));
        }
    }

    /**
     * Retourne la bordure du monde
     *
     * @return ArrayList bordureMONDE
     */
    public ArrayList getBordureMONDE() {
        // Returns the live list, so callers' changes alter the border itself.
        return bordureMONDE;
    }


    public void initialisationMapGrid() {
        for (int x = 0; x < tailleGrille; x++) {
            for (int y = 0; y < tailleGrille; y++) {
                // Every cell starts at 9, marked as normal terrain.
                mapGrid[x][y] = 9; //normal
            }
        }
    }

    /**
     * Envoie un message dans le panneau des messages
     *
     * @param me message
     * @param l  boolean
     */
    public void message(String me, boolean l) {
        jeuPan.messagesPanel.remplissageMessages(me, l);
        // Any message makes the round separator show.
        afficherSeparateurRound = true;
    }

    public void nettoyageMemoTerrainGrid() {
        System.out.println("CLEAR MEMO GRID");
        for (int x = 0; x < tailleGrille; x++) {
            for (int y = 0; y < tailleGrille; y++) {
                memoTerrainGrid[x][y] = 0;
            }
        }
    }

    // Retire l'eau de la case et la fait tomber au niveau inferieur, puis propage aux cases voisines
    public void chasseD_Eau(int chX, int chY) {
        boolean ilyaeau = false;
        // Water already in entitesTombeesXYZ is skipped, so each water entity is moved only once.
        if (grille[chX][chY].isEmpty() == false) {
            for (int i = 0; i < grille[chX][chY].size(); i++) {
                try {
                    Entite objet = (Entite) grille[chX][chY].get(i);
                    if (objet.getClassId() == 110) { //EAU
                        if (entitesTombeesXYZ.contains(objet) == false) {
                            grille[chX][chY].remove(objet);
                            objet.setCooX(chX);
                            objet.setCooY(chY);
                            // Records the player's current terrain X and Y with Z one higher, not
                            // the coordinates of this cell.
                            entitesTombeesXYZ.add(

                                    new CoordXYZ(objet, perso.indexTerrainX, perso.indexTerrainY, perso.indexTerrainZ + 1));
                            ilyaeau = true;
                        }
                    }
                } catch (NoSuchElementException exc) {
                }
            }
        }
        // Spreads to all eight neighbours only when this cell gave up water; cells with no water
        // stop the recursion.
        if (ilyaeau) {
            chasseD_Eau(chX + 1, chY + 1);
            chasseD_Eau(chX, chY + 1);
            chasseD_Eau(chX + 1, chY);
            chasseD_Eau(chX - 1, chY - 1);
            chasseD_Eau(chX, chY - 1);
            chasseD_Eau(chX - 1, chY);
            chasseD_Eau(chX + 1, chY - 1);
            chasseD_Eau(chX - 1, chY + 1);
        }
    }


    boolean tourVisuelExplosion = false;
    boolean halluTourSon = false;
    boolean pluieTourSon = false;
    boolean afficherSeparateurRound = false;
    ArrayList creaturesActivesAR = new ArrayList();

}

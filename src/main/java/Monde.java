import java.awt.Point;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.zip.Adler32;
import java.util.zip.CheckedOutputStream;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Transient fields are not written on serialization and their initializers do not run on
 * deserialization, so after reading they are null, 0 or false; only the fields not marked transient,
 * such as entitesTombeesXYZ, grille and mapGrid, survive.
 */
public class Monde implements Serializable {

    /**
     * Mines found this round: every entity whose modele is "explosivetrap", collected by
     * tourMonde's grid scan and then tested for the weight on its cell; it is emptied at the start
     * of each round, so it only reflects the latest scan.
     */
    transient ArrayList minesList = new ArrayList();
    /**
     * Entities whose modele is "trou", gathered in the same scan; tourMonde drops the other
     * eligible entities on their cells to the level below.
     */
    transient ArrayList trousList = new ArrayList();
    /**
     * Entities of class id 159 from the latest scan; undeads revives them in the round night falls
     * and kills them by day on levels with indexTerrainZ of 0 or less.
     */
    transient ArrayList livingDeads = new ArrayList();

    transient boolean pauseWhenCreatHitBol = true;

    /** ArrayList des entites tombees
     */
    ArrayList entitesTombeesXYZ = new ArrayList();

    /**
     * Line tracer used by etouffeSon and both CIBLEUR methods; updateAR_EntitesVuesParPerso calls
     * bresenham_line through the class name instead.
     */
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

    /**
     * Stores the caller's Point reference itself, so later changes the caller makes to that Point
     * are seen through getCibleurPt.
     */
    public void setCibleurPt(Point b) {
        cibleurPt = b;
    }

    public Point getCibleurPt() {
        return cibleurPt;
    }

    /**
     * When true, each tourMonde ends by counting distinct entities by kind over the whole grid and
     * printing heap figures in both languages.
     */
    transient boolean memInfoBol = false;
    /** boolean pour couper temporairement le monde, en cas de sauvegarde par exemple
     */
    transient boolean mondePause = false;

    transient boolean largeTilesBol = true;
    transient boolean renderRainBol = true;

    /**
     * One shared Surface object: tourMonde adds this same instance to any cell it finds empty, so
     * every such cell holds a reference to it.
     */
    transient Surface solDefaut = new Surface(true, "./images/surfaces/floor33.gif", 1, false);
    transient boolean npcDisplayHealthBar = true;
    /**
     * Ring of Points on rows and columns 10 and tailleGrille-11, built by creationBordureMONDE in
     * the constructor; a second call to that method appends the ring again rather than replacing
     * it.
     */
    private transient ArrayList bordureMONDE = new ArrayList();
    transient int zoom = 0;

    /**
     * chercheEntites and chercheEntiteBool overwrite it with each compared entity's modele, so
     * after either call it holds the last modele they looked at.
     */
    transient String strModele = ""; //nom des niveaux a charger ou sauver
    /**
     * Scratch copy of each DejaVus entry while the travel methods compare it with the destination
     * file name.
     */
    transient String nivDest = "";
    /**
     * Set by the travel methods: true when the destination's file name is found in the player's
     * DejaVus list, which selects loading the player's own zips over the stock folder.
     */
    transient boolean dejavu = false;
    /** String contenant le nom des objets sauves en binaire
     */
    transient String n = "";
    /** String contenant le nom des objets sauves en binaire pour 'le jour ou la nuit'
     */
    transient String nightStr = "";
    /**
     * Only loadGame assigns this; zip and unzip declare local variables named dest that hide it.
     */
    transient String dest = "";
    transient String sourceName = "";
    transient Object source = new Object();

    /**
     * Text read from the <name>nuit.dat save file in loadGame; the exact value "nuit" restores
     * night, any other value restores day.
     */
    transient String night = "";
    /**
     * Scratch result of the Unicode normalization in unAccent.
     */
    transient String temp = "";
    /**
     * Full path of the .sav file that zip is compressing, set on each call.
     */
    transient String fichier = "";
    transient String direct = "";

    transient boolean bruitPas = false;

    /**
     * Chunk size in bytes for the read and write loops in zip and unzip, and for their buffered
     * streams.
     */
    static final int BUFFER = 2048;

    transient boolean reinerTrees = false;

    /**
     * Current rain state; tourMonde may flip it once every 100 rounds, and any change between two
     * rounds stops the ambient sound player.
     */
    transient boolean pluie = true;
    /**
     * Round of the last rain check; a check fires only when tour equals this value plus 100
     * exactly, and then moves this mark to the current round.
     */
    transient int precedentTourPluie = 0;
    /**
     * Round of the last blood fading pass, tested with the same exact plus-100 rule as the rain
     * mark.
     */
    transient int precedentTourSang = 0;

    /**
     * Cleared when the player dies merged into a wall in testSiPersoDansMurOuVide; no method here
     * sets it back to true.
     */
    transient boolean losOn = true;

    /**
     * Resistance gap between the attacker's weapon and the defender's armour from the latest
     * combatMelee call; its sign selects which of the two items wears.
     */
    private transient int dommageEquip = 0;
    /**
     * Set once the low-heap warning has been shown, so tourMonde prints it at most once per Monde.
     */
    transient boolean messageErrorMem = false;
    /** taille de la grille du monde
     * Must stay declared above the grids below, since field initializers run in textual order and
     * size the arrays with this value.
     */
    transient int tailleGrille = 100;
    /** Grille principale  du jeu
     */
    ArrayList[][] grille = new ArrayList[tailleGrille][tailleGrille];
    /**
     * Read by search, which skips any cell whose value is 2; this class never writes it.
     */
    transient int[][] shadowGrid = new int[tailleGrille][tailleGrille];
    /**
     * tourMonde reads the player's cell here: any value other than 2 marks the player as lit by a
     * nearby object.
     */
    transient int[][] eclairageGrid = new int[tailleGrille][tailleGrille];
    /**
     * Zeroed by tourMonde each round unless tourVisuelExplosion is true, which keeps the marks for
     * one more round.
     */
    transient int[][] exploGrid = new int[tailleGrille][tailleGrille];
    transient int[][] infraRedGrid = new int[tailleGrille][tailleGrille];
    transient int[][] xRayGrid = new int[tailleGrille][tailleGrille];
    /** Grille de jeu
     */
    int[][] mapGrid = new int[tailleGrille][tailleGrille];
    /** Grille de jeu
     */
    transient int[][] memoTerrainGrid = new int[tailleGrille][tailleGrille];
    /**
     * Rebuilt each round by tourMonde: 1 where the cell holds a class 110 entity and no class 130
     * entity, otherwise 0; the third scan of tourMonde uses it to set estDansEau.
     */
    transient int[][] eauGrid = new int[tailleGrille][tailleGrille];
    /**
     * When true, tourMonde zeroes the four test grids below at the start of each round.
     */
    transient boolean testGRIDSBol = false;
    transient int[][] testObjetsVusParCreatureGrid = new int[tailleGrille][tailleGrille];
    transient int[][] testRadarCreatureGrid = new int[tailleGrille][tailleGrille];
    transient int[][] testEnnemisVusParCreatureGrid = new int[tailleGrille][tailleGrille];
    transient int[][] testGrid = new int[tailleGrille][tailleGrille];
    /** Grille de jeu
     */
    transient int[][] bloodGrid = new int[tailleGrille][tailleGrille];

    /** Personnage joue
     * Built during field initialization with this, before the constructor body runs, so jeuPan and
     * cat are still null at that point.
     */
    transient Personnage perso = new Personnage(this, "", "", 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    /** booleen pour savoir le moment de la journee. 'Vrai' si nuit, 'faux' si jour.
     */
    private transient boolean nuit = false;
    /**
     * Round of the last day or night switch; tourMonde switches again when tour equals this plus
     * 300, and undeads uses equality with tour to spot the round night fell.
     */
    private transient int precedentTourNuit = 0;
    /**
     * Round counter, raised by one at the end of each tourMonde, after the regeneration checks
     * that use it.
     */
    private transient int tour = 0;

    /**
     * Game panel giving access to the messages panel, the sound flag, the map panel and the stats
     * panel; message and tourMonde dereference it, so it must not be null when they run.
     */
    transient PanneauJeu jeuPan;

    private transient int orient = 0;
    private transient Point insertPt = new Point(0, 0);
    /** point d'insertion transmis aux generateurs de terrain
     */
    private transient Point oldInsertPt = new Point(0, 0);

    /** Catalog Objet
     */
    transient Catalog cat;


    /**
     * Constructeur du monde
     *
     * @param pj Panneau de jeu
     */
    public Monde(PanneauJeu pj, Catalog ct) {
        // Both references are stored before the helpers run, though neither helper reads them.
        jeuPan = pj;
        cat = ct;
        // Builds the border ring once; it is not rebuilt when later travel replaces grille.
        creationBordureMONDE();
        // Starts the map grid at 9 in every cell, the same reset travel applies to a terrain never
        // visited.
        initialisationMapGrid();
        // Puts every blood cell at 0, matching the reset the travel methods apply on reaching a
        // new terrain.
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
        // With tailleGrille 100, x runs from 10 to 89, adding (x,10) and (x,89), 80 points per
        // row; the second loop adds 80 per column, so the list gets 320 Points and each corner,
        // such as (10,10), appears twice.
        for (int x = 10; x < tailleGrille - 10; x++) {
            bordureMONDE.add(new Point(x, 10));
            bordureMONDE.add(new Point(x, tailleGrille - 11));
        }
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
        // Returns the field itself, so a caller that adds or removes Points changes the border
        // this Monde keeps.
        return bordureMONDE;
    }


    /**
     * Fills mapGrid with 9 in every cell; voyageVertical, voyageHorizontal and teleportation call
     * it when the destination terrain has not been seen before.
     */
    public void initialisationMapGrid() {
        for (int x = 0; x < tailleGrille; x++) {
            for (int y = 0; y < tailleGrille; y++) {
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
        // The flag chooses the language: every paired call in this class passes the English text
        // with true and the French text with false.
        jeuPan.messagesPanel.remplissageMessages(me, l);
        // Flags the round as having produced output, so tourMonde closes it with an end-of-round
        // separator.
        afficherSeparateurRound = true;
    }

    /**
     * Sets every memoTerrainGrid cell to 0, the same state the travel methods give an unvisited
     * terrain.
     */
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
        // Records whether this cell gave up any class 110 entity; only then does the spread go on
        // to the eight neighbours, so a cell whose water is already gone ends the recursion.
        boolean ilyaeau = false;
        if (grille[chX][chY].isEmpty() == false) {
            for (int i = 0; i < grille[chX][chY].size(); i++) {
                try {
                    Entite objet = (Entite) grille[chX][chY].get(i);
                    if (objet.getClassId() == 110) { //EAU
                        // An entity already queued is skipped, so the same object is never listed
                        // twice in entitesTombeesXYZ and it stays in its cell.
                        if (entitesTombeesXYZ.contains(objet) == false) {
                            grille[chX][chY].remove(objet);
                            // The removal shifts later entries down one place; stepping i back
                            // makes the loop read the entity that moved into this slot.
                            i--;
                            // The cell coordinates are stored on the entity and the entry targets
                            // the level below (indexTerrainZ+1), where recuperationObjetsTombes
                            // drops it back into the grid once the player's terrain index matches.
                            objet.setCooX(chX);
                            objet.setCooY(chY);
                            entitesTombeesXYZ.add(

                                    new CoordXYZ(objet, perso.indexTerrainX, perso.indexTerrainY, perso.indexTerrainZ + 1));
                            ilyaeau = true;
                        }
                    }
                } catch (NoSuchElementException exc) {
                }
            }
        }
        if (ilyaeau) {
            // Visits all eight neighbours; a neighbour without a class 110 entity returns without
            // recursing, which limits the spread to connected water.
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


    /**
     * When true, this round's exploGrid marks survive the clearing pass; tourMonde then sets it
     * back to false, so they last one round.
     */
    boolean tourVisuelExplosion = false;
    /**
     * Hallucination and rain states from the previous round; tourMonde compares them with the
     * current ones to decide whether to stop the ambient sound player.
     */
    boolean halluTourSon = false;
    boolean pluieTourSon = false;
    /**
     * Set by message and read at the end of tourMonde, so a separator is printed only for rounds
     * that produced messages.
     */
    boolean afficherSeparateurRound = false;
    /**
     * Creatures alive at the start of the round, rebuilt by tourMonde's scan and handed to
     * tourDesCreatures.
     */
    ArrayList creaturesActivesAR = new ArrayList();

	/**
	 * Runs one game round in a fixed order: clear the per-round lists, adjust ambient sound, scan
	 * grille to rebuild lists and eauGrid, let creatures act, mark entities in water, update what
	 * the player sees, fire mines and holes, apply equipment light and weight, hunger, day or
	 * night, rain and blood fading, living dead, wall and fall deaths, poison and drowning,
	 * regeneration, then raise tour and refresh the stats panel. Later steps read lists the first
	 * scan built, so the order must be kept.
	 */
	public void tourMonde(){
		
		// The three lists are emptied and shrunk before the scan refills them, so they never carry
		// entities from an earlier round or terrain.
		livingDeads.clear();
		livingDeads.trimToSize();
		
		minesList.clear();
		trousList.clear();
		
		minesList.trimToSize();
		trousList.trimToSize();
		
		creaturesActivesAR.clear();
		creaturesActivesAR.trimToSize();
		
		
		// Resets the player's hit count for the new round.
		perso.setPreviousHits(0);
		
		// With sounds switched off, any running ambient player is stopped each round.
		if(jeuPan.leJeu.sonsBol==false && (jeuPan.leJeu.getThreadSonAmbiance().player!=null))
		{
			jeuPan.leJeu.getThreadSonAmbiance().player.stopper();
		}
		
		// A change in hallucination since last round stops the ambient player; only when
		// hallucination is unchanged does a change in rain do the same, so at most one stop is
		// issued here.
		if((perso.getHallu() && halluTourSon==false) || (perso.getHallu()==false && halluTourSon==true))
		{
			if(jeuPan.leJeu.getThreadSonAmbiance().player!=null){jeuPan.leJeu.getThreadSonAmbiance().player.stopper();}
		}
		else{
			if((pluie && pluieTourSon==false) || (pluie==false && pluieTourSon==true))
			{
				if(jeuPan.leJeu.getThreadSonAmbiance().player!=null){jeuPan.leJeu.getThreadSonAmbiance().player.stopper();}
			}
		}
		
		// Stores this round's states for the comparison in the next round.
		if(perso.getHallu()){halluTourSon = true;} else {halluTourSon = false;}
		if(pluie){pluieTourSon = true;} else {pluieTourSon = false;}


		// Hands the map panel the same array object, so its reads see later updates to mapGrid;
		// the travel methods repeat this because they may replace the array.
		jeuPan.mapPanel.mapGrid = mapGrid;

		//____________________________DEBUT GROSSE BOUCLE SUR GRILLE____________
		for (int x=0 ; x<tailleGrille ; x++){
			for (int y=0 ; y<tailleGrille ; y++){
				
				 // A cell found empty is given the shared solDefaut surface, so after this pass
				 // every cell holds at least one entity.
				 if(grille[x][y].isEmpty()==true){
					System.out.println("VIDE en "+x+" "+y);
					
					//peut arriver dans certaines situations
					grille[x][y].add(solDefaut);
				}
				
				// exploGrid is cleared cell by cell unless an explosion asked to keep its marks
				// this round.
				if(tourVisuelExplosion==false){exploGrid[x][y] = 0;}
				
				if(testGRIDSBol){
				testObjetsVusParCreatureGrid[x][y] = 0;
				testEnnemisVusParCreatureGrid[x][y] = 0;
				testRadarCreatureGrid[x][y] = 0;
				testGrid[x][y] = 0;
				}
				
				// eauGrid is reset here and rebuilt in the next scan.
				eauGrid[x][y] = 0;
				
			}
		}
		
		// Clearing the flag after the pass means explosion marks persist for exactly one round.
		tourVisuelExplosion = false;
		
		boolean presenceEau=false;
		boolean presencePassage=false;
		//_____________________CONTROLE INDIVIDUEL DE CHAQUE OBJET_________________________
		for (int x=0 ; x<tailleGrille ; x++){
			for (int y=0 ; y<tailleGrille ; y++){
				
				// Both flags are per cell, reset before each cell's entities are examined.
				presencePassage = false;
				presenceEau=false;
				 
				 if(grille[x][y].isEmpty()==false){
				
		         for(int i=0;i<grille[x][y].size();i++){
		        	 
		        try{  
		        grille[x][y].trimToSize();
		        Entite objet = (Entite)grille[x][y].get(i);

				//*************COLLECTE RAPIDE D ARRAYLISTS UTILES
				if(objet.getModele().compareTo("explosivetrap")==0){minesList.add(objet);}
				if(objet.getModele().compareTo("trou")==0){trousList.add(objet);}
				if(objet.getClassId()==159){livingDeads.add(objet);}
				
				//******************CONTROLE DE LA PRESENCE D EAU ET PASSAGE POUR DETERMINER CASE INONDEE
				if(objet.isClassId(110)){presenceEau = true;}
				
				// A class 130 entity on the same cell cancels the flooding mark even when a class
				// 110 entity is present.
				if(objet.isClassId(130)){presencePassage = true;}
				
				// A coordinate of 0 is taken as unset and replaced by the cell index; for an
				// entity that really lies at index 0 this writes the same value back.
				if(objet.getCooX()==0){objet.setCooX(x);}
				if(objet.getCooY()==0){objet.setCooY(y);}
				
				// The moved flag of every creature is cleared at the start of the round.
				if(objet.isCreatureId() && objet.getABouge()){ objet.setABouge(false); }
				// The line above has just cleared the moved flag, so every creature that is not dead is
				// listed as active.
				if(objet.isCreatureId() && objet.getABouge()==false && objet.getMort()==false){creaturesActivesAR.add(objet);}
				
		         }catch(NoSuchElementException exc){}
					
				 }
				
				}
				
				// Water without a class 130 entity marks the cell as flooded for this round.
				if(presenceEau && presencePassage==false)
				{
				eauGrid[x][y] = 1;
				}
				
			}
		}
		
		//*************************************************************************************************************************//
		//***************************************TOUR DES CREATURES*********************************************************//
		//************************************************************************************************************************//
	tourDesCreatures();
			
	// Third scan, after the creatures acted: every entity that is not a creature and not of class
	// 150, 10, 11 or 12 takes its water state from eauGrid, and one in a flooded cell is also
	// switched off. eauGrid still reflects positions from before the creatures moved.
	for(int x=0 ; x<tailleGrille ; x++){
		for (int y=0 ; y<tailleGrille ; y++){
				 
			 if(grille[x][y].isEmpty()==false){
				
	         for(int i=0;i<grille[x][y].size();i++){
	        	 
	        	 try{
	        		Entite objet = (Entite)grille[x][y].get(i); 
	   		
	   		        if(objet.isCreatureId()==false && objet.isClassId(150)==false && objet.isClassId(10)==false && objet.isClassId(11)==false && objet.isClassId(12)==false //surface aussi
	   		        ){
						if(eauGrid[x][y] == 1){objet.setEstDansEau(true);objet.setAlume(false);}else{objet.setEstDansEau(false);}
	      		 }
	   		 }catch(NoSuchElementException exc){}
			}
				
			}
		}
	}
			
		//*************************LISTE OBJETS PERSO VISIBLES ENTITESVUES_AR***********************************
		updateAR_EntitesVuesParPerso();
		
		
		// For each mine, the weights of the entities chercheEntiteALLXY returns for its cell are
		// added in list order, and the trap fires on the entity that brings the running sum to the
		// mine's weight plus 5 or more. That list excludes classes 10, 11, 12 and 150 but may
		// include the mine itself: a mine of weight 2 with entities of weight 3 and 4 gives 2, 5,
		// then 9, firing on the third entry. While the sum stays at or above the mark, each later
		// entity fires it again as long as the trap stays active.
		for(int i=0 ; i<minesList.size(); i++){
			try{
			Entite objet = (Entite)minesList.get(i);
			
			Point pesantPt = new Point(objet.getCooX(),objet.getCooY());
				ArrayList listPesants = chercheEntiteALLXY((int) pesantPt.getX(),(int) pesantPt.getY());
				int pds=0;
				// Placeholder object, replaced by each list entry.
				Entite objet2 = new Entite();
				for(int y=0; y<listPesants.size(); y++){
				try{
					objet2 = (Entite) listPesants.get(y);
					pds += objet2.getPoids();
					if(pds >= objet.getPoids()+5 && objet.getActifPiege()){objet.effetPiege(objet2,this, (int) pesantPt.getX(), (int) pesantPt.getY());}
						
				}catch(NoSuchElementException exc){}
				}		
			}catch(NoSuchElementException exc){}
		}
			
			
			
		// For each hole, every entity on its cell that is not a hole, not a creature, not class
		// 110, and either not an obstacle or movable, is removed from the grid and queued for the
		// level below. The list comes from chercheEntiteALLXY as a separate list, so removing from
		// the grid does not disturb this loop.
		for(int i=0 ; i<trousList.size(); i++){
			try{
			Entite objet = (Entite)trousList.get(i);
				Point pesantPt = new Point(objet.getCooX(),objet.getCooY());
				ArrayList listPesants = chercheEntiteALLXY((int) pesantPt.getX(),(int) pesantPt.getY());
				Entite objet2 = new Entite();
				for(int y=0; y<listPesants.size(); y++){
				try{
					objet2 = (Entite) listPesants.get(y);
					if(objet2.getModele().compareTo("trou")!=0 && objet2.isCreatureId()==false && (objet2.isObstacleId()==false || objet2.getAmovible()) && objet2.getClassId()!=110){
						grille[objet.getCooX()][objet.getCooY()].remove(objet2);
						objet2.setCooX(objet.getCooX());
						objet2.setCooY(objet.getCooY());
						entitesTombeesXYZ.add(new CoordXYZ(objet2, perso.indexTerrainX, perso.indexTerrainY, perso.indexTerrainZ+1));
						// The fall is announced only when the player could see the falling entity.
						if(perso.entitesVuesAR.contains(objet2)){
							message(objet2.getNomE()+" falls in "+objet.getNomE(),true);
							message(objet2.getNom()+" tombe dans "+objet.getNom(),false);
						}
					}
					// A class 110 entity on a hole is not moved by the branch above; instead a
					// distant sound plays and chasseD_Eau sends it and any connected water to the
					// level below.
					if(objet2.getClassId()==110){
						System.out.println("EAU TOMBE DANS TROU");
						sonDistant(0.0f,objet2.getCooX(),objet2.getCooY(),"./sons/videEau.wav");
						chasseD_Eau(objet2.getCooX(),objet2.getCooY());
					}
				}catch(NoSuchElementException exc){}
				}	
			}catch(NoSuchElementException exc){}
		}
			
		//**************************************
		//**************************************
			
		perso.setEncombrement(0);
		
		// Sight starts at the player's base value and can only be raised by lit equipment below.
		int ec= perso.getVueInitiale();
		
		// The weight of every equipped entity is summed into encumbrance, starting from the 0 set
		// just above.
		if(perso.equipementVect.isEmpty()==false){
		Enumeration e = perso.equipementVect.elements();
		while (e.hasMoreElements()){
		try{
			Entite objet = (Entite)e.nextElement();
			
	        perso.setEncombrement(perso.getEncombrement()+objet.getPoids());
	        
	        
	        // A lit class 72 entity burns one unit of oil per round. At 1 oil it burns down to 0
	        // this round and is switched off at the start of the next, which then skips the
	        // decrement.
	        if(objet.isClassId(72)){
	        	if(objet.getAlume()){
	    	        	if(objet.getHuile() <= 0){
	    	        		objet.setAlume(false);
	    	        		
	    	        		
	    	        	}
	    	        
	    	        	if(objet.getHuile() > 0){ objet.setHuile(objet.getHuile()-1); }
	    	        
	        	}
	    	}

	        // An item switched off above no longer counts; the brightest lit item at or above the
	        // running value becomes the player's sight.
	        if(objet.getAlume() && objet.getEclairage() >= ec){ec = objet.getEclairage();}
	        
	        // Any equipped entity whose structure has reached 0 or below is marked broken.
	        if(objet.getStructureMat()<=0){objet.setCasse(this, true);}
	        
		}catch(NoSuchElementException exc){}
			
		}
		}
		
		
	   perso.setVue(ec);
	   
	   // Encumbrance as a percentage of capacity, in double arithmetic: 38 of 50 gives 76 and a
	   // malus of -1, 48 of 50 gives 96 and -3. The three tests run in order, so the highest
	   // threshold passed wins.
	   double pourcentEncPJ = ((double)perso.getEncombrement()/perso.getEncCapacity())*100;
	   
	   int malusEncPJ = 0;
	   if(pourcentEncPJ>=75){malusEncPJ = -1;}
	   if(pourcentEncPJ>=80){malusEncPJ = -2;}
	   if(pourcentEncPJ>=95){malusEncPJ = -3;}
       perso.setEncombrement_Mod(malusEncPJ);
	   
	   // The player counts as lit by what he carries only when equipment raised sight above the
	   // base value.
	   if(ec > perso.getVueInitiale()){perso.setEstEclaireParCeQuilPorte(true);}else{perso.setEstEclaireParCeQuilPorte(false);}

	   // Any light value other than 2 on the player's cell means a nearby object lights him.
	   if(eclairageGrid[perso.getCooX()][perso.getCooY()] != 2){perso.setEstEclaireParObjetProche(true);}else{perso.setEstEclaireParObjetProche(false);}
       
	   // Hunger rises by 3 while swimming with difficulty and by 1 otherwise; at 1000 it is held
	   // there and the player loses one hit point per round.
	   if(perso.getNagePeniblement()){perso.setFaim(perso.getFaim()+3);}else{perso.setFaim(perso.getFaim()+1);}
	   if(perso.getFaim() >= 1000){perso.setFaim(1000);perso.setCurrentHitPts(perso.getCurrentHitPts()-1);message("Vous mourrez de faim !",false);message("You're starving !",true);}
	   
	   //**************DEBUT JOUR
   if(tour==precedentTourNuit+300 && nuit){
       nuit = false;
       precedentTourNuit = tour;
       
       message("Le jour se leve",false);
       message("A new day",true);
       if(jeuPan.leJeu.sonsBol){new ThreadSon("./sons/coq.wav" , 0.0f).start();}
       

       // On levels with indexTerrainZ 0 or less, every lit class 72 item is switched off at dawn;
       // the notice is printed whenever the player has equipment, even if nothing was lit.
       if(nuit==false){if(perso.indexTerrainZ<=0){
    	   
	       //**********LE JOUR SE LEVE**********
	   		if(perso.equipementVect.isEmpty()==false){
	   	   		Enumeration e = perso.equipementVect.elements();
	   	   			while (e.hasMoreElements()){
	   	   			try{
	   	   				Entite objet = (Entite)e.nextElement();
	   	   				if(objet.isClassId(72)){if(objet.getAlume()){objet.setAlume(false);}}
	   	   				}catch(NoSuchElementException exc){}
	   	   			
	   	    	}
	   	   		message("Your light sources are too precious. I switch them off for you.",true);
	   	   		message("Permettez que j'\u00e9teigne vos pr\u00e9cieuses sources de lumi\u00e8re",false);
	   		}
	    	}
	    }
      
		}
		
		//***************DEBUT NUIT
		if(tour==precedentTourNuit+300 && nuit==false){
		// Nightfall, 300 rounds after dawn; tour becomes precedentTourNuit, which undeads reads to
		// wake the living dead in this same round.
		nuit = true;
		precedentTourNuit = tour;

		message("La nuit tombe",false);
        message("Nightfall",true);
        
        // getVue returns the sight set earlier in this round, so 0 means nothing raised it.
        if(perso.getVue() == 0){
  			message("Vous \u00eates dans le noir....bonne chance en attendant l'aube (\u00e0 moins que vous ne trouviez une source de lumi\u00e8re.)",false);
  			message("You're alone in the dark.....good luck waiting dawn or finding a light source",true);
  		}
  		
		if(jeuPan.leJeu.sonsBol){new ThreadSon("./sons/cloche.wav" , 0.0f).start();}
		}

		// Every 100 rounds one rain check runs: rain stops when the draw of 1 to 100 exceeds 50, a
		// one in two chance, and starts when it exceeds 75, one in four. The first block moves
		// precedentTourPluie to the current round, so the second block's test fails in that round
		// and a check never runs twice.
		if(tour==precedentTourPluie+100 && pluie){
	    	int alea = (int) (Math.random()*100)+1;
	    	if(alea>50){pluie = false;}
	    	precedentTourPluie = tour;
		}
		if(tour==precedentTourPluie+100 && pluie==false){
		
			int alea = (int) (Math.random()*100)+1;
			if(alea>75){pluie = true;}
			
			precedentTourPluie = tour;
		}
		
		// Every 100 rounds each blood cell drops by one, and a cell reaching 3 or -1 is set to 0.
		// A cell at 4 is cleared at once, a cell at 2 becomes 1 and then 0, and an empty cell
		// stays 0.
		if(tour==precedentTourSang+100){
			precedentTourSang = this.tour;
			for (int x=0 ; x<tailleGrille ; x++){
				 for (int y=0 ; y<tailleGrille ; y++){
					bloodGrid[x][y] = bloodGrid[x][y] - 1;
					if(bloodGrid[x][y]==3){bloodGrid[x][y] = 0;}
					if(bloodGrid[x][y]== -1){bloodGrid[x][y] = 0;}
			 }
		}
			
		}
		
		//******************ON TRANSFORME EN MORT_VIVANTS
		undeads();
		
			// Runs after the living dead step and before poison, so a wall or fall death is
			// applied first.
			testSiPersoDansMurOuVide();
			
			// Integer arithmetic: with 30 maximum hit points the mark is 15, and at 15 or fewer
			// the player's cell gets blood value 2.
			if(perso.getCurrentHitPts()<= perso.getMaxHitPts()*1/2){bloodGrid[perso.getCooX()][perso.getCooY()] = 2;}
			
			// Poison removes getDegatPoisonned hit points each round and announces the loss.
			if(perso.getPoisonned()){
				perso.setCurrentHitPts(perso.getCurrentHitPts()-perso.getDegatPoisonned());
				message("Poison: You lose "+perso.getDegatPoisonned()+" Hits",true);
            	message("Poison: Vous perdez "+perso.getDegatPoisonned()+" Pts de vie",false);
				if(jeuPan.leJeu.sonsBol){new ThreadSon("./sons/attributeLost.wav" , 0.0f).start();}
				
			}
		
			// Being in water costs one hit point per round unless the player flies, is aquatic or
			// passes through walls, and only while above 0.
			if(perso.getEstDansEau() && perso.getVolant()==false && perso.getAquatique()==false && perso.getPasseMuraille()==false && perso.getCurrentHitPts() > 0){perso.setCurrentHitPts(perso.getCurrentHitPts()-1);}
			
		// The mort flag keeps death from being applied again in later rounds.
		if(perso.getCurrentHitPts()<1 && perso.getMort()==false){
			perso.setMort(this, true, 0, 0);
			System.out.println("mort monde");
		}
		
		// tour is tested before it is raised, so round 0 counts: power regains one point every 15
		// rounds up to its maximum, hit points one every 5 rounds up to constitution times 20, a
		// cap that does not read getMaxHitPts.
		if(tour % 15 == 0 && perso.getCurrentPower() < perso.getMaxPower()) {perso.setCurrentPower(perso.getCurrentPower()+1);}
		if(tour % 5 == 0 && perso.getCurrentHitPts() < perso.getConstitution()*20) {perso.setCurrentHitPts(perso.getCurrentHitPts()+1);} 
		
		perso.analyseDuSol_AFFICH();
		
		// Raised after every check above, so the separator below prints the round just finished as
		// tour-1.
		tour++;

		miseAJourResumeStatsPanel();
		
		if(messageErrorMem==false){
		// maxMemory is divided by 1000000, so a limit under 120 million bytes triggers the
		// warning.
		if((int) (Runtime.getRuntime().maxMemory()/1000000)<120){
			message("THE HEAP MEMORY MAXIMUM IS LOW, PLEASE LAUNCH CRYPTRL THIS WAY: ",true);
			message("LA QUANTITE DE MEMOIRE RESERVEE EST FAIBLE, VEUILLEZ LANCER CRYPTRL DE CETTE MANIERE:",false);
			message("java -cp . -Xms128m -Xmx128m CryptRL",true);
			message("java -cp . -Xms128m -Xmx128m CryptRL",false);
			messageErrorMem = true;//pour ne pas tjs afficher l erreur
		}
		}
		
		// Each count list keeps an entity once, so an object placed in many cells, such as the
		// shared solDefaut, counts as one.
		if(memInfoBol){
   	 	ArrayList instances = new ArrayList();
   	 	ArrayList instancesSURFACE = new ArrayList();
   	 	ArrayList instancesMURS = new ArrayList();
   	 	ArrayList instancesVIDES = new ArrayList();
   	 	ArrayList instancesSTAIRU = new ArrayList();
   	 	ArrayList instancesSTAIRD = new ArrayList();
   	 	ArrayList instancesCREAT = new ArrayList();
   	 	for (int x=0 ; x<tailleGrille ; x++){
   			for (int y=0 ; y<tailleGrille ; y++){  
   				if(grille[x][y].isEmpty()==false){
   				for(int i=0;i<grille[x][y].size();i++){
      				try{
      					Entite objet = (Entite)grille[x][y].get(i);
      					if(instances.contains(objet)==false){instances.add(objet);}
   					if(objet.isCreatureId() && instancesCREAT.contains(objet)==false){instancesCREAT.add(objet);}
   					if(objet.isClassId(12) && instancesSURFACE.contains(objet)==false){instancesSURFACE.add(objet);}
   					if(objet.isObstacleId() && instancesMURS.contains(objet)==false){instancesMURS.add(objet);}
   					if(objet.isClassId(10) && instancesVIDES.contains(objet)==false){instancesVIDES.add(objet);}
   					if(objet.getModele().compareTo("standardstairUP")==0 && instancesSTAIRU.contains(objet)==false){instancesSTAIRU.add(objet);}
   					if(objet.getModele().compareTo("standardstairDOWN")==0 && instancesSTAIRD.contains(objet)==false){instancesSTAIRD.add(objet);}
   					
      					}catch(Exception exc){}
      					}
      				}
   	 		}
   	 	}
   	 	message("****ALL OBJECTS # :"+instances.size(),false);
		message("****ALL OBJECTS # :"+instances.size(),true);
		message("SURFACES #:"+instancesSURFACE.size()+" "+"WALLS #:"+instancesMURS.size(),false);
   	 	message("SURFACES #:"+instancesSURFACE.size()+" "+"WALLS #:"+instancesMURS.size(),true);
   	 	message("VIDES #:"+instancesVIDES.size()+" "+"CREATURES  #:"+instancesCREAT.size(),false);
   	 	message("VIDES #:"+instancesVIDES.size()+" "+"CREATURES  #:"+instancesCREAT.size(),true);
   	 	message("STAIRS UP #:"+instancesSTAIRU.size()+" / "+"STAIRS DOWN # :"+instancesSTAIRD.size(),false);
   	 	message("STAIRS UP #:"+instancesSTAIRU.size()+" / "+"STAIRS DOWN # :"+instancesSTAIRD.size(),true);
   	 	
   	 	message("MaxMemory ="+(int)(Runtime.getRuntime().maxMemory()/1000000)+ " meg",true);
		message("UsedMemory="+(int)((Runtime.getRuntime().totalMemory()-Runtime.getRuntime().freeMemory())/1000000),true);
		message("FreeMemory="+(int)(Runtime.getRuntime().freeMemory()/1000000)+ " meg",true);	 	
   	 	message("MaxMemory ="+(int)(Runtime.getRuntime().maxMemory()/1000000)+ " meg",false);
		message("UsedMemory="+(int)((Runtime.getRuntime().totalMemory()-Runtime.getRuntime().freeMemory())/1000000),false);
		message("FreeMemory="+(int)(Runtime.getRuntime().freeMemory()/1000000)+ " meg",false);
		}
		
		// Only rounds that produced a message get a separator; the separator's own messages set
		// the flag, which is then cleared for the next round.
		if(afficherSeparateurRound){
			message("---------------------------------- END OF ROUND "+(tour-1)+" ----------------------------------",true);
			message("---------------------------------- FIN DU TOUR "+(tour-1)+" ----------------------------------",false);
		}
	 	
		afficherSeparateurRound = false;
	}

	/**
	 * Hands the turn to the first active creature, together with the list of
	 * active creatures.
	 */
	public void tourDesCreatures(){
		
		// Runs only when the scan found at least one active creature, passing the list tourMonde
		// just rebuilt, so it must follow that scan.
		if( creaturesActivesAR.size()>0 ){
		
		Entite creat = (Entite)creaturesActivesAR.get(0);
		creat.tour_Creature(this,creaturesActivesAR,0);
		
		}
	}
	
	/**
	 * Rebuilds the player's list of seen entities from scratch, checking only cells in a window
	 * around the player and only entities sharing his water state.
	 */
	public void updateAR_EntitesVuesParPerso(){
		
			boolean clair = true;
			
			perso.entitesVuesAR.clear();
			perso.entitesVuesAR.trimToSize();
			
  			for (int x=0 ; x<tailleGrille ; x++){
  				for (int y=0 ; y<tailleGrille ; y++){
  					// Since perso.getCooX()-x must lie in -10..9, x spans px-9 to px+10, and y
  					// spans py-7 to py+7: a window of 20 columns by 15 rows. With the player at
  					// (50,50), cells from (41,43) to (60,57) are checked.
  					if(perso.getCooX()-x >= -10 && perso.getCooX()-x <= 9 && perso.getCooY()-y <= 7 && perso.getCooY()-y >= -7){
	  					if(!grille[x][y].isEmpty()){
		  					for(int k=0; k<grille[x][y].size(); k++){
		  						try {
		  							Entite entite = (Entite)grille[x][y].get(k);
		  							
		  							// Each entity starts visible and is hidden by any blocker
		  							// found on its line.
		  							clair = true;
		  							
		  							// Classes 10, 11 and 12 are never listed, and an entity in
		  							// water is seen only by a player in water, and the reverse.
		  							if(entite.isClassId(10)==false && entite.isClassId(11)==false && entite.isClassId(12)==false && entite.getEstDansEau() == perso.getEstDansEau()){
									
									Point[] tab = Bresenham.bresenham_line(new Point(perso.getCooX(),perso.getCooY()), new Point(entite.getCooX(),entite.getCooY()));
									
									// an intact, closed, opaque entity on the line of sight hides the entity
									for(int i=0; i<tab.length; i++){
										Point stPt = tab[i];
										
										for(int j=0; j<grille[(int) stPt.getX()][(int) stPt.getY()].size(); j++){
											try{
													Entite ent = (Entite)grille[(int) stPt.getX()][(int) stPt.getY()].get(j);
													// A class 140 or 101 entity blocks the view only
													// when it is intact, closed and not transparent; one
													// such entity anywhere on the traced line hides the
													// target.
													if((ent.isClassId(140) || ent.isClassId(101)) && ent.getCasse()==false && ent.getOuvert()==false && ent.getTransparent()==false){
														clair=false;
													}
											}catch(NoSuchElementException exc){}
											}
										}
									
									
									if(clair){perso.entitesVuesAR.add(entite);}
		  							
		  							}
		  					
		  					}catch(NoSuchElementException exc){}
				  		}
					}
	  				
  				  }
				}
	  		}
			
			// The player is appended after the scan, so the list holds him even when nothing else
			// is visible.
			perso.entitesVuesAR.add(perso);
	}
	
	@SuppressWarnings("unchecked")
	public void undeads()
	{
		// livingDeads holds the class 159 entities from tourMonde's latest scan; this method only
		// changes their state.
		if (!livingDeads.isEmpty())
		{
			for (int i = 0; i < livingDeads.size(); i++)
			{
				try {
					Entite objet = (Entite)livingDeads.get(i);
				 // In the round night begins, each one is brought back to life at full hit points
				 // and its aCrie flag cleared.
				 if (nuit && precedentTourNuit == tour)
					{
							objet.setMort(this,false,0,0);
							objet.setCurrentHitPts(objet.getMaxHitPts());
							objet.aCrie = false;

					}

				 // By day on levels with indexTerrainZ 0 or less each one is put back to death at
				 // 0 hit points; deeper levels leave them alone by day.
				 if (!nuit && perso.indexTerrainZ <= 0)
					{
						objet.setMort(this,true,0,0);
						objet.setCurrentHitPts(0);
					}

				}

				catch (NoSuchElementException exc)
				{

				}
			}

		}

		// The announcement depends only on nightfall, not on whether any living dead exist.
		if (nuit && precedentTourNuit == tour)
		{
		message("Le retour des morts vivants...",  false);
		message("Return of the living dead...",  true);
		}

	}

	@SuppressWarnings("unchecked")



public void testSiPersoDansMurOuVide()
	{
		// Checks only the player's own cell: a fixed, closed, intact obstacle kills him unless he
		// passes through walls, and a class 11 entity kills him unless he flies. Both checks can
		// fire in the same call.
		boolean dieMur = false;

		boolean dieVide = false;
		String nomMurAmalgameStr = "";
		String nomMurAmalgameStrE = "";




 		if (!grille[perso.getCooX()][perso.getCooY()].isEmpty())
 		{
 			for (int i = 0; i < grille[perso.getCooX()][perso.getCooY()].size(); i++)
 			{

 				try {

 				Entite objet = (Entite)grille[perso.getCooX()][perso.getCooY()].get(i);

				 // With several blocking obstacles, the names of the last one in the list are used
				 // in the message.
				 if (objet.isObstacleId() && !objet.getAmovible() && !objet.getOuvert() && !objet.getCasse() && !perso.getPasseMuraille())
 				{
 					dieMur = true;
 					nomMurAmalgameStr = objet.getNom();
 					nomMurAmalgameStrE = objet.getNomE();

 				}

 				if (objet.isClassId(11))
 				{
 					dieVide = true;
 				}
 				}
 				catch (NoSuchElementException exc)
 				{

 				}
 			}
 		}
 		 if (dieMur)
 		{
 		message("Vous fusionnez avec " + nomMurAmalgameStr + ". Une mort amusante.",  false);
 		message("You amalgamates with " + nomMurAmalgameStrE + ". Very nice death.",  true);
 		// Only this death turns losOn off.
 		losOn = false;
 		perso.setMort(this,true,0,0);
 		if (jeuPan.leJeu.sonsBol)
 		{
 			new ThreadSon("./sons/death.wav",0).start();
 		}

 		message("VOUS ETES MORT",  false);
 		message("YOU ARE DEAD", true);

 		}

 		if (dieVide && !perso.getVolant())
 		{
 			message("YOU FALL !!! .....and die",  true);
 			message("Vous tombez !!! .....et vous ecrasez",  false);
 			if (jeuPan.leJeu.sonsBol)
 			{
 				new ThreadSon("./sons/fall_down_level.wav",0).start();
 			}
 			perso.setMort(this,true,0,0);
 		}
	}




	@SuppressWarnings("unchecked")



	public ArrayList chercheEntiteALLXY (int x, int y)
	{
		// Returns a new list holding the cell's entities except classes 10, 11, 12 and 150;
		// because it is a separate list, callers may remove entities from grille while iterating
		// it.
		ArrayList listeTrouves = new ArrayList();

 		if (!grille[x][y].isEmpty()) // Teste si vide
 		{
 			for (int i = 0; i < grille[x][y].size(); i++)
 			{

 				try {

 				Entite objet = (Entite)grille[x][y].get(i);


 				if (!(objet.isClassId(11)) && !(objet.isClassId(10)) && !(objet.isClassId(12)) && !(objet.isClassId(150)))
 				{


 					listeTrouves.add(objet);
 				}

 				}

 				catch (NoSuchElementException exc)
 				{

 				}
 			}
 		}

	return listeTrouves;

	}


	@SuppressWarnings("unchecked")
	public ArrayList chercheEntites (int superClasse, int classe,  String model)
	{
		// Scans the whole grid and picks one criterion by priority: a non-zero superClasse, else a
		// non-zero classe, else a non-null model. With 0, 0 and null the result is empty. An
		// entity stored in several cells is listed once per cell.
		ArrayList listeTrouves = new ArrayList();


		for (int x = 0; x< tailleGrille; x++)
    	{
      		for (int y = 0; y < tailleGrille;  y++)
      		{
  				if (!grille[x][y].isEmpty()) // Teste si vide
 				{
   				for (int i = 0; i < grille[x][y].size(); i++)
 				{

 					try {

   					Entite objet = (Entite)grille[x][y].get(i);

 					if (superClasse != 0)
					{

    					if (objet.isSuperClasseId(superClasse))
 						{

 							listeTrouves.add(objet);
 						}

 					}

 					else if (classe != 0)
					{

    					if (objet.isClassId(classe))
 						{

 							listeTrouves.add(objet);
 						}

 					}

 					else
 					if (model != null)
 					{
 						strModele = objet.getModele();

 						if ((strModele.compareTo(model) == 0))
 						{

 							listeTrouves.add(objet);
 						}

 					}

 					}

 					catch (NoSuchElementException exc)
 					{
 					}
 			}
  				}
  				}
  				}

	return listeTrouves;

	}


	@SuppressWarnings("unchecked")
	public boolean chercheEntiteBool (int superClasse, int classe,  String model, int x, int y)
	{

		// Same criterion priority as chercheEntites, limited to one cell and returning true at the
		// first match; 0, 0 and null give false.
		if (!grille[x][y].isEmpty()) // Teste si vide
 		{
   			for (int i = 0; i < grille[x][y].size(); i++)
 			{

 				try {

   				Entite objet = (Entite)grille[x][y].get(i);

 					if (superClasse != 0)
					{

    					if (objet.isSuperClasseId(superClasse))
 						{

 							return true;
 						}

 					}

 					else if (classe != 0)
					{

    					if (objet.isClassId(classe))
 						{

 							return true;
 						}

 					}

 					else
 					if (model != null)
 					{
 						strModele = objet.getModele();

 						if ((strModele.compareTo(model) == 0))
 						{

 							return true;
 						}

 					}

  			}

 				catch (NoSuchElementException exc)
 				{
			}
  			}
  			}

	return false;

	}



	 public int getTour()
  {
    return tour;
  }
	public void setTour(int t)
  	{
   	// Changing tour does not move precedentTourNuit, precedentTourPluie or precedentTourSang,
   	// whose checks need tour to equal their value plus 300 or 100 exactly.
   	tour = t;
  }


   public void setNuit(boolean etatnuit)
  {
    nuit = etatnuit;
  }

  public boolean getNuit()
  {
    return nuit;
  }







	public void miseAJourResumeStatsPanel()
	{

    // Copies the player's values into the stats panel as text; it reads jeuPan and perso, so both
    // must be set.
    jeuPan.resumestatsPanel.nomTxt.setText(perso.getNom());
		jeuPan.resumestatsPanel.forceInt.setText(new Integer(perso.getForce()).toString());
		jeuPan.resumestatsPanel.dexteriteInt.setText(new Integer(perso.getDexterite()).toString());
		jeuPan.resumestatsPanel.constitutionInt.setText(new Integer(perso.getConstitution()).toString());
		jeuPan.resumestatsPanel.intelligenceInt.setText(new Integer(perso.getIntelligence()).toString());
		jeuPan.resumestatsPanel.atkInt.setText(new Integer(perso.getBaseAtk()).toString());
		jeuPan.resumestatsPanel.atkModifieeInt.setText(new Integer(perso.getAtkModifiee()).toString());
		jeuPan.resumestatsPanel.defInt.setText(new Integer(perso.getBaseDef()).toString());
		jeuPan.resumestatsPanel.defModifieeInt.setText(new Integer(perso.getDefModifiee()).toString());
		jeuPan.resumestatsPanel.vieMaxInt.setText(new Integer(perso.getMaxHitPts()).toString());
		jeuPan.resumestatsPanel.vieActuelleInt.setText(new Integer(perso.getCurrentHitPts()).toString());
		jeuPan.resumestatsPanel.rapiditeInt.setText(new Integer(perso.getRapidite()).toString());
		jeuPan.resumestatsPanel.paradeInt.setText(new Integer(perso.getParade()).toString());
		jeuPan.resumestatsPanel.encInt.setText(new Integer(perso.getEncombrement()).toString());
		jeuPan.resumestatsPanel.encMax.setText(new Integer(perso.getEncCapacity()).toString());
		jeuPan.resumestatsPanel.niveauTxt.setText(new Integer(perso.getNiveau()).toString());
		jeuPan.resumestatsPanel.xpTxt.setText(new Integer(perso.getXp()).toString());

		// When called from tourMonde, after tour++, the shown number is the round about to run.
		jeuPan.resumestatsPanel.rndIntLbl.setText(new Integer(tour).toString());

		jeuPan.resumestatsPanel.xGLOBALLbl.setText(new Integer(perso.indexTerrainX).toString());
		jeuPan.resumestatsPanel.yGLOBALLbl.setText(new Integer(perso.indexTerrainY).toString());
		jeuPan.resumestatsPanel.zGLOBALLbl.setText(new Integer(perso.indexTerrainZ).toString());

		jeuPan.resumestatsPanel.xLbl.setText(new Integer(perso.getCooX()).toString());
		jeuPan.resumestatsPanel.yLbl.setText(new Integer(perso.getCooY()).toString());


		jeuPan.resumestatsPanel.faimInt.setText(new Integer(perso.getFaim()).toString());

		jeuPan.resumestatsPanel.perceptionLvl.setText(new Integer(perso.getPerceptionLvl()).toString());
		jeuPan.resumestatsPanel.discretionLvl.setText(new Integer(perso.getDiscretionLvl()).toString());
		jeuPan.resumestatsPanel.meleeLvl.setText(new Integer(perso.getMeleeLvl()).toString());
		jeuPan.resumestatsPanel.distanceLvl.setText(new Integer(perso.getDistanceLvl()).toString());
		jeuPan.resumestatsPanel.magieLvl.setText(new Integer(perso.getMagieLvl()).toString());
		jeuPan.resumestatsPanel.crocheterLvl.setText(new Integer(perso.getCrocheterLvl()).toString());
		jeuPan.resumestatsPanel.piegesLvl.setText(new Integer(perso.getPiegesLvl()).toString());
		jeuPan.resumestatsPanel.identificationLvl.setText(new Integer(perso.getIdentificationLvl()).toString());
		jeuPan.resumestatsPanel.baratinLvl.setText(new Integer(perso.getBaratinLvl()).toString());

		jeuPan.resumestatsPanel.perceptionTot.setText(new Integer(perso.getPerception()).toString());
		jeuPan.resumestatsPanel.discretionTot.setText(new Integer(perso.getDiscretion()).toString());
		jeuPan.resumestatsPanel.meleeTot.setText(new Integer(perso.getMelee()).toString());
		jeuPan.resumestatsPanel.distanceTot.setText(new Integer(perso.getDistance()).toString());
		jeuPan.resumestatsPanel.magieTot.setText(new Integer(perso.getMagie()).toString());
		jeuPan.resumestatsPanel.crocheterTot.setText(new Integer(perso.getCrocheter()).toString());
		jeuPan.resumestatsPanel.piegesTot.setText(new Integer(perso.getPieges()).toString());
		jeuPan.resumestatsPanel.identificationTot.setText(new Integer(perso.getIdentification()).toString());
		jeuPan.resumestatsPanel.baratinTot.setText(new Integer(perso.getBaratin()).toString());

		jeuPan.resumestatsPanel.ppInt.setText(new Integer(perso.currentPower).toString());

		jeuPan.resumestatsPanel.pmTxt.setText(new Boolean(perso.getPermadeath()).toString());

		jeuPan.resumestatsPanel.orTxt.setText(new Integer(perso.getOr()).toString());



		// The label depends on nuit and on jeuPan.lang, true giving the English word.
		if (nuit && jeuPan.lang)
		{
		jeuPan.resumestatsPanel.dayLbl.setText("Night");
		}
		if (!nuit && jeuPan.lang)
		{
		jeuPan.resumestatsPanel.dayLbl.setText("Day");
		}

		if (nuit && !jeuPan.lang)
		{
		jeuPan.resumestatsPanel.dayLbl.setText("Nuit");
		}
		if (!nuit && !jeuPan.lang)
		{
		jeuPan.resumestatsPanel.dayLbl.setText("Jour");
		}




	}



  public void sonDistant(float volBase, int vx, int vy, String son)
 {
    float vol=volBase; // initialise volume

    int px = perso.getCooX();
    int py = perso.getCooY();

    // The larger of the two axis distances drives the attenuation.
    int dx = Math.abs(vx - px);
    int dy = Math.abs(vy - py);

    // le volume baisse avec la plus grande des distances en x ou y
 		 if (dx > dy)
 		 vol += dx *-1;
 		 else
 		 vol += dy *-1;


 		 // Integer halving of a negative distance rounds towards zero. Example: base 0, dx 9, dy 4
 		 // gives -9, then -4.5 rounds to -4; at base 0 the -20 clamp only applies beyond a distance of 40.
 		 vol = Math.round(vol/2);

 		 if (vol < -20) // normalisation au niveau le plus faible
 		 vol = -20; // seuil volume minimum


 	      	// Muffling is applied after the -20 floor, so the result can go lower: at the floor
 	      	// with 3 blockers (-9) the volume is -29 and plays, with 4 (-12) it is -32 and does
 	      	// not. Base 0 at distance 12 with two blockers gives -6-6 = -12.
 	      	vol =  vol - etouffeSon(vx,vy); //  atenue avec les facteurs attenuants


 				  if(jeuPan.leJeu.sonsBol && vol > -30) // seuil volume minimum pour declenchement sons
 					{
 						 new ThreadSon(son,vol).start();
 				  }
		}



	public int etouffeSon(int cx, int cy)
    {

    // Counts, on every cell of the line from the player to (cx,cy), each class 140 or 101 entity
    // that is intact, closed and opaque, and returns three times that count; two blockers on one
    // cell count twice.
    int ob =0;

 	 // algorithme de Bresenham
 	Point[] tab = bresen.bresenham_line(new Point(perso.getCooX(),perso.getCooY()), new Point(cx, cy));

    for(int i = 0; i < tab.length ; i++)
    {
      Point stPt = tab[i];

 	// check si obstacle entre perso et calque position de la cible.

 	for(int j = 0; j < grille[(int)stPt.getX()][(int)stPt.getY()].size() ; j++) // boucle sur liste de chaque element grille x y
 	{
 			try
 			{
 				Entite ent = (Entite)grille[(int)stPt.getX()][(int)stPt.getY()].get(j);
				// compte les murailles et portes intactes, fermees et opaques
 			 	if ((ent.isClassId(140) || ent.isClassId(101)) && !ent.getCasse() && !ent.getOuvert() &&
 			 	!ent.getTransparent())
 				{
 					ob++;
 				}
 			}
 			catch (NoSuchElementException exc)
 			{
 			}
 	}
	}


    return ob*3;
    }

	public void combatMelee(Entite attaquant, Entite defenseur, int xdef, int ydef)
	{
	  	 // Only creatures and class 150 defenders are fought; for anything else the call just
	  	 // clears stealth and invisibility on both sides at the end.
	  	 String hitTxt=" touche ";
		 String hitTxtE=" hits ";

		if (defenseur.isCreatureId() || defenseur.isClassId(150))
		{
		 	int jetAtk = Resolution.roll();
		 	int jetDef = Resolution.roll();
		 	// Each side multiplies its modified value by one roll: attack 5 with roll 6 gives 30,
		 	// defence 4 with roll 5 gives 20, so 10 damage.
		 	int atk = attaquant.getAtkModifiee()*jetAtk;
		 	int def = defenseur.getDefModifiee()*jetDef;
		 	int hitActuelsDef = defenseur.getCurrentHitPts();
		 	int degats = atk - def;


		 	// An invisible attacker ignores the defence score.
		 	if (attaquant.getInvisible())
		 	degats = atk;

		 	// A stealthy attacker that passes the defender's discretion test, or is invisible,
		 	// deals double the attack score; the backstab wording is used only when the player can
		 	// see the attacker.
		 	if (attaquant.getStealthmode())
		 	if (!defenseur.intVSPersoDiscretion(attaquant, this) || attaquant.getInvisible())
		 	{

		 		if (perso.entitesVuesAR.contains(attaquant))
		 		{
	 				hitTxt = " backstabe ";
		 			hitTxtE = " backstabs ";
		 		}

		 		def = 0;
		 		degats = atk * 2;
		 	}

		 	// The sign of weapon minus armour resistance picks the item that wears, by half the
		 	// gap with integer division: a gap of -5 takes 2 from the weapon, +5 takes 2 from the
		 	// armour, 0 wears neither. An item already at 0 structure is not worn further.
		 	dommageEquip = attaquant.getArmeEquipe().getResistanceMat() - defenseur.getArmureEquipe().getResistanceMat();
			// si moins grand que 0 (arme plus faible que armure)
		  // l'arme de l'attaquant perd la moitie de la difference en structure
		   	if (dommageEquip < 0 && attaquant.getArmeEquipe().getStructureMat() > 0)
		   	{

		   	 	    attaquant.getArmeEquipe().setStructureMat(attaquant.getArmeEquipe().getStructureMat() -
		   	 	    	Math.abs((Math.round(dommageEquip/2))));

		   	 		if (attaquant.getArmeEquipe().getStructureMat() <=0)
		   	    	{
		   			 	attaquant.getArmeEquipe().setCasse(this,true);
		   	    	}

		   	}

		   	// sinon c'est l'armure du defenseur qui s'use
		   	if (dommageEquip > 0 && defenseur.getArmureEquipe().getStructureMat() > 0)
		    {

        	defenseur.getArmureEquipe().setStructureMat(defenseur.getArmureEquipe().getStructureMat() -
        			Math.abs((Math.round(dommageEquip/2))));
	        	if (defenseur.getArmureEquipe().getStructureMat() <=0)
	        	{
	        		defenseur.getArmureEquipe().setCasse(this,true);
	        	}

		    }



		   	// A broken weapon still in hand is unequipped, with a notice only if the player sees
		   	// the attacker.
		   	if (attaquant.getArmeEquipe().getCasse() && attaquant.getUneArmeEnMain())
		   	{
		   		if (perso.entitesVuesAR.contains(attaquant))
		   	    {
		   	    message(attaquant.getArmeEquipe().getNomE() + " of " + attaquant.getNomE() + " is broken", true);
		   	    message(attaquant.getArmeEquipe().getNom() + " de " + attaquant.getNom() + " se brise", false);
		   		}
		      	attaquant.unequipArme(attaquant.getArmeEquipe(), true, this);
		   	}

		   	if (defenseur.getArmureEquipe().getCasse() && defenseur.getUneArmurePortee())
		   	{
		   		if (perso.entitesVuesAR.contains(defenseur))
		   	    {
		   	    message(defenseur.getArmureEquipe().getNomE() + " of " + defenseur.getNomE() + " is broken", true);
		   	    message(defenseur.getArmureEquipe().getNom() + " de " + defenseur.getNom() + " est détruite", false);
		   		}
		      	defenseur.unequipArmure(defenseur.getArmureEquipe(), true, this);
		   	}


	 		// Damage applies only when positive and while the defender still has hit points.
	 		if ((degats) > 0 && defenseur.getCurrentHitPts() > 0)
	 	    {

	 			defenseur.setCurrentHitPts(hitActuelsDef - degats);

		 		// Hitting the player flags the attacker so the game pauses on it.
		 		if (defenseur == perso)
		 		{
		 			attaquant.setCetteCreatureProvoqueUnePause(true);
		 		}

		 			if (perso.entitesVuesAR.contains(attaquant) || perso.entitesVuesAR.contains(defenseur))
		 			{
	 				message(attaquant.getNom() + hitTxt + defenseur.getNom() + " (dmg: " + degats + ")",  false);
	 				message(attaquant.getNomE() + hitTxtE + defenseur.getNomE() + " (dmg: " + degats + ")",  true);
		 			}
				    sonDistant(0,attaquant.getCooX(),attaquant.getCooY() ,"./sons/hit_slash.wav");

 	 		}
			else
		 	{
		 		if (perso.entitesVuesAR.contains(attaquant) || perso.entitesVuesAR.contains(defenseur))
				{
					message(attaquant.getNom() + " rate " + defenseur.getNom(),  false);
					message(attaquant.getNomE() + " misses " + defenseur.getNomE(),  true);
				}

				// A miss against a defender with an armour bonus plays a block sound at the
				// defender, otherwise a swing at the attacker.
				if (defenseur.getbonusDefArmure() > 0)
				{
					sonDistant(-5,defenseur.getCooX(),defenseur.getCooY() ,"./sons/hit_block.wav");
				}
				else
				{
					sonDistant(0,attaquant.getCooX(),attaquant.getCooY() ,"./sons/swing.wav");
				}
			}

		 	// Any creature other than the player that is attacked, hit or missed, turns hostile to
		 	// the attacker if not already.
		 	if (defenseur.isCreatureId() && !defenseur.getEnnemiAL_ENTITE().contains(attaquant) && defenseur != perso)
		 	defenseur.devientEnnemiDe(attaquant, this);

		 	// si meurt
		 	if (defenseur.getCurrentHitPts() < 1)
		 	{
		 		// Death is checked whether or not this blow did damage, using xdef and ydef as the
		 		// death position.
		 		defenseur.setMort(this, true, xdef, ydef);
		 		defenseur.duSangSurLesMurs(this);
		 	    sonDistant(0,defenseur.getCooX(),defenseur.getCooY() ,"./sons/kill1.wav");


		 		if (defenseur.isCreatureId() && (perso.entitesVuesAR.contains(attaquant) || perso.entitesVuesAR.contains(defenseur)))
		 		{
		 			message(defenseur.getNom() + " EST MORT",  false);
		 			message(defenseur.getNomE() + " IS DEAD",  true);
		 		}

		 		// Experience of level times 250 goes to the player only when the attacker is class
		 		// 150: a level 3 kill gives 750.
		 		if (defenseur.isCreatureId() && (attaquant.isClassId(150)))
		 		{
		 			message("Vous gagnez " + ((defenseur.getNiveau())*250) + " points d experience",  false);
		 			message("You earn " + ((defenseur.getNiveau())*250) + " experience points",  true);


		 			perso.setXp(perso.getXp() + ((defenseur.getNiveau())*250));

		 			perso.testExperience();
		 		}
		 	}

		}


	// Every call, hit or miss, ends stealth and invisibility for both combatants.
	attaquant.setStealthmode(false);
	defenseur.setStealthmode(false);

	attaquant.setDureeEffetInvisibility(0);
	defenseur.setDureeEffetInvisibility(0);

 }

	/**
	 * Kicks a target: a class 101 target is first replaced in its cell by a Wall copy that takes
	 * any damage; objects may lose structure and living creatures take a strength-based blow.
	 */
	public void kickerCible(Entite casseur, Entite cible, int cx, int cy)
	{

	// la cible est remplacee par sa copie en Wall
	if (cible.isClassId(101))
	 {
			// The copy is placed in the same cell, so later effects apply to it and not to the
			// removed object.
			grille[cx][cy].remove(cible);

			Wall c = cible.cloneWall();


			c.setCooX(cx);
			c.setCooY(cy);


			grille[cx][cy].add(c);// objet ajoute en pos xy

			cible = c;
	 }

		// Objects with structure left take strength times roll minus 50 minus resistance: strength
		// 12, roll 6 and resistance 10 give 12 points. A failed kick costs the player, not the
		// kicker, 1 to 5 hit points when his armour bonus times 10 is below the target's
		// resistance.
		if (cible.getStructureMat() > 0 && !cible.isCreatureId() && !cible.isClassId(10) && !cible.isClassId(150))
		{
			int jet = Resolution.roll();
			int degats = ((casseur.getForce()) * jet) - 50 - cible.getResistanceMat();


			if (degats > 0)
			{
				cible.setStructureMat(cible.getStructureMat() - degats);

	 			// A damaged class 90 target triggers its trap effect on the kicker.
	 			if (cible.isClassId(90))
		 		{
		 			cible.effetPiege(casseur, this, cible.getCooX(), cible.getCooY());
		 		}
			}
		 	else
		 	{
		 		message("Aie !...",  false);
		 		message("Ouch !...",  true);
		 		if (perso.getbonusDefArmure()*10 < cible.getResistanceMat())
		 		perso.setCurrentHitPts(perso.getCurrentHitPts()-(int)((Math.random()*5)+1));
		 	}


	 		// Structure at 0 or below breaks the target, except for class 81 entities.
	 		if (cible.getStructureMat() <= 0 && !cible.isClassId(81))
	 		{
	 		    cible.setCasse(this, true);

	 		    message("Vous avez cassé : " + cible.getNom(),  false);
		 		message("You've broke : " + cible.getNomE(),  true);
	 		}

	 	}

	 	// A living creature is kicked with strength minus 4 as attack value against its defence,
	 	// each times its own roll; the messages here are printed whether or not the player sees
	 	// them.
	 	if (cible.getCurrentHitPts() > 0 && cible.isCreatureId())
	 	{
	 		 int jetAtk = Resolution.roll();
	 	 	int jetDef = Resolution.roll();
	 	 	int atk = (casseur.getForce()-4)*jetAtk;
	 	 	int def = cible.getDefModifiee()*jetDef;
	 	 	int hitActuelsDef = cible.getCurrentHitPts();
	 	 	int degats = atk - def;

	 	 	if (degats > 0)
	 	 	{
	 	 		cible.setCurrentHitPts(hitActuelsDef - degats);
	 	 		message(casseur.getNom() + " latte "+  cible.getNom() + " (dmg: " + degats + ")",  false);
	 	 		message(casseur.getNomE() + " kicks " +  cible.getNomE() + " (dmg: " + degats + ")",  true);
	 	 	}

	 	 	else
	 	 	{

	 	 		message(casseur.getNom() + " rate " + cible.getNom(),  false);
	 			message(casseur.getNomE() + " miss " + cible.getNomE(),  true);

	 			// On a miss, a coin toss picks the block or the swing sound.
	 			if ((Math.random() * 100) < 50)
	 			{
	 				sonDistant(-5,cible.getCooX(),cible.getCooY() ,"./sons/hit_block.wav");
	 			}
	 			else
	 			{
	 				sonDistant(0,casseur.getCooX(),casseur.getCooY() ,"./sons/swing.wav");
	 			}
	 	 	}


	 	    if (cible.isCreatureId() && !cible.getEnnemiAL_ENTITE().contains(casseur) && cible != perso)
	 		cible.devientEnnemiDe(casseur, this);

	 		// si meurt
	 		if (cible.getCurrentHitPts() < 1)
	 		{
	 			cible.setMort(this,true,cx,cy);
	 			cible.duSangSurLesMurs(this);

	 		    sonDistant(0,cible.getCooX(),cible.getCooY() ,"./sons/kill1.wav");


	 			message(cible.getNom() + " EST MORT",  false);
	 			message(cible.getNomE() + " IS DEAD",  true);


	 			if (cible.isCreatureId() && (casseur.isClassId(150)))
	 			{
	 				message("Vous gagnez " + ((cible.getNiveau())*250) + " points d experience",  false);
	 				message("You earn " + ((cible.getNiveau())*250) + " experience points",  true);


	 				perso.setXp(perso.getXp() + ((cible.getNiveau())*250));

	 				perso.testExperience();
		 		}
	 		}


	 	}


	 		// The kick sound plays at the kicker on every call.
	 		sonDistant(0,casseur.getCooX(),casseur.getCooY() ,"./sons/kick.wav");

	}

    /* resout le declenchement d'un piege quand une entite marche dessus */
    public void declencheurPiege(Entite declencheur,Entite piege, int xAct,int yAct){
        if(declencheur.isClassId(150)){}
        // One roll serves the whole check. A hole triggers when its power minus dexterity times
        // roll is positive: power 30, dexterity 5 and roll 5 leave 5, so it triggers, while roll 6
        // leaves 0 and it does not. Other traps use their complexity the same way and must be
        // active.
        int jet=Resolution.roll();
        if(piege.getModele().compareTo("trou")==0){
            if(piege.getPuissancePiege()-(declencheur.getDexterite()*jet)>0){
                if(declencheur.isClassId(150))
                {
                    message("Vous glissez dans un trou !!!",false);
                    message("You slip in a hole !!!",true);
                }
                piege.effetPiege(declencheur,this,xAct,yAct);
            }
            else{
                if(declencheur.isClassId(150)){}
            }
        }
        else if(piege.getActifPiege()){
            if(piege.getComplexitePiege()-(declencheur.getDexterite()*jet)>0){
                if(declencheur.isClassId(150))
                {
                    message(piege.getNom()+" se declenche !",false);
                    message(piege.getNomE()+" is triggered !",true);
                }
                piege.effetPiege(declencheur,this,xAct,yAct);
            }
            else{
                if(declencheur.isClassId(150)){}
            }
        }
        else{
            if(declencheur.isClassId(150)){}
        }
        // When the player is the one stepping in, the trap becomes visible whether or not it
        // fired.
        if(declencheur.isClassId(150))
        piege.setVisible(true);
    }

    public void search(){
        message("Vous examinez votre entourage",false);
        message("You check your surroundings",true);
        int cX=perso.getCooX();//coord x perso
        int cY=perso.getCooY();//coord y perso
        // Search radius is the player's sight at night and 4 by day; the square of side 2r+1
        // around him is scanned, skipping empty cells and cells whose shadow value is 2.
        int view=perso.getVue();
        /*si il fait jour*/
        if(!nuit)view=4;
        for(int x=cX-view;x<=(cX+view);x++){
            for(int y=cY-view;y<=(cY+view);y++){
                if((grille[x][y].isEmpty())==false && shadowGrid[x][y]!=2){
                    //voir l ensemble des ENTITES sur cette case
                    for(int i=0;i<grille[x][y].size();i++){
                        try{
                            Entite objet=(Entite)grille[x][y].get(i);
                            // Distance is the larger axis difference; an entity is revealed when
                            // roll times perception reaches 55 plus 15 per square: perception 10
                            // with roll 8 gives 80, enough at distance 1 (70) but not at 2 (85).
                            // Each entity gets its own roll.
                            int distanceX=Math.abs(x-cX);
                            int distanceY=Math.abs(y-cY);
                            int distanceReel = 0;
                            if(distanceX<=distanceY)distanceReel=distanceY;
                            if(distanceX>distanceY)distanceReel=distanceX;
                            int jet=Resolution.roll();
                            if(view>=distanceReel){
                                if(jet*perso.getPerception()>=55+distanceReel*15){
                                    objet.setVisible(true);
                                }
                            }
                        } catch (NoSuchElementException exc){}
                    }//entites grille 1 case
                }//grille 1 case n'est pas vide
            }//y
        }//x
    }

    public void recuperationObjetsTombes(){
        // Entries are collected for removal in a separate list and removed after the scan, so the
        // index loop over entitesTombeesXYZ is not disturbed.
        ArrayList toBeRemoved = new ArrayList();

        System.out.println("********OBJETS TOMBES********");
        System.out.println("Avant: "+entitesTombeesXYZ.size());

        for(int i=0;i<entitesTombeesXYZ.size();i++)
        {
            CoordXYZ coordXYZ=(CoordXYZ)entitesTombeesXYZ.get(i);
            System.out.println(coordXYZ.getEntite().getNom()+" x:"+coordXYZ.getEntite().getCooX()+
                    " y:"+coordXYZ.getEntite().getCooY()+" X:"+coordXYZ.getWX()+" Y:"+coordXYZ.getWY()+" Z:"+coordXYZ.getWZ());
            // An entry matching the player's current terrain index is placed in the grid at its
            // stored cell unless that cell holds a class 101 or 140 entity; either way the entry
            // leaves the queue, so a blocked entity is not kept.
            if(perso.indexTerrainX==coordXYZ.getWX())
                if(perso.indexTerrainY==coordXYZ.getWY())
                    if(perso.indexTerrainZ==coordXYZ.getWZ())
                    {
                        if(chercheEntiteBool(0,101,null,coordXYZ.getEntite().getCooX(),coordXYZ.getEntite().getCooY())==false)
                        if(chercheEntiteBool(0,140,null,coordXYZ.getEntite().getCooX(),coordXYZ.getEntite().getCooY())==false)
                            grille[coordXYZ.getEntite().getCooX()][coordXYZ.getEntite().getCooY()].add(coordXYZ.getEntite());

                        toBeRemoved.add(coordXYZ);
                    }
        }

        for(int i=0;i<toBeRemoved.size();i++)
        {
            CoordXYZ coordXYZ=(CoordXYZ)toBeRemoved.get(i);
            entitesTombeesXYZ.remove(coordXYZ);
        }

        System.out.println("Apres "+entitesTombeesXYZ.size());

        for(int i=0;i<entitesTombeesXYZ.size();i++)
        {
            CoordXYZ coordXYZ=(CoordXYZ)entitesTombeesXYZ.get(i);
            System.out.println(coordXYZ.getEntite().getNom()+" x:"+coordXYZ.getEntite().getCooX()+
                    " y:"+coordXYZ.getEntite().getCooY()+" X:"+coordXYZ.getWX()+" Y:"+coordXYZ.getWY()+" Z:"+coordXYZ.getWZ());
        }
        System.out.println("*****************************");
    }

    public void creaturesSuiventPersoDansVoyage(boolean vertical,int direction, boolean sens){
        /*les creatures hostiles autour du perso le suivent vers le terrain suivant*/
        ArrayList ar7=chercheEntiteALLXY(perso.getCooX()-1,perso.getCooY()-1);
        // Gathers entities from the player's cell and the eight around it; chercheEntiteALLXY
        // leaves out class 150, so the player is never among them.
        ArrayList ar8=chercheEntiteALLXY(perso.getCooX(),perso.getCooY()-1);
        ArrayList ar9=chercheEntiteALLXY(perso.getCooX()+1,perso.getCooY()-1);
        ArrayList ar6=chercheEntiteALLXY(perso.getCooX()+1,perso.getCooY());
        ArrayList ar3=chercheEntiteALLXY(perso.getCooX()+1,perso.getCooY()+1);
        ArrayList ar2=chercheEntiteALLXY(perso.getCooX(),perso.getCooY()+1);
        ArrayList ar1=chercheEntiteALLXY(perso.getCooX()-1,perso.getCooY()+1);
        ArrayList ar4=chercheEntiteALLXY(perso.getCooX()-1,perso.getCooY());
        ArrayList ar5=chercheEntiteALLXY(perso.getCooX(),perso.getCooY());
        ArrayList creaList=new ArrayList();
        creaList.addAll(ar1);creaList.addAll(ar2);creaList.addAll(ar3);
        creaList.addAll(ar4);creaList.addAll(ar5);creaList.addAll(ar6);
        creaList.addAll(ar7);creaList.addAll(ar8);creaList.addAll(ar9);
        Entite ent;
        for (int i=0;i<creaList.size();i++){
            ent=(Entite)creaList.get(i);
            // Only living creatures that fly or share the player's flying state follow, and only
            // if hostile, hereditary enemies of class 150, or enemies of the player.
            if(ent.isCreatureId() && !ent.getMort() && (ent.getVolant()==perso.getVolant() || ent.getVolant())){
                if(ent.getHostilite() || ent.getEnnemiHereditairesAL().contains(150) || ent.getEnnemiAL_ENTITE().contains(perso)){
                    System.out.println(ent.getNom()+" suit le perso");
                    message(ent.getNomE()+" follow you !",true);
                    message(ent.getNom()+" vous suit !",false);
                    // Each follower leaves the current grid and is queued in entitesTombeesXYZ
                    // with the destination index, computed from the player's indices before the
                    // caller changes them; vertical travel keeps its cell, going down (sens false)
                    // targets z+1 and up targets z-1.
                    grille[ent.getCooX()][ent.getCooY()].remove(ent);
                    if(vertical){
                        //coord inchangees
                        if(!sens)entitesTombeesXYZ.add(new CoordXYZ(ent,perso.indexTerrainX,perso.indexTerrainY,perso.indexTerrainZ + 1));
                        else entitesTombeesXYZ.add(new CoordXYZ(ent,perso.indexTerrainX,perso.indexTerrainY,perso.indexTerrainZ - 1));
                    }
                    else{
                        // Horizontal directions mirror the player's arrival in voyageHorizontal: 1
                        // moves to the terrain with Y-1 on row tailleGrille-11, 2 to X+1 on column
                        // 10, 3 to Y+1 on row 10, 4 to X-1 on column tailleGrille-11.
                        if(direction==1){
                            ent.setCooY(tailleGrille-11);
                            entitesTombeesXYZ.add(new CoordXYZ(ent,perso.indexTerrainX,perso.indexTerrainY-1,perso.indexTerrainZ));
                        }
                        if(direction==2){
                            ent.setCooX(10);
                            entitesTombeesXYZ.add(new CoordXYZ(ent,perso.indexTerrainX+1,perso.indexTerrainY,perso.indexTerrainZ));
                        }
                        if(direction==3){
                            ent.setCooY(10);
                            entitesTombeesXYZ.add(new CoordXYZ(ent,perso.indexTerrainX,perso.indexTerrainY+1,perso.indexTerrainZ));
                        }
                        if(direction==4){
                            ent.setCooX(tailleGrille-11);
                            entitesTombeesXYZ.add(new CoordXYZ(ent,perso.indexTerrainX-1,perso.indexTerrainY,perso.indexTerrainZ));
                        }
                    }
                }
            }
        }
    }

    public void voyageVertical(boolean sens)
    {
		// Moves the player one level: sens true lowers indexTerrainZ, false raises it. The world
		// is paused, followers queued, the current terrain stored as zips, the destination loaded
		// from the player's zips, the stock folder or a generator, stairs fixed when the terrain
		// was loaded, fallen entities placed and the display refreshed.
		mondePause = true;
		System.out.println("PAUSE");
		// Becomes true only when the destination had to be generated, which skips
		// correctionIllogismesVerticaux.
		boolean random = false;
		// Followers are queued before the player leaves the grid and before indexTerrainZ changes,
		// since their destination is computed from the current index.
		creaturesSuiventPersoDansVoyage(true, 0, sens);

		// The player is taken out before the grid is written; on reload the first class 150 entity
		// in each cell is removed again anyway.
		this.grille[this.perso.getCooX()] [this.perso.getCooY()].remove(this.perso);

		FileOutputStream out = null;
		ObjectOutputStream flux = null;
		
		try //Sauvegarde du terrain actuelle
		{
		    // File names join the player's name and the terrain index, so each character keeps his
		    // own copy of every terrain: a player named Hero at x0 y0 z1 writes
		    // Heroterrainx0y0z1.sav.
		    out = new FileOutputStream ("./TERRAINSActuelsPerso/"+this.perso.getNom()+"terrain"+"x"+this.perso.indexTerrainX+"y"+this.perso.indexTerrainY+"z"+this.perso.indexTerrainZ+".sav");
		    flux = new ObjectOutputStream( out );
		    flux.writeObject(this.grille);
		    flux.close();
		    flux.flush();
		}
		catch (IOException i)
		{
		    i.printStackTrace();
		}
		finally
		{
			try
			{
				flux.flush();
				flux.close();
	            out.close();
			}
			catch(IOException e)
			{
				e.printStackTrace();
			}
		}

		//La Map Grid
		try //Sauvegarde de la MAP actuelle
		{
		    out = new FileOutputStream ("./TERRAINSActuelsPerso/mapGrid"+this.perso.getNom()+"terrain"+"x"+this.perso.indexTerrainX+"y"+this.perso.indexTerrainY+"z"+this.perso.indexTerrainZ+".sav");
		    flux = new ObjectOutputStream( out );
		    flux.writeObject(this.mapGrid);
		    flux.close();
		    flux.flush();
		}
		catch (IOException i)
		{
		    i.printStackTrace();
		}
		finally
		{
			try
			{
				flux.flush();
				flux.close();
	            out.close();
			}
			catch(IOException e)
			{
				e.printStackTrace();
			}
		}

		try //Sauvegarde du bloodGrid
		{
			System.out.println("Vertical: ecriture bloodgrid");
		    out = new FileOutputStream ("./TERRAINSActuelsPerso/bloodGrid"+this.perso.getNom()+"terrain"+"x"+this.perso.indexTerrainX+"y"+this.perso.indexTerrainY+"z"+this.perso.indexTerrainZ+".sav");
		    flux = new ObjectOutputStream( out );
		    flux.writeObject(this.bloodGrid);
		    flux.close();
		    flux.flush();
		}
		catch (IOException i)
		{
		    i.printStackTrace();
		}
		finally
		{
			try
			{
				flux.flush();
				flux.close();
	            out.close();
			}
			catch(IOException e)
			{
				e.printStackTrace();
			}
		}	

		try //Sauvegarde du memoTerrainGrid
		{
			System.out.println("Vertical: ecriture memoTerrainGrid");
		    out = new FileOutputStream ("./TERRAINSActuelsPerso/memoTerrainGrid"+this.perso.getNom()+"terrain"+"x"+this.perso.indexTerrainX+"y"+this.perso.indexTerrainY+"z"+this.perso.indexTerrainZ+".sav");
		    flux = new ObjectOutputStream( out );
		    flux.writeObject(this.memoTerrainGrid);
		    flux.close();
		    flux.flush();
		}
		catch (IOException i)
		{
		    i.printStackTrace();
		}
		finally
		{
			try
			{
				flux.flush();
				flux.close();
	            out.close();
			}
			catch(IOException e)
			{
				e.printStackTrace();
			}
		}

		// Each .sav becomes a .zip of the same base name, and videur then deletes every .sav in
		// the working folder, leaving the zips as the stored copies.
		this.zip("./TERRAINSActuelsPerso/", this.perso.getNom()+"terrain"+"x"+this.perso.indexTerrainX+"y"+this.perso.indexTerrainY+"z"+this.perso.indexTerrainZ);
		this.zip("./TERRAINSActuelsPerso/", "mapGrid"+this.perso.getNom()+"terrain"+"x"+this.perso.indexTerrainX+"y"+this.perso.indexTerrainY+"z"+this.perso.indexTerrainZ);
		this.zip("./TERRAINSActuelsPerso/", "bloodGrid"+this.perso.getNom()+"terrain"+"x"+this.perso.indexTerrainX+"y"+this.perso.indexTerrainY+"z"+this.perso.indexTerrainZ);
		this.zip("./TERRAINSActuelsPerso/", "memoTerrainGrid"+this.perso.getNom()+"terrain"+"x"+this.perso.indexTerrainX+"y"+this.perso.indexTerrainY+"z"+this.perso.indexTerrainZ);
		this.videur("./TERRAINSActuelsPerso/");

		// Only now does the level index change, after everything for the old level is saved.
		if(sens)
			this.perso.indexTerrainZ--;
		if(!sens)
			this.perso.indexTerrainZ++;


		//On regarde si le nouveau niveau a deja ete visite, si oui, on ouvre la sauvegarde, si non, on le cree
		FileInputStream dejaVuOut = null;
		ObjectInputStream dejaVuFlux = null;

		ArrayList dv = new ArrayList();

		try //Ouverture du fichier de sauvegarde
		{
		    // A missing DejaVus file ends in the IOException handler with dv still empty, so the
		    // destination is treated as never visited.
		    dejaVuOut = new FileInputStream ("./TERRAINSActuelsPerso/"+this.perso.getNom()+"DejaVus.dat");
		    dejaVuFlux = new ObjectInputStream( dejaVuOut );
		    dv = (ArrayList)dejaVuFlux.readObject();
		}
		catch (ClassNotFoundException f)
		{
		    f.printStackTrace();
		}
		catch(IOException i)
		{
		    i.printStackTrace();
		}
		finally
		{
			try
			{
				if(dejaVuFlux!=null) dejaVuFlux.close();
				if(dejaVuOut!=null) dejaVuOut.close();
			}
			catch(IOException e)
			{
				e.printStackTrace();
			}
		}

		this.dejavu = false;

		for(int i = 0; i < dv.size(); i++)
		{
			this.nivDest = dv.get(i).toString();

			// The destination counts as visited when its full .sav name matches an entry.
			if(this.nivDest.compareTo(this.perso.getNom()+"terrain"+"x"+this.perso.indexTerrainX+"y"+this.perso.indexTerrainY+"z"+this.perso.indexTerrainZ+".sav")==0) //On a deja vu ce lieu
			{
			    this.dejavu = true;
			}
		}

		if(this.dejavu) //On recupere la map visités et on charge la grille qui contient le monde
		{
			// Unzipping recreates the four .sav files that were deleted after the last departure
			// from that level.
			this.unzip("./TERRAINSActuelsPerso/", this.perso.getNom()+"terrain"+"x"+this.perso.indexTerrainX+"y"+this.perso.indexTerrainY+"z"+this.perso.indexTerrainZ);
			this.unzip("./TERRAINSActuelsPerso/", "mapGrid"+this.perso.getNom()+"terrain"+"x"+this.perso.indexTerrainX+"y"+this.perso.indexTerrainY+"z"+this.perso.indexTerrainZ);
			this.unzip("./TERRAINSActuelsPerso/", "bloodGrid"+this.perso.getNom()+"terrain"+"x"+this.perso.indexTerrainX+"y"+this.perso.indexTerrainY+"z"+this.perso.indexTerrainZ);
			this.unzip("./TERRAINSActuelsPerso/", "memoTerrainGrid"+this.perso.getNom()+"terrain"+"x"+this.perso.indexTerrainX+"y"+this.perso.indexTerrainY+"z"+this.perso.indexTerrainZ);

			
			FileInputStream out2 = null;
			ObjectInputStream flux2 = null;

			try
			{
				out2 = new FileInputStream ("./TERRAINSActuelsPerso/"+this.perso.getNom()+"terrain"+"x"+this.perso.indexTerrainX+"y"+this.perso.indexTerrainY+"z"+this.perso.indexTerrainZ+".sav");
				flux2 = new ObjectInputStream( out2 );
				this.grille = (ArrayList[][])flux2.readObject();

				for(int x = 0; x < tailleGrille; x++)
				{
					for(int y = 0; y < tailleGrille; y++)
					{
						// The first class 150 entity in each cell is dropped, and the current
						// perso is added at his unchanged coordinates, so the loaded grid holds
						// this Monde's player object.
						if(!this.grille[x][y].isEmpty()) //si la case n'est pas vide, on en retire le premier objet de classe 150
						{
							for(int i = 0; i < this.grille[x][y].size(); i++)
							{
								try
								{
									Entite objet = (Entite)this.grille[x][y].get(i);
									if(objet.isClassId(150))
									{
										this.grille[x][y].remove(objet);
										break;
									}
								}
								catch(NoSuchElementException exc){}
							}
						}
					}
				}
				this.grille[this.perso.getCooX()][this.perso.getCooY()].add(this.perso);
				random = false;
			}
			catch (ClassNotFoundException f)
			{
			    f.printStackTrace();
			}
			catch(IOException i)
			{
			    i.printStackTrace();
			}
			finally
			{
				try
				{
					flux2.close();
					out2.close();
				}
				catch(IOException e)
				{
					e.printStackTrace();
				}
			}

			try
			{
				out2 = new FileInputStream ("./TERRAINSActuelsPerso/"+"mapGrid"+this.perso.getNom()+"terrain"+"x"+this.perso.indexTerrainX+"y"+this.perso.indexTerrainY+"z"+this.perso.indexTerrainZ+".sav");
				flux2 = new ObjectInputStream( out2 );
				this.mapGrid = (int[][])flux2.readObject();

			}
			catch (ClassNotFoundException f)
			{
			    f.printStackTrace();
			}
			catch(IOException i)
			{
			    i.printStackTrace();
			}
			finally
			{
				try
				{
					flux2.close();
					out2.close();
				}
				catch(IOException e)
				{
					e.printStackTrace();
				}
			}

			try
			{
				out2 = new FileInputStream ("./TERRAINSActuelsPerso/"+"bloodGrid"+this.perso.getNom()+"terrain"+"x"+this.perso.indexTerrainX+"y"+this.perso.indexTerrainY+"z"+this.perso.indexTerrainZ+".sav");
				flux2 = new ObjectInputStream( out2 );
				this.bloodGrid = (int[][])flux2.readObject();

			}
			catch (ClassNotFoundException f)
			{
			    f.printStackTrace();
			}
			catch(IOException i)
			{
			    i.printStackTrace();
			}
			finally
			{
				try
				{
					flux2.close();
					out2.close();
				}
				catch(IOException e)
				{
					e.printStackTrace();
				}
			}

			try
			{
				out2 = new FileInputStream ("./TERRAINSActuelsPerso/"+"memoTerrainGrid"+this.perso.getNom()+"terrain"+"x"+this.perso.indexTerrainX+"y"+this.perso.indexTerrainY+"z"+this.perso.indexTerrainZ+".sav");
				flux2 = new ObjectInputStream( out2 );
				this.memoTerrainGrid = (int[][])flux2.readObject();

			}
			catch (ClassNotFoundException f)
			{
			    f.printStackTrace();
			}
			catch(IOException i)
			{
			    i.printStackTrace();
			}
			finally
			{
				try
				{
					flux2.close();
					out2.close();
				}
				catch(IOException e)
				{
					e.printStackTrace();
				}
			}
		}
		else //Terrain jamais visite : chargement depuis le stock, ou generation s'il n'existe pas
		{
			// Stock terrain names carry no player name, so any character reads the same stock
			// file.
			this.unzip("./TERRAINSstockMonde/", "terrainx"+this.perso.indexTerrainX+"y"+this.perso.indexTerrainY+"z"+this.perso.indexTerrainZ);
			
			FileInputStream out2 = null;
			ObjectInputStream flux2 = null;
			

			boolean boolFlux = true;
			try
			{
			    out2 = new FileInputStream ("./TERRAINSstockMonde/terrainx"+this.perso.indexTerrainX+"y"+this.perso.indexTerrainY+"z"+this.perso.indexTerrainZ+".sav");
			    flux2 = new ObjectInputStream( out2 );
			    this.grille = (ArrayList[][])flux2.readObject();

				for(int x = 0; x < tailleGrille; x++)
				{
					for(int y = 0; y < tailleGrille; y++)
					{
						if(!this.grille[x][y].isEmpty()) //si la case n'est pas vide, on en retire le premier objet de classe 150
						{
							for(int i = 0; i < this.grille[x][y].size(); i++)
							{
								try
								{
									Entite objet = (Entite)this.grille[x][y].get(i);
									
									if(objet.isClassId(150))
									{
										this.grille[x][y].remove(objet);
										break;
									}
								}
								catch(NoSuchElementException e){}
							}
						}
					}
				}

			    this.grille[this.perso.getCooX()][this.perso.getCooY()].add(this.perso);
			    random = false;
			}
			catch (java.io.FileNotFoundException fnfe) //Si le fichier n'existe pas
			{
			    // No stock file: a terrain is generated instead, which itself writes, reloads and
			    // zips the grid and places the player. boolFlux false skips closing the streams
			    // that were never opened.
			    this.creationTerrainAleatoire(true, sens);
			    boolFlux = false;
			    random = true;
			}
			catch (ClassNotFoundException f)
			{
			    f.printStackTrace();
			}
			catch (IOException i)
			{
			    i.printStackTrace();
			}
			finally
			{
				try
				{
					if(boolFlux)
					{
						if(flux2 != null)
					    	flux2.close();
						if (out2 != null)
					    	out2.close();
				    }
				}
				catch (IOException e)
				{
				    e.printStackTrace();
				}
			}


			//Ajout du terrain a la liste des terrains deja vus
			dv.add(this.perso.getNom()+"terrain"+"x"+this.perso.indexTerrainX+"y"+this.perso.indexTerrainY+"z"+this.perso.indexTerrainZ+".sav");
						
			//Mise a jour De la liste de Terrains Deja vu
			FileOutputStream dejaVuSortie = null;
			ObjectOutputStream dejaVuFluxSortie = null;
			
			try
			{
			    //Ouverture du fichier de sauvegarde
			    dejaVuSortie = new FileOutputStream ("./TERRAINSActuelsPerso/"+this.perso.getNom()+"DejaVus.dat");
			    // The list with the new name added is written back, so the next visit loads the
			    // player's own copy.
			    dejaVuFluxSortie = new ObjectOutputStream( dejaVuSortie );
			    dejaVuFluxSortie.writeObject(dv);
			    this.message("****Mise a jour faite****",false);
				this.message("****Updated****",true);
			}
			catch(IOException i)
			{
			    i.printStackTrace();
			}
			finally
			{
				try
				{
					dejaVuFluxSortie.flush();
					dejaVuFluxSortie.close();
					dejaVuSortie.close();
				}
				catch(IOException e)
				{
					e.printStackTrace();
				}
			}
			
			// A terrain not visited before starts with fresh map, blood and memory grids.
			this.initialisationMapGrid();

			for(int x = 0; x < tailleGrille; x++)
			{
				for(int y = 0; y < tailleGrille; y++)
				{
					this.bloodGrid[x][y] = 0;
				}
			}

			for(int x = 0; x < tailleGrille; x++)
			{
				for(int y = 0; y < tailleGrille; y++)
				{
					this.memoTerrainGrid[x][y] = 0;
				}
			}
		}

		// Stairs are checked only on loaded terrains; a generated one gets only the obstacle
		// clearing done in creationTerrainAleatoire.
		if(!random)
			this.correctionIllogismesVerticaux(sens);

		// Removes the .sav files unzipped into the stock folder while keeping its zips.
		this.videur("./TERRAINSstockMonde/");

		// Runs after the index change and the new grid load, so entities queued for this level
		// land in the new grid.
		this.recuperationObjetsTombes();

		// The map panel is pointed at mapGrid again, since loading may have replaced the array.
		this.jeuPan.mapPanel.mapGrid = this.mapGrid;

		//On cree les images du catalogue
		this.cat.creationImagesCat(this);

		//pour afficher les stats du joueur
		this.miseAJourResumeStatsPanel();

		//On cree les eventuels morts vivants
		this.undeads();

        this.jeuPan.mapPanel.mapGrid = this.mapGrid;
		this.jeuPan.mapPanel.repaint();
		mondePause = false;
		System.out.println("RESUME");
    }



    //Genere les escaliers du dessus ou du dessous en cas d'illogisme (pas d'escalier ou l'on doit accueillir l'aventurier)
    public void correctionIllogismesVerticaux(boolean sens)
    {
		//Retrait des obstacles sur la case du personnage
		for(int i = 0; i < this.grille[this.perso.getCooX()][this.perso.getCooY()].size(); i++)
		{
			try
			{	
				// Obstacles on the player's arrival cell are removed, and class 11 entities too
				// unless he is moving by flight; i steps back after each removal.
				Entite objet = (Entite)this.grille[this.perso.getCooX()][this.perso.getCooY()].get(i);
				if(objet.isObstacleId() || (objet.isClassId(11) && !this.perso.seDeplaceEnVolant)) {
					this.grille[this.perso.getCooX()][this.perso.getCooY()].remove(objet);
					i--;
				}
			}
			catch(NoSuchElementException e){}
		}

		//Si on a pas d'escalier sur la case du personnage
		boolean presenceEscalier = false;

		for(int i = 0; i < this.grille[this.perso.getCooX()][this.perso.getCooY()].size(); i++)
		{
			try
			{
				Entite objet = (Entite)this.grille[this.perso.getCooX()][this.perso.getCooY()].get(i);
				// Any class 30 entity counts as a stair.
				if(objet.isClassId(30))
					presenceEscalier = true;
			}
			catch(NoSuchElementException e){}
		}

		// Arriving from above (sens false) without a stair and not flying adds an up stair under
		// the player.
		if(!presenceEscalier && !sens && !this.perso.seDeplaceEnVolant)
		{
			this.grille[this.perso.getCooX()][this.perso.getCooY()].add(new Escalier(false,"standardstairUP","Un escalier vers le haut", "Up Stair", "Escalier",true,"./images/escaliers/escalierup.gif"));
		}

		// Arriving from below (sens true) without a stair adds a down stair, unless a "trou" lies
		// on the cell or the player flies.
		if(!presenceEscalier && sens)
		{
			boolean unTrou = false;
			for(int i = 0; i < this.grille[this.perso.getCooX()][this.perso.getCooY()].size(); i++)
			{
				try
				{
					Entite objet = (Entite)this.grille[this.perso.getCooX()][this.perso.getCooY()].get(i);
					if(objet.getModele().compareTo("trou")==0)
						unTrou = true;
				}
				catch(NoSuchElementException e){}
			}

			if(!unTrou && !this.perso.seDeplaceEnVolant)
			{
				this.grille[this.perso.getCooX()][this.perso.getCooY()].add(new Escalier(false,"standardstairDOWN","Un escalier vers le bas", "Down Stair", "Escalier",true,"./images/escaliers/escalierdown.gif"));
			}
		}
    }  

	/**
	 * Moves the player to any terrain and cell named by coordTab, saving the current terrain and
	 * loading the destination as the travel methods do.
	 */
	public void teleportation(String[] coordTab){
		
		// coordTab holds absolute values at indices 1, 3 and 5 for world X, Y and Z, their signs
		// at 0, 2 and 4 where "-" negates and any other text keeps them positive, and the cell at
		// 6 and 7: {"-","2","+","0","-","1","50","40"} gives X -2, Y 0, Z -1 and cell (50,40). A
		// non-numeric entry throws before anything changes.
		int wX=Integer.parseInt(coordTab[1]);
		int wY=Integer.parseInt(coordTab[3]);
		int wZ=Integer.parseInt(coordTab[5]);
		int lX=Integer.parseInt(coordTab[6]);
		int lY=Integer.parseInt(coordTab[7]);
		if(coordTab[0].compareTo("-")==0)
			wX=-wX;
		if(coordTab[2].compareTo("-")==0)
			wY=-wY;
		if(coordTab[4].compareTo("-")==0)
			wZ=-wZ;
		
		//sens de mont ou de desc de niveau
		boolean sens=false;
		// sens is true when the target level index is lower than the current one, the meaning
		// voyageVertical gives it.
		if(perso.indexTerrainZ>wZ)
			sens=true;
		
		//sauvegarder terrain actuel avant teleportation
		grille[perso.getCooX()][perso.getCooY()].remove(perso);
		// The current terrain is stored exactly as in the travel methods, but no creatures follow
		// a teleport.
		FileOutputStream sortie = null;
		ObjectOutputStream fluxEcriture = null;
		try{
			//sauvegardes dans des fichiers associes au perso
			sortie = new FileOutputStream("./TERRAINSActuelsPerso/"+perso.getNom()+
				"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav"); 
			fluxEcriture = new ObjectOutputStream(sortie); 
			fluxEcriture.writeObject(grille);
			fluxEcriture.close();
			fluxEcriture.flush();
		}
		catch(java.io.IOException ioe){ioe.printStackTrace();}
		finally{
			try{
				if(fluxEcriture!=null) fluxEcriture.flush();
				if(fluxEcriture!=null) fluxEcriture.close();
				if(sortie!=null) sortie.close();
			}
			catch(java.io.IOException exFerm){
				exFerm.printStackTrace();
			}
		}
		try{
			//sauvegardes dans des fichiers associes au perso
			sortie = new FileOutputStream("./TERRAINSActuelsPerso/"+"mapGrid"+perso.getNom()+
				"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav"); 
			fluxEcriture = new ObjectOutputStream(sortie); 
			fluxEcriture.writeObject(mapGrid);
			fluxEcriture.close();
			fluxEcriture.flush();
		}
		catch(java.io.IOException ioe){ioe.printStackTrace();}
		finally{
			try{
				if(fluxEcriture!=null) fluxEcriture.flush();
				if(fluxEcriture!=null) fluxEcriture.close();
				if(sortie!=null) sortie.close();
			}
			catch(java.io.IOException exFerm){
				exFerm.printStackTrace();
			}
		}
		try{
			//sauvegardes dans des fichiers associes au perso
			sortie = new FileOutputStream("./TERRAINSActuelsPerso/"+"bloodGrid"+perso.getNom()+
				"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav"); 
			fluxEcriture = new ObjectOutputStream(sortie); 
			fluxEcriture.writeObject(bloodGrid);
			fluxEcriture.close();
			fluxEcriture.flush();
		}
		catch(java.io.IOException ioe){ioe.printStackTrace();}
		finally{
			try{
				if(fluxEcriture!=null) fluxEcriture.flush();
				if(fluxEcriture!=null) fluxEcriture.close();
				if(sortie!=null) sortie.close();
			}
			catch(java.io.IOException exFerm){
				exFerm.printStackTrace();
			}
		}
		try{
			//sauvegardes dans des fichiers associes au perso
			sortie = new FileOutputStream("./TERRAINSActuelsPerso/"+"memoTerrainGrid"+perso.getNom()+
				"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav"); 
			fluxEcriture = new ObjectOutputStream(sortie); 
			fluxEcriture.writeObject(memoTerrainGrid);
			fluxEcriture.close();
			fluxEcriture.flush();
		}
		catch(java.io.IOException ioe){ioe.printStackTrace();}
		finally{
			try{
				if(fluxEcriture!=null) fluxEcriture.flush();
				if(fluxEcriture!=null) fluxEcriture.close();
				if(sortie!=null) sortie.close();
			}
			catch(java.io.IOException exFerm){
				exFerm.printStackTrace();
			}
		}
		
		//archivage des 4 fichiers associe
		//zip(dossier,nom qui part en .zip)
		zip("./TERRAINSActuelsPerso/",perso.getNom()+
				"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ);
		zip("./TERRAINSActuelsPerso/","mapGrid"+perso.getNom()+
				"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ);
		zip("./TERRAINSActuelsPerso/","bloodGrid"+perso.getNom()+
				"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ);
		zip("./TERRAINSActuelsPerso/","memoTerrainGrid"+perso.getNom()+
				"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ);
		
		//changement coordonnees constantes
		perso.setCooX(lX);perso.setCooY(lY);
		
		//changement coordonnees index
		perso.indexTerrainX=wX;
		// Indices change only after the old terrain's zips are written under the old name.
		perso.indexTerrainY=wY;
		perso.indexTerrainZ=wZ;
		
		//charger la liste des terrains deja vus
		FileInputStream entreeDv = null;
		ObjectInputStream fluxDv = null;
		ArrayList<String> dejaVus = new ArrayList<>();
		
		try{
			entreeDv = new FileInputStream("./TERRAINSActuelsPerso/"+perso.getNom()+"DejaVus.dat");  
			fluxDv = new ObjectInputStream(entreeDv);
			dejaVus = (ArrayList)fluxDv.readObject();
		}
		catch(java.lang.ClassNotFoundException cnfe){cnfe.printStackTrace();} 
		catch(java.io.IOException ioe){ioe.printStackTrace();} 
		finally
		{ 
			try 
			{
				if(fluxDv!=null) fluxDv.close(); 
				if(entreeDv!=null) entreeDv.close(); 
			} catch(java.io.IOException exFerm)
			{ 
				exFerm.printStackTrace(); 
			} 
		}
		//verification si existant dans archive
		dejavu = false;
		for(int i=0;i<dejaVus.size();i++){
			nivDest = dejaVus.get(i).toString();
			if(nivDest.compareTo(perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav")==0 )
				dejavu=true;
		}
		
		if(dejavu){//si existe dans les dejaVus
			//unzip(dossier,nom du zip sans le .zip)
			unzip("./TERRAINSActuelsPerso/",perso.getNom()+
			"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ);
			unzip("./TERRAINSActuelsPerso/","mapGrid"+perso.getNom()+
				"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ);
			unzip("./TERRAINSActuelsPerso/","bloodGrid"+perso.getNom()+
				"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ);
			unzip("./TERRAINSActuelsPerso/","memoTerrainGrid"+perso.getNom()+
				"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ);
			FileInputStream entree = null;
			ObjectInputStream fluxLecture = null;
			//grille
			try{
				entree = new FileInputStream("./TERRAINSActuelsPerso/"+perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav"); 
				fluxLecture = new ObjectInputStream(entree);  
				grille = (ArrayList<Entite>[][])fluxLecture.readObject();
				//nettoyage des restes (classe 150) dans la grille
				int x,y;
				for(x=0;x<tailleGrille;x++){
					for(y=0;y<tailleGrille;y++){
						 if(!grille[x][y].isEmpty()){
							 for(int i=0;i<grille[x][y].size();i++){
								 try{
									 Entite objet = (Entite) grille[x][y].get(i);
									 if(objet.isClassId(150)){
										grille[x][y].remove(objet);
										break;
									 }
								 }catch(NoSuchElementException exc){}
							 }
						 }
					 }
				}
				grille[perso.getCooX()][perso.getCooY()].add(perso);
			}  
			catch(java.lang.ClassNotFoundException cnfe){cnfe.printStackTrace();} 
			catch(java.io.IOException ioe){ioe.printStackTrace();} 
			finally{ 
				try {
					fluxLecture.close(); 
					entree.close(); 
				} catch(java.io.IOException exFerm) { 
					exFerm.printStackTrace(); 
				} 
			}
			//mapGrid
			try{
				entree = new FileInputStream("./TERRAINSActuelsPerso/"+"mapGrid"+perso.getNom()+
				"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav"); 
				fluxLecture = new ObjectInputStream(entree);  
				mapGrid = (int[][])fluxLecture.readObject();
			}  
			catch(java.lang.ClassNotFoundException cnfe){cnfe.printStackTrace();} 
			catch(java.io.IOException ioe){ioe.printStackTrace();} 
			finally{ 
				try {
					fluxLecture.close(); 
					entree.close(); 
				} catch(java.io.IOException exFerm) { 
					exFerm.printStackTrace(); 
				} 
			} 
			//bloodGrid
			try{
				entree = new FileInputStream("./TERRAINSActuelsPerso/"+"bloodGrid"+perso.getNom()+
				"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav"); 
				fluxLecture = new ObjectInputStream(entree);  
				bloodGrid = (int[][])fluxLecture.readObject();
			}  
			catch(java.lang.ClassNotFoundException cnfe){cnfe.printStackTrace();} 
			catch(java.io.IOException ioe){ioe.printStackTrace();} 
			finally{ 
				try {
					fluxLecture.close(); 
					entree.close(); 
				} catch(java.io.IOException exFerm) { 
					exFerm.printStackTrace(); 
				} 
			} 
			//memoTerrain
			try{
				entree = new FileInputStream("./TERRAINSActuelsPerso/"+"memoTerrainGrid"+perso.getNom()+
				"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav"); 
				fluxLecture = new ObjectInputStream(entree);  
				memoTerrainGrid = (int[][])fluxLecture.readObject();
			}  
			catch(java.lang.ClassNotFoundException cnfe){cnfe.printStackTrace();} 
			catch(java.io.IOException ioe){ioe.printStackTrace();} 
			finally{ 
				try {
					fluxLecture.close(); 
					entree.close(); 
				} catch(java.io.IOException exFerm) { 
					exFerm.printStackTrace(); 
				} 
			} 
			
		}else{ //s'il n'existe pas dans les dejaVus
			
			//construction et sauvegarde
			//creation du fichier niv
			unzip("./TERRAINSstockMonde/","terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ);
			//charger l'objet
			FileInputStream entree = null;
			ObjectInputStream fluxLecture = null;
			boolean boolFlux=true;
			try{
				entree = new FileInputStream("./TERRAINSstockMonde/"+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav"); 
				fluxLecture = new ObjectInputStream(entree);  
				grille = (ArrayList<Entite>[][])fluxLecture.readObject();
				//nettoyage des restes (classe 150) dans la grille
				int x,y;
				for(x=0;x<tailleGrille;x++){
					for(y=0;y<tailleGrille;y++){
						 if(!grille[x][y].isEmpty()){
							 for(int i=0;i<grille[x][y].size();i++){
								 try{
									 Entite objet = (Entite) grille[x][y].get(i);
									 if(objet.isClassId(150)){
										grille[x][y].remove(objet);
										break;
									 }
								 }catch(NoSuchElementException exc){}
							 }
						 }
					 }
				}
				grille[perso.getCooX()][perso.getCooY()].add(perso);
			}  
			catch(FileNotFoundException fnfe){
				// When no stock file exists, levels 0 and below are generated with vertical false,
				// deeper levels as vertical arrivals in direction sens.
				if(perso.indexTerrainZ<=0){
					creationTerrainAleatoire(false,false);
				}
				else{
					creationTerrainAleatoire(true,sens);
				}
				boolFlux=false;
			}  
			catch(java.lang.ClassNotFoundException cnfe){cnfe.printStackTrace();} 
			catch(java.io.IOException ioe){ioe.printStackTrace();} 
			finally
			{
				if(boolFlux){ 
					try 
					{ 
						if( fluxLecture != null )
						fluxLecture.close(); 
						if( entree != null ) 
						entree.close(); 
					} catch(java.io.IOException exFerm) 
					{ 
						exFerm.printStackTrace(); 
					}
				}
			}
			
			
			
			//sauvegarder nom fichier si il n'existe pas encore ds le fichier des deja vus
			dejaVus.add(perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav");
			FileOutputStream sortieDv = null;
			ObjectOutputStream fluxEcritureDv = null;
			try{
				sortieDv = new FileOutputStream("./TERRAINSActuelsPerso/"+perso.getNom()+"DejaVus.dat"); 
				fluxEcritureDv = new ObjectOutputStream(sortieDv);	
				fluxEcritureDv.writeObject(dejaVus);
				message("****Mise a jour faite****",false);
				message("****Updated****",true);
			}
			catch(java.io.IOException ioe){ioe.printStackTrace();}
			finally{
				try{
					fluxEcritureDv.flush();
					fluxEcritureDv.close();
					sortieDv.close();
				}
				catch(java.io.IOException exFerm){
					exFerm.printStackTrace();
				}
			}
					
					
			initialisationMapGrid();
			//remise a zero des grilles de sang et de memoire du terrain
			int x,y;
			for(x=0;x<tailleGrille;x++){
					for(y=0;y<tailleGrille;y++){
						bloodGrid[x][y]=0;
					}
			}
			for(x=0;x<tailleGrille;x++){
					for(y=0;y<tailleGrille;y++){
						memoTerrainGrid[x][y]=0;
					}
			}
		}
		
		//vider le dossier de stock du monde
		// This runs in both branches, after any stock file has been read.
		videur("./TERRAINSstockMonde/");
			
		//recuperer les objets tombes par terre
		recuperationObjetsTombes();
		
		//mise a jour MapPanel, CatPanel et jPanneauResumeStat
		jeuPan.mapPanel.mapGrid=mapGrid;
		// Unlike vertical travel, no stairs are added and undeads is not run; the final check
		// kills a player landing inside a wall or on a class 11 entity.
		cat.creationImagesCat(Monde.this);
		jeuPan.mapPanel.mapGrid=mapGrid;
		jeuPan.mapPanel.repaint();
		miseAJourResumeStatsPanel();
		
		//on verifie si le perso est dans un mur ou dans le vide
		testSiPersoDansMurOuVide();
	}
	
  	/**
  	 * Points of class 110 entities found on the edge being left, filled by
  	 * stockageCoord_RIVIERES_ROUTES before each horizontal trip.
  	 */
  	ArrayList coord_RIVIERES = new ArrayList<String>(); 

    public void stockageCoord_RIVIERES_ROUTES(int direction) {
        // Scans the edge row or column on the side being left: direction 1 row y=10, 2 column
        // x=89, 3 row y=89, 4 column x=10. Once one cell yields water later cells are skipped, so
        // at most one cell contributes, with up to 3 points.
        coord_RIVIERES.clear();
        Entite riv;

        boolean uneRiviere = false;
        int nbrRivieres = 0;

        // Remplissez la liste "coord_RIVIERES" avec des riviere de la carte.
        if (direction == 1) {
            for (int x = 10 ; x < tailleGrille-10 ; x++) {
                if (!(grille[x][10].isEmpty()) && !uneRiviere) {
                    for(int i = 0 ; i < grille[x][10].size() ; i++) {
                        try { riv = (Entite) grille[x][10].get(i);
                            if (riv.isClassId(110) && nbrRivieres < 3) {
                                // Stores the entity's own coordinates, not the loop's cell index.
                                coord_RIVIERES.add(new Point(riv.getCooX(), riv.getCooY()));
                                uneRiviere = true;
                                nbrRivieres++;
                            }
                        }
                        catch (NoSuchElementException exc) {}
                    }
                }
            }
        }
        if (direction == 2) {
            for (int y = 10 ; y < tailleGrille-10 ; y++) {
                if (!(grille[89][y].isEmpty()) && !uneRiviere) {
                    for(int i = 0 ; i < grille[89][y].size() ; i++) {
                        try { riv = (Entite) grille[89][y].get(i);
                            if (riv.isClassId(110) && nbrRivieres < 3) {
                                coord_RIVIERES.add(new Point(riv.getCooX(), riv.getCooY()));
                                uneRiviere = true;
                                nbrRivieres++;
                            }
                        }
                        catch (NoSuchElementException exc) {}
                    }
                }
            }
        }
        if (direction == 3) {
            for (int x = 10 ; x < tailleGrille-10 ; x++) {
                if (!(grille[x][89].isEmpty()) && !uneRiviere) {
                    for(int i = 0 ; i < grille[x][89].size() ; i++) {
                        try { riv = (Entite) grille[x][89].get(i);
                            if (riv.isClassId(110) && nbrRivieres < 3) {
                                coord_RIVIERES.add(new Point(riv.getCooX(), riv.getCooY()));
                                uneRiviere = true;
                                nbrRivieres++;
                            }
                        }
                        catch (NoSuchElementException exc) {}
                    }
                }
            }
        }
        if (direction == 4) {
            for (int y = 10 ; y < tailleGrille-10 ; y++) {
                if (!(grille[10][y].isEmpty()) && !uneRiviere) {
                    for(int i = 0 ; i < grille[10][y].size() ; i++) {
                        try { riv = (Entite) grille[10][y].get(i);
                            if (riv.isClassId(110) && nbrRivieres < 3) {
                                coord_RIVIERES.add(new Point(riv.getCooX(), riv.getCooY()));
                                uneRiviere = true;
                                nbrRivieres++;
                            }
                        }
                        catch (NoSuchElementException exc) {}
                    }
                }
            }
        }
    }


	public void voyageHorizontal(int direction)
	{
		//methode lancée quand Personnage passe d'un TERRAIN à un autre.
		mondePause=true;
		System.out.println("PAUSE");
		
		// Moves the player to the neighbouring terrain in direction 1 to 4, with the same save,
		// look-up and load sequence as vertical travel.
		FileOutputStream out=null;
		ObjectOutputStream flux = null;
		
		// Edge water and followers are gathered while the old grid and indices are still current.
		stockageCoord_RIVIERES_ROUTES(direction);
		creaturesSuiventPersoDansVoyage(false,direction,false);
		
		grille[perso.getCooX()][perso.getCooY()].remove(perso);//perso n'est plus dans la grille de son ancien terrain.
		
		//Enregistrement de la grille des objets, de la carte des niveaux, des sols tachés de sang
		//et de la mémoire des terrains de l'ancien terrain.

		try
		{
			out = new FileOutputStream("./TERRAINSActuelsPerso/" + perso.getNom() + "terrain" +	"x" + perso.indexTerrainX + "y" + perso.indexTerrainY + "z" + perso.indexTerrainZ + ".sav");
			flux = new ObjectOutputStream(out);
			flux.writeObject(grille);
			flux.close();
			flux.flush();
		}
		catch (IOException i)
		{
		    i.printStackTrace();
		}
		finally
		{
		    try
		    {
				flux.flush();
				flux.close();
				out.close();
		    }
		    catch (IOException e)
		    {
		    	e.printStackTrace();
		    }
		}
		
    	try
		{
			out = new FileOutputStream("./TERRAINSActuelsPerso/mapGrid" + perso.getNom() + "terrain" +	"x" + perso.indexTerrainX + "y" + perso.indexTerrainY + "z" + perso.indexTerrainZ + ".sav");
			flux = new ObjectOutputStream(out);
			flux.writeObject(mapGrid);
			flux.close();
			flux.flush();
		}
		catch (IOException i)
		{
		    i.printStackTrace();
		}
		finally
		{
		    try
		    {
				flux.flush();
				flux.close();
				out.close();
		    }
		    catch (IOException e)
		    {
		    	e.printStackTrace();
		    }
		}
		
		try
		{
			out = new FileOutputStream("./TERRAINSActuelsPerso/bloodGrid" + perso.getNom() + "terrain" +	"x" + perso.indexTerrainX + "y" + perso.indexTerrainY + "z" + perso.indexTerrainZ + ".sav");
			flux = new ObjectOutputStream(out);
			flux.writeObject(bloodGrid);
			flux.close();
			flux.flush();
		}
		catch (IOException i)
		{
		    i.printStackTrace();
		}
		finally
		{
		    try
		    {
				flux.flush();
				flux.close();
				out.close();
		    }
		    catch (IOException e)
		    {
		    	e.printStackTrace();
		    }
		}

		try
		{
			out = new FileOutputStream("./TERRAINSActuelsPerso/memoTerrainGrid" + perso.getNom() + "terrain" +	"x" + perso.indexTerrainX + "y" + perso.indexTerrainY + "z" + perso.indexTerrainZ + ".sav");
			flux = new ObjectOutputStream(out);
			flux.writeObject(memoTerrainGrid);
			flux.close();
			flux.flush();
		}
		catch (IOException i)
		{
		    i.printStackTrace();
		}
		finally
		{
		    try
		    {
				flux.flush();
				flux.close();
				out.close();
		    }
		    catch (IOException e)
		    {
		    	e.printStackTrace();
		    }
		}	
		
		zip("./TERRAINSActuelsPerso/",perso.getNom() + "terrain" +	"x" + perso.indexTerrainX + "y" + perso.indexTerrainY + "z" + perso.indexTerrainZ);
		zip("./TERRAINSActuelsPerso/","mapGrid" + perso.getNom() + "terrain" +	"x" + perso.indexTerrainX + "y" + perso.indexTerrainY + "z" + perso.indexTerrainZ);
		zip("./TERRAINSActuelsPerso/","bloodGrid" + perso.getNom() + "terrain" +"x" + perso.indexTerrainX + "y" + perso.indexTerrainY + "z" + perso.indexTerrainZ); 		
		zip("./TERRAINSActuelsPerso/","memoTerrainGrid" + perso.getNom() + "terrain" +"x" + perso.indexTerrainX + "y" + perso.indexTerrainY + "z" + perso.indexTerrainZ); 

		videur("./TERRAINSActuelsPerso/");
		
		// Keeps the departure cell for creationTerrainAleatoire, which passes it to the
		// generators.
		oldInsertPt=new Point(perso.getCooX(),perso.getCooY());
		
		// Only the index on the travel axis changes, and the player arrives on the opposite edge:
		// leaving up from (50,10) arrives at (50,89) on the terrain with Y-1. Any other direction
		// value leaves both index and position unchanged.
		if(direction==1)//DIRECTION 1 => HAUT
    	{perso.indexTerrainY=perso.indexTerrainY-1;
		perso.setCooY(tailleGrille-11);}
		
		if(direction==2)//DIRECTION 2 => DROITE
    	{perso.indexTerrainX=perso.indexTerrainX+1;	
		perso.setCooX(10);}
		
		if(direction==3)//DIRECTION 3 => BAS
    	{perso.indexTerrainY=perso.indexTerrainY+1;
		perso.setCooY(10);}
		
		if(direction==4)//DIRECTION 4 => GAUCHE
    	{perso.indexTerrainX=perso.indexTerrainX-1;
		perso.setCooX(tailleGrille-11);}
		
		FileInputStream outDv = null;
		ObjectInputStream fluxDv = null;
		ArrayList dv=new ArrayList();
		
        try
        {
            // Charge la base dejaVu
            outDv = new FileInputStream("./TERRAINSActuelsPerso/" +perso.getNom() +"DejaVus.dat");
            fluxDv = new ObjectInputStream(outDv);		  								
            dv = (ArrayList) fluxDv.readObject();
        }
		catch (ClassNotFoundException f) {f.printStackTrace();}
        catch (IOException i){i.printStackTrace();}
        finally
        {
            try {
				if(fluxDv!=null) fluxDv.close();
                if(outDv!=null) outDv.close();
            }
            catch (IOException e)
            {e.printStackTrace();}
        }  
        
		dejavu=false;
		
        for(int i=0;i<dv.size();i++)
        {nivDest=dv.get(i).toString();
			if(nivDest.compareTo("" +   perso.getNom() + "terrain" +	"x" + perso.indexTerrainX + "y" + perso.indexTerrainY + "z" + perso.indexTerrainZ + ".sav")==0)
			{dejavu=true;}//ie le personnage a déjà lu le terrain de destination.
        } 
		
		if(dejavu)//cas où le terrain de destination a déjà une memoirePerso. Inutile de créer un nouveau terrain.
		{
			unzip("./TERRAINSActuelsPerso/",perso.getNom() + "terrain" +	"x" + perso.indexTerrainX + "y" + perso.indexTerrainY + "z" + perso.indexTerrainZ);
			unzip("./TERRAINSActuelsPerso/","mapGrid" + perso.getNom() + "terrain" +	"x" + perso.indexTerrainX + "y" + perso.indexTerrainY + "z" + perso.indexTerrainZ);
			unzip("./TERRAINSActuelsPerso/","bloodGrid" + perso.getNom() + "terrain" +	"x" + perso.indexTerrainX + "y" + perso.indexTerrainY + "z" + perso.indexTerrainZ); 
			unzip("./TERRAINSActuelsPerso/","memoTerrainGrid" + perso.getNom() + "terrain" +	"x" + perso.indexTerrainX + "y" + perso.indexTerrainY + "z" + perso.indexTerrainZ); 
			
			FileInputStream outTerrain = null;
			ObjectInputStream fluxTerrain = null;
			
            try
            {
                // Charge la grille des objets du terrain.
                outTerrain = new FileInputStream("./TERRAINSActuelsPerso/" + perso.getNom() + "terrain" + "x" + perso.indexTerrainX + "y" + perso.indexTerrainY + "z" + perso.indexTerrainZ + ".sav");
                fluxTerrain = new ObjectInputStream(outTerrain);		  								
                grille=(ArrayList[][])fluxTerrain.readObject();
				Entite objet;
								
				for(int x=0;x<tailleGrille;x++)
				{
					for(int y=0;y<tailleGrille;y++)
					{
						if(!grille[x][y].isEmpty())
						{
							for(int i=0;i<grille[x][y].size();i++)
							{
								try
								{
									objet=(Entite)grille[x][y].get(i);
									if(objet.isClassId(150))
									{
										grille[x][y].remove(objet);
										break;
									}
								}catch(NoSuchElementException exc){}
							}
						}
					}
				}				
				grille[perso.getCooX()][perso.getCooY()].add(perso);
            }
			catch (ClassNotFoundException f) {f.printStackTrace();}
            catch (IOException i){i.printStackTrace();}
            finally
            {
                try 
                {
					fluxTerrain.close();
                    outTerrain.close();
                }
                catch (IOException e) {e.printStackTrace();}
            } 
			
			try
            {
                // Charge la carte des niveaux.
                outTerrain = new FileInputStream("./TERRAINSActuelsPerso/mapGrid" + perso.getNom() + "terrain" +	"x" + perso.indexTerrainX + "y" + perso.indexTerrainY + "z" + perso.indexTerrainZ + ".sav");
                fluxTerrain = new ObjectInputStream(outTerrain);		  								
                mapGrid=(int[][])fluxTerrain.readObject();
            }
			catch (ClassNotFoundException f) {f.printStackTrace();}
            catch (IOException i){i.printStackTrace();}
            finally
            {
                try 
                {
					fluxTerrain.close();
                    outTerrain.close();
                }
                catch (IOException e) {e.printStackTrace();}
            }
			
			try
            {
                // Cherche la carte du sang.
                outTerrain = new FileInputStream("./TERRAINSActuelsPerso/bloodGrid" + perso.getNom() + "terrain" +	"x" + perso.indexTerrainX + "y" + perso.indexTerrainY + "z" + perso.indexTerrainZ + ".sav");
                fluxTerrain = new ObjectInputStream(outTerrain);		  								
                bloodGrid=(int[][])fluxTerrain.readObject();
            }
			catch (ClassNotFoundException f) {f.printStackTrace();}
            catch (IOException i){i.printStackTrace();}
            finally
            {
                try 
                {
					fluxTerrain.close();
                    outTerrain.close();
                }
                catch (IOException e) {e.printStackTrace();}
            }
			
			try
            {
                // Cherche la carte de la mémoire des terrains.
                outTerrain = new FileInputStream("./TERRAINSActuelsPerso/memoTerrainGrid" + perso.getNom() + "terrain" +	"x" + perso.indexTerrainX + "y" + perso.indexTerrainY + "z" + perso.indexTerrainZ + ".sav");
                fluxTerrain = new ObjectInputStream(outTerrain);		  								
                memoTerrainGrid=(int[][])fluxTerrain.readObject();
            }
			catch (ClassNotFoundException f) {f.printStackTrace();}
            catch (IOException i){i.printStackTrace();}
            finally
            {
                try 
                {
					fluxTerrain.close();
                    outTerrain.close();
                }
                catch (IOException e) {e.printStackTrace();}
            }
		}
		
		else//cas où le terrain de destination n'a jamais été lu par le joueur. Il faut donc créer un nouveau terrain.
		{
			// Stock terrain names have no player prefix, unlike the player's own saves.
			unzip("./TERRAINSstockMonde/","" + "terrain" +	"x" + perso.indexTerrainX + "y" + perso.indexTerrainY + "z" + perso.indexTerrainZ);
			
			FileInputStream outTerrain = null;
			ObjectInputStream fluxTerrain = null;
			boolean boolFlux=true;
			
			try
			{
				// recherche si le terrain existe déjà.. il possède un nom de ce format: terrainx12y14z13.sav
				outTerrain = new FileInputStream("./TERRAINSstockMonde/" + "terrain" + "x" + perso.indexTerrainX + "y" + perso.indexTerrainY + "z" + perso.indexTerrainZ + ".sav");
				fluxTerrain = new ObjectInputStream(outTerrain);		  								
				grille=(ArrayList[][])fluxTerrain.readObject();
				Entite objet;
								
				for(int x=0;x<tailleGrille;x++)
				{
					for(int y=0;y<tailleGrille;y++)
					{
						if(!grille[x][y].isEmpty())
						{
							for(int i=0;i<grille[x][y].size();i++)
							{
								try
								{
									objet=(Entite)grille[x][y].get(i);
									if(objet.isClassId(150))
									{
										grille[x][y].remove(objet);
										break;
									}
								}catch(NoSuchElementException exc){}
							}
						}
					}
				}
				
				grille[perso.getCooX()][perso.getCooY()].add(perso);
			}
			catch(FileNotFoundException fnfe)
			{   
			//sinon créer un nouveau terrain aléatoire.
				creationTerrainAleatoire(false,false);	
				// boolFlux false skips closing streams that never opened.
				boolFlux=false;
			}			
			catch (ClassNotFoundException f) {f.printStackTrace();}
			catch (IOException i){i.printStackTrace();}
			finally
			{
				try 
				{
					if(boolFlux){
						
					if(fluxTerrain!=null)
					{fluxTerrain.close();}
					if(outTerrain!=null)
					{outTerrain.close();}
							
					}//boolFlux est à faux si le terrain n'existait pas encore.
				}
				catch (IOException e) {e.printStackTrace();}
			}
			
			// The destination is recorded as visited whether it came from stock or from a
			// generator.
			dv.add("" +   perso.getNom() + "terrain" +	"x" + perso.indexTerrainX + "y" + perso.indexTerrainY + "z" + perso.indexTerrainZ +	".sav");	
			//écriture de l'avancée du personnage du point de vue des TERRAINS lus.
			FileOutputStream outDejaVus=null;
			ObjectOutputStream fluxDejaVus = null;
			
			try
			{
				outDejaVus = new FileOutputStream("./TERRAINSActuelsPerso/" + perso.getNom() + "DejaVus.dat");
				fluxDejaVus = new ObjectOutputStream(outDejaVus);
				
				fluxDejaVus.writeObject(dv);
				message("****Mise a jour faite****",false);
				message("****Updated****",true);
			}	
			catch (IOException i)
			{
				i.printStackTrace();
			}
			finally
			{
				try
				{
					fluxDejaVus.flush();
					fluxDejaVus.close();
					outDejaVus.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
			
			//ensuite il faut effacer les informations locales.
			//création d'une nouvelle carte des niveaux.
			initialisationMapGrid();
			//réinitialisation des cases tachées de sang.
			for(int x=0;x<(tailleGrille);x++){for(int y=0;y<(tailleGrille);y++){bloodGrid[x][y]=0;}}			
			//reinitialisation de la  memoirePerso.
			for(int x=0;x<(tailleGrille);x++){for(int y=0;y<(tailleGrille);y++){memoTerrainGrid[x][y]=0;}}
		}
		// Removes the .sav unzipped from stock, keeping the zip.
		videur("./TERRAINSstockMonde/");
		//retire les obstacles de la case d'arrivée du perso.
		for(int i=0; i<grille[perso.getCooX()][perso.getCooY()].size();i++){
				try{
					// Obstacles on the arrival cell are removed whatever the terrain's source; i
					// steps back after each removal.
					Entite objet=(Entite)grille[perso.getCooX()][perso.getCooY()].get(i);				
					if(objet.isObstacleId()){grille[perso.getCooX()][perso.getCooY()].remove(objet);i--;}				
				}catch(NoSuchElementException exc){}
		}
		
		// Fallen entities queued for this terrain are placed once the new grid is in use.
		recuperationObjetsTombes();		
		jeuPan.mapPanel.mapGrid=mapGrid;
		
		cat.creationImagesCat(this);
		miseAJourResumeStatsPanel();
		undeads();
		jeuPan.mapPanel.mapGrid=mapGrid;
		jeuPan.mapPanel.repaint();
		mondePause=false;
    System.out.println("RESUME");
	}

 	//---------------------------------------------------------------------------
	/** Methode public  creationTerrainAleatoire
 	*							                                                            	*                               
 	*     cree un terrain aleatoire                                         			*
 	*                        																												*
  *                                                                       *
    @param vertical boolean de direction verticale ou horizontale
  @param sens  boolean de direction droite(ou bas) ou gauche(ou haut)
	*/
	//--------------------------------------------------------------------------- 
  public void creationTerrainAleatoire(boolean vertical, boolean sens)
	{
		// ---------------- CREATION DU TERRAIN DE DEPART
		// ---- VIDE GLOBAL
		grille = new ArrayList[tailleGrille][tailleGrille];
		// A single Vide instance is placed in every cell as the base layer.
		Vide vide = new Vide();
		
		for (int x=0; x<tailleGrille; x++)
			for (int y=0; y<tailleGrille; y++)
		 {
		 grille[x][y] = new ArrayList<Entite>();
		 grille[x][y].add(vide);
		 }
  
			
		// z < 0 : CIEL
		if (perso.indexTerrainZ<0)
		{
			// The generator is chosen by the sign of indexTerrainZ: GenAleaCiel below 0,
			// GenAleaDonjon above, GenAleaExterieur at 0. Each receives this grid, the catalog and
			// the departure point; the created object itself is not kept.
			new GenAleaCiel(this,cat,oldInsertPt,tailleGrille,vertical,sens,grille,perso);
		}
		
		
		// z > 0 : DONJON
		if (perso.indexTerrainZ>0)
		{
			new GenAleaDonjon(this,cat,oldInsertPt,tailleGrille,vertical,sens,grille,perso);
		}

		// z == 0 : EXTERIEUR
		if (perso.indexTerrainZ==0)
		{
			new GenAleaExterieur(this,cat,oldInsertPt,tailleGrille,vertical,sens,grille,perso);
		}
			
		ObjectOutputStream fileOutTerrain = null;
		FileOutputStream fileTerrain = null;		

		try {

			// The generated grid is written to the player's working folder and read straight back,
			// so the grid in use is a deserialized copy.
			fileTerrain = new FileOutputStream("./TERRAINSActuelsPerso/"+perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav");

			fileOutTerrain = new ObjectOutputStream(fileTerrain);

			fileOutTerrain.writeObject(grille);	
					
			fileOutTerrain.close();			
			fileOutTerrain.flush();
		} catch (IOException i) {
			i.printStackTrace();
		} finally {
			try {
				if(fileOutTerrain!=null) fileOutTerrain.flush();
				if(fileOutTerrain!=null) fileOutTerrain.close();
				if(fileTerrain!=null) fileTerrain.close();

			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}			
			
			
			FileInputStream readTerrain = null;
			ObjectInputStream fileInt = null;
			
			
			try
			{
				readTerrain = new FileInputStream("./TERRAINSActuelsPerso/"+perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav");

				fileInt = new ObjectInputStream(readTerrain);
		
				grille = (ArrayList[][])fileInt.readObject();
				// **** RETRAIT DE LA PREMIERE ENTITE DE CLASSE 150 DE CHAQUE CASE
				for (int x=0;x<tailleGrille;x++)
					for (int y=0;y<tailleGrille;y++)
					{
						// As on loading, the first class 150 entity in each cell is removed before
						// the current perso is added at his coordinates.
						if ( !grille[x][y].isEmpty() ) 
						{
							for (int i=0; i<grille[x][y].size(); i++)
							{
								try
								{
									Entite objet = (Entite)grille[x][y].get(i);
									if (objet.isClassId(150))
									{
                   
										grille[x][y].remove(objet);
										break;
									}
								} 
								catch (NoSuchElementException exc) {}
							}
						}		
					}
        
				grille[perso.getCooX()][perso.getCooY()].add(perso);
            
			}
			catch (ClassNotFoundException f) {
				f.printStackTrace();
			} catch (IOException i) {
				i.printStackTrace();
			} finally {
				try {
					if(fileInt!=null) fileInt.close();
					if(readTerrain!=null) readTerrain.close();

				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}

			// Only the grid is zipped here; mapGrid, bloodGrid and memoTerrainGrid are reset by
			// the callers.
			zip("./TERRAINSActuelsPerso/",perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ);
      
      System.out.println("*** DESTRUCTION DES OBSTACLES SOUS LE PERSO ***");
      // *** DESTRUCTION OBSTACLE SOUS PERSO
      for (int i=0; i<grille[perso.getCooX()][perso.getCooY()].size(); i++)
      {
      try
      {
        // Obstacles under the player are removed so the arrival cell is passable.
        Entite objet = (Entite)grille[perso.getCooX()][perso.getCooY()].get(i);
        if (objet.isObstacleId())
        {
          grille[perso.getCooX()][perso.getCooY()].remove(objet);
          i--;
        }
        }
        catch (NoSuchElementException exc) {}
      }  
 
	}	

	//---------------------------------------------------------------------------
	/**  copyFile :
	 * 
	 *
	 *   Methode utilisee par saveGame pour dupliquer un fichier dans un
	 *   autre repertoire (qui tient lieu de sauvegarde)
	 *    
	 @param in File entree
	 @param out File sortie
	 */
	//--------------------------------------------------------------------------- 
	public void copyFile(File in, File out) 
		throws Exception 
	{
    // Copies in 1024-byte chunks, writing only the count read, so a short last chunk is copied
    // exactly. On an exception the streams are left open and the exception goes to the caller.
    FileInputStream fis  = new FileInputStream(in);
    FileOutputStream fos = new FileOutputStream(out);
    byte[] buf = new byte[1024];
    int i = 0;
    while((i=fis.read(buf))!=-1) 
    {
      fos.write(buf, 0, i);
    }
    fis.close();
    fos.close();
		System.out.println("COPY " + in + " " + out);
  }
  
  
	//---------------------------------------------------------------------------
	/** Methode public saveGame
 	*                           						                                *                               
 	*     sauvegarde les terrains presents de la joueuse              			*
	*                                                                     *
 	*                        																						*
	*/
	//--------------------------------------------------------------------------- 
  public void saveGame()
	{
		// **** PAUSE
		mondePause=true;
		System.out.println("PAUSE");

		// **** SAUVEGARDE SI UNE PARTIE EST EN COURS
		if ( perso.getNom().compareTo("")!=0 )
		{  
			// Writes the four grids and the fallen-entities queue, zips them, deletes the .sav
			// files, then copies every file in the working folder, including other terrains' zips
			// and DejaVus.dat, into ./TERRAINSSavesPersos/.
			FileOutputStream fileOut = null;
			ObjectOutputStream objOut = null;

			try {

				fileOut = new FileOutputStream("./TERRAINSActuelsPerso/"+perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav");

				objOut = new ObjectOutputStream(fileOut);
				
				objOut.writeObject(grille);				
				
				
			} catch (IOException i) {
				i.printStackTrace();
			} finally {
				try {
					if(objOut!=null) objOut.flush();
					if(objOut!=null) objOut.close();
					if(fileOut!=null) fileOut.close();


				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}    
	

			try {

				fileOut = new FileOutputStream("./TERRAINSActuelsPerso/mapGrid"+perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav");

				objOut = new ObjectOutputStream(fileOut);
				
				objOut.writeObject(mapGrid);				
				
				
			} catch (IOException i) {
				i.printStackTrace();
			} finally {
				try {
					if(objOut!=null) objOut.flush();					
					if(objOut!=null) objOut.close();
					if(fileOut!=null) fileOut.close();					
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}

			
			try {

				fileOut = new FileOutputStream("./TERRAINSActuelsPerso/bloodGrid"+perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav");

				objOut = new ObjectOutputStream(fileOut);
				
				objOut.writeObject(bloodGrid);				
				
				
			} catch (IOException i) {
				i.printStackTrace();
			} finally {
				try {
					if(objOut!=null) objOut.flush();					
					if(objOut!=null) objOut.close();
					if(fileOut!=null) fileOut.close();					
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
			
			
			
			try {

				fileOut = new FileOutputStream("./TERRAINSActuelsPerso/memoTerrainGrid"+perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav");

				objOut = new ObjectOutputStream(fileOut);
				
				objOut.writeObject(memoTerrainGrid);				
				
				
			} catch (IOException i) {
				i.printStackTrace();
			} finally {
				try {
					if(objOut!=null) objOut.flush();					
					if(objOut!=null) objOut.close();
					if(fileOut!=null) fileOut.close();					
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
			
			// **** SAUVEGARDE DES ENTITES CHUTEES 
			 try {
        
				// The fallen-entities queue is saved per player, not per terrain.
				fileOut = new FileOutputStream("./TERRAINSActuelsPerso/entitesTombeesXYZ"+perso.getNom()+".sav");
				objOut = new ObjectOutputStream(fileOut);
		 
				objOut.writeObject(entitesTombeesXYZ);
		   } catch (IOException i) {
			 i.printStackTrace();
			} finally {
			  try {
				if(objOut!=null) objOut.flush();
				if(objOut!=null) objOut.close();
				if(fileOut!=null) fileOut.close();
              
	
			  } catch (IOException e1) {
				e1.printStackTrace();
			  }
			}
    

	    
			zip("./TERRAINSActuelsPerso/",perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ);
			zip("./TERRAINSActuelsPerso/","mapGrid"+perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ);
			zip("./TERRAINSActuelsPerso/","bloodGrid"+perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ);
			zip("./TERRAINSActuelsPerso/","memoTerrainGrid"+perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ);

			zip("./TERRAINSActuelsPerso/","entitesTombeesXYZ"+perso.getNom());

			videur("./TERRAINSActuelsPerso/");
      
		  File repertoire = new File("./TERRAINSActuelsPerso/");
		  File[] list = repertoire.listFiles();	
       
		  // A failed copy is printed and the loop moves on to the next file.
		  for (int i=0;i<list.length;i++) 
		  {
			try
			{
				copyFile(new File("./TERRAINSActuelsPerso/"+list[i].getName()),
				new File("./TERRAINSSavesPersos/"+list[i].getName()));	
			}
			catch(Exception xc) { xc.printStackTrace(); }

		  }
   
			// Base name of the current terrain without extension; loadGame reads it back to know
			// which zips to open.
			n = perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ;

			FileOutputStream fileNameOut = null;
			ObjectOutputStream nameOut = null;

			try {

				fileNameOut = new FileOutputStream("./TERRAINSSavesPersos/"+perso.getNom()+".dat");
				nameOut = new ObjectOutputStream(fileNameOut);
				
				nameOut.writeObject(n);
				
			} catch (IOException i) {
				i.printStackTrace();
			} finally {
				try {
					nameOut.flush();
					nameOut.close();
					fileNameOut.close();

				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}    	  

			// Day or night is saved as the word "nuit" or "jour", which loadGame compares against.
			if (nuit)
			{
				nightStr="nuit";
			}
			else
			{
				nightStr="jour";
			}
			
			FileOutputStream fileNightOut = null;
			ObjectOutputStream nightOut = null;

			try {

				fileNightOut = new FileOutputStream("./TERRAINSSavesPersos/"+perso.getNom()+"nuit.dat");
				nightOut = new ObjectOutputStream(fileNightOut);
				
				nightOut.writeObject(nightStr);
				
			} catch (IOException i) {
				i.printStackTrace();
			} finally {
				try {
					nightOut.flush();
					nightOut.close();
					fileNightOut.close();

				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}

			message("****Game Saved****",true);
			message("****Partie sauvee****",false);

		}
		else
		{
			System.out.println("impossible car pas de partie en cours");
		}
		
		// The pause set at the start is lifted on both paths.
		mondePause=false;
		System.out.println("RESUME");
	}

  /**
   * Reads the saved terrain name, clears the working folder, copies the player's files from the
   * save folder, unzips the current terrain and the fallen-entities queue, and replaces grille,
   * mapGrid, bloodGrid, memoTerrainGrid, entitesTombeesXYZ, perso and nuit from them.
   */
  public void loadGame(String nomPJ)
  {   
      perso.messageOnGround("Au sol : ", false);
      perso.messageOnGround("Ground : ", true);
      jeuPan.terrainPanel.lang = jeuPan.lang;
      mondePause=true;
      System.out.println("PAUSE");
      boolean fileExist = true;
      FileInputStream out = null;
      ObjectInputStream flux = null;  
      try
      {
          out = new FileInputStream("./TERRAINSSavesPersos/"+nomPJ+".dat");
          flux = new ObjectInputStream(out);
          n = (String)flux.readObject();    
          System.out.println("N = "+n);      
      }
      catch (FileNotFoundException fnf)
      {
          // A missing name file skips the whole load; a ClassNotFoundException leaves fileExist
          // true and the load goes on with n as it was.
          fileExist=false;
          message("Pas de sauvegarde a ce nom !", false);
          message("There is no save file named like this !", true);
      }
      catch (ClassNotFoundException f) {
          f.printStackTrace();
          }
      catch (IOException i) {
          i.printStackTrace();
          fileExist=false;
          }    
      finally
      {
          if(out!=null)
          {
              try {
                  if(flux!=null) flux.close();
                  out.close();
                  }
              catch (IOException e) {
                  e.printStackTrace();
                  }
          }
      }
      if(fileExist==true)
      {  
          //NETTOYAGE DES ANCIENNES SAUVEGARDES PERSO AVANT CHARGEMENT
          File repertoire = new File("./TERRAINSActuelsPerso/");
          File[] list = repertoire.listFiles();
          for (int i=0; i<list.length; i++)
          {
              list[i].delete();
          }
         
          //COPIE DES SAUVEGARDES ANCIENNES DE LA PERSONNE DANS LE DOSSIER ACTUELS
          File repertoireSource = new File("./TERRAINSSavesPersos/");
          File[] list2 = repertoireSource.listFiles();
          dest = "./TERRAINSActuelsPerso/";
          for (int u=0; u<list2.length; ++u)
          {
              // Files are chosen by prefix: the player's name, or mapGrid, bloodGrid,
              // memoTerrainGrid or entitesTombeesXYZ followed by it, which also brings the
              // player's DejaVus.dat, nuit.dat and .dat files.
              if((list2[u].getName().startsWith(nomPJ))||(list2[u].getName().startsWith("mapGrid"+nomPJ))||(list2[u].getName().startsWith("bloodGrid"+nomPJ))||(list2[u].getName().startsWith("memoTerrainGrid"+nomPJ))||(list2[u].getName().startsWith("entitesTombeesXYZ"+nomPJ)))
              {
                  try {
                      copyFile(new File("./TERRAINSSavesPersos/"+list2[u].getName()), new File("./TERRAINSActuelsPerso/"+list2[u].getName()));
                      }
                  catch (Exception xc) {
                      xc.printStackTrace();
                      }
              }
          }            
       
          //UNZIP DES ANCIENNES SAUVEGARDES DANS LE DOSSIER ACTUEL
          System.out.println("N: "+n);
          unzip("./TERRAINSActuelsPerso/", n);     
          unzip("./TERRAINSActuelsPerso/", "mapGrid"+n);
          unzip("./TERRAINSActuelsPerso/", "bloodGrid"+n);
          unzip("./TERRAINSActuelsPerso/", "memoTerrainGrid"+n);
          // The fallen-entities zip is named after the player alone, not after the terrain.
          unzip("./TERRAINSActuelsPerso/", "entitesTombeesXYZ"+nomPJ);
 
          //CHARGEMENT DE GRILLE

          FileInputStream out2 = null;
          ObjectInputStream flux2 = null;
          try
          {
              out2 = new FileInputStream("./TERRAINSActuelsPerso/"+n+".sav");
              flux2 = new ObjectInputStream(out2);
              ArrayList [] [] grid = (ArrayList [] [])flux2.readObject();
              grille = new ArrayList[tailleGrille][tailleGrille]; //ArrayList : Tableau à plusieurs dimension (ENTITES)
              grille = grid;

              //JE MET A JOUR ICI MA REFERENCE A PERSO SI J'AI LE LOAD
              for (int x=0; x<tailleGrille; ++x)
              {
                  for (int y=0; y<tailleGrille; ++y)
                  {
                      if (!grille[x][y].isEmpty())
                      {

                          for (int i = 0; i < grille[x][y].size(); i++)
                          {
                              try {
                                  Entite objet = (Entite)grille[x][y].get(i);
                                  // perso is replaced by the class 150 entity stored in the grid
                                  // and linked back to this Monde; the break only leaves the
                                  // current cell, so with several such entities the last one in
                                  // scan order wins.
                                  if (objet.isClassId(150)) {
                                     perso = (Personnage)objet;
                                     perso.monde = this;
                                     break;
                                  }
                              }
                              catch (java.util.NoSuchElementException exc) {}    // Permet de ne point suranter les erreurs.
                          }
                      }
                  }
              }
          }
          catch (ClassNotFoundException f) {f.printStackTrace();}
          catch (IOException i) {i.printStackTrace();}    
          finally
          {
              try
              {
                  if(flux2!=null) flux2.close();
                  if(out2!=null) out2.close();
              }
              catch (IOException e)
              {
                  e.printStackTrace();
              }
          }
              
          try
          {
              out2 = new FileInputStream("./TERRAINSActuelsPerso/mapGrid"+n+".sav");
              flux2 = new ObjectInputStream(out2);
              int [] [] grid = (int [] [])flux2.readObject();
              mapGrid = new int[tailleGrille][tailleGrille];
              mapGrid = grid;
          }
          catch (ClassNotFoundException f) {f.printStackTrace();}
          catch (IOException i) {i.printStackTrace();}    
          finally
          {
              try
              {
                  if(flux2!=null) flux2.close();
                  if(out2!=null) out2.close();
              }
              catch (IOException e)
              {
                  e.printStackTrace();
              }
          }
            
          try
          {
              out2 = new FileInputStream("./TERRAINSActuelsPerso/bloodGrid"+n+".sav");
              flux2 = new ObjectInputStream(out2);
              int [] [] grid = (int [] [])flux2.readObject();
              bloodGrid = new int[tailleGrille][tailleGrille];
              bloodGrid = grid;
          }
          catch (ClassNotFoundException f) {f.printStackTrace();}
          catch (IOException i) {i.printStackTrace();}    
          finally
          {
              try
              {
                  if(flux2!=null) flux2.close();
                  if(out2!=null) out2.close();
              }
              catch (IOException e) {
                  e.printStackTrace();
                  }
          }
          
          
          try
          {
              out2 = new FileInputStream("./TERRAINSActuelsPerso/memoTerrainGrid"+n+".sav");
              flux2 = new ObjectInputStream(out2);
              int [] [] grid = (int [] [])flux2.readObject();
              memoTerrainGrid = new int[tailleGrille][tailleGrille];
              memoTerrainGrid = grid;
          }
          catch (ClassNotFoundException f) {f.printStackTrace();}
          catch (IOException i) {i.printStackTrace();}    
          finally
          {
              try
              {
                  if(flux2!=null) flux2.close();
                  if(out2!=null) out2.close();
              }
              catch (IOException e) {
                  e.printStackTrace();
                  }
          }
          
          try
          {
              out2 = new FileInputStream("./TERRAINSActuelsPerso/entitesTombeesXYZ"+nomPJ+".sav");
              flux2 = new ObjectInputStream(out2);
              entitesTombeesXYZ = (ArrayList)flux2.readObject();
          }
          catch (ClassNotFoundException f) {f.printStackTrace();}
          catch (IOException i) {i.printStackTrace();}    
          finally
          {
              try
              {
                  if(flux2!=null) flux2.close();
                  if(out2!=null) out2.close();
              }
              catch (IOException e) {
                  e.printStackTrace();
                  }
          }

          
          
          FileInputStream outn = null;
          ObjectInputStream fluxn = null;  
          try
          {
              outn = new FileInputStream("./TERRAINSSavesPersos/"+nomPJ+"nuit.dat");
              fluxn = new ObjectInputStream(outn);
              night = (String)fluxn.readObject();         
          }
          catch (FileNotFoundException fnf)
          {
              // A missing night file also sets fileExist to false, so jeuInit2 is not set below
              // even though the grids were loaded.
              fileExist=false;
              message("Pas de fichier nuit a ce nom !", false);
              message("There is no night file named like this !", true);
          }
          catch (ClassNotFoundException f) {
              f.printStackTrace();}
          catch (IOException i) {
              i.printStackTrace();}    
          finally
          {
              if (fileExist==true)
              {
                  try {
                      fluxn.close();
                      outn.close();}
                  catch (IOException e) {
                      e.printStackTrace();}
              }
          }
          // Only the exact word "nuit" restores night.
          if (night.compareTo("nuit")==0) { nuit = true;}
           else { nuit = false;}
           
          jeuPan.annulePAUSE_CREATURE();
          message("****Partie chargee****", false);
          message("****Game Loaded****", true);
          
          jeuPan.mapPanel.mapGrid = mapGrid;

          cat.creationImagesCat(this);
          
          miseAJourResumeStatsPanel(); //ON ACTUALISE LE RESUME STATS PERSO
     }
                    
      // jeuInit2 is set only when both the name and the night files were found.
      if (fileExist) jeuPan.leJeu.jeuInit2 = true;
      jeuPan.mapPanel.mapGrid = mapGrid;
      jeuPan.mapPanel.repaint();
      mondePause=false;
      System.out.println("RESUME");
  }
                
  public void permaDeath_SuppressionSaves()
  {
      System.out.println("SUPPRESSION DE LA SAUVEGARDE");
      // Deletes from the save folder every file of this player: terrain zips and grids by prefix,
      // the name, night and DejaVus files, and the fallen-entities zip. The working folder is left
      // as it is.
      File repertoire = new File("./TERRAINSSavesPersos/");
      File[] list = repertoire.listFiles();
      for (int i=0; i<list.length; i++)
      {
          if((list[i].getName().startsWith(perso.getNom()+"terrain"))||(list[i].getName().equals(perso.getNom()+".dat"))||(list[i].getName().equals(perso.getNom()+"nuit.dat"))||(list[i].getName().equals(perso.getNom()+"DejaVus.dat"))||(list[i].getName().startsWith("mapGrid"+perso.getNom()+"terrain"))||(list[i].getName().startsWith("bloodGrid"+perso.getNom()+"terrain"))||(list[i].getName().startsWith("memoTerrainGrid"+perso.getNom()+"terrain"))||(list[i].getName().startsWith("entitesTombeesXYZ"+perso.getNom()+".")))
          {
              list[i].delete();
          }
      }
  }
  
  public int ipp()
  {
      // (niveau-1)/4 is integer division, so levels 1 to 4 give 5, 5 to 8 give 6 and 9 gives 7;
      // Math.round receives a whole number and leaves it unchanged.
      return (Math.round((perso.getNiveau()-1)/4)+5);
  }
  
  public String unAccent(String s){
    // NFD splits accented letters into a base letter and combining marks, and the regex removes
    // every non-ASCII character: "épée" becomes "epee", while a character with no ASCII base is
    // dropped.
    temp = Normalizer.normalize(s, Normalizer.Form.NFD);
    return temp.replaceAll("[^\\p{ASCII}]", "");
  }
  
  public void zip(String dossier, String nomFich) //nomDossierFichier (sansEXTENSION), nom sauvegarde (anglais.ZIP)  //ZIP
  {
      try {
        BufferedInputStream buffi = null;
        // Creates dossier+nomFich+".zip" with one deflated entry at best compression, holding the
        // matching .sav file.
        FileOutputStream dest = new FileOutputStream(dossier+nomFich+".zip");   //EXEMPLE: (ANGLAIS.ZIP)
        CheckedOutputStream checksum = new CheckedOutputStream(dest, new Adler32());
        BufferedOutputStream buff = new BufferedOutputStream(checksum);
        ZipOutputStream out = new ZipOutputStream(buff);
        out.setMethod(ZipOutputStream.DEFLATED);
        out.setLevel(Deflater.BEST_COMPRESSION);
        byte data[] = new byte[BUFFER];
        ZipEntry entry;
          fichier=dossier+nomFich+".sav"; //EXEMPLE: (ANGLAIS.SAV)
          FileInputStream fi = new FileInputStream(fichier);
          buffi = new BufferedInputStream(fi, BUFFER);
          int count;
          String fich[];
          // split treats dossier as a regular expression; for "./TERRAINSActuelsPerso/" and its
          // own file path the pieces are an empty string and the file name, so fich[1] is the
          // entry name, such as "Heroterrainx0y0z1.sav".
          fich = fichier.split(dossier);
          entry = new ZipEntry(fich[1]);
          out.putNextEntry(entry);
          while((count = buffi.read(data, 0, BUFFER)) != -1) {
             out.write(data, 0, count);
          }
          out.closeEntry();
          buffi.close();
        out.close();    
        buff.close();
        checksum.close();
        dest.close();
      } catch(Exception e) {
        // Any failure, such as a missing .sav, is printed and the method returns; a .zip created
        // before the failure stays on disk.
        e.printStackTrace();
      }
    }
  
  
    public void unzip(String dossier, String nomFich)
    {
    try {
        int count;
      BufferedOutputStream dest = null;
      // Extracts every entry of dossier+nomFich+".zip" into dossier, overwriting same-named files;
      // a missing zip prints a notice and nothing is written.
      FileInputStream fis = new FileInputStream(dossier+nomFich+".zip");  //EXEMPLE: (ANGLAIS.ZIP)
      BufferedInputStream buffi = new BufferedInputStream(fis);
      ZipInputStream zis = new ZipInputStream(buffi);
      ZipEntry entry;
      while((entry = zis.getNextEntry()) != null) {
         byte data[] = new byte[BUFFER];
         // write the files to the disk
         File cible = new File(dossier+entry.getName());
         // Entries whose canonical path leaves dossier are skipped and not written.
         if (!estDansDossier(dossier, cible)) {
            continue;
         }
         FileOutputStream fos = new FileOutputStream(cible);
         dest = new BufferedOutputStream(fos, BUFFER);
         while ((count = zis.read(data, 0, BUFFER)) != -1) {
            dest.write(data, 0, count);
         }
         dest.flush();
         dest.close();
      }
      zis.close();
   } catch(Exception e) {System.out.println("DOSS: "+dossier+"    FILE: "+nomFich+" not found (UNZIP)"); }
    }

    private static boolean estDansDossier(String dossier, File cible) throws IOException
    {
       // A separator is appended before the prefix test so a folder /a/dir does not accept
       // /a/dir2/x; canonical paths resolve .. parts, so an entry named ../x is rejected.
       String base = new File(dossier).getCanonicalPath();
       if (!base.endsWith(File.separator)) {
          base = base + File.separator;
       }
       return cible.getCanonicalPath().startsWith(base);
    }

    public void videur(String dos) //VIDEUR SAUVEGARDE
    {
       File repertoire = new File(dos);
       direct = ".";
       new File(direct);
       // Only files matched by the "sav" filter are deleted; zips in the folder are kept.
       FilenameFilter filter = new FiltreFichier("sav");
       File[] list = repertoire.listFiles(filter);//list contient les fichiers .sav du repertoire
       for (int i=0; i<list.length; i++)
       {
           list[i].delete();
       }
    }

  /**
   * Image path for the spell animation; only a firebolt sets it, so other spells reuse the last
   * value.
   */
  String missString="";

	//Sort de tir magique
	public void tirMagique_CIBLEUR(Entite tireur,Entite outil,int dx,int dy,int x,int y){
		// A firebolt plays its sound and sets the animation image; any other spell keeps the
		// previous image.
		if(outil.getModele().compareTo("firebolt")==0){
			if(jeuPan.leJeu.sonsBol==true){sonDistant(0.0f,tireur.getCooX(),tireur.getCooY(),"./sons/fireballWhoosh.wav");}
			missString="./images/sorts/fire1.gif";
		}
		
		// The path runs from (x,y) to (dx,dy); the loop starts at index 1, skipping the first
		// cell, and stops at the spell's range, at the line's end, or once touched is set.
		Point[]tabCIBLEUR=bresen.bresenham_line(x,y,dx,dy);
		int dist=outil.getPortee();
		int d_skill=tireur.getDistance();
		Entite ici=new Entite();
		boolean touched=false;
		
		// Attack and defence are rolled once per cast and reused for every entity on the path.
		int jetAtk=Resolution.roll();
		int jetDef=Resolution.roll();
		int domBase=0;
		Point ciblePt=new Point(0,0);
		// Power starts at magic over 10, integer division, plus the spell's missile damage: magic
		// 25 with missile damage 4 gives 6.
		int objetDmgBase=Math.round(tireur.getMagie()/10)+outil.getMissileDmg();
		//Quelle est la limite du trajet?
		for(int i=1;i<tabCIBLEUR.length && i<=dist && touched==false;i++){
			// Every entity in each cell on the path is examined, so the spell can strike several
			// entities in one cell before touched ends the flight.
			ciblePt=tabCIBLEUR[i];
				
				//Balayage des entités dans la liste entité
				for(int z=0;z<grille[(int)ciblePt.getX()][(int)ciblePt.getY()].size();z++){
					try{
						ici=(Entite)grille[(int)ciblePt.getX()][(int)ciblePt.getY()].get(z);
						//Si un mur est detecte
						if(ici.isClassId(101)==true && ici.getEstDansEau()==tireur.getEstDansEau()){
							//Remplacement de l'objet original par une copie
							grille[(int)ciblePt.getX()][(int)ciblePt.getY()].remove(ici);
							//On clone le mur
							Wall c=ici.cloneWall();
							c.setCooX((int)ciblePt.getX());c.setCooY((int)ciblePt.getY());
							// The Wall copy is inserted at the removed entity's index, so the loop
							// goes on with the copy in the same place.
							grille[(int)ciblePt.getX()][(int)ciblePt.getY()].add(z,c);
							//On travaille sur le clone
							ici=c;
						}
						// Ordinary objects on the same water side, not broken and not a creature,
						// obstacle, class 140, 110, 10, 11, 12 or 150 entity or down stair, take
						// ((skill times roll) minus 30) times power minus their resistance,
						// floored at 0; a mine among them is set off.
						if(!(ici.isClassId(10)) && !(ici.isClassId(11)) && !(ici.isClassId(12)) && !(ici.isClassId(150)) && !(ici.isCreatureId())&& !(ici.isObstacleId()) && !(ici.isClassId(140)) && !((ici.getModele()).compareTo("standardstairDOWN")==0) && !(ici.getCasse()) && ici.getEstDansEau()==tireur.getEstDansEau() && !ici.isClassId(110)){
							//DETERMINATION DE L'ATTAQUE******************************************************************************
							if(ici.getModele().compareTo("explosivetrap")==0){
								ici.effetPiege(ici,this,ici.getCooX(),ici.getCooY());
							}
								// Skill 8 and roll 7 give 56, minus 30 is 26, times power 6 is
								// 156; against resistance 40 the object loses 116 structure.
								domBase=(((d_skill*jetAtk)-30)*objetDmgBase);
								//L'obstacle est touché
								int dmg=domBase-ici.getResistanceMat();
								if(dmg<0){dmg=0;}
								ici.setStructureMat(ici.getStructureMat()-dmg);
								if(ici.getVisible()&& perso.entitesVuesAR.contains(ici)){message(ici.getNom()+" prend "+dmg+" points de degats structurels",false);message(ici.getNomE()+" takes "+dmg+" structural damage points",true);}
								if(ici.getStructureMat()<=0){ici.setCasse(this,true);
								if(ici.getVisible()&& perso.entitesVuesAR.contains(ici)&& perso.entitesVuesAR.contains(tireur)){message(tireur.getNom()+" a cass\u00e9 :"+ici.getNom(),false);message(tireur.getNomE()+" brake :"+ici.getNomE(),true);}}
								if(jeuPan.leJeu.sonsBol==true){sonDistant(0.0f,ici.getCooX(),ici.getCooY(),"./sons/kick.wav");}
							
							// Power drops by a twentieth of the resistance, integer division:
							// resistance 40 takes 2. The flight stops when the object survives or
							// power reaches 0.
							objetDmgBase=objetDmgBase-ici.getResistanceMat()/20;// l'attaque perd de la puissance selon la resistance de l'objet touché
							if(ici.getCasse()==false){touched=true;}
							if(objetDmgBase<=0){touched=true;}
							}
						// Intact closed class 140 entities and obstacles on the same water side
						// take the same structural damage, with the damage message shown only when
						// the player cast the spell.
						if(((ici.isClassId(140)) || (ici.isObstacleId())) && ici.getCasse()==false && ici.getOuvert()==false && ici.getEstDansEau()==tireur.getEstDansEau()){
							domBase=(((d_skill*jetAtk)-30)*objetDmgBase);
								//L'obstacle est touché
								int dmg=domBase-ici.getResistanceMat();
								if(dmg<0){dmg=0;}
								ici.setStructureMat(ici.getStructureMat()-dmg);
								if(ici.getVisible()&& tireur ==perso){message(ici.getNom()+" prend "+dmg+" points de degats structurels",false);message(ici.getNomE()+" takes "+dmg+" structural damage points",true);}
								if(ici.getStructureMat()<=0){ici.setCasse(this,true);
								if(ici.getVisible()&& perso.entitesVuesAR.contains(tireur)){message(tireur.getNom()+" a cass\u00e9 :"+ici.getNom(),false);message(tireur.getNomE()+" brake :"+ici.getNomE(),true);}}
								if(jeuPan.leJeu.sonsBol==true){sonDistant(0.0f,ici.getCooX(),ici.getCooY(),"./sons/kick.wav");}
							
							objetDmgBase=objetDmgBase-ici.getResistanceMat()/20;
							if(ici.getCasse()==false){touched=true;}
							if(objetDmgBase<=0){touched=true;}
							}
						// A living creature or class 150 entity on the same water side is hit when
						// skill times attack roll beats dexterity times defence roll.
						if((ici.isCreatureId() || ici.isClassId(150)) && ici.getMort()==false && ici.getEstDansEau()==tireur.getEstDansEau() ){ 
						//Est ce que le coup porte?
						if((d_skill*jetAtk)> ici.getDexterite()*jetDef){
						//L'ennemi subit des degats
						domBase=(((d_skill*jetAtk)-((ici.getDexterite()+ici.getbonusDefArmure())*jetDef))*objetDmgBase);
						// Damage is the attack score minus dexterity plus armour bonus times
						// defence roll, times power, minus armour bonus times 10: skill 8 roll 7
						// (56), dexterity 5 and bonus 2 with roll 4 (28), power 6 give 168, minus
						// 20 is 148.
						int dmg=domBase-(ici.getbonusDefArmure()*10);
						if(dmg<0){dmg=0;}
						ici.setCurrentHitPts(ici.getCurrentHitPts()-dmg);
						if(ici==perso){ tireur.setCetteCreatureProvoqueUnePause(true);}
						if(ici.getVisible()&& perso.entitesVuesAR.contains(ici)){message(ici.getNom()+" prend "+dmg+" points de degats",false);message(ici.getNomE()+" takes "+dmg+" damage points",true);}
						if(jeuPan.leJeu.sonsBol==true){sonDistant(0.0f,ici.getCooX(),ici.getCooY(),"./sons/bump.wav");}
						if(ici.getCurrentHitPts()<1){ici.setMort(this,true,(int)ciblePt.getX(),(int)ciblePt.getY());
						ici.duSangSurLesMurs(this);
						if(jeuPan.leJeu.sonsBol==true){sonDistant(0.0f,ici.getCooX(),ici.getCooY(),"./sons/kill1.wav");}
						if(ici.getVisible()&& perso.entitesVuesAR.contains(ici)){message(ici.getNom()+" EST MORT",false);message(ici.getNomE()+" IS DEAD",true);}
							// Experience of level times 250 is granted only when the player cast
							// the spell.
							if(tireur==perso){message("Vous gagnez "+(ici.getNiveau()*250)+" points d experience",false);message("You earn "+(ici.getNiveau()*250)+" experience points",true);perso.setXp(perso.getXp()+ici.getNiveau()*250);perso.testExperience();}
						}
						// Each creature hit drains power by its constitution; a survivor stops the
						// spell.
						objetDmgBase=objetDmgBase-ici.getConstitution();
						if(ici.getMort()==false){touched=true;}
						if(objetDmgBase<=0){touched=true;}
							}else{
							if(ici.getVisible()&& perso.entitesVuesAR.contains(ici)&& perso.entitesVuesAR.contains(tireur)){message(ici.getNom()+" esquive le sort de "+tireur.getNom(),false);message(ici.getNomE()+" dodges the spell of "+tireur.getNomE(),true);}}
							//Les creatures visées deviennent hostiles au tireur
							if(ici.getMort()==false && ici.getEnnemiAL_ENTITE().contains(tireur)==false && ici!=perso){
									// Any living creature other than the player on the path turns
									// hostile to the caster, hit or not.
									ici.devientEnnemiDe(tireur,this);
									if(ici.getVisible()&& perso.entitesVuesAR.contains(ici) && perso.entitesVuesAR.contains(tireur)&& ici!=perso){message(ici.getNom()+" devient hostile \u00e0 l'\u00e9gard de "+tireur.getNom(),false);message(ici.getNomE()+" is becoming hostile to "+tireur.getNomE(),true);}
									}
							
							}
					}catch(NoSuchElementException exc){}
				}
			//Animation jusqu'au point d'impact
			if(touched==true){
			// The animation runs from the caster to the cell where the spell stopped.
			if(tireur==perso){(jeuPan.terrainPanel).animationCIBLEUR(bresen.bresenham_line(tireur.getCooX() ,tireur.getCooY(),(int)tabCIBLEUR[i].getX(),(int)tabCIBLEUR[i].getY()), missString);}
			else{(jeuPan.terrainPanel).animationCIBLEUR_CREATURE(bresen.bresenham_line(tireur.getCooX() ,tireur.getCooY(),(int)tabCIBLEUR[i].getX(),(int)tabCIBLEUR[i].getY()), missString);}
				}
		}
				
		//Le sort va jusqu'au bout de sa trajectoire
		if(touched==false){
			// Without a stop the animation goes to the last cell reached, at the range or the
			// line's end.
			if(tireur==perso){(jeuPan.terrainPanel).animationCIBLEUR(bresen.bresenham_line(tireur.getCooX() ,tireur.getCooY(),(int)ciblePt.getX(),(int)ciblePt.getY()), missString);}
			else{(jeuPan.terrainPanel).animationCIBLEUR_CREATURE(bresen.bresenham_line(tireur.getCooX() ,tireur.getCooY(),(int)ciblePt.getX(),(int)ciblePt.getY()), missString);}
			
		}
		
	}
	
	//Lancer un objet à distance
	public void lancerObjet_CIBLEUR(Entite tireur,Entite outil,int dx,int dy,int x,int y){
	Entite detail=new Entite();
	
	// Range is strength times 10 over weight, integer division: strength 12 and weight 5 give 24.
	// An object heavier than strength times 10 gets range 0 and nothing happens, not even removal
	// from the equipment; a weight of 0 throws ArithmeticException.
	int poids=outil.getPoids();
	//Puissance FORce * 10 / poids = distance
	int f=tireur.getForce();
	int dist=(f*10)/poids;
	int d_skill=tireur.getDistance();
	
	
	
	Point[]tabCIBLEUR=bresen.bresenham_line(x,y,dx,dy);
	Entite ici=new Entite();
	boolean touched=false;
	
	// Rolls are made once per throw and shared by every target.
	int jetAtk=Resolution.roll();
	int jetDef=Resolution.roll();
	int objetDmgBase=0;
	int domBase=0;
	int dmg=0;
	Point ciblePt=new Point(0,0);
	boolean brise=false;//une boisson brisee sur une creature ne retombe pas
	if(dist>0){
	if(jeuPan.leJeu.sonsBol==true){sonDistant(0.0f,tireur.getCooX() ,tireur.getCooY(),"./sons/slash.wav");}
	// The object leaves the equipment before flight and is put back on the grid below, even when
	// broken, unless it is a drink that broke on a creature.
	tireur.removeDansEquip(outil);
	// Power is strength over 10 plus the larger of missile damage and weight: strength 12, missile
	// damage 3 and weight 5 give 1+5 = 6.
	if(outil.getMissileDmg()>outil.getPoids()){objetDmgBase=Math.round(tireur.getForce()/10)+outil.getMissileDmg();}
	else{objetDmgBase=Math.round(tireur.getForce()/10)+outil.getPoids();}
	//Quelle est la limite du trajet?
	for(int i=1;i<tabCIBLEUR.length && i<=dist && touched==false;i++){
		// Every entity in each cell on the path is examined until touched is set.
		ciblePt=tabCIBLEUR[i];  
				
				//Balayage des entités dans la liste entité
				for(int z=0;z<grille[(int)ciblePt.getX()][(int)ciblePt.getY()].size();z++){
					try{
						ici=(Entite)grille[(int)ciblePt.getX()][(int)ciblePt.getY()].get(z);
						//Si un mur est detecte
						if(ici.isClassId(101)==true){
							//Remplacement de l'objet original par une copie
							grille[(int)ciblePt.getX()][(int)ciblePt.getY()].remove(ici);
							//On clone le mur
							Wall c=ici.cloneWall();
							c.setCooX((int)ciblePt.getX());c.setCooY((int)ciblePt.getY());
							// The Wall copy keeps the original's index in the cell, so the scan
							// continues with the copy.
							grille[(int)ciblePt.getX()][(int)ciblePt.getY()].add(z,c);
							//On travaille sur le clone
							ici=c;
						}
						
						if((!(ici.isClassId(140)) && !(ici.isObstacleId()) && !(ici.isCreatureId())) || ici.getCasse()==true || ici.getOuvert()==true || ici.getMort()==false){}
						// Intact closed class 140 entities and obstacles take damage only when
						// their resistance does not exceed the thrown object's; a harder obstacle
						// instead wears the object by the difference and cuts power by a twentieth
						// of its resistance.
						if(((ici.isClassId(140)) || (ici.isObstacleId())) && ici.getCasse()==false && ici.getOuvert()==false){
						 	//Dommage à l'obstacle?
						 	if(ici.getResistanceMat()<=outil.getResistanceMat()){
								domBase=(((d_skill*jetAtk)-30)*objetDmgBase);
								//L'obstacle est touché
								dmg=domBase-ici.getResistanceMat();
								if(dmg<0){dmg=0;}
								ici.setStructureMat(ici.getStructureMat()-dmg);
								if(ici.getVisible()&& tireur ==perso){message(ici.getNom()+" prend "+dmg+" points de degats structurels",false);message(ici.getNomE()+" takes "+dmg+" structural damage points",true);}
								if(ici.getStructureMat()<=0){ici.setCasse(this,true);
								if(ici.getVisible()&& perso.entitesVuesAR.contains(tireur)){message(tireur.getNom()+" a cass\u00e9 :"+ici.getNom(),false);message(tireur.getNomE()+" brake :"+ici.getNomE(),true);}}
								}else{if(ici.getVisible()&& tireur==perso){message(outil.getNom()+" n'est pas assez solide pour endommager "+ici.getNom(),false);message(outil.getNomE()+" is not hard enough to damage "+ici.getNomE(),true);}}
								if(jeuPan.leJeu.sonsBol==true){sonDistant(0.0f,ici.getCooX(),ici.getCooY(),"./sons/kick.wav"); }
								//Si le lancer devient le déclencheur d'un piege...
								if(outil.getModele().compareTo("explosivetrap")==0 && outil.getActifPiege()==true){outil.effetPiege(ici,this, (int)ciblePt.getX(),(int)ciblePt.getY());
								touched=true;
								}
							
							if(ici.getResistanceMat()>outil.getResistanceMat()){
								outil.setStructureMat(outil.getStructureMat()-(ici.getResistanceMat()-outil.getResistanceMat()));
								objetDmgBase=objetDmgBase-ici.getResistanceMat()/20;}
							if(ici.getCasse()==false){touched=true;}
							if(objetDmgBase<=0){touched=true;}
						 // An object worn to 0 structure breaks and the flight ends; it is still
						 // placed on the grid below.
						 if(outil.getStructureMat()<=0){outil.setCasse(this,true);touched=true;}	
						}
						//Si il y a une creature
						if((ici.isCreatureId() || ici.isClassId(150)) && ici.getMort()==false){
						//Est ce que le coup porte?
						if((d_skill*jetAtk)>ici.getDexterite()*jetDef){
						// On a hit only a throwing player gets the hit notice.
						if(tireur==perso){message(ici.getNom()+" est touche",false);message(ici.getNomE()+" is hit",true);}
						//L'armure est-elle assez résistante?
						
						
						if(ici.getbonusDefArmure()<=outil.getResistanceMat()){
						//L'enemi subit des degats
						domBase=(((d_skill*jetAtk)-((ici.getDexterite()+ici.getbonusDefArmure())*jetDef))*objetDmgBase);
						// Armour no stronger than the object lets damage through, computed as for
						// spells; stronger armour absorbs it.
						dmg=domBase-(ici.getbonusDefArmure()*10);
						if(dmg<0){dmg=0;}
						ici.setCurrentHitPts(ici.getCurrentHitPts()-dmg);
						if(ici==perso){ tireur.setCetteCreatureProvoqueUnePause(true);}
						if(ici.getVisible() && perso.entitesVuesAR.contains(ici)){message(ici.getNom()+" prend "+dmg+" points de degats",false);message(ici.getNomE()+" takes "+dmg+" damage points",true);}
						}else{if(ici.getVisible()&& perso.entitesVuesAR.contains(ici)){message("L'armure de "+ici.getNom()+" encaisse l'impact de "+outil.getNom(),false);message("The armor of "+ici.getNomE()+" resists to the impact of "+outil.getNomE(),true);}
						 }
						if(jeuPan.leJeu.sonsBol==true){sonDistant(0.0f,ici.getCooX(),ici.getCooY(),"./sons/bump.wav");}
						// A class 80 object other than a fountain applies its drink effect to the
						// creature, is marked brise so it is not put back on the grid, and ends
						// the flight.
						if(outil.getModele().compareTo("fountain")!=0){if(outil.isClassId(80)){outil.effetBoisson(ici,this,true);brise=true;touched=true;}}
						//Si le lancer devient le déclencheur d'un piege...
						if(outil.getModele().compareTo("explosivetrap")==0 && outil.getActifPiege()==true){outil.effetPiege(ici,this, ici.getCooX(),ici.getCooY());
						touched=true;
						}
						
						if(ici.getCurrentHitPts()<1){ici.setMort(this,true,(int)ciblePt.getX(),(int)ciblePt.getY());
							ici.duSangSurLesMurs(this);
							if(jeuPan.leJeu.sonsBol==true){sonDistant(0.0f,ici.getCooX(),ici.getCooY(),"./sons/kill1.wav");}
						if(ici.getVisible()&& perso.entitesVuesAR.contains(ici)){message(ici.getNom()+" EST MORT",false);message(ici.getNomE()+" IS DEAD",true);}
							if(tireur==perso){message("Vous gagnez "+(ici.getNiveau()*250)+" points d experience",false);message("You earn "+(ici.getNiveau()*250)+" experience points",true);perso.setXp(perso.getXp()+ici.getNiveau()*250);perso.testExperience();}
						}
						
							
							// A creature with more hit points than the object's resistance wears
							// it by the difference and drains power by its constitution.
							if(ici.getCurrentHitPts()>outil.getResistanceMat()){
								outil.setStructureMat(outil.getStructureMat()-(ici.getCurrentHitPts()-outil.getResistanceMat()));
							objetDmgBase=objetDmgBase-ici.getConstitution();}
							if(ici.getMort()==false){touched=true;}
						if(objetDmgBase<=0){touched=true;}
						if(outil.getStructureMat()<=0){outil.setCasse(this,true);touched=true;}	
							}else{if(ici.getVisible()&& perso.entitesVuesAR.contains(ici)&& perso.entitesVuesAR.contains(tireur)){message(ici.getNom()+" esquive l'attaque "+tireur.getNom(),false);message(ici.getNomE()+" dodges the attack of "+tireur.getNomE(),true);} }
							//Les creatures visées deviennent hostiles au tireur
							if(ici.getMort()==false && ici.getEnnemiAL_ENTITE().contains(tireur)==false && ici!=perso){
									ici.devientEnnemiDe(tireur,this);
									if(ici.getVisible() && perso.entitesVuesAR.contains(ici) && perso.entitesVuesAR.contains(tireur)&& ici!=perso){message(ici.getNom()+" devient hostile \u00e0 l'\u00e9gard de "+tireur.getNom(),false);message(ici.getNomE()+" is becoming hostile to "+tireur.getNomE(),true);}
									}
					//Fin du test de présence de créatures
						}
							
					}catch(NoSuchElementException exc){}
					//Fin balayage
				}
				//L'objet retombe sur la case précédant l'impact
				if(touched==true){
				// A stopped object lands on the cell before the one where it stopped, not in the
				// cell of what it hit.
				if(i!=0){
				if(!brise){grille[(int)tabCIBLEUR[i-1].getX()][(int)tabCIBLEUR[i-1].getY()].add(outil);}
				if(tireur==perso){(jeuPan.terrainPanel).animationCIBLEUR(bresen.bresenham_line(tireur.getCooX() ,tireur.getCooY(),(int)tabCIBLEUR[i-1].getX(),(int)tabCIBLEUR[i-1].getY()), outil.getTileStr());}
				else{(jeuPan.terrainPanel).animationCIBLEUR_CREATURE(bresen.bresenham_line(tireur.getCooX() ,tireur.getCooY(),(int)tabCIBLEUR[i-1].getX(),(int)tabCIBLEUR[i-1].getY()), outil.getTileStr());}
				}else{
			grille[(int)tabCIBLEUR[0].getX()][(int)tabCIBLEUR[0].getY()].add(outil);
			if(tireur==perso){(jeuPan.terrainPanel).animationCIBLEUR(bresen.bresenham_line(tireur.getCooX() ,tireur.getCooY(),(int)tabCIBLEUR[0].getX(),(int)tabCIBLEUR[0].getY()), outil.getTileStr());}
			else{(jeuPan.terrainPanel).animationCIBLEUR_CREATURE(bresen.bresenham_line(tireur.getCooX() ,tireur.getCooY(),(int)tabCIBLEUR[0].getX(),(int)tabCIBLEUR[0].getY()), outil.getTileStr());}
				}
				}
		}
		
		
		//l'objet atterrit de tout son long
		if(touched==false){
			// A full flight lands at the last cell reached.
			grille[(int)ciblePt.getX()][(int)ciblePt.getY()].add(outil);
			if(tireur==perso){(jeuPan.terrainPanel).animationCIBLEUR(bresen.bresenham_line(tireur.getCooX() ,tireur.getCooY(),(int)ciblePt.getX(),(int)ciblePt.getY()), outil.getTileStr());}
			else{(jeuPan.terrainPanel).animationCIBLEUR_CREATURE(bresen.bresenham_line(tireur.getCooX() ,tireur.getCooY(),(int)ciblePt.getX(),(int)ciblePt.getY()), outil.getTileStr());}
		}
		// Only a throw by the player advances his speed counter.
		if(tireur==perso){perso.testerCompteurRapidite();}
		} //Fin du test de distance
		}

    //nettoie les rivières
    public void nettoyageEAU()
    {
        //liste des coordonnées qu'il faudra nettoier
        ArrayList coord_RIVIERES_NET = new ArrayList();
        
        //parcourt le monde à la recherche de points d'eau
        //on évite les bords du monde
        for(int x = 10; x < tailleGrille-10; x++)
            for(int y = 10; y < tailleGrille-10; y++)
            {
                // Scans only the interior, indices 10 to tailleGrille-11, and records one Point
                // per class 110 entity, so a cell holding two appears twice.
                if(!grille[x][y].isEmpty() )
                    for(int i = 0; i < grille[x][y].size(); i++)
                        try
                        {
                            Entite riv = (Entite) grille[x][y].get(i);
                            if(riv.isClassId(110))
                            {
                                coord_RIVIERES_NET.add(new Point(x,y));
                            }
                        }
                        catch(java.util.NoSuchElementException exc){}
            }
        
        //nettoie toutes ces données 
        for(int k = 0; k < coord_RIVIERES_NET.size(); k++)
        {
            Point ptNet = (Point) coord_RIVIERES_NET.get(k);
            int xPt = (int) ptNet.getX();
            int yPt = (int) ptNet.getY();
            
            if(!grille[xPt][yPt].isEmpty())
                for(int i = 0; i < grille[xPt][yPt].size(); i++)
                    try
                    {
                        Entite net = (Entite) grille[xPt][yPt].get(i);
                        // On those cells, obstacles, class 100 entities, creatures that are not
                        // aquatic and class 120 entities that are not lockable are removed; i
                        // steps back so the entity that slid into the slot is checked too.
                        if(net.isObstacleId() || net.isClassId(100) || 
                           (net.isCreatureId() && !net.getAquatique()) || (net.isClassId(120) && !net.getVerrouillable()) )
                        {
                            grille[xPt][yPt].remove(net);
                            System.out.println("REMOVE " + net);
                            //l'élément suivant a pris la place de celui retiré
                            i--;
                        }
                    }
                    catch(java.util.NoSuchElementException exc){}
        }
        
        //donne vie aux entités
        cat.geneCreature_CASES(true,grille,98,coord_RIVIERES_NET);
    }
    
}

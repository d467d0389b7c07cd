import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.NoSuchElementException;

//--------------------------------------------------------------------------------------

public class Monde implements Serializable {
	
	//-----------------------------------------------------------------------
	//les var d'un Monde
	
  transient String nivDest = "";
	transient boolean dejavu=false;
  	/**
  	 * Transient fields are not written when a Monde is serialized, and their initializers do not
  	 * run on deserialization. A read-back Monde has 0 here and null or false in the other
  	 * transient fields until they are set again.
  	 */
  	transient int tailleGrille = 100;
 	/**
 	 * The grid sizes are fixed from tailleGrille when the Monde is built. Every loop below walks 0
 	 * to tailleGrille-1 and expects each cell to hold a list, not null.
 	 */
 	ArrayList<Entite>[][] grille = new ArrayList[tailleGrille][tailleGrille]; 
 	int mapGrid[][] = new int[tailleGrille][tailleGrille];
  	transient int memoTerrainGrid[][] = new int[tailleGrille][tailleGrille];
  	transient int bloodGrid[][] = new int[tailleGrille][tailleGrille];
  	/**
  	 * The character is built with a reference back to this world.
  	 */
  	transient Personnage perso = new Personnage(this,"","",0,0,0,0,0,0,0,0,0,0,0,0,0);
  	transient PanneauJeu jeuPan;
  	transient Catalog cat;
	
	//toutes les methodes utiles
	
	public void teleportation(String[] coordTab){
		
		// coordTab holds eight entries: sign, X, sign, Y, sign, Z of the target terrain, then the
		// landing cell X and Y. A sign of "-" negates the value after it, and anything else keeps
		// it positive. For {"-","3","+","2","-","1","10","20"} the target is terrain x-3 y2 z-1,
		// cell (10,20).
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
		// sens is true when moving to a lower Z. It is only used when a new terrain with Z above 0
		// has to be generated.
		if(perso.indexTerrainZ>wZ)
			sens=true;
		
		//sauvegarder terrain actuel avant teleportation
		grille[perso.getCooX()][perso.getCooY()].remove(perso);
		// The four saves must run before indexTerrainX/Y/Z change below, because every file name
		// is built from the current terrain indices.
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
				fluxEcriture.flush();
				fluxEcriture.close();
				sortie.close();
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
				fluxEcriture.flush();
				fluxEcriture.close();
				sortie.close();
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
				fluxEcriture.flush();
				fluxEcriture.close();
				sortie.close();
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
				fluxEcriture.flush();
				fluxEcriture.close();
				sortie.close();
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
		perso.indexTerrainY=wY;
		perso.indexTerrainZ=wZ;
		
		//charger la liste des terrains deja vus
		FileInputStream entreeDv = null;
		ObjectInputStream fluxDv = null;
		ArrayList<String> dejaVus = new ArrayList<>();
		
		try{
			// One list per character name records every terrain already entered, stored as the
			// full ".sav" file name.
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
				fluxDv.close(); 
				entreeDv.close(); 
			} catch(java.io.IOException exFerm)
			{ 
				exFerm.printStackTrace(); 
			} 
		}
		//verification si existant dans archive
		dejavu = false;
		// The loop does not stop on a match, so nivDest ends as the last entry, not necessarily
		// the matching one.
		for(int i=0;i<dejaVus.size();i++){
			nivDest = dejaVus.get(i).toString();
			if(nivDest.compareTo(perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav")==0 )
				dejavu=true;
		}
		
		// A terrain seen before is restored from the character's own saves, blood and memory grids
		// included.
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
				ArrayList<Entite>[][] grid = (ArrayList<Entite>[][])fluxLecture.readObject();  
				grille = grid; 
				//nettoyage des restes (classe 150) dans la grille
				int x,y;
				for(x=0;x<tailleGrille;x++){
					for(y=0;y<tailleGrille;y++){
						 // Only the first class 150 entity in a cell is removed. The break also
						 // keeps the loop from reading the list after it has been shortened.
						 if(!grille[x][y].isEmpty()){
							 for(int i=0;i<grille[x][y].size();i++){
								 try{
									 Entite objet = grille[x][y].get(i);
									 if(objet.isClassId(150)){
										grille[x][y].remove(objet);
										break;
									 }
								 }catch(NoSuchElementException exc){}
							 }
						 }
					 }
				}
				// The character goes into the loaded grid at the landing cell set above.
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
				int grid[][] = (int[][])fluxLecture.readObject();  
				mapGrid = grid;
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
				int grid[][] = (int[][])fluxLecture.readObject();  
				bloodGrid = grid; 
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
				int grid[][] = (int[][])fluxLecture.readObject();  
				memoTerrainGrid = grid; 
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
				ArrayList<Entite>[][] grid = (ArrayList<Entite>[][])fluxLecture.readObject();  
				grille = grid; 
				//nettoyage des restes (classe 150) dans la grille
				int x,y;
				for(x=0;x<tailleGrille;x++){
					for(y=0;y<tailleGrille;y++){
						 if(!grille[x][y].isEmpty()){
							 for(int i=0;i<grille[x][y].size();i++){
								 try{
									 Entite objet = grille[x][y].get(i);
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
				if(perso.indexTerrainZ<=0){
					creationTerrainAleatoire(false,false);
				}
				else{
					creationTerrainAleatoire(true,sens);
				}
				// Nothing was opened, so the finally block must skip closing.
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
					
					
			// A fresh terrain gets a rebuilt map and zeroed blood and memory grids instead of
			// loading saved ones.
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
		String dos = "./TERRAINSstockMonde/";
		// This runs in both branches, after any stock file has been read.
		videur(dos);
			
		//recuperer les objets tombes par terre
		recuperationObjetsTombes();
		
		//mise a jour MapPanel, CatPanel et jPanneauResumeStat
		jeuPan.mapPanel.mapGrid=mapGrid;
		cat.creationImagesCat(Monde.this);
		jeuPan.mapPanel.mapGrid=mapGrid;
		jeuPan.mapPanel.repaint();
		miseAJourResumeStatsPanel();
		
		//on verifie si le perso est dans un mur ou dans le vide
		testSiPersoDansMurOuVide();
	}
	
  	/**
  	 * Not transient, so it is written along with the Monde.
  	 */
  	ArrayList coord_RIVIERES = new ArrayList<String>(); 

}

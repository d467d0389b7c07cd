import java.awt.Point;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.NoSuchElementException;

//==================================================================================== 
/** 
 * 
 *  Monde est une carte du jeu
 *
 *  */
//====================================================================================
public class Monde implements Serializable{

	
	/** ArrayList des entites tombees
	 */
	ArrayList entitesTombeesXYZ = new ArrayList<Entite>();
	
  /** boolean pour couper temporairement le monde, en cas de sauvegarde par exemple
   */
  transient boolean mondePause = false;

	/** String contenant le nom des objets sauves en binaire
	 */
	transient String n = "";
  /** String contenant le nom des objets sauves en binaire pour 'le jour ou la nuit'
	 */
	transient String nightStr = "";
  
  /** taille de la grille du monde
   */
  transient int tailleGrille = 100;
  
	/** Grille principale  du jeu 
	 */
	ArrayList grille[][] = new ArrayList[tailleGrille][tailleGrille];


  
	/** Grille de jeu 
	 */
	int mapGrid[][] = new int[tailleGrille][tailleGrille];

	
  


	/** Grille de jeu 
	 */
	transient int memoTerrainGrid[][] = new int[tailleGrille][tailleGrille];

	/** Grille de jeu 
	 */
	transient int bloodGrid[][] = new int[tailleGrille][tailleGrille];
  


	
	/** Personnage joue 
	 */
	transient Personnage perso = new Personnage(this,"","",0,0,0,0,0,0,0,0,0,0,0,0,0);



	/** booleen pour savoir le moment de la journee. 'Vrai' si nuit, 'faux' si jour.
	 */
	private transient boolean nuit = false;
	

	/** point d'insertion transmis aux generateurs de terrain
	 */
	private transient Point oldInsertPt = new Point(0,0);
  
  /** Catalog Objet 
   */   
  transient Catalog cat;    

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
		// Every cell starts out holding this one Vide object rather than a copy of its own.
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

			// The file name is built from the character name and the terrain's x, y and z. For a
			// character named "P" at x=2, y=-1, z=0, this gives
			// "./TERRAINSActuelsPerso/Pterrainx2y-1z0.sav".
			fileTerrain = new FileOutputStream("./TERRAINSActuelsPerso/"+perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav");

			fileOutTerrain = new ObjectOutputStream(fileTerrain);

			fileOutTerrain.writeObject(grille);	
					
			fileOutTerrain.close();			
			fileOutTerrain.flush();
		} catch (IOException i) {
			i.printStackTrace();
		} finally {
			try {
				fileOutTerrain.flush();
				fileOutTerrain.close();
				fileTerrain.close();

			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}			
			
			
			FileInputStream readTerrain = null;
			ObjectInputStream fileInt = null;
			
			
			try
			{
				// This is the same name as the file written above, so the read returns the grid
				// that was just generated.
				readTerrain = new FileInputStream("./TERRAINSActuelsPerso/"+perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav");

				fileInt = new ObjectInputStream(readTerrain);
		
				// The grid used from here on is the one read back from the file, not the one the
				// generators filled. Within one stream, serialization keeps shared references, so
				// cells that held the same Vide object still share one instance.
				ArrayList grid[][] = (ArrayList[][])fileInt.readObject();

				grille = grid;
				// **** RETRAIT DE LA PREMIERE ENTITE DE CLASSE 150 DE CHAQUE CASE
				for (int x=0;x<tailleGrille;x++)
					for (int y=0;y<tailleGrille;y++)
					{
						if ( !grille[x][y].isEmpty() ) 
						{
							// The break stops after the first entity with class id 150, so each
							// cell loses at most one, and the loop never continues over indices
							// shifted by the removal.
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
        
				// The character is added only after the class-150 pass, so that pass never removes
				// it, and the character is not part of the grid that was just written to disk.
				grille[perso.getCooX()][perso.getCooY()].add(perso);
            
			}
			catch (ClassNotFoundException f) {
				f.printStackTrace();
			} catch (IOException i) {
				i.printStackTrace();
			} finally {
				try {
					fileInt.close();
					readTerrain.close();

				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}

			zip("./TERRAINSActuelsPerso/",perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ);
      
      // This runs after the terrain file was written and read back, so removing obstacles here
      // changes only the grid in memory, not the saved terrain.
      System.out.println("*** DESTRUCTION DES OBSTACLES SOUS LE PERSO ***");
      // *** DESTRUCTION OBSTACLE SOUS PERSO
      for (int i=0; i<grille[perso.getCooX()][perso.getCooY()].size(); i++)
      {
      try
      {
        Entite objet = (Entite)grille[perso.getCooX()][perso.getCooY()].get(i);
        if (objet.isObstacleId())
        {
          grille[perso.getCooX()][perso.getCooY()].remove(objet);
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
    // An existing output file is overwritten, not appended to.
    FileInputStream fis  = new FileInputStream(in);
    FileOutputStream fos = new FileOutputStream(out);
    byte[] buf = new byte[1024];
    int i = 0;
    // read returns -1 at end of file, and the last chunk may be shorter than 1024 bytes, so only
    // the i bytes actually read are written.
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
		// mondePause stays true for the whole save and is set back to false at the end, whether or
		// not anything was written.
		System.out.println("PAUSE");

		// **** SAUVEGARDE SI UNE PARTIE EST EN COURS
		if ( perso.getNom().compareTo("")!=0 )
		{  
			FileOutputStream fileOut = null;
			ObjectOutputStream objOut = null;

			try {

				// This is the same file name that creationTerrainAleatoire writes, so saving
				// replaces the stored grid of the current x, y, z terrain.
				fileOut = new FileOutputStream("./TERRAINSActuelsPerso/"+perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav");

				objOut = new ObjectOutputStream(fileOut);
				
				objOut.writeObject(grille);				
				
				
			} catch (IOException i) {
				i.printStackTrace();
			} finally {
				try {
					objOut.flush();
					objOut.close();
					fileOut.close();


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
					objOut.flush();					
					objOut.close();
					fileOut.close();					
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
					objOut.flush();					
					objOut.close();
					fileOut.close();					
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
					objOut.flush();					
					objOut.close();
					fileOut.close();					
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
			
			// **** SAUVEGARDE DES ENTITES CHUTEES 
			 try {
        
				// Fallen entities are stored in one file per character, not per terrain
				// coordinates.
				fileOut = new FileOutputStream("./TERRAINSActuelsPerso/entitesTombeesXYZ"+perso.getNom()+".sav");
				objOut = new ObjectOutputStream(fileOut);
		 
				objOut.writeObject(entitesTombeesXYZ);
		   } catch (IOException i) {
			 i.printStackTrace();
			} finally {
			  try {
				objOut.flush();
				objOut.close();
				fileOut.close();
              
	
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
       
		  // Every file left in TERRAINSActuelsPerso is copied, not only those of the current
		  // terrain, so terrains written earlier are included in the save.
		  for (int i=0;i<list.length;i++) 
		  {
			try
			{
				copyFile(new File("./TERRAINSActuelsPerso/"+list[i].getName()),
				new File("./TERRAINSSavesPersos/"+list[i].getName()));	
			}
			catch(Exception xc) { xc.printStackTrace(); }

		  }
   
			// n records which x, y, z terrain was current when the game was saved, and it is
			// written to "<name>.dat".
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

			// The time of day is stored as the string "nuit" or "jour" in "<name>nuit.dat".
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
		
		mondePause=false;
		System.out.println("RESUME");
	}





}// end class Monde

import java.awt.Point;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.NoSuchElementException;

public class Monde implements Serializable
//la classe Monde permet de gerer le joueur et son passage de terrain en terrain.
{
	transient boolean mondePause=false;
	transient String nivDest="";
	transient boolean dejavu=false;
	transient int tailleGrille=100;
    /**
     * grille holds a list of entities for each cell. Every grid is tailleGrille by tailleGrille.
     */
    ArrayList[][] grille=new ArrayList[tailleGrille][tailleGrille];
    int[][] mapGrid=new int[tailleGrille][tailleGrille];
    transient int[][] memoTerrainGrid=new int[tailleGrille][tailleGrille];
    transient int[][] bloodGrid=new int[tailleGrille][tailleGrille];
    transient Personnage perso = new Personnage(this,"","",0,0,0,0,0,0,0,0,0,0,0,0,0);
    transient PanneauJeu jeuPan;
    private transient Point oldInsertPt=new Point(0,0);
    transient Catalog cat;

	/**
	 * Moves the player to the neighbouring terrain: 1 up, 2 right, 3 down, 4 left. For any other
	 * value the indices and coordinates stay unchanged, so the current terrain is saved and then
	 * reloaded.
	 */
	public void voyageHorizontal(int direction)
	{
		//methode lancée quand Personnage passe d'un TERRAIN à un autre.
		mondePause=true;
		System.out.println("PAUSE");
		
		FileOutputStream out=null;
		ObjectOutputStream flux = null;
		
		// Both calls run while the indices still name the old terrain and the player is still in
		// grille.
		stockageCoord_RIVIERES_ROUTES(direction);
		creaturesSuiventPersoDansVoyage(false,direction,false);
		
		// The player is removed before saving so that the stored grid does not contain him. He is
		// added back after the destination grid is loaded.
		grille[perso.getCooX()][perso.getCooY()].remove(perso);//perso n'est plus dans la grille de son ancien terrain.
		
		//Enregistrement de la grille des objets, de la carte des niveaux, des sols tachés de sang
		//et de la mémoire des terrains de l'ancien terrain.

		try
		{
			// The file name is built from the player's name and the terrain indices. For "Bob" at
			// x 3, y 5, z 0 it is "Bobterrainx3y5z0.sav". The other three grids use the same name
			// with a prefix.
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
		
		// The names are passed without ".sav". Zipping happens only after all four files are
		// written.
		zip("./TERRAINSActuelsPerso/",perso.getNom() + "terrain" +	"x" + perso.indexTerrainX + "y" + perso.indexTerrainY + "z" + perso.indexTerrainZ);
		zip("./TERRAINSActuelsPerso/","mapGrid" + perso.getNom() + "terrain" +	"x" + perso.indexTerrainX + "y" + perso.indexTerrainY + "z" + perso.indexTerrainZ);
		zip("./TERRAINSActuelsPerso/","bloodGrid" + perso.getNom() + "terrain" +"x" + perso.indexTerrainX + "y" + perso.indexTerrainY + "z" + perso.indexTerrainZ); 		
		zip("./TERRAINSActuelsPerso/","memoTerrainGrid" + perso.getNom() + "terrain" +"x" + perso.indexTerrainX + "y" + perso.indexTerrainY + "z" + perso.indexTerrainZ); 

		videur("./TERRAINSActuelsPerso/");
		
		// The exit cell is recorded before the coordinates are changed to the arrival cell.
		oldInsertPt=new Point(perso.getCooX(),perso.getCooY());
		
		// The player arrives 10 cells from the opposite edge. With tailleGrille 100, going up
		// lowers indexTerrainY by 1 and places the player at y 89; going right places them at x
		// 10.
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
		// If the list file cannot be read, dv stays empty, and the destination is treated as never
		// visited.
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
				fluxDv.close();
                outDv.close();
            }
            catch (IOException e)
            {e.printStackTrace();}
        }  
        
		// dejavu is a field, so it is cleared before each search.
		dejavu=false;
		
        // Entries are stored with the player's name prefix and the ".sav" suffix, so the
        // comparison must build the name the same way. nivDest keeps the last entry read, not the
        // match.
        for(int i=0;i<dv.size();i++)
        {nivDest=dv.get(i).toString();
			if(nivDest.compareTo("" +   perso.getNom() + "terrain" +	"x" + perso.indexTerrainX + "y" + perso.indexTerrainY + "z" + perso.indexTerrainZ + ".sav")==0)
			{dejavu=true;}//ie le personnage a déjà lu le terrain de destination.
        } 
		
		// The player's own saved copy takes priority over the world stock.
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
                ArrayList[][] g=(ArrayList[][])fluxTerrain.readObject();
                grille=g;
				Entite objet;
								
				// In each cell at most one entity with class id 150 is removed, because of the
				// break. The break also stops the loop from indexing past the shortened list.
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
                int[][] g=(int[][])fluxTerrain.readObject();
                mapGrid=g;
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
                int[][] g=(int[][])fluxTerrain.readObject();
                bloodGrid=g;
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
                int[][] g=(int[][])fluxTerrain.readObject();
                memoTerrainGrid=g;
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
			// Stock terrains carry no player name, so all players share the same source terrain.
			unzip("./TERRAINSstockMonde/","" + "terrain" +	"x" + perso.indexTerrainX + "y" + perso.indexTerrainY + "z" + perso.indexTerrainZ);
			
			FileInputStream outTerrain = null;
			ObjectInputStream fluxTerrain = null;
			boolean boolFlux=true;
			
			try
			{
				// recherche si le terrain existe déjà.. il possède un nom de ce format: terrainx12y14z13.sav
				outTerrain = new FileInputStream("./TERRAINSstockMonde/" + "terrain" + "x" + perso.indexTerrainX + "y" + perso.indexTerrainY + "z" + perso.indexTerrainZ + ".sav");
				fluxTerrain = new ObjectInputStream(outTerrain);		  								
				ArrayList[][] g=(ArrayList[][])fluxTerrain.readObject();
				grille=g;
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
			
			// The name is only recorded here, on a first visit. Later visits then load the
			// per-player copies, which are written when the player leaves that terrain.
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
		videur("./TERRAINSstockMonde/");
		//retire les obstacles de la case d'arrivée du perso.
		for(int i=0; i<grille[perso.getCooX()][perso.getCooY()].size();i++){
				try{
					Entite objet=(Entite)grille[perso.getCooX()][perso.getCooY()].get(i);				
					if(objet.isObstacleId()){grille[perso.getCooX()][perso.getCooY()].remove(objet);}				
				}catch(NoSuchElementException exc){}
		}
		
		recuperationObjetsTombes();		
		// The panel holds its own reference to the level map. It must point to the array loaded or
		// created above.
		jeuPan.mapPanel.mapGrid=mapGrid;
		
		cat.creationImagesCat(this);
		miseAJourResumeStatsPanel();
		undeads();
		jeuPan.mapPanel.mapGrid=mapGrid;
		jeuPan.mapPanel.repaint();
		// The pause set at the start is lifted only once the whole move has finished.
		mondePause=false;
    System.out.println("RESUME");
	}
}

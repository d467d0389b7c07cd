import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.NoSuchElementException;

/**
 * Holds the current level as four 100x100 grids. Only grille and mapGrid are serialized with a
 * Monde, and a deserialized Monde gets 0 or null in every transient field because field
 * initializers do not run for it. Each level is saved as four files keyed by the player name and
 * the X/Y/Z indexes. For name A at X=2, Y=5, Z=1 the grid file is Aterrainx2y5z1.sav, and the
 * other three add the prefix mapGrid, bloodGrid or memoTerrainGrid.
 */
public class Monde implements Serializable
{
    transient boolean mondePause = false;

    transient String nivDest ="";
    transient boolean dejavu = false;

    /**
     * This must stay declared above the arrays, since their initializers read it in textual order.
     */
    transient int tailleGrille = 100;

    ArrayList[][] grille = new ArrayList[tailleGrille][tailleGrille];

    int[][] mapGrid = new int[tailleGrille][tailleGrille];

    transient int[][] memoTerrainGrid = new int[tailleGrille][tailleGrille];

    transient int[][] bloodGrid = new int[tailleGrille][tailleGrille];

    transient Personnage perso = new Personnage(this,"","",0,0,0,0,0,0,0,0,0,0,0,0,0);

    transient PanneauJeu jeuPan;

    transient Catalog cat;


    /**
     * Moves the player one level along Z. When sens is true Z goes down by one (3 becomes 2), and
     * when it is false Z goes up by one. The four grids of the level being left are saved and
     * zipped, then the target level is loaded from the player's saves, from the stock, or
     * generated.
     */
    public void voyageVertical(boolean sens)
    {
		// Cleared at the end only if nothing throws before then.
		mondePause = true;
		System.out.println("PAUSE");
		boolean random = false;
		// Called while the player is still on the grid and before the level is saved.
		creaturesSuiventPersoDansVoyage(true, 0, sens);

		// The saved grid must not contain the player, who is re-added on the level being entered.
		this.grille[this.perso.getCooX()] [this.perso.getCooY()].remove(this.perso);

		FileOutputStream out = null;
		ObjectOutputStream flux = null;
		
		try //Sauvegarde du terrain actuelle
		{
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

		// All four .sav files have to be written before they are zipped.
		this.zip("./TERRAINSActuelsPerso/", this.perso.getNom()+"terrain"+"x"+this.perso.indexTerrainX+"y"+this.perso.indexTerrainY+"z"+this.perso.indexTerrainZ);
		this.zip("./TERRAINSActuelsPerso/", "mapGrid"+this.perso.getNom()+"terrain"+"x"+this.perso.indexTerrainX+"y"+this.perso.indexTerrainY+"z"+this.perso.indexTerrainZ);
		this.zip("./TERRAINSActuelsPerso/", "bloodGrid"+this.perso.getNom()+"terrain"+"x"+this.perso.indexTerrainX+"y"+this.perso.indexTerrainY+"z"+this.perso.indexTerrainZ);
		this.zip("./TERRAINSActuelsPerso/", "memoTerrainGrid"+this.perso.getNom()+"terrain"+"x"+this.perso.indexTerrainX+"y"+this.perso.indexTerrainY+"z"+this.perso.indexTerrainZ);
		this.videur("./TERRAINSActuelsPerso/");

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
		    // If this list cannot be read, dv stays empty and the target level counts as never
		    // visited.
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
				dejaVuFlux.close();
				dejaVuOut.close();
			}
			catch(IOException e)
			{
				e.printStackTrace();
			}
		}

		this.dejavu = false;

		// Every entry is scanned. nivDest ends up holding the last entry, not the matching one.
		for(int i = 0; i < dv.size(); i++)
		{
			this.nivDest = dv.get(i).toString();

			// Entries must use exactly the name pattern appended after a first visit, including
			// the .sav suffix.
			if(this.nivDest.compareTo(this.perso.getNom()+"terrain"+"x"+this.perso.indexTerrainX+"y"+this.perso.indexTerrainY+"z"+this.perso.indexTerrainZ+".sav")==0) //On a deja vu ce lieu
			{
			    this.dejavu = true;
			}
		}

		if(this.dejavu) //On recupere la map visités et on charge la grille qui contient le monde
		{
			// The archives are unpacked first because the reads below open the plain .sav files.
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
				ArrayList[][] grid =(ArrayList[][])flux2.readObject();

				this.grille = grid;

				// The loaded grid must be at least tailleGrille on each side. At most one class
				// 150 object is removed per cell, and the break also stops indexing into the list
				// just shrunk.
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
								catch(NoSuchElementException exc){}
							}
						}
					}
				}
				// The player keeps the X/Y cell of the level just left.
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
				int[][] grid =(int[][])flux2.readObject();

				this.mapGrid = grid;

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
				int[][] grid =(int[][])flux2.readObject();

				this.bloodGrid = grid;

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
				int[][] grid =(int[][])flux2.readObject();

				this.memoTerrainGrid = grid;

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
			// Stock files carry no player name, so every player reads the same stock. Once
			// visited, a level is saved under the player's own prefix.
			this.unzip("./TERRAINSstockMonde/", "terrainx"+this.perso.indexTerrainX+"y"+this.perso.indexTerrainY+"z"+this.perso.indexTerrainZ);
			
			FileInputStream out2 = null;
			ObjectInputStream flux2 = null;
			

			// When the file is missing no stream was opened, so the finally block skips closing.
			boolean boolFlux = true;
			try
			{
			    out2 = new FileInputStream ("./TERRAINSstockMonde/terrainx"+this.perso.indexTerrainX+"y"+this.perso.indexTerrainY+"z"+this.perso.indexTerrainZ+".sav");
			    flux2 = new ObjectInputStream( out2 );
			    ArrayList[][] grid =(ArrayList[][])flux2.readObject();

			    this.grille = grid;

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
			    // A generated level skips the stair correction below, because random is set to
			    // true.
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
			
			this.initialisationMapGrid();

			// bloodGrid and memoTerrainGrid still hold the previous level's values at this point,
			// so they are cleared in place for a new level.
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

		// Only levels read from a file get stairs added under the player.
		if(!random)
			this.correctionIllogismesVerticaux(sens);

		// Runs after the stock archive was unpacked above.
		this.videur("./TERRAINSstockMonde/");

		this.recuperationObjetsTombes();

		// The panel gets the same array reference, not a copy.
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
				Entite objet = (Entite)this.grille[this.perso.getCooX()][this.perso.getCooY()].get(i);
				if(objet.isObstacleId())
					this.grille[this.perso.getCooX()][this.perso.getCooY()].remove(objet);
			}
			catch(NoSuchElementException e){}
		}

		//Si on a pas d'escalier sur la case du personnage
		boolean presenceEscalier = false;

		// Any entity with class id 30 counts as stairs, so one already present prevents adding
		// another.
		for(int i = 0; i < this.grille[this.perso.getCooX()][this.perso.getCooY()].size(); i++)
		{
			try
			{
				Entite objet = (Entite)this.grille[this.perso.getCooX()][this.perso.getCooY()].get(i);
				if(objet.isClassId(30))
					presenceEscalier = true;
			}
			catch(NoSuchElementException e){}
		}

		// When the move was made with sens false, an up stair is placed under the player unless
		// the player is flying.
		if(!presenceEscalier && !sens && !this.perso.seDeplaceEnVolant)
		{
			this.grille[this.perso.getCooX()][this.perso.getCooY()].add(new Escalier(false,"standardstairUP","Un escalier vers le haut", "Up Stair", "Escalier",true,"./images/escaliers/escalierup.gif"));
		}

		// When the move was made with sens true, a down stair is placed unless the cell holds a
		// model named "trou" or the player is flying.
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
}

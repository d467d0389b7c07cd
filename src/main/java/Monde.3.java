import java.awt.Point;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.NoSuchElementException;

/**
 * Only grille is serialized. After deserialization the transient fields hold null, 0 or false,
 * because field initializers do not run then.
 */
public class Monde implements Serializable
{
	transient ArrayList livingDeads = new ArrayList();


	transient Bresenham bresen = new Bresenham();
	transient String strModele = "";


	transient boolean losOn = true;

	private transient int dommageEquip=0;


	transient int tailleGrille = 100;
	 /**
	  * Must stay declared after tailleGrille, since field initializers run in textual order. Each
	  * cell starts null; every method here calls isEmpty() or size() on a cell, so all cells must
	  * hold a list before use.
	  */
	 ArrayList[][] grille = new ArrayList[tailleGrille][tailleGrille];


	/**
	 * Gets this Monde while it is still being built; jeuPan is still null at this point.
	 */
	transient Personnage perso = new Personnage(this, "","",0,0,0,0,0,0,0,0,0,0,0,0,0);

	private transient boolean nuit = false;
	private transient int precedentTourNuit = 0;

	private transient int tour = 0;


	transient PanneauJeu jeuPan;



	@SuppressWarnings("unchecked")
	public void undeads()
	{
		if (!livingDeads.isEmpty())
		{
			for (int i = 0; i < livingDeads.size(); i++)
			{
				try {
					Entite objet = (Entite)livingDeads.get(i);
				 // The revival happens only on the turn stored in precedentTourNuit, so the dead
				 // rise once per night, not every night turn.
				 if (nuit && precedentTourNuit == tour)
					{
							objet.setMort(this,false,0,0);
							objet.setCurrentHitPts(objet.getMaxHitPts());
							objet.aCrie = false;

					}

				 // Runs on every daytime call while the player is at depth index 0 or below,
				 // putting the revived back down with 0 hit points.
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

		if (nuit && precedentTourNuit == tour)
		{
		message("Le retour des morts vivants...",  false);
		message("Return of the living dead...",  true);
		}

	}

	@SuppressWarnings("unchecked")



public void testSiPersoDansMurOuVide()
	{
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

				 // Passe-muraille lets the player survive inside any wall. If several walls match,
				 // the last one found names the death.
				 if (objet.isObstacleId() && !objet.getAmovible() && !objet.getOuvert() && !objet.getCasse() && !perso.getPasseMuraille())
 				{
 					dieMur = true;
 					nomMurAmalgameStr = objet.getNom();
 					nomMurAmalgameStrE = objet.getNomE();

 				}

 				// Class id 11 kills the player unless flying; this test is independent of the wall
 				// test, so both deaths can fire in one call.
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
 		// Turned off only on a wall death, not on a fall.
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
		ArrayList listeTrouvesStr = new ArrayList();

 		if (!grille[x][y].isEmpty()) // Teste si vide
 		{
 			for (int i = 0; i < grille[x][y].size(); i++)
 			{

 				try {

 				Entite objet = (Entite)grille[x][y].get(i);


 				// Entities with class id 11, 10, 12 or 150 are left out. An empty cell gives an
 				// empty list, never null.
 				if (!(objet.isClassId(11)) && !(objet.isClassId(10)) && !(objet.isClassId(12)) && !(objet.isClassId(150)))
 				{


 					listeTrouvesStr.add(objet);
 				}

 				}

 				catch (NoSuchElementException exc)
 				{

 				}
 			}
 		}

	return listeTrouvesStr;

	}


	@SuppressWarnings("unchecked")
	public ArrayList chercheEntites (int superClasse, int classe,  String model)
	{
		ArrayList listeTrouvesStr = new ArrayList();


		// Scans every cell, tailleGrille squared cells in all.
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

 					// Filters are exclusive: a non-zero superClasse wins, then a non-zero classe,
 					// then model. With 0, 0 and null the result is empty.
 					if (superClasse != 0)
					{

    					if (objet.isSuperClasseId(superClasse))
 						{

 							listeTrouvesStr.add(objet);
 						}

 					}

 					else if (classe != 0)
					{

    					if (objet.isClassId(classe))
 						{

 							listeTrouvesStr.add(objet);
 						}

 					}

 					else
 					if (model != null)
 					{
 						// Overwrites the shared strModele field with each compared model.
 						strModele = objet.getModele();

 						if ((strModele.compareTo(model) == 0))
 						{

 							listeTrouvesStr.add(objet);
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

	return listeTrouvesStr;

	}


	@SuppressWarnings("unchecked")
	public boolean chercheEntiteBool (int superClasse, int classe,  String model, int x, int y)
	{

		if (!grille[x][y].isEmpty()) // Teste si vide
 		{
   			for (int i = 0; i < grille[x][y].size(); i++)
 			{

 				try {

   				Entite objet = (Entite)grille[x][y].get(i);

 					// Same filter priority as chercheEntites, but on one cell, and it returns at
 					// the first match.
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



		// lang true selects English, matching the message calls where true marks the English line.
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

    int dx = Math.abs(vx - px);
    int dy = Math.abs(vy - py);

    // le volume baisse avec la plus grande des distances en x ou y
 		 if (dx > dy)
 		 vol = dx *-1;
 		 else
 		 vol = dy *-1;


 		 // Integer halving of a negative distance rounds towards zero. Example: dx 9, dy 4 gives
 		 // -9, then -4.5 rounds to -4; the -20 clamp only applies beyond a distance of 40.
 		 vol = Math.round(vol/2);

 		 if (vol < -20) // normalisation au niveau le plus faible
 		 vol = -20; // seuil volume minimum


 	      	vol =  vol - etouffeSon(vx,vy); //  atenue avec les facteurs attenuants


 				  // Only muffling can push the volume to -30 or below. Example: a sound clamped at
 				  // -20 behind 4 obstacles drops to -32 and is not played.
 				  if(jeuPan.leJeu.sonsBol && vol > -30) // seuil volume minimum pour declenchement sons
 					{
 						 new ThreadSon(son,vol).start();
 				  }
		}



	public int etouffeSon(int cx, int cy)
    {

    int ob =0;

 	 // algorithme de Bresenham
 	Point[] tab = bresen.bresenham_line(new Point(perso.getCooX(),perso.getCooY()), new Point(cx, cy));

    // Every point of the line is checked, including the player's and the source's own cells.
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


    // Each obstacle takes 3 off the volume.
    return ob*3;
    }

	public void combatMelee(Entite attaquant, Entite defenseur, int xdef, int ydef)
	{
	  	 String hitTxt=" touche ";
		 String hitTxtE=" hits ";

		if (defenseur.isCreatureId() || defenseur.isClassId(150))
		{
		 	int jetAtk = Resolution.roll();
		 	int jetDef = Resolution.roll();
		 	int atk = attaquant.getAtkModifiee()*jetAtk;
		 	int def = defenseur.getDefModifiee()*jetDef;
		 	int hitActuelsDef = defenseur.getCurrentHitPts();
		 	int degats = atk - def;


		 	// An invisible attacker's damage ignores the defence roll entirely.
		 	if (attaquant.getInvisible())
		 	degats = atk;

		 	// A stealthy attacker the defender fails to notice, or an invisible one, ignores
		 	// defence and doubles raw attack. The backstab wording is used only if the player sees
		 	// the attacker.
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

		 	// Integer division runs before Math.round, so an odd difference loses its half.
		 	// Example: resistances 3 and 8 give -5, -5/2 = -2, and the weapon loses 2 structure.
		 	dommageEquip = attaquant.getArmeEquipe().getResistanceMat() - defenseur.getArmureEquipe().getResistanceMat();
			// si moins grand que 0 (arme plus faible que armure)
		  // l'arme de l'attaquant perd la moitie de la difference en structure
		   	if (dommageEquip < 0 && attaquant.getArmeEquipe().getStructureMat() > 0)
		   	{

		   	 	    // Wear is applied before damage is dealt, so a weapon or armour that breaks
		   	 	    // here is unequipped before this same blow lands.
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



		   	if (attaquant.getArmeEquipe().getCasse() && attaquant.getUneArmeEnMain())
		   	{
		   		if (perso.entitesVuesAR.contains(attaquant))
		   	    {
		   	    message(attaquant.getArmeEquipe().getNomE() + " of " + attaquant.getNomE() + " is broken", true);
		   	    message(attaquant.getArmeEquipe().getNom() + " de " + attaquant.getNom() + " se brise", false);
		   		}
		      	attaquant.unequipArme(attaquant.getArmeEquipe(), true, this);
		   	}

		   	// Broken armour is removed only if some armour is actually worn.
		   	if (defenseur.getArmureEquipe().getCasse() && defenseur.getUneArmurePortee())
		   	{
		   		if (perso.entitesVuesAR.contains(defenseur))
		   	    {
		   	    message(defenseur.getArmureEquipe().getNomE() + " of " + defenseur.getNomE() + " is broken", true);
		   	    message(defenseur.getArmureEquipe().getNom() + " de " + defenseur.getNom() + " est détruite", false);
		   		}
		      	defenseur.unequipArmure(defenseur.getArmureEquipe(), true, this);
		   	}


	 		// A defender already at 0 or less takes no further damage, and the blow counts as a
	 		// miss.
	 		if ((degats) > 0 && defenseur.getCurrentHitPts() > 0)
	 	    {

	 			defenseur.setCurrentHitPts(hitActuelsDef - degats);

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

				if (defenseur.getbonusDefArmure() > 0)
				{
					sonDistant(-5,defenseur.getCooX(),defenseur.getCooY() ,"./sons/hit_block.wav");
				}
				else
				{
					sonDistant(0,attaquant.getCooX(),attaquant.getCooY() ,"./sons/swing.wav");
				}
			}

		 	// The player never gets an enemy list entry here; other creatures turn hostile towards
		 	// their attacker once.
		 	if (defenseur.isCreatureId() && !defenseur.getEnnemiAL_ENTITE().contains(attaquant) && defenseur != perso)
		 	defenseur.devientEnnemiDe(attaquant, this);

		 	// si meurt
		 	if (defenseur.getCurrentHitPts() < 1)
		 	{
		 		defenseur.setMort(this, true, xdef, ydef);
		 		defenseur.duSangSurLesMurs(this);
		 	    sonDistant(0,defenseur.getCooX(),defenseur.getCooY() ,"./sons/kill1.wav");


		 		if (defenseur.isCreatureId() && (perso.entitesVuesAR.contains(attaquant) || perso.entitesVuesAR.contains(defenseur)))
		 		{
		 			message(defenseur.getNom() + " EST MORT",  false);
		 			message(defenseur.getNomE() + " IS DEAD",  true);
		 		}

		 		if (defenseur.isCreatureId() && (attaquant.isClassId(150)))
		 		{
		 			message("Vous gagnez " + ((defenseur.getNiveau())*250) + " points d experience",  false);
		 			message("You earn " + ((defenseur.getNiveau())*250) + " experience points",  true);


		 			// Experience is 250 per defender level, given only when the attacker has class
		 			// id 150. Example: level 3 gives 750.
		 			perso.setXp(perso.getXp() + ((defenseur.getNiveau())*250));

		 			perso.testExperience();
		 		}
		 	}

		}


	// Runs on every call, even when the defender is not a valid target, so any attack ends stealth
	// and invisibility on both sides.
	attaquant.setStealthmode(false);
	defenseur.setStealthmode(false);

	attaquant.setDureeEffetInvisibility(0);
	defenseur.setDureeEffetInvisibility(0);

 }

	public void kickerCible(Entite casseur, Entite cible, int cx, int cy)
	{

	// la cible est remplacee par sa copie en Wall
	if (cible.isClassId(101))
	 {
			grille[cx][cy].remove(cible);

			Wall c = cible.cloneWall();


			c.setCooX(cx);
			c.setCooY(cy);


			grille[cx][cy].add(c);// objet ajoute en pos xy

			cible = c;
	 }

		if (cible.getStructureMat() > 0 && !cible.isCreatureId() && !cible.isClassId(10) && !cible.isClassId(150))
		{
			int jet = Resolution.roll();
			// Example: force 12, roll 5, resistance 4 gives 60 - 50 - 4 = 6 structure damage.
			// Force times roll must beat 50 plus resistance to do anything.
			int degats = ((casseur.getForce()) * jet) - 50 - cible.getResistanceMat();


			if (degats > 0)
			{
				cible.setStructureMat(cible.getStructureMat() - degats);

	 			if (cible.isClassId(90))
		 		{
		 			cible.effetPiege(casseur, this, cible.getCooX(), cible.getCooY());
		 		}
			}
		 	else
		 	{
		 		message("Aie !...",  false);
		 		message("Ouch !...",  true);
		 		// The recoil always hurts the player, by 1 to 5 points, not the kicker, and only
		 		// when the player's armour bonus times 10 is below the target's resistance.
		 		if (perso.getbonusDefArmure()*10 < cible.getResistanceMat())
		 		perso.setCurrentHitPts(perso.getCurrentHitPts()-(int)((Math.random()*5)+1));
		 	}


	 		// Class id 81 is never marked broken, even at zero structure.
	 		if (cible.getStructureMat() <= 0 && !cible.isClassId(81))
	 		{
	 		    cible.setCasse(this, true);

	 		    message("Vous avez cassé : " + cible.getNom(),  false);
		 		message("You've broke : " + cible.getNomE(),  true);
	 		}

	 	}

	 	if (cible.getCurrentHitPts() > 0 && cible.isCreatureId())
	 	{
	 		 int jetAtk = Resolution.roll();
	 	 	int jetDef = Resolution.roll();
	 	 	// Kicking a creature uses force minus 4 in place of the modified attack.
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


	 			// Unlike melee, the death message is shown whether or not the player sees it.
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


	 		// Plays for every kick, hit or miss, on top of any hit or miss sound above.
	 		sonDistant(0,casseur.getCooX(),casseur.getCooY() ,"./sons/kick.wav");

	}

}

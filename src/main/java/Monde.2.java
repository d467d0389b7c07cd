import java.awt.Point;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.NoSuchElementException;

/*
 * Holds the per-turn world update, the creature turn, and the refresh of the
 * list of entities the player can see.
 */
public class Monde implements Serializable{

	transient ArrayList minesList = new ArrayList();
	transient ArrayList trousList = new ArrayList();
	transient ArrayList livingDeads = new ArrayList();
	ArrayList entitesTombeesXYZ = new ArrayList();
	transient Bresenham bresen = new Bresenham();

	transient boolean memInfoBol = false;
	transient Surface solDefaut = new Surface(true, "./images/surfaces/floor33.gif", 1, false);
	transient boolean pluie = true;
	transient int precedentTourPluie = 0;
	transient int precedentTourSang = 0;
	transient boolean messageErrorMem = false;
	/**
	 * This must be declared before the grid arrays. Field initializers run in textual order, so
	 * the arrays would otherwise be sized 0.
	 */
	transient int tailleGrille = 100;
	ArrayList[][] grille = new ArrayList[tailleGrille][tailleGrille];
	transient int[][] eclairageGrid = new int[tailleGrille][tailleGrille];
	transient int[][] exploGrid = new int[tailleGrille][tailleGrille];
	int[][] mapGrid = new int[tailleGrille][tailleGrille];
	transient int[][] eauGrid = new int[tailleGrille][tailleGrille];
	transient boolean testGRIDSBol = false;
	transient int[][] testObjetsVusParCreatureGrid = new int[tailleGrille][tailleGrille];
	transient int[][] testRadarCreatureGrid = new int[tailleGrille][tailleGrille];
	transient int[][] testEnnemisVusParCreatureGrid = new int[tailleGrille][tailleGrille];
	transient int[][] testGrid = new int[tailleGrille][tailleGrille];
	transient int[][] bloodGrid = new int[tailleGrille][tailleGrille];
	transient Personnage perso = new Personnage(this, "", "", 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
	private transient boolean nuit = false;
	private transient int precedentTourNuit = 0;
	private transient int tour = 0;
	transient PanneauJeu jeuPan;

	boolean tourVisuelExplosion = false;
	boolean halluTourSon = false;
	boolean pluieTourSon = false;
	
	boolean afficherSeparateurRound = false;
	ArrayList creaturesActivesAR = new ArrayList();
	

	/**
	 * Advances the world by one turn: grid bookkeeping, creatures, traps, equipment, day, rain,
	 * blood and player upkeep, in that order.
	 */
	public void tourMonde(){
		
		// These per-turn lists are rebuilt from the grid scan below, so they must be emptied
		// first.
		livingDeads.clear();
		livingDeads.trimToSize();
		
		minesList.clear();
		trousList.clear();
		
		minesList.trimToSize();
		trousList.trimToSize();
		
		creaturesActivesAR.clear();
		creaturesActivesAR.trimToSize();
		
		
		perso.setPreviousHits(0);
		
		// Ambient sound is stopped when sound is turned off, or when the hallucination or rain
		// state differs from the previous turn's.
		if(jeuPan.leJeu.sonsBol==false && (jeuPan.leJeu.getThreadSonAmbiance().player!=null))
		{
			jeuPan.leJeu.getThreadSonAmbiance().player.stopper();
		}
		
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
		
		// These flags record this turn's state so the next turn can detect a change.
		if(perso.getHallu()){halluTourSon = true;} else {halluTourSon = false;}
		if(pluie){pluieTourSon = true;} else {pluieTourSon = false;}


		// The map panel receives a reference to this array, not a copy.
		jeuPan.mapPanel.mapGrid = mapGrid;

		//____________________________DEBUT GROSSE BOUCLE SUR GRILLE____________
		for (int x=0 ; x<tailleGrille ; x++){
			for (int y=0 ; y<tailleGrille ; y++){
				
				 // Every cell filled here shares the single solDefaut instance.
				 if(grille[x][y].isEmpty()==true){
					System.out.println("VIDE en "+x+" "+y);
					
					//peut arriver dans certaines situations
					grille[x][y].add(solDefaut);
				}
				
				// The explosion overlay survives exactly one extra turn. The flag is cleared right
				// after this loop, so the next turn wipes the overlay.
				if(tourVisuelExplosion==false){exploGrid[x][y] = 0;}
				
				if(testGRIDSBol){
				testObjetsVusParCreatureGrid[x][y] = 0;
				testEnnemisVusParCreatureGrid[x][y] = 0;
				testRadarCreatureGrid[x][y] = 0;
				testGrid[x][y] = 0;
				}
				
				eauGrid[x][y] = 0;
				
			}
		}
		
		tourVisuelExplosion = false;
		
		boolean presenceEau=false;
		boolean presencePassage=false;
		//_____________________CONTROLE INDIVIDUEL DE CHAQUE OBJET_________________________
		for (int x=0 ; x<tailleGrille ; x++){
			for (int y=0 ; y<tailleGrille ; y++){
				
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
				
				if(objet.isClassId(130)){presencePassage = true;}
				
				// A coordinate of 0 is treated as unset and is replaced by the cell's index.
				if(objet.getCooX()==0){objet.setCooX(x);}
				if(objet.getCooY()==0){objet.setCooY(y);}
				
				if(objet.isCreatureId() && objet.getABouge()){ objet.setABouge(false); }
				// Line 148 has just cleared the moved flag, so every creature that is not dead is
				// listed as active.
				if(objet.isCreatureId() && objet.getABouge()==false && objet.getMort()==false){creaturesActivesAR.add(objet);}
				
		         }catch(NoSuchElementException exc){}
					
				 }
				
				}
				
				// A cell is flooded when it holds water (110) and no passage (130). eauGrid is
				// rebuilt from zero every turn.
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
			
	for(int x=0 ; x<tailleGrille ; x++){
		for (int y=0 ; y<tailleGrille ; y++){
				 
			 if(grille[x][y].isEmpty()==false){
				
	         for(int i=0;i<grille[x][y].size();i++){
	        	 
	        	 try{
	        		Entite objet = (Entite)grille[x][y].get(i); 
	   		
	   		        // Only ordinary objects take the flooded state. Creatures and classes 150, 10,
	   		        // 11 and 12 are skipped. Objects in a flooded cell are also put out.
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
		
		
		for(int i=0 ; i<minesList.size(); i++){
			try{
			Entite objet = (Entite)minesList.get(i);
			
			Point pesantPt = new Point(objet.getCooX(),objet.getCooY());
				ArrayList listPesants = chercheEntiteALLXY((int) pesantPt.getX(),(int) pesantPt.getY());
				int pds=0;
				Entite objet2 = new Entite();
				for(int y=0; y<listPesants.size(); y++){
				try{
					objet2 = (Entite) listPesants.get(y);
					pds += objet2.getPoids();
					// The weights in the cell are summed in order, and the mine fires on the
					// entity that brings the running total to its own weight plus 5. For example,
					// a mine of weight 2 with entities of weight 3 then 4 reaches 7 only at the
					// second entity. Every later entity fires it again while it stays active.
					if(pds >= objet.getPoids()+5 && objet.getActifPiege()){objet.effetPiege(objet2,this, (int) pesantPt.getX(), (int) pesantPt.getY());}
						
				}catch(NoSuchElementException exc){}
				}		
			}catch(NoSuchElementException exc){}
		}
			
			
			
		for(int i=0 ; i<trousList.size(); i++){
			try{
			Entite objet = (Entite)trousList.get(i);
				Point pesantPt = new Point(objet.getCooX(),objet.getCooY());
				ArrayList listPesants = chercheEntiteALLXY((int) pesantPt.getX(),(int) pesantPt.getY());
				Entite objet2 = new Entite();
				for(int y=0; y<listPesants.size(); y++){
				try{
					objet2 = (Entite) listPesants.get(y);
					// Only loose, non-creature, non-water entities fall. They are taken off the
					// cell and queued with the player's current terrain indices, one level deeper
					// in Z.
					if(objet2.getModele().compareTo("trou")!=0 && objet2.isCreatureId()==false && (objet2.isObstacleId()==false || objet2.getAmovible()) && objet2.getClassId()!=110){
						grille[objet.getCooX()][objet.getCooY()].remove(objet2);
						objet2.setCooX(objet.getCooX());
						objet2.setCooY(objet.getCooY());
						entitesTombeesXYZ.add(new CoordXYZ(objet2, perso.indexTerrainX, perso.indexTerrainY, perso.indexTerrainZ+1));
						if(perso.entitesVuesAR.contains(objet2)){
							message(objet2.getNomE()+" falls in "+objet.getNomE(),true);
							message(objet2.getNom()+" tombe dans "+objet.getNom(),false);
						}
					}
					// Water over a hole is not queued. Instead it plays a sound at its position
					// and calls chasseD_Eau on that cell.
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
		
		int ec= perso.getVueInitiale();
		
		if(perso.equipementVect.isEmpty()==false){
		Enumeration e = perso.equipementVect.elements();
		while (e.hasMoreElements()){
		try{
			Entite objet = (Entite)e.nextElement();
			
	        perso.setEncombrement(perso.getEncombrement()+objet.getPoids());
	        
	        
	        if(objet.isClassId(72)){
	        	if(objet.getAlume()){
	    	        	// The oil is checked before it is decremented. A lamp with 1 oil burns
	    	        	// this turn, drops to 0, and goes out on the next turn.
	    	        	if(objet.getHuile() <= 0){
	    	        		objet.setAlume(false);
	    	        		
	    	        		
	    	        	}
	    	        
	    	        	if(objet.getHuile() > 0){ objet.setHuile(objet.getHuile()-1); }
	    	        
	        	}
	    	}

	        // Vision becomes the greater of the base value and the brightest lit item carried.
	        if(objet.getAlume() && objet.getEclairage() >= ec){ec = objet.getEclairage();}
	        
	        if(objet.getStructureMat()<=0){objet.setCasse(this, true);}
	        
		}catch(NoSuchElementException exc){}
			
		}
		}
		
		
	   perso.setVue(ec);
	   
	   double pourcentEncPJ = ((double)perso.getEncombrement()/perso.getEncCapacity())*100;
	   
	   int malusEncPJ = 0;
	   // The thresholds overwrite one another, so 85% load gives -2. A capacity of 0 makes the
	   // division Infinity, which gives -3, or NaN with no load, which gives 0.
	   if(pourcentEncPJ>=75){malusEncPJ = -1;}
	   if(pourcentEncPJ>=80){malusEncPJ = -2;}
	   if(pourcentEncPJ>=95){malusEncPJ = -3;}
       perso.setEncombrement_Mod(malusEncPJ);
	   
	   if(ec > perso.getVueInitiale()){perso.setEstEclaireParCeQuilPorte(true);}else{perso.setEstEclaireParCeQuilPorte(false);}

	   // Any value other than 2 counts as being lit by a nearby object.
	   if(eclairageGrid[perso.getCooX()][perso.getCooY()] != 2){perso.setEstEclaireParObjetProche(true);}else{perso.setEstEclaireParObjetProche(false);}
       
	   if(perso.getNagePeniblement()){perso.setFaim(perso.getFaim()+3);}else{perso.setFaim(perso.getFaim()+1);}
	   // Hunger is capped at 1000. Each turn spent at the cap costs 1 hit point.
	   if(perso.getFaim() >= 1000){perso.setFaim(1000);perso.setCurrentHitPts(perso.getCurrentHitPts()-1);message("Vous mourrez de faim !",false);message("You're starving !",true);}
	   
	   //**************DEBUT JOUR
   if(tour==precedentTourNuit+300 && nuit){
       nuit = false;
       precedentTourNuit = tour;
       
       message("Le jour se leve",false);
       message("A new day",true);
       if(jeuPan.leJeu.sonsBol){new ThreadSon("./sons/coq.wav" , 0.0f).start();}
       

       // Light sources are switched off at daybreak only on levels with indexTerrainZ at or below
       // 0.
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
		nuit = true;
		precedentTourNuit = tour;

		message("La nuit tombe",false);
        message("Nightfall",true);
        
        if(perso.getVue() == 0){
  			message("Vous \u00eates dans le noir....bonne chance en attendant l'aube (\u00e0 moins que vous ne trouviez une source de lumi\u00e8re.)",false);
  			message("You're alone in the dark.....good luck waiting dawn or finding a light source",true);
  		}
  		
		if(jeuPan.leJeu.sonsBol){new ThreadSon("./sons/cloche.wav" , 0.0f).start();}
		}

		if(tour==precedentTourPluie+100 && pluie){
	    	int alea = (int) (Math.random()*100)+1;
	    	if(alea>50){pluie = false;}
	    	precedentTourPluie = tour;
		}
		// This check must stay after the stop-rain check, for the same reason. Every 100 turns,
		// rain stops with a 50% chance (alea runs from 1 to 100, so 51 to 100 succeed). If dry,
		// rain starts with a 25% chance (76 to 100 succeed).
		if(tour==precedentTourPluie+100 && pluie==false){
		
			int alea = (int) (Math.random()*100)+1;
			if(alea>75){pluie = true;}
			
			precedentTourPluie = tour;
		}
		
		// Every 100 turns, each blood mark loses one step. A value reaching 3 (from 4) or -1 (from
		// 0) is forced to 0. So 2 goes to 1, then to 0, and an unmarked cell stays at 0.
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
		
			testSiPersoDansMurOuVide();
			
			// Below half of the maximum hit points, the player leaves blood on the current cell.
			if(perso.getCurrentHitPts()<= perso.getMaxHitPts()*1/2){bloodGrid[perso.getCooX()][perso.getCooY()] = 2;}
			
			if(perso.getPoisonned()){
				perso.setCurrentHitPts(perso.getCurrentHitPts()-perso.getDegatPoisonned());
				message("Poison: You lose "+perso.getDegatPoisonned()+" Hits",true);
            	message("Poison: Vous perdez "+perso.getDegatPoisonned()+" Pts de vie",false);
				if(jeuPan.leJeu.sonsBol){new ThreadSon("./sons/attributeLost.wav" , 0.0f).start();}
				
			}
		
			// Staying in water costs 1 hit point per turn unless the player flies, is aquatic or
			// passes through walls.
			if(perso.getEstDansEau() && perso.getVolant()==false && perso.getAquatique()==false && perso.getPasseMuraille()==false && perso.getCurrentHitPts() > 0){perso.setCurrentHitPts(perso.getCurrentHitPts()-1);}
			
		// Death is checked only after all of this turn's damage has been applied.
		if(perso.getCurrentHitPts()<1 && perso.getMort()==false){
			perso.setMort(this, true, 0, 0);
			System.out.println("mort monde");
		}
		
		// tour is still the value of the round being processed, because it is incremented only
		// further down.
		if(tour % 15 == 0 && perso.getCurrentPower() < perso.getMaxPower()) {perso.setCurrentPower(perso.getCurrentPower()+1);}
		// Hit points regenerate up to twenty times constitution, not up to getMaxHitPts.
		if(tour % 5 == 0 && perso.getCurrentHitPts() < perso.getConstitution()*20) {perso.setCurrentHitPts(perso.getCurrentHitPts()+1);} 
		
		perso.analyseDuSol_AFFICH();
		
		tour++;

		miseAJourResumeStatsPanel();
		
		if(messageErrorMem==false){
		// The maximum heap is measured in millions of bytes. The warning is shown at most once,
		// since messageErrorMem is never reset in this class.
		if((int) (Runtime.getRuntime().maxMemory()/1000000)<120){
			message("THE HEAP MEMORY MAXIMUM IS LOW, PLEASE LAUNCH CRYPTRL THIS WAY: ",true);
			message("LA QUANTITE DE MEMOIRE RESERVEE EST FAIBLE, VEUILLEZ LANCER CRYPTRL DE CETTE MANIERE:",false);
			message("java -cp . -Xms128m -Xmx128m CryptRL",true);
			message("java -cp . -Xms128m -Xmx128m CryptRL",false);
			messageErrorMem = true;//pour ne pas tjs afficher l erreur
		}
		}
		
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
		message("UsedMemory="+(int)((Runtime.getRuntime().maxMemory()-Runtime.getRuntime().freeMemory())/1000000),true);
		message("FreeMemory="+(int)(Runtime.getRuntime().freeMemory()/1000000)+ " meg",true);	 	
   	 	message("MaxMemory ="+(int)(Runtime.getRuntime().maxMemory()/1000000)+ " meg",false);
		message("UsedMemory="+(int)((Runtime.getRuntime().maxMemory()-Runtime.getRuntime().freeMemory())/1000000),false);
		message("FreeMemory="+(int)(Runtime.getRuntime().freeMemory()/1000000)+ " meg",false);
		}
		
		if(afficherSeparateurRound){
			// tour has already been incremented, so tour-1 is the round that just finished.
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
		
		if( creaturesActivesAR.size()>0 ){
		
		// Only the first active creature is called directly. It receives the whole list and the
		// starting index 0.
		Entite creat = (Entite)creaturesActivesAR.get(0);
		creat.tour_Creature(this,creaturesActivesAR,0);
		
		}
	}
	
	public void updateAR_EntitesVuesParPerso(){
		
			boolean clair = true;
			
			perso.entitesVuesAR.clear();
			perso.entitesVuesAR.trimToSize();
			
  			for (int x=0 ; x<tailleGrille ; x++){
  				for (int y=0 ; y<tailleGrille ; y++){
  					// This is the visible window around the player. x runs from perso.x-9 to
  					// perso.x+10 and y from perso.y-7 to perso.y+7, which makes 20 by 15 cells.
  					if(perso.getCooX()-x >= -10 && perso.getCooX()-x <= 9 && perso.getCooY()-y <= 7 && perso.getCooY()-y >= -7){
	  					if(!grille[x][y].isEmpty()){
		  					for(int k=0; k<grille[x][y].size(); k++){
		  						try {
		  							Entite lent = (Entite)grille[x][y].get(k);
		  							
		  							clair = true;
		  							
		  							// Floors and voids are skipped, and an entity is seen only if
		  							// its in-water state matches the player's.
		  							if(lent.isClassId(10)==false && lent.isClassId(11)==false && lent.isClassId(12)==false && lent.getEstDansEau() == perso.getEstDansEau()){
									
									Point[] tab = Bresenham.bresenham_line(new Point(perso.getCooX(),perso.getCooY()), new Point(lent.getCooX(),lent.getCooY()));
									
									// an intact, closed, opaque entity on the line of sight hides the entity
									for(int i=0; i<tab.length; i++){
										Point stPt = tab[i];
										
										for(int j=0; j<grille[(int) stPt.getX()][(int) stPt.getY()].size(); j++){
											try{
													Entite ent = (Entite)grille[(int) stPt.getX()][(int) stPt.getY()].get(j);
													// Only an intact, closed, opaque entity of class 140
													// or 101 on the line blocks sight.
													if((ent.isClassId(140) || ent.isClassId(101)) && ent.getCasse()==false && ent.getOuvert()==false && ent.getTransparent()==false){
														clair=false;
													}
											}catch(NoSuchElementException exc){}
											}
										}
									
									
									if(clair){perso.entitesVuesAR.add(lent);}
		  							
		  							}
		  					
		  					}catch(NoSuchElementException exc){}
				  		}
					}
	  				
  				  }
				}
	  		}
			
			// The player is always added, after the scan.
			perso.entitesVuesAR.add(perso);
	}
	
}

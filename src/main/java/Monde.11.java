import java.awt.Point;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.NoSuchElementException;

public class Monde implements Serializable {

 
	/**
	 * Transient fields are not saved. After deserialization they are null until reassigned.
	 */
	transient Bresenham bresen=new Bresenham();
 
	/**
	 * Cells are indexed [x][y]. The methods below expect every cell to already hold a list.
	 */
	ArrayList grille[][]=new ArrayList[tailleGrille][tailleGrille];
	
	transient Personnage perso=new Personnage(this,"","",0,0,0,0,0,0,0,0,0,0,0,0,0);
	transient PanneauJeu jeuPan;
	
	/**
	 * Only the firebolt sets this path, so other spells reuse whatever value it last held.
	 */
	String missString="";
	
	
	//Sort de tir magique
	public void tirMagique_CIBLEUR(Entite tireur,Entite outil,int dx,int dy,int x,int y){
		if(outil.getModele().compareTo("firebolt")==0){
			if(jeuPan.leJeu.sonsBol==true){sonDistant(0.0f,tireur.getCooX(),tireur.getCooY(),"./sons/fireballWhoosh.wav");}
			missString="./images/sorts/fire1.gif";
		}
		
		Point[]tabCIBLEUR=bresen.bresenham_line(x,y,dx,dy);
		int dist=outil.getPortee();
		int d_skill=tireur.getDistance();
		Entite ici=new Entite();
		boolean touched=false;
		
		// Both rolls are drawn once per cast, so every entity along the path faces the same attack
		// and defence rolls.
		int jetAtk=Resolution.roll();
		int jetDef=Resolution.roll();
		int domBase=0;
		Point ciblePt=new Point(0,0);
		// The integer division happens before rounding, so magie 47 adds 4.
		int objetDmgBase=Math.round(tireur.getMagie()/10)+outil.getMissileDmg();
		//Quelle est la limite du trajet?
		for(int i=1;i<tabCIBLEUR.length && i<=dist && touched==false;i++){
			ciblePt=tabCIBLEUR[i];
				
				//Balayage des entités dans la liste entité
				for(int z=0;z<grille[(int)ciblePt.getX()][(int)ciblePt.getY()].size();z++){
					// An entity that raises NoSuchElementException is skipped and the scan of the
					// cell goes on.
					try{
						ici=(Entite)grille[(int)ciblePt.getX()][(int)ciblePt.getY()].get(z);
						//Si un mur est detecte
						if(ici.isClassId(101)==true && ici.getEstDansEau()==tireur.getEstDansEau()){
							//Remplacement de l'objet original par une copie
							grille[(int)ciblePt.getX()][(int)ciblePt.getY()].remove(ici);
							//On clone le mur
							Wall c=ici.cloneWall();
							c.setCooX((int)ciblePt.getX());c.setCooY((int)ciblePt.getY());
							grille[(int)ciblePt.getX()][(int)ciblePt.getY()].add(c);
							//On travaille sur le clone
							ici=c;
						}
						// Only entities in the same water state as the shooter are affected.
						// Creatures, obstacles, the listed class ids, down stairs and broken items
						// are left to the branches below.
						if(!(ici.isClassId(10)) && !(ici.isClassId(11)) && !(ici.isClassId(12)) && !(ici.isClassId(150)) && !(ici.isCreatureId())&& !(ici.isObstacleId()) && !(ici.isClassId(140)) && !((ici.getModele()).compareTo("standardstairDOWN")==0) && !(ici.getCasse()) && ici.getEstDansEau()==tireur.getEstDansEau() && !ici.isClassId(110)){
							//DETERMINATION DE L'ATTAQUE******************************************************************************
							if(ici.getModele().compareTo("explosivetrap")==0){
								// The trap fires before it takes the bolt's damage.
								ici.effetPiege(ici,this,ici.getCooX(),ici.getCooY());
							}
								// Example: d_skill 5 and jetAtk 8 give (40-30)*6 = 60, and a
								// resistance of 20 leaves 40. When d_skill*jetAtk is under 30 the
								// result is negative and the damage is clamped to 0.
								domBase=(((d_skill*jetAtk)-30)*objetDmgBase);
								//L'obstacle est touché
								int dmg=domBase-ici.getResistanceMat();
								if(dmg<0){dmg=0;}
								ici.setStructureMat(ici.getStructureMat()-dmg);
								if(ici.getVisible()&& perso.entitesVuesAR.contains(ici)){message(ici.getNom()+" prend "+dmg+" points de degats structurels",false);message(ici.getNomE()+" takes "+dmg+" structural damage points",true);}
								if(ici.getStructureMat()<=0){ici.setCasse(this,true);
								if(ici.getVisible()&& perso.entitesVuesAR.contains(ici)&& perso.entitesVuesAR.contains(tireur)){message(tireur.getNom()+" a cass\u00e9 :"+ici.getNom(),false);message(tireur.getNomE()+" brake :"+ici.getNomE(),true);}}
								if(jeuPan.leJeu.sonsBol==true){sonDistant(0.0f,ici.getCooX(),ici.getCooY(),"./sons/kick.wav");}
							
							// Each object passed through weakens the bolt: a resistance of 40
							// takes 2 off the damage base. At 0 or below, travel ends.
							objetDmgBase=objetDmgBase-ici.getResistanceMat()/20;// l'attaque perd de la puissance selon la resistance de l'objet touché
							// An unbroken object stops the bolt. A broken one lets it go on with
							// the reduced power.
							if(ici.getCasse()==false){touched=true;}
							if(objetDmgBase<=0){touched=true;}
							}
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
						if((ici.isCreatureId() || ici.isClassId(150)) && ici.getMort()==false && ici.getEstDansEau()==tireur.getEstDansEau() ){ 
						//Est ce que le coup porte?
						if((d_skill*jetAtk)> ici.getDexterite()*jetDef){
						//L'ennemi subit des degats
						domBase=(((d_skill*jetAtk)-((ici.getDexterite()+ici.getbonusDefArmure())*jetDef))*objetDmgBase);
						int dmg=domBase-(ici.getbonusDefArmure()*10);
						if(dmg<0){dmg=0;}
						ici.setCurrentHitPts(ici.getCurrentHitPts()-dmg);
						// A hit on perso makes the shooter trigger a pause.
						if(ici==perso){ tireur.setCetteCreatureProvoqueUnePause(true);}
						if(ici.getVisible()&& perso.entitesVuesAR.contains(ici)){message(ici.getNom()+" prend "+dmg+" points de degats",false);message(ici.getNomE()+" takes "+dmg+" damage points",true);}
						if(jeuPan.leJeu.sonsBol==true){sonDistant(0.0f,ici.getCooX(),ici.getCooY(),"./sons/bump.wav");}
						if(ici.getCurrentHitPts()<1){ici.setMort(this,true,(int)ciblePt.getX(),(int)ciblePt.getY());
						ici.duSangSurLesMurs(this);
						if(jeuPan.leJeu.sonsBol==true){sonDistant(0.0f,ici.getCooX(),ici.getCooY(),"./sons/kill1.wav");}
						if(ici.getVisible()&& perso.entitesVuesAR.contains(ici)){message(ici.getNom()+" EST MORT",false);message(ici.getNomE()+" IS DEAD",true);}
							// Experience is level times 250, so a level 3 kill gives 750.
							if(tireur==perso){message("Vous gagnez "+(ici.getNiveau()*250)+" points d experience",false);message("You earn "+(ici.getNiveau()*250)+" experience points",true);perso.setXp(perso.getXp()+ici.getNiveau()*250);perso.testExperience();}
						}
						// The remaining power drops by the target's constitution, whether or not
						// it died.
						objetDmgBase=objetDmgBase-ici.getConstitution();
						if(ici.getMort()==false){touched=true;}
						if(objetDmgBase<=0){touched=true;}
							}else{touched=false;
							if(ici.getVisible()&& perso.entitesVuesAR.contains(ici)&& perso.entitesVuesAR.contains(tireur)){message(ici.getNom()+" esquive le sort de "+tireur.getNom(),false);message(ici.getNomE()+" dodges the spell of "+tireur.getNomE(),true);}}
							//Les creatures visées deviennent hostiles au tireur
							if(ici.getMort()==false && ici.getEnnemiAL_ENTITE().contains(tireur)==false && ici!=perso){
									ici.devientEnnemiDe(tireur,this);
									if(ici.getVisible()&& perso.entitesVuesAR.contains(ici) && perso.entitesVuesAR.contains(tireur)&& ici!=perso){message(ici.getNom()+" devient hostile \u00e0 l'\u00e9gard de "+tireur.getNom(),false);message(ici.getNomE()+" is becoming hostile to "+tireur.getNomE(),true);}
									}
							
							}
					}catch(NoSuchElementException exc){}
				}
			//Animation jusqu'au point d'impact
			if(touched==true){
			// The animation is drawn from the shooter's current cell, not from (x,y), up to the
			// impact cell.
			if(tireur==perso){(jeuPan.terrainPanel).animationCIBLEUR(bresen.bresenham_line(tireur.getCooX() ,tireur.getCooY(),(int)tabCIBLEUR[i].getX(),(int)tabCIBLEUR[i].getY()), missString);}
			else{(jeuPan.terrainPanel).animationCIBLEUR_CREATURE(bresen.bresenham_line(tireur.getCooX() ,tireur.getCooY(),(int)tabCIBLEUR[i].getX(),(int)tabCIBLEUR[i].getY()), missString);}
				}
		}
				
		//Le sort va jusqu'au bout de sa trajectoire
		if(touched==false){
			// ciblePt is the last point visited. If the loop never ran, it is still (0,0).
			if(tireur==perso){(jeuPan.terrainPanel).animationCIBLEUR(bresen.bresenham_line(tireur.getCooX() ,tireur.getCooY(),(int)ciblePt.getX(),(int)ciblePt.getY()), missString);}
			else{(jeuPan.terrainPanel).animationCIBLEUR_CREATURE(bresen.bresenham_line(tireur.getCooX() ,tireur.getCooY(),(int)ciblePt.getX(),(int)ciblePt.getY()), missString);}
			
		}
		
	}
	
	//Lancer un objet à distance
	public void lancerObjet_CIBLEUR(Entite tireur,Entite outil,int dx,int dy,int x,int y){
	Entite detail=new Entite();
	
	int poids=outil.getPoids();
	//Puissance FORce * 10 / poids = distance
	int f=tireur.getForce();
	// Range is strength times ten divided by weight, in whole cells: force 12 and weight 40 give
	// 120/40 = 3. A weight of zero makes this integer division throw, and a result of 0 cancels
	// the throw.
	int dist=(f*10)/poids;
	int d_skill=tireur.getDistance();
	
	
	
	Point[]tabCIBLEUR=bresen.bresenham_line(x,y,dx,dy);
	Entite ici=new Entite();
	boolean touched=false;
	
	int jetAtk=Resolution.roll();
	int jetDef=Resolution.roll();
	int objetDmgBase=0;
	int domBase=0;
	int dmg=0;
	Point ciblePt=new Point(0,0);
	// With no range, nothing happens: no sound, and the object stays in the equipment.
	if(dist>0){
	if(jeuPan.leJeu.sonsBol==true){sonDistant(0.0f,tireur.getCooX() ,tireur.getCooY(),"./sons/slash.wav");}
	// The object leaves the equipment before flight and is always put back on the grid below, even
	// when broken.
	tireur.removeDansEquip(outil);
	// The larger of missile damage and weight is used, plus strength/10 truncated.
	if(outil.getMissileDmg()>outil.getPoids()){objetDmgBase=Math.round(tireur.getForce()/10)+outil.getMissileDmg();}
	else{objetDmgBase=Math.round(tireur.getForce()/10)+outil.getPoids();}
	//Quelle est la limite du trajet?
	for(int i=1;i<tabCIBLEUR.length && i<=dist && touched==false;i++){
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
							grille[(int)ciblePt.getX()][(int)ciblePt.getY()].add(c);
							//On travaille sur le clone
							ici=c;
						}
						
						if((!(ici.isClassId(140)) && !(ici.isObstacleId()) && !(ici.isCreatureId())) || ici.getCasse()==true || ici.getOuvert()==true || ici.getMort()==false){}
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
							
							// A harder obstacle wears the thrown object by the difference: 30
							// against 10 costs 20 structure, and the power drops by 30/20 = 1.
							if(ici.getResistanceMat()>outil.getResistanceMat()){
								outil.setStructureMat(outil.getStructureMat()-(ici.getResistanceMat()-outil.getResistanceMat()));
								objetDmgBase=objetDmgBase-ici.getResistanceMat()/20;}
							if(ici.getCasse()==false){touched=true;}
							if(objetDmgBase<=0){touched=true;}
						 if(outil.getStructureMat()<=0){outil.setCasse(this,true);touched=true;}	
						}
						//Si il y a une creature
						if((ici.isCreatureId() || ici.isClassId(150)) && ici.getMort()==false){
						//Est ce que le coup porte?
						if((d_skill*jetAtk)>ici.getDexterite()*jetDef){
						if(tireur==perso){message(ici.getNom()+" est touche",false);message(ici.getNomE()+" is hit",true);}
						//L'armure est-elle assez résistante?
						
						
						if(ici.getbonusDefArmure()<=outil.getResistanceMat()){
						//L'enemi subit des degats
						domBase=(((d_skill*jetAtk)-((ici.getDexterite()+ici.getbonusDefArmure())*jetDef))*objetDmgBase);
						dmg=domBase-(ici.getbonusDefArmure()*10);
						if(dmg<0){dmg=0;}
						ici.setCurrentHitPts(ici.getCurrentHitPts()-dmg);
						if(ici==perso){ tireur.setCetteCreatureProvoqueUnePause(true);}
						if(ici.getVisible() && perso.entitesVuesAR.contains(ici)){message(ici.getNom()+" prend "+dmg+" points de degats",false);message(ici.getNomE()+" takes "+dmg+" damage points",true);}
						}else{if(ici.getVisible()&& perso.entitesVuesAR.contains(ici)){message("L'armure de "+ici.getNom()+" encaisse l'impact de "+outil.getNom(),false);message("The armor of "+ici.getNomE()+" resists to the impact of "+outil.getNomE(),true);}
						 }
						if(jeuPan.leJeu.sonsBol==true){sonDistant(0.0f,ici.getCooX(),ici.getCooY(),"./sons/bump.wav");}
						// Drinks of class 80 apply their effect to the creature hit, except the
						// fountain.
						if(outil.getModele().compareTo("fountain")!=0){if(outil.isClassId(80)){outil.effetBoisson(ici,this,true);}}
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
						
							
							// Hit points left after the blow wear the object: 15 against a
							// resistance of 5 costs 10 structure. Only then does constitution
							// reduce the power.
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
				if(i!=0){
				grille[(int)tabCIBLEUR[i-1].getX()][(int)tabCIBLEUR[i-1].getY()].add(outil);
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
			// Nothing stopped it, so the object lands on the last cell reached.
			grille[(int)ciblePt.getX()][(int)ciblePt.getY()].add(outil);
			if(tireur==perso){(jeuPan.terrainPanel).animationCIBLEUR(bresen.bresenham_line(tireur.getCooX() ,tireur.getCooY(),(int)ciblePt.getX(),(int)ciblePt.getY()), outil.getTileStr());}
			else{(jeuPan.terrainPanel).animationCIBLEUR_CREATURE(bresen.bresenham_line(tireur.getCooX() ,tireur.getCooY(),(int)ciblePt.getX(),(int)ciblePt.getY()), outil.getTileStr());}
		}
		// Only a throw by perso advances this counter, and only when the throw actually happened.
		if(tireur==perso){perso.testerCompteurRapidite();}
		} //Fin du test de distance
		}
	}

/*
 * Models a trap entity and carries out what happens when something sets it off. The constructor
 * stores its arguments, then applies fixed material values per model name and, when randomIn is
 * set, random power, radius and complexity scaled by monde.ipp(). effetPiege is the entry point:
 * by model it deals fall damage and queues creatures one level down ("trou"), impales
 * ("piketrap"), relocates the victim ("teleporttrap") or explodes. The explosion builds boundArray
 * with creationBoundArray, traces Bresenham lines from the centre to each boundary point, and
 * passes damage to explosionCreaturesPerso and explosionObjets, which recurse into equipment and
 * container contents.
 */
import java.awt.Color;
import java.awt.Point;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Vector;

/**************************************************************************************
* Classe  Piege ===================================================================== *
**************************************************************************************/
public class Piege extends Entite{ transient Bresenham bresen=new Bresenham();

private Color colAscii=new Color(0,0,0);

public void setColAscii(Color asc){colAscii=asc;};
public Color getColAscii(){return colAscii;}

private String charAscii="";

public void setCharAscii(String  asc){charAscii=asc;}
/**
 * Same display rule as the glyph of a passage: broken shows "*", hidden shows nothing, with
 * visibility checked last.
 */
public String  getCharAscii(){String c=charAscii;if(getCasse())c="*";if(!getVisible())c="";return c;}

 private int profondeur=0;
 public int getProfondeur(){return profondeur;}
 public void setProfondeur(int pr){profondeur=pr;}

 private boolean actifPiege=false;
 private int complexitePiege=0;
 private boolean casse=false;
 private String modele="";
 private String nom="";
 private String typeObjet="";
 private boolean visible=true;
 private String tileStr="";
 private String sonActivation="";
 private int poids=1;
 private int rayon=0;
 private int puissance=0;
 private int resistanceMat=0;
 private int structureMat=0;
 private int niveau=0;
 /**
  * Boundary points for the explosion rays; creationBoundArray only ever appends to this list.
  */
 private  ArrayList boundArray=new ArrayList();
 private String nomE="";
 public String getNomE(){return nomE;}
 
/**
 * Kept so that clonePiege can build its new instance against the same world.
 */
Monde world;
//Constructeur =---------------------------------------------------------------------------------
public Piege(Monde monde,boolean randomIn,int radius,int power,boolean actifC,int complexiteC,boolean brok,String modeleC,String name,String nameE,String typeObjetC,boolean visibleC,String tileStrC,String sndC)
{setClassId(90); world=monde;
 // The division is integer division done before rounding: complexity 120 gives (120-95)/5 = 5,
 // complexity 101 gives 6/5 = 1, and anything up to 100 gives level 0.
 if(complexiteC-100>0) niveau=Math.round((complexiteC-95)/5);else niveau=0;
 rayon=radius;
 puissance=power;
 actifPiege=actifC;
 complexitePiege=complexiteC;
 casse=brok;
 modele=modeleC;
 nom=name;
 nomE=nameE;
 typeObjet=typeObjetC;
 visible=visibleC;
 tileStr=tileStrC;
 sonActivation=sndC;
 if(getModele().compareTo("teleporttrap")==0) {setCharAscii("^");setColAscii(Color.white);

                                              resistanceMat=300;
										      structureMat=1000;
			     							  poids=20;
											if(randomIn){rayon=0;//no range
						   					// Random teleport power runs from 1 to ipp() and
						   					// complexity from 1 to 20 times ipp(); the level is
						   					// recomputed because complexity has just changed.
						   					puissance=(int)((Math.random()*monde.ipp()))+1;//aleatoire
											complexitePiege=(int)((Math.random()*monde.ipp()*20))+1;//aleatoire
											if(complexitePiege-100>0) niveau=Math.round((complexitePiege-95)/5);
			 								else niveau=0;
				                            }//end of if random
								}//end of teleporttrap

if(getModele().compareTo("explosivetrap")==0) {setCharAscii("^");setColAscii(Color.white);
											     resistanceMat=5;
										         structureMat=1000;
											     poids=5;
												 // (int)(random*6)+1 gives a blast radius from 1 to 6
												 // cells, and power runs from 1 to 10 times ipp().
												 if(randomIn){rayon=(int)(Math.abs((Math.random()*6)))+1;//aleatoire 
		    								 		          puissance=(int)((Math.random()*monde.ipp()*10))+1;//aleatoire
							         				          complexitePiege=(int)((Math.random()*monde.ipp()*20))+1;//aleatoire
								 						      if(complexitePiege-100>0) niveau=Math.round((complexitePiege-95)/5);
								 						      else niveau=0;
									      				   }//end of if random
  										    }//end of explosive

if(getModele().compareTo("piketrap")==0) {setCharAscii("^");setColAscii(Color.white);
										resistanceMat=300;
										structureMat=1000;
										poids=100;
										if(randomIn){rayon=0;//no range
					                                 // Pike power runs from 1 to 20 times ipp(); the
					                                 // radius stays 0 because the pike only hits its
					                                 // victim.
					                                 puissance=(int)((Math.random()*monde.ipp()*20))+1;//aleatoire
		                                             complexitePiege=(int)((Math.random()*monde.ipp()*20))+1;//aleatoire
	 	                                            if(complexitePiege-100>0) niveau=Math.round((complexitePiege-95)/5);
	 	                                            else niveau=0;
						                           }//end of if random
										}

if(getModele().compareTo("trou")==0) {setCharAscii("^");setColAscii(Color.white);
									  resistanceMat=100000000;
									  structureMat=100000000;
									  poids=100000000;
									  // Complexity is forced to this value whatever the argument,
									  // and with randomIn only the power is randomized.
									  complexitePiege=100000000;
									  if(randomIn) {puissance=(int)((Math.random()*monde.ipp()*10))+1;}

		                               if(puissance-100>0) niveau=Math.round((complexitePiege-95)/5);
		                               else niveau=0;
				                      profondeur=1;//changement d'etage=1,position relative=0
								     }

                            }//end of Piege()

 //===========================  M  E  T  H  O  D  E  S ========================================

 public void setTileStr(String str){tileStr=str;}
 public void setModele(String mod){modele=mod;}
 public void setNom(String n){nom=n;}
 public void setNomE(String n){nomE=n;}
 public void setTypeObjet(String s){typeObjet=s;}




 //Clone ---------------------------------------------------------------------------------
 public Piege clonePiege()
 {Piege leClone=new Piege(world,false,0,0,true,0,false,"trou","Un trou","A hole","Piege",false,"./images/pieges/trou.gif","./sons/fall_down_level.wav");
  leClone.niveau=niveau;
  leClone.rayon=rayon;
  leClone.puissance=puissance;
  leClone.actifPiege=actifPiege;
  leClone.complexitePiege=complexitePiege;
  leClone.casse=casse;
  leClone.modele=modele;
  leClone.nom=nom;
  leClone.nomE=nomE;
  leClone.typeObjet=typeObjet;
  leClone.visible=visible;
  leClone.tileStr=tileStr;
  leClone.sonActivation=sonActivation;
  leClone.resistanceMat=resistanceMat;
  leClone.structureMat=structureMat;
  leClone.poids=poids;
  leClone.profondeur=profondeur;
 leClone.setColAscii(getColAscii());
 leClone.setCharAscii(charAscii);
  return leClone;
 }//clonePiege-----------------------------------------------------------------------------------
 //Tableaux de points ***************************************************
  public void creationBoundArray(Monde monde,int xCentre,int yCentre,int rayon)
{for(int x=xCentre-rayon;x<=xCentre+rayon;x++)
 {if(x<monde.tailleGrille-10&&x>9&&(yCentre+rayon<monde.tailleGrille-10)&&(yCentre-rayon>9))
  {boundArray.add(new Point(x,yCentre-rayon));
   boundArray.add(new Point(x,yCentre+rayon));
  }//end of if tailleGrille

 }//end of for x

for(int y=yCentre-rayon;y<=yCentre+rayon;y++)
 {if((xCentre+rayon<monde.tailleGrille-10)&&(xCentre-rayon>9)&&y<monde.tailleGrille-10&&y>9)
  {boundArray.add(new Point(xCentre-rayon,y));
   boundArray.add(new Point(xCentre+rayon,y));
  }//end of if tailleGrille

 }//end of for y
}//end of creationBoundArray()------------------------------------------------------------------
  //================================================================
  public boolean inRange(Point originePoint,Point toPt,int range)
{boolean rep=false;int diffX=(int)originePoint.getX()-(int)toPt.getX();
 int diffY=(int)originePoint.getY()-(int)toPt.getY();
 int dist=(int)Math.sqrt(Math.pow((diffX),2)+Math.pow((diffY),2));
 if(dist<=range) rep=true;

 return rep;

}//end of inRange()-----------------------------------------------------------------------------
 //==================================================================================       
 public void effetPiege(Entite victime,Monde monde,int coX,int coY)
 {System.out.println("PROFONDEUR PIEGE "+profondeur+" en "+coX+" "+coY);
 	if(getModele().compareTo("trou")==0)
	{bruit(monde);//trou:changement d'etage
	 // Raw fall damage is 50 to 149 minus dexterity times a roll, and ten times the armour bonus
	 // is then absorbed: raw 100, dexterity 3, roll 2 gives 94, and armour bonus 4 takes 40,
	 // leaving 54. Armour worth more than the damage brings it to 0.
	 int degats=(int)(Math.random()*100)+50-(victime.getDexterite())*Resolution.roll();
	 if((victime.getbonusDefArmure()*10)>degats) degats=0; else degats=degats-victime.getbonusDefArmure()*10;
   victime.setCurrentHitPts(victime.getCurrentHitPts()-degats);
     if(victime.getCurrentHitPts()<=0){victime.setMort(monde,true,coX,coY);}
  // The messages, one line per language, appear only when the victim is in the player's list of
  // seen entities.
  if(monde.perso.entitesVuesAR.contains(victime))
     {monde.jeuPan.messagesPanel.remplissageMessages(victime.getNom()+" tombe et prend "+degats+" points de degats",false);
     monde.jeuPan.messagesPanel.remplissageMessages(victime.getNomE()+" falls and takes "+degats+" wound points",true);
     }//end of if contains
   setActifPiege(true);setVisible(true);setCasse(monde,false);
   if(victime.isClassId(150)) monde.jeuPan.demandePAUSE_VOYAGE(false,0,false);
   
   // Creatures are queued for the level below, using the player's terrain indices with z+1, and
   // then leave this cell; other victims stay on the grid.
   if(victime.isCreatureId())//creature
     {monde.entitesTombeesXYZ.add(new CoordXYZ(victime,monde.perso.indexTerrainX,monde.perso.indexTerrainY,monde.perso.indexTerrainZ+1));//tombe 1 etage plus bas
	  monde.grille[coX][coY].remove(victime);
	 }//end of if creature
  }//end of trou=======================================================================

if(getModele().compareTo("piketrap")==0)
 {bruit(monde);//Piketrap
  int degats=puissance;
  // Same armour rule as the fall, applied to the trap's fixed power: power 60 against armour bonus
  // 2 deals 40.
  if((victime.getbonusDefArmure()*10)>degats) degats=0; else degats=puissance-victime.getbonusDefArmure()*10;
  victime.setCurrentHitPts(victime.getCurrentHitPts()-degats);
  if(victime.getCurrentHitPts()<=0){victime.setMort(monde,true,coX,coY);}
  if(monde.perso.entitesVuesAR.contains(victime))
    {monde.jeuPan.messagesPanel.remplissageMessages(victime.getNom()+" s'empale et prend "+degats+" points de degats",false);
     monde.jeuPan.messagesPanel.remplissageMessages(victime.getNomE()+" is impaled and takes "+degats+" wound points",true);
    }//end of if contains
   setActifPiege(true);setVisible(true);setCasse(monde,false);
 }//end of piketrap

  if(getModele().compareTo("teleporttrap")==0&&getActifPiege()&&!getCasse())//Teleporttrap
  {bruit(monde);
    // Gives 1 to 8, one of eight directions, each moving puissance cells on x, y or both:
    // orientation 3 with power 5 from (20,20) lands at (25,25).
    int orientation=(int)Math.abs((Math.random()*8))+1;//orientation aléatoire
   int origineX=victime.getCooX();
   int origineY=victime.getCooY();
   int arriveeX=0;
   int arriveeY=0;
  //direction------------------------------------------------------------------------------------------
   if(orientation==1){arriveeX=victime.getCooX()-puissance;arriveeY=victime.getCooY()+puissance;}
   if(orientation==2){arriveeX=origineX;arriveeY=victime.getCooY()+puissance;}
   if(orientation==3){arriveeX=victime.getCooX()+puissance;arriveeY=victime.getCooY()+puissance;}
   if(orientation==4){arriveeX=victime.getCooX()-puissance;arriveeY=origineY;}
   if(orientation==5){arriveeX=victime.getCooX()+puissance;arriveeY=origineY;}
   if(orientation==6){arriveeX=victime.getCooX()-puissance;arriveeY=victime.getCooY()-puissance;}
   if(orientation==7){arriveeX=origineX;arriveeY=victime.getCooY()-puissance;}
   if(orientation==8){arriveeX=victime.getCooX()+puissance;arriveeY=victime.getCooY()-puissance;}
  //on ne peut depasser les frontieres -------------------------------------------------------------
  if(arriveeX>=monde.tailleGrille-10) arriveeX=monde.tailleGrille-11;
  if(arriveeX<=9) arriveeX=10;
  if(arriveeY>=monde.tailleGrille-10) arriveeY=monde.tailleGrille-11;
  if(arriveeY<=9) arriveeY=10;
  //Reloc ------------------------------------------------------------------------------
  monde.grille[victime.getCooX()][victime.getCooY()].remove(victime);
  victime.setCooX(arriveeX);
  victime.setCooY(arriveeY);
  monde.grille[arriveeX][arriveeY].add(victime);
  victime.analyseDuSol(arriveeX,arriveeY);
   
  //message de disparition
   if(monde.perso.entitesVuesAR.contains(victime))
   {monde.jeuPan.messagesPanel.remplissageMessages(victime.getNom()+" a disparu !",false);
    monde.jeuPan.messagesPanel.remplissageMessages(victime.getNomE()+" has been teleported !",true);
   }//end of if contains
  //Si case occupee et l'entite n'est pas le perso -------------------------------------
  if((!victime.isClassId(150))&& !(monde.grille[arriveeX][arriveeY].isEmpty()))
         {for (int i=0;i<monde.grille[arriveeX][arriveeY].size();i++)
           {
          try{Entite objet=(Entite)monde.grille[arriveeX][arriveeY].get(i);
          if(!objet.getOuvert()&&!objet.getCasse()&&objet.isObstacleId()&&!victime.getPasseMuraille())
          {if(monde.perso.entitesVuesAR.contains(victime))
          {monde.jeuPan.messagesPanel.remplissageMessages(victime.getNom()+" fusionne avec "+objet.getNom()+". Une mort amusante.",false);
           monde.jeuPan.messagesPanel.remplissageMessages(victime.getNomE()+"  amalgamates with "+objet.getNomE()+". Very nice death.",true);
          }//end of if contains
          victime.setMort(monde,true,arriveeX,arriveeY);
          }//end of if casse
        }//end of try
    catch (java.util.NoSuchElementException exc){}//end of catch
     }//end of for i

   }//end of if sur case occupee

   monde.testSiPersoDansMurOuVide();
   
  }//end of teleporttrap-------------------------------------------------

  if(getModele().compareTo("explosivetrap")==0&&getActifPiege()&&!getCasse())//explosivetrap
 {bruit(monde);
  System.out.println("*********EXPLOSION*********");
  // The explosion message names the trap only if the player has it in the seen list; otherwise a
  // distant explosion is reported.
  if(monde.perso.entitesVuesAR.contains(this))
     {monde.jeuPan.messagesPanel.remplissageMessages(getNom()+" explose !",false);
      monde.jeuPan.messagesPanel.remplissageMessages(getNomE()+" explodes !",true);
     }//end of if contains
else
     {monde.jeuPan.messagesPanel.remplissageMessages("Vous entendez une explosion",false);
      monde.jeuPan.messagesPanel.remplissageMessages("You hear a distant explosion",true);
     }//end of else
  monde.tourVisuelExplosion=true;
  creationBoundArray(monde,coX,coY,rayon);
  ArrayList explodedList=new ArrayList();
  int pow;
  int encaissement=0;
  Entite ici=new Entite();
  Point centrePt;
  Point studyPt;
  centrePt=new Point(coX,coY);
  studyPt=new Point(coX,coY);

 // Each boundary point defines one ray from the centre, walked cell by cell with power that
 // shrinks as it goes.
 for(int i=0;i<boundArray.size();i++)
  {//creation de la ligne
   Point []tabloPt=bresen.bresenham_line(centrePt,(Point)boundArray.get(i));
   // Power and absorption reset for each ray, so a wall only shields the cells further along the
   // ray that crosses it.
   pow=puissance;
   encaissement=0;
   for(int b=0;b<tabloPt.length;b++)
   {studyPt=tabloPt[b];//rempli les cases le long de la ligne
     // The inRange test trims the square of rays to a disc; cells outside it take no damage,
     // although power still drops below.
     if(inRange(new Point(coX,coY),studyPt,rayon))
     {for(int z=0;z<monde.grille[(int)studyPt.getX()][(int)studyPt.getY()].size();z++) {
      try{ici=(Entite)monde.grille[(int)studyPt.getX()][(int)studyPt.getY()].get(z);
      if(ici.isCreatureId()||ici.isClassId(150))//creature ou perso
      {if(!explodedList.contains(studyPt))
        {explosionCreaturesPerso(monde,pow,ici,(int)studyPt.getX(),(int)studyPt.getY());}//end of if not in
       }else//objet ou piege
       {if(!explodedList.contains(studyPt))
        {explosionObjets(ici,monde,pow,ici,(int)studyPt.getX(),(int)studyPt.getY());}//end of if not in
       }//end of else
      // Another explosive trap off the centre cell sets off its own explosion if it is still
      // active. This trap is switched off first, so the chained blast finds it inactive and does
      // not trigger it again.
      if((ici.getModele().compareTo("explosivetrap")==0)&&(((int)studyPt.getX()!=coX)||((int)studyPt.getY()!=coY)))//reaction en chaine
       {setActifPiege(false);
        if(ici.getActifPiege()){ici.effetPiege(this,monde,(int)studyPt.getX(),(int)studyPt.getY());}
       }//end of reaction en chaine
      // Unbroken obstacles and closed, unbroken class 140 entities add resistance plus structure
      // to the absorption removed from the power after this cell.
      if(ici.isObstacleId()&&(!(ici.getCasse())))
      {encaissement=encaissement +ici.getResistanceMat()+ici.getStructureMat();
      }//end of if obstacle&&!casse
      if(ici.isClassId(140)&&!(ici.getCasse())&&!(ici.getOuvert()))//porte fermee
      {encaissement=encaissement+ici.getResistanceMat()+ici.getStructureMat();}//end of if porte et fermee

       }catch(java.util.NoSuchElementException exc){};
      }//end of for z entities on cell

            explodedList.add(studyPt);//ne tirera dommages qu'une fois sur la case
            // The visual mark is set only while the ray still has power.
            if(pow>0){monde.exploGrid[(int)studyPt.getX()][(int)studyPt.getY()]=2;}//affichera le visuel

     }//end of if inRange

  // Example: power 100 through a cell whose wall has resistance 5 and structure 30 drops to 65,
  // then 55 after the 10 lost per cell; entities on that cell were hit at the full 100.
  pow=pow-encaissement;
  if(pow<0) pow=0;
  encaissement=0;

  //perte de puissance a chaque case parcourue
  pow=pow-10;
  if(pow<0) pow=0;
   }//end of for b
   }//end of for i

 // Leaving the trap inactive and broken makes the active-and-not-broken test skip it on any later
 // trigger.
 setActifPiege(false);
 setVisible(true);
 setCasse(monde,true);
 }//end of explosive***************************************************

monde.miseAJourResumeStatsPanel();
// The player's death is checked with coordinates 0,0 after every effect, since a chained explosion
// can also hurt the player.
if(monde.perso.getCurrentHitPts()<1) monde.perso.setMort(monde,true,0,0);
}//end of effetPiege()*****************************************************************************
//------------------------------------------------------------------------------------

public void explosionCreaturesPerso(Monde monde,int puissance,Entite victime,int x, int y)
{int degats=puissance;
 if((victime.getbonusDefArmure()*10)>degats) degats=0; else degats=puissance-victime.getbonusDefArmure()*10;
 victime.setCurrentHitPts(victime.getCurrentHitPts()-degats);
 if(victime.getCurrentHitPts()<=0){victime.setMort(monde,true,x,y);}
Entite objet2 = new Entite();
    if(!victime.getEquipementVect().isEmpty())
     {Enumeration e = victime.getEquipementVect().elements();
	  while (e.hasMoreElements())
	  {try{objet2 = (Entite)e.nextElement();
          explosionObjets(victime,monde,degats,objet2,x,y);}
	  catch (java.util.NoSuchElementException exc){};
	  }//fin while
	 }//fin if not empty
        
}//end of explosionCreaturesPerso()------------------------------------------------------------------------

//--------------------------------------------------------------------------------
public void explosionObjets(Entite porteur,Monde monde,int puissance,Entite objet,int x,int y)
{
	// An object of class id 101 is swapped for its cloneWall copy at the same index and
	// coordinates, so the damage below applies to that copy.
	if(objet.isClassId(101))
    {  int place=monde.grille[x][y].indexOf(objet);
	   monde.grille[x][y].remove(objet);
	   Wall c=(objet).cloneWall();
	   c.setCooX(x);
	   c.setCooY(y);
	   monde.grille[x][y].add(place,c);
	   objet=c;
    }//Fin if

  int degats=puissance;
  // Material resistance absorbs power the way armour does: power 50 against resistance 20 removes
  // 30 from structure.
  if((objet.getResistanceMat())>degats) degats=0; else degats=puissance-objet.getResistanceMat();
  objet.setStructureMat(objet.getStructureMat()-degats);

     // At structure 0 or below the object breaks, and the carrier unequips it as a weapon (class
     // ids 70 and 72) or as armour (class id 71).
     if(objet.getStructureMat()<=0){
                                   objet.setCasse(monde,true);
						           if(objet.isClassId(70)||objet.isClassId(72)) porteur.unequipArme(objet,true,monde);
						           if(objet.isClassId(71)) porteur.unequipArmure(objet,true,monde);
                                   }


		 // Class id 120 entities pass the damage left after their own resistance to each item in
		 // getContenu, naming themselves as carrier, so nested contents are reached by recursion.
		 if(objet.isClassId(120))//Conteneur
           {Entite objet2 = new Entite();
            Vector contenu = objet.getContenu();
		    if(!contenu.isEmpty())
	        {Enumeration e = contenu.elements();
			 while (e.hasMoreElements())
			  {try{objet2 = (Entite)e.nextElement();
		           explosionObjets(objet,monde,degats,objet2,x,y);
				  }
			   catch (java.util.NoSuchElementException exc){}
			  }//fin while
			}//fin if not empty
		  }//fin if isConteneur

 }//end of explosionObjets()-------------------------------------------------------------------------

 //GETTERS **************************************************************************************

public boolean getActifPiege(){return actifPiege;}
public void setActifPiege(boolean acttrap){actifPiege=acttrap;}

public int getComplexitePiege(){return complexitePiege;}
public void setComplexitePiege(int complex){complexitePiege=complex;}

public int getPuissancePiege(){return puissance;}

public int getPoids(){return poids;}
public void setPoids(int pds){poids=pds;}

public String getNom(){return nom;}
/**
 * The world argument is ignored; only the flag is stored.
 */
public void setCasse(Monde monde,boolean broken){casse=broken;
                                                }//setCasse

public boolean getCasse(){return casse;}

public String getModele(){return modele;}
public boolean getVisible(){return visible;}
public void setVisible(boolean visibility){visible=visibility;}
public String getTileStr(){return tileStr;}
/**
 * Plays the activation sound through monde.sonDistant at the trap's own coordinates.
 */
public void bruit(Monde monde){monde.sonDistant(0.0f,getCooX(),getCooY(),sonActivation);}
public int getNiveau(){return niveau;}
public String getTypeObjet(){return typeObjet;}
public String getSonActivation(){return sonActivation;}
public int getResistanceMat(){return resistanceMat;}
public void setResistanceMat(int res){resistanceMat=res;}
public int getStructureMat(){return structureMat;}
public void setStructureMat(int struct){structureMat=struct;}

}//END OF Piege CLASS ***********************************************************************

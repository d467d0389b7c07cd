/*
 * Sets up animal creatures on top of Creature. The constructor gives hereditary enemies from
 * hostility and then picks a stat block by species string. Hit points come from constitution and
 * power from intelligence. The clone rebuilds an instance from placeholder arguments and copies
 * every field across. effetNourriture lowers a character's hunger by the animal's weight when it
 * is eaten.
 */
import java.awt.Color;

public class AnimalCategory extends Creature
    {
    public AnimalCategory(						Monde w,
												boolean mortC,
            						  			String espece,
                            					String nom,
            						 			String nomE,
                            					boolean hostiliteBol,
                            					String typeObjet,
												boolean visibleC,	
            			 		
												String tileStr,
												String tileStrMort,
                            					String cri)						
        {
        super( w,	mortC,
            		espece,
                	nom,
            		nomE,
                	hostiliteBol,
                	typeObjet,
                	visibleC,	
                            				
                	tileStr,
            		tileStrMort,
                	cri);
        		
        setClassId(151);
    
    	// Only hostile animals get 150 as a hereditary enemy. 159 is added for every animal,
    	// whatever its hostility.
    	if(hostiliteBol)
            {
            getEnnemiHereditairesAL().add(Integer.valueOf(150));
            }
        
    	getEnnemiHereditairesAL().add(Integer.valueOf(159));
   
   		// Each species block sets stats in the same order. Maximum hit points are 20 per
   		// constitution point, and current hit points and priority are set after their maximum and
   		// initial values so they start equal to them. Example: a sheep has constitution 2, so 40
   		// hit points. An unknown species matches no block and keeps the values Creature gave it.
   		if(getEspece().compareTo("sheep")==0)
                {
                setNiveau(0);
                setForce(1);
                setDexterite(1);
                setIntelligence(1);
                setConstitution(2);
				setMaxHitPts(getConstitution()*20);
                setCurrentHitPts(getMaxHitPts());
                
                setVue(4);
                setRapidite(1);
                setPoids(20);
                setPrioriteInitiale(1);
                setPriorite(getPrioriteInitiale());
                // Called in every species block only after its stats are in place.
                miseAJourCREATURE();
                setCharAscii("a");
            	setColAscii(Color.white);
                }    
        
        
        // Piranhas are made aquatic and not terrestrial. The frog below is made aquatic but keeps
        // whatever land setting it already had.
        if(getEspece().compareTo("piranha")==0)
                {
                setNiveau(1);
                setForce(2);
                setDexterite(4);
                setIntelligence(1);
                setConstitution(2);
				setMaxHitPts(getConstitution()*20);
                setCurrentHitPts(getMaxHitPts());
                
                setVue(2);
                setRapidite(1);
                setPoids(1);
                setPrioriteInitiale(1);
                setPriorite(getPrioriteInitiale());
                miseAJourCREATURE();
                setCharAscii("p");
            	setColAscii(new Color(92,172,238));
                setAquatique(true);
                setTerrien(false);
                }    
 		
        if(getEspece().compareTo("evilfrog")==0)
                {
                setNiveau(4);
                setForce(7);
                setDexterite(6);
                setIntelligence(2);
                setConstitution(8);
				setMaxHitPts(getConstitution()*20);
                setCurrentHitPts(getMaxHitPts());
                
                setVue(6);
                setRapidite(1);
                setPoids(50);
                setPrioriteInitiale(2);
                setPriorite(getPrioriteInitiale());
                miseAJourCREATURE();
                setCharAscii("f");
            	setColAscii(Color.green);
                setAquatique(true);
                }  
        
        // Wolf and warg differ only in level, strength, initial priority and color. Both use the
        // "d" glyph and add "sheep" to their hereditary races list.
        if(getEspece().compareTo("wolf")==0)
                {
                setNiveau(4);
                setForce(6);
                setDexterite(5);
                setIntelligence(3);
                setConstitution(8);
				setMaxHitPts(getConstitution()*20);
                setCurrentHitPts(getMaxHitPts());
                
                setVue(6);
                setRapidite(1);
                setPoids(50);
                setPrioriteInitiale(1);
                setPriorite(getPrioriteInitiale());
                miseAJourCREATURE();
                getRacesHereditairesAL().add("sheep");
                
                setCharAscii("d");
            	setColAscii(Color.blue);
                }  
        
        if(getEspece().compareTo("warg")==0)
                {
                setNiveau(6);
                setForce(8);
                setDexterite(5);
                setIntelligence(3);
                setConstitution(8);
				setMaxHitPts(getConstitution()*20);
                setCurrentHitPts(getMaxHitPts());
                
                setVue(6);
                setRapidite(1);
                setPoids(50);
                setPrioriteInitiale(2);
                setPriorite(getPrioriteInitiale());
                miseAJourCREATURE();
                getRacesHereditairesAL().add("sheep");
                
                setCharAscii("d");
            	setColAscii(Color.black);
                }  
    	
    			//power
            	setMaxPower(getIntelligence()*2);
            	// Power, set just above at 2 per intelligence point, must follow the species
            	// blocks that set intelligence. A wolf with intelligence 3 gets 6, and current
            	// power starts at that maximum.
            	setCurrentPower(getMaxPower());    
				}
        
    public AnimalCategory cloneAnimalCategory()
    	{
    	// The placeholder species matches no block, so the constructor sets no species stats.
    	// Every field, the hostility-driven enemy list included, is then overwritten from this
    	// animal.
    	AnimalCategory leClone=new AnimalCategory(	monde,
    												false,
												    "lesser skeleton",//espece
                                                    "Un squelette",//nom
                                                    "A skeleton",//nomE
                                                    true,//hostilité
                                                    "Creature",//typeObjet
													true,//visible
                                                    
                                                    "./images/creatures/undead/funkysquelette.gif",//tileStr
													"./images/creatures/bones.gif",//tileStr mort
        											"./sons/gravel.wav");
        // The spell and equipment vectors are wrapped in new Vector copies, so adding or removing
        // entries on the clone leaves the original's vectors unchanged.
        leClone.setMemSorts(new java.util.Vector(getMemSorts()));     
        
        //equipement et arme et armure en main
        leClone.setArmureEquipe(getArmureEquipe());
        leClone.setArmeEquipe(getArmeEquipe());
        leClone.setbonusAtkArme(getbonusAtkArme());
        
        
        leClone.setEquipementVect(new java.util.Vector(getEquipementVect()));
        
        
        leClone.setPasseMuraille(getPasseMuraille());
		leClone.setRegenere(getRegenere());
		        
        leClone.setNightvision(getNightvision());        	
        leClone.setMaxPower(getMaxPower());
        leClone.setCurrentPower(getCurrentPower());
   		        
    
    	leClone.setMort(getMort());
    	leClone.setEspece(getEspece());
    
        leClone.setNom(getNom());  
        leClone.setNomE(getNomE());  	
        leClone.setHostilite(getHostilite());
        leClone.setTypeObjet(getTypeObjet());
        leClone.setVisible(getVisible());
        leClone.setTileStr(getTileStr());
        leClone.setTileStrMort(getTileStrMort());
        leClone.setCri(getCri());
             	
        leClone.setNiveau(getNiveau());
        leClone.setForce(getForce());
        leClone.setDexterite(getDexterite());
        leClone.setIntelligence(getIntelligence());
        leClone.setConstitution(getConstitution());
        
        leClone.setBaseAtk(getBaseAtk());
		leClone.setBaseDef(getBaseDef());
        
        leClone.setMaxHitPts(getMaxHitPts());
        leClone.setCurrentHitPts(getCurrentHitPts());
        
        leClone.setbonusDefArmure(getbonusDefArmure());
 
       
        leClone.setVue(getVue());
        leClone.setRapidite(getRapidite());
        
        leClone.setVolant(getVolant());  	
        leClone.setPoids(getPoids());
        
        leClone.setPrioriteInitiale(getPrioriteInitiale());
        leClone.setPriorite(getPriorite());
        
        // These three are passed just as the getters return them, not wrapped in a new collection
        // like the vectors above.
        leClone.setEnnemiHereditairesAL(getEnnemiHereditairesAL());
		leClone.setRacesHereditairesAL(getRacesHereditairesAL());
		leClone.setZoneAGarder(getZoneAGarder());
		
        leClone.setColAscii(getColAscii());
        leClone.setCharAscii(getCharAscii());
        leClone.setAquatique(getAquatique());
		leClone.setTerrien(getTerrien());
        
        leClone.setUneArmeEnMain(getUneArmeEnMain());
        leClone.setUneArmurePortee(getUneArmurePortee());
        		
		return leClone;	
        }
    
    //effet d'une nourriture
   	public void effetNourriture(Personnage perso)
        {
        // Hunger drops by weight times 20 but never below zero. Example: a sheep weighs 20, so
        // eating it removes 400, and a character at 300 hunger ends at 0.
        if(perso.getFaim()-(getPoids()*20)>=0)
			{
			perso.setFaim(perso.getFaim()-(getPoids()*20));
			}
		else{perso.setFaim(0);}
        // The same message goes out twice: the French text with false and the English text with
        // true.
        perso.message("Plutot gouteux...(diminution de "+(getPoids()*20)+" points de faim)",false);
		perso.message("Nice taste...(you lose "+(getPoids()*20)+" hunger points)",true);
		}
    
    }

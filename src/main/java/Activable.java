/*
 * Builds switchable map entities whose behavior depends on their model string. The constructor
 * fills position, targets, target coordinate and object fields, starts the entity switched on and
 * gives the two known models a yellow "&" glyph. effetActivable dispatches on the same model:
 * "levierPorte" toggles every target entity, and "teleporteurFixe" turns the target coordinate
 * into a request for the world's game panel. getTileStr and getCharAscii derive what is drawn from
 * the on/off, broken and visible state.
 */
import java.awt.Color;
import java.util.ArrayList;

//classe d'objet activables, telles que les levier, les balise a teleport etc...

public class Activable extends Entite
			{
			
    //instanciations Entites
	private Color colAscii=Color.white;
    public void setColAscii(Color asc){colAscii=asc;}
    public Color getColAscii(){return colAscii;}
	
	 /**
	  * Raw glyph. getCharAscii may replace it, so code that needs the stored glyph itself, as the
	  * clone does, reads this field directly.
	  */
	 private String charAscii="";
    public void setCharAscii(String asc){charAscii=asc;}
    public String getCharAscii()
		{
        String c=charAscii;
        // A broken activable shows "*" instead of its glyph. The visibility check runs after it,
        // so an invisible one shows nothing even when broken.
        if(getCasse()==true){c="*";}
        if(getVisible()==false){c="";}
        return c;
		}
	
	//Constructeur
    public Activable(	int cx,int cy
    					,ArrayList targetsList
   						,String coordWorldTarget
						,boolean actifC
						,int complexiteC
			 
             			,boolean brok
            			,String modeleC
            			,String name
            			,String nameE
            			,String typeObjetC
            			,boolean visibleC
            
            			,String tileStrONC
            			,String tileStrOFFC
            			,String sndC) 
            {
            setClassId(20);
            setPoids(1000000);
            setResistanceMat(100);
            setStructureMat(100);
            
            setNiveau(0);
            
            //instanciations Entites
            setCooX(cx);
            setCooY(cy);
            setEntitesCibleList(targetsList);
            setCoordMondeCible(coordWorldTarget);
			
			//instanciations Activables
            setActifActivable(actifC);
            setComplexiteActivable(complexiteC);
			
            //instanciations Objets
            setCasse(null,brok);
            setModele(modeleC);
            setNom(name);
            setNomE(nameE);
            setTypeObjet(typeObjetC);
            setVisible(visibleC);

            // Every new activable starts switched on, so getTileStr returns the ON image until
            // something changes the state.
            setOnOff(true);
            
            setTileStrON(tileStrONC);
            setTileStrOFF(tileStrOFFC);
            
            setSonActivation(sndC);
            
            // Runs after setModele so it tests the stored model. Any model other than these two
            // keeps the empty glyph and white color.
            if(getModele().compareTo("levierPorte")==0)
            	{setCharAscii("&");setColAscii(Color.yellow);}
             if(getModele().compareTo("teleporteurFixe")==0)
            	{setCharAscii("&");setColAscii(Color.yellow);}             
            }
        
        
        //clonage, pour eviter des "bugs de reference" pas evident du tout!!
        public Activable cloneActivable()
        	{
        	// Placeholder arguments. With an empty model neither glyph branch runs, so the glyph
        	// and color are copied over afterwards like every other field.
        	Activable leClone=new Activable(	 0
        										,0
        										,null
        										,""
        										,true
        										,0
        										
        										,false
        										,""
        										,""
        										,""
        										,""
        										,true
        
        										,""
        										,""
        										,"");
        	leClone.setCooX(getCooX());
			leClone.setCooY	(		getCooY	()		);
			leClone.setEntitesCibleList	(		getEntitesCibleList	()		);
			leClone.setCoordMondeCible	(		getCoordMondeCible	()		);
					
					//instanciations Activables
			leClone.setActifActivable	(		getActifActivable	()		);
			leClone.setComplexiteActivable(getComplexiteActivable	());
			
        	
			
            //instanciations Objets
            leClone.setCasse(null,getCasse());
            leClone.setModele(getModele());
            leClone.setNom(getNom());
            leClone.setNomE(getNomE());
            leClone.setTypeObjet(getTypeObjet());
            leClone.setVisible(getVisible());
            
            leClone.setTileStrON(getTileStrON());
            leClone.setTileStrOFF(getTileStrOFF());
            
            leClone.setSonActivation(getSonActivation());
            leClone.setColAscii(getColAscii());
           	// Reads the field, not getCharAscii, so a broken or invisible original does not leave
           	// the clone with "*" or an empty glyph.
           	leClone.setCharAscii(charAscii);
           	// Copied last because the constructor always resets the state to on.
           	leClone.setOnOff(getOnOff());
            
        	return leClone;	
           	}
                
        //Effet de l'activable
        public void effetActivable(Monde monde)
        	{     
        	if(getModele().compareTo("levierPorte")==0)   
        		{
        		System.out.println("LEVIER PORTE");	
        		// Each target flips on its own. A closed one is unlocked and opened, an open one
        		// is locked and closed, and either way it makes its own noise. An empty list does
        		// nothing.
        		for(int i=0;i<getEntitesCibleList().size();i++)
        			{
        			Entite ent=(Entite)getEntitesCibleList().get(i);
        			if(ent.getOuvert()==false)
        				{
        				ent.setUnlocked(true);	   
        				ent.setOuvert(true);
        				ent.bruit(monde);
        				}
        			else
        				{
        				ent.setUnlocked(false);	   
        				ent.setOuvert(false);
        				ent.bruit(monde);
        				}
        			}	        		                                        
        		}
        	if(getModele().compareTo("teleporteurFixe")==0)   
        		{
        		System.out.println("TELEPORTEUR FIXE  "+getCoordMondeCible());	
        		// The coordinate needs at least three T-separated fields, or reading tstr[2] below
        		// throws.
        		String[] tstr=getCoordMondeCible().split("T");//format 0T9T7   etage 0,cooX 9,cooY 7
        		// Example: with the character on terrain 3,5 and target "0T9T7", the array becomes
        		// {"+","3","+","5","+","0","9","7"}.
        		tstr=new String[]{"+",""+monde.perso.indexTerrainX,"+",""+monde.perso.indexTerrainY,"+",tstr[0],tstr[1],tstr[2]};//teleportation lit 8 valeurs: terrain X Y actuel, etage, cooX, cooY
        		monde.jeuPan.demandePAUSE_TELEPORT_ACTIVABLE(tstr);
        		}                
        	
        	
        	}
        
    //image selon l'etat on/off
    public String getTileStr()
        {
        String tileStr="";
        if(getOnOff()==true){tileStr=getTileStrON();}
        if(getOnOff()==false)
            {tileStr=getTileStrOFF();}
        return tileStr;
        }

    
	
   	
	
    //Le bruit de l'activable
    public void bruit(Monde monde)
    	{
    	// Plays the activation sound at this activable's own cell through the world.
    	monde.sonDistant(0, getCooX() , getCooY(), getSonActivation());
    	}    
    
    }

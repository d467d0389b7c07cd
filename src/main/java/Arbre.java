/*
 * Makes a tree obstacle that can be cut down. Breaking it while a world is supplied may replace it
 * on the grid with an evil tree creature. The clone passes no world, so copying never triggers
 * that swap.
 */
import java.awt.Color;

public class Arbre extends Obstacle
{
	//on peut couper les arbres => sortit de terre
	private boolean casse=false;
	/**
	 * The flag is stored first. With a non-null world the roll runs whatever value broken has, and
	 * a null world skips it.
	 */
	public void setCasse(Monde monde,boolean broken)
    	{
    	casse=broken;
    	
    	if(monde!=null)
    		{
    		// Math.random()*100+1 lies in [1,101), so the test passes only for random values above
    		// 0.74, about 26 percent of calls.
    		if(Math.random()*100+1>75)
        		{
        		// The tree leaves its grid cell and the creature is added to that same cell at the
        		// tree's coordinates.
        		monde.grille[this.getCooX()][this.getCooY()].remove(this);
        		monde.grille[this.getCooX()][this.getCooY()].add(
        		new Faerie_Category(
        		monde,
        		false,
        		"eviltree",
    
                "Un arbre mal\u00e9fique",
                "An Evil Tree",
				  
                true,
                "Creature",//type objet
                
                true,
                
                "./images/creatures/faerie/killerTreeTALL.gif",
                "./images/vegetation/arbremortCasse.gif",
                "./sons/gravel.wav"));
                System.out.println("ARBRE MALEFIQUE");
        		}       		
    		
    		}
    	
    	}
    public boolean getCasse(){return casse;}
	
    //constructeur
    public Arbre(	boolean casse,    
        			String modele,
        			String nom,
                    String nomE,
                    String typeObjet,
                    boolean visible,
                    String tileStr,
                    String tileStrCasse)
    	{   		
    	super(	casse,    
        		modele,
        		nom,
                nomE,
                typeObjet,
                visible,
                tileStr,
                tileStrCasse); 
    	setClassId(100);
		// Only mediumtree gets material stats and a glyph. Any other model keeps the values
		// Obstacle gave it.
		if(modele.compareTo("mediumtree")==0)
            {
            setResistanceMat(125);
            setStructureMat(100);
            setPoids(1000);
            setColAscii(new Color(50,205,50));
        	// The glyph is a char built from a numeric code and turned into a one-character
        	// String.
        	final char c=(char)9827;
        	setCharAscii(Character.toString(c));
            }
		}
        
    
    //clonage, pour eviter des "bugs de reference" pas evident du tout!!
        public Arbre cloneArbre()
			{
        	Arbre leClone=new Arbre(false,    
        							"mediumtree",
        							"Un arbre",
                    				"A tree",
                    				"Obstacle",
                    				true,
                    				"./images/vegetation/t22.gif",
                    				"./images/vegetation/arbremortCasse.gif");
        	leClone.setModele(getModele());
        	leClone.setNom(getNom());
        	leClone.setNomE(getNomE());
        	leClone.setCasse(null,getCasse());
        	leClone.setTypeObjet(getTypeObjet());
        	leClone.setVisible(getVisible());
        	leClone.setTileStr(getTileStr());
        	leClone.setTileStrCasse(getTileStrCasse());
        	leClone.setResistanceMat(getResistanceMat());
        	leClone.setStructureMat(getStructureMat());
        	leClone.setPoids(getPoids());
        	leClone.setColAscii(getColAscii());
           	leClone.setCharAscii(getCharAscii());
        	return leClone;	
           	}
    
  }

/*
 * Holds a surface entity's display and sound data under class id 12: a visibility flag, an image
 * path, a step sound number, an interior flag, and an ASCII colour and character. cloneSurface
 * copies these fields into a new instance.
 */
import java.awt.Color;

public class Surface extends Entite {

	private Color colAscii=Color.white; public void setColAscii(Color asc){ colAscii=asc; } public Color getColAscii(){ return colAscii; }
	private String charAscii=""; public void setCharAscii(String asc){ charAscii=asc; }
	/**
	 * Always returns ".", whatever setCharAscii stored, so clones also get "." as their character.
	 */
	public String getCharAscii(){ return "."; }
	
	private String typeObjet="Surface";
	public void setTypeObjet(String s){ typeObjet=s; } public String getTypeObjet(){ return typeObjet; }

	
	private boolean visible=true;
	private String tileStr="";
	private int bruitagePas=0;

	boolean interieur=false;

	public Surface( boolean visibleC, String tileStrC, int stepSound, boolean interieurC ) 
	
	{
		visible=visibleC;
		tileStr=tileStrC;
		bruitagePas=stepSound;
		interieur=interieurC;
		// Every surface starts grey (190,190,190) with class id 12, whatever arguments are passed.
		setColAscii( new Color( 190,190,190 ) );
		this.setClassId(12);
	}

	public Surface cloneSurface()
	{
		// All four fixed arguments are overwritten by the copies below; typeObjet is not copied
		// and keeps "Surface".
		Surface leClone = new Surface( true, "./images/surfaces/floor33.gif", 1, false );
		leClone.visible=visible; leClone.tileStr=tileStr; leClone.bruitagePas=bruitagePas;
		leClone.interieur=interieur; leClone.setColAscii( getColAscii() );
		leClone.setCharAscii( getCharAscii() );
		return leClone;
	}

	public void setTileStr( String str ){ tileStr=str; }
	public boolean getInterieur(){ return interieur; }
	public void setInterieur( boolean i ){ interieur=i; }
	public int getBruitagPas(){ return bruitagePas; }
	public void setBruitagPas( int b ){ bruitagePas=b; }

	public boolean getVisible(){ return visible; }
	public void setVisible( boolean visibility ){ visible=visibility; }
	public String getTileStr(){ return tileStr; }
}

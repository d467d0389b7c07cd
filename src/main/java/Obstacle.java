/*
 * Models a map object that may be broken or hidden, and derives what it displays from those two
 * flags: getCharAscii and getTileStr both consult getCasse() before returning stored values.
 * setCasse can also edit the world grid, swapping the object for loose rock items in its own cell.
 * The constructor fixes names, type, visibility and tiles; symbol, colour and material values are
 * set afterwards through setters.
 */
import java.awt.Color;

public class Obstacle extends Entite {

	private Color  colAscii=new Color(0,0,0);
	public void setColAscii(Color asc){
		colAscii=asc;
	}
	public Color getColAscii(){
		return colAscii;
	}

	private String charAscii="";
	public void setCharAscii(String asc){
		charAscii=asc;
	}
	/**
	 * The visibility check runs last, so a hidden object yields an empty symbol even when broken,
	 * while a visible broken one shows an asterisk whatever symbol was stored.
	 */
	public String getCharAscii(){
		String  c=charAscii;
		if (getCasse()){
			c="*";
		}
		if (!getVisible()){
			c="";
		}

		return c;
	}


	private boolean amovible=false;
	public boolean getAmovible(){
		return amovible;
	}
	public void setAmovible(boolean a){
		amovible=a;
	}


	private boolean  transparent=false;
	public boolean  getTransparent(){
		return transparent;
	}
	public void setTransparent(boolean t){
		transparent=t;
	}



	private String nom="";
	private String modele="";
	private boolean casse=false;
	private String typeObjet="";
	private boolean visible=true;
	private String tileStr="";
	private String tileStrCasse="";
	private int poids=0;
	private int resistanceMat=0;
	private int structureMat=0;
	private String nomE="";

	/**
	 * The first argument sets the broken flag directly without going through setCasse, so no grid
	 * change can happen at construction.
	 */
	public Obstacle(boolean brok,String modeleC,String name,String nameE, String typeObjetC,boolean visibleC, String tileStrC, String tileStrCasseC){
		modele=modeleC;
		nom=name;
		nomE=nameE;
		casse=brok;
		typeObjet=typeObjetC;
		visible=visibleC;
		tileStr=tileStrC;
		tileStrCasse=tileStrCasseC;
	}

	public Wall cloneWall(){
		return null;
	}

	public Arbre cloneArbre(){
		return null;
	}


	public void setTileStr(String str){
		tileStr=str;
	}


	public void setModele(String mod){
		modele=mod;
	}

	public void setNom(String n){
		nom=n;
	}

	public void setNomE(String n){
		nomE=n;
	}


	public void setTypeObjet(String s){
		typeObjet=s;
	}

	public int getPoids(){
		return poids;
	}

	public void setPoids(int pds ){
		poids=pds;
	}


	public String getNom(){
		return nom;
	}

	public String getNomE(){
		return nomE;
	}

	public int getResistanceMat(){
		return resistanceMat;
	}

	public void setResistanceMat(int res){
		resistanceMat=res;
	}

	public int getStructureMat(){
		return structureMat;
	}

	public void setStructureMat(int struct){
		structureMat=struct;
	}


	public String getModele(){
		return modele;
	}

	public boolean getVisible(){
		return visible;
	}

	public void setVisible(boolean visibility){
		visible=visibility;

	}


	/**
	 * Calls getCasse() rather than reading the field, so a subclass override of getCasse decides
	 * which tile is returned.
	 */
	public String getTileStr(){
		if (getCasse()){
			return getTileStrCasse();
		}

		return tileStr;
	}


	public void setTileStrCasse(String st){
		tileStrCasse=st;
	}


	public String getTileStrCasse(){
		return tileStrCasse;
	}


	public String getTypeObjet(){
		return typeObjet;
	}

	/**
	 * With a null world only the flag changes; the grid edit also needs class id 101. The object
	 * is removed from the cell at its own coordinates before four separate rock items are added
	 * there, so those indices must be inside the grid. The broken value is never checked, so
	 * passing false with a world takes the same path and still replaces the object.
	 */
	public void setCasse(Monde monde, boolean broken){
		casse=broken;

		if (this.isClassId(101) && monde != null){
			System.out.println("GRAVATS " +this.getCooX()+" "+this.getCooY());
			monde.grille[this.getCooX()][ this.getCooY()].remove(this);

			monde.grille[this.getCooX()][ this.getCooY()].add(new Outil(false ,"rock","Caillou","Rock",0, "Objet", true, "./images/special/caillou.gif"));
			monde.grille[this.getCooX()][ this.getCooY()].add(new Outil(false ,"rock","Caillou","Rock",0, "Objet", true, "./images/special/caillou.gif"));
			monde.grille[this.getCooX()][ this.getCooY()].add(new Outil(false ,"rock","Caillou","Rock",0, "Objet", true, "./images/special/caillou.gif"));
			monde.grille[this.getCooX()][ this.getCooY()].add(new Outil(false ,"rock","Caillou","Rock",0, "Objet", true, "./images/special/caillou.gif"));
		}
	}

	public boolean getCasse(){
		return casse;
	}

}

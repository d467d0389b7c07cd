import java.awt.Color;

public class Objet extends Entite {

/** quantite d'or portee par l'objet */
  int quantiteOr = 0;
  public void setQuantiteOr(int o) {quantiteOr = o;}
  public int getQuantiteOr(){return quantiteOr;}

/** definition de la couleur qui sera affichable dans la version sans GUI */
  private Color colAscii = new Color(0,0,0); //par defaut noir
  public void setColAscii(Color asc) {colAscii = asc;}
  public Color getColAscii(){return colAscii;}

  /** definition du graphisme ASCII qui sera affichable dans la version sans GUI */
  private String charAscii = "";
  public void setCharAscii(String asc) {charAscii = asc;}
  public String getCharAscii(){
    // The checks run in order, so an invisible object returns "" even when broken.
    String c = charAscii; //caractere par defaut
    if(getCasse() ) {c = "*";} //objet casse
    if(!getVisible() ) {c = "";} //objet invisible
    return c;
  }

  private int modificateurSpellCasting = 0;
  public void setModificateurSpellCasting(int m) {modificateurSpellCasting = m;}
  public int getModificateurSpellCasting() {return modificateurSpellCasting;}

  /** boolean permettant de savoir si l'objet est maudit a droppper ou a porter */
  private boolean cursed = false;
  public void setCursed(boolean c) {cursed = c;}
  public boolean getCursed() {return cursed;}


  /**
   * A broken object shows this image unless setTileStrCasse changes it.
   */
  private String tileStrCasse = "./images/walls/rocks.gif";
  private String nom = "";
  private String modele="";
  private int bonusMagic=0;
  private boolean casse=false;
  private String typeObjet = "";
  private boolean visible = true;
  private String tileStr = "";
  private int bonusAtk = 0;
  private int bonusDef = 0;
  private int missileDmg = 0;
  private boolean equiped = false;
  private int poids = 0;
  private boolean useAsWeapon = false;
  private boolean useAsArmor = false;
  /**
   * The setters store oil values as given, with no check against maxHuile.
   */
  private int huile = 0; //quantite d'huile pour de futures lampes
  private int maxHuile = 0;
  private int eclairage = 0; //puissance de l'eclairage
  private boolean alume = false; //par defaut on suppose qu'un objet porte n'est pas allume
  private boolean peutEclairer = false;
  private boolean peutCasser  = false;
  private boolean peutCrocheter = false;
  private boolean peutCreuser = false;
  private int bonusCrochetage = 0;
  private int resistanceMat = 0;
  private int structureMat = 0;
  private int magicBonus = 0; //magie portee ou utilisee par l'objet
  private int niveau = 0;
  private String nomE = "";
  private String trueName =""; //pas adapte a amelioration future (+X epees)!
  private String trueNameE = "";

  /**
   * The suffix is added on each read and is never stored in trueName.
   */
  public String getTrueName(){
    if (cursed) {return (trueName + " (maudit)");} //reserve au joueur  -ameliorer!
    else {return trueName;}
    }
  public String getTrueNameE(){
    if (cursed) {return (trueNameE + " (cursed)");} //reserve au joueur  -ameliorer!
    else {return trueNameE;}
  }
  public boolean getIdentified(){return identified;}
  public void setIdentified(boolean si){identified = si;}
  /**
   * Objects start unidentified.
   */
  private boolean identified = false; //petit flag pour savoir si l'objet est connu par le joueur, par defaut ce n'est pas le cas
  public void setTrueNames(String tn, String tnE){trueName=tn; trueNameE = tnE;}
  public void setModele(String mod){modele=mod;}
  public void setNom(String n){nom=n;}
  public void setNomE(String n){nomE=n;}
  public void setTypeObjet(String s){typeObjet = s;} //utile though (ex dartboard)
    /**  doit etre verifie */
  public Arme cloneArme(){return null;}
  public Armure cloneArmure(){return null;}
  public Outil cloneOutil(){return null;}
  public Gold cloneGold(){return null;}

  /** Constructeur. */
  public Objet(boolean brok, String modeleC, String name, String nameE,int bonusMagicC,String typeObjetC,boolean visibleC,String tileStrC)
  {
    super(); //appel de la classe mere Entite
    magicBonus=bonusMagicC;
    modele=modeleC;
    nom=name;
    nomE=nameE;
    bonusMagic=bonusMagicC;
    this.casse=brok;
    typeObjet=typeObjetC;
    this.visible=visibleC;
    tileStr=tileStrC; //nom du graphisme de l'objet
  }

  public void setTileStr(String str){tileStr=str;}
  public String getNomE(){return this.nomE;}
  public int getNiveau(){return this.niveau;}
  public void setNiveau(int n){this.niveau=n;}
  /**
   * The world argument is not used here.
   */
  public void setCasse(Monde monde,boolean broken)
  {
    this.casse=broken;
  }
  public boolean getCasse(){return this.casse;}
  public int getResistanceMat(){return this.resistanceMat;}
  public void setResistanceMat(int res){this.resistanceMat=res;}
  public int getStructureMat(){return this.structureMat;}
  public void setStructureMat(int struct){this.structureMat=struct;}
	public int getBonusCrochetage(){return bonusCrochetage;}
	public void setBonusCrochetage(int s){this.bonusCrochetage=s;}
	public boolean getPeutCrocheter(){return this.peutCrocheter;}
	public void setPeutCrocheter(boolean croch){this.peutCrocheter=croch;}
  public int getHuile(){return huile;} //niveau d'huile
  public void setHuile(int oil){this.huile=oil;} //niveau d'huile en quantite (pour une future lampe par exemple)
  public int getMaxHuile(){return maxHuile;}
  public void setMaxHuile(int s){this.maxHuile=s;}
  public boolean getAlume(){return this.alume;}
  public void setAlume(boolean lit){this.alume=lit;}
  public boolean getPeutCasser(){return this.peutCasser;} //utile?
	public void setPeutCasser(boolean peutcass){this.peutCasser=peutcass;}
	public boolean getPeutEclairer(){return this.peutEclairer;}
  public void setPeutEclairer(boolean peutEcl){this.peutEclairer=peutEcl;}
	public boolean getPeutCreuser(){return this.peutCreuser;}
	public void setPeutCreuser(boolean peutcres){this.peutCreuser=peutcres;}
  public void setEclairage(int ecl) {this.eclairage = ecl;}
  public int getEclairage() {return this.eclairage;}
  /** quelques outils pour permettre potentiellement d'utiliser un objet comme arme ou armure
  (ex tallow adornement qu'on porte pour lessiver ses rivaux qui porteraient des sandales*/
  public boolean getUseAsWeapon(){return this.useAsWeapon;}
  public boolean getUseAsArmor(){return this.useAsArmor;}
  public void setUseAsWeapon(boolean s){this.useAsWeapon=s;}
  public void setUseAsArmor(boolean s){this.useAsArmor=s;}
  public int getPoids(){return poids;}
  public void setPoids(int pds){this.poids=pds;}
  public String getModele(){return this.modele;}
  public boolean getEquiped() {return equiped;}
  public void setEquiped(boolean eq) {equiped=eq;}
  public int getBonusAtk(){return bonusAtk;}
  public int getBonusDef(){return bonusDef;}
  public void setBonusAtk(int bonat){bonusAtk = bonat;}
  public void setBonusDef(int bondef){bonusDef = bondef;}
  public String getNom(){return nom;}
  public boolean getVisible(){return visible;}
  public void setVisible(boolean visibility){visible=visibility;}

  /**
   * Once an object is broken, its tile becomes tileStrCasse, whatever tileStr holds.
   */
  public String getTileStr(){
    if(getCasse() ) {return getTileStrCasse();}
    return tileStr;
  }

  /** chemin vers l'image de la caisse, oeuf brise,etc*/
  public void setTileStrCasse(String st){tileStrCasse=st;}
  public String getTileStrCasse(){return tileStrCasse;}
  public String getTypeObjet(){return typeObjet;}//Weapon, armor,ring, quest item

  public int getMagicBonus() {return magicBonus;}
  public void setMagicBonus(int m) {magicBonus = m;}

  public int getMissileDmg(){return missileDmg;}
  public void setMissileDmg(int md){missileDmg = md;}
} //fin classe

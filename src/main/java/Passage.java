/*
 * Holds the state of a passage entity (model, French and English names, broken and visible flags,
 * tile image paths, weight and material values) and decides how it is drawn. The constructor
 * stores its arguments and gives material values, glyph and colour only to the "pontbois" model.
 * clonePassage copies every field declared here onto a new instance. The broken flag swaps the
 * tile for the ruin image and the glyph for "*", and a hidden passage shows no glyph.
 */
import java.awt.Color;

/************************************************************************************
* Class  Passage.Description: Variables and methods for the passage entity.         *
************************************************************************************/
public class Passage extends Entite
{private Color colAscii=Color.white;
public void setColAscii(Color asc){colAscii=asc;};
public Color getColAscii(){return colAscii;}
private String charAscii="";
public void setCharAscii(String  asc){charAscii=asc;}
/**
 * Visibility is tested after the broken flag, so a hidden broken passage shows an empty glyph
 * rather than "*".
 */
public String  getCharAscii(){String c=charAscii;if(getCasse())c="*";if(!getVisible())c="";return c;}

    private String nom="", modele="";
    private boolean casse=false;
    private String typeObjet="";
    private boolean visible=true;
    private String tileStr="", tileStrCasse="";
    private int poids=0;
    private int resistanceMat=0;
    private int structureMat=0;
    private String nomE="";
    public String getNomE(){return nomE;}

/**
 * The broken flag comes first in the argument list, and nameE is stored as the English name
 * returned by getNomE.
 */
public Passage(boolean brok,String modeleC,String name,String nameE,String typeObjetC,boolean visibleC,String tileStrC,String tileStrCasseC)
{setClassId(130);
    modele=modeleC;
    nom=name;
    nomE=nameE;
    casse=brok;
    typeObjet=typeObjetC;
    visible=visibleC;
    tileStr=tileStrC;
    tileStrCasse=tileStrCasseC;//images ruines

    // Only "pontbois" gets material values (resistance 120, structure 100, weight 500) and a
    // glyph; any other model keeps zeros and an empty glyph unless the setters are called later.
    if(modele.compareTo("pontbois")==0){resistanceMat=120;structureMat=100;poids=500;setCharAscii(":");setColAscii(new Color(184, 134, 11));}

}//end of Passage()--------------------------------------------------------------------------------------
 //==========   M  E  T  H  O  D  E  S =======================================

 //Clone ---------------------------------------------------------------------------------
public Passage clonePassage()
{Passage leClone=new Passage(false,"pontbois","pont en bois","wood bridge","Passage",true,"./images/passage/pontB3.gif","./images/walls/rocks.gif");
 leClone.modele=modele;
 leClone.nom=nom;
 leClone.nomE=nomE;
 leClone.casse=casse;
 leClone.typeObjet=typeObjet;
 leClone.visible=visible;
 leClone.tileStr=tileStr;
 leClone.tileStrCasse=tileStrCasse;
 leClone.resistanceMat=resistanceMat;
 leClone.structureMat=structureMat;
 leClone.poids=poids;
leClone.setColAscii(getColAscii());
// The raw field is copied rather than getCharAscii(), so the clone keeps the real glyph and still
// applies its own broken and visible rules.
leClone.setCharAscii(charAscii);

return leClone;
}//clonePassage-----------------------------------------------------------------------------------

 //SETTERS ===================================================

public void setTileStr(String str){tileStr=str;}
public void setModele(String mod){modele=mod;}
public void setNom(String n){nom=n;}
public void setNomE(String n){nomE=n;}
public void setTypeObjet(String s){typeObjet=s;}
public void setPoids(int pds){poids=pds;}
/**
 * The world argument is ignored; only the flag is stored.
 */
public void setCasse(Monde monde,boolean broken)
{casse=broken;}//setCasse

public void setResistanceMat(int res){resistanceMat=res;}
public void setStructureMat(int struct){structureMat=struct;}

 //GETTERS==-------------------------------------------------

public String getModele(){return modele;}
public String getNom(){return nom;}
public boolean getCasse(){return casse;}
public boolean getVisible(){return visible;}
/**
 * While broken this returns the path given as tileStrCasseC, so setTileStr has no visible effect
 * until the flag is cleared.
 */
public String getTileStr() {if(getCasse()) return getTileStrCasse(); else return tileStr;}
public int getPoids(){return poids;}
public int getResistanceMat(){return resistanceMat;}
public int getStructureMat(){return structureMat;}
public String getTypeObjet(){return typeObjet;}
public void setVisible(boolean visibility){visible=visibility;}
public void setTileStrCasse(String st){tileStrCasse=st;}
public String getTileStrCasse(){return tileStrCasse;}
}//END OF Passage CLASS ***********************************************************************

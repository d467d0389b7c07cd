/*
 * Describes an edible item whose model string picks fixed material, weight and nutrition values in
 * the constructor. cloneNourriture builds a new item and copies this one's properties onto it, and
 * effetNourriture subtracts the item's nutrition from a character's hunger.
 */
import java.awt.Color;

public class Nourriture extends Comestible {

  /** renvoyer un vrai clone de cet objet precis */
  public Nourriture cloneNourriture(){
    // Built as a pumpkin so the constructor runs its potiron branch, but every value it sets is
    // overwritten below, so the result copies this item rather than being a pumpkin.
    Nourriture leClone = new Nourriture(false,"potiron","potiron","pumpkin","Comestible",true,"./images/comestible/potiron.gif");
    leClone.setStructureMat(this.getStructureMat());
    leClone.setResistanceMat(this.getResistanceMat());
    leClone.setPoids(this.getPoids());
    leClone.setNutrition(this.getNutrition());
    leClone.setNiveau(this.getNiveau()); //quelle utilite?
    leClone.setTrueNames(this.getTrueName(),this.getTrueNameE());
    leClone.setIdentified(this.getIdentified());
    leClone.setNom(this.getNom());
    leClone.setNomE(this.getNomE());
    // The world argument is passed as null; only the broken flag is copied.
    leClone.setCasse(null,this.getCasse());
    leClone.setModele(this.getModele());
    leClone.setTypeObjet(this.getTypeObjet());
    leClone.setVisible(this.getVisible());
    leClone.setTileStr(this.getTileStr());
    leClone.setColAscii(this.getColAscii());
    leClone.setCharAscii(this.getCharAscii());
    return leClone;
  }


  /** Constructeur*/
  public Nourriture(boolean casse,String modele,String nom,String nomE,String typeObjet,boolean visible,String tileStr) {
    super(casse,modele,nom,nomE,typeObjet,visible,tileStr); //classe Comestible
    setClassId(81); //reference de cette classe
    // Each model is an exact, case-sensitive match in its own if; a model other than mushroom,
    // ration, potiron or vomit keeps the values set by Comestible.
    if(modele.compareTo("mushroom")==0) {
      setStructureMat(1); //structure assez fragile
      setResistanceMat(5);
      setPoids(1);
      setNutrition(100);
      setTrueNames(nom,nomE);
      setCharAscii("%");
      setColAscii(Color.green);
    }
    if(modele.compareTo("ration")==0) {
      setStructureMat(5);
      setResistanceMat(20);
      setPoids(5);
      setNutrition(500);
      setTrueNames(nom,nomE);
      setCharAscii("%");
      setColAscii(Color.green);
    }
    // Potiron gets the same weight and nutrition as a ration and differs only in material
    // strength.
    if(modele.compareTo("potiron")==0) {
      setStructureMat(10); //structure assez solide
      setResistanceMat(25);
      setPoids(5);
      setNutrition(500);
      setTrueNames(nom,nomE);
      setCharAscii("%");
      setColAscii(Color.green);
    }
    if(modele.compareTo("vomit")==0) {
      setStructureMat(1); //structure assez fragile
      setResistanceMat(5);
      setPoids(1);
      setNutrition(50);//a remplacer par nutrition partielle
      setTrueNames(nom,nomE);
      setCharAscii("%");
      setColAscii(Color.green);
    }
  }

  /** Etats d'un joueur qui absorbe une nourriture */
  public void effetNourriture(Personnage perso)
  {
    System.out.println("manger nourriture");
    // Hunger is reduced by the nutrition value and never goes below 0: a ration worth 500 takes
    // hunger 800 down to 300, while hunger 300 drops to 0 instead of -200.
    if (perso.getFaim()-this.getNutrition() >= 0) {perso.setFaim(perso.getFaim()-this.getNutrition());}
    else {perso.setFaim(0);} //formule a revoir?
    // Only the wording depends on the vomit model; the hunger reduction above is the same for
    // every model.
    if (this.getModele().compareTo("vomit")==0) {
      perso.message("You're a disgusting person...(you lose "+this.getNutrition()+ " hunger points)",true);
      perso.message("Vous etes vraiment repugnant...(diminution de "+this.getNutrition()+ " points de faim)",false);
    //attention a faire le malus d'intelligence et de force a realiser ici! + message
    }
    else {
      perso.message("Pas mauvais (diminution de "+this.getNutrition()+ " points de faim)",false);
      perso.message("Nice taste...(you lose "+this.getNutrition()+ " hunger points)",true);
    }
  }

} //fin nourriture

/**
 * A creature type whose constructor sets class id 164, adds 157 to the hereditary enemy list (and
 * 150 as well when hostile), and derives power from intelligence. cloneDwarf_Category builds a
 * fresh instance from fixed constructor values and then overwrites nearly every attribute with
 * this creature's values. effetNourriture applies the effect of eating this creature to a
 * Personnage, lowering hunger by weight times 20.
 */
public class Dwarf_Category extends Creature{
  


  /*Constructeur de base */
  public Dwarf_Category(Monde world, boolean mort, String espece_, String nom_, String nomE_, boolean hostiliteBol, String typeObjet_, boolean visible_,String tileStr_,String tileStrMort_,String cri_){
    super(world, mort, espece_, nom_, nomE_, hostiliteBol, typeObjet_, visible_,tileStr_,tileStrMort_,cri_);
    setClassId(164);
    getEnnemiHereditairesAL().add(new Integer(157));
    if(hostiliteBol)
      getEnnemiHereditairesAL().add(new Integer(150));
    // Max power is twice intelligence, so an intelligence of 7 gives 14, and current power starts
    // full.
    setMaxPower(getIntelligence()*2);
    setCurrentPower(getMaxPower());
  }


  public Dwarf_Category cloneDwarf_Category(){
    // The constructor values are only placeholders, because the setters below overwrite them with
    // this creature's values.
    Dwarf_Category leClone = new Dwarf_Category(monde,false,"lesser skeleton","Un squelette","A skeleton",true,"Creature",true,"./images/creatures/undead/funkysquelette.gif","./images/creatures/bones.gif","./sons/gravel.wav");
    // The spells and equipment go into new Vector objects, so adding to or removing from the
    // clone's lists leaves this creature's lists alone, although the elements themselves are
    // shared.
    leClone.setMemSorts(new java.util.Vector(getMemSorts()));
    leClone.setArmureEquipe(getArmureEquipe());
    leClone.setArmeEquipe(getArmeEquipe());
    leClone.setbonusAtkArme(getbonusAtkArme());
    leClone.setEquipementVect(new java.util.Vector(getEquipementVect()));

    leClone.setPasseMuraille(getPasseMuraille());
    leClone.setRegenere(getRegenere());
    leClone.setNightvision(getNightvision());

    // Power is copied explicitly because the constructor derived it from the placeholder's
    // intelligence, before intelligence is copied further down.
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
    leClone.setTileStrMort(getTileStrMort())  ;
    leClone.setCri(getCri());
    leClone.setNiveau(getNiveau());
    leClone.setForce(getForce());
    leClone.setDexterite(getDexterite());
    leClone.setIntelligence(getIntelligence());
    leClone.setConstitution(getConstitution());
    leClone.setBaseAtk(getBaseAtk());
    leClone.setBaseDef(getBaseDef());
    leClone.setMaxHitPts(getMaxHitPts());
    leClone.setCurrentHitPts( getCurrentHitPts());
    leClone.setbonusDefArmure(getbonusDefArmure()  );
    leClone.setVue(getVue());
    leClone.setRapidite(getRapidite());
    leClone.setVolant(getVolant());
    leClone.setPoids(getPoids());
    leClone.setPrioriteInitiale(getPrioriteInitiale());
    leClone.setPriorite(getPriorite());

    // This replaces the list the constructor just filled with the source creature's enemies, so
    // the hostility-based entries added above do not survive.
    leClone.setEnnemiHereditairesAL( getEnnemiHereditairesAL());
    leClone.setZoneAGarder(getZoneAGarder());
    leClone.setRacesHereditairesAL(getRacesHereditairesAL());
    leClone.setColAscii(getColAscii());
    leClone.setCharAscii(getCharAscii());
    leClone.setAquatique(getAquatique());
    leClone.setTerrien(getTerrien());

    leClone.setUneArmeEnMain(getUneArmeEnMain());
    leClone.setUneArmurePortee(getUneArmurePortee());

    return leClone;
  }




  public void effetNourriture(Personnage perso){
    // Hunger drops by weight times 20 and is floored at zero: with hunger 50 and weight 3 the drop
    // is 60, so hunger becomes 0.
    if((perso.getFaim() - getPoids()*20) >= 0)
      perso.setFaim(perso.getFaim() - getPoids()*20);
    else
      perso.setFaim(0);
    // The boolean argument picks the message language, false for the French line and true for the
    // English one.
    perso.message("Vous devriez avoir honte de manger ça...(diminution de "+ getPoids()*20 + " points de faim)" ,false);
    perso.message("How can you eat that !? Shame on you...(you lose " + getPoids()*20 + " hunger points)",true);
  }

}

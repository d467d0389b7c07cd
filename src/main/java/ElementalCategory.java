/*
 * Builds elemental creatures with class id 156, and only the species "smallwaterelemental" gets
 * fixed stats, an aquatic and land-walking profile and its glyph, after which power is derived
 * from intelligence. cloneElementalCategory copies a creature in two steps: it builds a throwaway
 * instance from placeholder arguments, then overwrites that instance's fields one by one from this
 * one. effetNourriture applies the meal of the corpse to a Personnage's hunger.
 */
import java.awt.Color;

/**
 * Les elementaires (classe 156) : mort, un elementaire se dissout et quitte la grille
 * (Creature.setMort). Espece : "smallwaterelemental", qui nage comme elle marche.
 */
public class ElementalCategory extends Creature{

  public ElementalCategory(Monde world, boolean mort, String espece_, String nom_, String nomE_, boolean hostiliteBol, String typeObjet_, boolean visible_,String tileStr_,String tileStrMort_,String cri_){
    super(world, mort, espece_, nom_, nomE_, hostiliteBol, typeObjet_, visible_,tileStr_,tileStrMort_,cri_);
    setClassId(156);
    // Hostile elementals get class id 150 added to their inherited enemy ids. A peaceful one gets
    // no entry from this constructor.
    if(hostiliteBol)
      getEnnemiHereditairesAL().add(new Integer(150));

    if(getEspece().compareTo("smallwaterelemental")==0){
      setNiveau(3);
      setForce(5);
      setDexterite(4);
      setIntelligence(2);
      setConstitution(5);
      // Hit points are derived from constitution, so this must come after setConstitution. For
      // this species that gives 5 * 20 = 100, and current hit points start at the maximum.
      setMaxHitPts(getConstitution()*20);
      setCurrentHitPts(getMaxHitPts());
      setVue(5);
      setRapidite(1);
      setPoids(100);
      setPrioriteInitiale(2);
      setPriorite(getPrioriteInitiale());
      setAquatique(true);
      setTerrien(true);
      // Called once every stat above is in place, and before the glyph and colour are chosen.
      miseAJourCREATURE();
      setCharAscii("E");
      setColAscii(new Color(92,172,238));
    }
    // This sits outside the species block, so every elemental gets power from whatever
    // intelligence it holds at this point. For "smallwaterelemental" that is 2 * 2 = 4, and
    // current power starts at the maximum.
    setMaxPower(getIntelligence()*2);
    setCurrentPower(getMaxPower());
  }


  public ElementalCategory cloneElementalCategory(){
    // valeurs provisoires, toutes recopiees ci-dessous
    ElementalCategory leClone = new ElementalCategory(monde,false,"lesser skeleton","Un squelette","A skeleton",true,"Creature",true,"./images/creatures/undead/funkysquelette.gif","./images/creatures/bones.gif","./sons/gravel.wav");
    // Spells and equipment go into new Vectors holding the same elements. Adding or removing items
    // on the clone therefore leaves this creature's lists unchanged, although the items themselves
    // are shared.
    leClone.setMemSorts(new java.util.Vector(getMemSorts()));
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

    // These three lists are handed over by reference, so the clone and this creature share them:
    // an id added to one list shows in the other. The equipped weapon and armour set above are
    // likewise the very same objects.
    leClone.setEnnemiHereditairesAL(getEnnemiHereditairesAL());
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


  /** La faim baisse du poids fois 20, sans passer sous 0. */
  public void effetNourriture(Personnage perso){
    // Example with weight 100, which removes 2000: hunger 2500 drops to 500, while hunger 1500
    // would go below zero and is set to 0 instead.
    if((perso.getFaim() - getPoids()*20) >= 0)
      perso.setFaim(perso.getFaim() - getPoids()*20);
    else
      perso.setFaim(0);
    // The message always reports the full weight * 20, even when hunger was clamped to 0. The
    // French text is sent with false and the English text with true.
    perso.message("Ca n'a aucun gout...(diminution de "+ getPoids()*20 + " points de faim)" ,false);
    perso.message("It tastes of nothing...(you lose " + getPoids()*20 + " hunger points)",true);
  }
}

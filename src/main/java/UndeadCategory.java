/*
 * Creature subclass for the undead, tagged with class id 159. The constructor forwards every
 * argument to Creature, sets the class id and the hereditary enemies, fills in fixed stats only
 * for the "lesser skeleton" species, and then derives power from intelligence for every species.
 * cloneUndeadCategory builds a new instance through that constructor with placeholder arguments
 * and then copies this creature's fields onto it. effetNourriture applies the effect of eating one
 * to the hero.
 */
import java.awt.Color;

/**
 * Les morts-vivants (classe 159) : ils ne fuient jamais, se relevent la nuit, maudissent ce qu'ils
 * portent et saignent noir (Creature). Espece : "lesser skeleton".
 */
public class UndeadCategory extends Creature{

  public UndeadCategory(Monde world, boolean mort, String espece_, String nom_, String nomE_, boolean hostiliteBol, String typeObjet_, boolean visible_,String tileStr_,String tileStrMort_,String cri_){
    super(world, mort, espece_, nom_, nomE_, hostiliteBol, typeObjet_, visible_,tileStr_,tileStrMort_,cri_);
    // The class id is set after super, so it replaces whatever Creature assigned.
    setClassId(159);
    // les animaux les haissent, et reciproquement
    getEnnemiHereditairesAL().add(new Integer(151));
    // Class 150 is added only for hostile undead; class 151 is always added.
    if(hostiliteBol)
      getEnnemiHereditairesAL().add(new Integer(150));

    // Other species keep the stats Creature gives them and get only the power setup below. For
    // this species, maximum hit points come out as constitution 4 × 20 = 80.
    if(getEspece().compareTo("lesser skeleton")==0){
      setNiveau(2);
      setForce(4);
      setDexterite(4);
      setIntelligence(1);
      setConstitution(4);
      setMaxHitPts(getConstitution()*20);
      setCurrentHitPts(getMaxHitPts());
      setVue(5);
      setRapidite(1);
      setPoids(20);
      setPrioriteInitiale(1);
      setPriorite(getPrioriteInitiale());
      setNightvision(true);
      // Called after all base stats are set, so it works from the final values.
      miseAJourCREATURE();
      setCharAscii("s");
      setColAscii(Color.white);
    }
    // For every species, power is twice intelligence; a lesser skeleton gets 1 × 2 = 2 and starts
    // full.
    setMaxPower(getIntelligence()*2);
    setCurrentPower(getMaxPower());
  }


  public UndeadCategory cloneUndeadCategory(){
    // valeurs provisoires, toutes recopiees ci-dessous
    UndeadCategory leClone = new UndeadCategory(monde,false,"lesser skeleton","Un squelette","A skeleton",true,"Creature",true,"./images/creatures/undead/funkysquelette.gif","./images/creatures/bones.gif","./sons/gravel.wav");
    // The spell memory and equipment are placed in new Vectors, so adding to or removing from the
    // clone's lists leaves the original's lists unchanged; the enemy, zone and race values further
    // down are passed on without a new wrapper.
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


  /** La faim baisse du poids fois 5, sans passer sous 0. */
  public void effetNourriture(Personnage perso){
    // Hunger drops by weight × 5, and the drop is capped so that hunger stops at 0. For example,
    // weight 20 removes 100 points: 150 becomes 50, while 70 becomes 0.
    if((perso.getFaim() - getPoids()*5) >= 0)
      perso.setFaim(perso.getFaim() - getPoids()*5);
    else
      perso.setFaim(0);
    perso.message("Des os et de la poussiere...(diminution de "+ getPoids()*5 + " points de faim)" ,false);
    perso.message("Bones and dust...(you lose " + getPoids()*5 + " hunger points)",true);
  }
}

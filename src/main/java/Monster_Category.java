/*
 * Defines a generic monster creature: the constructor hands its arguments to Creature, adds enemy
 * ids and, only for the species "swampmonster", fills in fixed stats, then derives power from
 * intelligence for every species. cloneMonster_Category builds a fresh instance and copies this
 * monster's state onto it through setters. effetNourriture lets a character eat this creature,
 * lowering hunger in proportion to the creature's weight.
 */
import java.awt.Color;

public class Monster_Category extends Creature
{
  /** Constructeur de la classe Monster*/
  public Monster_Category(Monde world,boolean mort,String espece,String nom,String nomE,boolean hostiliteBol,String typeObjet,boolean visible,String tileStr,String tileStrMort,String cri)
  {
    // The superclass call must come first, since every getter used below reads values that
    // Creature has just set.
    super(world,mort,espece,nom,nomE,hostiliteBol,typeObjet,visible,tileStr,tileStrMort,cri);
    setClassId(160);
    // The ids are added before any species block, so a hostile creature ends up with both 152 and
    // 150 in its list and a peaceful one with 152 only.
    getEnnemiHereditairesAL().add(152); //caracteristique de toutes les creatures
    if (hostiliteBol) {getEnnemiHereditairesAL().add(150);} //donne fiche aux joueurs

    // compareTo returning 0 means an exact, case-sensitive match; any other species keeps whatever
    // stats Creature gave it.
    if(getEspece().compareTo("swampmonster")==0) { //gonflé!
      setNiveau(7);
      setForce(6);
      setDexterite(7);
      setIntelligence(5);
      setConstitution(8);
      // Hit points come from constitution, 8 * 20 = 160, and current hit points are set right
      // after so the monster starts at full health.
      setMaxHitPts(getConstitution()*20);
      setCurrentHitPts(getMaxHitPts());
      setVue(7);
      setRapidite(2);
      setPoids(100);
      setPrioriteInitiale(2);
      setPriorite(getPrioriteInitiale());
      setVolant(false);
      // Called only after all the stats above are set, so the update works from the final values.
      miseAJourCREATURE(); //proprietes de base mise a jour
      setCharAscii("m");
      setColAscii(Color.white);
      generateGold(10);
      getMemSorts().add(new Spell("healing","Soin","Healing","./sons/magic_spell_casting.wav","./imagesGUI/sorts/soin.gif"));
    }
    // This sits outside the species block, so it runs for every species; for the swampmonster,
    // intelligence 5 gives 10 power, and current power starts full.
    setMaxPower(getIntelligence()*2); // à modifier pour spécifier selon les créatures! jusqu'au spell
    setCurrentPower(getMaxPower());
  }
  /** renvoyer un clone de ce monstre */
  public Monster_Category cloneMonster_Category(){
    // The clone is built as a hostile "lesser skeleton", so the swampmonster block does not run
    // for it; its species, names, images and stats are all overwritten by the setters below.
    Monster_Category leClone = new Monster_Category(monde,false,"lesser skeleton","Un squelette",
    "A skeleton",true,"Creature",true,"./images/creatures/undead/funkysquelette.gif","./images/creatures/bones.gif","./sons/gravel.wav"); //clonage particulier a l'espece monster_category
    // new Vector gives the clone its own list holding the same Spell objects, so adding or
    // removing spells on one monster does not change the other's list.
    leClone.setMemSorts(new java.util.Vector(getMemSorts())); //memorisation des sorts du monstre
    leClone.setArmureEquipe(getArmureEquipe());
    leClone.setArmeEquipe(getArmeEquipe());
    leClone.setbonusAtkArme(getbonusAtkArme());
    leClone.setEquipementVect(new java.util.Vector(getEquipementVect()));
    leClone.setPasseMuraille(getPasseMuraille());
    leClone.setRegenere(getRegenere());
    leClone.setNightvision(getNightvision());
    leClone.setMaxPower(getMaxPower());
    leClone.setCurrentPower(getCurrentPower());//a verifier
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
    // Current hit points are copied rather than refilled, so the clone of a wounded monster is
    // just as wounded.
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
    leClone.setUneArmeEnMain(getUneArmeEnMain()); //devrait etre TRUE!
    leClone.setUneArmurePortee(getUneArmurePortee()); //devrait etre TRUE
    return leClone;
  }
  /** Etats d'un joueur qui absorbe une nourriture */
  public void effetNourriture(Personnage perso)
  {
    // Hunger drops by weight times 20, floored at 0: a swampmonster of weight 100 takes 2000 off,
    // so hunger 2500 becomes 500 and hunger 1500 becomes 0.
    if (perso.getFaim()-(this.getPoids()*20) >= 0) {perso.setFaim(perso.getFaim()-(this.getPoids()*20));}
    else {perso.setFaim(0);} //formule a revoir?
    // Both language versions are sent with the same amount, one with the flag false and one with
    // it true.
    perso.message("Ca a un gout bizarre...(diminution de "+this.getPoids()*20+ " points de faim)",false); // a revoir!
    perso.message("Weird taste...(you lose "+this.getPoids()*20+ " hunger points)",true); // a revoir!
  }
} //fin monster (creature generique)

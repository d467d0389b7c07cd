/*
 * Builds elf creatures with class id 163. Every elf lists the goblinoid id 157 as an inherited
 * enemy, and hostile ones also list 150. Only the species "elf" gets fixed stats, gold, night
 * vision, a firebolt spell and its glyph, before power is derived from intelligence.
 * cloneElf_Category copies an elf by building a placeholder one and overwriting its fields from
 * this one. effetNourriture lowers a Personnage's hunger when the corpse is eaten.
 */
import java.awt.Color;

/**
 * Les elfes (classe 163), ennemis des gobelinoides (157) comme ils le sont d'eux. Espece : "elf",
 * qui voit la nuit et connait le trait de feu.
 */
public class Elf_Category extends Creature{

  public Elf_Category(Monde world, boolean mort, String espece_, String nom_, String nomE_, boolean hostiliteBol, String typeObjet_, boolean visible_,String tileStr_,String tileStrMort_,String cri_){
    super(world, mort, espece_, nom_, nomE_, hostiliteBol, typeObjet_, visible_,tileStr_,tileStrMort_,cri_);
    setClassId(163);
    // Added unconditionally, before the hostility test, so even a peaceful elf carries 157 as an
    // enemy id.
    getEnnemiHereditairesAL().add(new Integer(157));
    if(hostiliteBol)
      getEnnemiHereditairesAL().add(new Integer(150));

    if(getEspece().compareTo("elf")==0){
      setNiveau(3);
      setForce(4);
      setDexterite(7);
      setIntelligence(7);
      setConstitution(4);
      // Must come after setConstitution: 4 * 20 = 80 hit points, with current hit points starting
      // at the maximum.
      setMaxHitPts(getConstitution()*20);
      setCurrentHitPts(getMaxHitPts());
      setVue(8);
      setRapidite(1);
      setPoids(50);
      setPrioriteInitiale(2);
      setPriorite(getPrioriteInitiale());
      setNightvision(true);
      generateGold(10);
      // The spell is appended to the live Vector returned by getMemSorts, so it belongs to this
      // elf's memorised spells at once.
      this.getMemSorts().add(new Spell("firebolt","Trait de feu","Firebolt","./sons/magic_spell_casting.wav","./images/sorts/fire2.gif"));
      miseAJourCREATURE();
      setCharAscii("e");
      setColAscii(Color.green);
    }
    // For the species "elf" this gives 7 * 2 = 14 power. Other species use whatever intelligence
    // the parent constructor left.
    setMaxPower(getIntelligence()*2);
    setCurrentPower(getMaxPower());
  }


  public Elf_Category cloneElf_Category(){
    // valeurs provisoires, toutes recopiees ci-dessous
    Elf_Category leClone = new Elf_Category(monde,false,"lesser skeleton","Un squelette","A skeleton",true,"Creature",true,"./images/creatures/undead/funkysquelette.gif","./images/creatures/bones.gif","./sons/gravel.wav");
    // Spells and equipment are copied into new Vectors, so the clone can gain or lose items
    // without changing this elf's lists. The Spell and item objects themselves are shared.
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

    // The enemy ids, the guarded zone and the race list are passed by reference, so clone and
    // original share all three lists. The equipped weapon and armour copied above are also the
    // same objects.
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
    // Weight 50 removes 50 * 20 = 1000: hunger 1200 becomes 200, and hunger 800 would go negative,
    // so it becomes 0.
    if((perso.getFaim() - getPoids()*20) >= 0)
      perso.setFaim(perso.getFaim() - getPoids()*20);
    else
      perso.setFaim(0);
    // The message states the full 1000 points even when hunger was clamped. The French text goes
    // with false and the English text with true.
    perso.message("Vous devriez avoir honte de manger ça...(diminution de "+ getPoids()*20 + " points de faim)" ,false);
    perso.message("How can you eat that !? Shame on you...(you lose " + getPoids()*20 + " hunger points)",true);
  }
}

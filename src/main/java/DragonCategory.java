/*
 * Defines the dragon creature group. The constructor sets class id 155, fills the enemy list,
 * applies one of four species stat blocks, and then derives power from intelligence.
 * cloneDragonCategory builds a new instance and copies this one's state with setters.
 * effetNourriture reduces the eater's hunger by weight times twenty, stopping at zero.
 */
import java.awt.Color;

public class DragonCategory extends Creature
{

	public DragonCategory(Monde _monde,boolean _mort,String _espece, String _nom,String _nomE,boolean _hostiliteBol,String _typeObjet,boolean _visible,String _tileStr, String _tileStrMort,String _cri)
	{


            super(_monde,_mort,_espece,_nom,_nomE,_hostiliteBol,_typeObjet,_visible,_tileStr,_tileStrMort,_cri);
            setClassId(155);
    // Only a hostile dragon gets 150 in its enemy list.
    if (_hostiliteBol)
    {
        getEnnemiHereditairesAL().add(new Integer(150));
    }

                // Dragons always get the same four enemy ids as the Cthulian constructor adds:
                // 157, 151, 152 and 158.
                getEnnemiHereditairesAL().add(new Integer(157));
                getEnnemiHereditairesAL().add(new Integer(151));
                getEnnemiHereditairesAL().add(new Integer(152));
                getEnnemiHereditairesAL().add(new Integer(158));

                // All four blocks make the dragon fly, set an armour bonus of 5 and the glyph D,
                // and add the healing spell. They differ in stats, color, gold and whether
                // firebolt is added.
                if (this.getEspece().compareTo("dragonancientgreen")==0)
                {
                    this.setNiveau(40);
                    this.setForce(21);
                    this.setDexterite(7);
                    this.setIntelligence(7);
                    this.setConstitution(21);
                    // Constitution 21 gives the ancient green dragon 420 hit points.
                    this.setMaxHitPts(this.getConstitution()*20);
                    this.setCurrentHitPts(this.getMaxHitPts());
                    this.setVue(6);
                    this.setRapidite(1);
                    this.setPoids(5000);
                    this.setPrioriteInitiale(2);
                    this.setPriorite(this.getPrioriteInitiale());


                    this.setbonusDefArmure(5);
                    this.setVolant(true);

                    this.miseAJourCREATURE();
                    this.setCharAscii("D");
                    this.setColAscii(Color.green);
                    // Gold amounts vary by species: 100 for green and black, 500 for ancient red
                    // and 1000 for lord red.
                    generateGold(100);
                    this.getMemSorts().add(new Spell("healing","Soin","Healing","./sons/magic_spell_casting.wav","./imagesGUI/sorts/soin.gif"));

                }

                if (this.getEspece().compareTo("dragonancientblack")==0)
                {
                    this.setNiveau(30);
                    this.setForce(19);
                    this.setDexterite(5);
                    this.setIntelligence(5);
                    // Constitution 20 gives the ancient black dragon 400 hit points; it is the
                    // lightest dragon at weight 3000.
                    this.setConstitution(20);
                    this.setMaxHitPts(this.getConstitution()*20);
                    this.setCurrentHitPts(this.getMaxHitPts());
                    this.setVue(6);
                    this.setRapidite(1);
                    this.setPoids(3000);
                    this.setPrioriteInitiale(2);
                    this.setPriorite(this.getPrioriteInitiale());

                    this.setbonusDefArmure(5);
                    this.setVolant(true);

                    this.miseAJourCREATURE();
                    this.setCharAscii("D");
                    this.setColAscii(Color.black);
                    generateGold(100);
                    this.getMemSorts().add(new Spell("healing","Soin","Healing","./sons/magic_spell_casting.wav","./imagesGUI/sorts/soin.gif"));

                }


                 // The lord red dragon has the highest numbers in this class: level 50,
                 // constitution 27 for 540 hit points, and intelligence 10 for 20 power. Along
                 // with ancient red, it is the only dragon with firebolt.
                 if (this.getEspece().compareTo("dragonancientlordred")==0)
                {
                    this.setNiveau(50);
                    this.setForce(27);
                    this.setDexterite(5);
                    this.setIntelligence(10);
                    this.setConstitution(27);
                    this.setMaxHitPts(this.getConstitution()*20);
                    this.setCurrentHitPts(this.getMaxHitPts());
                    this.setVue(6);
                    this.setRapidite(1);
                    this.setPoids(6000);
                    this.setPrioriteInitiale(2);
                    this.setPriorite(this.getPrioriteInitiale());

                    this.setbonusDefArmure(5);
                    this.setVolant(true);

                    this.miseAJourCREATURE();
                    this.setCharAscii("D");
                    this.setColAscii(Color.red);
                    generateGold(1000);
                    this.getMemSorts().add(new Spell("healing","Soin","Healing","./sons/magic_spell_casting.wav","./imagesGUI/sorts/soin.gif"));
                    this.getMemSorts().add(new Spell("firebolt","Trait de feu","Firebolt","./sons/magic_spell_casting.wav","./images/sorts/fire2.gif"));
                }


                // The ancient red dragon shares the green dragon's level, force and intelligence,
                // but has constitution 24 (480 hit points) and weight 4000. It uses the same red
                // glyph as the lord red dragon, so ASCII display alone cannot tell the two apart.
                if (this.getEspece().compareTo("dragonancientred")==0)
                {
                    this.setNiveau(40);
                    this.setForce(21);
                    this.setDexterite(7);
                    this.setIntelligence(7);
                    this.setConstitution(24);
                    this.setMaxHitPts(this.getConstitution()*20);
                    this.setCurrentHitPts(this.getMaxHitPts());
                    this.setVue(6);
                    this.setRapidite(1);
                    this.setPoids(4000);
                    this.setPrioriteInitiale(2);
                    this.setPriorite(this.getPrioriteInitiale());

                    this.setbonusDefArmure(5);
                    this.setVolant(true);

                    this.miseAJourCREATURE();
                    this.setCharAscii("D");
                    this.setColAscii(Color.red);
                    generateGold(500);
                    this.getMemSorts().add(new Spell("healing","Soin","Healing","./sons/magic_spell_casting.wav","./imagesGUI/sorts/soin.gif"));
                    this.getMemSorts().add(new Spell("firebolt","Trait de feu","Firebolt","./sons/magic_spell_casting.wav","./images/sorts/fire2.gif"));
                }


                 // Power is twice intelligence, read after the species block: 14 for green and
                 // ancient red, 10 for black, and 20 for lord red. An unmatched species gets twice
                 // the superclass intelligence.
                 setMaxPower(getIntelligence()*2);
                    setCurrentPower(getMaxPower());

	}


	/**
	 * The constructor call uses a species no block matches, so the new dragon gets no stats, gold
	 * or spells from the constructor. Every copied value comes from the setters below, and spells
	 * and equipment are passed as new Vectors holding the same elements.
	 */
	@Override
	public DragonCategory cloneDragonCategory()
	{
            DragonCategory leClone;
            leClone = new DragonCategory(monde,false,"lesser skeleton","Un squelette","A skeleton",true,"Creature",true,"./images/creatures/undead/funkysquelette.gif","./images/creatures/bones.gif","./sons/gravel.wav");
            leClone.setMemSorts(new java.util.Vector(this.getMemSorts()));
            leClone.setArmureEquipe(this.getArmureEquipe());
            leClone.setArmeEquipe(this.getArmeEquipe());
            leClone.setbonusAtkArme(this.getbonusAtkArme());
            leClone.setEquipementVect(new java.util.Vector(this.getEquipementVect()));
            leClone.setPasseMuraille(this.getPasseMuraille());
            leClone.setRegenere(this.getRegenere());
            leClone.setNightvision(this.getNightvision());
            // The copied power replaces the value the constructor computed from its default
            // intelligence.
            leClone.setMaxPower(this.getMaxPower());
            leClone.setCurrentPower(this.getCurrentPower());

            leClone.setMort(this.getMort());
            leClone.setEspece(this.getEspece());
            leClone.setNom(this.getNom());
            leClone.setNomE(this.getNomE());
            leClone.setHostilite(this.getHostilite());
            leClone.setTypeObjet(this.getTypeObjet());
            leClone.setVisible(this.getVisible());
            leClone.setTileStr(this.getTileStr());
            leClone.setTileStrMort(this.getTileStrMort());
            leClone.setCri(this.getCri());
            leClone.setNiveau(this.getNiveau());
            leClone.setForce(this.getForce());
            leClone.setDexterite(this.getDexterite());
            leClone.setIntelligence(this.getIntelligence());
            leClone.setConstitution(this.getConstitution());
            // Base attack and defence are copied although no dragon block sets them, so the clone
            // carries whatever this creature holds.
            leClone.setBaseAtk(this.getBaseAtk());
            leClone.setBaseDef(this.getBaseDef());
            leClone.setMaxHitPts(this.getMaxHitPts());
            leClone.setCurrentHitPts(this.getCurrentHitPts());
            leClone.setbonusDefArmure(this.getbonusDefArmure());
            leClone.setVue(this.getVue());
            leClone.setRapidite(this.getRapidite());
            leClone.setVolant(this.getVolant());
            leClone.setPoids(this.getPoids());
            leClone.setPrioriteInitiale(this.getPrioriteInitiale());
            leClone.setPriorite(this.getPriorite());
            // The enemy list, guarded zone and race list are passed as returned by the getters,
            // without building a new collection.
            leClone.setEnnemiHereditairesAL(this.getEnnemiHereditairesAL());
            leClone.setZoneAGarder(this.getZoneAGarder());
            leClone.setAquatique(this.getAquatique());
            leClone.setTerrien(this.getTerrien());
            leClone.setRacesHereditairesAL(this.getRacesHereditairesAL());
            leClone.setColAscii(this.getColAscii());
            leClone.setCharAscii(this.getCharAscii());
            leClone.setUneArmeEnMain(this.getUneArmeEnMain());
            leClone.setUneArmurePortee(this.getUneArmurePortee());

            return leClone;
	}

        /**
         * Subtracts weight times twenty from hunger, floored at zero. The ancient green dragon at
         * weight 5000 removes 100000 and the lord red at 6000 removes 120000, so in practice
         * eating any dragon leaves hunger at 0 unless hunger was higher than that.
         */
        @Override
        public void effetNourriture(Personnage perso)
        {
            if (perso.getFaim()-this.getPoids()*20>=0)
            {
                perso.setFaim(perso.getFaim()-this.getPoids()*20);
            }
            else
            {
               perso.setFaim(0);
            }
            // French text goes with false and English with true. Both report weight times twenty,
            // not the amount actually removed when the zero floor applies.
            perso.message("Ca a un gout bizarre...(diminution de "+this.getPoids()*20+" points de faim)",false);
            perso.message("Weird taste...(you lose "+this.getPoids()*20+" hunger points)",true);
        }

}

/*
 * Defines the Cthulian creature group. The constructor sets class id 153, fills the hereditary
 * enemy list, applies a stat block for tentaclesphere or stellarlarva, and then derives power from
 * intelligence. cloneCthulianCategory builds a fresh instance and copies state across field by
 * field. effetNourriture poisons the character that eats this creature instead of feeding it.
 */
import java.awt.Color;

public class CthulianCategory extends Creature
{

	public CthulianCategory(Monde _monde,boolean _mort,String _espece, String _nom,String _nomE,boolean _hostiliteBol,String _typeObjet,boolean _visible,String _tileStr, String _tileStrMort,String _cri)
	{


            super(_monde,_mort,_espece,_nom,_nomE,_hostiliteBol,_typeObjet,_visible,_tileStr,_tileStrMort,_cri);
            setClassId(153);
        // As in the critter constructor, 150 is added only when the creature is hostile.
        if (_hostiliteBol)
                {
                    getEnnemiHereditairesAL().add(new Integer(150));
                }

                // These four ids are added whatever the hostility, so a peaceful Cthulian has them
                // too. 152 is the id CritterCategory sets for itself.
                getEnnemiHereditairesAL().add(new Integer(157));
                getEnnemiHereditairesAL().add(new Integer(151));
                getEnnemiHereditairesAL().add(new Integer(152));
                getEnnemiHereditairesAL().add(new Integer(158));


                // Matching is exact and case-sensitive. Any species other than the two listed
                // keeps the superclass stats and gets no spells.
                if (this.getEspece().compareTo("tentaclesphere")==0)
                {
                    this.setNiveau(30);
                    this.setForce(14);
                    this.setDexterite(14);
                    this.setIntelligence(7);
                    this.setConstitution(14);
                    // Constitution 14 gives 280 hit points.
                    this.setMaxHitPts(this.getConstitution()*20);
                    this.setCurrentHitPts(this.getMaxHitPts());
                    this.setVue(6);
                    this.setRapidite(2);
                    this.setPoids(300);
                    // Initial priority is 2 here, where every critter has 1.
                    this.setPrioriteInitiale(2);
                    this.setPriorite(this.getPrioriteInitiale());

                    this.miseAJourCREATURE();
                    this.setCharAscii("C");
                    this.setColAscii(Color.green);
                }

                 if (this.getEspece().compareTo("stellarlarva")==0)
                {
                    this.setNiveau(75);
                    this.setForce(37);
                    this.setDexterite(10);
                    this.setIntelligence(10);
                    this.setConstitution(37);
                    // Constitution 37 gives 740 hit points.
                    this.setMaxHitPts(this.getConstitution()*20);
                    this.setCurrentHitPts(this.getMaxHitPts());
                    this.setVue(6);
                    this.setRapidite(3);
                    this.setPoids(5000);
                    this.setPrioriteInitiale(2);
                    this.setPriorite(this.getPrioriteInitiale());

                    this.miseAJourCREATURE();
                    this.setCharAscii("C");
                    this.setColAscii(Color.black);
                    // Only the stellarlarva starts with spells. Healing and firebolt are appended
                    // to the vector from getMemSorts, each built from an id, a French name, an
                    // English name, a sound path and an image path.
                    this.getMemSorts().add(new Spell("healing","Soin","Healing","./sons/magic_spell_casting.wav","./imagesGUI/sorts/soin.gif"));
                    this.getMemSorts().add(new Spell("firebolt","Trait de feu","Firebolt","./sons/magic_spell_casting.wav","./images/sorts/fire2.gif"));
                }


                 // Power is twice intelligence: 14 for the tentaclesphere and 20 for the
                 // stellarlarva.
                 setMaxPower(getIntelligence()*2);
                    setCurrentPower(getMaxPower());



	}


	/**
	 * The new instance is built with a species no block here matches, so it gets no stats or
	 * spells of its own; the setters then copy this creature's values. Spells and equipment arrive
	 * as new Vectors holding the same elements.
	 */
	@Override
	public CthulianCategory cloneCthulianCategory()
	{
            CthulianCategory leClone;
            leClone = new CthulianCategory(monde,false,"lesser skeleton","Un squelette","A skeleton",true,"Creature",true,"./images/creatures/undead/funkysquelette.gif","./images/creatures/bones.gif","./sons/gravel.wav");
            leClone.setMemSorts(new java.util.Vector(this.getMemSorts()));
            leClone.setArmureEquipe(this.getArmureEquipe());
            leClone.setArmeEquipe(this.getArmeEquipe());
            leClone.setbonusAtkArme(this.getbonusAtkArme());
            leClone.setEquipementVect(new java.util.Vector(this.getEquipementVect()));
            leClone.setPasseMuraille(this.getPasseMuraille());
            leClone.setRegenere(this.getRegenere());
            leClone.setNightvision(this.getNightvision());
            // The copied power overrides what the clone's constructor computed.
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

            // The enemy list, guarded zone and race list are passed as returned, with no new
            // collection built.
            leClone.setEnnemiHereditairesAL(this.getEnnemiHereditairesAL());
            leClone.setZoneAGarder(this.getZoneAGarder());
            leClone.setRacesHereditairesAL(this.getRacesHereditairesAL());
            leClone.setAquatique(this.getAquatique());
            leClone.setTerrien(this.getTerrien());
            leClone.setColAscii(this.getColAscii());
            leClone.setCharAscii(this.getCharAscii());

            leClone.setUneArmeEnMain(this.getUneArmeEnMain());
            leClone.setUneArmurePortee(this.getUneArmurePortee());
            return leClone;
	}


        /**
         * Eating a Cthulian gives no food. Instead it stacks poison: each meal adds 5 to poison
         * damage, sets the poisoned flag and lengthens the effect.
         */
        @Override
        public void effetNourriture(Personnage perso)
        {
            perso.message("C est immonde, vous vous sentez mal",false);
            perso.message("Awful taste, you fell sick",true);
            perso.setDegatPoisonned(perso.getDegatPoisonned()+5);
            perso.setPoisonned(true);
            // Math.random() is in [0,1), so times 100 it is in [0,100); adding 1 and truncating
            // with the cast yields 1 to 100. abs changes nothing because the value is never
            // negative. Durations add up, so eating twice extends the effect.
            perso.setDureeEffetPoisonned(perso.getDureeEffetPoisonned()+(int)(Math.abs(Math.random()*100)+1));
        }

}

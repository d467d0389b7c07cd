/*
 * Defines the small-animal creature group. The constructor passes its arguments to Creature, sets
 * class id 152, and then applies a stat block chosen by matching the species string against bat,
 * rat, bug, giantbat and escargotgeant. After that it derives magic power from intelligence, so
 * the stat blocks must run first. cloneCritterCategory builds a fresh instance and copies this
 * one's state across setter by setter. effetNourriture applies the effect of eating this creature
 * to a Personnage by lowering its hunger according to weight.
 */
import java.awt.Color;

public class CritterCategory extends Creature
{

	public CritterCategory(Monde _monde,boolean _mort,String _espece, String _nom,String _nomE,boolean _hostiliteBol,String _typeObjet,boolean _visible,String _tileStr, String _tileStrMort,String _cri)
	{


            super(_monde,_mort,_espece,_nom,_nomE,_hostiliteBol,_typeObjet,_visible,_tileStr,_tileStrMort,_cri);

            // The Cthulian, Demon and Dragon constructors add 152 to their hereditary enemy lists,
            // so this id and those entries must change together.
            setClassId(152);
                // Only hostile critters get 150 added to the enemy list; a peaceful critter keeps
                // whatever list the Creature constructor left.
                if (_hostiliteBol)
                {
                    getEnnemiHereditairesAL().add(new Integer(150));
                }

                // Species are matched by exact, case-sensitive comparison (compareTo returning 0).
                // The blocks are separate ifs, but the strings all differ, so at most one applies.
                // An unknown species keeps the stats the superclass constructor set.
                if (this.getEspece().compareTo("bat")==0)
                {
                    this.setNiveau(1);
                    this.setForce(2);
                    this.setDexterite(7);
                    this.setIntelligence(1);
                    this.setConstitution(2);
                    // Hit points are constitution times twenty, so a bat with constitution 2 gets
                    // 40. This line must follow setConstitution so the product uses the new value.
                    this.setMaxHitPts(this.getConstitution()*20);
                    // The creature starts at full health, 40 of 40 for a bat.
                    this.setCurrentHitPts(this.getMaxHitPts());
                    this.setVue(6);
                    this.setRapidite(2);
                    this.setPoids(3);
                    this.setPrioriteInitiale(1);
                    // Current priority starts equal to the initial priority, here 1.
                    this.setPriorite(this.getPrioriteInitiale());
                    // Only the bat and the giant bat blocks mark the creature as flying.
                    this.setVolant(true);
                    // In every branch miseAJourCREATURE runs after the numeric stats and before
                    // the ASCII glyph, so new stat setters belong above it.
                    this.miseAJourCREATURE();
                    this.setCharAscii("b");
                    this.setColAscii(Color.white);
                }

                if (this.getEspece().compareTo("rat")==0)
                {
                    this.setNiveau(1);
                    this.setForce(2);
                    this.setDexterite(7);
                    this.setIntelligence(1);
                    this.setConstitution(2);
                    this.setMaxHitPts(this.getConstitution()*20);
                    this.setCurrentHitPts(this.getMaxHitPts());
                    this.setVue(3);
                    this.setRapidite(1);
                    this.setPoids(3);
                    this.setPrioriteInitiale(1);
                    this.setPriorite(this.getPrioriteInitiale());
                    this.miseAJourCREATURE();
                    // Each of the five blocks sets the glyph color to white.
                    this.setCharAscii("r");
                    this.setColAscii(Color.white);
                }

                if (this.getEspece().compareTo("bug")==0)
                {
                    this.setNiveau(1);
                    this.setForce(1);
                    this.setDexterite(5);
                    this.setIntelligence(1);
                    this.setConstitution(2);
                    this.setMaxHitPts(this.getConstitution()*20);
                    this.setCurrentHitPts(this.getMaxHitPts());
                    this.setVue(2);
                    this.setRapidite(1);
                    this.setPoids(1);
                    this.setPrioriteInitiale(1);
                    this.setPriorite(this.getPrioriteInitiale());
                    this.miseAJourCREATURE();
                    // The bug uses the same glyph b and color as the bat, so the two look
                    // identical in ASCII display.
                    this.setCharAscii("b");
                    this.setColAscii(Color.white);
                }

                if (this.getEspece().compareTo("giantbat")==0)
                {
                    this.setNiveau(7);
                    this.setForce(7);
                    this.setDexterite(8);
                    this.setIntelligence(3);
                    this.setConstitution(8);
                    // A giant bat with constitution 8 gets 160 hit points.
                    this.setMaxHitPts(this.getConstitution()*20);
                    this.setCurrentHitPts(this.getMaxHitPts());
                    this.setVue(3);
                    this.setRapidite(2);
                    this.setPoids(25);
                    this.setPrioriteInitiale(1);
                    this.setPriorite(this.getPrioriteInitiale());
                    this.setVolant(true);
                    this.miseAJourCREATURE();
                    this.setCharAscii("B");
                    this.setColAscii(Color.white);
                }


                // At weight 200 the escargotgeant is the heaviest critter, and effetNourriture
                // turns that into 4000 hunger points.
                if (this.getEspece().compareTo("escargotgeant")==0)
                {
                    this.setNiveau(10);
                    this.setForce(10);
                    this.setDexterite(5);
                    this.setIntelligence(1);
                    this.setConstitution(13);
                    // Constitution 13 gives 260 hit points.
                    this.setMaxHitPts(this.getConstitution()*20);
                    this.setCurrentHitPts(this.getMaxHitPts());
                    this.setVue(5);
                    this.setRapidite(1);
                    this.setPoids(200);
                    this.setPrioriteInitiale(1);
                    this.setPriorite(this.getPrioriteInitiale());
                    this.miseAJourCREATURE();
                    this.setCharAscii("S");
                    this.setColAscii(Color.white);
                }

                // Power is twice intelligence and is computed after the species blocks, so a bat,
                // rat or bug with intelligence 1 gets 2 and a giant bat with intelligence 3 gets
                // 6. Moving this line above the blocks would base power on the superclass value
                // instead.
                setMaxPower(getIntelligence()*2);
                setCurrentPower(getMaxPower());
	}


	/**
	 * The constructor call uses the species lesser skeleton, which no block here matches, so no
	 * stat block runs; every value the clone ends up with comes from the setters below.
	 */
	@Override
	public CritterCategory cloneCritterCategory()
	{
            CritterCategory leClone;
            leClone = new CritterCategory(monde,false,"lesser skeleton","Un squelette","A skeleton",true,"Creature",true,"./images/creatures/undead/funkysquelette.gif","./images/creatures/bones.gif","./sons/gravel.wav");

            // Spells and equipment are handed over as new Vector objects holding the same
            // elements, not this creature's own vectors.
            leClone.setMemSorts(new java.util.Vector(this.getMemSorts()));

            leClone.setArmureEquipe(this.getArmureEquipe());
            leClone.setArmeEquipe(this.getArmeEquipe());
            leClone.setbonusAtkArme(this.getbonusAtkArme());
            leClone.setEquipementVect(new java.util.Vector(this.getEquipementVect()));
            leClone.setPasseMuraille(this.getPasseMuraille());
            leClone.setRegenere(this.getRegenere());
            leClone.setNightvision(this.getNightvision());
            // Copying power here replaces the value the constructor derived from intelligence.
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
            // Current hit points are copied as they stand, so the clone of a wounded creature
            // starts with the same damage.
            leClone.setCurrentHitPts(this.getCurrentHitPts());
            leClone.setbonusDefArmure(this.getbonusDefArmure());
            leClone.setVue(this.getVue());
            leClone.setRapidite(this.getRapidite());

            leClone.setVolant(this.getVolant());
            leClone.setPoids(this.getPoids());
            leClone.setPrioriteInitiale(this.getPrioriteInitiale());
            leClone.setPriorite(this.getPriorite());
            // The enemy list, the guarded zone and the race list are passed exactly as the getters
            // return them; unlike spells and equipment, they are not wrapped in a new collection.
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
         * Lowers hunger by weight times twenty and stops at zero. A bat of weight 3 removes 60:
         * hunger 100 becomes 40, while hunger 50 goes to 0 rather than -10.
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
            // Each message is sent twice, the French text with false and the English text with
            // true. The figure shown is always weight times twenty, even when the floor at zero
            // cut the real drop.
            perso.message("Ca a un gout bizarre...(diminution de "+this.getPoids()*20+" points de faim)",false);
            perso.message("Strange taste...(you lose "+this.getPoids()*20+" hunger points)",true);
        }
}

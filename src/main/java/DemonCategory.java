/*
 * Defines the demon creature group. The constructor sets class id 154, fills the enemy list, gives
 * every demon night vision, and applies the balrog stat block when the species matches. It then
 * derives power from intelligence. cloneDemonCategory copies state into a freshly built instance,
 * and effetNourriture lowers the eater's hunger by weight times twenty.
 */
import java.awt.Color;

public class DemonCategory extends Creature
{

	public DemonCategory(Monde _monde,boolean _mort,String _espece, String _nom,String _nomE,boolean _hostiliteBol,String _typeObjet,boolean _visible,String _tileStr, String _tileStrMort,String _cri)
	{


            super(_monde,_mort,_espece,_nom,_nomE,_hostiliteBol,_typeObjet,_visible,_tileStr,_tileStrMort,_cri);
            setClassId(154);
             // Only a hostile demon gets 150 in its enemy list.
             if (_hostiliteBol)
             {
                 getEnnemiHereditairesAL().add(new Integer(150));
             }

                // Demons always list 151, 152 and 158 as enemies; unlike the Cthulian and Dragon
                // constructors, they do not add 157.
                getEnnemiHereditairesAL().add(new Integer(151));
                getEnnemiHereditairesAL().add(new Integer(152));
                getEnnemiHereditairesAL().add(new Integer(158));

                // Night vision is set before the species check, so a demon whose species matches
                // no block still has it.
                setNightvision(true);

                if (this.getEspece().compareTo("balrog")==0)
                {
                    // A balrog with constitution 40 gets 800 hit points, and intelligence 15 later
                    // gives it 30 power.
                    this.setNiveau(100);
                    this.setForce(37);
                    this.setDexterite(27);
                    this.setIntelligence(15);
                    this.setConstitution(40);
                    this.setMaxHitPts(this.getConstitution()*20);
                    this.setCurrentHitPts(this.getMaxHitPts());
                    this.setVue(6);
                    this.setRapidite(2);
                    this.setPoids(5000);
                    this.setPrioriteInitiale(2);
                    this.setPriorite(this.getPrioriteInitiale());

                    // An armour defence bonus of 25, five times what the dragon blocks set.
                    this.setbonusDefArmure(25);
                    this.setVolant(true);

                    this.miseAJourCREATURE();
                    this.setCharAscii("E");
                    this.setColAscii(Color.red);
                    // generateGold is called with 500 after the stats and glyph are set; only a
                    // balrog reaches it.
                    generateGold(500);
                    this.getMemSorts().add(new Spell("healing","Soin","Healing","./sons/magic_spell_casting.wav","./imagesGUI/sorts/soin.gif"));
                    this.getMemSorts().add(new Spell("firebolt","Trait de feu","Firebolt","./sons/magic_spell_casting.wav","./images/sorts/fire2.gif"));
                }



                 // Power is twice intelligence and is computed after the block, so it sees the
                 // balrog's 15.
                 setMaxPower(getIntelligence()*2);
                    setCurrentPower(getMaxPower());

	}


	@Override
	public DemonCategory cloneDemonCategory()
	{
            DemonCategory leClone;
            // The species passed here matches no block, so the balrog stats, gold and spells are
            // not applied to the new instance; the setters below supply its values.
            leClone = new DemonCategory(monde,false,"lesser skeleton","Un squelette","A skeleton",true,"Creature",true,"./images/creatures/undead/funkysquelette.gif","./images/creatures/bones.gif","./sons/gravel.wav");
            // The clone is given a new Vector holding the same spells, and likewise for equipment
            // below.
            leClone.setMemSorts(new java.util.Vector(this.getMemSorts()));

            leClone.setArmureEquipe(this.getArmureEquipe());
            leClone.setArmeEquipe(this.getArmeEquipe());
            leClone.setbonusAtkArme(this.getbonusAtkArme());
            leClone.setEquipementVect(new java.util.Vector(this.getEquipementVect()));
            leClone.setPasseMuraille(this.getPasseMuraille());
            leClone.setRegenere(this.getRegenere());
            leClone.setNightvision(this.getNightvision());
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
            // The enemy list, guarded zone and race list are handed over as the getters return
            // them.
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
         * Lowers hunger by weight times twenty and stops at zero. A balrog of weight 5000 removes
         * 100000, so any lower hunger drops straight to 0.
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
            // The French message is sent with false and the English one with true; both report the
            // full weight times twenty, even when hunger was capped at zero.
            perso.message("Plutot gouteux...(diminution de "+this.getPoids()*20+" points de faim)",false);
            perso.message("Weird taste...(you lose "+this.getPoids()*20+" hunger points)",true);
        }

}

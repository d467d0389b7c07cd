/*
 * Builds humanoid creatures, with one stat block for the "troll" species and Creature's defaults
 * for every other species. The constructor adds a hostile marker, applies the troll block when the
 * species matches exactly, gives it gold and a healing spell, and then computes mana from the
 * resulting intelligence. cloneHumanoidCategory copies state into a fresh instance through
 * setters. effetNourriture reduces the eater's hunger by weight.
 */
import java.awt.Color;

public class HumanoidCategory extends Creature
{
        //constructeur

        public HumanoidCategory(Monde world, boolean mort, String espece, String nom, String nomE, boolean hostiliteBol, String typeObjet, boolean visible, String tileStr, String tileStrMort, String cri)
        {
                super(world, mort, espece, nom, nomE, hostiliteBol, typeObjet, visible, tileStr, tileStrMort, cri);
                setClassId(158);

                // The hostile check runs before the species branch, so a troll gets 150 only if
                // hostiliteBol is true.
                if(hostiliteBol==true)
                {
                        getEnnemiHereditairesAL().add(new Integer(150));
                }
                // This is an exact case-sensitive match; any other species skips the whole block
                // and keeps Creature's stats.
                if(getEspece().compareTo("troll")==0)
                {
            // Trolls alone get night vision and regeneration here; the clone carries both flags
            // over through its own setters.
            setNightvision(true);
            setRegenere(true);
            setNiveau(7);
            setForce(8);
            setDexterite(7);
            setIntelligence(3);
            setConstitution(8);
            // A troll has constitution 8, so 8*20 = 160 max hit points, starting full.
            setMaxHitPts(getConstitution()*20);
            setCurrentHitPts(getMaxHitPts());
            setVue(5);
            setRapidite(2);
            setPoids(200);
            setPrioriteInitiale(2);
            setPriorite(getPrioriteInitiale());
            setVolant(false);
                        // This runs after the troll stats so it reads them rather than the
                        // defaults; the glyph, colour and gold follow.
                        miseAJourCREATURE();
                        setCharAscii("t");
                        setColAscii(Color.green);
                        // The 20 passed here is larger than the 5 and 3 used for goblinoids.
                        generateGold(20);
                        //donner des sorts a un troll
                        this.getMemSorts().add(new Spell("healing", "Soin", "Healing", "./sons/magic_spell_casting.wav", "./imagesGUI/sorts/soin.gif")/*sort*/);
                }
                //set nombre points mana
                setMaxPower(getIntelligence()*2);
        // Because mana comes after the branch, a troll's intelligence of 3 gives 3*2 = 6 max
        // power; other species double Creature's intelligence.
        setCurrentPower(getMaxPower());
        }

    //cloner
    @Override
    public HumanoidCategory cloneHumanoidCategory()
    {
        // Not being "troll", the constructor arguments skip the troll block; every field it would
        // have set is copied from this instance below anyway.
        HumanoidCategory leClone = new HumanoidCategory(monde, false/*mort*/, "lesser skeleton"/*espece*/, "Un squelette"/*nom*/, "A skeleton"/*nomE*/, true/*hostiliteBol*/, "Creature"/*typeObjet*/, true/*visible*/,
                "./images/creatures/undead/funkysquelette.gif"/*tileStr*/, "./images/creatures/bones.gif"/*tileStrMort*/, "./sons/gravel.wav"/*cri*/);
        //elements Creature
        leClone.setMemSorts( new java.util.Vector(this.getMemSorts()) );
        // The spell Vector copied just above carries the troll's healing spell onto the clone as
        // the same Spell object inside a new list.
        leClone.setArmureEquipe( this.getArmureEquipe() );
        leClone.setArmeEquipe( this.getArmeEquipe() );
        leClone.setbonusAtkArme( this.getbonusAtkArme() );
        // Equipment is copied the same way, as a new Vector of the same items.
        leClone.setEquipementVect( new java.util.Vector(this.getEquipementVect()) );
        leClone.setPasseMuraille( this.getPasseMuraille() );
        leClone.setRegenere( this.getRegenere() );
        leClone.setNightvision( this.getNightvision() );
        leClone.setMaxPower( this.getMaxPower() );
        leClone.setCurrentPower( this.getCurrentPower() );
        //Creature (Entite)
        leClone.setMort( this.getMort() );
        leClone.setEspece( this.getEspece() );
        leClone.setNom( this.getNom() );
        leClone.setNomE( this.getNomE() );
        leClone.setHostilite( this.getHostilite() );
        leClone.setTypeObjet( this.getTypeObjet() );
        leClone.setVisible( this.getVisible() );
        leClone.setTileStr( this.getTileStr() );
        leClone.setTileStrMort( this.getTileStrMort() );
        leClone.setCri( this.getCri() );
        leClone.setNiveau( this.getNiveau() );
        leClone.setForce( this.getForce() );
        leClone.setDexterite( this.getDexterite() );
        leClone.setIntelligence( this.getIntelligence() );
        leClone.setConstitution( this.getConstitution() );
        leClone.setBaseAtk( this.getBaseAtk() );
        leClone.setBaseDef( this.getBaseDef() );
        leClone.setMaxHitPts( this.getMaxHitPts() );
        leClone.setCurrentHitPts( this.getCurrentHitPts() );
        leClone.setbonusDefArmure( this.getbonusDefArmure() );
        leClone.setVue( this.getVue() );
        leClone.setRapidite( this.getRapidite() );
        leClone.setVolant( this.getVolant() );
        leClone.setPoids( this.getPoids() );
        leClone.setPrioriteInitiale( this.getPrioriteInitiale() );
        leClone.setPriorite( this.getPriorite() );
        leClone.setEnnemiHereditairesAL( this.getEnnemiHereditairesAL() );
        leClone.setZoneAGarder( this.getZoneAGarder() );
        leClone.setRacesHereditairesAL( this.getRacesHereditairesAL() );
        leClone.setColAscii( this.getColAscii() );
        leClone.setCharAscii( this.getCharAscii() );
        leClone.setAquatique( this.getAquatique() );
        leClone.setTerrien( this.getTerrien() );
        leClone.setUneArmeEnMain( this.getUneArmeEnMain() );
        leClone.setUneArmurePortee( this.getUneArmurePortee() );
        return leClone;
    }

    @Override
    public void effetNourriture(Personnage perso)
    {
        // A troll's weight of 200 removes 4000 hunger, so nearly any hunger value clamps to 0.
        if (perso.getFaim()-(this.getPoids()*20) >= 0)
        {
                perso.setFaim(perso.getFaim()-(this.getPoids()*20));
        }
            else
        {
            perso.setFaim(0);
        }
        // The reported amount is always weight*20, here 4000 for a troll, even when less was
        // removed.
        perso.message("Plutot gouteux...(diminution de "+this.getPoids()*20+" points de faim)", false);
        perso.message("Weird taste...(you lose "+this.getPoids()*20+" hunger points)", true);
    }


}

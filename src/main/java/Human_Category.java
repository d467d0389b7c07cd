/**
 * Builds human creatures that have no species-specific stat block, copies their state into a new
 * instance, and handles the player eating one. The constructor relies on Creature for every stat
 * and then adds a hostile marker and mana. The clone builds a generic instance and copies this
 * one's fields onto it through setters. effetNourriture uses the same weight-based hunger
 * reduction as the other creature categories, with its own message.
 */
public class Human_Category extends Creature
{
        //constructeur
        public Human_Category(Monde world, boolean mort, String espece, String nom, String nomE, boolean hostiliteBol, String typeObjet, boolean visible, String tileStr, String tileStrMort, String cri)
        {
                // All stats come from Creature's constructor, because this class has no species
                // branches.
                super(world, mort, espece, nom, nomE, hostiliteBol, typeObjet, visible, tileStr, tileStrMort, cri);
                setClassId(161);
                // Only hostile humans get 150 in their hereditary-enemy list; unlike goblinoids,
                // nothing is added unconditionally.
                if(hostiliteBol==true)
                {
                        getEnnemiHereditairesAL().add(new Integer(150));
                }
                //set nombre points mana
                setMaxPower(getIntelligence()*2);
        // Max power is twice Creature's intelligence, and current power starts at the maximum.
        setCurrentPower(getMaxPower());
        }

    //cloner
    @Override
    public Human_Category cloneHuman_Category()
    {
        // The arguments only seed the instance. Espece, names, tiles and stats are all replaced by
        // the setters below.
        Human_Category leClone = new Human_Category(monde, false/*mort*/, "lesser skeleton"/*espece*/, "Un squelette"/*nom*/, "A skeleton"/*nomE*/, true/*hostiliteBol*/, "Creature"/*typeObjet*/, true/*visible*/,
                "./images/creatures/undead/funkysquelette.gif"/*tileStr*/, "./images/creatures/bones.gif"/*tileStrMort*/, "./sons/gravel.wav"/*cri*/);
        //elements Creature
        leClone.setMemSorts( new java.util.Vector(this.getMemSorts()) );
        leClone.setArmureEquipe( this.getArmureEquipe() );
        leClone.setArmeEquipe( this.getArmeEquipe() );
        leClone.setbonusAtkArme( this.getbonusAtkArme() );
        // Equipment and spells get new Vectors holding the same elements, so list changes on the
        // clone do not touch the original's lists.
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
        // The enemy list and race list references are passed as the getters return them, without a
        // new collection.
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
        // A target weighing 70 would remove 1400; any hunger below that ends at 0 rather than
        // going negative.
        if (perso.getFaim()-(this.getPoids()*20) >= 0)
        {
                perso.setFaim(perso.getFaim()-(this.getPoids()*20));
        }
            else
        {
            perso.setFaim(0);
        }
        // Both language lines quote the unclamped weight*20, whatever was actually removed.
        perso.message("Vous devriez avoir honte de manger ça...(diminution de "+this.getPoids()*20+" points de faim)", false);
        perso.message("How can you eat that !? Shame on you...(you lose "+this.getPoids()*20+" hunger points)", true);
    }


}

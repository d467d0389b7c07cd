/*
 * Builds and configures goblin-like creatures, copies them, and handles what happens when the
 * player eats one. The constructor first lets Creature set the common fields. It then picks a stat
 * block by exact species string: "lesser orc" and "gobelin" each get their own block, and any
 * other species keeps Creature's defaults. Mana is computed last from whatever intelligence is in
 * place at that point. cloneGoblinoidCategory builds a fresh instance and copies this one's state
 * onto it through setters. effetNourriture lowers the eater's hunger in proportion to this
 * creature's weight.
 */
import java.awt.Color;

public class GoblinoidCategory extends Creature
{
        //constructeur
        public GoblinoidCategory(Monde world, boolean mort, String espece, String nom, String nomE, boolean hostiliteBol, String typeObjet, boolean visible, String tileStr, String tileStrMort, String cri)
        {
                // Creature's constructor must run first, because every call below reads or extends
                // the state it sets up, such as the getEspece() value and the list behind
                // getEnnemiHereditairesAL().
                super(world, mort, espece, nom, nomE, hostiliteBol, typeObjet, visible, tileStr, tileStrMort, cri);
                setClassId(157);
                // Every instance gets 152 in its hereditary-enemy list; 150 is added just below,
                // but only for hostile instances.
                getEnnemiHereditairesAL().add(new Integer(152));
                if(hostiliteBol==true)
                {
                        getEnnemiHereditairesAL().add(new Integer(150));
                }

                // compareTo()==0 is a case-sensitive exact match, so "Lesser Orc" or a trailing
                // space falls through to no stat block.
                if(getEspece().compareTo("lesser orc")==0)
                {
                        setNiveau(2);
            setForce(6);
            setDexterite(5);
            setIntelligence(5);
            setConstitution(5);
            // Hit points are derived from constitution, so constitution must be set first: 5*20
            // gives 100 max, and current hit points start full.
            setMaxHitPts(getConstitution()*20);
            setCurrentHitPts(getMaxHitPts());
            setVue(6);
            setRapidite(1);
            setPoids(60);
            setPrioriteInitiale(2);
            setPriorite(getPrioriteInitiale());
            setVolant(false);
                        // Called only after every stat above is set, so anything it derives reads
                        // the orc values rather than the defaults.
                        miseAJourCREATURE();
                        setCharAscii("G");
                        setColAscii(Color.white);
                        generateGold(5);
                        //obtention d'une torche
                        Outil torch = new Outil( false,  "torche"/*modele*/,  "Une torche"/*nom*/,  "Torch"/*nomE*/,  0/*bonusMagic*/,
                                        "Objet"/*typeObjet*/, true/*visible*/, "./images/outils/torche.gif"/*tileStr*/);
                        // Each torch is created unlit. It goes into the equipment Vector, not into
                        // an equipped slot.
                        torch.setAlume(false);
                        getEquipementVect().add(torch);
                        //obtention potion soin espece
                        getEquipementVect().add(new Boisson ( false,  "mediumhealingpotion","potion","potion","Comestible",true,"./images/comestible/potionrouge.gif"));
                        //hostilité
                        getEnnemiHereditairesAL().add(new Integer(163));
                        // Only the orc branch adds 163 and 164; goblins get no enemies beyond the
                        // shared ones above.
                        getEnnemiHereditairesAL().add(new Integer(164));
                }

                if(getEspece().compareTo("gobelin")==0)
                {
                        setNiveau(1);
            setForce(3);
            setDexterite(6);
            setIntelligence(6);
            setConstitution(4);
            // A goblin's constitution of 4 gives 4*20 = 80 max hit points, and it starts at full
            // health.
            setMaxHitPts(getConstitution()*20);
            setCurrentHitPts(getMaxHitPts());
            setVue(5);
            setRapidite(1);
            setPoids(40);
            setPrioriteInitiale(1);
            setPriorite(getPrioriteInitiale());
            setVolant(false);
                        // The goblin branch calls this in the same position as the orc branch,
                        // after all stats and before the display glyph and gold.
                        miseAJourCREATURE();
                        setCharAscii("g");
                        setColAscii(Color.white);
                        generateGold(3);
                        //obtention d'une torche
                        Outil torch = new Outil( false,  "torche"/*modele*/,  "Une torche"/*nom*/,  "Torch"/*nomE*/,  0/*bonusMagic*/,
                                        "Objet"/*typeObjet*/, true/*visible*/, "./images/outils/torche.gif"/*tileStr*/);
                        torch.setAlume(false);
                        getEquipementVect().add(torch);
                }
                //set nombre points mana
                setMaxPower(getIntelligence()*2);
        // This step sits after the species branches, so it uses the species intelligence: an orc
        // gets 5*2 = 10, a goblin 6*2 = 12, and other species double whatever Creature set.
        // Current power starts at the maximum.
        setCurrentPower(getMaxPower());
        }

    //cloner
    @Override
    public GoblinoidCategory cloneGoblinoidCategory()
    {
        // The constructor arguments here do not match either species branch, so only the generic
        // setup runs. The setters below then overwrite espece, nom, stats and the rest with this
        // instance's values.
        GoblinoidCategory leClone = new GoblinoidCategory(monde, false/*mort*/, "lesser skeleton"/*espece*/, "Un squelette"/*nom*/, "A skeleton"/*nomE*/, true/*hostiliteBol*/, "Creature"/*typeObjet*/, true/*visible*/,
                "./images/creatures/undead/funkysquelette.gif"/*tileStr*/, "./images/creatures/bones.gif"/*tileStrMort*/, "./sons/gravel.wav"/*cri*/);
        //elements Creature
        leClone.setMemSorts( new java.util.Vector(this.getMemSorts()) );
        // Spells and equipment are wrapped in new Vectors, so adding or removing entries on the
        // clone leaves this creature's lists unchanged, although the elements themselves are the
        // same objects.
        leClone.setArmureEquipe( this.getArmureEquipe() );
        leClone.setArmeEquipe( this.getArmeEquipe() );
        leClone.setbonusAtkArme( this.getbonusAtkArme() );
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
        // Unlike the spell and equipment lists, the enemy list, guard zone and race list are
        // passed exactly as the getters return them.
        leClone.setEnnemiHereditairesAL( this.getEnnemiHereditairesAL() );
        leClone.setZoneAGarder( this.getZoneAGarder() );
        leClone.setRacesHereditairesAL( this.getRacesHereditairesAL() );
        leClone.setColAscii( this.getColAscii() );
        leClone.setCharAscii( this.getCharAscii() );
        leClone.setAquatique( this.getAquatique() );
        leClone.setTerrien( this.getTerrien() );
        leClone.setUneArmeEnMain( this.getUneArmeEnMain() );
        leClone.setUneArmurePortee( this.getUneArmurePortee() );
        // Current hit points and current power are copied after their maxima, so the clone keeps
        // any damage or mana already spent.
        return leClone;
    }

    /**
     * Called when the player eats this corpse; the reduction is weight times 20.
     */
    @Override
    public void effetNourriture(Personnage perso)
    {
        System.out.println("manger gob");
        // Hunger is clamped at zero. A goblin weighing 40 removes 800, so hunger of 500 goes to 0
        // and hunger of 1000 goes to 200.
        if (perso.getFaim()-(this.getPoids()*20) >= 0)
        {
                perso.setFaim(perso.getFaim()-(this.getPoids()*20));
        }
            else
        {
            perso.setFaim(0);
        }
        // The message always reports the full weight*20, even when the clamp removed less. The
        // false and true flags pick the French and English lines.
        perso.message("Ca a un gout bizarre...(diminution de "+this.getPoids()*20+" points de faim)", false);
        perso.message("Weird taste...(you lose "+this.getPoids()*20+" hunger points)", true);
    }


}

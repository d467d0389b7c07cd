/*
 * Builds prototype lists of every entity kind and scatters new entities at random over a grid.
 * Each catalogue method creates new objects on every call, so any entry can be added to a grid
 * without being shared. Every gene* method goes through placement, which clamps the area and makes
 * n draws. Each draw that passes goes to poser, which checks the cell with caseLibre and asks
 * nouvelleEntite for an entity picked at random from a newly built catalogue. The class also
 * places arrival and random stairs, finds free floor cells, and stamps grid coordinates onto
 * entities. The monde field supplies the level cap ipp() and is handed to the creature and trap
 * constructors.
 */
import java.awt.Color;
import java.awt.Point;
import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.swing.ImageIcon;

/**
 * Le catalogue : un prototype de chaque entite que le jeu sait traiter (les listes creation*, lues
 * par l'editeur), et les generateurs qui posent des entites neuves dans une zone de la grille
 * (gene*, appeles par RoomAlea et les GenAlea*). N'utilise ni monde.jeuPan ni monde.message :
 * l'editeur le construit sur un monde jetable.
 */
public class Catalog implements Serializable {

    /**
     * Being transient, this field is null after deserialization. It must be set again before the
     * bestiary, the traps or any generator that calls monde.ipp() is used.
     */
    transient Monde monde;

    /** images deja chargees des tiles des terrains, par chemin (ImageIcon les garde aussi pour l'affichage) */
    transient Hashtable imagesCat = new Hashtable();

    //genres d'entites posees par les generateurs
    static final int PIEGE = 0, CONTENANT = 1, ECRIT_MAGIQUE = 2, ARME = 3, ARMURE = 4, OUTIL = 5, COMESTIBLE = 6, OBSTACLE = 7, CREATURE = 8, CREATURE_AQUATIQUE = 9;

    public Catalog(Monde m) {
        monde = m;
    }

    //---------------------------------------------------------------------------
    // IMAGES
    //---------------------------------------------------------------------------

    /** Charge (une fois) les images des tiles des entites du terrain courant ; un fichier absent est ignore. */
    public void creationImagesCat(Monde m) {
        // Walks every cell of the current terrain, from 0 to tailleGrille-1 on both axes, and
        // every entity stacked in it.
        for (int x = 0; x < m.tailleGrille; x++) {
            for (int y = 0; y < m.tailleGrille; y++) {
                for (int i = 0; i < m.grille[x][y].size(); i++) {
                    String tile = ((Entite) m.grille[x][y].get(i)).getTileStr();
                    // Checking containsKey first means each tile path is loaded at most once,
                    // however many entities share it. Paths that are not existing regular files
                    // are skipped, so those tiles simply have no cached image.
                    if (tile != null && !imagesCat.containsKey(tile) && new File(tile).isFile()) {
                        imagesCat.put(tile, new ImageIcon(tile).getImage());
                    }
                }
            }
        }
    }

    //---------------------------------------------------------------------------
    // LES CATALOGUES
    //---------------------------------------------------------------------------

    public ArrayList creationBestiaire() {
        // A new list with new creatures is built on every call, so nouvelleEntite can place the
        // picked creature directly. The corpse image and the cry sound are shared by most entries.
        ArrayList ar = new ArrayList();
        String mort = "./images/creatures/corpse.gif";
        String cri = "./sons/gravel.wav";
        //animaux
        ar.add(new AnimalCategory(monde, false, "sheep", "Un mouton", "A sheep", false, "Creature", true, "./images/creatures/animal/sheep.gif", mort, cri));
        ar.add(new AnimalCategory(monde, false, "piranha", "Un piranha", "A piranha", true, "Creature", true, "./images/creatures/animal/piranha.gif", mort, cri));
        ar.add(new AnimalCategory(monde, false, "evilfrog", "Une grenouille malefique", "An evil frog", true, "Creature", true, "./images/creatures/animal/evilfrog.gif", mort, cri));
        ar.add(new AnimalCategory(monde, false, "wolf", "Un loup", "A wolf", true, "Creature", true, "./images/creatures/animal/wolf.gif", mort, cri));
        ar.add(new AnimalCategory(monde, false, "warg", "Un warg", "A warg", true, "Creature", true, "./images/creatures/animal/warg.gif", mort, cri));
        //bestioles
        ar.add(new CritterCategory(monde, false, "bat", "Une chauve-souris", "A bat", true, "Creature", true, "./images/creatures/critter/bat.gif", mort, cri));
        ar.add(new CritterCategory(monde, false, "rat", "Un rat", "A rat", true, "Creature", true, "./images/creatures/critter/rat.gif", mort, cri));
        ar.add(new CritterCategory(monde, false, "bug", "Un insecte", "A bug", true, "Creature", true, "./images/creatures/critter/bug.gif", mort, cri));
        ar.add(new CritterCategory(monde, false, "giantbat", "Une chauve-souris geante", "A giant bat", true, "Creature", true, "./images/creatures/critter/giantbat.gif", mort, cri));
        ar.add(new CritterCategory(monde, false, "escargotgeant", "Un escargot geant", "A giant snail", true, "Creature", true, "./images/creatures/critter/escargotgeant.gif", mort, cri));
        //cthuliens
        ar.add(new CthulianCategory(monde, false, "tentaclesphere", "Une sphere a tentacules", "A tentacle sphere", true, "Creature", true, "./images/creatures/cthulian/tentaclesphere.gif", mort, cri));
        ar.add(new CthulianCategory(monde, false, "stellarlarva", "Une larve stellaire", "A stellar larva", true, "Creature", true, "./images/creatures/cthulian/stellarlarva.gif", mort, cri));
        //demons
        ar.add(new DemonCategory(monde, false, "balrog", "Un balrog", "A balrog", true, "Creature", true, "./images/creatures/demon/balrog.gif", mort, cri));
        //dragons
        ar.add(new DragonCategory(monde, false, "dragonancientgreen", "Un ancien dragon vert", "An ancient green dragon", true, "Creature", true, "./images/creatures/dragon/dragonancientgreen.gif", mort, cri));
        ar.add(new DragonCategory(monde, false, "dragonancientblack", "Un ancien dragon noir", "An ancient black dragon", true, "Creature", true, "./images/creatures/dragon/dragonancientblack.gif", mort, cri));
        ar.add(new DragonCategory(monde, false, "dragonancientlordred", "Un seigneur dragon rouge", "An ancient red dragon lord", true, "Creature", true, "./images/creatures/dragon/dragonancientlordred.gif", mort, cri));
        ar.add(new DragonCategory(monde, false, "dragonancientred", "Un ancien dragon rouge", "An ancient red dragon", true, "Creature", true, "./images/creatures/dragon/dragonancientred.gif", mort, cri));
        //elementaires
        ar.add(new ElementalCategory(monde, false, "smallwaterelemental", "Un elementaire d eau", "A water elemental", true, "Creature", true, "./images/creatures/elemental/waterelemental.gif", mort, "./sons/waterel.wav"));
        //gobelinoides
        ar.add(new GoblinoidCategory(monde, false, "lesser orc", "Un orque", "A lesser orc", true, "Creature", true, "./images/creatures/goblinoid/lesserorc.gif", mort, cri));
        ar.add(new GoblinoidCategory(monde, false, "gobelin", "Un gobelin", "A goblin", true, "Creature", true, "./images/creatures/goblinoid/gobelin.gif", mort, cri));
        //humanoides
        ar.add(new HumanoidCategory(monde, false, "troll", "Un troll", "A troll", true, "Creature", true, "./images/creatures/humanoid/troll.gif", mort, cri));
        //morts-vivants
        ar.add(new UndeadCategory(monde, false, "lesser skeleton", "Un squelette", "A skeleton", true, "Creature", true, "./images/creatures/undead/funkysquelette.gif", "./images/creatures/bones.gif", cri));
        //monstres
        ar.add(new Monster_Category(monde, false, "swampmonster", "Un monstre des marais", "A swamp monster", true, "Creature", true, "./images/creatures/monster/swampmonster.gif", mort, cri));
        //faeries
        ar.add(new Faerie_Category(monde, false, "eviltree", "Un arbre mal\u00e9fique", "An Evil Tree", true, "Creature", true, "./images/creatures/faerie/killerTreeTALL.gif", "./images/vegetation/arbremortCasse.gif", cri));
        //peuples : leurs classes ne donnent pas de caracteristiques, le catalogue les fixe
        ar.add(caracteristiques(new Human_Category(monde, false, "human", "Un humain", "A human", false, "Creature", true, "./images/creatures/human/human.gif", mort, cri), "@"));
        ar.add(caracteristiques(new Elf_Category(monde, false, "elf", "Un elfe", "An elf", false, "Creature", true, "./images/creatures/elf/elf.gif", mort, cri), "@"));
        ar.add(caracteristiques(new Dwarf_Category(monde, false, "dwarf", "Un nain", "A dwarf", false, "Creature", true, "./images/creatures/dwarf/dwarf.gif", mort, cri), "h"));
        return ar;
    }

    /** Une creature que sa classe laisse sans caracteristiques (0 point de vie) recoit celles d'un humain ordinaire. */
    private Creature caracteristiques(Creature c, String glyphe) {
        // The defaults apply only when the class has left maximum hit points at 0. A class that
        // already sets hit points keeps its own stats and gets no glyph or colour here.
        if (c.getMaxHitPts() == 0) {
            c.setNiveau(1);
            c.setForce(5);
            c.setDexterite(5);
            c.setIntelligence(5);
            c.setConstitution(5);
            // Hit points and power come from the values just set: constitution 5 gives 100 hit
            // points, and intelligence 5 gives 10 power. Current values start full.
            c.setMaxHitPts(c.getConstitution() * 20);
            c.setCurrentHitPts(c.getMaxHitPts());
            c.setVue(6);
            c.setRapidite(1);
            c.setPoids(60);
            c.setPrioriteInitiale(1);
            c.setPriorite(c.getPrioriteInitiale());
            c.setMaxPower(c.getIntelligence() * 2);
            c.setCurrentPower(c.getMaxPower());
            // Called once every base stat above has been set.
            c.miseAJourCREATURE();
            c.setCharAscii(glyphe);
            c.setColAscii(Color.white);
        }
        return c;
    }

    public ArrayList creationPiegesCatalogue() {
        // The editor list uses non-random traps. nouvelleEntite calls pieges(true) instead.
        return pieges(false);
    }

    /** aleatoire : puissance et complexite tirees selon monde.ipp() (Piege) */
    private ArrayList pieges(boolean aleatoire) {
        ArrayList ar = new ArrayList();
        // Each trap is built with monde and the aleatoire flag. With aleatoire set, its power and
        // complexity are drawn from the trap's own code, not from the numbers given here.
        ar.add(new Piege(monde, aleatoire, 2, 10, true, 30, false, "explosivetrap", "Un piege explosif", "An explosive trap", "Piege", false, "./images/pieges/explosivetrap.gif", "./sons/fireballWhoosh.wav"));
        ar.add(new Piege(monde, aleatoire, 0, 10, true, 30, false, "piketrap", "Un piege a pointes", "A pike trap", "Piege", false, "./images/pieges/piketrap.gif", "./sons/hit_slash.wav"));
        ar.add(new Piege(monde, aleatoire, 0, 1, true, 30, false, "teleporttrap", "Un piege de teleportation", "A teleport trap", "Piege", false, "./images/pieges/teleporttrap.gif", "./sons/harp.wav"));
        ar.add(new Piege(monde, aleatoire, 0, 10, true, 0, false, "trou", "Un trou", "A hole", "Piege", false, "./images/pieges/trou.gif", "./sons/fall_down_level.wav"));
        return ar;
    }

    /** Contenants (classe 120), vides : les generateurs les remplissent. */
    public ArrayList creationContenantCatalogue() {
        ArrayList ar = new ArrayList();
        // The class id is set after construction, which replaces whatever Objet assigned. Both
        // containers start with empty contents. Only nouvelleEntite fills them.
        Objet coffre = new Objet(false, "coffre", "Un coffre", "A chest", 0, "Contenant", true, "./images/special/coffre.gif");
        coffre.setClassId(120);
        coffre.setPoids(50);
        coffre.setResistanceMat(50);
        coffre.setStructureMat(100);
        coffre.setTrueNames("Un coffre", "A chest");
        coffre.setCharAscii("=");
        coffre.setColAscii(new Color(184, 134, 11));
        ar.add(coffre);
        Objet sac = new Objet(false, "sac", "Un sac", "A bag", 0, "Contenant", true, "./images/special/sac.gif");
        sac.setClassId(120);
        sac.setPoids(1);
        sac.setResistanceMat(10);
        sac.setStructureMat(30);
        sac.setTrueNames("Un sac", "A bag");
        sac.setCharAscii("(");
        sac.setColAscii(new Color(184, 134, 11));
        ar.add(sac);
        return ar;
    }

    public ArrayList creationArmesCatalogue() {
        // The editor sees weapons at bonus 0. Generated weapons get a random bonus through
        // armes(bonus).
        return armes(0);
    }

    private ArrayList armes(int bonus) {
        ArrayList ar = new ArrayList();
        ar.add(new Arme(false, "battleaxe", "Une hache de guerre", "A battleaxe", bonus, "Objet", true, "./images/weapons/battleaxe.gif"));
        ar.add(new Arme(false, "dagger", "Une dague", "A dagger", bonus, "Objet", true, "./images/weapons/dagger.gif"));
        ar.add(new Arme(false, "flail", "Un fleau", "A flail", bonus, "Objet", true, "./images/weapons/flail.gif"));
        ar.add(new Arme(false, "longsword", "Une epee longue", "Longsword", bonus, "Objet", true, "./images/weapons/longSword.gif"));
        ar.add(new Arme(false, "mace", "Une masse", "A mace", bonus, "Objet", true, "./images/weapons/mace.gif"));
        ar.add(new Arme(false, "polearm", "Une hallebarde", "A polearm", bonus, "Objet", true, "./images/weapons/polearm.gif"));
        ar.add(new Arme(false, "quarterstaff", "Un baton", "A quarterstaff", bonus, "Objet", true, "./images/weapons/quarterstaff.gif"));
        ar.add(new Arme(false, "shortaxe", "Une hachette", "A short axe", bonus, "Objet", true, "./images/weapons/shortaxe.gif"));
        ar.add(new Arme(false, "shortsword", "Une epee courte", "A shortsword", bonus, "Objet", true, "./images/weapons/shortsword.gif"));
        ar.add(new Arme(false, "warhammer", "Un marteau de guerre", "A warhammer", bonus, "Objet", true, "./images/weapons/warhammer.gif"));
        return ar;
    }

    public ArrayList creationArmuresCatalogue() {
        // As with weapons, the catalogue bonus is 0. The Armure constructor derives the level and
        // stats from it.
        return armures(0);
    }

    private ArrayList armures(int bonus) {
        ArrayList ar = new ArrayList();
        ar.add(new Armure(false, "chainmail", "Une cotte de mailles", "A chain mail", bonus, "Objet", true, "./images/armures/chainmail.gif"));
        ar.add(new Armure(false, "leatherarmor", "Une armure de cuir", "A leather armor", bonus, "Objet", true, "./images/armures/leatherarmor.gif"));
        ar.add(new Armure(false, "platemail", "Une armure de plates", "A plate mail", bonus, "Objet", true, "./images/armures/platemail.gif"));
        ar.add(new Armure(false, "robe", "Une robe", "A robe", bonus, "Objet", true, "./images/armures/robe.gif"));
        return ar;
    }

    public ArrayList creationOutilCatalogue() {
        ArrayList ar = new ArrayList();
        ar.add(new Outil(false, "chandelier", "Un chandelier", "A candlestick", 0, "Objet", true, "./images/outils/chandelier.gif"));
        ar.add(new Outil(false, "lanterne", "Une lanterne", "A lantern", 0, "Objet", true, "./images/outils/lanterne.gif"));
        ar.add(new Outil(false, "oilflask", "Une fiole d'huile", "An oil flask", 0, "Objet", true, "./images/outils/oilflask.gif"));
        ar.add(new Outil(false, "pelle", "Une pelle", "A shovel", 0, "Objet", true, "./images/outils/pelle.gif"));
        ar.add(new Outil(false, "pickingtools", "Des crochets", "Picking tools", 0, "Objet", true, "./images/outils/pickingtools.gif"));
        ar.add(new Outil(false, "pioche", "Vieille pioche", "An old pick", 0, "Objet", true, "./images/outils/pioche.gif"));
        ar.add(new Outil(false, "rock", "Caillou", "Rock", 0, "Objet", true, "./images/special/caillou.gif"));
        ar.add(new Outil(false, "torche", "Une torche", "Torch", 0, "Objet", true, "./images/outils/torche.gif"));
        return ar;
    }

    public ArrayList creationComestibleCatalogue() {
        ArrayList ar = new ArrayList();
        // Each potion gets the same generic names, and a tile path built from its model, for
        // example "./images/comestible/speedpotion.gif".
        String[] potions = {"hallucinationpotion", "confusionpotion", "lessermanapotion", "mediummanapotion", "majormanapotion", "lesserhealingpotion", "mediumhealingpotion", "majorhealingpotion", "lesserpoison", "mediumpoison", "majorpoison", "speedpotion", "slowpotion"};
        for (int i = 0; i < potions.length; i++) {
            ar.add(new Boisson(false, potions[i], "Une potion", "A potion", "Comestible", true, "./images/comestible/" + potions[i] + ".gif"));
        }
        ar.add(new Boisson(false, "fountain", "Une fontaine", "A fountain", "Comestible", true, "./images/comestible/fountain.gif"));
        ar.add(new Nourriture(false, "mushroom", "Un champignon", "A mushroom", "Comestible", true, "./images/comestible/mushroom.gif"));
        ar.add(new Nourriture(false, "potiron", "potiron", "pumpkin", "Comestible", true, "./images/comestible/potiron.gif"));
        ar.add(new Nourriture(false, "ration", "Une ration", "A ration", "Comestible", true, "./images/comestible/ration.gif"));
        ar.add(new Nourriture(false, "vomit", "Du vomi", "Vomit", "Comestible", true, "./images/comestible/vomit.gif"));
        return ar;
    }

    /** Ecrits magiques (classe 50) : un par sort, le sort dans ses memSorts. */
    public ArrayList creationEcritMagiqueCatalogue() {
        ArrayList ar = new ArrayList();
        // A new spell list is built here, so each scroll holds its own Spell object. There is one
        // scroll per spell, in the same order, and the scroll's model is the spell's model.
        ArrayList sorts = creationSortCatalogue();
        for (int i = 0; i < sorts.size(); i++) {
            Spell sort = (Spell) sorts.get(i);
            Objet ecrit = new Objet(false, sort.getModele(), "Un parchemin magique", "A magic scroll", 0, "Objet", true, "./images/special/parcheminmagique.gif");
            ecrit.setClassId(50);
            ecrit.setPoids(1);
            ecrit.setResistanceMat(5);
            ecrit.setStructureMat(10);
            ecrit.setTrueNames("Parchemin : " + sort.getNom(), "Scroll: " + sort.getNomE());
            ecrit.setCharAscii("?");
            ecrit.setColAscii(Color.cyan);
            Vector memSorts = new Vector();
            memSorts.add(sort);
            ecrit.setMemSorts(memSorts);
            ar.add(ecrit);
        }
        return ar;
    }

    public ArrayList creationSortCatalogue() {
        ArrayList ar = new ArrayList();
        String son = "./sons/magic_spell_casting.wav";
        ar.add(new Spell("customteleport", "Teleportation", "Teleport", son, "./imagesGUI/sorts/customteleport.gif"));
        ar.add(new Spell("firebolt", "Trait de feu", "Firebolt", son, "./images/sorts/fire2.gif"));
        ar.add(new Spell("fly", "Vol", "Fly", son, "./imagesGUI/sorts/fly.gif"));
        ar.add(new Spell("healing", "Soin", "Healing", son, "./imagesGUI/sorts/soin.gif"));
        ar.add(new Spell("invisibility", "Invisibilite", "Invisibility", son, "./imagesGUI/sorts/invisibility.gif"));
        ar.add(new Spell("lifedetection", "Detection de la vie", "Life detection", son, "./imagesGUI/sorts/lifedetection.gif"));
        ar.add(new Spell("nightvision", "Vision nocturne", "Night vision", son, "./imagesGUI/sorts/nightvision.gif"));
        ar.add(new Spell("passemuraille", "Passe-muraille", "Pass wall", son, "./imagesGUI/sorts/passemuraille.gif"));
        ar.add(new Spell("rayonx", "Rayon X", "X-ray", son, "./imagesGUI/sorts/rayonx.gif"));
        ar.add(new Spell("removecurse", "Delivrance", "Remove curse", son, "./imagesGUI/sorts/removecurse.gif"));
        return ar;
    }

    public ArrayList creationActivableCatalogue() {
        ArrayList ar = new ArrayList();
        // The lever has an empty target string. Only the teleporter below carries a destination.
        ar.add(new Activable(0, 0, new ArrayList(), "", true, 0, false, "levierPorte", "Un levier", "A lever", "Activable", true, "./images/special/levierON.gif", "./images/special/levierOFF.gif", "./sons/kick.wav"));
        //cible au format lu par Activable.effetActivable : etage, x, y (etage 0, case 50,50)
        ar.add(new Activable(0, 0, new ArrayList(), "0T50T50", true, 0, false, "teleporteurFixe", "Un teleporteur", "A teleporter", "Activable", true, "./images/special/teleporteurON.gif", "./images/special/teleporteurOFF.gif", "./sons/harp.wav"));
        return ar;
    }

    public ArrayList creationObstacleCatalogue() {
        ArrayList ar = new ArrayList();
        ar.add(new Arbre(false, "mediumtree", "Un arbre", "A tree", "Obstacle", true, "./images/vegetation/t22.gif", "./images/vegetation/arbremortCasse.gif"));
        ar.add(new Wall(false, "standardwall", "Un mur", "A wall", "Obstacle", true, "./images/walls/randomizer/type1base.gif", "./images/walls/rocks.gif"));
        return ar;
    }

    public ArrayList creationEscalierCatalogue() {
        ArrayList ar = new ArrayList();
        ar.add(new Escalier(false, "standardstairUP", "Un escalier vers le haut", "Up Stair", "Escalier", true, "./images/escaliers/escalierup.gif"));
        ar.add(new Escalier(false, "standardstairDOWN", "Un escalier vers le bas", "Down Stair", "Escalier", true, "./images/escaliers/escalierdown.gif"));
        return ar;
    }

    public ArrayList creationGateCatalogue() {
        ArrayList ar = new ArrayList();
        ar.add(new Gate("Une porte", "A door", false, 0, false, false, "standarddoor", true, "./images/doors/randomizer/type1closed.gif", "./images/doors/randomizer/type1open.gif", "./images/walls/randomizer/type1base.gif", "./sons/door_open.wav", "./sons/door_close.wav"));
        return ar;
    }

    public ArrayList creationPassageCatalogue() {
        ArrayList ar = new ArrayList();
        ar.add(new Passage(false, "pontbois", "Un pont en bois", "A wood bridge", "Passage", true, "./images/passage/pontB3.gif", "./images/walls/rocks.gif"));
        return ar;
    }

    public ArrayList creationWaterCatalogue() {
        ArrayList ar = new ArrayList();
        ar.add(new Water("water", "eau", "water", "Water", true, "./images/surfaces/water1.gif", "./images/surfaces/water1.gif"));
        return ar;
    }

    /** Sols : f1 a f10 (interieurs), le sol exterieur, les nuages du ciel. */
    public ArrayList creationSurfaceCatalogue() {
        ArrayList ar = new ArrayList();
        for (int i = 1; i <= 10; i++) {
            // The ten indoor floor tiles get their paths from i, from f1.gif to f10.gif.
            ar.add(new Surface(true, "./images/surfaces/f" + i + ".gif", 2, true));
        }
        ar.add(new Surface(true, "./images/surfaces/floor33.gif", 1, false));
        ar.add(new Surface(true, "./images/surfaces/nuage.gif", 1, false));
        return ar;
    }

    /** Le vrai vide (classe 11) : on y tombe si l'on ne vole pas. */
    public ArrayList creationVraiVideCatalogue() {
        ArrayList ar = new ArrayList();
        // A bare Entite, with only a class id, model, names, type and tile. caseLibre and
        // caseSolLibre reject any cell that holds class 11.
        Entite vide = new Entite();
        vide.setClassId(11);
        vide.setModele("vraivide");
        vide.setNom("Le vide");
        vide.setNomE("The void");
        vide.setTypeObjet("Vide");
        vide.setTileStr("./images/surfaces/ciel.gif");
        ar.add(vide);
        return ar;
    }

    /** Ecrits sans magie (classe 40). */
    public ArrayList creationEcritsCatalogue() {
        ArrayList ar = new ArrayList();
        Objet lettre = new Objet(false, "lettre", "Une lettre", "A letter", 0, "Objet", true, "./images/special/lettre.gif");
        lettre.setClassId(40);
        lettre.setPoids(1);
        lettre.setResistanceMat(5);
        lettre.setStructureMat(10);
        lettre.setTrueNames("Une lettre", "A letter");
        lettre.setCharAscii("?");
        lettre.setColAscii(Color.white);
        ar.add(lettre);
        Objet livre = new Objet(false, "livre", "Un livre", "A book", 0, "Objet", true, "./images/special/livre.gif");
        livre.setClassId(40);
        livre.setPoids(2);
        livre.setResistanceMat(5);
        livre.setStructureMat(20);
        livre.setTrueNames("Un livre", "A book");
        livre.setCharAscii("?");
        livre.setColAscii(Color.white);
        ar.add(livre);
        return ar;
    }

    //---------------------------------------------------------------------------
    // LES GENERATEURS : n tirages de 1 a 100, chacun qui depasse p pose une entite neuve sur une case
    // libre de la zone coorX+1..coorX+etendueX, coorY+1..coorY+etendueY (bornee a 10..89).
    //---------------------------------------------------------------------------

    public void genePiege(ArrayList[][] g,int p,int n,int x,int y,int ex,int ey) {
        // Each gene* wrapper only picks the genre and delegates. For example, with p = 70 and n =
        // 10, each draw from 71 to 100 passes, so about 3 placements are tried. Fewer succeed when
        // the chosen cells are blocked.
        placement(PIEGE, g, p, n, x, y, ex, ey);
    }

    public void geneContenant(ArrayList[][] g,int p,int n,int x,int y,int ex,int ey) {
        placement(CONTENANT, g, p, n, x, y, ex, ey);
    }

    public void geneEcritMagique(ArrayList[][] g,int p,int n,int x,int y,int ex,int ey) {
        placement(ECRIT_MAGIQUE, g, p, n, x, y, ex, ey);
    }

    public void geneArme(ArrayList[][] g,int p,int n,int x,int y,int ex,int ey) {
        placement(ARME, g, p, n, x, y, ex, ey);
    }

    public void geneArmure(ArrayList[][] g,int p,int n,int x,int y,int ex,int ey) {
        placement(ARMURE, g, p, n, x, y, ex, ey);
    }

    public void geneOutil(ArrayList[][] g,int p,int n,int x,int y,int ex,int ey) {
        placement(OUTIL, g, p, n, x, y, ex, ey);
    }

    public void geneComestible(ArrayList[][] g,int p,int n,int x,int y,int ex,int ey) {
        placement(COMESTIBLE, g, p, n, x, y, ex, ey);
    }

    public void geneObstacles(ArrayList[][] g,int p,int n,int x,int y,int ex,int ey) {
        placement(OBSTACLE, g, p, n, x, y, ex, ey);
    }

    public void geneCreature(boolean aquatique,ArrayList[][] g,int p,int n,int x,int y,int ex,int ey) {
        // The flag chooses which bestiary filter nouvelleEntite applies: aquatic species or land
        // species.
        placement(aquatique ? CREATURE_AQUATIQUE : CREATURE, g, p, n, x, y, ex, ey);
    }

    /** Sur chacune des cases donnees, un tirage qui depasse p y pose une creature (aquatique si aquatique est vrai). */
    public void geneCreature_CASES(boolean aquatique,ArrayList[][] g,int p,ArrayList pts) {
        // Each given point gets one draw and at most one creature. Unlike placement, the points
        // are not clamped to 10..89, so every point must lie inside g.
        for (int i = 0; i < pts.size(); i++) {
            Point pt = (Point) pts.get(i);
            if (tirage() > p) {
                poser(aquatique ? CREATURE_AQUATIQUE : CREATURE, g, pt.x, pt.y);
            }
        }
    }

    private void placement(int genre, ArrayList[][] g, int p, int n, int coorX, int coorY, int etendueX, int etendueY) {
        // The area starts one cell past the corner and is clamped to 10..89. With coorX = 5 and
        // etendueX = 10, x runs from max(6,10) = 10 to min(15,89) = 15.
        int xMin = Math.max(coorX + 1, 10);
        int xMax = Math.min(coorX + etendueX, 89);
        int yMin = Math.max(coorY + 1, 10);
        int yMax = Math.min(coorY + etendueY, 89);
        // If the clamp leaves no cells, for example coorX = 95 gives xMin = 96 and xMax = 89,
        // nothing is placed and no draws are made.
        if (xMin > xMax || yMin > yMax) {
            return;
        }
        for (int i = 0; i < n; i++) {
            if (tirage() > p) {
                // Both coordinates are uniform over the inclusive range, because Math.random() is
                // below 1. Two draws can land on the same cell. Items do not block a cell, so they
                // can stack there.
                poser(genre, g, xMin + (int) (Math.random() * (xMax - xMin + 1)), yMin + (int) (Math.random() * (yMax - yMin + 1)));
            }
        }
    }

    /** 1..100 */
    private int tirage() {
        // Math.random() lies in [0,1), so the cast gives 0..99 and the result is 1..100. With a
        // threshold p, the chance of passing is (100-p)/100.
        return (int) (Math.random() * 100) + 1;
    }

    /** Pose une entite neuve du genre donne sur la case, si elle est libre. */
    private void poser(int genre, ArrayList[][] g, int x, int y) {
        // A draw that lands on a blocked cell is lost, not retried, so n is an upper bound on
        // placements.
        if (!caseLibre(g, x, y)) {
            return;
        }
        Entite e = nouvelleEntite(genre);
        // The result is null when the catalogue for this genre is empty after filtering, for
        // example when no species of the requested kind has a level within monde.ipp().
        if (e != null) {
            e.setCooX(x);
            e.setCooY(y);
            // The entity is given its cell coordinates before it is added, so it matches the grid
            // position.
            g[x][y].add(e);
        }
    }

    /** Ni obstacle, ni porte, ni escalier, ni creature, ni vide mortel sur la case. */
    private boolean caseLibre(ArrayList[][] g, int x, int y) {
        for (int i = 0; i < g[x][y].size(); i++) {
            Entite e = (Entite) g[x][y].get(i);
            // Traps, items, floors and water do not block a cell here. Class 11 is the void from
            // creationVraiVideCatalogue.
            if (e.isObstacleId() || e.isClassId(140) || e.isClassId(30) || e.isCreatureId() || e.isClassId(150) || e.isClassId(11)) {
                return false;
            }
        }
        return true;
    }

    /** Une entite neuve du genre donne, tiree au hasard dans son catalogue. */
    private Entite nouvelleEntite(int genre) {
        ArrayList choix = new ArrayList();
        // bonus magique des armes et armures : 1..ipp-3, comme RoomAlea.rBonus
        int bonus = (int) (Math.random() * (monde.ipp() - 3)) + 1;
        // These are separate ifs on distinct constants, so at most one builds the list. An unknown
        // genre leaves the list empty, and the method returns null.
        if (genre == PIEGE) { choix = pieges(true); }
        if (genre == CONTENANT) { choix = creationContenantCatalogue(); }
        if (genre == ECRIT_MAGIQUE) { choix = creationEcritMagiqueCatalogue(); }
        if (genre == ARME) { choix = armes(bonus); }
        if (genre == ARMURE) { choix = armures(bonus); }
        if (genre == OUTIL) { choix = creationOutilCatalogue(); }
        if (genre == OBSTACLE) { choix = creationObstacleCatalogue(); }
        if (genre == COMESTIBLE) {
            ArrayList comestibles = creationComestibleCatalogue();
            for (int i = 0; i < comestibles.size(); i++) {
                // Vomit is left out of generated food, so it only appears through the editor
                // catalogue.
                if (((Entite) comestibles.get(i)).getModele().compareTo("vomit") != 0) { choix.add(comestibles.get(i)); }
            }
        }
        if (genre == CREATURE || genre == CREATURE_AQUATIQUE) {
            // seulement les especes de ce milieu, pas plus fortes que le heros ne peut l'affronter (monde.ipp())
            ArrayList bestiaire = creationBestiaire();
            for (int i = 0; i < bestiaire.size(); i++) {
                Entite c = (Entite) bestiaire.get(i);
                // Aquatic requests keep species whose getAquatique() is true. Land requests keep
                // species whose getTerrien() is true. Both keep only species whose level is at
                // most monde.ipp().
                boolean milieu = (genre == CREATURE_AQUATIQUE) ? c.getAquatique() : c.getTerrien();
                if (milieu && c.getNiveau() <= monde.ipp()) { choix.add(c); }
            }
        }
        if (choix.isEmpty()) {
            return null;
        }
        // Every remaining candidate has the same chance. The chosen object comes from a newly
        // built list, so it is not shared with any earlier placement.
        Entite e = (Entite) choix.get((int) (Math.random() * choix.size()));
        if (genre == CONTENANT) {
            // 0 a 3 objets dedans
            int nbr = (int) (Math.random() * 4);
            for (int i = 0; i < nbr; i++) {
                int sorte = (int) (Math.random() * 4);
                Entite objet = nouvelleEntite(sorte == 0 ? ARME : sorte == 1 ? OUTIL : sorte == 2 ? COMESTIBLE : ECRIT_MAGIQUE);
                // A content draw can return null when its catalogue is empty. Those draws, and
                // objects weighing 1000 or more, are skipped, so a chest may hold fewer than nbr
                // objects.
                if (objet != null && objet.getPoids() < 1000) { e.getContenu().add(objet); }
            }
        }
        return e;
    }

    //---------------------------------------------------------------------------
    // OUTILS COMMUNS AUX GENERATEURS (GenAleaExterieur, GenAleaDonjon, GenAleaCiel)
    //---------------------------------------------------------------------------

    /**
     * Apres un voyage vertical vers un terrain genere, l'escalier d'arrivee sous le heros : monte
     * (sens faux, Z+1) => escalier vers le haut, descendu (sens vrai, Z-1) => vers le bas ; aucun s'il
     * vole. Ni obstacle ni creature ne reste sur sa case.
     */
    public void arrivee(ArrayList[][] g, Personnage perso, boolean vertical, boolean sens) {
        // The arrival cell is read from the hero. The hero is not removed, even if the hero counts
        // as a creature here.
        int x = perso.getCooX();
        int y = perso.getCooY();
        // Iterating from the end lets remove(i) shift only entries that have already been checked.
        // A forward loop would skip the entity after each removal.
        for (int i = g[x][y].size() - 1; i >= 0; i--) {
            Entite e = (Entite) g[x][y].get(i);
            if (e.isObstacleId() || e.isCreatureId()) {
                g[x][y].remove(i);
            }
        }
        // sens true, meaning the hero went down, places the down stair. sens false places the up
        // stair. A flying hero, or a move that is not vertical, gets no stair. The cell has
        // already been cleared either way.
        if (vertical && !perso.seDeplaceEnVolant) {
            posEscalier(g, sens ? "standardstairDOWN" : "standardstairUP", x, y);
        }
    }

    /** Pose un escalier de ce modele sur un sol libre au hasard du terrain. */
    public void geneEscalier(ArrayList[][] g, String modele) {
        // The search uses the same 10..89 square as the generators. When no cell qualifies, no
        // stair is placed and nothing reports it.
        Point pt = caseSolLibre(g, 10, 89);
        if (pt != null) {
            posEscalier(g, modele, pt.x, pt.y);
        }
    }

    private void posEscalier(ArrayList[][] g, String modele, int x, int y) {
        // A new staircase list is built for each call, so the stair that is placed is a new
        // object. A model matching no entry adds nothing.
        ArrayList escaliers = creationEscalierCatalogue();
        for (int i = 0; i < escaliers.size(); i++) {
            Entite esc = (Entite) escaliers.get(i);
            if (esc.getModele().compareTo(modele) == 0) {
                esc.setCooX(x);
                esc.setCooY(y);
                g[x][y].add(esc);
            }
        }
    }

    /**
     * Une case au hasard entre min et max (x et y) qui a un sol et rien qui gene : ni obstacle, ni
     * porte, ni escalier, ni eau, ni piege, ni creature, ni vide ; null s'il n'y en a pas.
     */
    public Point caseSolLibre(ArrayList[][] g, int min, int max) {
        ArrayList cases = new ArrayList();
        for (int x = min; x <= max; x++) {
            for (int y = min; y <= max; y++) {
                boolean sol = false;
                // This starts from the generator test and then also rejects classes 110 and 90. A
                // cell that generators may still fill can therefore fail here.
                boolean libre = caseLibre(g, x, y);
                for (int i = 0; i < g[x][y].size(); i++) {
                    Entite e = (Entite) g[x][y].get(i);
                    // The cell needs at least one class 12 entity to count as floor. A free cell
                    // without one is not returned.
                    if (e.isClassId(12)) { sol = true; }
                    if (e.isClassId(110) || e.isClassId(90)) { libre = false; }
                }
                if (sol && libre) {
                    cases.add(new Point(x, y));
                }
            }
        }
        if (cases.isEmpty()) {
            return null;
        }
        // Every qualifying cell has the same chance. The whole square is scanned on every call: 80
        // by 80 = 6400 cells for 10..89.
        return (Point) cases.get((int) (Math.random() * cases.size()));
    }

    /** Chaque entite du terrain recoit les coordonnees de sa case (les rivieres s'en servent). */
    public void coordonnees(ArrayList[][] g) {
        // Uses the array's own lengths, not monde.tailleGrille, so it covers every cell of g
        // whatever its size.
        for (int x = 0; x < g.length; x++) {
            for (int y = 0; y < g[x].length; y++) {
                for (int i = 0; i < g[x][y].size(); i++) {
                    Entite e = (Entite) g[x][y].get(i);
                    e.setCooX(x);
                    e.setCooY(y);
                }
            }
        }
    }
}

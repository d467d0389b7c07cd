/*
 * Holds the state common to every map entity: stats, skills and their modifiers, status flags and
 * effect durations, equipment, enemy and content lists, tiles and the ASCII glyph. The
 * classification methods isCreatureId, isObstacleId, isSuperClasseId and isComestibleId decide
 * what an entity is from its classId alone. Behaviour hooks such as turns, traps, food, drinks and
 * the per-category clone methods are empty here, or return null or false, so only types that
 * override them act. Every list or Vector setter stores the reference it is given, which lets
 * clones end up sharing lists with their originals.
 */
import java.awt.Color;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Vector;

/**
 * Base of every entity of the map: holds the state shared by all of them, with a plain get/set
 * pair for each; subclasses override what they hold themselves.
 */
public class Entite implements Serializable {

    /**
     * Package-private, unlike the other fields, so classes in the same package read and write it
     * directly without accessors. It starts false.
     */
    boolean aCrie = false;

    private boolean actifActivable;
    private int complexiteActivable;
    private int cooX;
    private int cooY;
    /**
     * String fields start as empty strings rather than null, so string methods can be called on
     * them straight after construction.
     */
    private String coordMondeCible = "";
    /**
     * Collections start empty rather than null, so their getters can be iterated or appended to at
     * once. Their setters replace them with the given reference, copying nothing.
     */
    private ArrayList entitesCibleList = new ArrayList();
    private String modele = "";
    private String nom = "";
    private String nomE = "";
    private boolean onOff;
    private String sonActivation = "";
    private String tileStrOFF = "";
    private String tileStrON = "";
    private String typeObjet = "";
    private boolean visible = true;
    /**
     * Drives the classification methods below. Ids 151 to 164 are creatures, 150 joins them as a
     * super-class, ids 100 to 109 are obstacles, and any other id belongs to the super-class found
     * by rounding it down to a multiple of ten.
     */
    private int classId;
    private int niveau;
    private int poids;
    private int resistanceMat;
    private int structureMat;
    private boolean aBouge;
    private boolean actifPiege;
    private boolean alume;
    private boolean amovible;
    private boolean aquatique;
    /**
     * Equipped weapon and armour are entity references, null until set. The clone methods copy the
     * references, so a clone points at the same items.
     */
    private Entite armeEquipe;
    private Entite armureEquipe;
    private int atkModifiee;
    private int bonusAtk;
    private int bonusDef;
    private boolean cetteCreatureProvoqueUnePause;
    private int complexitePiege;
    private int constitution;
    /**
     * Its getter hands out this same Vector, so callers change the entity's contents in place.
     */
    private Vector contenu = new Vector();
    /**
     * No rule here keeps current hit points between 0 and maxHitPts. The setter stores any value
     * it receives.
     */
    private int currentHitPts;
    private int currentPower;
    private int defModifiee;
    private int degatPoisonned;
    private int dexterite;
    private int distance;
    private int dureeEffetConfused;
    private int dureeEffetHallu;
    private int dureeEffetPoisonned;
    private int dureeEffetSlow;
    private int eclairage;
    private ArrayList ennemiAL_ENTITE = new ArrayList();
    /**
     * The shown subclass constructors put Integer class ids here, such as 150 and 157, rather than
     * entity references.
     */
    private ArrayList ennemiHereditairesAL = new ArrayList();
    private Entite ennemiLePlusProche;
    private boolean equiped;
    private Vector equipementVect = new Vector();
    private String espece = "";
    private boolean estDansEau;
    private int force;
    private boolean hostilite;
    private int huile;
    private boolean identified;
    private boolean invisible;
    private int magie;
    private int maxHitPts;
    private int maxPower;
    private int missileDmg;
    private int modificateurSpellCasting;
    private boolean ouvert;
    private boolean passeMuraille;
    private boolean peutEclairer;
    private int portee;
    private int puissancePiege;
    private int quantiteOr;
    /**
     * Read by intVSPersoDiscretion on the entity being watched. While it is false, that entity is
     * always noticed.
     */
    private boolean stealthmode;
    private String tileStr = "";
    private boolean transparent;
    private String trueName = "";
    private String trueNameE = "";
    private boolean uneArmeEnMain;
    private boolean uneArmurePortee;
    private boolean unlocked;
    private boolean useAsArmor;
    private boolean useAsWeapon;
    private boolean verrouillable;
    private boolean volant;
    private int bonusDefArmure;
    private boolean confused;
    private boolean cursed;
    private boolean detectLife;
    private int dureeEffetInvisibility;
    private int dureeEffetSpeed;
    private boolean hallu;
    private boolean nightvision;
    private boolean poisonned;
    private int rapidite;
    private boolean rayonX;
    private boolean vientDetreTouche;
    private int nutrition;
    private boolean estEclaireParCeQuilPorte;
    private boolean estEclaireParObjetProche;
    private boolean terrien;
    private boolean nagePeniblement;
    /**
     * Starts white and stays white until a subclass picks a colour, as the shown creature
     * constructors do together with their glyph.
     */
    private Color colAscii = Color.white;
    private String charAscii = "";
    private int intelligence;
    private int force_Mod;
    private int dexterite_Mod;
    private int constitution_Mod;
    private int intelligence_Mod;
    private int encombrement_Mod;
    private int encCapacity;
    private int encombrement;
    private int perception_Mod;
    private int discretion_Mod;
    private int melee_Mod;
    private int distance_Mod;
    private int magie_Mod;
    private int crocheter_Mod;
    private int pieges_Mod;
    private int identification_Mod;
    private int baratin_Mod;
    private int perception;
    private int discretion;
    private int melee;
    private int crocheter;
    private int pieges;
    private int identification;
    private int baratin;
    /**
     * Elf_Category appends Spell objects here. The clone methods copy it into a new Vector.
     */
    private Vector memSorts = new Vector();
    private String tileStrMort = "";
    private String tileFerme = "";
    private String tileOuvert = "";
    private String tileCache = "";
    private String tileStrCasse = "";
    /**
     * The initial priority is kept separately from the current one, which the subclass
     * constructors set from it.
     */
    private int prioriteInitiale;
    private int priorite;
    private boolean dansLeVide;
    private boolean flee;
    private String cri = "";
    private int bonusAtkArme;
    private int baseAtk;
    private int baseDef;
    private boolean regenere;
    private int previousHits;
    private int vue;
    private String tileStrVivant = "";
    /**
     * Kept apart from ennemiHereditairesAL. The shown clone methods copy only that other list, so
     * this one is not carried over to a clone.
     */
    private ArrayList ennemiHereditairesAL_ENTITE = new ArrayList();
    private ArrayList racesHereditairesAL = new ArrayList();
    /**
     * Shared by reference after cloning, like the enemy and race lists.
     */
    private ArrayList zoneAGarder = new ArrayList();
    private int dureeEffetDetectLife;
    private int dureeEffetNightVision;
    private int dureeEffetPasseMuraille;
    private int dureeEffetRayonX;
    private int dureeEffetVolant;
    private boolean casse;
    /**
     * Both setMort overloads store only this flag.
     */
    private boolean mort;

    /**
     * Leaves every field at its declared default: strings empty, lists and Vectors empty, colour
     * white, visible true, numbers 0 and the other flags false.
     */
    public Entite() {
    }

    public boolean getActifActivable() {
        return actifActivable;
    }

    public boolean getCasse() {
        return casse;
    }

    public int getComplexiteActivable() {
        return complexiteActivable;
    }

    public int getCooX() {
        return cooX;
    }

    public int getCooY() {
        return cooY;
    }

    public String getCoordMondeCible() {
        return coordMondeCible;
    }

    public ArrayList getEntitesCibleList() {
        // Returns the live list, so anything a caller adds lands in this entity.
        return entitesCibleList;
    }

    public String getModele() {
        return modele;
    }

    public String getNom() {
        return nom;
    }

    public String getNomE() {
        return nomE;
    }

    public boolean getOnOff() {
        return onOff;
    }

    public String getSonActivation() {
        return sonActivation;
    }

    public String getTileStrOFF() {
        return tileStrOFF;
    }

    public String getTileStrON() {
        return tileStrON;
    }

    public String getTypeObjet() {
        return typeObjet;
    }

    public boolean getVisible() {
        return visible;
    }

    public void setActifActivable(boolean actifActivable) {
        this.actifActivable = actifActivable;
    }

    /**
     * Only the flag is stored. The Monde argument is not used here.
     */
    public void setCasse(Monde monde,boolean casse) {
        this.casse = casse;
    }

    /**
     * Changing the id changes which classification methods match. The shown subclass constructors
     * call it right after super.
     */
    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setComplexiteActivable(int complexiteActivable) {
        this.complexiteActivable = complexiteActivable;
    }

    public void setCooX(int cooX) {
        this.cooX = cooX;
    }

    public void setCooY(int cooY) {
        this.cooY = cooY;
    }

    public void setCoordMondeCible(String coordMondeCible) {
        this.coordMondeCible = coordMondeCible;
    }

    public void setEntitesCibleList(ArrayList entitesCibleList) {
        this.entitesCibleList = entitesCibleList;
    }

    public void setModele(String modele) {
        this.modele = modele;
    }

    public void setNiveau(int niveau) {
        this.niveau = niveau;
    }

    public void setNom(String nom) {
        this.nom = nom;
    }

    public void setNomE(String nomE) {
        this.nomE = nomE;
    }

    public void setOnOff(boolean onOff) {
        this.onOff = onOff;
    }

    public void setPoids(int poids) {
        this.poids = poids;
    }

    public void setResistanceMat(int resistanceMat) {
        this.resistanceMat = resistanceMat;
    }

    public void setSonActivation(String sonActivation) {
        this.sonActivation = sonActivation;
    }

    public void setStructureMat(int structureMat) {
        this.structureMat = structureMat;
    }

    public void setTileStrOFF(String tileStrOFF) {
        this.tileStrOFF = tileStrOFF;
    }

    public void setTileStrON(String tileStrON) {
        this.tileStrON = tileStrON;
    }

    public void setTypeObjet(String typeObjet) {
        this.typeObjet = typeObjet;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public int getPoids() {
        return poids;
    }

    /**
     * Does nothing here. An overload that also takes a Monde appears further down.
     */
    public void analyseDuSol(int xAct,int yAct) {
    }

    public void bruit(Monde monde) {
    }

    /**
     * Returns null unless the runtime class overrides it, so a caller must expect null when the
     * entity may be of another kind.
     */
    public Wall cloneWall() {
        return null;
    }

    /**
     * Empty in the base class, so calling it on an entity that does not override it has no effect.
     */
    public void devientEnnemiDe(Entite attaquant,Monde monde) {
    }

    public void duSangSurLesMurs(Monde monde) {
    }

    /**
     * A no-op unless overridden, like the trap and blood hooks next to it.
     */
    public void effetBoisson(Entite buveur,Monde monde,boolean lance) {
    }

    public void effetPiege(Entite victime,Monde monde,int coX,int coY) {
    }

    public boolean getABouge() {
        return aBouge;
    }

    public boolean getActifPiege() {
        return actifPiege;
    }

    public boolean getAlume() {
        return alume;
    }

    public boolean getAmovible() {
        return amovible;
    }

    public boolean getAquatique() {
        return aquatique;
    }

    public Entite getArmeEquipe() {
        return armeEquipe;
    }

    public Entite getArmureEquipe() {
        return armureEquipe;
    }

    public int getAtkModifiee() {
        return atkModifiee;
    }

    public int getBonusAtk() {
        return bonusAtk;
    }

    public int getBonusDef() {
        return bonusDef;
    }

    public boolean getCetteCreatureProvoqueUnePause() {
        return cetteCreatureProvoqueUnePause;
    }

    public int getClassId() {
        return classId;
    }

    public int getComplexitePiege() {
        return complexitePiege;
    }

    public int getConstitution() {
        return constitution;
    }

    /**
     * Returns the live Vector rather than a copy.
     */
    public Vector getContenu() {
        return contenu;
    }

    public void setContenu(Vector contenu) {
        this.contenu = contenu;
    }

    public int getCurrentHitPts() {
        return currentHitPts;
    }

    public int getCurrentPower() {
        return currentPower;
    }

    public int getDefModifiee() {
        return defModifiee;
    }

    public int getDegatPoisonned() {
        return degatPoisonned;
    }

    public int getDexterite() {
        return dexterite;
    }

    public int getDistance() {
        return distance;
    }

    public int getDureeEffetConfused() {
        return dureeEffetConfused;
    }

    public int getDureeEffetHallu() {
        return dureeEffetHallu;
    }

    public int getDureeEffetPoisonned() {
        return dureeEffetPoisonned;
    }

    public int getDureeEffetSlow() {
        return dureeEffetSlow;
    }

    public int getEclairage() {
        return eclairage;
    }

    public ArrayList getEnnemiAL_ENTITE() {
        return ennemiAL_ENTITE;
    }

    /**
     * Returns the live list: subclass constructors add ids to it directly, and the clone methods
     * pass this very list on to the copy.
     */
    public ArrayList getEnnemiHereditairesAL() {
        return ennemiHereditairesAL;
    }

    public Entite getEnnemiLePlusProche() {
        return ennemiLePlusProche;
    }

    public boolean getEquiped() {
        return equiped;
    }

    /**
     * Returns the live Vector, the same one removeDansEquip edits.
     */
    public Vector getEquipementVect() {
        return equipementVect;
    }

    public String getEspece() {
        return espece;
    }

    public boolean getEstDansEau() {
        return estDansEau;
    }

    public int getForce() {
        return force;
    }

    public boolean getHostilite() {
        return hostilite;
    }

    public int getHuile() {
        return huile;
    }

    public boolean getIdentified() {
        return identified;
    }

    public boolean getInvisible() {
        return invisible;
    }

    /** Drinks, food, and the creatures' corpses (each category has its effetNourriture). */
    public ArrayList getListIdComestible() {
        // A new list is built on every call, so a caller may modify it freely. It holds 16 Integer
        // ids: 80, 81 and the 14 ids added by the loop.
        ArrayList liste = new ArrayList();
        liste.add(new Integer(80));
        liste.add(new Integer(81));
        // Covers 151 through 164 inclusive, the same range isCreatureId accepts, so every creature
        // class counts as edible.
        for (int id = 151; id <= 164; id++) {
            liste.add(new Integer(id));
        }
        return liste;
    }

    public int getMagie() {
        return magie;
    }

    public int getMaxHitPts() {
        return maxHitPts;
    }

    public int getMaxPower() {
        return maxPower;
    }

    public int getMissileDmg() {
        return missileDmg;
    }

    public int getModificateurSpellCasting() {
        return modificateurSpellCasting;
    }

    public boolean getMort() {
        return mort;
    }

    public int getNiveau() {
        return niveau;
    }

    public boolean getOuvert() {
        return ouvert;
    }

    public boolean getPasseMuraille() {
        return passeMuraille;
    }

    public boolean getPeutEclairer() {
        return peutEclairer;
    }

    public int getPortee() {
        return portee;
    }

    public int getPuissancePiege() {
        return puissancePiege;
    }

    public int getQuantiteOr() {
        return quantiteOr;
    }

    public int getResistanceMat() {
        return resistanceMat;
    }

    public boolean getStealthmode() {
        return stealthmode;
    }

    public int getStructureMat() {
        return structureMat;
    }

    public String getTileStr() {
        return tileStr;
    }

    public boolean getTransparent() {
        return transparent;
    }

    public String getTrueName() {
        return trueName;
    }

    public String getTrueNameE() {
        return trueNameE;
    }

    public boolean getUneArmeEnMain() {
        return uneArmeEnMain;
    }

    public boolean getUneArmurePortee() {
        return uneArmurePortee;
    }

    public boolean getUnlocked() {
        return unlocked;
    }

    public boolean getUseAsArmor() {
        return useAsArmor;
    }

    public boolean getUseAsWeapon() {
        return useAsWeapon;
    }

    public boolean getVerrouillable() {
        return verrouillable;
    }

    public void setVerrouillable(boolean verrouillable) {
        this.verrouillable = verrouillable;
    }

    public boolean getVolant() {
        return volant;
    }

    public int getbonusDefArmure() {
        return bonusDefArmure;
    }

    /**
     * Cette entite remarque-t-elle le heros ? Toujours, sauf s'il est en mode discretion : alors
     * son intelligence fois un jet doit atteindre la discretion du heros fois un jet.
     */
    public boolean intVSPersoDiscretion(Entite perso,Monde monde) {
        // Without stealth mode, detection is automatic and no dice are rolled.
        if (!perso.getStealthmode()) {
            return true;
        }
        // Uses two independent rolls, and a tie counts as noticed. If both rolls came up 3,
        // intelligence 7 against discretion 8 gives 21 < 24, so the hero goes unnoticed. The Monde
        // argument is not used.
        return getIntelligence() * Resolution.roll() >= perso.getDiscretion() * Resolution.roll();
    }

    /**
     * An exact match only, unlike the range checks below.
     */
    public boolean isClassId(int id) {
        return classId == id;
    }

    public boolean isComestibleId() {
        // Rebuilds the edible list on each call and matches by Integer equality. An id of 156 is
        // edible, while 150 and the default 0 are not in the list.
        return getListIdComestible().contains(new Integer(classId));
    }

    public boolean isCreatureId() {
        // Both bounds are inclusive: 151 and 164 count, while 150 and 165 do not.
        return classId >= 151 && classId <= 164;
    }

    public boolean isObstacleId() {
        // Both bounds are inclusive: 100 through 109.
        return classId >= 100 && classId <= 109;
    }

    /**
     * La super-classe est la dizaine de l'id de classe (70 : armes, armures, outils, or ; 80 :
     * comestibles ; 100 : obstacles...), sauf les creatures : 150 regroupe le heros et 151..164.
     */
    public boolean isSuperClasseId(int superClasseId) {
        // 150 is the one super-class that is not found by rounding. It accepts 150 itself and
        // every id from 151 to 164.
        if (superClasseId == 150) {
            return classId == 150 || isCreatureId();
        }
        // Rounds the id down to a multiple of ten, so 73 gives 70 and 107 gives 100. Creature ids
        // are excluded first, so asking for super-class 160 with id 161 returns false.
        return !isCreatureId() && classId - classId % 10 == superClasseId;
    }

    public void removeDansEquip(Entite laSelection) {
        // Vector.remove(Object) drops the first element equal to laSelection and leaves the Vector
        // unchanged if it is absent.
        getEquipementVect().remove(laSelection);
    }

    public void setABouge(boolean aBouge) {
        this.aBouge = aBouge;
    }

    public void setAlume(boolean alume) {
        this.alume = alume;
    }

    public void setCetteCreatureProvoqueUnePause(boolean cetteCreatureProvoqueUnePause) {
        this.cetteCreatureProvoqueUnePause = cetteCreatureProvoqueUnePause;
    }

    public void setConfused(boolean confused) {
        this.confused = confused;
    }

    public void setCurrentHitPts(int currentHitPts) {
        this.currentHitPts = currentHitPts;
    }

    public void setCursed(boolean cursed) {
        this.cursed = cursed;
    }

    public void setDegatPoisonned(int degatPoisonned) {
        this.degatPoisonned = degatPoisonned;
    }

    public void setDetectLife(boolean detectLife) {
        this.detectLife = detectLife;
    }

    public void setDureeEffetConfused(int dureeEffetConfused) {
        this.dureeEffetConfused = dureeEffetConfused;
    }

    public void setDureeEffetHallu(int dureeEffetHallu) {
        this.dureeEffetHallu = dureeEffetHallu;
    }

    public void setDureeEffetInvisibility(int dureeEffetInvisibility) {
        this.dureeEffetInvisibility = dureeEffetInvisibility;
    }

    public void setDureeEffetPoisonned(int dureeEffetPoisonned) {
        this.dureeEffetPoisonned = dureeEffetPoisonned;
    }

    public void setDureeEffetSlow(int dureeEffetSlow) {
        this.dureeEffetSlow = dureeEffetSlow;
    }

    public void setDureeEffetSpeed(int dureeEffetSpeed) {
        this.dureeEffetSpeed = dureeEffetSpeed;
    }

    public void setEstDansEau(boolean estDansEau) {
        this.estDansEau = estDansEau;
    }

    public void setHallu(boolean hallu) {
        this.hallu = hallu;
    }

    public void setInvisible(boolean invisible) {
        this.invisible = invisible;
    }

    /**
     * Stores only the flag. The world and coordinates are ignored here, just as the one-argument
     * overload further down has none.
     */
    public void setMort(Monde monde,boolean mort,int x,int y) {
        this.mort = mort;
    }

    public void setNightvision(boolean nightvision) {
        this.nightvision = nightvision;
    }

    public void setOuvert(boolean ouvert) {
        this.ouvert = ouvert;
    }

    public void setPasseMuraille(boolean passeMuraille) {
        this.passeMuraille = passeMuraille;
    }

    public void setPoisonned(boolean poisonned) {
        this.poisonned = poisonned;
    }

    public void setRapidite(int rapidite) {
        this.rapidite = rapidite;
    }

    public void setRayonX(boolean rayonX) {
        this.rayonX = rayonX;
    }

    public void setStealthmode(boolean stealthmode) {
        this.stealthmode = stealthmode;
    }

    public void setUnlocked(boolean unlocked) {
        this.unlocked = unlocked;
    }

    public void setVientDetreTouche(boolean vientDetreTouche) {
        this.vientDetreTouche = vientDetreTouche;
    }

    public void setVolant(boolean volant) {
        this.volant = volant;
    }

    /**
     * A no-op in the base class; a turn only does something for types that override it.
     */
    public void tour_Creature(Monde monde,ArrayList creaturesActivesAR,int indexListeDC) {
    }

    /**
     * Empty here, as is unequipArmure below: nothing is unequipped or dropped unless a subclass
     * overrides them.
     */
    public void unequipArme(Entite arme,boolean tombeAuSol,Monde monde) {
    }

    public void unequipArmure(Entite armure,boolean tombeAuSol,Monde monde) {
    }

    public int getNutrition() {
        return nutrition;
    }

    public void setEstEclaireParCeQuilPorte(boolean estEclaireParCeQuilPorte) {
        this.estEclaireParCeQuilPorte = estEclaireParCeQuilPorte;
    }

    public void setEstEclaireParObjetProche(boolean estEclaireParObjetProche) {
        this.estEclaireParObjetProche = estEclaireParObjetProche;
    }

    public void setNutrition(int nutrition) {
        this.nutrition = nutrition;
    }

    public void setUneArmeEnMain(boolean uneArmeEnMain) {
        this.uneArmeEnMain = uneArmeEnMain;
    }

    public void setUneArmurePortee(boolean uneArmurePortee) {
        this.uneArmurePortee = uneArmurePortee;
    }

    public void setAquatique(boolean aquatique) {
        this.aquatique = aquatique;
    }

    public boolean getTerrien() {
        return terrien;
    }

    public void setTerrien(boolean terrien) {
        this.terrien = terrien;
    }

    public boolean getNagePeniblement() {
        return nagePeniblement;
    }

    public void setNagePeniblement(boolean nagePeniblement) {
        this.nagePeniblement = nagePeniblement;
    }

    public void setEnnemiLePlusProche(Entite ennemiLePlusProche) {
        this.ennemiLePlusProche = ennemiLePlusProche;
    }

    public void setColAscii(Color colAscii) {
        this.colAscii = colAscii;
    }

    public Color getColAscii() {
        return colAscii;
    }

    public void setCharAscii(String charAscii) {
        this.charAscii = charAscii;
    }

    public String getCharAscii() {
        return charAscii;
    }

    public int getIntelligence() {
        return intelligence;
    }

    public int getForce_Mod() {
        return force_Mod;
    }

    public int getDexterite_Mod() {
        return dexterite_Mod;
    }

    public int getConstitution_Mod() {
        return constitution_Mod;
    }

    public int getIntelligence_Mod() {
        return intelligence_Mod;
    }

    public void setForce_Mod(int force_Mod) {
        this.force_Mod = force_Mod;
    }

    public void setDexterite_Mod(int dexterite_Mod) {
        this.dexterite_Mod = dexterite_Mod;
    }

    public void setConstitution_Mod(int constitution_Mod) {
        this.constitution_Mod = constitution_Mod;
    }

    public void setIntelligence_Mod(int intelligence_Mod) {
        this.intelligence_Mod = intelligence_Mod;
    }

    public void setEncombrement_Mod(int encombrement_Mod) {
        this.encombrement_Mod = encombrement_Mod;
    }

    public int getEncombrement_Mod() {
        return encombrement_Mod;
    }

    public int getEncCapacity() {
        return encCapacity;
    }

    public void setEncCapacity(int encCapacity) {
        this.encCapacity = encCapacity;
    }

    public int getEncombrement() {
        return encombrement;
    }

    public void setEncombrement(int encombrement) {
        this.encombrement = encombrement;
    }

    public int getPerception_Mod() {
        return perception_Mod;
    }

    public int getDiscretion_Mod() {
        return discretion_Mod;
    }

    public int getMelee_Mod() {
        return melee_Mod;
    }

    public int getDistance_Mod() {
        return distance_Mod;
    }

    public int getMagie_Mod() {
        return magie_Mod;
    }

    public int getCrocheter_Mod() {
        return crocheter_Mod;
    }

    public int getPieges_Mod() {
        return pieges_Mod;
    }

    public int getIdentification_Mod() {
        return identification_Mod;
    }

    public int getBaratin_Mod() {
        return baratin_Mod;
    }

    public void setPerception_Mod(int perception_Mod) {
        this.perception_Mod = perception_Mod;
    }

    public void setDiscretion_Mod(int discretion_Mod) {
        this.discretion_Mod = discretion_Mod;
    }

    public void setMelee_Mod(int melee_Mod) {
        this.melee_Mod = melee_Mod;
    }

    public void setDistance_Mod(int distance_Mod) {
        this.distance_Mod = distance_Mod;
    }

    public void setMagie_Mod(int magie_Mod) {
        this.magie_Mod = magie_Mod;
    }

    public void setCrocheter_Mod(int crocheter_Mod) {
        this.crocheter_Mod = crocheter_Mod;
    }

    public void setPieges_Mod(int pieges_Mod) {
        this.pieges_Mod = pieges_Mod;
    }

    public void setIdentification_Mod(int identification_Mod) {
        this.identification_Mod = identification_Mod;
    }

    public void setBaratin_Mod(int baratin_Mod) {
        this.baratin_Mod = baratin_Mod;
    }

    public int getPerception() {
        return perception;
    }

    public int getDiscretion() {
        return discretion;
    }

    public int getMelee() {
        return melee;
    }

    public int getCrocheter() {
        return crocheter;
    }

    public int getPieges() {
        return pieges;
    }

    public int getIdentification() {
        return identification;
    }

    public int getBaratin() {
        return baratin;
    }

    public void setPerception(int perception) {
        this.perception = perception;
    }

    public void setDiscretion(int discretion) {
        this.discretion = discretion;
    }

    public void setMelee(int melee) {
        this.melee = melee;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setMagie(int magie) {
        this.magie = magie;
    }

    public void setCrocheter(int crocheter) {
        this.crocheter = crocheter;
    }

    public void setPieges(int pieges) {
        this.pieges = pieges;
    }

    public void setIdentification(int identification) {
        this.identification = identification;
    }

    public void setBaratin(int baratin) {
        this.baratin = baratin;
    }

    /**
     * Returns the live Vector; Elf_Category appends its firebolt spell through this getter.
     */
    public Vector getMemSorts() {
        return memSorts;
    }

    public void setMemSorts(Vector memSorts) {
        this.memSorts = memSorts;
    }

    public void setEspece(String espece) {
        this.espece = espece;
    }

    /**
     * Each cloneXxxCategory method here returns null. ElementalCategory and Elf_Category override
     * only their own, so calling another category's clone method on them still yields null.
     */
    public UndeadCategory cloneUndeadCategory() {
        return null;
    }

    public GoblinoidCategory cloneGoblinoidCategory() {
        return null;
    }

    public CritterCategory cloneCritterCategory() {
        return null;
    }

    public DragonCategory cloneDragonCategory() {
        return null;
    }

    public AnimalCategory cloneAnimalCategory() {
        return null;
    }

    public CthulianCategory cloneCthulianCategory() {
        return null;
    }

    public DemonCategory cloneDemonCategory() {
        return null;
    }

    public ElementalCategory cloneElementalCategory() {
        return null;
    }

    public HumanoidCategory cloneHumanoidCategory() {
        return null;
    }

    public Monster_Category cloneMonster_Category() {
        return null;
    }

    public Human_Category cloneHuman_Category() {
        return null;
    }

    public Faerie_Category cloneFaerie_Category() {
        return null;
    }

    public Elf_Category cloneElf_Category() {
        return null;
    }

    public Dwarf_Category cloneDwarf_Category() {
        return null;
    }

    public void setTileStr(String tileStr) {
        this.tileStr = tileStr;
    }

    public void setTileStrMort(String tileStrMort) {
        this.tileStrMort = tileStrMort;
    }

    /**
     * Leaves current power untouched, so callers set both, maximum first, as the subclass
     * constructors do.
     */
    public void setMaxPower(int maxPower) {
        this.maxPower = maxPower;
    }

    public void setCurrentPower(int currentPower) {
        this.currentPower = currentPower;
    }

    public int getPrioriteInitiale() {
        return prioriteInitiale;
    }

    public void setPrioriteInitiale(int prioriteInitiale) {
        this.prioriteInitiale = prioriteInitiale;
    }

    public int getPriorite() {
        return priorite;
    }

    public void setPriorite(int priorite) {
        this.priorite = priorite;
    }

    public boolean getNightvision() {
        return nightvision;
    }

    public boolean getDansLeVide() {
        return dansLeVide;
    }

    public boolean getFlee() {
        return flee;
    }

    public void setFlee(boolean flee) {
        this.flee = flee;
    }

    public String getCri() {
        return cri;
    }

    /**
     * Has no effect here. ElementalCategory and Elf_Category override it to lower hunger by weight
     * * 20, with a floor of 0.
     */
    public void effetNourriture(Personnage perso) {
    }

    /**
     * Empty in the base class as well.
     */
    public void effetNourritureSECONDAIRE(Personnage perso) {
    }

    public void setArmeEquipe(Entite armeEquipe) {
        this.armeEquipe = armeEquipe;
    }

    public void setArmureEquipe(Entite armureEquipe) {
        this.armureEquipe = armureEquipe;
    }

    /**
     * The overload the clone methods call. It sets only the flag, with no world or position
     * involved.
     */
    public void setMort(boolean mort) {
        this.mort = mort;
    }

    /**
     * Stores the given Vector itself. The clone methods pass a fresh copy so the two entities do
     * not share equipment lists.
     */
    public void setEquipementVect(Vector equipementVect) {
        this.equipementVect = equipementVect;
    }

    public int getbonusAtkArme() {
        return bonusAtkArme;
    }

    public void setbonusAtkArme(int bonusAtkArme) {
        this.bonusAtkArme = bonusAtkArme;
    }

    public void setbonusDefArmure(int bonusDefArmure) {
        this.bonusDefArmure = bonusDefArmure;
    }

    public int getBaseAtk() {
        return baseAtk;
    }

    public void setBaseAtk(int baseAtk) {
        this.baseAtk = baseAtk;
    }

    public int getBaseDef() {
        return baseDef;
    }

    public void setBaseDef(int baseDef) {
        this.baseDef = baseDef;
    }

    public void setForce(int force) {
        this.force = force;
    }

    public void setDexterite(int dexterite) {
        this.dexterite = dexterite;
    }

    public void setIntelligence(int intelligence) {
        this.intelligence = intelligence;
    }

    public void setConstitution(int constitution) {
        this.constitution = constitution;
    }

    public boolean getHallu() {
        return hallu;
    }

    public boolean getConfused() {
        return confused;
    }

    public boolean getPoisonned() {
        return poisonned;
    }

    public void setRegenere(boolean regenere) {
        this.regenere = regenere;
    }

    public boolean getRegenere() {
        return regenere;
    }

    /**
     * Does not adjust current hit points, so callers follow it with setCurrentHitPts, as the
     * subclass constructors do.
     */
    public void setMaxHitPts(int maxHitPts) {
        this.maxHitPts = maxHitPts;
    }

    public void setPreviousHits(int previousHits) {
        this.previousHits = previousHits;
    }

    public int getPreviousHits() {
        return previousHits;
    }

    public boolean getVientDetreTouche() {
        return vientDetreTouche;
    }

    public int getRapidite() {
        return rapidite;
    }

    public int getVue() {
        return vue;
    }

    public void setVue(int vue) {
        this.vue = vue;
    }

    public String getTileStrVivant() {
        return tileStrVivant;
    }

    public String getTileStrMort() {
        return tileStrMort;
    }

    public void setHostilite(boolean hostilite) {
        this.hostilite = hostilite;
    }

    public void devientAmiDe(Entite ami) {
    }

    /**
     * Always false in the base class, so an entity that does not override it treats nobody as an
     * enemy.
     */
    public boolean estUnEnnemi(Entite ent) {
        return false;
    }

    /**
     * Stores the reference: after a clone method passes the original's list here, both entities
     * add to and read the same list.
     */
    public void setEnnemiHereditairesAL(ArrayList ennemiHereditairesAL) {
        this.ennemiHereditairesAL = ennemiHereditairesAL;
    }

    public ArrayList getEnnemiHereditairesAL_ENTITE() {
        return ennemiHereditairesAL_ENTITE;
    }

    /**
     * Stores the given list itself, without copying.
     */
    public void setEnnemiHereditairesAL_ENTITE(ArrayList ennemiHereditairesAL_ENTITE) {
        this.ennemiHereditairesAL_ENTITE = ennemiHereditairesAL_ENTITE;
    }

    public void setEnnemiAL_ENTITE(ArrayList ennemiAL_ENTITE) {
        this.ennemiAL_ENTITE = ennemiAL_ENTITE;
    }

    public ArrayList getRacesHereditairesAL() {
        return racesHereditairesAL;
    }

    /**
     * Reference stored as is; clones share the race list with their originals through this setter.
     */
    public void setRacesHereditairesAL(ArrayList racesHereditairesAL) {
        this.racesHereditairesAL = racesHereditairesAL;
    }

    public ArrayList getZoneAGarder() {
        return zoneAGarder;
    }

    /**
     * Reference stored as is; clone and original then guard the same zone list.
     */
    public void setZoneAGarder(ArrayList zoneAGarder) {
        this.zoneAGarder = zoneAGarder;
    }

    /**
     * A no-op unless a subclass overrides it.
     */
    public void updateETATSCREATURE(Monde monde) {
    }

    /**
     * This overload takes the world as well and is also empty here.
     */
    public void analyseDuSol(Monde monde,int xAct,int yAct) {
    }

    /**
     * Returns null unless the runtime class overrides it.
     */
    public Boisson cloneBoisson() {
        return null;
    }

    public void setDureeEffetDetectLife(int dureeEffetDetectLife) {
        this.dureeEffetDetectLife = dureeEffetDetectLife;
    }

    public void setDureeEffetNightVision(int dureeEffetNightVision) {
        this.dureeEffetNightVision = dureeEffetNightVision;
    }

    public void setDureeEffetPasseMuraille(int dureeEffetPasseMuraille) {
        this.dureeEffetPasseMuraille = dureeEffetPasseMuraille;
    }

    public void setDureeEffetRayonX(int dureeEffetRayonX) {
        this.dureeEffetRayonX = dureeEffetRayonX;
    }

    public void setDureeEffetVolant(int dureeEffetVolant) {
        this.dureeEffetVolant = dureeEffetVolant;
    }

    public void setHuile(int huile) {
        this.huile = huile;
    }

    /**
     * Like the closed, open and hidden tiles that follow, this starts as an empty string rather
     * than null.
     */
    public String getTileStrCasse() {
        return tileStrCasse;
    }

    public void setTileStrCasse(String tileStrCasse) {
        this.tileStrCasse = tileStrCasse;
    }

    public String getTileCache() {
        return tileCache;
    }

    public void setTileCache(String tileCache) {
        this.tileCache = tileCache;
    }

    public String getTileOuvert() {
        return tileOuvert;
    }

    public void setTileOuvert(String tileOuvert) {
        this.tileOuvert = tileOuvert;
    }

    public String getTileFerme() {
        return tileFerme;
    }

    public void setTileFerme(String tileFerme) {
        this.tileFerme = tileFerme;
    }

}

import java.awt.Color;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Vector;

/**
 * Base of every entity of the map: holds the state shared by all of them, with a plain get/set
 * pair for each; subclasses override what they hold themselves.
 */
public class Entite implements Serializable {

    boolean aCrie = false;

    private boolean actifActivable;
    private int complexiteActivable;
    private int cooX;
    private int cooY;
    private String coordMondeCible = "";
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
    private Entite armeEquipe;
    private Entite armureEquipe;
    private int atkModifiee;
    private int bonusAtk;
    private int bonusDef;
    private boolean cetteCreatureProvoqueUnePause;
    private int complexitePiege;
    private int constitution;
    private Vector contenu = new Vector();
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
    private Vector memSorts = new Vector();
    private String tileStrMort = "";
    private String tileFerme = "";
    private String tileOuvert = "";
    private String tileCache = "";
    private String tileStrCasse = "";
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
    private ArrayList ennemiHereditairesAL_ENTITE = new ArrayList();
    private ArrayList racesHereditairesAL = new ArrayList();
    private ArrayList zoneAGarder = new ArrayList();
    private int dureeEffetDetectLife;
    private int dureeEffetNightVision;
    private int dureeEffetPasseMuraille;
    private int dureeEffetRayonX;
    private int dureeEffetVolant;
    private boolean casse;
    private boolean mort;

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

    public void setActifActivable(boolean p0) {
        actifActivable = p0;
    }

    public void setCasse(Monde p0,boolean p1) {
        casse = p1;
    }

    public void setClassId(int p0) {
        classId = p0;
    }

    public void setComplexiteActivable(int p0) {
        complexiteActivable = p0;
    }

    public void setCooX(int p0) {
        cooX = p0;
    }

    public void setCooY(int p0) {
        cooY = p0;
    }

    public void setCoordMondeCible(String p0) {
        coordMondeCible = p0;
    }

    public void setEntitesCibleList(ArrayList p0) {
        entitesCibleList = p0;
    }

    public void setModele(String p0) {
        modele = p0;
    }

    public void setNiveau(int p0) {
        niveau = p0;
    }

    public void setNom(String p0) {
        nom = p0;
    }

    public void setNomE(String p0) {
        nomE = p0;
    }

    public void setOnOff(boolean p0) {
        onOff = p0;
    }

    public void setPoids(int p0) {
        poids = p0;
    }

    public void setResistanceMat(int p0) {
        resistanceMat = p0;
    }

    public void setSonActivation(String p0) {
        sonActivation = p0;
    }

    public void setStructureMat(int p0) {
        structureMat = p0;
    }

    public void setTileStrOFF(String p0) {
        tileStrOFF = p0;
    }

    public void setTileStrON(String p0) {
        tileStrON = p0;
    }

    public void setTypeObjet(String p0) {
        typeObjet = p0;
    }

    public void setVisible(boolean p0) {
        visible = p0;
    }

    public int getPoids() {
        return poids;
    }

    public void analyseDuSol(int p0,int p1) {
    }

    public void bruit(Monde p0) {
    }

    public Wall cloneWall() {
        return null;
    }

    public void devientEnnemiDe(Entite p0,Monde p1) {
    }

    public void duSangSurLesMurs(Monde p0) {
    }

    public void effetBoisson(Entite p0,Monde p1,boolean p2) {
    }

    public void effetPiege(Entite p0,Monde p1,int p2,int p3) {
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

    public Vector getContenu() {
        return contenu;
    }

    public void setContenu(Vector p0) {
        contenu = p0;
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

    public ArrayList getEnnemiHereditairesAL() {
        return ennemiHereditairesAL;
    }

    public Entite getEnnemiLePlusProche() {
        return ennemiLePlusProche;
    }

    public boolean getEquiped() {
        return equiped;
    }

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
        ArrayList liste = new ArrayList();
        liste.add(new Integer(80));
        liste.add(new Integer(81));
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

    public void setVerrouillable(boolean p0) {
        verrouillable = p0;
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
    public boolean intVSPersoDiscretion(Entite p0,Monde p1) {
        if (!p0.getStealthmode()) {
            return true;
        }
        return getIntelligence() * Resolution.roll() >= p0.getDiscretion() * Resolution.roll();
    }

    public boolean isClassId(int p0) {
        return classId == p0;
    }

    public boolean isComestibleId() {
        return getListIdComestible().contains(new Integer(classId));
    }

    public boolean isCreatureId() {
        return classId >= 151 && classId <= 164;
    }

    public boolean isObstacleId() {
        return classId >= 100 && classId <= 109;
    }

    /**
     * La super-classe est la dizaine de l'id de classe (70 : armes, armures, outils, or ; 80 :
     * comestibles ; 100 : obstacles...), sauf les creatures : 150 regroupe le heros et 151..164.
     */
    public boolean isSuperClasseId(int p0) {
        if (p0 == 150) {
            return classId == 150 || isCreatureId();
        }
        return !isCreatureId() && classId - classId % 10 == p0;
    }

    public void removeDansEquip(Entite p0) {
        getEquipementVect().remove(p0);
    }

    public void setABouge(boolean p0) {
        aBouge = p0;
    }

    public void setAlume(boolean p0) {
        alume = p0;
    }

    public void setCetteCreatureProvoqueUnePause(boolean p0) {
        cetteCreatureProvoqueUnePause = p0;
    }

    public void setConfused(boolean p0) {
        confused = p0;
    }

    public void setCurrentHitPts(int p0) {
        currentHitPts = p0;
    }

    public void setCursed(boolean p0) {
        cursed = p0;
    }

    public void setDegatPoisonned(int p0) {
        degatPoisonned = p0;
    }

    public void setDetectLife(boolean p0) {
        detectLife = p0;
    }

    public void setDureeEffetConfused(int p0) {
        dureeEffetConfused = p0;
    }

    public void setDureeEffetHallu(int p0) {
        dureeEffetHallu = p0;
    }

    public void setDureeEffetInvisibility(int p0) {
        dureeEffetInvisibility = p0;
    }

    public void setDureeEffetPoisonned(int p0) {
        dureeEffetPoisonned = p0;
    }

    public void setDureeEffetSlow(int p0) {
        dureeEffetSlow = p0;
    }

    public void setDureeEffetSpeed(int p0) {
        dureeEffetSpeed = p0;
    }

    public void setEstDansEau(boolean p0) {
        estDansEau = p0;
    }

    public void setHallu(boolean p0) {
        hallu = p0;
    }

    public void setInvisible(boolean p0) {
        invisible = p0;
    }

    public void setMort(Monde p0,boolean p1,int p2,int p3) {
        mort = p1;
    }

    public void setNightvision(boolean p0) {
        nightvision = p0;
    }

    public void setOuvert(boolean p0) {
        ouvert = p0;
    }

    public void setPasseMuraille(boolean p0) {
        passeMuraille = p0;
    }

    public void setPoisonned(boolean p0) {
        poisonned = p0;
    }

    public void setRapidite(int p0) {
        rapidite = p0;
    }

    public void setRayonX(boolean p0) {
        rayonX = p0;
    }

    public void setStealthmode(boolean p0) {
        stealthmode = p0;
    }

    public void setUnlocked(boolean p0) {
        unlocked = p0;
    }

    public void setVientDetreTouche(boolean p0) {
        vientDetreTouche = p0;
    }

    public void setVolant(boolean p0) {
        volant = p0;
    }

    public void tour_Creature(Monde p0,ArrayList p1,int p2) {
    }

    public void unequipArme(Entite p0,boolean p1,Monde p2) {
    }

    public void unequipArmure(Entite p0,boolean p1,Monde p2) {
    }

    public int getNutrition() {
        return nutrition;
    }

    public void setEstEclaireParCeQuilPorte(boolean p0) {
        estEclaireParCeQuilPorte = p0;
    }

    public void setEstEclaireParObjetProche(boolean p0) {
        estEclaireParObjetProche = p0;
    }

    public void setNutrition(int p0) {
        nutrition = p0;
    }

    public void setUneArmeEnMain(boolean p0) {
        uneArmeEnMain = p0;
    }

    public void setUneArmurePortee(boolean p0) {
        uneArmurePortee = p0;
    }

    public void setAquatique(boolean p0) {
        aquatique = p0;
    }

    public boolean getTerrien() {
        return terrien;
    }

    public void setTerrien(boolean p0) {
        terrien = p0;
    }

    public boolean getNagePeniblement() {
        return nagePeniblement;
    }

    public void setNagePeniblement(boolean p0) {
        nagePeniblement = p0;
    }

    public void setEnnemiLePlusProche(Entite p0) {
        ennemiLePlusProche = p0;
    }

    public void setColAscii(Color p0) {
        colAscii = p0;
    }

    public Color getColAscii() {
        return colAscii;
    }

    public void setCharAscii(String p0) {
        charAscii = p0;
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

    public void setForce_Mod(int p0) {
        force_Mod = p0;
    }

    public void setDexterite_Mod(int p0) {
        dexterite_Mod = p0;
    }

    public void setConstitution_Mod(int p0) {
        constitution_Mod = p0;
    }

    public void setIntelligence_Mod(int p0) {
        intelligence_Mod = p0;
    }

    public void setEncombrement_Mod(int p0) {
        encombrement_Mod = p0;
    }

    public int getEncombrement_Mod() {
        return encombrement_Mod;
    }

    public int getEncCapacity() {
        return encCapacity;
    }

    public void setEncCapacity(int p0) {
        encCapacity = p0;
    }

    public int getEncombrement() {
        return encombrement;
    }

    public void setEncombrement(int p0) {
        encombrement = p0;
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

    public void setPerception_Mod(int p0) {
        perception_Mod = p0;
    }

    public void setDiscretion_Mod(int p0) {
        discretion_Mod = p0;
    }

    public void setMelee_Mod(int p0) {
        melee_Mod = p0;
    }

    public void setDistance_Mod(int p0) {
        distance_Mod = p0;
    }

    public void setMagie_Mod(int p0) {
        magie_Mod = p0;
    }

    public void setCrocheter_Mod(int p0) {
        crocheter_Mod = p0;
    }

    public void setPieges_Mod(int p0) {
        pieges_Mod = p0;
    }

    public void setIdentification_Mod(int p0) {
        identification_Mod = p0;
    }

    public void setBaratin_Mod(int p0) {
        baratin_Mod = p0;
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

    public void setPerception(int p0) {
        perception = p0;
    }

    public void setDiscretion(int p0) {
        discretion = p0;
    }

    public void setMelee(int p0) {
        melee = p0;
    }

    public void setDistance(int p0) {
        distance = p0;
    }

    public void setMagie(int p0) {
        magie = p0;
    }

    public void setCrocheter(int p0) {
        crocheter = p0;
    }

    public void setPieges(int p0) {
        pieges = p0;
    }

    public void setIdentification(int p0) {
        identification = p0;
    }

    public void setBaratin(int p0) {
        baratin = p0;
    }

    public Vector getMemSorts() {
        return memSorts;
    }

    public void setMemSorts(Vector p0) {
        memSorts = p0;
    }

    public void setEspece(String p0) {
        espece = p0;
    }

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

    public void setTileStr(String p0) {
        tileStr = p0;
    }

    public void setTileStrMort(String p0) {
        tileStrMort = p0;
    }

    public void setMaxPower(int p0) {
        maxPower = p0;
    }

    public void setCurrentPower(int p0) {
        currentPower = p0;
    }

    public int getPrioriteInitiale() {
        return prioriteInitiale;
    }

    public void setPrioriteInitiale(int p0) {
        prioriteInitiale = p0;
    }

    public int getPriorite() {
        return priorite;
    }

    public void setPriorite(int p0) {
        priorite = p0;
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

    public void setFlee(boolean p0) {
        flee = p0;
    }

    public String getCri() {
        return cri;
    }

    public void effetNourriture(Personnage p0) {
    }

    public void effetNourritureSECONDAIRE(Personnage p0) {
    }

    public void setArmeEquipe(Entite p0) {
        armeEquipe = p0;
    }

    public void setArmureEquipe(Entite p0) {
        armureEquipe = p0;
    }

    public void setMort(boolean p0) {
        mort = p0;
    }

    public void setEquipementVect(Vector p0) {
        equipementVect = p0;
    }

    public int getbonusAtkArme() {
        return bonusAtkArme;
    }

    public void setbonusAtkArme(int p0) {
        bonusAtkArme = p0;
    }

    public void setbonusDefArmure(int p0) {
        bonusDefArmure = p0;
    }

    public int getBaseAtk() {
        return baseAtk;
    }

    public void setBaseAtk(int p0) {
        baseAtk = p0;
    }

    public int getBaseDef() {
        return baseDef;
    }

    public void setBaseDef(int p0) {
        baseDef = p0;
    }

    public void setForce(int p0) {
        force = p0;
    }

    public void setDexterite(int p0) {
        dexterite = p0;
    }

    public void setIntelligence(int p0) {
        intelligence = p0;
    }

    public void setConstitution(int p0) {
        constitution = p0;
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

    public void setRegenere(boolean p0) {
        regenere = p0;
    }

    public boolean getRegenere() {
        return regenere;
    }

    public void setMaxHitPts(int p0) {
        maxHitPts = p0;
    }

    public void setPreviousHits(int p0) {
        previousHits = p0;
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

    public void setVue(int p0) {
        vue = p0;
    }

    public String getTileStrVivant() {
        return tileStrVivant;
    }

    public String getTileStrMort() {
        return tileStrMort;
    }

    public void setHostilite(boolean p0) {
        hostilite = p0;
    }

    public void devientAmiDe(Entite p0) {
    }

    public boolean estUnEnnemi(Entite p0) {
        return false;
    }

    public void setEnnemiHereditairesAL(ArrayList p0) {
        ennemiHereditairesAL = p0;
    }

    public ArrayList getEnnemiHereditairesAL_ENTITE() {
        return ennemiHereditairesAL_ENTITE;
    }

    public void setEnnemiHereditairesAL_ENTITE(ArrayList p0) {
        ennemiHereditairesAL_ENTITE = p0;
    }

    public void setEnnemiAL_ENTITE(ArrayList p0) {
        ennemiAL_ENTITE = p0;
    }

    public ArrayList getRacesHereditairesAL() {
        return racesHereditairesAL;
    }

    public void setRacesHereditairesAL(ArrayList p0) {
        racesHereditairesAL = p0;
    }

    public ArrayList getZoneAGarder() {
        return zoneAGarder;
    }

    public void setZoneAGarder(ArrayList p0) {
        zoneAGarder = p0;
    }

    public void updateETATSCREATURE(Monde p0) {
    }

    public void analyseDuSol(Monde p0,int p1,int p2) {
    }

    public Boisson cloneBoisson() {
        return null;
    }

    public void setDureeEffetDetectLife(int p0) {
        dureeEffetDetectLife = p0;
    }

    public void setDureeEffetNightVision(int p0) {
        dureeEffetNightVision = p0;
    }

    public void setDureeEffetPasseMuraille(int p0) {
        dureeEffetPasseMuraille = p0;
    }

    public void setDureeEffetRayonX(int p0) {
        dureeEffetRayonX = p0;
    }

    public void setDureeEffetVolant(int p0) {
        dureeEffetVolant = p0;
    }

    public void setHuile(int p0) {
        huile = p0;
    }

    public String getTileStrCasse() {
        return tileStrCasse;
    }

    public void setTileStrCasse(String p0) {
        tileStrCasse = p0;
    }

    public String getTileCache() {
        return tileCache;
    }

    public void setTileCache(String p0) {
        tileCache = p0;
    }

    public String getTileOuvert() {
        return tileOuvert;
    }

    public void setTileOuvert(String p0) {
        tileOuvert = p0;
    }

    public String getTileFerme() {
        return tileFerme;
    }

    public void setTileFerme(String p0) {
        tileFerme = p0;
    }

}

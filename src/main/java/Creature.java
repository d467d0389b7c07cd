/*
 * Models a non-player creature of the game world: its attributes, skills, equipment, status
 * effects and per-turn behaviour. A turn enters through tour_Creature, which applies ongoing
 * effects in updateETATSCREATURE and then lets boucleACTIONS run one action per speed point. Each
 * action calls ia, whose radar scan fills the seen-entity lists that sequenceDeDECISION and
 * procedureACTION then read to choose and carry out a move, pickup, item use or spell. Movement
 * goes through mouvement, which checks every chosen step with analyseMouvementArrivee, where
 * stepping into an enemy starts melee instead. Attribute and skill getters add their modifiers and
 * never return less than 1, and miseAJourCREATURE recomputes those modifiers, the skills, attack
 * and defence after every action. The creature sits in monde.grille at (cooX, cooY), so every
 * position change must update both the grid cell and the coordinates.
 */
import java.awt.Color;
import java.awt.Point;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Vector;



/**
 * Most overridden accessors just read or write a field; only the attribute, skill, attack,
 * defence, tile and character getters compute their result.
 */
public class Creature extends Entite {

		
		/**
		 * setArmeEquipe sets this to true even for a null or broken item, and unequipArme clears
		 * it; sequenceDeDECISION reads it to pick situation 2 (look for a class 70 weapon).
		 */
		private boolean uneArmeEnMain = false;
		@Override
		public boolean getUneArmeEnMain(){
			return uneArmeEnMain;
		}
		/**
		 * Set by setArmureEquipe and cleared by unequipArmure; when false, sequenceDeDECISION may
		 * pick situation 3 (look for class 71 armour).
		 */
		private boolean uneArmurePortee = false;
		@Override
		public boolean getUneArmurePortee(){
			return uneArmurePortee;
		}
		@Override
		public void setUneArmeEnMain(boolean s){
			uneArmeEnMain = s;
		}
		@Override
		public void setUneArmurePortee(boolean s){
			uneArmurePortee = s;
		}
		
		/**
		 * An aquatique creature in water never swims with difficulty, and one that is also not
		 * terrien loses 1 hit point per turn out of water in updateETATSCREATURE.
		 */
		private boolean aquatique = false;
		@Override
		public boolean getAquatique(){
			return aquatique;
		}
		@Override
		public void setAquatique(boolean s){
			aquatique = s;
		}
		
		/**
		 * When false, analyseMouvementArrivee only lets the creature step onto a tile that holds a
		 * class 110 entity and no intact class 130 entity, so it stays confined to such tiles.
		 */
		private boolean terrien = true;
		@Override
		public boolean getTerrien(){
			return terrien;
		}
		@Override
		public void setTerrien(boolean s){
			terrien = s;
		}
		
		/**
		 * A flying creature is never marked as in water, never triggers or avoids class 90 traps
		 * in movement checks, and does not fall through class 11 tiles in analyseDuSol.
		 */
		private boolean volant = false;
		@Override
		public boolean getVolant(){
			return volant;
		}
		@Override
		public void setVolant(boolean v){
			volant = v;
		}
		
		/**
		 * Recomputed in miseAJourCREATURE from monde.eauGrid; radar only records entities with the
		 * same water state unless this creature is itself in water.
		 */
		private boolean estDansEau = false;
		@Override
		public boolean getEstDansEau(){
			return estDansEau;
		}
		@Override
		public void setEstDansEau(boolean v){
			estDansEau = v;
		}
		/**
		 * True when in water and neither aquatique nor passemuraille; boucleACTIONS then caps the
		 * creature at one action and updateETATSCREATURE takes 1 hit point per turn.
		 */
		private boolean nagePeniblement = false;
		@Override
		public boolean getNagePeniblement(){
			return nagePeniblement;
		}
		@Override
		public void setNagePeniblement(boolean v){
			nagePeniblement = v;
		}
		/**
		 * Chosen by ia as the closest visible enemy and reset to null as soon as it is no longer
		 * in objetsVusParCreature; procedureACTION chases it with movement mode 1.
		 */
		private Entite ennemiLePlusProche = null;
		@Override
		public Entite getEnnemiLePlusProche(){
			return ennemiLePlusProche;
		}
		@Override
		public void setEnnemiLePlusProche(Entite e){
			ennemiLePlusProche = e;
		}
		
		/**
		 * (int)(Math.random()*100) runs from 0 to 99, so the "> 50" test passes for 51 to 99, 49
		 * chances in 100. The amount is (int)(Math.random()*max), from 0 to max-1; for max 10 that
		 * is 0 to 9. A zero or negative amount adds nothing, so max 1 or less never yields gold.
		 */
		public void generateGold(int max){
			if ((int)(Math.random()*100) > 50){
				Gold gold = new Gold(false,"gold","Or","Gold",0,"Objet",true,"./images/special/gold.gif");
				gold.setQuantiteOr((int)(Math.random()*max));
				if (gold.getQuantiteOr() > 0){
					this.getEquipementVect().add(gold);
				}
			}
			
		}
		
		
		
		
		
		private Color colAscii = Color.white;
		@Override
		public void setColAscii(Color asc) {
			colAscii = asc;
		}
		@Override
		public Color getColAscii() {
			return colAscii;
		}
		
		private String charAscii = "";
		@Override
		public void setCharAscii(String asc){
			charAscii=asc;
		}
		/**
		 * Dead creatures show "%" instead of their own character; the visibility test runs last,
		 * so an invisible creature returns an empty string even when dead.
		 */
		@Override
		public String getCharAscii(){
			
			String c = charAscii;
			
			if (this.getMort()==true){
				c = "%";
			}
			
			if (this.getVisible()==false){
				c = "";
			}
			
			return c;
		}
		
		
		
		
		/**
		 * tour_Creature resets this to 1 and passes it to boucleACTIONS, which counts on its own
		 * parameter copy, so this field stays at 1 between turns.
		 */
		int comptRapidite=1;
		
		private int poids = 0;
		
		/**
		 * Set by analyseDuSol when the creature's tile holds a class 11 entity; a non-flying
		 * creature in that state falls and dies.
		 */
		boolean dansLeVide = false;
		
		


		String strModele = "";
		
		/**
		 * Set true by ia when any enemy is seen and cleared only while confused or hallucinating;
		 * procedureACTION then walks toward veutAllerPt even after the enemy has left sight.
		 */
		private boolean aVuEnnemi = false;
		
		/**
		 * Step toward or away from the current target as computed by chercheVersCible in movement
		 * mode 1.
		 */
		private Point versCiblePt = new Point(0,0);
		/**
		 * Last target coordinates, recorded in movement modes 1 and 3; mode 2 keeps stepping
		 * toward this point once the enemy is no longer visible.
		 */
		private Point veutAllerPt = new Point(0,0);
		
		
		/**
		 * Scratch reference reused by both loops in setMort while items are dropped and removed.
		 */
		private Entite matos = new Entite();
		
		private String espece = "";
		
		private String nom = "";
		private boolean hostiliteBol = false;
		/**
		 * Kept apart from priorite so the starting value can be restored after priorite is changed
		 * by other code.
		 */
		private int prioriteInitiale = 1;
		private int priorite = 1;
		private int maxPower = 0;
		private int currentPower = 0;
		private boolean mort = false;
		private String typeObjet = "";
		private boolean visible = true;
		private String tileStr = "";
		private String tileStrMort = "";
		
		private int cooX = 0;
		private int cooY = 0;
		/**
		 * Radius in tiles used by radar, constructionZoneRadar, aPorteeDeVue and the perso
		 * visibility checks; the radar disc uses truncated Euclidean distance.
		 */
		private int vue = 0;
		/**
		 * Number of actions boucleACTIONS grants per turn; 0 gives no action at all.
		 */
		private int rapidite = 0;
		private boolean aBougeBol = false;
		/**
		 * Lets line of sight pass obstacles and closed gates, and lets movement cross obstacles
		 * and gates whose material resistance is below 100000.
		 */
		private boolean passemuraille = false;
		/**
		 * Allows a dead creature to keep regaining power and hit points in updateETATSCREATURE and
		 * to stand up once its hit points are above 0.
		 */
		private boolean regenere = false;
		
		boolean nightvision = false;
		
		/**
		 * Turns left; updateETATSCREATURE decrements it and clears the poison state once it
		 * reaches 0.
		 */
		private int dureeEffetPoisonned = 0;
		private boolean poisonned = false;
		/**
		 * Hit points lost per turn while poisonned, read and written through getDegatPoisonned and
		 * setDegatPoisonned.
		 */
		private int effetPoison = 0;
		private int dureeEffetConfused = 0;
		private boolean confused = false;		
		private int dureeEffetHallu = 0;
		private boolean hallu = false;
		private int baseAtk = 0;
		private int atkModifiee = 0;
		private int baseDef = 0;
		private int defModifiee = 0;
		
		/**
		 * Maximum hit points; the half and quarter thresholds for bleeding, healing and fleeing
		 * are derived from this value, while natural regeneration is capped by constitution
		 * instead.
		 */
		private int maxHitPoints = 0;
		private int currentHitPoints = 0;
		
		private int force = 0;
		private int dexterite = 0;
		private int intelligence = 0;
		private int constitution = 0;
		/**
		 * Adds force_Mod and clamps to 1: force 2 with a modifier of -3 gives -1, so 1 is
		 * returned. encCapacity relies on this floor, so it is never below 10.
		 */
		@Override
		public int getForce(){
			if (force+this.getForce_Mod() < 1){
				return 1;
			} else {
				return force + this.getForce_Mod();
			}
		}
		/**
		 * Also adds the encumbrance penalty: dexterite 10, confusion -2 and encumbrance -1 give 7.
		 * Discretion, ranged, picking, traps, defence and part of melee are derived from this
		 * value.
		 */
		@Override
		public int getDexterite(){
			if (dexterite + this.getDexterite_Mod() + this.getEncombrement_Mod() < 1){
				return 1;
			} else {
				return dexterite + this.getDexterite_Mod() + this.getEncombrement_Mod();
			}
		}
		@Override
		public int getConstitution(){
			if ( constitution + this.getConstitution_Mod() < 1){
				return 1;
			} else {
				return constitution + this.getConstitution_Mod();
			}
		}
		/**
		 * Intelligence plus its modifier, floor 1; sequenceDeDECISION only lets creatures above 3
		 * look for gear, heal or handle lights.
		 */
		@Override
		public int getIntelligence(){
			if (intelligence + this.getIntelligence_Mod() < 1){
				return 1;
			} else {
				return intelligence + this.getIntelligence_Mod();
			}
		}
		/**
		 * miseAJourCREATURE rewrites dexterite_Mod and intelligence_Mod after every action, so
		 * values set elsewhere for those two last only until the next update; force_Mod and
		 * constitution_Mod are not touched here.
		 */
		private int force_Mod = 0;
		private int dexterite_Mod = 0;
		private int intelligence_Mod = 0;
		private int constitution_Mod = 0;
		@Override
		public int getForce_Mod(){
			return force_Mod;
		}
		@Override
		public int getDexterite_Mod(){
			return dexterite_Mod;
		}
		@Override
		public int getConstitution_Mod(){
			return constitution_Mod;
		}
		@Override
		public int getIntelligence_Mod(){
			return intelligence_Mod;
		}
		@Override
		public void setForce_Mod(int m){
			force_Mod = m;
		}
		@Override
		public void setDexterite_Mod(int m){
			dexterite_Mod = m;
		}
		@Override
		public void setConstitution_Mod(int m){
			constitution_Mod = m;
		}
		@Override
		public void setIntelligence_Mod(int m){
			intelligence_Mod = m;
		}
		
		/**
		 * encCapacity is force times 10 and encombrement the summed weight of carried items, both
		 * set by miseAJourCREATURE; encombrement_Mod is the resulting penalty from 0 to -3.
		 */
		private int encCapacity = 0;
		private int encombrement = 0;
		private int encombrement_Mod = 0;
		@Override
		public void setEncombrement_Mod(int m){
			encombrement_Mod = m;
		}
		@Override
		public int getEncombrement_Mod(){
			return encombrement_Mod;
		}
		@Override
		public int getEncCapacity(){
			return encCapacity;
		}
		@Override
		public void setEncCapacity(int enccap){
			encCapacity = enccap;
		}
		@Override
		public int getEncombrement(){
			return encombrement;
		}
		@Override
		public void setEncombrement(int enc){
			encombrement = enc;
		}
		
		/**
		 * Base skill values; miseAJourCREATURE overwrites them from the current attributes after
		 * every action, so setting one directly lasts only until the next update.
		 */
		private int perception = 0;
		private int discretion = 0;
		private int melee = 0;
		private int distance = 0;
		private int magie = 0;
		private int crocheter = 0;
		private int pieges = 0;
		private int identification = 0;
		private int baratin = 0;
		
		@Override
		public int getPerception_Mod(){
			return perception_Mod;
		}
		@Override
		public int getDiscretion_Mod(){
			return discretion_Mod;
		}
		@Override
		public int getMelee_Mod(){
			return melee_Mod;
		}
		@Override
		public int getDistance_Mod(){
			return distance_Mod;
		}
		@Override
		public int getMagie_Mod(){
			return magie_Mod;
		}
		@Override
		public int getCrocheter_Mod(){
			return crocheter_Mod;
		}
		@Override
		public int getPieges_Mod(){
			return pieges_Mod;
		}
		@Override
		public int getIdentification_Mod(){
			return identification_Mod;
		}
		@Override
		public int getBaratin_Mod(){
			return baratin_Mod;
		}
		@Override
		public void setPerception_Mod(int m){
			perception_Mod = m;
		}
		@Override
		public void setDiscretion_Mod(int m){
			discretion_Mod = m;
		}
		@Override
		public void setMelee_Mod(int m){
			melee_Mod = m;
		}
		@Override
		public void setDistance_Mod(int m){
			distance_Mod = m;
		}
		@Override
		public void setMagie_Mod(int m){
			magie_Mod = m;
		}
		@Override
		public void setCrocheter_Mod(int m){
			crocheter_Mod = m;
		}
		@Override
		public void setPieges_Mod(int m){
			pieges_Mod = m;
		}
		@Override
		public void setIdentification_Mod(int m){
			identification_Mod = m;
		}
		@Override
		public void setBaratin_Mod(int m){
			baratin_Mod = m;
		}
		/**
		 * Perception plus its modifier, never below 1; the same pattern holds for the skill
		 * getters below.
		 */
		@Override
		public int getPerception(){
			if (perception + this.getPerception_Mod() < 1){
				return 1;
			} else {
				return perception + this.getPerception_Mod();
			}
		}
		/**
		 * The encumbrance penalty is added here on top of a base already taken from getDexterite,
		 * which includes it too: dexterite 10 with penalty -2 gives a base of 8 and a result of 6.
		 */
		@Override
		public int getDiscretion(){
			if (discretion + this.getDiscretion_Mod() + this.getEncombrement_Mod()< 1){
				return 1;
			} else {
				return discretion + this.getDiscretion_Mod() + this.getEncombrement_Mod();
			}
		}
		@Override
		public int getMelee(){
			if (melee + this.getMelee_Mod()  < 1){
				return 1;
			} else {
				return melee + this.getMelee_Mod();
			}
		}
		@Override
		public int getDistance(){
			if (distance + this.getDistance_Mod()  < 1){
				return 1;
			} else {
				return distance + this.getDistance_Mod();
			}
		}
		/**
		 * Adds the equipped armour's spell-casting modifier; armure starts as an empty Entite and
		 * unequipping installs a new one, so there is always an object to ask.
		 */
		@Override
		public int getMagie(){
			if (magie + this.getMagie_Mod() + this.getArmureEquipe().getModificateurSpellCasting() < 1){
				return 1;
			} else {
				return magie + this.getMagie_Mod() + this.getArmureEquipe().getModificateurSpellCasting();
			}
		}
		@Override
		public int getCrocheter(){
			if (crocheter + this.getCrocheter_Mod() < 1){
				return 1;
			} else {
				return crocheter + this.getCrocheter_Mod();
			}
		}
		@Override
		public int getPieges(){
			if (pieges + this.getPieges_Mod() < 1){
				return 1;
			} else {
				return pieges + this.getPieges_Mod();
			}
		}
		@Override
		public int getIdentification(){
			if (identification + this.getIdentification_Mod() < 1){
				return 1;
			} else {
				return identification + this.getIdentification_Mod();
			}
		}
		@Override
		public int getBaratin(){
			if (baratin + this.getBaratin_Mod() < 1){
				return 1;
			} else {
				return baratin + this.getBaratin_Mod();
			}
		}
		@Override
		public void setPerception(int m){
			perception = m;
		}
		@Override
		public void setDiscretion(int m){
			discretion = m;
		}
		@Override
		public void setMelee(int m){
			melee = m;
		}
		@Override
		public void setDistance(int m){
			distance = m;
		}
		@Override
		public void setMagie(int m){
			magie = m;
		}
		@Override
		public void setCrocheter(int m){
			crocheter = m;
		}
		@Override
		public void setPieges(int m){
			pieges = m;
		}
		@Override
		public void setIdentification(int m){
			identification = m;
		}
		@Override
		public void setBaratin(int m){
			baratin = m;
		}
		
		/**
		 * Skill modifiers, declared after their accessors; nothing in this class sets them except
		 * the matching setters.
		 */
		private int perception_Mod = 0;
		private int discretion_Mod = 0;
		private int melee_Mod = 0;
		private int distance_Mod = 0;
		private int magie_Mod = 0;
		private int crocheter_Mod = 0;
		private int pieges_Mod = 0;
		private int identification_Mod = 0;
		private int baratin_Mod = 0;
		
		
		private int niveau = 0;
		
		/**
		 * Carried items, weapons and armour included; miseAJourCREATURE sums their weights,
		 * setMort empties it onto the ground, and class 159 creatures curse every item in it each
		 * turn.
		 */
		private Vector equipementVect = new Vector();
		
		private int bonusAtkArme = 0;
		private int bonusDefArmure = 0;
		
		/**
		 * Empty placeholders rather than null, so getArmeEquipe().equals and getArmureEquipe()
		 * calls in setMort and getMagie have a target before anything is equipped.
		 */
		private Entite arme = new Entite();
		private Entite armure = new Entite();
		private String nomE="";
		/**
		 * Set in sequenceDeDECISION when hit points drop under a quarter of the maximum;
		 * chercheVersCible then steps away from the target instead of toward it.
		 */
		private boolean flee = false;
		/**
		 * Sound path passed to monde.sonDistant when the creature becomes hostile to an entity or
		 * first chases a class 150 enemy.
		 */
		private String cri="";
		Monde monde;
		
		/**
		 * Known spells as Spell objects; aUnSortUtileALancer scans them by type and power cost.
		 */
		private Vector memSorts = new Vector();
		/**
		 * Marked transient, so Java serialization skips it and a deserialized creature does not
		 * get a new instance from this initializer.
		 */
		transient Bresenham bresen = new Bresenham();
		
		/**
		 * Argument mapping: d sets mort, h hostility, v visibility, tileS and tileSM the living
		 * and dead tiles, sh the cry sound. All stats stay at zero until set through the setters.
		 */
		public Creature(Monde monde,boolean d,String espeC,String nome,String nomE,boolean h,String typeO,boolean v,String tileS,String tileSM,String sh){
			
			
			this.monde = monde;				
			
			espece=espeC;
			
			nom=nome;
			this.nomE=nomE;
			hostiliteBol=h;
			mort=d;
			typeObjet=typeO;
			visible=v;
			tileStr=tileS;
			tileStrMort = tileSM;
			
			cri = sh;
		}
		
		@Override
		public Vector getMemSorts(){
			return memSorts;
		}
		@Override
		public void setMemSorts(Vector ms){
			memSorts = ms;
		}
		@Override
		public void setEspece(String esp){
			espece=esp;
		}
		/**
		 * Every category clone in this class returns null.
		 */
		@Override
		public UndeadCategory cloneUndeadCategory(){
			return null;
		}
		@Override
		public GoblinoidCategory cloneGoblinoidCategory(){
			return null;
		}
		@Override
		public CritterCategory cloneCritterCategory(){
			return null;
		}
		@Override
		public DragonCategory cloneDragonCategory(){
			return null;
		}
		@Override
		public AnimalCategory cloneAnimalCategory(){
			return null;
		}
		@Override
		public CthulianCategory cloneCthulianCategory(){
			return null;
		}
		@Override
		public DemonCategory cloneDemonCategory(){
			return null;
		}
		@Override
		public ElementalCategory cloneElementalCategory(){
			return null;
		}
		@Override
		public HumanoidCategory cloneHumanoidCategory(){
			return null;
		}
		@Override
		public Monster_Category cloneMonster_Category(){
			return null;
		}
		@Override
		public Human_Category cloneHuman_Category(){
			return null;
		}
		@Override
		public Faerie_Category cloneFaerie_Category(){
			return null;
		}
		@Override
		public Elf_Category cloneElf_Category(){
			return null;
		}
		@Override
		public Dwarf_Category cloneDwarf_Category(){
			return null;
		}
		
		@Override
		public void setTileStr(String str){
			tileStr = str;
		}
		@Override
		public void setTileStrMort(String str){
			tileStrMort = str;
		}
		
		@Override
		public int getMaxPower(){
			return maxPower;
		}
		@Override
		public void setMaxPower(int mxPower){
			maxPower = mxPower;
		}
		@Override
		public int getCurrentPower(){
			return currentPower;
		}
		@Override
		public void setCurrentPower(int currentPow){
			currentPower = currentPow;
		}
		
		@Override
		public int getPrioriteInitiale(){
			return prioriteInitiale;
		}
		@Override
		public void setPrioriteInitiale(int p){
			prioriteInitiale = p;
		}
		
		@Override
		public int getPriorite(){
			return priorite;
		}
		@Override
		public void setPriorite(int p){
			priorite = p;
		}
		@Override
		public boolean getNightvision(){
			return nightvision;
		}
		@Override
		public void setNightvision(boolean nv){
			nightvision = nv;
		}
		
		@Override
		public boolean getDansLeVide(){
			return dansLeVide;
		}
		@Override
		public boolean getFlee(){
			return flee;
		}
		@Override
		
		public void setFlee(boolean fl){
			flee=fl;
		}
		@Override
		public String getNomE(){
			return nomE;
		}
		@Override
		public String getCri(){
			return cri;
		}
		public void setCri(String c){
			cri = c;
		}
		/**
		 * Eating a plain creature has no primary effect here; only the secondary poison transfer
		 * below applies.
		 */
		@Override
		public void effetNourriture(Personnage perso){
		
		}
		/**
		 * When the eaten creature is still poisoned, its damage and remaining duration are added
		 * to the eater's, not substituted: an eater at damage 2 for 3 turns who eats one at 1 for
		 * 5 ends at damage 3 for 8 turns.
		 */
		@Override
		public void effetNourritureSECONDAIRE(Personnage perso){
			if (this.getPoisonned()==true && this.getDureeEffetPoisonned()>0){
				perso.message("C est empoisonne, vous vous sentez mal",false);
				perso.message("You are poisonned now",true);
				perso.setDegatPoisonned(perso.getDegatPoisonned()+ this.getDegatPoisonned());
				perso.setPoisonned(true);
				perso.setDureeEffetPoisonned(perso.getDureeEffetPoisonned()+ this.getDureeEffetPoisonned());
			}
		}
		
		@Override
		public int getNiveau(){
			return niveau;
		}
		@Override
		public void setNiveau(int n){
			niveau=n;
		}
	
		
		/**
		 * The in-hand flag is set before the null test, and the attack bonus only changes for a
		 * non-null, unbroken item, so equipping a broken weapon keeps the previous bonusAtkArme.
		 */
		@Override
		public void setArmeEquipe(Entite w){
			this.setUneArmeEnMain(true);
			arme = w;
			if (w!=null && w.getCasse() == false){
				this.setbonusAtkArme(arme.getBonusAtk());
			} 
		}
		/**
		 * Same pattern as setArmeEquipe: the armour flag is always set, and bonusDefArmure is only
		 * replaced for a non-null, unbroken item.
		 */
		@Override
		public void setArmureEquipe(Entite a){
			this.setUneArmurePortee(true);
			armure = a;
			if (a!=null && a.getCasse() == false){
				this.setbonusDefArmure(armure.getBonusDef());
			}
		}
		@Override
		public Entite getArmeEquipe(){
			return arme;
		}
		@Override
		public Entite getArmureEquipe(){
			return armure;
		}
		/**
		 * Removes the item from equipment and, when tombeAuSol is true, puts it on the creature's
		 * tile, which needs a non-null monde; with false, monde is never used.
		 */
		@Override
		public void unequipArme(Entite arme, boolean tombeAuSol, Monde monde){
			equipementVect.remove(arme);
			if (tombeAuSol){
				monde.grille[this.getCooX()][this.getCooY()].add(arme);
			}
			arme = new Entite();
			this.setbonusAtkArme(0);
			// Installing a blank Entite keeps getArmeEquipe non-null for later equals and bonus
			// reads.
			this.setArmeEquipe(new Entite());
			// Must come after setArmeEquipe, which forces the flag back to true.
			this.setUneArmeEnMain(false);
			System.out.println(this.getNom()+" UNEQUIP "+arme.getNom()+" "+this.getUneArmeEnMain());
		}
		/**
		 * Mirrors unequipArme for armour, with the same tombeAuSol and monde rule.
		 */
		@Override
		public void unequipArmure(Entite armure, boolean tombeAuSol, Monde monde){
			equipementVect.remove(armure);
			if (tombeAuSol){
				monde.grille[this.getCooX()][this.getCooY()].add(armure);
			}
			armure = new Entite();
			this.setbonusDefArmure(0);
			this.setArmureEquipe(new Entite());
			// Must come after setArmureEquipe, which forces the flag back to true.
			this.setUneArmurePortee(false);
			System.out.println(this.getNom()+" UNEQUIP "+armure.getNom()+" "+this.getUneArmurePortee());
		}
		
		/**
		 * Changes only the flag; nothing is dropped and the creature stays in the grid.
		 */
		@Override
		public void setMort(boolean d){
			mort=d;
		}
		
		/**
		 * On death, every carried item is first copied onto the creature's own tile, then equipment is emptied.
		 * In the second pass the held weapon or armour is unequipped with tombeAuSol false, so
		 * nothing is dropped twice. Class id 72 items used as weapons count as weapons.
		 */
		@Override
		public void setMort(Monde monde,boolean d, int x, int y){
			mort=d;
			
			// Runs only for a death with a non-empty inventory, so reviving (d false) never drops
			// anything.
			if (mort==true && equipementVect.isEmpty()==false){
				Enumeration en = equipementVect.elements();
				while (en.hasMoreElements()) {
				    try{matos  = (Entite)en.nextElement();
				    monde.grille[getCooX()][getCooY()].add(matos);
				    } catch(NoSuchElementException exc) { };
				}
				// Iterates a clone because the branches below remove items from equipementVect;
				// enumerating the live Vector while removing would skip elements.
				Enumeration en1 = ((Vector)equipementVect.clone()).elements();
				while (en1.hasMoreElements()) {
				    try{matos  = (Entite)en1.nextElement();
				    	// Equipped weapons go through unequipArme so the weapon flag and bonus are
				    	// reset as well; other items are only removed.
				    	if (matos.isClassId(70)){
				    		if (this.getArmeEquipe().equals(matos)){
				    			this.unequipArme(matos,false,monde);
				    			System.out.println(this.getNom()+" lache arme"+matos.getNom());
				    		} else {					
								equipementVect.remove(matos);
								System.out.println(this.getNom()+" lache "+matos.getNom());
				    		}
				    	} else if(matos.isClassId(72) && matos.getUseAsWeapon()){
				    		if (this.getArmeEquipe().equals(matos)){
				    			this.unequipArme(matos,false,monde);
				    			System.out.println(this.getNom()+" lache outil arme "+matos.getNom());
				    		} else {					
								equipementVect.remove(matos);
								System.out.println(this.getNom()+" lache "+matos.getNom());
				    		}
				    	} else if(matos.isClassId(71)){
				    		// Same for class 71 armour, which also resets the armour flag and
				    		// defence bonus.
				    		if (this.getArmureEquipe().equals(matos)){
				    			this.unequipArmure(matos,false,monde);
				    			System.out.println(this.getNom()+" lache armure "+matos.getNom());
				    		} else {					
								equipementVect.remove(matos);
								System.out.println(this.getNom()+" lache "+matos.getNom());
				    		}
				    	} else {
				    		equipementVect.remove(matos);
							System.out.println(this.getNom()+" lache "+matos.getNom());
				    	}
				    } catch(NoSuchElementException exc) { };
				}
			}

			// Class 156 creatures also leave the grid on death, so no corpse remains on the tile.
			if (mort==true && this.isClassId(156)){
				monde.grille[getCooX()][getCooY()].remove(this);
			}

		}
		/**
		 * Only acts on dead creatures: the own tile gets blood level 3, or 6 for class 159, and
		 * each of the eight neighbours is passed to barbouilleDeSang, which only marks those
		 * holding an obstacle.
		 */
		@Override
		public void duSangSurLesMurs(Monde monde){
							if (mort==true && this.isClassId(159)==false){
								monde.bloodGrid[getCooX()][getCooY()]=3;
								barbouilleDeSang(false,monde,this.getCooX()+1,this.getCooY()+1);
								barbouilleDeSang(false,monde,this.getCooX(),this.getCooY()+1);
								barbouilleDeSang(false,monde,this.getCooX()+1,this.getCooY());
								barbouilleDeSang(false,monde,this.getCooX()-1,this.getCooY()-1);
								barbouilleDeSang(false,monde,this.getCooX(),this.getCooY()-1);
								barbouilleDeSang(false,monde,this.getCooX()-1,this.getCooY());
								barbouilleDeSang(false,monde,this.getCooX()+1,this.getCooY()-1);
								barbouilleDeSang(false,monde,this.getCooX()-1,this.getCooY()+1);
							} else if (mort==true && this.isClassId(159)==true){
								monde.bloodGrid[getCooX()][getCooY()]=6;
								barbouilleDeSang(true,monde,this.getCooX()+1,this.getCooY()+1);
								barbouilleDeSang(true,monde,this.getCooX(),this.getCooY()+1);
								barbouilleDeSang(true,monde,this.getCooX()+1,this.getCooY());
								barbouilleDeSang(true,monde,this.getCooX()-1,this.getCooY()-1);
								barbouilleDeSang(true,monde,this.getCooX(),this.getCooY()-1);
								barbouilleDeSang(true,monde,this.getCooX()-1,this.getCooY());
								barbouilleDeSang(true,monde,this.getCooX()+1,this.getCooY()-1);
								barbouilleDeSang(true,monde,this.getCooX()-1,this.getCooY()+1);
							}
		}

		
		/**
		 * Marks the tile with 2, or 4 when undead is true, only if some entity on it reports
		 * isObstacleId; empty tiles and open ground stay unmarked.
		 */
		public void barbouilleDeSang(boolean undead,Monde monde,int x, int y){
			if (undead==false && !monde.grille[x][y].isEmpty()){
				boolean yaunmur=false;
				for (int i = 0; i < monde.grille[x][y].size(); i++) {
					Entite objet = (Entite) monde.grille[x][y].get(i);
					if (objet.isObstacleId()==true){yaunmur=true;}
				}
				if (yaunmur==true){
					monde.bloodGrid[x][y]=2;
				}
			} else if (undead==true && !monde.grille[x][y].isEmpty()){
				boolean yaunmur=false;
				for (int i = 0; i < monde.grille[x][y].size(); i++) {
					Entite objet = (Entite) monde.grille[x][y].get(i);
					if (objet.isObstacleId()==true){yaunmur=true;}
				}
				if (yaunmur==true){
					monde.bloodGrid[x][y]=4;
				}	
			}
		}

		@Override
		public boolean getMort(){
			return mort;
		}
		
		@Override
		public Vector getEquipementVect(){
			return equipementVect;
		}
		@Override
		public void setEquipementVect(Vector equip){
			equipementVect=equip;
		}
		
		
		@Override
		public int getbonusAtkArme(){
			return bonusAtkArme;
		}
		@Override
		public void setbonusAtkArme(int bonWeap){
			bonusAtkArme=bonWeap;
		}
		
		@Override
		public  int getbonusDefArmure(){
			return bonusDefArmure;
		}
		@Override
		public void setbonusDefArmure(int bonDef){
			bonusDefArmure=bonDef;
		}
		
		@Override
		public int getBaseAtk(){
			return baseAtk;
		}
		@Override
		public void setBaseAtk(int atkBase){
			baseAtk=atkBase;
		}
		/**
		 * Recomputed on every read from base attack and weapon bonus, e.g. base 6 and bonus 2 give
		 * 8, so the stored atkModifiee is always current after this call.
		 */
		@Override
		public int getAtkModifiee(){
			atkModifiee=this.getBaseAtk()+this.getbonusAtkArme();
			return atkModifiee;
		}
		@Override
		public int getBaseDef(){
			return baseDef;
		}
		@Override
		public void setBaseDef(int defBase){
			baseDef=defBase;
		}
		
		/**
		 * Same on-read recomputation for defence: base defence plus armour bonus.
		 */
		@Override
		public int getDefModifiee(){
			defModifiee=this.getBaseDef()+this.getbonusDefArmure();
			return defModifiee;
		}
		
		
		@Override
		public void setForce(int fo){
			force=fo;
		}
		@Override
		public void setDexterite(int dex){
			dexterite=dex;
		}
		
		@Override
		public void setIntelligence(int intel){
			intelligence=intel;
		}
		
		@Override
		public void setConstitution(int co){
			constitution=co;
		}
		@Override
		public void setDureeEffetHallu(int dec){
			dureeEffetHallu=dec;
		}
		@Override
		public int getDureeEffetHallu(){
			return dureeEffetHallu;		
		}
		@Override
		public void setHallu(boolean c){
			hallu=c;
		}
		@Override
		public boolean getHallu(){
			return hallu;		
		}
		
		@Override
		public void setDureeEffetConfused(int dec){
			dureeEffetConfused=dec;
		}
		@Override
		public int getDureeEffetConfused(){
			return dureeEffetConfused;		
		}
		@Override
		public void setConfused(boolean c){
			confused=c;
		}
		@Override
		public boolean getConfused(){
			return confused;		
		}
		
		
		@Override
		public void setDureeEffetPoisonned(int dp){
			dureeEffetPoisonned=dp;
		}
		@Override
		public int getDureeEffetPoisonned(){
			return dureeEffetPoisonned;		
		}
		@Override
		public void setPoisonned(boolean sp){
			poisonned=sp;
		}
		@Override
		public boolean getPoisonned(){
			return poisonned;		
		}
		@Override
		public void setDegatPoisonned(int dp){
			effetPoison=dp;
		}
		@Override
		public int getDegatPoisonned(){
			return effetPoison;		
		}
		@Override
		public boolean getPasseMuraille(){
			return passemuraille;
		}
		@Override
		public void setPasseMuraille(boolean passW){
			passemuraille = passW;
		}
		
		@Override	
		public void setRegenere(boolean rg){
				regenere = rg;
		}
		@Override	
		public boolean getRegenere(){
			return regenere;
		}
		
		@Override
		public int getMaxHitPts(){
			return maxHitPoints;
					
		    	}		
		@Override
		public void setMaxHitPts(int mxHitPts){
		    		maxHitPoints=mxHitPts;
		    	}		
		
		@Override
		public int getCurrentHitPts(){
			return currentHitPoints;
					
		    	}
		/**
		 * Any decrease sets vientDetreTouche, e.g. 10 to 7, while an increase or no change does
		 * not; previousHits always takes the old value, even when it is unchanged. The flag is
		 * never cleared in this class.
		 */
		@Override
		public void setCurrentHitPts(int currentHitPts){
		    		
		    		if (currentHitPoints>currentHitPts){
		    			this.setVientDetreTouche(true);
		    		}
		    		this.setPreviousHits(currentHitPoints);
		    		currentHitPoints=currentHitPts;
		    	}	
		/**
		 * Hit points as they were before the latest setCurrentHitPts call.
		 */
		private int previousHits = 0;
		@Override
		public void setPreviousHits(int ph){
			previousHits = ph;
		}
		@Override
		public int getPreviousHits(){
			return previousHits;
		}
		private boolean vientDetreTouche = false;
		@Override
		public void setVientDetreTouche(boolean ph){
			vientDetreTouche = ph;
		}
		@Override
		public boolean getVientDetreTouche(){
			return vientDetreTouche;
		}
		
		@Override
		public String getEspece(){
			return espece;
			
		}
		
		@Override
		public int getRapidite(){
			return rapidite;
		}
		@Override
		public void setRapidite(int rapid){
			rapidite = rapid;
		}

		@Override
		public int getVue(){
			return vue;
		}
		@Override
		public void setVue(int view){
			vue = view;
		}
		@Override
		public void setABouge(boolean ilabouge){
			aBougeBol = ilabouge;
		}
		@Override
		public boolean getABouge(){
			return aBougeBol;
		}
		
		@Override
		public int getCooX(){
		return cooX;	
		}
		@Override
		public int getCooY(){
		return cooY;	
		}
		@Override
		public void setCooX(int cX){
			cooX=cX;	
			}
		@Override	
		public void setCooY(int cY){
			cooY=cY;	
			}
		@Override
		public String getNom(){
			return nom;
		}
		@Override
		public void setNom(String n){
			 nom=n;
		}
		@Override
		public void setNomE(String n){
			 nomE=n;
		}
		@Override
		public boolean getVisible(){
			return visible;
		}
		@Override
		public void setVisible(boolean visibility){
			visible=visibility;
		}
		/**
		 * Dead creatures report their dead tile; getTileStrVivant always gives the living one.
		 */
		@Override
		public String getTileStr(){
			if (mort==true){
				return getTileStrMort();
			} else {
				return tileStr;
			}
		}
		@Override
		public String getTileStrVivant(){
		
				return tileStr;
			
		}
		

		@Override
		public String getTileStrMort(){
			return tileStrMort;
	}

	@Override
	public String getTypeObjet(){
		return typeObjet;
	}
	@Override
	public void setTypeObjet(String s){
		typeObjet=s;
	}
	@Override
	public boolean getHostilite(){
		return hostiliteBol;
	}
	@Override
	public void setHostilite(boolean hostil){
		hostiliteBol = hostil;
	}
	
	/**
	 * Only the first call for a given entity has an effect: it adds the entity, plays the cry, and
	 * for a class 150 entity also makes every class 150 entity an enemy through the hereditary
	 * list. Repeated calls neither add duplicates nor replay the sound.
	 */
	@Override
	public void devientEnnemiDe(Entite at,Monde monde){
		if (this.getEnnemiAL_ENTITE().contains(at)==false){
			this.getEnnemiAL_ENTITE().add(at);
			monde.sonDistant(0,this.getCooX(),this.getCooY(),cri);
			if (at.isClassId(150) && this.getEnnemiHereditairesAL().contains(150)==false){
				this.getEnnemiHereditairesAL().add(150);
			}
		}
			
	}
	/**
	 * Removes the individual entity and, for class 150, the hereditary class entry too, so all
	 * class 150 entities stop being enemies.
	 */
	@Override
	public void devientAmiDe(Entite at){
		if (this.getEnnemiAL_ENTITE().contains(at)){
			this.getEnnemiAL_ENTITE().remove(at);
		}
		if (at.isClassId(150) && this.getEnnemiHereditairesAL().contains(150)){
			// Integer.valueOf makes ArrayList pick remove(Object); a bare 150 would call
			// remove(int) and try to delete the element at index 150.
			this.getEnnemiHereditairesAL().remove(Integer.valueOf(150));
		}
	}
	/**
	 * Checks run in order: only creatures and class 150 entities qualify, self never does, then
	 * hereditary class ids, hereditary species names and the individual list; each of these
	 * requires the entity to be alive, so dead entities are never enemies.
	 */
	@Override
	public boolean estUnEnnemi(Entite ent){
		if (ent.isCreatureId()==false && ent.isClassId(150)==false){
			return false;
		}
		if (ent.equals(this)){
			return false;
		}
		// Example: a list holding 150 makes any living class 150 entity an enemy without it being
		// in the individual list.
		if (this.getEnnemiHereditairesAL().isEmpty()==false){
			for (int i=0;i<this.getEnnemiHereditairesAL().size();i++){
				int eneInt = (Integer)this.getEnnemiHereditairesAL().get(i);
				if (ent.getMort()==false && ent.isClassId(eneInt)){
					return true;
				}
			}
		}
		if (this.getRacesHereditairesAL().isEmpty()==false){
			for (int i=0;i<this.getRacesHereditairesAL().size();i++){
				String ex=(String)this.getRacesHereditairesAL().get(i);
				String sEspeceE = ent.getEspece();
				// compareTo equal to 0 means an exact species string match.
				if (ent.getMort()==false && ex.compareTo(sEspeceE)==0){
					return true;
				}
			}
		}
		if (this.getEnnemiAL_ENTITE().isEmpty()==false){
			for (int i=0;i<this.getEnnemiAL_ENTITE().size();i++){
				Entite ex=(Entite)this.getEnnemiAL_ENTITE().get(i);
				if (ent.getMort()==false && ent.equals(ex)){
					return true;
				}
			}
		}
		
		return false;
	}
	
	/**
	 * Class ids as Integer; estUnEnnemi treats every living entity of these classes as an enemy.
	 */
	private ArrayList ennemisHereditairesAL = new ArrayList();
	@Override
	public ArrayList getEnnemiHereditairesAL(){
		return ennemisHereditairesAL;
	}
	@Override
	public void setEnnemiHereditairesAL(ArrayList a){
		ennemisHereditairesAL = a;
	}
	private ArrayList ennemisHereditairesAL_ENTITE = new ArrayList();
	@Override
	public ArrayList getEnnemiHereditairesAL_ENTITE(){
		return ennemisHereditairesAL_ENTITE;
	}
	@Override
	public void setEnnemiHereditairesAL_ENTITE(ArrayList a){
		ennemisHereditairesAL_ENTITE = a;
	}
	/**
	 * Individual enemy entities, filled by devientEnnemiDe and emptied by devientAmiDe.
	 */
	private ArrayList ennemisAL_ENTITE = new ArrayList();
	@Override
	public ArrayList getEnnemiAL_ENTITE(){
		return ennemisAL_ENTITE;
	}
	@Override
	public void setEnnemiAL_ENTITE(ArrayList a){
		ennemisAL_ENTITE = a;
	}
	
	/**
	 * Species names as String, compared against getEspece of each candidate in estUnEnnemi.
	 */
	private ArrayList racesHereditairesAL = new ArrayList();
	@Override
	public ArrayList getRacesHereditairesAL(){
		return racesHereditairesAL;
	}
	@Override
	public void setRacesHereditairesAL(ArrayList a){
		racesHereditairesAL = a;
	}

	private ArrayList zoneAGarderAR = new ArrayList();
	@Override	
	public ArrayList getZoneAGarder(){
		return zoneAGarderAR;
	}
	@Override
	public void setZoneAGarder(ArrayList a){
		zoneAGarderAR = a;
	}
	
	/**
	 * Parallel lists filled by radar: the distance at index i belongs to the entity at index i, so
	 * both must always be cleared and appended together.
	 */
	ArrayList objetsVusParCreature = new ArrayList();
	ArrayList objetsVusParCreature_Distances = new ArrayList();
	/**
	 * Points within view range, rebuilt from the current position and vue at each radar call.
	 */
	ArrayList zoneRadarCreature = new ArrayList();

	// Traces a line of sight to every point in view range and records the visible entities with their distance
	public void radar(Monde monde){
		Point creaturePt = new Point(0,0);
		Point studyLOSPt = new Point(0,0);
		
		Entite ici = new Entite();

		boolean bloque = false;
		
		// Rebuilt each call because both position and vue may have changed since the last scan.
		zoneRadarCreature = constructionZoneRadar();

		try{
			// Clearing both lists before the scan keeps indexes aligned; trimToSize also releases
			// the capacity left from the previous scan.
			objetsVusParCreature.clear();
			objetsVusParCreature.trimToSize();
			objetsVusParCreature_Distances.clear();
			objetsVusParCreature_Distances.trimToSize();
			
			creaturePt = new Point(this.getCooX(),this.getCooY());
			studyLOSPt = new Point(this.getCooX(),this.getCooY());

				for (int i=0;i<zoneRadarCreature.size();i++) {
					// A separate ray runs to every point of the disc, so a tile hidden on one ray
					// can still be seen through another that reaches it.
					Point[] tabloPt = bresen.bresenham_line(creaturePt,(Point)zoneRadarCreature.get(i));
					// Each ray starts unblocked; a wall stops only the ray it lies on.
					bloque = false;
					
			
					for (int b=0;b<tabloPt.length;b++){
						studyLOSPt = tabloPt[b];

						// Once a ray is blocked, later points on that ray are skipped, but the
						// blocking tile itself is still examined.
						if (bloque==false){
							if (monde.testGRIDSBol ){
								monde.testRadarCreatureGrid[(int) studyLOSPt.getX()][(int) studyLOSPt.getY()] = 1;
							}
							
							for (int z=0;z<monde.grille[(int) studyLOSPt.getX()][(int) studyLOSPt.getY()].size();z++) {
							    try{ici = (Entite)monde.grille[(int) studyLOSPt.getX()][(int) studyLOSPt.getY()].get(z);
							    // Obstacles and classes 10, 11 and 12 are never recorded as seen,
							    // though they can still block the ray below.
							    if (ici.isObstacleId()==false && ici.isClassId(11)==false && ici.isClassId(10)==false && ici.isClassId(12)==false){
							    	
							    		
							    	// Skips the creature itself, which stands at the start of
							    	// every ray.
							    	if ( ici.equals(this)==false ){
							    		
							    		// contains avoids recording the same entity twice when
							    		// several rays cross its tile; invisible entities are
							    		// never recorded.
							    		if (objetsVusParCreature.contains(ici)==false && ici.getInvisible()==false){
									    	// An entity counts when its water state matches, or
									    	// when this creature is in water, which then sees both
									    	// swimmers and those on land.
									    	if ((ici.getEstDansEau()==this.getEstDansEau()) || this.getEstDansEau()){
									    		
									    		// Class 150 entities are only recorded when
									    		// perso_nest_pas_dissimule, set at the start of each
									    		// tour_Creature, is true.
									    		if (ici.isClassId(150)){
									    			if (perso_nest_pas_dissimule==true){												    			
									    				objetsVusParCreature.add(ici);
									    				// Distance is measured to the tile where the entity
									    				// was found along the ray, using the same truncated
									    				// Euclidean rule as the view disc.
									    				objetsVusParCreature_Distances.add(calculDistanceRadar((int) studyLOSPt.getX(), (int) studyLOSPt.getY()));
									    				
									    				if (monde.testGRIDSBol ){
															monde.testObjetsVusParCreatureGrid[(int) studyLOSPt.getX()][(int) studyLOSPt.getY()] = 1;
															if (this.estUnEnnemi(ici)){
																monde.testEnnemisVusParCreatureGrid[(int) studyLOSPt.getX()][(int) studyLOSPt.getY()] = 1;
															}
														}
									    			}
									    		} else {
							    			
									    			objetsVusParCreature.add(ici);
									    			objetsVusParCreature_Distances.add(calculDistanceRadar((int) studyLOSPt.getX(), (int) studyLOSPt.getY()));
									    			
									    			if (monde.testGRIDSBol ){
														monde.testObjetsVusParCreatureGrid[(int) studyLOSPt.getX()][(int) studyLOSPt.getY()] = 1;
														if (this.estUnEnnemi(ici)){
															monde.testEnnemisVusParCreatureGrid[(int) studyLOSPt.getX()][(int) studyLOSPt.getY()] = 1;
														}
													}
									    		}
							    			
									    	}
									    }									    
										
										
							    	}
							    	
							    }

							    // An intact, closed gate (class 140) or obstacle stops the ray
							    // unless the creature has passemuraille; because the test sits
							    // inside the per-entity loop, it only runs on tiles holding at
							    // least one entity.
							    if ((ici.isClassId(140) || ici.isObstacleId())
										&& (ici.getCasse()==false) && (ici.getOuvert()==false) && this.getPasseMuraille()==false){
									bloque=true;
								}
							    
							    // A dark tile (level 2) stops the ray for creatures without night
							    // vision; this test also runs only on tiles holding an entity, and
							    // the tile's own contents are recorded before the ray stops.
							    if (monde.eclairageGrid[(int) studyLOSPt.getX()][(int) studyLOSPt.getY()]==2 && this.getNightvision()==false){
									bloque=true;
								}

							    } catch(NoSuchElementException exc) { };
							}

						}						
					}					
				}

		} catch(Exception e) {e.printStackTrace();};
	}
	
	

	/**
	 * Euclidean distance truncated to an int: an offset of (3,4) gives 5, and a diagonal neighbour
	 * (1,1) gives 1.414, so 1.
	 */
	public int calculDistanceRadar(int iciX, int iciY){
		int diffX = getCooX()-iciX;
		int diffY = getCooY()-iciY;
		int dist = (int) Math.sqrt(Math.pow(diffX,2)+Math.pow(diffY,2));
		return dist;
	}
	
	/**
	 * Walks the square of side 2*vue+1 around the creature and keeps the points aPorteeDeVue
	 * accepts. With vue 2 all 25 points pass, since the corner (2,2) truncates from 2.83 to 2;
	 * with vue 3 the corner (3,3) at 4.24 is dropped while (3,2) at 3.6 is kept. The creature's
	 * own point is always included.
	 */
	public ArrayList constructionZoneRadar(){
		ArrayList ar = new ArrayList();
		Point ptcz;
		
		for (int x = (getCooX()-getVue()) ; x <= (getCooX()+getVue()); x++){
			for (int y = (getCooY()-getVue()) ; y <= (getCooY()+getVue()); y++){
				ptcz = new Point(x,y);
				
				if (aPorteeDeVue(ptcz)){
					ar.add(ptcz);
				}
			}
		}
		return ar;
	}
	/**
	 * Same truncation as calculDistanceRadar, so the disc reaches slightly further than a true
	 * circle of radius vue.
	 */
	public boolean aPorteeDeVue(Point stPt){
		boolean rep = false;
		int diffX = getCooX()-(int)stPt.getX();
		int diffY = getCooY()-(int)stPt.getY();
		int dist = (int) Math.sqrt(Math.pow(diffX,2)+Math.pow(diffY,2));
		
		if (dist <= getVue()){
			rep = true;
		}
		
		return rep;
	}
	
	
	

	/**
	 * Refreshed at the start of every tour_Creature; radar reads it to decide whether class 150
	 * entities can be seen.
	 */
	boolean perso_nest_pas_dissimule = true;
	/**
	 * Cleared at the start of each turn; nothing in this class sets it back to true.
	 */
	private boolean cetteCreatureProvoqueUnePause = false;
	@Override
	public void setCetteCreatureProvoqueUnePause(boolean c){
		cetteCreatureProvoqueUnePause = c;
	}
	@Override
	public boolean getCetteCreatureProvoqueUnePause(){
		return cetteCreatureProvoqueUnePause;
	}
	
	/**
	 * Ongoing effects are applied before acting, so a creature killed by poison or drowning this
	 * turn takes its actions in a dead state, and ia then does nothing.
	 */
	@Override
	public void tour_Creature(Monde monde,ArrayList creaturesActivesAR,int indexListeDC){
	
		setCetteCreatureProvoqueUnePause(false);
		

		
		updateETATSCREATURE(monde);
		perso_nest_pas_dissimule = intVSPersoDiscretion(monde.perso, monde);
		
		// Class 159 creatures mark every carried item as cursed on every turn.
		if (this.isClassId(159) && this.getEquipementVect().isEmpty()==false){
			Enumeration e = this.getEquipementVect().elements();
			while (e.hasMoreElements()) {
			    try{Entite equp = (Entite)e.nextElement();
			    	equp.setCursed(true);
			    } catch(NoSuchElementException exc) { };
			}
		}
		
		comptRapidite=1;

		boucleACTIONS(comptRapidite,monde);
		
		// Hand the turn over to the next active creature
		if (creaturesActivesAR.size() >= indexListeDC+2){
			if (monde.pauseWhenCreatHitBol){
				monde.jeuPan.demandePAUSE_CREATURE( (Entite) creaturesActivesAR.get( indexListeDC+1 ), creaturesActivesAR, indexListeDC+1 );
			}else{
				Entite creSuivante = (Entite) creaturesActivesAR.get( indexListeDC+1 );
				creSuivante.tour_Creature(monde,creaturesActivesAR,indexListeDC+1);
			}			
		}
			
	}
	
	boolean porteUnObjetEclairant = false;
	
	/**
	 * Runs rapidite actions, or exactly one while nagePeniblement; each action sets the lighting
	 * flags, runs ia, checks the ground while alive, recomputes stats and marks blood.
	 */
	public void boucleACTIONS(int comptRapidite,Monde monde){
		int rapiditeReelle = getRapidite();
		if (this.getNagePeniblement()){
			rapiditeReelle = 1;
		}
		while (comptRapidite <= rapiditeReelle){

			// Any tile whose lighting level is not 2 counts as lit for this creature.
			if (monde.eclairageGrid[this.getCooX()][this.getCooY()]!=2){
				this.setEstEclaireParObjetProche(true);
			} else {
				this.setEstEclaireParObjetProche(false);
			}
			
			porteUnObjetEclairant = false;
			if (this.getEquipementVect().isEmpty()==false){
				Enumeration e = this.getEquipementVect().elements();
				while (e.hasMoreElements()) {
				    try{Entite ent = (Entite)e.nextElement();
						// A carried item counts as a light only when it is lit and has an
						// eclairage value above 0; sequenceDeDECISION reads the result for
						// situation 5.
						if (ent.getAlume() && (ent.getEclairage()>0)){
							porteUnObjetEclairant=true;
						} 
				    } catch(NoSuchElementException exc) { };
				}
			}
			if (porteUnObjetEclairant){
				this.setEstEclaireParCeQuilPorte(true);
			} else {
				this.setEstEclaireParCeQuilPorte(false);
			}
	
			ia(monde);
						
			// Incremented before the ground check and update, so a fall or trap in analyseDuSol
			// still ends this action normally.
			comptRapidite ++;				

			if (this.getMort()==false) {this.analyseDuSol(monde,getCooX(),getCooY());}

			miseAJourCREATURE(monde);

			// Integer halving: with a maximum of 15 the threshold is 7, so the tile is marked from
			// 7 hit points down; class 159 creatures leave level 5 instead of 2.
			if (this.getCurrentHitPts()<=this.getMaxHitPts()*1/2){
				if (mort==false && this.isClassId(159)==false){
					monde.bloodGrid[getCooX()][getCooY()]=2;
				} else if (mort==false && this.isClassId(159)==true){
					monde.bloodGrid[getCooX()][getCooY()]=5;
				}
			}

			
			
		}
		
		// With rapidite 3 the loop ends at 4 and aBouge is set; a swimmer with rapidite 3 ends at
		// 2, so aBouge is not set; rapidite 0 skips the loop and 1 > 0 sets it.
		if (comptRapidite>this.getRapidite()){
			this.setABouge(true);
		}
		
	}
	
	/**
	 * Without a world only the stats are updated; the water state keeps its last value.
	 */
	public void miseAJourCREATURE(){
		this.miseAJourCREATURE(null);
	}
	/**
	 * Order matters: the encumbrance penalty and status modifiers must be set before the skills,
	 * which read the modified attributes, and attack and defence are taken from those skills last.
	 */
	public void miseAJourCREATURE(Monde monde){
		
		this.setEncombrement(0);
		// getForce never returns less than 1, so capacity is at least 10 and the division below
		// never divides by zero.
		this.encCapacity = this.getForce()*10;
		if (this.equipementVect.isEmpty()==false){
			Enumeration e = this.equipementVect.elements();
			while (e.hasMoreElements()) {
			    try{
					Entite objet = (Entite)e.nextElement();
					setEncombrement(getEncombrement()+objet.getPoids());						
			    } catch(NoSuchElementException exc) { };
			}
		}
		
		// Load as a percentage of capacity: force 5 gives capacity 50, and 40 weight gives 80
		// percent, so the penalty is -2.
		double pourcentEncPJ=((double)this.getEncombrement()/(double)this.getEncCapacity())*100;
		int malusEncPJ=0;
		
		// Thresholds overwrite each other from lowest to highest: 75 percent gives -1, 80 gives
		// -2, 95 gives -3.
		if (pourcentEncPJ>=75)
		{malusEncPJ=-1;}
		if (pourcentEncPJ>=80)
		{malusEncPJ=-2;}
		if (pourcentEncPJ>=95)
		{malusEncPJ=-3;}
		this.setEncombrement_Mod(malusEncPJ);
		
		// Hallucination outweighs confusion: both together give -3, not -5.
		if (this.getHallu()){
			this.setDexterite_Mod(-3);
		} else if (this.getConfused()){
			this.setDexterite_Mod(-2);
		} else {
			this.setDexterite_Mod(0);
		}
		
		if (this.getHallu()){
			this.setIntelligence_Mod(-3);
		} else if (this.getConfused()){
			this.setIntelligence_Mod(-2);
		} else {
			this.setIntelligence_Mod(0);
		}
		
		this.setPerception(this.getIntelligence());
		this.setDiscretion(this.getDexterite());
		// Integer average: dexterite 7 and force 10 give melee 8.
		this.setMelee((this.getDexterite()+this.getForce())/2);
		this.setDistance(this.getDexterite());
		this.setMagie(this.getIntelligence());
		this.setCrocheter(this.getDexterite());
		this.setPieges(this.getDexterite());
		this.setIdentification(this.getIntelligence());
		this.setBaratin(this.getIntelligence());
		
				
		// Both the direct assignment and the setter store the same melee value.
		this.baseAtk=this.getMelee();
		this.setBaseAtk(this.getMelee());
		this.atkModifiee=this.getBaseAtk()+this.getbonusAtkArme();
				
		this.baseDef=this.getDexterite();
		this.setBaseDef(this.getDexterite());				
		this.defModifiee=this.getBaseDef()+this.getbonusDefArmure();
		
		if (monde!=null){
			// A flying creature is never counted as in water, whatever the water grid holds.
			if (monde.eauGrid[this.getCooX()][this.getCooY()]==1 && this.getVolant()==false){
				this.setEstDansEau(true);
			} else {
				this.setEstDansEau(false);
			}
			
			if (this.getEstDansEau()){
				if (this.getAquatique()==false && this.getPasseMuraille()==false){
					this.setNagePeniblement(true);
				} else {
					this.setNagePeniblement(false);
				}
			} else {
				this.setNagePeniblement(false);
			}
		}
	}
	
	/**
	 * Uses monde.perso for messages and monde.getTour for regeneration timing, so a world is
	 * needed for the poison, death and regeneration steps even though the water step checks for
	 * null.
	 */
	@Override
	public void updateETATSCREATURE(Monde monde){
		if (monde!=null){
			if (this.getNagePeniblement() && monde.perso.entitesVuesAR.contains(this)){
				monde.message(this.getNomE()+" swims",true);
				monde.message(this.getNom()+" nage",false);
			}
			// Costs 1 hit point per turn while struggling in water, and stops at 0.
			if (this.getEstDansEau() && this.getNagePeniblement() && this.getVolant()==false && this.getAquatique()==false && this.getPasseMuraille()==false && this.getCurrentHitPts()>0){					
				this.setCurrentHitPts(this.getCurrentHitPts()-1);
			}
			
			// Aquatic creatures that are not also terrien lose 1 hit point per turn out of water.
			if (this.getEstDansEau()==false && this.getTerrien()==false && this.getAquatique()==true && this.getVolant()==false && this.getPasseMuraille()==false && this.getCurrentHitPts()>0){					
				this.setCurrentHitPts(this.getCurrentHitPts()-1);
			}
		}	
			
		
		if (this.getPoisonned() && this.getMort()==false){
			this.setCurrentHitPts(this.getCurrentHitPts()-this.getDegatPoisonned());
			if (monde.perso.entitesVuesAR.contains(this)){
				monde.message(this.getNomE()+" lose "+this.getDegatPoisonned()+" Hits",true);			
				monde.message(this.getNom()+" perd "+this.getDegatPoisonned()+" Pts de vie",false);
			}
			monde.sonDistant(0,this.getCooX(),this.getCooY(),"./sons/attributeLost.wav");
		}
		
		
		// The zero test runs before the decrement, so damage falls on one more turn than the
		// starting duration: a duration of 2 hurts at 2, 1 and 0, and the state clears on that
		// third turn.
		if (this.getDureeEffetPoisonned()==0){
			this.setPoisonned(false);
			this.setDegatPoisonned(0);
		}
		if (this.getDureeEffetPoisonned()>0){
			this.setDureeEffetPoisonned(this.getDureeEffetPoisonned()-1);				
		}
		if (this.getDureeEffetConfused()==0){
			this.setConfused(false);
		}
		if (this.getDureeEffetConfused()>0){
			this.setDureeEffetConfused(this.getDureeEffetConfused()-1);				
		}
		if (this.getDureeEffetHallu()==0){
			this.setHallu(false);
		}
		if (this.getDureeEffetHallu()>0){
			this.setDureeEffetHallu(this.getDureeEffetHallu()-1);				
		}
		 
		 // Death is checked after poison and swimming damage, so this turn's losses can kill.
		 if (this.getCurrentHitPts()<1){
			this.setMort(monde,true,0,0);
		 }
		 
		
		if (this.getMort()!=true){
			
			// Power grows by 1 on every 15th turn and hit points by 1 on every 5th; the hit point
			// cap is constitution times 20, not the maximum, e.g. constitution 3 heals up to 60.
			if (this.getCurrentPower()<this.getMaxPower() && monde.getTour()%15 == 0){
				this.setCurrentPower(this.getCurrentPower()+1);
			}
			
			if (this.getCurrentHitPts()< this.getConstitution()*20 && monde.getTour()%5 == 0){
				this.setCurrentHitPts(this.getCurrentHitPts()+1);
			}
		}
		
		
		boolean messRegeneration = false;
		boolean messRegeneration_Se_RELEVE = false;
		// Only regenerating creatures heal while dead, at the same turn rates as the living.
		if (this.getMort()==true && this.getRegenere()){
			
			if (this.getCurrentPower()<this.getMaxPower() && monde.getTour()%15 == 0){
				this.setCurrentPower(this.getCurrentPower()+1);
					messRegeneration = true;
			}
			
			if (this.getCurrentHitPts()< this.getConstitution()*20 && monde.getTour()%5 == 0){
				this.setCurrentHitPts(this.getCurrentHitPts()+1);
					messRegeneration = true;
			}
		}
		
		// Reviving clears the death flag without dropping anything and resets aCrie, so the cry
		// plays again at the next class 150 target.
		if (this.getCurrentHitPts()>0 && this.getRegenere() && this.getMort()==true){
			this.setMort(monde,false,0,0);
			aCrie = false;
			messRegeneration_Se_RELEVE = true;
		}
		
		if (this.getRegenere() && monde.perso.entitesVuesAR.contains(this)){
			if ( messRegeneration){
				monde.message("Wounds of "+this.getNomE()+" regenerate !",true);
				monde.message("Les blessures de "+this.getNom()+" régénèrent !",false);
			}
			if (messRegeneration_Se_RELEVE){
				monde.message(this.getNomE()+" stands up !",true);
				monde.message(this.getNom()+" se reléve !",false);
			}
		}
	}
	
	/**
	 * A confused or hallucinating creature forgets having seen an enemy and skips scanning,
	 * deciding and moving for that action.
	 */
	public void ia(Monde monde){
		
		
		if (confused || hallu){
			aVuEnnemi = false;
			System.out.println(this.getNom()+" est debousole");
		}
		
		if (this.getMort()==false && confused ==false && hallu== false){
			
			radar(monde);
						
			// Keeps the enemy with the strictly smallest distance; on a tie the first one in radar
			// order wins.
			int distEnnemi = 1000000;
			for (int i=0;i<objetsVusParCreature.size();i++){
				Entite ent = (Entite)objetsVusParCreature.get(i);
				Integer entDist = (Integer)objetsVusParCreature_Distances.get(i);
				int intDist = (int)entDist;
				if (this.estUnEnnemi(ent)){
					if (intDist < distEnnemi){
						distEnnemi = intDist;
						ennemiLePlusProche = ent;
					}
					aVuEnnemi=true;
				}
			}
			
			// A previous target is kept while still seen, even if estUnEnnemi no longer accepts
			// it; procedureACTION's own alive check then ignores a dead one.
			if (objetsVusParCreature.contains(ennemiLePlusProche)== false){
				ennemiLePlusProche = null;
			}
			
			
			sequenceDeDECISION(monde);
		}
	}
	
	/**
	 * Returns the last spell in the list with the requested type that current power can pay for,
	 * or null; type 2 is asked for when healing and type 0 when an enemy is near.
	 */
	public Spell aUnSortUtileALancer(int t){
		Spell sortChoisi = null;
		
		if (this.getMemSorts().size()>0){
			for (int csort=0;csort<this.getMemSorts().size();csort++){
				Spell sp = (Spell)this.getMemSorts().get(csort);					
				
				if (sp.getTypeSort()==t && this.getCurrentPower()>=sp.getNiveau() ){
					sortChoisi = sp;
				}
			}
		}
		
		
		return sortChoisi;
	}
	
	public void spellCasting(Monde monde, Spell sort){
		
		this.setStealthmode(false);
		
		// Both sides multiply by Resolution.roll; a tie counts as success.
		int casting = this.getMagie()*Resolution.roll();
		int defSort = sort.getNiveau()*Resolution.roll();
		if (casting - defSort >= 0){
			// Success costs the full level; failure costs half with integer division, so a level 3
			// spell costs 1. A spell is only chosen when power covers its level, so success never
			// drives power below 0.
			currentPower=currentPower-sort.getNiveau();
					sort.effetSort(monde,this);
		} else {
			currentPower=currentPower-(sort.getNiveau()/2);
			
			if (monde.perso.entitesVuesAR.contains(this)){
				monde.message(this.getNom()+" rate un sort",false);
				monde.message(this.getNomE()+" fails a spell casting",true);						
			}					
		}
	}
	
	/**
	 * Scans carried items that are intact and visible; an item matches by class id or by model
	 * name, and the last match in the Vector wins. Two empty lists never match, giving null.
	 */
	public Entite aUnObjetUtile(ArrayList modelesAR, ArrayList classesAR){
		Entite rep = null;
		
		if (this.equipementVect.isEmpty() == false){
			Enumeration e = this.equipementVect.elements();
			while (e.hasMoreElements()) {
			    try{
					Entite objet = (Entite)e.nextElement();
					if ((objet.getCasse() == false) && (objet.getVisible() == true)){
						
						for (int i=0;i<classesAR.size();i++){
							int classInt=(Integer)classesAR.get(i);
							if (classInt == objet.getClassId()){
								rep = objet;
							}
						}
						
						for (int i=0;i<modelesAR.size();i++){
							String modelStr=(String)modelesAR.get(i);
							if (modelStr.compareTo(objet.getModele())==0){
								rep = objet;
							}
						}
						
					}										
			    } catch(NoSuchElementException exc) { };
			}
		}
		return rep;
	}
	
	/**
	 * Same matching on the creature's own tile, skipping classes 10, 11, 12 and 150 as well as
	 * broken or invisible entities.
	 */
	public Entite unObjetUtileSousCreature(ArrayList modelesAR, ArrayList classesAR, Monde monde){
		Entite rep = null;
		
		if (monde.grille[this.getCooX()][this.getCooY()].isEmpty() == false){
			for (int e=0;e<monde.grille[this.getCooX()][this.getCooY()].size();e++){
			    try{
					Entite objet = (Entite)monde.grille[this.getCooX()][this.getCooY()].get(e);
					if ( (objet.isClassId(11)==false) && (objet.isClassId(10)==false) && (objet.isClassId(12)==false) && (objet.isClassId(150)==false) && (objet.getCasse() == false) && (objet.getVisible() == true)){
						
						for (int i=0;i<classesAR.size();i++){
							int classInt=(Integer)classesAR.get(i);
							if (classInt == objet.getClassId()){
								rep = objet;
							}
						}
						
						for (int i=0;i<modelesAR.size();i++){
							String modelStr=(String)modelesAR.get(i);
							if (modelStr.compareTo(objet.getModele())==0){
								rep = objet;
							}
						}
						
					}										
			    } catch(NoSuchElementException exc) { };
			}
		}
		return rep;
	}
	
	/**
	 * Same matching over what the last radar scan saw, so it depends on radar having run earlier
	 * in this action.
	 */
	public Entite unObjetUtileAProximite(ArrayList modelesAR, ArrayList classesAR, Monde world){
		Entite rep = null;

		boolean presencePiege = false;
		
		for (int e=0;e<objetsVusParCreature.size();e++){
			Entite objet = (Entite)objetsVusParCreature.get(e);
			if ((objet.getCasse() == false) && (objet.getVisible() == true)){
				
				for (int i=0;i<classesAR.size();i++){
					int classInt=(Integer)classesAR.get(i);
					if (classInt == objet.getClassId()){
						rep = objet;
					}
				}
				
				for (int i=0;i<modelesAR.size();i++){
					String modelStr=(String)modelesAR.get(i);
					if (modelStr.compareTo(objet.getModele())==0){
						rep = objet;
					}
				}
				
			}	
		}
		
		// A visible trap on the object's tile makes it not worth going for
		if (rep!=null && world.grille[rep.getCooX()][rep.getCooY()].isEmpty() == false ){
			for (int i=0;i<world.grille[rep.getCooX()][rep.getCooY()].size();i++){
				try{
					Entite objet = (Entite)world.grille[rep.getCooX()][rep.getCooY()].get(i);
					if (objet.isClassId(90)){
						// Only a class 90 entity this creature has actually seen cancels the
						// choice; an unseen trap does not.
						if (objetsVusParCreature.contains(objet)){
							presencePiege = true;
						}
					}
				} catch(NoSuchElementException exc) { };
			}
		}
		
		if (presencePiege == true){
			rep = null;
		}
		
		
		return rep;		
	}
	
	/**
	 * Situation codes overwrite each other in order: 6 for struggling in water, 0 once an enemy is
	 * seen, 3 for missing armour, 2 for a missing weapon, 1 for hit points at or under half, 4 for
	 * standing in the dark, 5 for carrying a light that should go out. Classes 151, 152 and 153
	 * and creatures of intelligence 3 or less skip steps 1 to 5.
	 */
	public void sequenceDeDECISION(Monde monde){
		Entite butEnt = new Entite();
		int situation = 0;
		
		
		if (this.getEstDansEau()==true && this.getAquatique()==false && this.getVolant()==false && this.getPasseMuraille()==false){
				situation = 6;
		}
		
		// Seeing an enemy cancels swimming to shore; situation becomes 0, which no longer blocks
		// the later checks.
		for (int i=0;i<objetsVusParCreature.size();i++){
			Entite ent = (Entite)objetsVusParCreature.get(i);
			if (this.estUnEnnemi(ent)){
				situation = 0;
			}
		}
		
		if (this.getIntelligence()>3 && situation!=6 && this.isClassId(151)==false && this.isClassId(152)==false && this.isClassId(153)==false){
			if (this.getUneArmurePortee()==false){
				situation = 3;
			}			
		
			// Checked after armour, so a creature missing both looks for a weapon first.
			if (this.getUneArmeEnMain()==false){
				situation = 2;
			}	
		}
		
		// Example: intelligence 5, no weapon and 40 percent of its hit points gives 2 and then 1,
		// so healing wins.
		if (this.getCurrentHitPts() <= this.getMaxHitPts()*1/2 && situation!=6 && this.getIntelligence()>3 && this.isClassId(151)==false && this.isClassId(152)==false && this.isClassId(153)==false){
			situation = 1;
		}
		
		if (this.getIntelligence()>3 && situation!=6 && this.isClassId(151)==false && this.isClassId(152)==false && this.isClassId(153)==false && monde.eclairageGrid[this.getCooX()][this.getCooY()]==2 && this.getNightvision()==false){
			situation = 4;
		}
		
		// Unlike the earlier checks this one does not exclude situation 6, so a struggling swimmer
		// carrying a lit light ends up in situation 5.
		if (this.getIntelligence()>3 && this.isClassId(151)==false && this.isClassId(152)==false && this.isClassId(153)==false && this.porteUnObjetEclairant==true && ( (monde.getNuit() == false && monde.perso.indexTerrainZ <= 0) || (this.getEstDansEau()==true && this.getAquatique()==false && this.getVolant()==false) ) ){
			situation = 5;
		}
		
		
		// Decision codes read by procedureACTION: 0 move or attack, 1 cast butEnt as a spell, 2
		// pick butEnt up from the tile, 3 walk toward butEnt, 4 use the carried butEnt.
		int decision = 0;
		if (situation == 1) {
			Spell sortUtile = aUnSortUtileALancer(2);
			ArrayList modelesAR = new ArrayList();
			ArrayList classesAR = new ArrayList();
			modelesAR.add("lesserhealingpotion");
			modelesAR.add("mediumhealingpotion");
			modelesAR.add("majorhealingpotion");
			Entite objetUtile =  aUnObjetUtile(modelesAR,classesAR);
			Entite objetUtileSousCreature =  unObjetUtileSousCreature(modelesAR,classesAR, monde);
			Entite objetUtileAProximite =  unObjetUtileAProximite(modelesAR,classesAR, monde);
			
			// Priority: a healing spell, then a carried potion, then one underfoot, then one in
			// sight.
			if (sortUtile !=null){
				decision=1;
				butEnt=sortUtile;
			} else if (objetUtile != null){
				decision=4;
				butEnt= objetUtile;
			} else if (objetUtileSousCreature != null){
				decision=2;
				butEnt= objetUtileSousCreature;
			} else if (objetUtileAProximite != null){
				decision=3;
				butEnt= objetUtileAProximite;
			} else {
				decision = 0;
			}
			
		} if (situation ==2){
			ArrayList modelesAR = new ArrayList();
			ArrayList classesAR = new ArrayList();
			classesAR.add(70);
			Entite objetUtile =  aUnObjetUtile(modelesAR,classesAR);
			Entite objetUtileSousCreature =  unObjetUtileSousCreature(modelesAR,classesAR, monde);
			Entite objetUtileAProximite =  unObjetUtileAProximite(modelesAR,classesAR, monde);
			if (objetUtile != null){
				decision=4;
				butEnt= objetUtile;
			} else if (objetUtileSousCreature != null){
				decision=2;
				butEnt= objetUtileSousCreature;
			} else if (objetUtileAProximite != null){
				decision=3;
				butEnt= objetUtileAProximite;
			} else {
				decision = 0;
			}			
		} if (situation ==3){
			ArrayList modelesAR = new ArrayList();
			ArrayList classesAR = new ArrayList();
			classesAR.add(71);
			Entite objetUtile =  aUnObjetUtile(modelesAR,classesAR);
			Entite objetUtileSousCreature =  unObjetUtileSousCreature(modelesAR,classesAR, monde);
			Entite objetUtileAProximite =  unObjetUtileAProximite(modelesAR,classesAR, monde);
			if (objetUtile != null){
				decision=4;
				butEnt= objetUtile;
			} else if (objetUtileSousCreature != null){
				decision=2;
				butEnt= objetUtileSousCreature;
			} else if (objetUtileAProximite != null){
				decision=3;
				butEnt= objetUtileAProximite;
			} else {
				decision = 0;
			}	
		} if (situation ==4){
			ArrayList modelesAR = new ArrayList();
			ArrayList classesAR = new ArrayList();
			modelesAR.add("chandelier");
			modelesAR.add("torche");
			modelesAR.add("lanterne");
			Entite objetUtile =  aUnObjetUtile(modelesAR,classesAR);
			// Only an unlit light that can burn and still has oil is chosen, and never while the
			// creature is in water.
			if ( objetUtile != null && objetUtile.getAlume()==false && objetUtile.getPeutEclairer() && objetUtile.getHuile()>0 && this.getEstDansEau()==false ){
				decision=4;
				butEnt= objetUtile;
			} else {
				decision = 0;
			}	
		} if (situation ==5){
			ArrayList modelesAR = new ArrayList();
			ArrayList classesAR = new ArrayList();
			modelesAR.add("chandelier");
			modelesAR.add("torche");
			modelesAR.add("lanterne");
			Entite objetUtile =  aUnObjetUtile(modelesAR,classesAR);
			// An already lit light is chosen so that procedureACTION puts it out under the same
			// daylight or water condition.
			if (objetUtile != null && objetUtile.getAlume() && objetUtile.getPeutEclairer() && objetUtile.getHuile()>0 ){
				decision=4;
				butEnt= objetUtile;
			} else {
				decision = 0;
			}	
		} if (situation ==6){
			
			// Look for the nearest dry tile to swim to
			int distanceRive = 100;
			int riveX = 0;
			int riveY = 0;
			
			for (int x=0;x<monde.tailleGrille;x++){
				for (int y=0;y<monde.tailleGrille;y++){
					
					
					if (monde.eauGrid[x][y]==0 && calculDistanceRadar(x,y)<distanceRive){
						riveX =x;
						riveY =y;
						distanceRive = calculDistanceRadar(x,y);
					}
				}
			}
			
			// A shore found on row or column 0 is treated the same as no shore, so decision stays
			// 0.
			if (riveX !=0 && riveY != 0){
				decision=3;
				butEnt = new Entite();
				butEnt.setCooX(riveX);
				butEnt.setCooY(riveY);
			} else {
				decision = 0;
			}


		}

		
		// An attack spell is tried only when nothing else was decided and an enemy is still
		// targeted.
		if (decision == 0 && this.getEnnemiLePlusProche() != null){
		
			Spell sortUtile = aUnSortUtileALancer(0);
			if (sortUtile !=null){
				decision=1;
				butEnt=sortUtile;
			}
		}
		
		
		
		// getMaxHitPts()/4 is integer division, so Math.round has nothing left to round: a maximum
		// of 10 gives 2 and the creature flees below 2. Classes 159, 154, 155 and 153 never start
		// fleeing, and a dead creature whose hit points are below the quarter keeps its previous
		// flag.
		if (!this.isClassId(159) && !this.isClassId(154) &&!this.isClassId(155) &&!this.isClassId(153) && this.getMort()==false && this.getCurrentHitPts()<Math.round(this.getMaxHitPts()/4)){
			this.setFlee(true);
		}else if (this.getCurrentHitPts()>=Math.round(this.getMaxHitPts()/4)) {
			this.setFlee(false);
		}
		procedureACTION(monde,decision,butEnt);
		
		
	}
	
	public void procedureACTION(Monde monde, int decisionFinale, Entite butEnt){
		
		
		
	
	// Without a decision the creature chases a living target, else heads for the last spot it saw
	// an enemy, else wanders.
	if (decisionFinale == 0){
		if (ennemiLePlusProche != null && (ennemiLePlusProche.isCreatureId() || ennemiLePlusProche.isClassId(150)) && ennemiLePlusProche.getMort()==false){
			
			// aCrie lets the cry play only once per chase of a class 150 target; losing the target
			// resets it.
			if (ennemiLePlusProche.isClassId(150) && aCrie==false){
				monde.sonDistant(0,this.getCooX(),this.getCooY(),cri);
				aCrie = true;	
			}
				
			this.mouvement(monde,ennemiLePlusProche,1);
		} else if (aVuEnnemi){
			aCrie = false;
			
			this.mouvement(monde,null,2);
		} else {
			aCrie = false;
			this.mouvement(monde,null,0);
		}
	}
	
	if (decisionFinale == 1){
		spellCasting(monde,(Spell)butEnt);
	}
	
		
	// The item leaves the tile and joins the inventory at once; its weight counts at the next
	// miseAJourCREATURE.
	if (decisionFinale == 2){
		monde.grille[butEnt.getCooX()][butEnt.getCooY()].remove(butEnt);
		equipementVect.add(butEnt);	
		if (monde.perso.entitesVuesAR.contains(this)){
			monde.message(this.getNomE()+" picks up "+butEnt.getNomE(),true);
			monde.message(this.getNom()+" ramasse "+butEnt.getNom(),false);
		}	
			
	}
	
	if (decisionFinale == 3){
				
		this.mouvement(monde,butEnt,3);
			
	}
	
	// Several of these tests can apply to the same item; each one checks its own class or light
	// state.
	if (decisionFinale == 4){

		if (butEnt.isClassId(80)){
			// Class 80 items are drunk and then removed from the inventory; the sound only plays
			// when sounds are enabled.
			butEnt.effetBoisson(this,monde,false);
			this.getEquipementVect().remove(butEnt);
			if (monde.jeuPan.leJeu.sonsBol){
				monde.sonDistant(0,this.getCooX(),this.getCooY(),"./sons/verse.wav");
			}
		}
		
		if (butEnt.isClassId(70)){
			this.setArmeEquipe(butEnt);
			if (monde.perso.entitesVuesAR.contains(this)){
				monde.message(this.getNomE()+" grabs "+butEnt.getNomE(),true);
				monde.message(this.getNom()+" prend en main "+butEnt.getNom(),false);
			}
		}
		
		if (butEnt.isClassId(71)){
			this.setArmureEquipe(butEnt);
			if (monde.perso.entitesVuesAR.contains(this)){
				monde.message(this.getNomE()+" puts on "+butEnt.getNomE(),true);
				monde.message(this.getNom()+" met "+butEnt.getNom(),false);
			}
		}
		
		if (butEnt.getPeutEclairer() && butEnt.getAlume()==false ){
			butEnt.setAlume(true);
			monde.sonDistant(0,this.getCooX(),this.getCooY(),"./sons/torchLit.wav");
			if (monde.perso.entitesVuesAR.contains(this)){
				monde.message(this.getNomE()+" lits "+butEnt.getNomE(),true);
				monde.message(this.getNom()+" allume "+butEnt.getNom(),false);
			}
		}
		
		// The switch-off test runs after the lighting test on the same item, so when its day or
		// water condition holds, a light lit just above goes out in the same action.
		if ( butEnt.getPeutEclairer() && butEnt.getAlume() && ( ( monde.getNuit() == false && monde.perso.indexTerrainZ <= 0 ) || (this.getEstDansEau()==true && this.getAquatique()==false && this.getVolant()==false) )  ){
			butEnt.setAlume(false);
			monde.sonDistant(0,this.getCooX(),this.getCooY(),"./sons/torchGoesOut.wav");
			if (monde.perso.entitesVuesAR.contains(this)){
				monde.message(this.getNomE()+" switch off "+butEnt.getNomE(),true);
				monde.message(this.getNom()+" éteint "+butEnt.getNom(),false);
			}
		}

	}
	
				
}
	
	
	/**
	 * Modes: 0 random step, 1 toward or away from entiteCible, 2 toward the remembered
	 * veutAllerPt, 3 toward entiteCible's position. Every chosen step is checked by
	 * analyseMouvementArrivee, which may keep the creature in place or start a fight.
	 */
	public void mouvement(Monde monde,Entite entiteCible,int mode){
		int destinationX = 0;
		int destinationY = 0;
		
		if (mode==0){
			Point destinationPt = destinationAleatoire(monde);
			double destX = destinationPt.getX();
			double destY = destinationPt.getY();
			destinationX = (int)destX;
			destinationY = (int)destY;
		}
		
		if (mode==1){
			
			// Recording the target's position here lets mode 2 keep heading to it after the target
			// leaves sight.
			veutAllerPt = new Point(entiteCible.getCooX(),entiteCible.getCooY());
			
			versCiblePt = chercheVersCible(monde,entiteCible,flee);

			double destiXTemp = versCiblePt.getX();
			double destiYTemp = versCiblePt.getY();
	
			int destiX = (int) destiXTemp;				
			int destiY = (int) destiYTemp;
			
			Point destinationPt = analyseMouvementArrivee(monde, monde.grille[destiX][destiY], destiX, destiY);
			
			double destX = destinationPt.getX();
			double destY = destinationPt.getY();
					
			destinationX = (int)destX;
			destinationY = (int)destY;
		}
		
		if (mode==2){
			Point destinationPtTemp = veutAllerA((int) veutAllerPt.getX(), (int) veutAllerPt.getY());
			
			double destiXTemp = destinationPtTemp.getX();
			double destiYTemp = destinationPtTemp.getY();
			
			int destiX = (int) destiXTemp;				
			int destiY = (int) destiYTemp;
			
			Point destinationPt = analyseMouvementArrivee(monde,monde.grille[destiX][destiY] , destiX, destiY);
			
			double destX = destinationPt.getX();
			double destY = destinationPt.getY();
					
			destinationX = (int)destX;
			destinationY = (int)destY;
		}
		
		if (mode==3){
			
			veutAllerPt = new Point(entiteCible.getCooX(),entiteCible.getCooY());
			
			Point destinationPtTemp = veutAllerA((int) veutAllerPt.getX(), (int) veutAllerPt.getY());

			double destiXTemp = destinationPtTemp.getX();
			double destiYTemp = destinationPtTemp.getY();
	
			int destiX = (int) destiXTemp;				
			int destiY = (int) destiYTemp;
			
			Point destinationPt = analyseMouvementArrivee(monde, monde.grille[destiX][destiY], destiX, destiY);
			
			double destX = destinationPt.getX();
			double destY = destinationPt.getY();
					
			destinationX = (int)destX;
			destinationY = (int)destY;
		}
		

		// Dead creatures never move; the computed destination is discarded.
		if (this.getMort()){
			destinationX = this.getCooX();
			destinationY = this.getCooY();		
		}else {
			// The creature is removed and re-added even when the destination is its own tile,
			// which moves it to the end of that tile's list.
			monde.grille[this.getCooX()][this.getCooY()].remove(this);
			monde.grille[destinationX][destinationY].add(this);
			this.setCooX(destinationX);
			this.setCooY(destinationY);
		}
		
	}
	
	// Randomly shifts the destination step sideways
	public Point variationDeMouvement(Point oriPt, Point desPt){
		int difX = (int) (oriPt.getX() - desPt.getX());
		int difY = (int) (oriPt.getY() - desPt.getY());
		int modX = 0;
		int modY = 0;
		int modShrt=0;
		
		if ((int)(Math.random()*100)+1 < 30){
			modShrt = 1;
		} else {
			modShrt = 0;
		}
		
		if ((int)(Math.random()*100)+1 < 50 && modShrt == 1){
			modShrt = -1;
		}
		
		boolean al = false;
		
		if ((int)(Math.random()*100)+1 < 50 ){
			al = true;
		}
		
		if (difX > 0){
			
			if(difY == 0){
				modY=modShrt;
			} else if(difY > 0){
				if ( al ){
					modY=Math.abs(modShrt);
				} else {
					modX=Math.abs(modShrt);
				}
			}  else if(difY < 0){
				if ( al ){
					modY=-1*Math.abs(modShrt);
				} else {
					modX=Math.abs(modShrt);
				}
			}	
		} else if (difX < 0){
			
			if (difY == 0){
				modY=modShrt;
			}else if(difY > 0){
				if ( al ){
					modY=Math.abs(modShrt);
				} else {
					modX=-1*Math.abs(modShrt);
				}
				
			} else if(difY < 0){
				if ( al ){
					modY=-1*Math.abs(modShrt);
				} else {
					modX=-1*Math.abs(modShrt);
				}
			}
		} else if(difX==0){
			if (difY < 0){
				modX=modShrt;
			} else if (difY > 0){
				modX=modShrt;
			} else if(difY == 0){
				modX=0;
				modY=0;
			}
		}
		
		return new Point((int)desPt.getX()+modX,(int)desPt.getY()+modY);
	}
	
	/**
	 * Moves at most one tile per axis toward (dx, dy): from (5,5) toward (9,3) the step is (6,4)
	 * before the random variation.
	 */
	public Point veutAllerA(int dx, int dy){
		int ox = this.getCooX();
		int oy = this.getCooY();
	
		double differenceCoordX = ox-dx;
		double differenceCoordY = oy-dy;

		
		int destX=ox;
		int destY=oy;
				
		if (differenceCoordX < 0){
			destX=ox +1;
		}
		if (differenceCoordX > 0){
			destX=ox -1;
		}
		if (differenceCoordY < 0){
			destY=oy +1;
		}
		if (differenceCoordY > 0){
			destY=oy -1;
		}

		Point vraieArriveePt = variationDeMouvement(new Point(ox,oy),new Point(destX, destY));

		
		
		
		return vraieArriveePt;
	}
	
	
    /**
     * Uses the same truncated Euclidean distance as the radar disc.
     */
    public boolean persoAPorteeDeVue(Monde monde ){
    	boolean rep = false;
    	
    	int diffX = this.getCooX()-monde.perso.getCooX();
    	int diffY = this.getCooY()-monde.perso.getCooY();
    	int dist = (int) Math.sqrt(Math.pow(diffX,2)+Math.pow(diffY,2));
    	
    	if (dist <= this.getVue()){
    		rep = true;
    	}
    	
    	
    	return rep;
    }
    
    /**
     * The range test is a square of side 2*vue+1, wider at the corners than the radar disc; then
     * the line to the perso is walked, and darkness without night vision, or an intact, closed,
     * non-transparent gate or obstacle, hides it unless the creature has passemuraille.
     */
    public boolean persoEstDansLOSCreature(Monde monde){
    	boolean reponse=false;
    	
    	if (monde.perso.getInvisible()){
    		return false;
    	}
    	
		if ((Math.abs(this.getCooX() - monde.perso.getCooX()) <= this.getVue())
			&& (Math.abs(this.getCooY() - monde.perso.getCooY()) <= this.getVue())) {

			Entite ici=new Entite();

			Point creatPt = new Point (this.getCooX(),this.getCooY());
			Point persoPt = new Point(monde.perso.getCooX(),monde.perso.getCooY());

			Point studyPt = new Point (this.getCooX(),this.getCooY());
			Point[] tabloPt = bresen.bresenham_line(creatPt,persoPt);
			for (int b=0;b<tabloPt.length;b++){
				studyPt = tabloPt[b];
				
				if (monde.eclairageGrid[(int) studyPt.getX()][(int) studyPt.getY()]==2 && this.getNightvision()==false){
					return false;
				}
				
				for (int i=0;i<monde.grille[(int) studyPt.getX()][(int) studyPt.getY()].size();i++){
					try{ici = (Entite)monde.grille[(int) studyPt.getX()][(int) studyPt.getY()].get(i);
						
						if ((ici.isClassId(140) || ici.isObstacleId()) && (ici.getCasse()==false)
									&& (ici.getOuvert()==false) && ici.getTransparent()==false && this.getPasseMuraille()==false){
							return false;
						}
						
					}catch(NoSuchElementException exc) {};
				}
			} 
			reponse = true;
		}
		
		if (reponse){
			// Even with a clear line, the final answer comes from the discretion contest against
			// the perso.
			reponse = intVSPersoDiscretion(monde.perso,monde);
		}
		
    	return reponse;
    }
    
			
			
			
			/**
			 * Steps one tile per axis toward the target, or directly away from it when fuite is
			 * true, then applies the random sideways variation. From (5,5) with a target at (7,5)
			 * the step is (6,5) when chasing and (4,5) when fleeing.
			 */
			public Point chercheVersCible(Monde monde,Entite cible, boolean fuite){
				
				int origineX = this.getCooX();
				int origineY = this.getCooY();
			
				int coordCX = cible.getCooX();
				int coordCY = cible.getCooY();
	
				double differenceCoordX = origineX-coordCX;
				double differenceCoordY = origineY-coordCY;

				
				int destX=origineX;
				int destY=origineY;
				
				if (fuite==false){
					if (differenceCoordX < 0){
						destX=origineX +1;
					}
					if (differenceCoordX > 0){
						destX=origineX -1;
					}
					if (differenceCoordY < 0){
						destY=origineY +1;
					}
					if (differenceCoordY > 0){
						destY=origineY -1;
					}
				}else {
					if (differenceCoordX < 0){
						destX=origineX -1;
					}
					if (differenceCoordX > 0){
						destX=origineX +1;
					}
					if (differenceCoordY < 0){
						destY=origineY -1;
					}
					if (differenceCoordY > 0){
						destY=origineY +1;
					}
					
					// The flee message repeats on every fleeing step while the perso can see this
					// creature.
					if (fuite && monde.perso.entitesVuesAR.contains(this)){
						monde.message(this.getNomE()+" flees like a miserable disgusting coward",true);
						monde.message(this.getNom()+" fuit comme un gros lâche répugnant",false);
					}
				}

				Point vraieArriveePt = variationDeMouvement(new Point(origineX,origineY),new Point(destX, destY));

				
				
				
				return vraieArriveePt;
			}


			
		
	/**
	 * Relies on the world passed to the constructor.
	 */
	@Override
	public void analyseDuSol(int xAct, int yAct){analyseDuSol(monde,xAct,yAct);}

	@Override
	public void analyseDuSol(Monde monde,int xAct, int yAct){
	Entite objet;
	
		// Reset before the scan so that a creature that has left a class 11 tile is no longer
		// treated as above the void.
		dansLeVide = false;
				    	if ( ! monde.grille[xAct][yAct].isEmpty() ){
				    	for (int i=0;i<monde.grille[xAct][yAct].size();i++) {
				    		try{
				    			objet = (Entite)monde.grille[xAct][yAct].get(i);
					    		if ((objet.isClassId(11)) ){
					    			dansLeVide = true;
					    		}  
					    		
					    		// Only walking creatures without passemuraille set off class 90
					    		// traps they stand on.
					    		if ((objet.isClassId(90)) && this.getVolant()==false && this.getPasseMuraille() == false ){
					    			monde.declencheurPiege(this,objet,xAct,yAct);
					    		}
					    		
					    		
				    		}catch(NoSuchElementException exc) {};
						}
				    	}
						

				    	if (getDansLeVide() && this.getVolant() == false){
				    		
				    		System.out.println(this.getNom()+" tombe !!! .....et s'ecrase");
				    		monde.sonDistant(0, this.getCooX(),this.getCooY(),"./sons/fall_down_level.wav");
				    		this.setMort(monde,true,0,0);
				    		monde.grille[this.getCooX()][this.getCooY()].remove(this);
				    		
				    		// The fallen creature is queued one level below, using the perso's
				    		// current terrain indexes for the other two axes.
				    		monde.entitesTombeesXYZ.add(new CoordXYZ(this,monde.perso.indexTerrainX,monde.perso.indexTerrainY,monde.perso.indexTerrainZ+1) );
			    		
	    			}
	}
	
	public Point destinationAleatoire(Monde monde){
		int origineX = this.getCooX();
		int origineY = this.getCooY();
		int arriveX = 0;
		int arriveY = 0;
		
		// (int)(Math.random()*10) runs from 0 to 9, so 0 and 5 keep the creature in place (20
		// percent) and each of the eight neighbours gets 10 percent; the value 10 never occurs.
		double aleaDestDouble = Math.random()*10;
		int aleaDest = (int)aleaDestDouble;
		
		if (aleaDest == 1) {
			arriveX = origineX -1;
			arriveY = origineY +1;
		}
		if (aleaDest == 2) {
			arriveX = origineX;
			arriveY = origineY +1;
		}
		if (aleaDest == 3) {
			arriveX = origineX +1;
			arriveY = origineY +1;
		}
		if (aleaDest == 4) {
			arriveX = origineX -1;
			arriveY = origineY;
		}
		if (aleaDest == 5 || aleaDest == 0 || aleaDest == 10) {
			arriveX = origineX;
			arriveY = origineY;
		}
		if (aleaDest == 6) {
			arriveX = origineX +1;
			arriveY = origineY;
		}
		if (aleaDest == 7) {
			arriveX = origineX -1;
			arriveY = origineY -1;
		}
		if (aleaDest == 8) {
			arriveX = origineX;
			arriveY = origineY -1;
		}
		if (aleaDest == 9) {
			arriveX = origineX +1;
			arriveY = origineY -1;
		}
		
		Point arrivePt = analyseMouvementArrivee(monde, monde.grille[arriveX][arriveY], arriveX, arriveY);
		
		return arrivePt;
	}

	// Returns the destination if it can be entered, otherwise the current position; attacks an enemy standing there
	public Point analyseMouvementArrivee(Monde monde,ArrayList vectDestination, int xDest, int yDest){
		int xDep = this.getCooX();
		int yDep = this.getCooY();
		
		Point pointCoord = new Point(xDest, yDest);
		
		boolean uneCreature = false;
		boolean sortie = false;
		boolean obstacle = false;
		boolean gate = false;
		boolean gateOuvert = false;
		boolean eau = false;
		boolean passage = false;
			
		boolean peutPasser = true;

		boolean peutPasser_gate = true;
		boolean peutPasser_obstacle = true;
		boolean peutPasser_sortie = true;
		boolean peutPasser_creature = true;

		
		
		// The edge test lives inside this loop, so an empty tile near the border is never flagged
		// as an exit.
		if (vectDestination.isEmpty()==false ){
			for (int i=0;i<vectDestination.size();i++) {
				try{
					Entite objet = (Entite)vectDestination.get(i);
					
	  		    	
		  			// Tiles within 10 of any border block movement: on a grid of size 100, x at 9
		  			// or less, or 90 or more, counts.
		  			if (xDest>=monde.tailleGrille-10 || xDest<=9 || yDest>=monde.tailleGrille-10 || yDest<=9){
		  				sortie = true;
		  			}
		  
		  			if (objet.isClassId(150) || objet.isCreatureId()){
		  				uneCreature = true;
		  			}
		  			
		  			if (objet.isObstacleId() && objet.getCasse()==false){
		  				obstacle = true;
		  			}
		  			
		  			// Each trap is rolled separately: intelligence times a roll at least equal to
		  			// its complexity means the creature spots it and treats it as an obstacle;
		  			// otherwise it walks in and analyseDuSol springs the trap.
		  			if ( objet.isClassId(90) && objet.getCasse() == false && this.getVolant()==false  && this.getIntelligence()*Resolution.roll() >= objet.getComplexitePiege()){
		  				obstacle = true;
			    		}
		  			

					if (objet.isClassId(140)){
						gate = true;
						gateOuvert = objet.getOuvert();
					}
					
					if (objet.isClassId(130) && objet.getCasse() == false){
						passage = true;
					}
					
					if (objet.isClassId(110)){
						eau = true;
					}
		  			
		  			
		  			if (gate){
		  				peutPasser_gate = false;
	  					// A gate lets the creature through when open, broken, or when it has
	  					// passemuraille against a material resistance under 100000.
	  					if (gateOuvert || (this.getPasseMuraille() && objet.getResistanceMat() < 100000)  || objet.getCasse()==true ){
	  						peutPasser_gate = true;
	  					} else {
	  						// A creature that has seen an enemy or is fleeing may open an unlocked
	  						// gate after an intelligence test against 50, but peutPasser_gate
	  						// stays false, so it only goes through on a later step.
	  						if ( (this.aVuEnnemi || this.getFlee())
	  								&& Resolution.tirage_vs_diff(this.getIntelligence(),50)>=0
	  								&& objet.getUnlocked() ){
			  					objet.setOuvert(true);
			  					objet.bruit(monde);					

			  				}
	  					}	
		  			}
		  			
		  			if (obstacle && (this.getPasseMuraille() == false || objet.getResistanceMat() >= 100000)){
						peutPasser_obstacle = false;
		  			}
					
					if (sortie){
						peutPasser_sortie = false;
					}
					
					// A living occupant always blocks the tile; if it is an enemy in the same
					// water state, melee starts and the creature stays where it was.
					if (uneCreature && objet.getMort() ==false && objet != this && (objet.isCreatureId() || objet.isClassId(150))){
						peutPasser_creature = false;
						if (this.estUnEnnemi(objet) && (this.getEstDansEau()==objet.getEstDansEau())){
								monde.combatMelee(this,objet,xDest,yDest);
		  				}
					}
					
				}catch(NoSuchElementException exc) {};
			}
		}

		pointCoord = new Point(xDest, yDest);
		
		if (peutPasser_gate == false || peutPasser_obstacle == false || peutPasser_sortie == false || peutPasser_creature == false){
			peutPasser = false;
		}
		
		// Non-terrien creatures are also refused any tile without a class 110 entity or with an
		// intact class 130 entity.
		if ((this.getTerrien() == false) && (eau==false || passage==true) ){
			peutPasser = false;
		}
		
		if (peutPasser){
			pointCoord = new Point(xDest, yDest);
		} else {
			pointCoord = new Point(xDep, yDep);
		}
		
		return pointCoord;
	}
	
	/**
	 * Compares by reference with ==; the equipped weapon or armour goes through the unequip path
	 * with tombeAuSol false, so the null world is never used and the matching flag and bonus are
	 * reset.
	 */
	@Override
	public void removeDansEquip(Entite laSelection){
		if (laSelection == this.arme){
			this.unequipArme(laSelection,false,null);
		} else if (laSelection == this.armure){
			this.unequipArmure(laSelection,false,null);
		}else {
			this.equipementVect.remove(laSelection);
		}
	}
	
	
	
}

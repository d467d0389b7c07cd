import java.awt.Color;
import java.awt.Point;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Vector;

import javax.swing.SwingUtilities;

/**
 * The hero (class id 150). Every key of PanneauJeu calls one of the actions below; an action that
 * needs an answer opens a PanneauJeu.demande* prompt and notes itself in actionEnAttente, and the
 * prompt's listener comes back to actionSurCible, retourSelecteur or retourContenantJDialog.
 */
public class Personnage extends Entite {

	transient Monde monde;
	transient PanneauJeu panJeu;
	int indexTerrainX;
	int indexTerrainY;
	int indexTerrainZ;
	ArrayList entitesVuesAR = new ArrayList();
	/** Read directly by Monde, so getEquipementVect returns this very field. */
	Vector equipementVect = new Vector();
	/** Read directly by Monde, so getCurrentPower returns this very field. */
	int currentPower;
	/** Set by monter/descendre: true when the trip is made without stairs (no stair is added on arrival). */
	boolean seDeplaceEnVolant;

	// attributes and skill ranks (the totals add the attribute, see getPerception...)
	private int force, dexterite, constitution, intelligence;
	private int perceptionLvl, discretionLvl, meleeLvl, distanceLvl, magieLvl, crocheterLvl, piegesLvl, identificationLvl, baratinLvl;

	private int niveau = 1;
	private int xp = 0;
	private int faim = 0;
	private int parade = 0;
	private boolean permadeath = false;
	private boolean mort = false;
	private String tileStrMort = "./images/creatures/corpse.gif";

	private int currentHitPoints = 0;
	private int previousHits = 0;
	private boolean vientDetreTouche = false;

	private Entite arme = new Entite();
	private Entite armure = new Entite();

	/** Base speed, given back when a speed potion wears off. */
	static final int RAPIDITE_BASE = 1;
	/** Actions done since the last world turn. */
	int comptRapidite = 0;

	// durations of the effects that only the hero counts down (testerCompteurRapidite)
	int dureeEffetSpeed = 0;
	int dureeEffetInvisibility = 0;
	int dureeEffetNightVision = 0;
	int dureeEffetVolant = 0;
	int dureeEffetPasseMuraille = 0;
	int dureeEffetRayonX = 0;
	int dureeEffetDetectLife = 0;
	boolean rayonX = false;
	boolean detectLife = false;

	/** The action that opened the prompt now showing (see actionSurCible and retourSelecteur). */
	String actionEnAttente = "";
	/** The container being looted (retourContenantJDialog). */
	Entite conteneurEnAttente;
	/** Items still to drop with the directional drop. */
	int dropsRestants = 0;

	/** Cell of the last ground listing, so each cell is listed once on arrival. */
	private int solAfficheX = -1;
	private int solAfficheY = -1;

	/**
	 * Only stores values: it runs inside Monde's field initialiser, before jeuPan and cat exist.
	 * The ints are force, dexterite, constitution, intelligence, then the ranks of perception,
	 * discretion, melee, distance, magie, crocheter, pieges, identification and baratin.
	 */
	public Personnage(Monde m, String nom, String tileStr, int fo, int dx, int co, int in, int perL, int disL, int melL, int distL, int magL, int croL, int piegL, int idL, int barL) {
		monde = m;
		setClassId(150);
		setNom(nom);
		setNomE(nom);
		setTileStr(tileStr);
		setTypeObjet("Personnage");
		setCharAscii("@");
		setColAscii(Color.white);
		force = fo;
		dexterite = dx;
		constitution = co;
		intelligence = in;
		perceptionLvl = perL;
		discretionLvl = disL;
		meleeLvl = melL;
		distanceLvl = distL;
		magieLvl = magL;
		crocheterLvl = croL;
		piegesLvl = piegL;
		identificationLvl = idL;
		baratinLvl = barL;
		currentHitPoints = getMaxHitPts();
		currentPower = getMaxPower();
		setRapidite(RAPIDITE_BASE);
	}

	/** The panel of the last key, or the world's panel (after a load, or before any key). */
	private PanneauJeu jeuPan() {
		if (panJeu == null) {
			return monde.jeuPan;
		}
		return panJeu;
	}

	//=============================== MESSAGES ===============================

	public void message(String s, boolean l) {
		monde.message(s, l);
	}

	/**
	 * A line about the hero's cell. It goes straight to the messages panel, so unlike
	 * Monde.message it does not call for an end-of-round line.
	 */
	public void messageOnGround(String s, boolean l) {
		jeuPan().messagesPanel.remplissageMessages(s, l);
	}

	/** Called every world turn: on arriving on a cell, names what visibly lies there. */
	public void analyseDuSol_AFFICH() {
		if (getCooX() == solAfficheX && getCooY() == solAfficheY) {
			return;
		}
		solAfficheX = getCooX();
		solAfficheY = getCooY();
		String noms = "";
		String nomsE = "";
		ArrayList sol = monde.chercheEntiteALLXY(getCooX(), getCooY());
		for (int i = 0; i < sol.size(); i++) {
			Entite objet = (Entite) sol.get(i);
			if (objet.getVisible()) {
				if (noms.length() > 0) {
					noms = noms + ", ";
					nomsE = nomsE + ", ";
				}
				noms = noms + objet.getNom();
				nomsE = nomsE + objet.getNomE();
			}
		}
		if (noms.length() > 0) {
			messageOnGround("Ground : " + nomsE, true);
			messageOnGround("Au sol : " + noms, false);
		}
	}

	/** What lies on a cell, floors, voids and the hero left out (Monde.chercheEntiteALLXY). */
	public Vector chercheEntiteXY_TOUT_SAUF_BASIQUES_retVECTOR(int x, int y) {
		return new Vector(monde.chercheEntiteALLXY(x, y));
	}

	//=============================== TURNS ===============================

	/**
	 * One action done. Once the hero has done as many actions as his speed, the world plays a turn
	 * and the hero's own effects count down one turn.
	 */
	public void testerCompteurRapidite() {
		comptRapidite++;
		if (comptRapidite >= getRapidite()) {
			comptRapidite = 0;
			miseAJourEau();
			// la lumiere et la ligne de vue du pas qui vient d'etre fait, que les creatures lisent
			if (jeuPan() != null && jeuPan().terrainPanel != null) {
				jeuPan().terrainPanel.calculVision();
			}
			monde.tourMonde();
			effetsDuTour();
		}
	}

	/**
	 * Counts the hero's effects down one turn; an effect whose time is out ends. The world deals
	 * the poison damage (Monde.tourMonde) but never counts it down.
	 */
	void effetsDuTour() {
		if (getDureeEffetPoisonned() > 0) {
			setDureeEffetPoisonned(getDureeEffetPoisonned() - 1);
		}
		if (getDureeEffetPoisonned() == 0 && getPoisonned()) {
			setPoisonned(false);
			setDegatPoisonned(0);
			message("The poison wears off", true);
			message("Le poison se dissipe", false);
		}
		if (getDureeEffetConfused() > 0) {
			setDureeEffetConfused(getDureeEffetConfused() - 1);
		}
		if (getDureeEffetConfused() == 0 && getConfused()) {
			setConfused(false);
			message("You feel less confused", true);
			message("Vous avez les idees plus claires", false);
		}
		if (getDureeEffetHallu() > 0) {
			setDureeEffetHallu(getDureeEffetHallu() - 1);
		}
		if (getDureeEffetHallu() == 0 && getHallu()) {
			setHallu(false);
			message("Everything looks normal again", true);
			message("Tout redevient normal", false);
		}
		// Like Creature.miseAJourCREATURE: hallucination weighs more than confusion.
		if (getHallu()) {
			setDexterite_Mod(-3);
			setIntelligence_Mod(-3);
		} else if (getConfused()) {
			setDexterite_Mod(-2);
			setIntelligence_Mod(-2);
		} else {
			setDexterite_Mod(0);
			setIntelligence_Mod(0);
		}
		if (dureeEffetSpeed > 0) {
			dureeEffetSpeed--;
		}
		if (dureeEffetSpeed == 0 && getRapidite() != RAPIDITE_BASE) {
			setRapidite(RAPIDITE_BASE);
			comptRapidite = 0;
			message("You slow down to your usual pace", true);
			message("Vous retrouvez votre rythme habituel", false);
		}
		if (dureeEffetInvisibility > 0) {
			dureeEffetInvisibility--;
		}
		if (dureeEffetInvisibility == 0 && getInvisible()) {
			setInvisible(false);
			message("You are visible again", true);
			message("Vous etes de nouveau visible", false);
		}
		if (dureeEffetNightVision > 0) {
			dureeEffetNightVision--;
		}
		if (dureeEffetNightVision == 0 && getNightvision()) {
			setNightvision(false);
			message("You no longer see in the dark", true);
			message("Vous ne voyez plus dans le noir", false);
		}
		if (dureeEffetVolant > 0) {
			dureeEffetVolant--;
		}
		if (dureeEffetVolant == 0 && getVolant()) {
			setVolant(false);
			message("You land", true);
			message("Vous atterrissez", false);
			miseAJourEau();
		}
		if (dureeEffetPasseMuraille > 0) {
			dureeEffetPasseMuraille--;
		}
		if (dureeEffetPasseMuraille == 0 && getPasseMuraille()) {
			setPasseMuraille(false);
			message("You are solid again", true);
			message("Vous redevenez materiel", false);
		}
		if (dureeEffetRayonX > 0) {
			dureeEffetRayonX--;
		}
		if (dureeEffetRayonX == 0 && rayonX) {
			rayonX = false;
			message("Your X-ray vision fades", true);
			message("Votre vision a travers les murs s'estompe", false);
		}
		if (dureeEffetDetectLife > 0) {
			dureeEffetDetectLife--;
		}
		if (dureeEffetDetectLife == 0 && detectLife) {
			detectLife = false;
			message("You no longer feel life around you", true);
			message("Vous ne sentez plus la vie autour de vous", false);
		}
	}

	/** In water on a flooded cell (water and no bridge, as Monde.tourMonde rules), unless flying. */
	private void miseAJourEau() {
		boolean eau = false;
		boolean passage = false;
		ArrayList cell = monde.grille[getCooX()][getCooY()];
		for (int i = 0; i < cell.size(); i++) {
			Entite objet = (Entite) cell.get(i);
			if (objet.isClassId(110)) {
				eau = true;
			}
			if (objet.isClassId(130)) {
				passage = true;
			}
		}
		setEstDansEau(eau && !passage && !getVolant());
		setNagePeniblement(getEstDansEau() && !getAquatique() && !getPasseMuraille());
	}

	/**
	 * Experience from kills (Monde gives 250 per level of the creature). Level n is left at
	 * n*1000 points; each level won gives 2 stat points and 5 skill ranks for the level-up panel.
	 */
	public void testExperience() {
		int niveauxGagnes = 0;
		while (xp >= niveau * 1000) {
			niveau++;
			niveauxGagnes++;
		}
		if (niveauxGagnes > 0) {
			PanneauJeu pj = jeuPan();
			if (!pj.afficheLevelUpBol) {
				pj.statPts = 0;
				pj.skillPts = 0;
			}
			pj.statPts = pj.statPts + 2 * niveauxGagnes;
			pj.skillPts = pj.skillPts + 5 * niveauxGagnes;
			pj.maxSkillDev = niveau;
			pj.afficheLevelUpBol = true;
			pj.leJeu.pause = true;
			message("You reach level " + niveau + " !", true);
			message("Vous passez au niveau " + niveau + " !", false);
			pj.repaint();
		}
	}

	//=============================== MOVING ===============================

	/**
	 * One step on the keypad (7 8 9 / 4 6 / 1 2 3). A living creature on the way is attacked,
	 * after a confirmation if it is not hostile; a step out of 10..89 asks to travel to the next
	 * terrain (1 N, 2 E, 3 S, 4 W); walls and closed doors stop the hero; on arrival the traps
	 * of the cell are tried.
	 */
	public void mouvement(int dir) {
		int xDest = getCooX();
		int yDest = getCooY();
		if (dir == 1 || dir == 4 || dir == 7) {
			xDest--;
		}
		if (dir == 3 || dir == 6 || dir == 9) {
			xDest++;
		}
		if (dir == 7 || dir == 8 || dir == 9) {
			yDest--;
		}
		if (dir == 1 || dir == 2 || dir == 3) {
			yDest++;
		}

		if (yDest <= 9) {
			jeuPan().demandePAUSE_VOYAGE(true, 1, false);
			return;
		}
		if (xDest >= monde.tailleGrille - 10) {
			jeuPan().demandePAUSE_VOYAGE(true, 2, false);
			return;
		}
		if (yDest >= monde.tailleGrille - 10) {
			jeuPan().demandePAUSE_VOYAGE(true, 3, false);
			return;
		}
		if (xDest <= 9) {
			jeuPan().demandePAUSE_VOYAGE(true, 4, false);
			return;
		}

		boolean porte = false;
		boolean obstacle = false;
		ArrayList cell = monde.grille[xDest][yDest];
		for (int i = 0; i < cell.size(); i++) {
			Entite objet = (Entite) cell.get(i);
			if ((objet.isCreatureId() || objet.isClassId(150)) && objet.getMort() == false && objet != this) {
				if (objet.getHostilite() || objet.estUnEnnemi(this)) {
					monde.combatMelee(this, objet, xDest, yDest);
					testerCompteurRapidite();
				} else {
					jeuPan().demandeConfirmationAttaque(this, objet, xDest, yDest);
				}
				return;
			}
			// As for creatures (Creature.analyseMouvementArrivee), passe-muraille goes through
			// anything below a resistance of 100000.
			if ((objet.isObstacleId() || objet.isClassId(140)) && !objet.getCasse() && !objet.getOuvert()
					&& (!getPasseMuraille() || objet.getResistanceMat() >= 100000)) {
				if (objet.isClassId(140) && objet.getVisible()) {
					porte = true;
				} else {
					obstacle = true;
				}
			}
		}
		if (porte) {
			message("The door is closed", true);
			message("La porte est fermee", false);
			return;
		}
		if (obstacle) {
			message("Something blocks your way", true);
			message("Quelque chose vous barre le chemin", false);
			return;
		}

		monde.grille[getCooX()][getCooY()].remove(this);
		monde.grille[xDest][yDest].add(this);
		setCooX(xDest);
		setCooY(yDest);
		if (monde.bruitPas) {
			monde.sonDistant(-10, xDest, yDest, "./sons/pas.wav");
		}
		miseAJourEau();
		analyseDuSol(monde, xDest, yDest);
		testerCompteurRapidite();
	}

	/** Like Creature.analyseDuSol: a walker sets off every trap of the cell. */
	@Override
	public void analyseDuSol(Monde monde, int x, int y) {
		ArrayList cell = monde.grille[x][y];
		for (int i = 0; i < cell.size(); i++) {
			Entite objet = (Entite) cell.get(i);
			if (objet.isClassId(90) && getVolant() == false && getPasseMuraille() == false) {
				monde.declencheurPiege(this, objet, x, y);
			}
		}
	}

	@Override
	public void analyseDuSol(int x, int y) {
		analyseDuSol(monde, x, y);
	}

	/** Down a stair (or a hole) of the hero's cell; Z+1 after the pause. */
	public void descendre() {
		boolean escalier = false;
		boolean trou = false;
		ArrayList cell = monde.grille[getCooX()][getCooY()];
		for (int i = 0; i < cell.size(); i++) {
			Entite objet = (Entite) cell.get(i);
			if (objet.getModele().compareTo("standardstairDOWN") == 0) {
				escalier = true;
			}
			if (objet.getModele().compareTo("trou") == 0) {
				trou = true;
			}
		}
		if (escalier || trou) {
			seDeplaceEnVolant = !escalier;
			jeuPan().demandePAUSE_VOYAGE(false, 0, false);
		} else {
			message("There is no way down here", true);
			message("Il n'y a pas de passage vers le bas ici", false);
		}
	}

	/** Up a stair of the hero's cell, or anywhere while flying; Z-1 after the pause. */
	public void monter() {
		boolean escalier = false;
		ArrayList cell = monde.grille[getCooX()][getCooY()];
		for (int i = 0; i < cell.size(); i++) {
			Entite objet = (Entite) cell.get(i);
			if (objet.getModele().compareTo("standardstairUP") == 0) {
				escalier = true;
			}
		}
		if (escalier || getVolant()) {
			seDeplaceEnVolant = !escalier;
			jeuPan().demandePAUSE_VOYAGE(false, 0, true);
		} else {
			message("There is no way up here", true);
			message("Il n'y a pas de passage vers le haut ici", false);
		}
	}

	public void chercher() {
		monde.search();
		testerCompteurRapidite();
	}

	/** Stealth on or off; Entite.intVSPersoDiscretion and Monde.combatMelee read it. */
	public void modeDiscretion(boolean b) {
		setStealthmode(b);
	}

	/** Moves one point between attack and defence: + parries more, - less. */
	public void parade(boolean b) {
		if (b && parade < getBaseAtk()) {
			parade++;
		}
		if (!b && parade > 0) {
			parade--;
		}
		message("Parry : " + parade, true);
		message("Parade : " + parade, false);
		monde.miseAJourResumeStatsPanel();
	}

	//=============================== PROMPTS ===============================

	private void demandeSelecteur(String action, Vector vect, ArrayList filtres, String capacite, boolean sol, boolean multi) {
		actionEnAttente = action;
		jeuPan().demandeSelecteur("#### Choisissez un objet #### (ESC: annuler)", "#### Select an item #### (ESC: cancel)", vect, null, filtres, capacite, sol, multi);
	}

	private ArrayList filtres(int a, int b) {
		ArrayList f = new ArrayList();
		f.add(a);
		if (b != 0) {
			f.add(b);
		}
		return f;
	}

	public void afficheInventaire() {
		demandeSelecteur("inventaire", equipementVect, null, null, false, false);
	}

	public void afficheGrimoire() {
		demandeSelecteur("grimoire", getMemSorts(), null, null, false, false);
	}

	public void spellCasting() {
		if (getMemSorts().isEmpty()) {
			message("You know no spell", true);
			message("Vous ne connaissez aucun sort", false);
			return;
		}
		demandeSelecteur("sort", getMemSorts(), null, null, false, false);
	}

	/** The firebolt (Spell.effetSort): the target cursor, then tirMagique_CIBLEUR. */
	public void magicMissile(Spell s) {
		actionEnAttente = "magicMissile";
		jeuPan().demandeCIBLEUR(monde, s);
	}

	/** Remove Curse (Spell.effetSort) frees everything the hero carries. */
	public void removeCurse(Spell s) {
		for (int i = 0; i < equipementVect.size(); i++) {
			((Entite) equipementVect.get(i)).setCursed(false);
		}
		message("Your equipment is no longer cursed", true);
		message("Votre equipement n'est plus maudit", false);
	}

	public void ouverture(String s) {
		actionEnAttente = s;
		jeuPan().demandeDirection(monde, null);
	}

	public void kick() {
		actionEnAttente = "kick";
		jeuPan().demandeDirection(monde, null);
	}

	public void activer() {
		actionEnAttente = "activer";
		jeuPan().demandeDirection(monde, null);
	}

	/** A trap in a direction (,) or in the pack (*): arm or disarm it. */
	public void activerDesactiver() {
		actionEnAttente = "piege";
		jeuPan().demandeChoixDirectionEquipement(monde, filtres(90, 0));
	}

	public void get() {
		Vector sol = chercheEntiteXY_TOUT_SAUF_BASIQUES_retVECTOR(getCooX(), getCooY());
		if (sol.isEmpty()) {
			message("There is nothing here", true);
			message("Il n'y a rien ici", false);
			return;
		}
		demandeSelecteur("get", sol, null, null, true, false);
	}

	public void drop() {
		if (packVide()) {
			return;
		}
		demandeSelecteur("drop", equipementVect, null, null, false, false);
	}

	/** Several items marked in the selector, then one direction each (KeyEcouteurDropDirectionel). */
	public void directionaldrop() {
		if (packVide()) {
			return;
		}
		demandeSelecteur("directionaldrop", equipementVect, null, null, false, true);
	}

	public void equiper() {
		ArrayList f = filtres(70, 71);
		f.add(72);
		demandeSelecteur("equiper", equipementVect, f, "useAsWeaponOrArmor", false, false);
	}

	/** Tools: lamps are lit or put out, an oil flask fills a lamp, picks and shovels dig, picking tools pick locks. */
	public void apply() {
		demandeSelecteur("apply", equipementVect, filtres(72, 0), null, false, false);
	}

	public void boire() {
		actionEnAttente = "boire";
		jeuPan().demandeChoixSolEquipement(monde, filtres(80, 0));
	}

	public void manger() {
		actionEnAttente = "manger";
		jeuPan().demandeChoixSolEquipement(monde, getListIdComestible());
	}

	public void lancer() {
		if (packVide()) {
			return;
		}
		demandeSelecteur("lancer", equipementVect, null, null, false, false);
	}

	/** Writs (40) are read, magic writs (50) teach the spells they hold. */
	public void lire() {
		demandeSelecteur("lire", equipementVect, filtres(40, 50), null, false, false);
	}

	/** Identify something on the ground (,) or in the pack (*), then the look panel. */
	public void regarder() {
		actionEnAttente = "regarder";
		jeuPan().demandeChoixSolEquipement(monde, null);
	}

	/** A container on the hero's cell. */
	public void loot() {
		ArrayList conteneurs = new ArrayList();
		ArrayList sol = monde.chercheEntiteALLXY(getCooX(), getCooY());
		for (int i = 0; i < sol.size(); i++) {
			if (((Entite) sol.get(i)).isClassId(120)) {
				conteneurs.add(sol.get(i));
			}
		}
		choixConteneur(conteneurs, true);
	}

	/** A container in the pack. */
	public void lootEquip() {
		ArrayList conteneurs = new ArrayList();
		for (int i = 0; i < equipementVect.size(); i++) {
			if (((Entite) equipementVect.get(i)).isClassId(120)) {
				conteneurs.add(equipementVect.get(i));
			}
		}
		choixConteneur(conteneurs, false);
	}

	private void choixConteneur(ArrayList conteneurs, boolean sol) {
		if (conteneurs.isEmpty()) {
			message("There is no container here", true);
			message("Il n'y a pas de contenant ici", false);
		} else if (conteneurs.size() == 1) {
			jeuPan().demandeGETDROP(monde, (Entite) conteneurs.get(0));
		} else {
			demandeSelecteur("conteneur", new Vector(conteneurs), null, null, sol, false);
		}
	}

	/** Back from KeyEcouteurGETDROP: take from the container (,) or put into it (d). */
	public void retourContenantJDialog(Entite e, String action) {
		conteneurEnAttente = e;
		if (action.compareTo("getContenant") == 0) {
			if (e.getContenu().isEmpty()) {
				message(e.getNomE() + " is empty", true);
				message(e.getNom() + " est vide", false);
				return;
			}
			demandeSelecteur("prendreContenant", e.getContenu(), null, null, false, false);
		}
		if (action.compareTo("dropContenant") == 0) {
			if (packVide()) {
				return;
			}
			demandeSelecteur("deposerContenant", equipementVect, null, null, false, false);
		}
	}

	public void vomir() {
		Nourriture vomi = new Nourriture(false, "vomit", "Du vomi", "Vomit", "Comestible", true, "./images/comestible/vomit.gif");
		vomi.setCooX(getCooX());
		vomi.setCooY(getCooY());
		monde.grille[getCooX()][getCooY()].add(vomi);
		setFaim(Math.min(getFaim() + 100, 1000));
		message("You vomit... you feel hungry", true);
		message("Vous vomissez... vous avez faim", false);
		testerCompteurRapidite();
	}

	private boolean packVide() {
		if (equipementVect.isEmpty()) {
			message("You carry nothing", true);
			message("Vous ne portez rien", false);
			return true;
		}
		return false;
	}

	//=============================== CALLBACKS ===============================

	/**
	 * Back from KeyEcouteurSelect with the chosen items (one, or the marked ones of a multiple
	 * selection; Esc gives nothing), for the action that opened the selector. The selector has
	 * closed and lifted its pauses first, so the action may open its own prompt.
	 */
	public void retourSelecteur(ArrayList choix, boolean sol) {
		String action = actionEnAttente;
		actionEnAttente = "";
		if (choix.isEmpty()) {
			return;
		}
		suiteSelecteur(action, choix, sol);
	}

	private void suiteSelecteur(String action, ArrayList choix, boolean sol) {
		Entite e = (Entite) choix.get(0);
		if (action.compareTo("grimoire") == 0) {
			message(e.getNomE() + " : level " + e.getNiveau() + ", " + ((Spell) e).getTypeSortSTRE(), true);
			message(e.getNom() + " : niveau " + e.getNiveau() + ", " + ((Spell) e).getTypeSortSTR(), false);
		}
		if (action.compareTo("sort") == 0) {
			lancerSort((Spell) e);
		}
		if (action.compareTo("get") == 0) {
			ramasser(choix);
		}
		if (action.compareTo("drop") == 0) {
			for (int i = 0; i < choix.size(); i++) {
				deposer((Entite) choix.get(i), getCooX(), getCooY());
			}
			testerCompteurRapidite();
		}
		if (action.compareTo("directionaldrop") == 0) {
			actionEnAttente = "dropDirection";
			dropsRestants = choix.size();
			jeuPan().demandeDropDirectionel(choix);
		}
		if (action.compareTo("equiper") == 0) {
			equiperObjet(e);
		}
		if (action.compareTo("apply") == 0) {
			appliquer(e);
		}
		if (action.compareTo("boire") == 0) {
			boireObjet(e, sol);
		}
		if (action.compareTo("manger") == 0) {
			if (e.isClassId(80)) {
				boireObjet(e, sol);
			} else {
				mangerObjet(e, sol);
			}
		}
		if (action.compareTo("lancer") == 0) {
			if (estMauditEtPorte(e)) {
				return;
			}
			if (e.getPoids() <= 0 || (getForce() * 10) / e.getPoids() == 0) {
				message("You can't throw " + e.getNomE(), true);
				message("Vous ne pouvez pas lancer " + e.getNom(), false);
				return;
			}
			actionEnAttente = "lancerCible";
			jeuPan().demandeCIBLEUR(monde, e);
		}
		if (action.compareTo("lire") == 0) {
			lireEcrit(e);
		}
		if (action.compareTo("regarder") == 0) {
			identifier(e);
		}
		if (action.compareTo("piege") == 0) {
			armerDesarmer(e);
		}
		if (action.compareTo("conteneur") == 0) {
			jeuPan().demandeGETDROP(monde, e);
		}
		if (action.compareTo("prendreContenant") == 0) {
			int poids = poidsPorte();
			for (int i = 0; i < choix.size(); i++) {
				Entite objet = (Entite) choix.get(i);
				if (poids + objet.getPoids() > getEncCapacity()) {
					tropLourd(objet);
				} else {
					conteneurEnAttente.getContenu().remove(objet);
					equipementVect.add(objet);
					poids = poids + objet.getPoids();
					message("You take " + objet.getNomE(), true);
					message("Vous prenez " + objet.getNom(), false);
				}
			}
			testerCompteurRapidite();
		}
		if (action.compareTo("deposerContenant") == 0) {
			for (int i = 0; i < choix.size(); i++) {
				Entite objet = (Entite) choix.get(i);
				if (objet != conteneurEnAttente && !estMauditEtPorte(objet)) {
					retirerDuSac(objet);
					conteneurEnAttente.getContenu().add(objet);
					message("You put " + objet.getNomE() + " in " + conteneurEnAttente.getNomE(), true);
					message("Vous mettez " + objet.getNom() + " dans " + conteneurEnAttente.getNom(), false);
				}
			}
			testerCompteurRapidite();
		}
	}

	/**
	 * Back from a direction (KeyEcouteurDirection), the target cursor (KeyEcouteurCIBLEUR) or the
	 * directional drop, for the action that opened the prompt. outil is the item the prompt was
	 * given (spell, thrown item, tool, dropped item), or null.
	 */
	public void actionSurCible(Entite outil, Point p) {
		int x = (int) p.getX();
		int y = (int) p.getY();
		String action = actionEnAttente;
		if (action.compareTo("dropDirection") != 0) {
			actionEnAttente = "";
		}
		if (action.compareTo("magicMissile") == 0) {
			monde.tirMagique_CIBLEUR(this, outil, x, y, getCooX(), getCooY());
			testerCompteurRapidite();
		}
		if (action.compareTo("lancerCible") == 0) {
			// lancerObjet_CIBLEUR takes the item out of the pack and passes the turn itself.
			monde.lancerObjet_CIBLEUR(this, outil, x, y, getCooX(), getCooY());
		}
		if (action.compareTo("dropDirection") == 0) {
			if (cellBloquee(x, y)) {
				x = getCooX();
				y = getCooY();
			}
			deposer(outil, x, y);
			dropsRestants--;
			if (dropsRestants <= 0) {
				actionEnAttente = "";
				// KeyEcouteurDropDirectionel lifts its pause after this call: the turn comes after.
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						testerCompteurRapidite();
					}
				});
			}
		}
		if (action.compareTo("open") == 0 || action.compareTo("close") == 0) {
			ouvrirFermer(action.compareTo("open") == 0, x, y);
		}
		if (action.compareTo("kick") == 0) {
			kicker(x, y);
		}
		if (action.compareTo("activer") == 0) {
			Entite levier = null;
			ArrayList cell = monde.grille[x][y];
			for (int i = 0; i < cell.size(); i++) {
				if (((Entite) cell.get(i)).isClassId(20)) {
					levier = (Entite) cell.get(i);
				}
			}
			if (levier == null || levier.getCasse()) {
				message("There is nothing to activate", true);
				message("Il n'y a rien a activer", false);
				return;
			}
			levier.setOnOff(!levier.getOnOff());
			levier.bruit(monde);
			message("You activate " + levier.getNomE(), true);
			message("Vous activez " + levier.getNom(), false);
			((Activable) levier).effetActivable(monde);
			testerCompteurRapidite();
		}
		if (action.compareTo("piege") == 0) {
			Entite piege = null;
			ArrayList cell = monde.grille[x][y];
			for (int i = 0; i < cell.size(); i++) {
				Entite objet = (Entite) cell.get(i);
				if (objet.isClassId(90) && objet.getVisible()) {
					piege = objet;
				}
			}
			if (piege == null) {
				message("You see no trap there", true);
				message("Vous ne voyez pas de piege", false);
				return;
			}
			armerDesarmer(piege);
		}
		if (action.compareTo("creuser") == 0) {
			creuser(outil, x, y);
		}
		if (action.compareTo("crocheter") == 0) {
			crocheter(outil, x, y);
		}
	}

	//=============================== ACTIONS ===============================

	/** The spell-casting roll of Creature.spellCasting: magie·roll against level·roll. */
	private void lancerSort(Spell sort) {
		if (currentPower < sort.getNiveau()) {
			message("You don't have enough power for " + sort.getNomE(), true);
			message("Vous n'avez pas assez de pouvoir pour " + sort.getNom(), false);
			return;
		}
		setStealthmode(false);
		int casting = getMagie() * Resolution.roll();
		int defSort = sort.getNiveau() * Resolution.roll();
		if (casting - defSort >= 0) {
			currentPower = currentPower - sort.getNiveau();
			sort.effetSort(monde, this);
		} else {
			currentPower = currentPower - (sort.getNiveau() / 2);
			message("You fail to cast " + sort.getNomE(), true);
			message("Vous ratez le sort " + sort.getNom(), false);
		}
		// The firebolt passes the turn once it is shot (actionSurCible).
		if (actionEnAttente.compareTo("magicMissile") != 0) {
			testerCompteurRapidite();
		}
	}

	private boolean peutEtreRamasse(Entite e) {
		if (e.isObstacleId() && !e.getAmovible()) {
			return false;
		}
		if (e.isClassId(20) || e.isClassId(30) || e.isClassId(110) || e.isClassId(130) || e.isClassId(140)) {
			return false;
		}
		if (e.isCreatureId() && !e.getMort()) {
			return false;
		}
		if (e.isClassId(90) && e.getActifPiege()) {
			return false;
		}
		return true;
	}

	/** What the pack weighs now. */
	int poidsPorte() {
		int poids = 0;
		for (int i = 0; i < equipementVect.size(); i++) {
			poids = poids + ((Entite) equipementVect.get(i)).getPoids();
		}
		return poids;
	}

	private void tropLourd(Entite e) {
		message(e.getNomE() + " is too heavy for you", true);
		message(e.getNom() + " est trop lourd pour vous", false);
	}

	/** Items of the hero's cell go into the pack, up to the carrying capacity (force x 10). */
	private void ramasser(ArrayList choix) {
		int poids = poidsPorte();
		for (int i = 0; i < choix.size(); i++) {
			Entite e = (Entite) choix.get(i);
			if (!peutEtreRamasse(e)) {
				message("You can't pick up " + e.getNomE(), true);
				message("Vous ne pouvez pas ramasser " + e.getNom(), false);
			} else if (poids + e.getPoids() > getEncCapacity()) {
				tropLourd(e);
			} else {
				monde.grille[getCooX()][getCooY()].remove(e);
				equipementVect.add(e);
				poids = poids + e.getPoids();
				message("You pick up " + e.getNomE(), true);
				message("Vous ramassez " + e.getNom(), false);
			}
		}
		testerCompteurRapidite();
	}

	private boolean estMauditEtPorte(Entite e) {
		if ((e == arme || e == armure) && e instanceof Objet && ((Objet) e).getCursed()) {
			message(e.getNomE() + " is cursed, you can't let it go", true);
			message(e.getNom() + " est maudit, impossible de s'en defaire", false);
			return true;
		}
		return false;
	}

	/** Out of the pack, unequipped first when worn. */
	private void retirerDuSac(Entite e) {
		if (e == arme) {
			desequiperArme();
		}
		if (e == armure) {
			desequiperArmure();
		}
		equipementVect.remove(e);
	}

	private void deposer(Entite e, int x, int y) {
		if (estMauditEtPorte(e)) {
			return;
		}
		retirerDuSac(e);
		e.setCooX(x);
		e.setCooY(y);
		monde.grille[x][y].add(e);
		message("You drop " + e.getNomE(), true);
		message("Vous deposez " + e.getNom(), false);
	}

	/** A wall, a tree or a closed door. */
	private boolean cellBloquee(int x, int y) {
		ArrayList cell = monde.grille[x][y];
		for (int i = 0; i < cell.size(); i++) {
			Entite objet = (Entite) cell.get(i);
			if ((objet.isObstacleId() || objet.isClassId(140)) && !objet.getCasse() && !objet.getOuvert()) {
				return true;
			}
		}
		return false;
	}

	private void desequiperArme() {
		if (arme instanceof Objet) {
			((Objet) arme).setEquiped(false);
		}
		arme = new Entite();
		setbonusAtkArme(0);
		setUneArmeEnMain(false);
	}

	private void desequiperArmure() {
		if (armure instanceof Objet) {
			((Objet) armure).setEquiped(false);
		}
		armure = new Entite();
		setbonusDefArmure(0);
		setUneArmurePortee(false);
	}

	/** w: the worn item comes off, another one is worn instead of the one in use (not a cursed one). */
	private void equiperObjet(Entite e) {
		if (e == arme || e == armure) {
			if (estMauditEtPorte(e)) {
				return;
			}
			if (e == arme) {
				desequiperArme();
			} else {
				desequiperArmure();
			}
			message("You take off " + e.getNomE(), true);
			message("Vous retirez " + e.getNom(), false);
		} else if (e.getUseAsArmor()) {
			if (getUneArmurePortee()) {
				if (estMauditEtPorte(armure)) {
					return;
				}
				desequiperArmure();
			}
			setArmureEquipe(e);
			((Objet) e).setEquiped(true);
			message("You put on " + e.getNomE(), true);
			message("Vous mettez " + e.getNom(), false);
		} else {
			if (getUneArmeEnMain()) {
				if (estMauditEtPorte(arme)) {
					return;
				}
				desequiperArme();
			}
			setArmeEquipe(e);
			((Objet) e).setEquiped(true);
			message("You wield " + e.getNomE(), true);
			message("Vous prenez en main " + e.getNom(), false);
		}
		testerCompteurRapidite();
	}

	private void appliquer(Entite e) {
		Objet outil = (Objet) e;
		if (outil.getPeutEclairer()) {
			if (outil.getAlume()) {
				outil.setAlume(false);
				monde.sonDistant(0, getCooX(), getCooY(), "./sons/torchGoesOut.wav");
				message("You put out " + e.getNomE(), true);
				message("Vous eteignez " + e.getNom(), false);
			} else if (outil.getHuile() > 0 && !getEstDansEau()) {
				outil.setAlume(true);
				monde.sonDistant(0, getCooX(), getCooY(), "./sons/torchLit.wav");
				message("You light " + e.getNomE(), true);
				message("Vous allumez " + e.getNom(), false);
			} else {
				message(e.getNomE() + " won't light", true);
				message(e.getNom() + " ne s'allume pas", false);
			}
			testerCompteurRapidite();
		} else if (e.getModele().compareTo("oilflask") == 0) {
			// The oil goes into the first lamp of the pack that is not full.
			Objet lampe = null;
			for (int i = 0; i < equipementVect.size(); i++) {
				Entite objet = (Entite) equipementVect.get(i);
				if (lampe == null && objet.getPeutEclairer() && ((Objet) objet).getHuile() < ((Objet) objet).getMaxHuile()) {
					lampe = (Objet) objet;
				}
			}
			if (lampe == null || outil.getHuile() <= 0) {
				message("There is nothing to fill", true);
				message("Il n'y a rien a remplir", false);
				return;
			}
			int verse = Math.min(outil.getHuile(), lampe.getMaxHuile() - lampe.getHuile());
			lampe.setHuile(lampe.getHuile() + verse);
			outil.setHuile(outil.getHuile() - verse);
			monde.sonDistant(0, getCooX(), getCooY(), "./sons/verse.wav");
			message("You fill " + lampe.getNomE(), true);
			message("Vous remplissez " + lampe.getNom(), false);
			testerCompteurRapidite();
		} else if (outil.getPeutCasser() || outil.getPeutCreuser()) {
			actionEnAttente = "creuser";
			jeuPan().demandeDirection(monde, e);
		} else if (outil.getPeutCrocheter()) {
			actionEnAttente = "crocheter";
			jeuPan().demandeDirection(monde, e);
		} else {
			message("You can't apply " + e.getNomE(), true);
			message("Vous ne pouvez pas utiliser " + e.getNom(), false);
		}
	}

	/**
	 * A pick or a shovel against a wall or a tree: force·roll·10 plus the tool's resistance, less
	 * the obstacle's resistance, comes off its structure (force 5 breaks a wall in a few turns, the
	 * world's border of 100000 never). A shared wall is cloned first, as
	 * Monde.kickerCible does.
	 */
	private void creuser(Entite outil, int x, int y) {
		Entite cible = null;
		ArrayList cell = monde.grille[x][y];
		for (int i = 0; i < cell.size(); i++) {
			Entite objet = (Entite) cell.get(i);
			if (objet.isObstacleId() && !objet.getCasse()) {
				cible = objet;
			}
		}
		if (cible == null) {
			message("There is nothing to dig there", true);
			message("Il n'y a rien a creuser", false);
			return;
		}
		if (cible.isClassId(101)) {
			monde.grille[x][y].remove(cible);
			Wall c = cible.cloneWall();
			c.setCooX(x);
			c.setCooY(y);
			monde.grille[x][y].add(c);
			cible = c;
		}
		int degats = getForce() * Resolution.roll() * 10 + outil.getResistanceMat() - cible.getResistanceMat();
		monde.sonDistant(0, x, y, "./sons/gravel.wav");
		if (degats > 0) {
			cible.setStructureMat(cible.getStructureMat() - degats);
		}
		if (cible.getStructureMat() <= 0) {
			cible.setCasse(monde, true);
			message("You dig through " + cible.getNomE(), true);
			message("Vous percez " + cible.getNom(), false);
		} else {
			message("You dig into " + cible.getNomE(), true);
			message("Vous creusez " + cible.getNom(), false);
		}
		testerCompteurRapidite();
	}

	/** Picking tools on a locked door: crocheter·roll plus the tools' bonus against the lock. */
	private void crocheter(Entite outil, int x, int y) {
		Entite porte = null;
		ArrayList cell = monde.grille[x][y];
		for (int i = 0; i < cell.size(); i++) {
			Entite objet = (Entite) cell.get(i);
			if (objet.isClassId(140) && objet.getVisible()) {
				porte = objet;
			}
		}
		if (porte == null || porte.getUnlocked()) {
			message("There is no lock to pick", true);
			message("Il n'y a pas de serrure a crocheter", false);
			return;
		}
		if ((getCrocheter() + ((Objet) outil).getBonusCrochetage()) * Resolution.roll() >= porte.getComplexiteActivable()) {
			porte.setUnlocked(true);
			message("You pick the lock", true);
			message("Vous crochetez la serrure", false);
		} else {
			message("You fail to pick the lock", true);
			message("Vous ne parvenez pas a crocheter la serrure", false);
		}
		testerCompteurRapidite();
	}

	/** As a creature opens a gate (Creature.analyseMouvementArrivee): the state first, then its sound. */
	private void ouvrirFermer(boolean ouvrir, int x, int y) {
		Entite porte = null;
		boolean occupee = false;
		ArrayList cell = monde.grille[x][y];
		for (int i = 0; i < cell.size(); i++) {
			Entite objet = (Entite) cell.get(i);
			if (objet.isClassId(140) && objet.getVisible() && !objet.getCasse()) {
				porte = objet;
			}
			if (objet.isCreatureId() || objet.isClassId(150)) {
				occupee = true;
			}
		}
		if (porte == null) {
			message("There is no door there", true);
			message("Il n'y a pas de porte ici", false);
			return;
		}
		if (ouvrir) {
			if (porte.getOuvert()) {
				message("The door is already open", true);
				message("La porte est deja ouverte", false);
				return;
			}
			if (!porte.getUnlocked()) {
				message("The door is locked", true);
				message("La porte est verrouillee", false);
				testerCompteurRapidite();
				return;
			}
			porte.setOuvert(true);
			porte.bruit(monde);
			message("You open the door", true);
			message("Vous ouvrez la porte", false);
		} else {
			if (!porte.getOuvert()) {
				message("The door is already closed", true);
				message("La porte est deja fermee", false);
				return;
			}
			if (occupee) {
				message("Something is in the way", true);
				message("Quelque chose bloque le passage", false);
				return;
			}
			porte.setOuvert(false);
			porte.bruit(monde);
			message("You close the door", true);
			message("Vous fermez la porte", false);
		}
		testerCompteurRapidite();
	}

	/** A living creature first, else a door or an obstacle, else any visible thing (Monde.kickerCible). */
	private void kicker(int x, int y) {
		Entite creature = null;
		Entite obstacle = null;
		Entite chose = null;
		ArrayList sol = monde.chercheEntiteALLXY(x, y);
		for (int i = 0; i < sol.size(); i++) {
			Entite objet = (Entite) sol.get(i);
			if (objet.isCreatureId() && !objet.getMort()) {
				creature = objet;
			} else if ((objet.isObstacleId() || objet.isClassId(140)) && !objet.getCasse()) {
				obstacle = objet;
			} else if (objet.getVisible() && !objet.isCreatureId()) {
				chose = objet;
			}
		}
		if (creature == null) {
			creature = obstacle;
		}
		if (creature == null) {
			creature = chose;
		}
		if (creature == null) {
			message("You kick the air", true);
			message("Vous frappez dans le vide", false);
		} else {
			monde.kickerCible(this, creature, x, y);
		}
		testerCompteurRapidite();
	}

	/** Drunk from the ground (Boisson takes itself off its own cell, set here to the hero's) or from the pack. */
	private void boireObjet(Entite e, boolean sol) {
		if (sol) {
			e.setCooX(getCooX());
			e.setCooY(getCooY());
		}
		e.effetBoisson(this, monde, false);
		if (!sol) {
			equipementVect.remove(e);
		}
		monde.sonDistant(0, getCooX(), getCooY(), "./sons/verse.wav");
		testerCompteurRapidite();
	}

	private void mangerObjet(Entite e, boolean sol) {
		if (e.isCreatureId() && !e.getMort()) {
			message("You can't eat " + e.getNomE(), true);
			message("Vous ne pouvez pas manger " + e.getNom(), false);
			return;
		}
		e.effetNourriture(this);
		e.effetNourritureSECONDAIRE(this);
		if (sol) {
			monde.grille[getCooX()][getCooY()].remove(e);
		} else {
			retirerDuSac(e);
		}
		testerCompteurRapidite();
	}

	/** A writ is read; a magic writ teaches the spells it holds (its memSorts, Catalog). */
	private void lireEcrit(Entite e) {
		message("You read " + e.getNomE(), true);
		message("Vous lisez " + e.getNom(), false);
		for (int i = 0; i < e.getMemSorts().size(); i++) {
			Spell sort = (Spell) e.getMemSorts().get(i);
			boolean connu = false;
			for (int j = 0; j < getMemSorts().size(); j++) {
				if (((Spell) getMemSorts().get(j)).getModele().compareTo(sort.getModele()) == 0) {
					connu = true;
				}
			}
			if (connu) {
				message("You already know " + sort.getNomE(), true);
				message("Vous connaissez deja " + sort.getNom(), false);
			} else {
				getMemSorts().add(sort.cloneSpell());
				message("You learn " + sort.getNomE(), true);
				message("Vous apprenez " + sort.getNom(), false);
			}
		}
		testerCompteurRapidite();
	}

	/**
	 * The identification roll, identification·roll against level·roll: its margin goes to the
	 * look panel as resultID (0 or more: identified).
	 */
	private void identifier(Entite e) {
		int resultID = getIdentification() * Resolution.roll() - e.getNiveau() * Resolution.roll();
		if (resultID >= 0 && e instanceof Objet) {
			((Objet) e).setIdentified(true);
		}
		jeuPan().demandeLook(e, resultID);
	}

	/** Traps skill·roll against the trap's complexity. */
	private void armerDesarmer(Entite e) {
		Piege piege = (Piege) e;
		if (getPieges() * Resolution.roll() >= piege.getComplexitePiege()) {
			piege.setActifPiege(!piege.getActifPiege());
			if (piege.getActifPiege()) {
				message("You arm " + piege.getNomE(), true);
				message("Vous armez " + piege.getNom(), false);
			} else {
				message("You disarm " + piege.getNomE(), true);
				message("Vous desarmez " + piege.getNom(), false);
			}
		} else {
			message("You fail with " + piege.getNomE(), true);
			message("Vous echouez avec " + piege.getNom(), false);
		}
		testerCompteurRapidite();
	}

	//=============================== DEATH ===============================

	@Override
	public void setMort(boolean d) {
		mort = d;
	}

	/**
	 * The hero falls on his own cell, whatever x and y say (Monde passes 0,0): like
	 * Creature.setMort, all he carries is left there. With permadeath his saves are deleted.
	 */
	@Override
	public void setMort(Monde monde, boolean d, int x, int y) {
		if (d && !mort) {
			desequiperArme();
			desequiperArmure();
			Enumeration en = equipementVect.elements();
			while (en.hasMoreElements()) {
				try {
					Entite objet = (Entite) en.nextElement();
					objet.setCooX(getCooX());
					objet.setCooY(getCooY());
					monde.grille[getCooX()][getCooY()].add(objet);
				} catch (NoSuchElementException exc) {
				}
			}
			equipementVect.clear();
			mort = true;
			message("YOU DIE...", true);
			message("VOUS MOUREZ...", false);
			if (permadeath) {
				monde.permaDeath_SuppressionSaves();
				message("Permadeath : your saved game is deleted", true);
				message("Mort permanente : votre sauvegarde est effacee", false);
			}
		}
		mort = d;
	}

	@Override
	public boolean getMort() {
		return mort;
	}

	@Override
	public String getTileStr() {
		if (mort) {
			return tileStrMort;
		}
		return super.getTileStr();
	}

	/** As a dead creature, the dead hero shows %. */
	@Override
	public String getCharAscii() {
		if (mort) {
			return "%";
		}
		return super.getCharAscii();
	}

	@Override
	public String getTileStrMort() {
		return tileStrMort;
	}

	@Override
	public void setTileStrMort(String s) {
		tileStrMort = s;
	}

	//=============================== EQUIPMENT ===============================

	@Override
	public Vector getEquipementVect() {
		return equipementVect;
	}

	@Override
	public void setEquipementVect(Vector v) {
		equipementVect = v;
	}

	@Override
	public Entite getArmeEquipe() {
		return arme;
	}

	@Override
	public Entite getArmureEquipe() {
		return armure;
	}

	/** As Creature.setArmeEquipe: a broken weapon gives no attack bonus. */
	@Override
	public void setArmeEquipe(Entite w) {
		setUneArmeEnMain(true);
		arme = w;
		if (w.getCasse() == false) {
			setbonusAtkArme(w.getBonusAtk());
		}
	}

	@Override
	public void setArmureEquipe(Entite a) {
		setUneArmurePortee(true);
		armure = a;
		if (a.getCasse() == false) {
			setbonusDefArmure(a.getBonusDef());
		}
	}

	/** As Creature.unequipArme (a broken weapon, Monde.combatMelee): out of the pack, maybe to the ground. */
	@Override
	public void unequipArme(Entite a, boolean tombeAuSol, Monde monde) {
		equipementVect.remove(a);
		if (tombeAuSol) {
			a.setCooX(getCooX());
			a.setCooY(getCooY());
			monde.grille[getCooX()][getCooY()].add(a);
		}
		desequiperArme();
	}

	@Override
	public void unequipArmure(Entite a, boolean tombeAuSol, Monde monde) {
		equipementVect.remove(a);
		if (tombeAuSol) {
			a.setCooX(getCooX());
			a.setCooY(getCooY());
			monde.grille[getCooX()][getCooY()].add(a);
		}
		desequiperArmure();
	}

	/** As Creature.removeDansEquip (a thrown item, Monde.lancerObjet_CIBLEUR). */
	@Override
	public void removeDansEquip(Entite e) {
		if (e == arme) {
			unequipArme(e, false, null);
		} else if (e == armure) {
			unequipArmure(e, false, null);
		} else {
			equipementVect.remove(e);
		}
	}

	/** The gold carried. */
	public int getOr() {
		int or = 0;
		for (int i = 0; i < equipementVect.size(); i++) {
			Entite objet = (Entite) equipementVect.get(i);
			if (objet.isClassId(73)) {
				or = or + objet.getQuantiteOr();
			}
		}
		return or;
	}

	//=============================== STATS ===============================

	@Override
	public int getNiveau() {
		return niveau;
	}

	@Override
	public void setNiveau(int n) {
		niveau = n;
	}

	public int getXp() {
		return xp;
	}

	public void setXp(int x) {
		xp = x;
	}

	public int getFaim() {
		return faim;
	}

	public void setFaim(int f) {
		faim = f;
	}

	public boolean getPermadeath() {
		return permadeath;
	}

	public void setPermadeath(boolean b) {
		permadeath = b;
	}

	public int getParade() {
		return parade;
	}

	public int getIndexTerrainZ() {
		return indexTerrainZ;
	}

	/** Sight without light: daylight on the surface and in the sky, else only night vision. */
	public int getVueInitiale() {
		if (monde.getNuit() == false && indexTerrainZ <= 0) {
			return 10;
		}
		if (getNightvision()) {
			return 5;
		}
		return 0;
	}

	@Override
	public int getCurrentHitPts() {
		return currentHitPoints;
	}

	/** As Creature.setCurrentHitPts: a loss marks the hit, and the old value is kept. */
	@Override
	public void setCurrentHitPts(int currentHitPts) {
		if (currentHitPoints > currentHitPts) {
			setVientDetreTouche(true);
		}
		setPreviousHits(currentHitPoints);
		currentHitPoints = currentHitPts;
	}

	@Override
	public void setPreviousHits(int ph) {
		previousHits = ph;
	}

	@Override
	public int getPreviousHits() {
		return previousHits;
	}

	@Override
	public void setVientDetreTouche(boolean v) {
		vientDetreTouche = v;
	}

	@Override
	public boolean getVientDetreTouche() {
		return vientDetreTouche;
	}

	/** Constitution x 20, the cap of Monde's regeneration. */
	@Override
	public int getMaxHitPts() {
		return getConstitution() * 20;
	}

	/** Intelligence x 2, as for creatures. */
	@Override
	public int getMaxPower() {
		return getIntelligence() * 2;
	}

	@Override
	public int getCurrentPower() {
		return currentPower;
	}

	@Override
	public void setCurrentPower(int p) {
		currentPower = p;
	}

	/** Force x 10, as for creatures (Creature.miseAJourCREATURE). */
	@Override
	public int getEncCapacity() {
		return getForce() * 10;
	}

	// Attributes: base plus modifiers, never below 1 (Creature's getters).

	@Override
	public int getForce() {
		return auMoins1(force + getForce_Mod());
	}

	@Override
	public int getDexterite() {
		return auMoins1(dexterite + getDexterite_Mod() + getEncombrement_Mod());
	}

	@Override
	public int getConstitution() {
		return auMoins1(constitution + getConstitution_Mod());
	}

	@Override
	public int getIntelligence() {
		return auMoins1(intelligence + getIntelligence_Mod());
	}

	@Override
	public void setForce(int f) {
		force = f;
	}

	@Override
	public void setDexterite(int d) {
		dexterite = d;
	}

	@Override
	public void setConstitution(int c) {
		constitution = c;
	}

	@Override
	public void setIntelligence(int i) {
		intelligence = i;
	}

	private int auMoins1(int v) {
		if (v < 1) {
			return 1;
		}
		return v;
	}

	// Skills: the attribute Creature.miseAJourCREATURE copies into them, plus the hero's ranks
	// and the modifiers.

	@Override
	public int getPerception() {
		return auMoins1(getIntelligence() + perceptionLvl + getPerception_Mod());
	}

	@Override
	public int getDiscretion() {
		return auMoins1(getDexterite() + discretionLvl + getDiscretion_Mod() + getEncombrement_Mod());
	}

	@Override
	public int getMelee() {
		return auMoins1((getDexterite() + getForce()) / 2 + meleeLvl + getMelee_Mod());
	}

	@Override
	public int getDistance() {
		return auMoins1(getDexterite() + distanceLvl + getDistance_Mod());
	}

	/** The worn armour's spell-casting modifier counts too (Creature.getMagie). */
	@Override
	public int getMagie() {
		return auMoins1(getIntelligence() + magieLvl + getMagie_Mod() + armure.getModificateurSpellCasting());
	}

	@Override
	public int getCrocheter() {
		return auMoins1(getDexterite() + crocheterLvl + getCrocheter_Mod());
	}

	@Override
	public int getPieges() {
		return auMoins1(getDexterite() + piegesLvl + getPieges_Mod());
	}

	@Override
	public int getIdentification() {
		return auMoins1(getIntelligence() + identificationLvl + getIdentification_Mod());
	}

	@Override
	public int getBaratin() {
		return auMoins1(getIntelligence() + baratinLvl + getBaratin_Mod());
	}

	/** Melee; the parry takes its points off the attack and adds them to the defence. */
	@Override
	public int getBaseAtk() {
		return getMelee();
	}

	@Override
	public int getAtkModifiee() {
		return getBaseAtk() + getbonusAtkArme() - Math.min(parade, getBaseAtk());
	}

	@Override
	public int getBaseDef() {
		return getDexterite();
	}

	@Override
	public int getDefModifiee() {
		return getBaseDef() + getbonusDefArmure() + Math.min(parade, getBaseAtk());
	}

	public int getPerceptionLvl() {
		return perceptionLvl;
	}

	public int getDiscretionLvl() {
		return discretionLvl;
	}

	public int getMeleeLvl() {
		return meleeLvl;
	}

	public int getDistanceLvl() {
		return distanceLvl;
	}

	public int getMagieLvl() {
		return magieLvl;
	}

	public int getCrocheterLvl() {
		return crocheterLvl;
	}

	public int getPiegesLvl() {
		return piegesLvl;
	}

	public int getIdentificationLvl() {
		return identificationLvl;
	}

	public int getBaratinLvl() {
		return baratinLvl;
	}

	public void setPerceptionLvl(int l) {
		perceptionLvl = l;
	}

	public void setDiscretionLvl(int l) {
		discretionLvl = l;
	}

	public void setMeleeLvl(int l) {
		meleeLvl = l;
	}

	public void setDistanceLvl(int l) {
		distanceLvl = l;
	}

	public void setMagieLvl(int m) {
		magieLvl = m;
	}

	public void setCrocheterLvl(int l) {
		crocheterLvl = l;
	}

	public void setPiegesLvl(int l) {
		piegesLvl = l;
	}

	public void setIdentificationLvl(int l) {
		identificationLvl = l;
	}

	public void setBaratinLvl(int l) {
		baratinLvl = l;
	}

	// Durations set by potions and spells (Boisson, Spell.effetSort), counted down by effetsDuTour.

	@Override
	public void setDureeEffetSpeed(int d) {
		dureeEffetSpeed = d;
	}

	@Override
	public void setDureeEffetInvisibility(int d) {
		dureeEffetInvisibility = d;
	}

	@Override
	public void setDureeEffetNightVision(int d) {
		dureeEffetNightVision = d;
	}

	@Override
	public void setDureeEffetVolant(int d) {
		dureeEffetVolant = d;
	}

	@Override
	public void setDureeEffetPasseMuraille(int d) {
		dureeEffetPasseMuraille = d;
	}

	@Override
	public void setDureeEffetRayonX(int d) {
		dureeEffetRayonX = d;
	}

	@Override
	public void setDureeEffetDetectLife(int d) {
		dureeEffetDetectLife = d;
	}

	@Override
	public void setRayonX(boolean b) {
		rayonX = b;
	}

	@Override
	public void setDetectLife(boolean b) {
		detectLife = b;
	}

}

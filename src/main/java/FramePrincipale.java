/*
 * Builds the game's main window: a menu bar whose items all report to this frame as their action
 * listener, and a PanneauJeu game panel that fills the content pane. Each menu click reaches
 * actionPerformed. That method matches the item's action command against its English or French
 * label, then flips a flag on the shared CryptRL game object, its world (monde) or the panel, and
 * usually echoes the change to the message panel in both languages. When the language changes,
 * updateLang relabels the items. A JMenuItem with no explicit action command reports its text, so
 * the command strings change too, which is why most handlers test two labels.
 */
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

public class FramePrincipale extends JFrame implements ActionListener {

	/**
	 * Shared game state received by the constructor; every handler reads or writes flags on it, on
	 * its monde, or on monde.perso, the player character.
	 */
	private CryptRL leJeu; // classe globale regroupant toutes les données du
							// jeu

	private PanneauJeu jeuPan;

	// Menu

	JMenuItem mniStart = new JMenuItem("Start");

	/**
	 * Label also serves as the action command; updateLang rewrites it to "Charger" in French, and
	 * the load handler accepts both.
	 */
	JMenuItem mniLoad = new JMenuItem("Load");

	JMenuItem mniSave = new JMenuItem("Save");

	JMenuItem mniHELP = new JMenuItem("Shortcuts");

	JMenuItem mniQuitter = new JMenuItem("Exit");

	JMenuItem mniGUI = new JMenuItem("Change skin");

	JMenuItem mniSTEP = new JMenuItem("Step sounds  on/off");

	JMenuItem mniTREE = new JMenuItem("Change Trees");

	JMenuItem mniSIZE = new JMenuItem("Change Tiles Size");

	JMenuItem mniRAIN = new JMenuItem("Rain display");

	JMenuItem mniREB = new JMenuItem("Rebuild test maps");

	JMenuItem mniASCII = new JMenuItem("ASCII / TILES");

	JMenuItem mniHBARS = new JMenuItem("Creatures Health Bars");

	JMenuItem mniSONS = new JMenuItem("Sounds on/off");

	/**
	 * updateLang never relabels this item, so the language toggle always arrives with this exact
	 * command in both languages.
	 */
	JMenuItem mniLANG = new JMenuItem("Français/English");

	JMenuItem mniCREDITS = new JMenuItem("Credits");

	JMenuItem mniTESTGRID = new JMenuItem("Display Test Grid");

	/**
	 * Like mniPerma, mniASCII and mniCREDITS, this item keeps its English label in both languages,
	 * so its handler matches a single string.
	 */
	JMenuItem mniLOS = new JMenuItem("LOS on/off");

	// Menu

	JMenu mnuMenu = new JMenu("Menu");

	JMenu mnuOptions = new JMenu("Visual Options");

	JMenu mnuSound = new JMenu("Sounds Options");

	JMenu mnuEditor = new JMenu("Editor");

	JMenuItem mniEditor = new JMenuItem("Launch Editor");

	JMenu mnuGameOption = new JMenu("Gameplay Options");

	JMenuItem mniPauseCreature = new JMenuItem("Pause when hit by a creature");

	JMenuItem mniPerma = new JMenuItem("Permadeath on/off");

	JMenu mnuHelp = new JMenu("Help");

	/**
	 * Wires every item to this listener, then builds the game panel, shows the frame and prints
	 * the welcome lines; the messages come last because messagesPanel belongs to jeuPan, which
	 * exists only once the panel is created.
	 */
	public FramePrincipale(CryptRL game) // Affiche panneauJeu
	{
		leJeu = game;
		Container c = getContentPane();

		// MENU

		JMenuBar mnbBarre = new JMenuBar();
		setJMenuBar(mnbBarre);

		// déclaration des menus

		mnbBarre.add(mnuMenu);
		mnbBarre.add(mnuGameOption);
		mnbBarre.add(mnuOptions);
		mnbBarre.add(mnuSound);
		mnbBarre.add(mnuEditor);
		mnbBarre.add(mnuHelp);

		// menu GameOption

		mnuGameOption.add(mniPauseCreature);
		mniPauseCreature.addActionListener(this);

		mnuGameOption.add(mniPerma);
		mniPerma.addActionListener(this);

		// menu Game

		mnuMenu.add(mniStart);
		mniStart.addActionListener(this);

		mnuMenu.add(mniSave);
		mniSave.addActionListener(this);

		mnuMenu.add(mniLoad);
		mniLoad.addActionListener(this);
		
		mnuMenu.add(mniLANG);
		mniLANG.addActionListener(this);

		// menu Help

		mnuHelp.add(mniHELP);
		mniHELP.addActionListener(this);

		// menu Options

		mnuOptions.add(mniGUI);
		mniGUI.addActionListener(this);

		mnuOptions.add(mniTREE);
		mniTREE.addActionListener(this);

		mnuOptions.add(mniSIZE);
		mniSIZE.addActionListener(this);

		mnuOptions.add(mniHBARS);
		mniHBARS.addActionListener(this);

		mnuOptions.add(mniRAIN);
		mniRAIN.addActionListener(this);

		mnuOptions.add(mniTESTGRID);
		mniTESTGRID.addActionListener(this);

		mnuOptions.add(mniLOS);
		mniLOS.addActionListener(this);

		mnuOptions.add(mniASCII);
		mniASCII.addActionListener(this);

		// menu sounds options

		mnuSound.add(mniSONS);
		mniSONS.addActionListener(this);

		mnuSound.add(mniSTEP);
		mniSTEP.addActionListener(this);

		// menu Editor

		mnuEditor.add(mniREB);
		mniREB.addActionListener(this);

		// menu Help

		mnuHelp.add(mniCREDITS);
		mniCREDITS.addActionListener(this);

		mnuMenu.add(mniQuitter);
		mniQuitter.addActionListener(this);

		mnuEditor.add(mniEditor);

		mniEditor.addActionListener(this);

		// FIN MENU

		ImageIcon image = new ImageIcon("./imagesGUI/spectrevert.gif");
		// The icon path is relative, so it is resolved against the working directory the game is
		// launched from.
		this.setIconImage(image.getImage());

		jeuPan = new PanneauJeu(leJeu); // panneau pour l'affichage

		c.add(jeuPan);

		this.setDefaultCloseOperation(EXIT_ON_CLOSE);
		this.setTitle("CryptRL 0.6481 (alpha version)");
		// Fixed window size in pixels; the game panel fills whatever space the content pane gets.
		this.setSize(1024, 725); // permet de régler la taille du jeu
		this.setVisible(true);

		// The second argument picks the language of a line: throughout this class, true goes with
		// English text and false with French, so a message sent with true alone appears only in
		// English.
		jeuPan.messagesPanel.remplissageMessages(
				"############ WELCOME ############", true);
		jeuPan.messagesPanel.remplissageMessages("KNOW THE SHORTCUTS", true);
		jeuPan
				.messagesPanel.remplissageMessages("KNOW THE MENU OPTIONS", true);
		jeuPan.messagesPanel.remplissageMessages("DON'T RUN", true);
		jeuPan.messagesPanel.remplissageMessages("BEWARE OF THE EVIL RABBIT",
				true);
		jeuPan.messagesPanel.remplissageMessages(
				"#################################", true);

	}

	/**
	 * Each block is a separate if, not an else-if, so the command is tested against every label;
	 * since all labels are distinct, at most one block acts per click. Gameplay toggles and Save
	 * run only when neither the world nor the game is paused, the character is alive and one of
	 * the two init flags is set. Visual, sound and editor items have no such guard.
	 */
	public void actionPerformed(ActionEvent e) {

		// Defaults to the clicked item's current text, so it follows whatever language updateLang
		// last applied.
		String strCommand = e.getActionCommand();

		// permadeath on/off

		if (strCommand.compareTo("Permadeath on/off") == 0)
			if (!leJeu.monde.mondePause
					&& !leJeu.pause
					&& !leJeu.monde.perso.getMort()
					&& (leJeu.jeuInit || leJeu.jeuInit2)) {
				// Toggle on the character; world.message is called once per language flag so both
				// message logs record the change.
				if (leJeu.monde.perso.getPermadeath()) {
					leJeu.monde.perso.setPermadeath(false);

					leJeu.monde.message("Permadeath OFF", true);
					leJeu.monde.message("Permadeath OFF", false);
				} else {
					leJeu.monde.perso.setPermadeath(true);

					leJeu.monde.message("Permadeath ON", true);
					leJeu.monde.message("Permadeath ON", false);
				}
				// Shows the new permadeath value in the stats summary as the text "true" or
				// "false".
				jeuPan.resumestatsPanel.pmTxt
						.setText(new Boolean(leJeu.monde.perso.getPermadeath())
								.toString());
			}

		// Pause quand touché par un créature ON/OFF

		if ((strCommand.compareTo("Pause quand touché par creature") == 0)
				|| (strCommand.compareTo("Pause when hit by a creature") == 0))
			if (!leJeu.monde.mondePause
					&& !leJeu.pause
					&& !leJeu.monde.perso.getMort()
					&& (leJeu.jeuInit || leJeu.jeuInit2)) {

				// Flips the world flag that decides whether being hit by a creature pauses the
				// game; same state guard as permadeath.
				if (!leJeu.monde.pauseWhenCreatHitBol) {
					leJeu.monde.pauseWhenCreatHitBol = true;
					leJeu.monde.message("Pause when hit by a creature ON", true);
					leJeu.monde.message("Pause quand touché par creature ON",
							false);
				} else {
					leJeu.monde.pauseWhenCreatHitBol = false;
					leJeu.monde
							.message("Pause when hit by a creature OFF", true);
					leJeu.monde.message("Pause quand touché par creature OFF",
							false);
				}
			}

		// Lancement de l'éditeur

		if ((strCommand.compareTo("Démarrer Editeur") == 0)
				|| (strCommand.compareTo("Launch Editor") == 0)) {

			// The editor runs in its own window; generationInitiale is called only after the
			// EDFrame has been built around the Editeur.
			Editeur ed = new Editeur();

			new EDFrame(ed);

			ed.generationInitiale();

			System.out.println("LANCEMENT EDITEUR");

		}

		// /LOS

		if (strCommand.compareTo("LOS on/off") == 0)
			if (!leJeu.monde.mondePause
					&& !leJeu.pause
					&& !leJeu.monde.perso.getMort()
					&& (leJeu.jeuInit || leJeu.jeuInit2)) {

				// Line-of-sight toggle; the Load handler later forces it back on regardless of
				// this setting.
				if (!leJeu.monde.losOn) {
					leJeu.monde.losOn = true;

					leJeu.monde.message("LOS ON", true);
					leJeu.monde.message("LOS ON", false);

				}

				else {
					leJeu.monde.losOn = false;

					leJeu.monde.message("LOS OFF", true);
					leJeu.monde.message("LOS OFF", false);

				}

			}

		// Affichage carte de test

		if ((strCommand.compareTo("Display Test Grid") == 0)
				|| (strCommand.compareTo("Afficher grille de test") == 0))
			if (!leJeu.monde.mondePause
					&& !leJeu.pause
					&& !leJeu.monde.perso.getMort()
					&& (leJeu.jeuInit || leJeu.jeuInit2)) {

				// Test grid toggle, guarded like the other gameplay options so it cannot change
				// while paused or dead.
				if (!leJeu.monde.testGRIDSBol) {
					leJeu.monde.testGRIDSBol = true;

					leJeu.monde.message("TESTGRID ON", true);
					leJeu.monde.message("TESTGRID ON", false);

				}

				else {
					leJeu.monde.testGRIDSBol = false;

					leJeu.monde.message("TESTGRID OFF", true);
					leJeu.monde.message("TESTGRID OFF", false);

				}

			}

		// *** SAVE GAME ***

		if ((strCommand.compareTo("Save") == 0)
				|| (strCommand.compareTo("Sauver") == 0)) {
			// Saving is refused silently when the guard fails, for example with a dead character
			// or before any game is initialised.
			if (!leJeu.monde.mondePause && !leJeu.pause
					&& !leJeu.monde.perso.getMort()
					&& (leJeu.jeuInit || leJeu.jeuInit2)) {
				leJeu.monde.saveGame();
			}

		}

		// *** Recréer Cartes de test

		if ((strCommand.compareTo("Rebuild test maps") == 0)
				|| (strCommand.compareTo("Recréer les cartes de test") == 0)) {

			// No state guard: the test maps are rebuilt even during a running or paused game, then
			// confirmed in both languages.
			leJeu.recreateWorld();

			jeuPan.messagesPanel.remplissageMessages(
					"***Basic maps rebuilded***", true);

			jeuPan.messagesPanel.remplissageMessages(
					"***Carte de base reconstruites***", false);

		}

		// Activation affichage de la pluie

		if ((strCommand.compareTo("Rain display") == 0)
				|| (strCommand.compareTo("Affichage de la pluie") == 0)) {

			// Rain is a pure display flag, flipped at any time; the ON message warns it only shows
			// in tile mode.
			if (leJeu.monde.renderRainBol) {
				leJeu.monde.renderRainBol = false;

				jeuPan.messagesPanel.remplissageMessages("Rain OFF", true);
				jeuPan.messagesPanel.remplissageMessages("Pluie OFF", false);

			} else {
				leJeu.monde.renderRainBol = true;

				jeuPan.messagesPanel.remplissageMessages(
						"Rain ON  (only in Tiles Mode)", true);
				jeuPan.messagesPanel
						.remplissageMessages(
								"Pluie ON (uniquement en mode Tile)", false);

			}
		}

		// Changement des TUILES 32x32

		if ((strCommand.compareTo("Changer taille des tuiles") == 0)
				|| (strCommand.compareTo("Change Tiles Size") == 0)) {

			// Flips largeTilesBol; the new value false is announced as 32x32 tiles and true as
			// normal tiles.
			if (leJeu.monde.largeTilesBol) {
				leJeu.monde.largeTilesBol = false;

				jeuPan.messagesPanel.remplissageMessages(
						"32x32 Tiles (only in Tiles Mode)", true);
				jeuPan.messagesPanel
						.remplissageMessages(
								"Tuiles 32x32 (uniquement en mode Tile)", false);

			} else {
				leJeu.monde.largeTilesBol = true;

				jeuPan
						.messagesPanel.remplissageMessages(
								"Normal Tiles (only in Tiles Mode)", true);
				jeuPan.messagesPanel
						.remplissageMessages(
								"Tuiles Normales (uniquement en mode Tile)",
								false);

			}
		}

		// Changement mode AsciiBol

		if (strCommand.compareTo("ASCII / TILES") == 0) {

			// Only the existence of this relative folder is checked, not its contents.
			File fi = new File("./images/");

			if (leJeu.monde.asciiBol) {
				// Leaving ASCII needs the image folder: without it asciiBol stays true and only a
				// warning prints. Switching to ASCII is never refused.
				if (fi.exists()) {
					leJeu.monde.asciiBol = false;

					jeuPan.messagesPanel.remplissageMessages("TILES", true);
					jeuPan.messagesPanel.remplissageMessages("TILES", false);

				}

				else {
					jeuPan.messagesPanel.remplissageMessages("NO TILES FOUND",
							true);
					jeuPan.messagesPanel.remplissageMessages(
							"LES TILES GRAPHIQUES NE SONT PAS INSTALLEES",
							false);

				}
			}

			else {

				leJeu.monde.asciiBol = true;

				jeuPan.messagesPanel.remplissageMessages(
						"ASCII (UNDER CONSTRUCTION)", true);
				jeuPan.messagesPanel.remplissageMessages(
						"ASCII (EN CONSTRUCTION)", false);

			}

			// duplication dans la classe du jeu pour l'accès à l'état de cet
			// objet

			leJeu.asciiBol = leJeu.monde.asciiBol;

		}

		// Changement des ARBRES

		if ((strCommand.compareTo("Changer Arbres") == 0)
				|| (strCommand.compareTo("Change Trees") == 0)) {

			// Chooses between two tree graphics sets; only visible in tile mode according to the
			// message.
			if (leJeu.monde.reinerTrees) {
				leJeu.monde.reinerTrees = false;

				jeuPan.messagesPanel.remplissageMessages("ReinerTrees OFF",
						true);
				jeuPan.messagesPanel.remplissageMessages("ReinerTrees OFF",
						false);

			} else {
				leJeu.monde.reinerTrees = true;
				jeuPan.messagesPanel.remplissageMessages(
						"ReinerTrees ON (only in Tiles Mode)", true);
				jeuPan
						.messagesPanel.remplissageMessages(
								"ReinerTrees ON (uniquement en mode tile)",
								false);

			}
		}

		// Blocked while the selection screen is shown. After flipping gui, the stats panel is
		// repainted and the message panel receives the new value so both redraw in the new skin.
		if ((jeuPan.afficheSelectBol == false)
				&& ((strCommand.compareTo("Changer apparence") == 0) || (strCommand
						.compareTo("Change skin") == 0))) {

			if (jeuPan.gui) {
				jeuPan.gui = false;

			} else
				jeuPan.gui = true;
			jeuPan.resumestatsPanel.repaint();
			jeuPan.messagesPanel.updateGUI(jeuPan.gui);
		}

		// ON/OFF sons

		if ((strCommand.compareTo("Sounds on/off") == 0)
				|| (strCommand.compareTo("Sons on/off") == 0)) {

			// Relative sound folder, checked only when sound is being turned on.
			File fs = new File("./sons/");

			// Turning sound off always works; turning it on requires ./sons/ to exist, otherwise
			// sonsBol stays false and a warning prints.
			if (leJeu.sonsBol) {
				leJeu.sonsBol = false;
				jeuPan.messagesPanel.remplissageMessages("Sounds OFF", true);
				jeuPan.messagesPanel.remplissageMessages("Sons OFF", false);
			} else {

				if (fs.exists() == true) {
					leJeu.sonsBol = true;
					jeuPan.messagesPanel.remplissageMessages("Sounds ON", true);
					jeuPan.messagesPanel.remplissageMessages("Sons ON", false);

				} else {
					jeuPan.messagesPanel.remplissageMessages("NO SOUND FOUND",
							true);
					jeuPan.messagesPanel.remplissageMessages(
							"LES SONS NE SONT PAS INSTALLES", false);

				}
			}

		}

		// ON/OFF bruit de pas

		if ((strCommand.compareTo("Bruis de Pas  on/off") == 0)
				|| (strCommand.compareTo("Step sounds  on/off") == 0)) {

			// Only the footstep flag on the world; the general sonsBol switch is separate and
			// untouched here.
			if (leJeu.monde.bruitPas) {
				leJeu.monde.bruitPas = false;

				jeuPan.messagesPanel.remplissageMessages("Step Sounds OFF",
						true);

				jeuPan.messagesPanel
						.remplissageMessages("Bruit des pas OFF", false);
			}

			else {
				leJeu.monde.bruitPas = true;

				jeuPan.messagesPanel.remplissageMessages("Step Sounds ON", true);
				jeuPan.messagesPanel
						.remplissageMessages("Bruit des pas ON", false);

			}

		}

		// Affichage des barres de hp pour les créatures

		if ((strCommand.compareTo("Barres de santé des creatures") == 0)
				|| (strCommand.compareTo("Creatures Health Bars") == 0)) {

			// Health bars over non-player creatures, a display flag flipped without any state
			// guard.
			if (leJeu.monde.npcDisplayHealthBar) {
				leJeu.monde.npcDisplayHealthBar = false;

				jeuPan.messagesPanel.remplissageMessages(
						"Npcs health bar OFF", true);
				jeuPan.messagesPanel.remplissageMessages(
						"Barre de sante des pnjs OFF", false);

			} else {
				leJeu.monde.npcDisplayHealthBar = true;

				jeuPan.messagesPanel.remplissageMessages(
						"Npcs health bar ON (only in Tiles Mode)", true);
				jeuPan
						.messagesPanel
								.remplissageMessages(
										"Barre de sante des pnjs ON (uniquement en mode tile)",
										false);

			}
		}

		// Bascule Français/English

		if ((jeuPan.afficheSelectBol == false)
				&& ((strCommand.compareTo("Français/English") == 0))) {
			
			// jeuPan.lang true means English and false French, matching the branches in
			// updateLang.
			if (jeuPan.lang){
				jeuPan.lang = false;
			}
			else {jeuPan.lang = true;}
			// Relabel the menus first so later clicks send commands in the new language, then pass
			// the flag to the panels.
			updateLang();
			// terrainPanel may not exist yet, so the language is copied to it only when present;
			// the stats panel is updated either way.
			if (jeuPan.terrainPanel != null) {

			jeuPan.terrainPanel.lang = jeuPan.lang;
			}
			jeuPan.updateStatPanelLang(jeuPan.lang);
			
		}
		

		// Sortie du programme

		if ((strCommand.compareTo("Exit") == 0)
				|| (strCommand.compareTo("Quitter") == 0)) {

			// Ends the JVM with status 0 at once; nothing is saved first.
			System.exit(0);
		}

		// Affichage de l'interface de création de personnage

		if ((jeuPan.afficheSelectBol == false)
				&& ((strCommand.compareTo("Start") == 0) || (strCommand
						.compareTo("Démarrer") == 0))
				&& (jeuPan.afficheCreationPersoBol == false)
				&& (jeuPan.afficheLoadBol == false)
				&& (jeuPan.afficheLevelUpBol == false)) {

			// Only opens when no selection, creation, load or level-up screen is showing. Look
			// mode is cleared, the creation screen is flagged on and the game is paused so
			// creatures do not act meanwhile.
			jeuPan.lookBol = false;

			jeuPan.afficheCreationPersoBol = true;
			leJeu.pause = true; // pour la gestion du temps des créatures
		}

		// Affichage des raccourcis claviers

		if ((jeuPan.afficheSelectBol == false)
				&& ((strCommand.compareTo("Shortcuts") == 0) || (strCommand
						.compareTo("Raccourcis") == 0))) {

			jeuPan.lookBol = false;

			// Uses pauseEquipAffich rather than pause, the separate flag that stops creature and
			// loot timing while an overlay is shown.
			jeuPan.afficheShortcutsBol = true;
			leJeu.pauseEquipAffich = true; // pour la gestion du temps des
											// créatures et loot

		}

		// Affichage des crédits

		if (strCommand.compareTo("Credits") == 0) {

			// Each click builds a new credits window; no reference is kept here.
			new PanneauCredits();

		}

		// *** LOAD GAME ***

		if ((jeuPan.afficheSelectBol == false) && (strCommand.compareTo("Load") == 0 || (strCommand.compareTo("Charger") == 0))
						&& (jeuPan.afficheCreationPersoBol == false)
						&& (jeuPan.afficheLoadBol == false)
						&& (jeuPan.afficheLevelUpBol == false)) {

					// Same preconditions as Start. LOS is forced on before the load screen opens,
					// and the game pauses while it is shown.
					jeuPan.lookBol = false;
					leJeu.monde.losOn = true;
					
					jeuPan.afficheLoadBol = true;

					leJeu.pause = true; // pour la gestion du temps des créatures

				}
		}

	/**
	 * Rewrites labels to match jeuPan.lang, false giving French and true English. Items not listed
	 * keep their labels. Any label changed here must equal a string tested in actionPerformed, or
	 * that item's clicks stop matching any handler.
	 */
	public void updateLang() {
		
		if (!jeuPan.lang)// français
		{
			
			mniREB.setText("Recréer les cartes de test");
			mniStart.setText("Démarrer");
			mniLoad.setText("Charger"); 
			mniHELP.setText("Raccourcis");
			mniQuitter.setText("Quitter");
			mniGUI.setText("Changer apparence");
			mniTREE.setText("Changer Arbres");
			mniSIZE.setText("Changer taille des tuiles");
			mniRAIN.setText("Affichage de la pluie");
			
			mniSTEP.setText("Bruis de Pas  on/off");
			mniHBARS.setText("Barres de santé des creatures");
			mniSONS.setText("Sons on/off");
			
			mniSave.setText("Sauver");
			
			mnuOptions.setText("Options visuelles");
			
			mnuSound.setText("Options sonores");
			
			mnuHelp.setText("Aide");
			mniEditor.setText("Démarrer Editeur");
			mnuEditor.setText("Editeur");
			mniTESTGRID.setText("Afficher grille de test");
			mnuGameOption.setText("Options de jeu");
			mniPauseCreature.setText("Pause quand touché par creature");
		}
		
		else //english
		{
			// English branch restores the labels the fields were created with, so toggling twice
			// returns the menus to their starting text.
			mniREB.setText("Rebuild test maps");
			mniStart.setText("Start");
			mniLoad.setText("Load");
			mniHELP.setText("Shortcuts");
			mniQuitter.setText("Exit");
			mniGUI.setText("Change skin");
			mniTREE.setText("Change Trees");
			mniSIZE.setText("Change Tiles Size");
			mniRAIN.setText("Rain display");
			mniSTEP.setText("Step sounds  on/off");
			mniHBARS.setText("Creatures Health Bars");
			mniSONS.setText("Sounds on/off");
			mniSave.setText("Save");
			mnuOptions.setText("Visual Options");
			mnuSound.setText("Sounds Options");
			mnuHelp.setText("Help");
			mniEditor.setText("Launch Editor");
			mnuEditor.setText("Editor");
			mniTESTGRID.setText("Display Test Grid");
			mnuGameOption.setText("Gameplay Options");
			mniPauseCreature.setText("Pause when hit by a creature");
		}
	}
}

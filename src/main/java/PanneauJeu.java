/*
 * Main game screen: a Swing panel with no layout manager that places every sub-panel at fixed
 * pixel bounds and, on each paint, shows or hides the overlays (character creation, load,
 * level-up, shortcuts, item selector, teleport, look) from a set of boolean flags. It is also the
 * main keyboard handler: keyPressed maps typed characters to actions on leJeu.monde.perso and to
 * world toggles, but only while no pause flag is set. The demande* methods start one-off prompts:
 * they print paired English/French messages, set mondePause, and attach a dedicated KeyEcouteur*
 * listener, so the main handler stays idle until the prompt's code clears the pause. The lang flag
 * picks English (true) or French (false) for all labels set here.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.net.URL;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 * Root panel of the game window; it owns the overlay sub-panels and their visibility flags, and
 * listens to its own key events (registered in the constructor).
 */
public class PanneauJeu extends JPanel implements KeyListener {
	
	boolean gui = false;
    /**
     * Assigned from outside this class; the language toggle tests it for null, but
     * updatePointFarLook and stopFarLook use it without a check.
     */
    TerrainPanel terrainPanel;
	private Font police = new Font("Dialog", Font.BOLD, 12);
	private Font police2 = new Font("Dialog", Font.PLAIN, 10);
	/**
	 * Built during field initialisation, before the constructor body runs, so it already exists
	 * when the constructor sets its bounds and adds it.
	 */
	ResumeStatsPanel resumestatsPanel= new ResumeStatsPanel(this);
	MessagesPanel messagesPanel = new MessagesPanel(this);
	
	EquipementPanel equipementpanel;
	boolean fondAleatoire = false;
	/**
	 * Shares its bounds with telPan; the teleport panel is added earlier in the constructor and so
	 * is drawn on top of the map while visible.
	 */
	MapJPanel mapPanel = new MapJPanel(this);
	CryptRL leJeu;
	private ImageIcon fondDep, logo;
	/**
	 * true selects English texts and false French ones, both in paint and in updateStatPanelLang;
	 * Alt+l flips it and copies it to terrainPanel.
	 */
	boolean lang = true;
	
	/**
	 * While set, paint shows cp and skips the splash images, which would otherwise be drawn at the
	 * same position.
	 */
	boolean afficheCreationPersoBol = false;
	CreationPerso cp;
	
	/**
	 * Set by Alt+L in keyPressed; paint then relabels and shows dlg.
	 */
	boolean afficheLoadBol = false;
	LoadGamePanel dlg;
	
	//LEVELUP
	boolean afficheLevelUpBol = false;
	LevelUPJPanel lvu;
	/**
	 * statPts, skillPts and maxSkillDev are copied into lvu on every paint while the level-up
	 * overlay is shown, so they must be set before afficheLevelUpBol is raised.
	 */
	int statPts = 0;
	int skillPts = 0;
	int maxSkillDev= 0;
	
	/**
	 * Clears the 13 rank text fields of the level-up panel to "0" and shows the full unspent
	 * totals, e.g. statPts 2 and skillPts 5 show "2" and "5"; lvu must already exist, which the
	 * constructor ensures.
	 */
	public void reinitLevelUpStats()
	{
		lvu.foTxtF.setText("0");
		lvu.dxTxtF.setText("0");
		lvu.coTxtF.setText("0");
		lvu.intTxtF.setText("0");
		lvu.perceptionLvl.setText("0");
		lvu.discretionLvl.setText("0");
		lvu.meleeLvl.setText("0");
		lvu.distanceLvl.setText("0");
		lvu.magieLvl.setText("0");
		lvu.crocheterLvl.setText("0");
		lvu.piegesLvl.setText("0");
		lvu.identificationLvl.setText("0");
		lvu.baratinLvl.setText("0");
		
		// The "remaining" labels start at the full allowance because every field above was just
		// reset to zero.
		lvu.restStatPt.setText(new Integer(statPts).toString());
		lvu.restSkillPt.setText(new Integer(skillPts).toString());
		
	}
	
	//RACCOURCIS
	boolean afficheShortcutsBol = false;
	PanneauRaccourcis prac;
	
	//SELECTEUR D'ITEMS
	boolean afficheSelectBol = false;
	SelecteurPanel sel;
	
	/**
	 * Opens the item selector: both pause flags are set so keyPressed ignores input, a fresh
	 * KeyEcouteurSelect is handed to sel before sel is filled with the vector and filters, and the
	 * flag is raised so the next paint makes sel visible.
	 */
	public void demandeSelecteur(String s, String se, Vector vect, Entite outil, ArrayList listFiltres, String capaciteFiltre, boolean sol, boolean multi)
	{
		// The look panel sits partly under the selector's area, so it is hidden first.
		lookBol = false;
		
		leJeu.pause = true;
		leJeu.monde.mondePause = true;
		// A new listener is built on each call and bound to these particular items, tool and
		// filters; the same object is given to sel and also registered on this panel.
		KeyEcouteurSelect keySel = new KeyEcouteurSelect(sel, leJeu.monde, this, vect, outil, listFiltres, capaciteFiltre, sol, multi);
		//Equip Select dynamic update
		sel.miseAJourKeySel(keySel);
		sel.miseAJour(vect, leJeu.monde, outil, listFiltres, capaciteFiltre, lang);
		// Given the language flags, se is the English prompt and s the French one.
		leJeu.monde.perso.message(se, true);
		leJeu.monde.perso.message(s, false);
		afficheSelectBol = true;
		// paint already hides prac while the selector is shown; clearing the flag here also keeps
		// the shortcuts from reappearing once the selector closes.
		afficheShortcutsBol = false;
		leJeu.pauseEquipAffich= true;
		
		// The repaint is requested before the listener is attached; the selector becomes visible
		// on that paint through afficheSelectBol.
		repaint();
		addKeyListener(keySel);
	}
	
	

	
	//TELEPORTATION
	boolean teleportBol = false;
	TeleportJPanel telPan;
	
	/**
	 * Shows the teleport panel with coordinate help in both languages; unlike the other prompts it
	 * adds no key listener here, and input is left to telPan, which receives the current world
	 * before it becomes visible.
	 */
	public void demandeTeleporteur()
	{
		leJeu.monde.perso.message("#### Choose your destination",true);
		leJeu.monde.perso.message("#### X: positive = East , negative = West", true);
		leJeu.monde.perso.message("#### Y: positive = South , negative = North", true);
		leJeu.monde.perso.message("#### Z: positive = Down , negative = Up (do you fly ?)", true);
		leJeu.monde.perso.message("#### x : x coord on map", true);
		leJeu.monde.perso.message("#### y : y coord on map", true);
		
		leJeu.monde.perso.message("#### Choisissez votre destination", false);
		leJeu.monde.perso.message("#### X: positif = Est , negatif = Ouest", false);
		leJeu.monde.perso.message("#### Y: positif = Sud , negatif = Nord", false);
		leJeu.monde.perso.message("#### Z: positif = Bas , negatif = Haut (vous savez volez ?)", false);
		leJeu.monde.perso.message("#### x : coord x sur la carte", false);
		leJeu.monde.perso.message("#### y : coord y sur la carte", false);
		
		// Both pause flags are set so that the main key handler ignores keys while coordinates are
		// typed.
		leJeu.pause = true;
		leJeu.monde.mondePause = true;
		telPan.setMonde(leJeu.monde);
		teleportBol = true;
		repaint();
	
	}
	
	/**
	 * Closes the teleport prompt opened by demandeTeleporteur and lifts both pauses.
	 */
	public void retourTeleport()
	{
		teleportBol= false;
		
		leJeu.pause = false;
		leJeu.monde.mondePause = false;
		// Focus goes back to this panel so that its own KeyListener, and therefore keyPressed,
		// receives keys again after typing into the teleport panel.
		requestFocus();
		// telPan occupies the same rectangle as mapPanel, so the map is repainted to redraw the
		// area the teleport panel uncovered.
		mapPanel.repaint();
	}
	
	//LOOK
	boolean lookBol = false;
	LookJPanel look;
	
	/**
	 * Shows the look panel for a selected entity; the selector and shortcuts are hidden because
	 * all three use the right-hand column. Neither pause flag is touched here.
	 */
	public void demandeLook(Entite laSelection, int resultID)
	{
		afficheSelectBol = false;
		afficheShortcutsBol = false;
		lookBol = true;
		leJeu.pauseEquipAffich= true;
		
		look.analyse(lang, laSelection, resultID);
				
		repaint();

	}

	/**
	 * Each paint first draws the splash screen when no game is running, then syncs every overlay's
	 * visibility with its flag and, for the text-bearing overlays, rewrites their labels in the
	 * current language.
	 */
	public void paint(Graphics g) {
		super.paint(g);
				
		// The splash images only appear before either init flag is set and while neither the
		// creation nor the load panel occupies that area.
		if(leJeu.jeuInit2 == false && leJeu.jeuInit == false && !afficheCreationPersoBol && !afficheLoadBol)
		{
			
			
			fondDep.paintIcon(this, g, 172, 10);
			logo.paintIcon(this, g, 406, 190);
		}
		if(lookBol)
		{
			look.setVisible(true);
		}
		else 
		{
			look.setVisible(false);
		}
		
		if(teleportBol)
		{
			telPan.setVisible(true);
		}
		else 
		{
			telPan.setVisible(false);
		}
		
		if(afficheSelectBol)
		{	
			sel.setVisible(true);
		}
		else 
		{
			sel.setVisible(false);
		}
		
		// prac, look and the selector overlap on the right; the selector wins, and the shortcut
		// text is rebuilt in the current language on each paint.
		if(afficheShortcutsBol && !afficheSelectBol)
		{
			if(!lang)
			{
				prac.raccFr();
			}
			else
			{
				prac.raccEng();
			}
			prac.setVisible(true);
		}
		else
		{
			prac.setVisible(false);
		}
		
		if(afficheLevelUpBol)
		{
			// Refreshed each paint so the panel works on the current character object rather than
			// the one given to it at construction.
			lvu.perso = leJeu.monde.perso;
			
			lvu.stpts = statPts;
			lvu.skpts = skillPts;
			
			lvu.statPoints = statPts;
			lvu.skillPoints = skillPts;
			lvu.maxsp = maxSkillDev;
			
			if(!lang)
			{
				// The cap shown is twice maxSkillDev, e.g. maxSkillDev 3 shows "max 6".
				lvu.infoLblSk.setText("Repartissez "+skillPts+" rangs dans les skills (max "+(maxSkillDev*2)+" rang).");
				lvu.infoLbl.setText("Repartissez "+statPts+" points bonus dans les 4 carac.");
				lvu.foLbl.setText("Force");
				lvu.dxLbl.setText("Dexterite");
				lvu.discretion.setText("Discretion");
				lvu.magie.setText("Magie");
				lvu.crocheter.setText("Crocheter");
				lvu.pieges.setText("Pieges");
				lvu.baratin.setText("Baratin");
				lvu.warningLblSk.setText("Il vous reste des points");
				lvu.warningLbl.setText("Il vous reste des points");
				lvu.restStatLbl.setText("Points de stats restants:");
				lvu.restSkillLbl.setText("Points de skills restants:");
			}
			else
			{
				lvu.infoLblSk.setText("Spend "+skillPts+" ranks in skills (max "+(maxSkillDev*2)+" ranks).");
				lvu.infoLbl.setText("Spend "+statPts+" points in the 4 stats.");
				lvu.foLbl.setText("Strength");
				lvu.dxLbl.setText("Dexterity");
				lvu.discretion.setText("Stealth");
				lvu.magie.setText("Magic");
				lvu.crocheter.setText("LockPicking");
				lvu.pieges.setText("Traps");
				lvu.baratin.setText("FastTalk");
				lvu.warningLblSk.setText("You still have points to spend");
				lvu.warningLbl.setText("You still have points to spend");
				lvu.restStatLbl.setText("Stats Remaining Points:");
				lvu.restSkillLbl.setText("Skills Remaining Points:");
			}
			
			lvu.setVisible(true);
		}
		else
		{
			lvu.setVisible(false);
		}
		
		// The load panel's two texts are set here rather than once, so a language change shows up
		// on the next paint.
		if(afficheLoadBol)
		{
			if(lang)
			{
				dlg.nomLbl.setText("Who are you ?");
				dlg.cancelBtn.setText("Cancel");
			}
			else
			{
				dlg.nomLbl.setText("Qui etes vous ?");
				dlg.cancelBtn.setText("Annuler");
			}
			
			dlg.setVisible(true);
		}
		else
		{
			dlg.setVisible(false);
		}
		
		

		if(afficheCreationPersoBol)
		{
			
			if(lang)
			{
				cp.nomLbl.setText("Name");
				cp.tileBtn.setText("Tile");
				cp.foLbl.setText("Strength");
				cp.dxLbl.setText("Dexterity");
				cp.discretion.setText("Stealth");
				cp.magie.setText("Magic");
				cp.crocheter.setText("LockPicking");
				cp.pieges.setText("Traps");
				cp.baratin.setText("FastTalk");
				cp.infoLbl.setText("Spend 20 points in stats");
				cp.infoLblSk.setText("Spend 30 ranks in skills(max rank 5)");
				cp.cancelBtn.setText("Cancel");
				cp.tileBtn.setText("Graphic tile");
				cp.warningLbl.setText("You still have stat points to spend");
				cp.warningLblSk.setText("You still have skill points to spend");
				cp.restStatLbl.setText("Stats Remaining Points:");
				cp.restSkillLbl.setText("Skills Remaining Points:");
				// The button text mirrors cp.permaDeathBol at each paint, so toggling that field
				// and repainting is enough to update it.
				if(!cp.permaDeathBol)
				{
					cp.permaDeathBut.setText("Permadeath is OFF");
				}
				else
				{
					cp.permaDeathBut.setText("Permadeath is ON");
				}
			}
			else
			{
				cp.nomLbl.setText("Nom");
				cp.tileBtn.setText("Tile");
				cp.foLbl.setText("Force");
				cp.dxLbl.setText("Dexterite");
				cp.discretion.setText("Discretion");
				cp.magie.setText("Magie");
				cp.crocheter.setText("Crocheter");
				cp.pieges.setText("Pieges");
				cp.baratin.setText("Baratin");
				cp.infoLbl.setText("Repartissez 20 points dans les 4 caracteristiques");
				cp.infoLblSk.setText("Repartissez 30 niveaux dans les skill (max rang 5)");
				cp.cancelBtn.setText("Annuler");
				cp.tileBtn.setText("Tuile graphique");
				cp.warningLbl.setText("Il vous reste des points de caractéristique");
				cp.warningLblSk.setText("Il vous reste des points de compétence");
				cp.restStatLbl.setText("Points de stats restants:");
				cp.restSkillLbl.setText("Points de skills restants:");
				if(!cp.permaDeathBol)
				{
					cp.permaDeathBut.setText("Permadeath est OFF");
				}
				else
				{
					cp.permaDeathBut.setText("Permadeath est ON");
				}
			}
			
			
			cp.setVisible(true);
		}
		else
		{
			cp.setVisible(false);
		}
		
		
	}
	
	/**
	 * Sends every update straight to paint so that the overlay logic above always runs.
	 */
	public void update(Graphics g)
	{
		paint(g);
	}
	
	/**
	 * Builds every sub-panel once and keeps them for the panel's lifetime; the overlays are
	 * created hidden and only shown through the flags read by paint.
	 */
	public PanneauJeu(CryptRL game) {
		
		leJeu = game;
		
		// With no layout manager every child needs explicit bounds; where bounds overlap, children
		// added earlier are drawn above those added later.
		setLayout(null);
		
		//PANNEAU STATISTIQUES RESUME
		resumestatsPanel.setBounds(5, 10, 165, 650);
		add(resumestatsPanel);
		
		//CREATION PERSO
		cp = new CreationPerso(leJeu,this);
		cp.setBounds(172, 10, 640, 480);
		add(cp);
		cp.setVisible(false);

		//LOAD GAME
		dlg = new LoadGamePanel(leJeu,this);
		dlg.setBounds(172, 10, 200, 155);
		add(dlg);
		dlg.setVisible(false);
	
		//LEVEL UP
		lvu = new LevelUPJPanel(this, leJeu.monde.perso, leJeu.monde, 0,0,0);
		lvu.setBounds(172, 10, 640, 480);
		add(lvu);
		lvu.setVisible(false);
		
		//RACCOURCIS
		prac = new PanneauRaccourcis(this);
		prac.setBounds(817, 10, 195, 450);
		add(prac);
		prac.setVisible(false);
				
		//SELECTEUR D'ITEM
		sel = new SelecteurPanel(this);
		sel.setBounds(617, 10, 395, 450);
		add(sel);
		sel.setVisible(false);
		
		//TELEPORT
		telPan = new TeleportJPanel(null, this);
		telPan.setBounds(818, 468, 195, 193);
		add(telPan);
		telPan.setVisible(false);
		
		//LOOK
		look = new LookJPanel(this);
		look.setBounds(817, 10, 195, 450);
		add(look);
		look.setVisible(false);
		
		//MAP
		mapPanel.setBounds(818, 468, 195, 193);
		add(mapPanel);
		
		//MESSAGES
		messagesPanel.setBounds(172, 495, 640, 165);
		add(messagesPanel);
	
		// These paths are relative to the working directory, unlike createImageIcon, which looks
		// up the classpath.
		fondDep = new ImageIcon("./imagesGUI/fonddepart.jpg");
		logo = new ImageIcon("./imagesGUI/logo.gif");
		addKeyListener(this);
		// Without focusability the panel could not take keyboard focus and keyPressed would never
		// fire.
		setFocusable(true);
		setBackground(Color.black);
	}
	
	/** Returns an ImageIcon, or null if the path was invalid. */
    protected static ImageIcon createImageIcon(String path)
    {
       // With PanneauJeu in the default package, a relative path resolves from the classpath root.
       URL imgURL = PanneauJeu.class.getResource(path);
       
        if (imgURL != null) {
            return new ImageIcon(imgURL);
        } else {
            System.err.println("Couldn't find file: " + path);
            return null;
        }
    }
	
	/**
	 * Starts the directional drop prompt for the given list; the listener handles the direction
	 * keys, and ESC is announced as cancel.
	 */
	public void demandeDropDirectionel(ArrayList listDrop)
	{		
		leJeu.monde.perso.message("#################################################################",true);
		leJeu.monde.perso.message("####################################################################################",false);
		leJeu.monde.perso.message("######### CHOOSE DIRECTIONS TO DROP ITEMS (ESC: cancel) #########",true);
		leJeu.monde.perso.message("######### CHOISISSEZ LES DIRECTIONS POUR DEPOSER LES OBJETS (ESC: annuler) #########",false);
		leJeu.monde.perso.message("#################################################################",true);
		leJeu.monde.perso.message("####################################################################################",false);
		
		// Only mondePause is set, not leJeu.pause; either one is enough to block keyPressed.
		leJeu.monde.mondePause = true;
		
		KeyEcouteurDropDirectionel keyList = new KeyEcouteurDropDirectionel(listDrop,leJeu.monde, this);
				
		addKeyListener(keyList);
	}
	
	/**
	 * Asks for confirmation before attacking a target that is not hostile; the attacker, target
	 * and destination cell are passed on to the listener, which acts on the answer.
	 */
	public void demandeConfirmationAttaque(Personnage attaquant,  Entite cible, int xDest, int yDest)
	{		
		leJeu.monde.perso.message("#####################################################################################",true);
		leJeu.monde.perso.message("####################################################################################",false);
		// The English line uses getNomE and the French line getNom, so each language shows its own
		// form of the target's name.
		leJeu.monde.perso.message("######### "+cible.getNomE()+" IS NOT HOSTILE, DO YOU STILL WANT TO ATTACK ? (y/n) #########",true);
		leJeu.monde.perso.message("######### "+cible.getNom()+" N'EST PAS HOSTILE, VOULEZ VOUS L'ATTAQUER ? (o/n) #########",false);
		leJeu.monde.perso.message("#####################################################################################",true);
		leJeu.monde.perso.message("####################################################################################",false);
		
		leJeu.monde.mondePause = true;
		
		KeyEcouteurConfirmAttack keyList = new KeyEcouteurConfirmAttack(attaquant, cible, xDest, yDest, leJeu.monde, this);
				
		addKeyListener(keyList);
	}
	
	/**
	 * The listener is given leJeu.monde and the tool used; the prompt waits for a single direction
	 * key.
	 */
	public void demandeDirection(Monde monde, Entite outil)
	{		
		leJeu.monde.perso.message("####################################################",true);
		leJeu.monde.perso.message("###########################################################",false);
		leJeu.monde.perso.message("######### CHOOSE A DIRECTION (ESC: cancel) #########",true);
		leJeu.monde.perso.message("######### CHOISISSEZ UNE DIRECTION (ESC: annuler) #########",false);
		leJeu.monde.perso.message("####################################################",true);
		leJeu.monde.perso.message("###########################################################",false);
		
		
		leJeu.monde.mondePause = true;
		
		KeyEcouteurDirection keyList = new KeyEcouteurDirection(leJeu.monde, outil, this);
				
		addKeyListener(keyList);
		
	}
	
	//DIRECTION OU CONTENEUR ?
	public void demandeChoixDirectionEquipement(Monde monde, ArrayList listFiltresC)
	{		
		leJeu.monde.perso.message("###############################################################",true);
		leJeu.monde.perso.message("##################################################################",false);
		leJeu.monde.perso.message("######### DIRECTION (,) or BACKPACK (*) (ESC: cancel) #########",true);
		leJeu.monde.perso.message("######### DIRECTION (,) ou EQUIPEMENT (*) (ESC: annuler) #########",false);
		leJeu.monde.perso.message("###############################################################",true);
		leJeu.monde.perso.message("##################################################################",false);
		
		leJeu.monde.mondePause = true;
		
		KeyEcouteurChoixDirectionEquipement keyList = new KeyEcouteurChoixDirectionEquipement(monde,listFiltresC, this);
				
		addKeyListener(keyList);
		
	}
	
	//SOL OU CONTENEUR ?
	public void demandeChoixSolEquipement(Monde monde, ArrayList listFiltresC)
	{		
		leJeu.monde.perso.message("############################################################",true);
		leJeu.monde.perso.message("############################################################",false);
		leJeu.monde.perso.message("######### GROUND (,) or BACKPACK (*) (ESC: cancel) #########",true);
		leJeu.monde.perso.message("######### SOL (,) ou EQUIPEMENT (*) (ESC: annuler) #########",false);
		leJeu.monde.perso.message("############################################################",true);
		leJeu.monde.perso.message("############################################################",false);
		
		leJeu.monde.mondePause = true;
		
		KeyEcouteurChoixSolEquipement keyList = new KeyEcouteurChoixSolEquipement(monde,listFiltresC, this);
				
		addKeyListener(keyList);
		
	}
	
	//GET OU DROP ?
	public void demandeGETDROP(Monde monde, Entite laSelection)
	{		
		leJeu.monde.perso.message("#####################################################",true);
		leJeu.monde.perso.message("#############################################################",false);
		leJeu.monde.perso.message("######### GET (,) or DROP (d) (ESC: cancel) #########",true);
		leJeu.monde.perso.message("######### PRENDRE (,) ou DEPOSER (d) (ESC: annuler) #########",false);
		leJeu.monde.perso.message("#####################################################",true);
		leJeu.monde.perso.message("#############################################################",false);
		
		leJeu.monde.mondePause = true;
		
		KeyEcouteurGETDROP keyList = new KeyEcouteurGETDROP(monde, laSelection, this);
				
		addKeyListener(keyList);
		
	}
	
	//CIBLEUR
	public void demandeCIBLEUR(Monde monde, Entite laSelection)
	{		
		
		leJeu.monde.perso.message("#########################################################################",true);
		leJeu.monde.perso.message("###############################################################################################",false);
		leJeu.monde.perso.message("######### SELECT TARGET (keypad) THEN PRESS ENTER (ESC: cancel) #########",true);
		leJeu.monde.perso.message("######### CHOISISSEZ LA CIBLE (pavé numérique) PUIS APPUYEZ SUR ENTRER (ESC: annuler) #########",false);
		leJeu.monde.perso.message("#########################################################################",true);
		leJeu.monde.perso.message("###############################################################################################",false);
		
		leJeu.monde.mondePause = true;
				
		KeyEcouteurCIBLEUR keyList = new KeyEcouteurCIBLEUR(monde, laSelection, this);
				
		addKeyListener(keyList);
		leJeu.monde.setCibleurBoolean(true);
		
	}
	
	/**
	 * Remote look uses the same targeting mode as demandeCIBLEUR, but ENTER cancels instead of
	 * confirming.
	 */
	public void demandeFARLOOK()
	{		
		
		leJeu.monde.perso.message("#################################################################",true);
		leJeu.monde.perso.message("################################################################################",false);
		leJeu.monde.perso.message("######### SELECT TARGET (keypad) (ESC or ENTER: cancel) #########",true);
		leJeu.monde.perso.message("######### CHOISISSEZ LA CIBLE (pavé numérique)(ESC ou ENTREE: annuler) #########",false);
		leJeu.monde.perso.message("#################################################################",true);
		leJeu.monde.perso.message("################################################################################",false);
		
		leJeu.monde.mondePause = true;
		
		KeyEcouteurFARLOOK keyList = new KeyEcouteurFARLOOK(leJeu.monde, this);
				
		addKeyListener(keyList);
		leJeu.monde.setCibleurBoolean(true);
	}
	
	/**
	 * Switches the terrain view into far-look mode at flPt; the two offsets always come from a
	 * fresh Point(0,0) and are therefore 0 and 0. terrainPanel must be set.
	 */
	public void updatePointFarLook(Point flPt)
	{
		Point pt = new Point(0,0);
				
		terrainPanel.farLook = true;
		
		terrainPanel.afficheFarLook(flPt, (int) pt.getX(), (int) pt.getY());
	}
	
	/**
	 * Only clears the terrain panel's flag; the pause and targeting mode set by demandeFARLOOK are
	 * not touched here.
	 */
	public void stopFarLook()
	{
		terrainPanel.farLook = false;
	}
	
	//PAUSE_CREATURE
	public void demandePAUSE_CREATURE(Entite cre, ArrayList creaturesActivesAR, int indexListeDC)
	{
		// indexListeDC must be at least 1, otherwise get(-1) throws IndexOutOfBoundsException.
		Entite crePrecedente = (Entite) creaturesActivesAR.get(indexListeDC-1);
		
		if(crePrecedente.getCetteCreatureProvoqueUnePause())
		{
		
			//PAUSE CREATURE
	        leJeu.monde.mondePause = true;
	
	        KeyEcouteurPAUSE_CREATURE keyList = new KeyEcouteurPAUSE_CREATURE(cre,this, leJeu.monde, creaturesActivesAR, indexListeDC);
	
	        addKeyListener(keyList);
	        
		}
		else
		{
        	cre.tour_Creature(leJeu.monde, creaturesActivesAR, indexListeDC);
		}
	}
	
	//Retire la PAUSE_CREATURE en attente : une nouvelle partie ou un chargement la laisse sinon rejouer l'ancien niveau
	public void annulePAUSE_CREATURE()
	{
		// getKeyListeners returns an array, so removing listeners inside the loop does not disturb
		// the iteration; every pending creature pause is removed, not only the first.
		KeyListener[] ecouteurs = getKeyListeners();
		for (int i = 0; i < ecouteurs.length; i++)
		{
			if (ecouteurs[i] instanceof KeyEcouteurPAUSE_CREATURE)
				removeKeyListener(ecouteurs[i]);
		}
		// The world is unpaused even if no such listener was registered.
		leJeu.monde.mondePause = false;
	}
	
	/**
	 * Stops travel until space is pressed; the direction arguments are stored in the listener so
	 * the journey can resume in the same direction.
	 */
	public void demandePAUSE_VOYAGE(boolean horizontal, int directionH, boolean sensV)
	{
		leJeu.monde.perso.message("###########################################", true);
        leJeu.monde.perso.message("#####################################################", false);
        leJeu.monde.perso.message("######### PRESS SPACE TO CONTINUE #########", true);
        leJeu.monde.perso.message("######### APPUYEZ SUR ESPACE POUR CONTINUER #########", false);
        leJeu.monde.perso.message("###########################################", true);
        leJeu.monde.perso.message("#####################################################", false);
        
        //PAUSE VOYAGE
        leJeu.monde.mondePause = true;

        KeyEcouteurPAUSE_VOYAGE keyList = new KeyEcouteurPAUSE_VOYAGE(horizontal, directionH, sensV, this, leJeu.monde);

        addKeyListener(keyList);
	}
	
	/**
	 * Same space-to-continue prompt, holding the teleport strings until the player goes on.
	 */
	public void demandePAUSE_TELEPORT_ACTIVABLE(String[] tstr)
	{
		leJeu.monde.perso.message("###########################################", true);
        leJeu.monde.perso.message("#####################################################", false);
        leJeu.monde.perso.message("######### PRESS SPACE TO CONTINUE #########", true);
        leJeu.monde.perso.message("######### APPUYEZ SUR ESPACE POUR CONTINUER #########", false);
        leJeu.monde.perso.message("###########################################", true);
        leJeu.monde.perso.message("#####################################################", false);
        
        leJeu.monde.mondePause = true;

        KeyEcouteurPAUSE_TELEPORT_ACTIVABLE keyList = new KeyEcouteurPAUSE_TELEPORT_ACTIVABLE(tstr, this, leJeu.monde);

        addKeyListener(keyList);
	}
	
	
	/**
	 * Main key dispatcher; every character is checked in its own if, not an else-if chain, so a
	 * key runs every branch whose condition matches.
	 */
	public void keyPressed(KeyEvent e)
	{
		// Re-links the current character to this panel on every key press, covering character
		// objects created after this panel.
		leJeu.monde.perso.panJeu = this;
		
		//RAZ CREATURES ACTIVESAR - VIENT DETRE TOUCHE
		if(leJeu.monde.creaturesActivesAR.size()>0){
			for(int i=0; i<leJeu.monde.creaturesActivesAR.size(); i++)
			{
				Entite creat = (Entite)leJeu.monde.creaturesActivesAR.get(i);
				creat.setVientDetreTouche(false);
			}
		}
		
		char lettre = e.getKeyChar();
		// Keys act only while neither pause flag is set, the character is alive, and a game has
		// been started by one of the two init flags.
		if(!leJeu.monde.mondePause && !leJeu.pause && !leJeu.monde.perso.getMort() && (leJeu.jeuInit == true || leJeu.jeuInit2 == true) )
		{
			// The digit pressed is passed unchanged as the movement code, e.g. '7' calls
			// mouvement(7).
			if(lettre == '8')
			{
				leJeu.monde.perso.mouvement(8);
			}
			if(lettre == '2')
			{
				leJeu.monde.perso.mouvement(2);
			}
			if(lettre == '6')
			{
				leJeu.monde.perso.mouvement(6);
			}
			if(lettre == '4')
			{
				leJeu.monde.perso.mouvement(4);
			}
			if(lettre == '7')
			{
				leJeu.monde.perso.mouvement(7);
			}
			if(lettre == '9')
			{
				leJeu.monde.perso.mouvement(9);
			}
			if(lettre == '3')
			{
				leJeu.monde.perso.mouvement(3);
			}
			if(lettre == '1')
			{
				leJeu.monde.perso.mouvement(1);
			}
			// Plain h toggles stealth; Alt+h is handled further down and toggles NPC health bars.
			if(lettre == 'h' && !e.isAltDown())
			{
				if(leJeu.monde.perso.getStealthmode())
				{
					leJeu.monde.perso.modeDiscretion(false);
					leJeu.monde.message("Stealth Mode Off",true);
					leJeu.monde.message("Fin du mode discretion",false);
				}
				else {
					leJeu.monde.perso.modeDiscretion(true);
					leJeu.monde.message("Stealth Mode On",true);
					leJeu.monde.message("Mode discretion",false);
				}
			}
			if(lettre == 'z')
			{
				leJeu.monde.perso.afficheGrimoire();
			}
			if(lettre == 'Z')
			{
				leJeu.monde.perso.spellCasting();
			}
			if(lettre == ' ')
			{
				
				leJeu.monde.perso.testerCompteurRapidite();
				
			}
			if(lettre == 'o')
			{
				leJeu.monde.perso.ouverture("open");
			}
			
			if(lettre == 'c')
			{
				leJeu.monde.perso.ouverture("close");
			}
			if(lettre == 'd')
			{
				leJeu.monde.perso.drop();
			}
			if(lettre == 'D')
			{
				leJeu.monde.perso.directionaldrop();
			}
			// && binds tighter than ||, so ',' always triggers get while 'g' does so only without
			// Alt; Alt+g is the memory-info toggle below.
			if(lettre == ',' || lettre=='g' && !e.isAltDown())
			{
				leJeu.monde.perso.get();
				
			}
			if(lettre == 'w')
			{
				leJeu.monde.perso.equiper();
				
			}
			if(lettre == '+')
			{
				leJeu.monde.perso.parade(true);
				
			}
			if(lettre == '-')
			{
				leJeu.monde.perso.parade(false);
				
			}
			if(lettre == 'a')
			{
				leJeu.monde.perso.apply();
				
			}
			if(lettre == 'k')
			{
				leJeu.monde.perso.kick();
				
			}
			if(lettre == 'q')
			{
				leJeu.monde.perso.boire();
			}
			if(lettre == 'e')
			{
				leJeu.monde.perso.manger();
				
			}
			if(lettre == '>')
			{
				leJeu.monde.perso.descendre();
			}
			if(lettre == '<')
			{
				leJeu.monde.perso.monter();
			}
			if(lettre == 's' && !e.isAltDown())
			{
				leJeu.monde.perso.chercher();
			}
			if(lettre == 'r'  && !e.isAltDown())
			{
				leJeu.monde.perso.lire();
			}
			if(lettre == 'u' && e.isAltDown())
			{
				leJeu.monde.perso.activerDesactiver();
			}
			if(lettre == 'S' && e.isAltDown())
			{
				leJeu.monde.saveGame();
			}
			if(lettre == 'l' && !e.isAltDown())
			{
				leJeu.monde.perso.loot();
			}
			if(lettre == 'L' && !e.isAltDown())
			{
				System.out.println("LOOT EQUIP");
				leJeu.monde.perso.lootEquip();
			}
			// Flips the language, updates the terrain panel if one is attached, relabels the stats
			// panel, and repaints the world's game panel so every label follows.
			if(lettre == 'l' && e.isAltDown())
			{
				if(lang)
				{
					lang = false;
					if(terrainPanel!= null) terrainPanel.lang= false;
				}
				else
				{
					lang = true;
					if(terrainPanel!= null) terrainPanel.lang= true;
				}
				
				updateStatPanelLang(lang);
				
				leJeu.monde.jeuPan.repaint();
			}
			// This sets the flags and repaints at once; the load panel appears on that paint, which tests
			// afficheLoadBol.
			if(lettre == 'L' && e.isAltDown())
			{
				// Setting leJeu.pause blocks this handler while the load panel is shown.
				lookBol = false;
				leJeu.monde.losOn = true;
				afficheLoadBol = true;
				leJeu.pause = true;
				repaint();
			}
			// The shortcut overlay sets pauseEquipAffich but neither flag tested at the top of
			// this method, so later keys are still dispatched while it is shown.
			if(lettre == '?')
			{
				lookBol = false;
				afficheShortcutsBol = true;
				leJeu.pauseEquipAffich= true;
				
				repaint();
			}
			
			if(lettre == 'I')
			{
				
				leJeu.monde.perso.regarder();
			}
			if(lettre == 'f')
			{
				
				leJeu.monde.perso.lancer();
			}
			if(lettre == 'F')
			{
				
				demandeFARLOOK();
			}
			// Alt+ù sets strength, dexterity, constitution, intelligence and magic level to 2000
			// and refills power to its maximum.
			if(lettre == 'ù' && e.isAltDown())
			{
				leJeu.monde.perso.setConstitution(2000);
				leJeu.monde.perso.setIntelligence(2000);
				leJeu.monde.perso.setDexterite(2000);
				leJeu.monde.perso.setForce(2000);
				leJeu.monde.perso.setMagieLvl(2000);
				leJeu.monde.perso.setCurrentPower(leJeu.monde.perso.getMaxPower());
				
				leJeu.monde.message("*** (minor) God test mode ***",true);
				leJeu.monde.message("*** Mode test dieu (mineur) ***",false);
				
			}
			if(lettre == 'A')
			{
				leJeu.monde.perso.activer();
			}
			if(lettre == 'v' && !e.isAltDown())
			{
				leJeu.monde.perso.vomir();
			}
			if(lettre == 't' && !e.isAltDown())
			{
				if(leJeu.monde.reinerTrees)
				{
					leJeu.monde.reinerTrees = false;
					
					leJeu.monde.message("ReinerTrees OFF", true);
					leJeu.monde.message("ReinerTrees OFF", false);
				}
				else
				{
					leJeu.monde.reinerTrees = true;
					
					leJeu.monde.message("ReinerTrees ON", true);
					leJeu.monde.message("ReinerTrees ON", false);
				}
			}
			if(lettre == 'T' && !e.isAltDown())
			{
				if(leJeu.monde.largeTilesBol)
				{
					leJeu.monde.largeTilesBol = false;
					
					leJeu.monde.message("32x32 Tiles", true);
					leJeu.monde.message("Tuiles 32x32", false);
				}
				else
				{
					leJeu.monde.largeTilesBol = true;
					
					leJeu.monde.message("Normal Tiles", true);
					leJeu.monde.message("Tuiles Normales", false);
				}
			}
			
			if(lettre == 'i')
			{
				leJeu.monde.perso.afficheInventaire();
			}
			if(lettre == 'P' && e.isAltDown())
			{
				if(leJeu.monde.perso.getPermadeath())
				{
					leJeu.monde.perso.setPermadeath(false);
					leJeu.monde.message("Permadeath OFF", true);
					leJeu.monde.message("Permadeath OFF", false);
				}
				else
				{
					leJeu.monde.perso.setPermadeath(true);
					leJeu.monde.message("Permadeath ON", true);
					leJeu.monde.message("Permadeath ON", false);
				}
				
				// The permadeath field shows the new state as the text "true" or "false".
				resumestatsPanel.pmTxt.setText((new Boolean(leJeu.monde.perso.getPermadeath())).toString());
			}
			
			
			if(lettre == 'p' && e.isAltDown())
			{
				if(leJeu.monde.bruitPas)
				{
					leJeu.monde.bruitPas = false;
					leJeu.monde.message("Step Sounds OFF",true);
					leJeu.monde.message("Bruit des pas OFF",false);
				}
				else
				{
					leJeu.monde.bruitPas = true;
					leJeu.monde.message("Step Sounds ON",true);
					leJeu.monde.message("Bruit des pas ON",false);
				}
			}
			//ZOOMS
			if(lettre == 'v' && e.isAltDown())
			{
				// Zoom goes down in steps of 32 and never below 0, e.g. 40 becomes 8 and 20
				// becomes 0.
				if(leJeu.monde.zoom >= 32) leJeu.monde.zoom = leJeu.monde.zoom - 32;
				else leJeu.monde.zoom = 0;
				leJeu.monde.message("Zoom out "+leJeu.monde.zoom,true);
				leJeu.monde.message("Zoom out "+leJeu.monde.zoom,false);
			}
			if(lettre == 'b' && e.isAltDown())
			{
				// Zoom in adds 32 with no upper bound; Alt+n sets it back to 0.
				leJeu.monde.zoom = leJeu.monde.zoom + 32;
				leJeu.monde.message("Zoom in "+leJeu.monde.zoom,true);
				leJeu.monde.message("Zoom in "+leJeu.monde.zoom,false);
			}
			if(lettre == 'n' && e.isAltDown())
			{
				leJeu.monde.zoom = 0;
				leJeu.monde.message("Zoom "+leJeu.monde.zoom,true);
				leJeu.monde.message("Zoom "+leJeu.monde.zoom,false);
			}
			if(lettre == 'h' && e.isAltDown())
			{
				if(!leJeu.monde.npcDisplayHealthBar)
				{
					leJeu.monde.npcDisplayHealthBar = true;
					leJeu.monde.message("Npcs health bar ON",true);
					leJeu.monde.message("Barre de sante des pnjs ON",false);
				}
				else
				{
					leJeu.monde.npcDisplayHealthBar = false;
					leJeu.monde.message("Npcs health bar OFF",true);
					leJeu.monde.message("Barre de sante des pnjs OFF",false);
				}
			}
			if(lettre == 'g' && e.isAltDown())
			{
				// A garbage collection is requested on every Alt+g, whichever way the memory-info
				// flag is switched.
				Runtime.getRuntime().gc();
				
				if(leJeu.monde.memInfoBol)
				{
					leJeu.monde.memInfoBol = false;
					leJeu.monde.message("MEM INFO OFF",true);
					leJeu.monde.message("MEM INFO OFF",false);
				}
				else
				{
					leJeu.monde.memInfoBol = true;
					leJeu.monde.message("MEM INFO ON",true);
					leJeu.monde.message("MEM INFO ON",false);
				}
			}
			if(lettre == '=')
			{
				if(!leJeu.monde.losOn)
				{
					leJeu.monde.losOn = true;
					leJeu.monde.message("LOS ON",true);
					leJeu.monde.message("LOS ON",false);
				}
				else
				{
					leJeu.monde.losOn = false;
					leJeu.monde.message("LOS OFF",true);
					leJeu.monde.message("LOS OFF",false);
				}
			}
			if(lettre == 'j')
			{
				// j and n set day or night, then the stats panel is refreshed so its day label
				// follows.
				leJeu.monde.setNuit(false);
				leJeu.monde.miseAJourResumeStatsPanel();
			}
			if(lettre == 'n' && !e.isAltDown())
			{
				leJeu.monde.setNuit(true);
				leJeu.monde.miseAJourResumeStatsPanel();
			}
			if(lettre == 'T' && e.isAltDown())
			{
				if(!leJeu.monde.testGRIDSBol)
				{
					leJeu.monde.testGRIDSBol = true;
					leJeu.monde.message("TESTGRID ON",true);
					leJeu.monde.message("TESTGRID ON",false);
					
				}
				else
				{
					leJeu.monde.testGRIDSBol = false;
					leJeu.monde.message("TESTGRID OFF",true);
					leJeu.monde.message("TESTGRID OFF",false);
				}
			}
		
		}
	}
	
	/**
	 * keyReleased and keyTyped are required by KeyListener; all handling happens in keyPressed.
	 */
	public void keyReleased(KeyEvent e)
	{}
	
	public void keyTyped(KeyEvent e)
	{}
	
	/**
	 * Rewrites the stats summary labels in the chosen language. The day label is translated from
	 * its current text: in English anything other than "Jour" becomes "Night", and in French
	 * anything other than "Day" becomes "Nuit", so the label is expected to still hold the other
	 * language's word; within this class it is only called right after lang flips.
	 */
	public void updateStatPanelLang(boolean lg)
	{
		if(lg)
		{
			resumestatsPanel.niveauLbl.setText("Level");
			resumestatsPanel.forceLbl.setText("ST");
			resumestatsPanel.vieActuelleLbl.setText("Hits");
			resumestatsPanel.rapiditeLbl.setText("Speed");
			resumestatsPanel.faimLbl.setText("Hunger");
			
			resumestatsPanel.skillNiv.setText("Lvl");
			resumestatsPanel.discretion.setText("Stealth");
			resumestatsPanel.magie.setText("Magic");
			resumestatsPanel.crocheter.setText("LockPick.");
			resumestatsPanel.pieges.setText("Traps");
			resumestatsPanel.baratin.setText("FastTalk");
			resumestatsPanel.paradeLbl.setText("Parry");
			
			if(resumestatsPanel.dayLbl.getText().compareTo("Jour")==0)
			{
				resumestatsPanel.dayLbl.setText("Day");
			}
			else
			{
				resumestatsPanel.dayLbl.setText("Night");
			}
			
			
		}
		else
		{
			resumestatsPanel.niveauLbl.setText("Niveau");
			resumestatsPanel.forceLbl.setText("FO");
			resumestatsPanel.vieActuelleLbl.setText("PtsVie");
			resumestatsPanel.rapiditeLbl.setText("Rapidite");
			resumestatsPanel.faimLbl.setText("Faim");
			
			resumestatsPanel.skillNiv.setText("Niv");
			resumestatsPanel.discretion.setText("Discretion");
			resumestatsPanel.magie.setText("Magie");
			resumestatsPanel.crocheter.setText("Crocheter.");
			resumestatsPanel.pieges.setText("Pieges");
			resumestatsPanel.baratin.setText("Baratin");
			resumestatsPanel.paradeLbl.setText("Parade");
			
			if(resumestatsPanel.dayLbl.getText().compareTo("Day")==0)
			{
				resumestatsPanel.dayLbl.setText("Jour");
			}
			else
			{
				resumestatsPanel.dayLbl.setText("Nuit");
			}
			
		}
	}
	
	/**
	 * The two fonts are fixed at construction and only exposed through these getters.
	 */
	public Font getPolice() {
		return police;
	}
	public Font getPolice2() {
		return police2;
	}
	
}

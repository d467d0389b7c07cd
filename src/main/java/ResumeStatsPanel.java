/*
 * Builds the left-hand column of hero stats as a null-layout panel of small labels placed at fixed
 * coordinates. Each label is created through titre (caption, police font) or valeur (value,
 * police2 font, caller-chosen width), and both helpers record the label in a list so couleurs can
 * recolor every label in one pass. The named fields keep the labels whose text or caption other
 * code changes later. On every repaint, paintComponent compares panJeu.gui with the mode it last
 * applied, recolors the labels if the mode has changed, and then paints the background.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Colonne de gauche : le resume des statistiques du heros. Les valeurs sont ecrites par
 * Monde.miseAJourResumeStatsPanel, les titres traduits par PanneauJeu.updateStatPanelLang ; les
 * titres que celui-ci ne touche pas sont les memes dans les deux langues. Le fond suit
 * jeuPan.gui (menu Change skin) : noir en mode texte, image sur fond clair sinon.
 */
public class ResumeStatsPanel extends JPanel {

	JLabel nomTxt;
	JLabel niveauLbl;
	JLabel niveauTxt;
	JLabel xpTxt;
	JLabel forceLbl;
	JLabel forceInt;
	JLabel dexteriteInt;
	JLabel constitutionInt;
	JLabel intelligenceInt;
	JLabel atkInt;
	JLabel atkModifieeInt;
	JLabel defInt;
	JLabel defModifieeInt;
	JLabel vieActuelleLbl;
	JLabel vieActuelleInt;
	JLabel vieMaxInt;
	JLabel ppInt;
	JLabel rapiditeLbl;
	JLabel rapiditeInt;
	JLabel paradeLbl;
	JLabel paradeInt;
	JLabel encInt;
	JLabel encMax;
	JLabel faimLbl;
	JLabel faimInt;
	JLabel orTxt;
	JLabel pmTxt;

	JLabel skillNiv;
	JLabel perceptionLvl;
	JLabel perceptionTot;
	JLabel discretion;
	JLabel discretionLvl;
	JLabel discretionTot;
	JLabel meleeLvl;
	JLabel meleeTot;
	JLabel distanceLvl;
	JLabel distanceTot;
	JLabel magie;
	JLabel magieLvl;
	JLabel magieTot;
	JLabel crocheter;
	JLabel crocheterLvl;
	JLabel crocheterTot;
	JLabel pieges;
	JLabel piegesLvl;
	JLabel piegesTot;
	JLabel identificationLvl;
	JLabel identificationTot;
	JLabel baratin;
	JLabel baratinLvl;
	JLabel baratinTot;

	JLabel dayLbl;
	JLabel rndIntLbl;
	JLabel xGLOBALLbl;
	JLabel yGLOBALLbl;
	JLabel zGLOBALLbl;
	JLabel xLbl;
	JLabel yLbl;

	/**
	 * Kept so that each repaint can read the current gui flag from the game panel.
	 */
	private PanneauJeu panJeu;
	private Font police;
	private Font police2;
	/**
	 * Every label made by titre or valeur lands in one of these two lists, and couleurs walks them
	 * by index with a cast to JLabel.
	 */
	private ArrayList titres = new ArrayList();
	private ArrayList valeurs = new ArrayList();
	/**
	 * Mode last applied by couleurs; it starts false to match the constructor's call
	 * couleurs(false).
	 */
	private boolean guiAffiche = false;
	/**
	 * Loaded once from a relative path; if the image does not load, its size is not positive and
	 * paintComponent skips the tiling.
	 */
	private ImageIcon fond = new ImageIcon("./imagesGUI/fondstats.gif");
	private Color fondClair = new Color(232, 220, 190);

	public ResumeStatsPanel(PanneauJeu p) {
		panJeu = p;
		// Fonts must be read before any label is built, because titre and valeur apply them.
		police = p.getPolice();
		police2 = p.getPolice2();
		// With no layout manager, each label is placed only by its setBounds; rows sit 17 pixels
		// apart (25, 42, 59, ...).
		setLayout(null);

		nomTxt = valeur("", 5, 5, 155);
		// The name is a value label, so it takes the value colors, but it is switched to the
		// caption font; dayLbl below is handled the same way.
		nomTxt.setFont(police);

		niveauLbl = titre("Level", 5, 25);
		niveauTxt = valeur("0", 68, 25, 20);
		titre("XP", 95, 25);
		xpTxt = valeur("0", 128, 25, 32);

		forceLbl = titre("ST", 5, 42);
		forceInt = valeur("0", 68, 42, 20);
		titre("DX", 95, 42);
		dexteriteInt = valeur("0", 128, 42, 32);
		titre("CO", 5, 59);
		constitutionInt = valeur("0", 68, 59, 20);
		titre("INT", 95, 59);
		intelligenceInt = valeur("0", 128, 59, 32);

		titre("Atk", 5, 76);
		atkInt = valeur("0", 68, 76, 20);
		atkModifieeInt = valeur("0", 95, 76, 45);
		titre("Def", 5, 93);
		defInt = valeur("0", 68, 93, 20);
		defModifieeInt = valeur("0", 95, 93, 45);

		vieActuelleLbl = titre("Hits", 5, 110);
		vieActuelleInt = valeur("0", 68, 110, 20);
		titre("/", 88, 110);
		vieMaxInt = valeur("0", 95, 110, 45);
		titre("PP", 5, 127);
		ppInt = valeur("0", 68, 127, 20);
		rapiditeLbl = titre("Speed", 5, 144);
		rapiditeInt = valeur("0", 68, 144, 20);
		paradeLbl = titre("Parry", 5, 161);
		paradeInt = valeur("0", 68, 161, 20);
		titre("Enc", 5, 178);
		encInt = valeur("0", 68, 178, 20);
		titre("/", 88, 178);
		encMax = valeur("0", 95, 178, 45);
		faimLbl = titre("Hunger", 5, 195);
		faimInt = valeur("0", 68, 195, 20);
		titre("Gold/Or", 5, 212);
		orTxt = valeur("0", 68, 212, 60);
		titre("Permadeath", 5, 229);
		pmTxt = valeur("false", 95, 229, 60);

		// competences : niveau (Lvl) et total
		skillNiv = titre("Lvl", 92, 255);
		titre("Tot", 125, 255);
		titre("Perception", 5, 272);
		perceptionLvl = valeur("0", 95, 272, 25);
		perceptionTot = valeur("0", 128, 272, 32);
		discretion = titre("Stealth", 5, 289);
		discretionLvl = valeur("0", 95, 289, 25);
		discretionTot = valeur("0", 128, 289, 32);
		titre("Melee", 5, 306);
		meleeLvl = valeur("0", 95, 306, 25);
		meleeTot = valeur("0", 128, 306, 32);
		titre("Distance", 5, 323);
		distanceLvl = valeur("0", 95, 323, 25);
		distanceTot = valeur("0", 128, 323, 32);
		magie = titre("Magic", 5, 340);
		magieLvl = valeur("0", 95, 340, 25);
		magieTot = valeur("0", 128, 340, 32);
		crocheter = titre("LockPick.", 5, 357);
		crocheterLvl = valeur("0", 95, 357, 25);
		crocheterTot = valeur("0", 128, 357, 32);
		pieges = titre("Traps", 5, 374);
		piegesLvl = valeur("0", 95, 374, 25);
		piegesTot = valeur("0", 128, 374, 32);
		titre("Identif.", 5, 391);
		identificationLvl = valeur("0", 95, 391, 25);
		identificationTot = valeur("0", 128, 391, 32);
		baratin = titre("FastTalk", 5, 408);
		baratinLvl = valeur("0", 95, 408, 25);
		baratinTot = valeur("0", 128, 408, 32);

		dayLbl = valeur("Day", 5, 440, 100);
		dayLbl.setFont(police);
		titre("#", 5, 460);
		rndIntLbl = valeur("0", 68, 460, 60);
		titre("XYZ", 5, 477);
		xGLOBALLbl = valeur("0", 68, 477, 20);
		yGLOBALLbl = valeur("0", 95, 477, 30);
		zGLOBALLbl = valeur("0", 128, 477, 30);
		titre("x y", 5, 494);
		xLbl = valeur("0", 68, 494, 20);
		yLbl = valeur("0", 95, 494, 30);

		// Applies text-mode colors (green captions, white values) before the first paint.
		couleurs(false);
	}

	/**
	 * Captions are all 90 wide and 16 high; the return value is kept in a field only where a
	 * caption must be reachable later, and the rest are dropped.
	 */
	private JLabel titre(String texte, int x, int y) {
		JLabel l = new JLabel(texte);
		l.setFont(police);
		l.setBounds(x, y, 90, 16);
		add(l);
		titres.add(l);
		return l;
	}

	/**
	 * The width is chosen per value; for example, gold gets 60 pixels while most numbers get 20.
	 */
	private JLabel valeur(String texte, int x, int y, int largeur) {
		JLabel l = new JLabel(texte);
		l.setFont(police2);
		l.setBounds(x, y, largeur, 16);
		add(l);
		valeurs.add(l);
		return l;
	}

	/** Couleurs du texte : noir sur le fond clair du mode graphique, vert et blanc sur noir. */
	private void couleurs(boolean gui) {
		guiAffiche = gui;
		for (int i = 0; i < titres.size(); i++) {
			((JLabel) titres.get(i)).setForeground(gui ? Color.black : Color.green);
		}
		for (int i = 0; i < valeurs.size(); i++) {
			((JLabel) valeurs.get(i)).setForeground(gui ? Color.black : Color.white);
		}
	}

	protected void paintComponent(Graphics g) {
		// Recoloring happens only on a mode change, so a skin toggle takes effect at the next
		// repaint of this panel.
		if (panJeu.gui != guiAffiche) {
			couleurs(panJeu.gui);
		}
		if (panJeu.gui) {
			g.setColor(fondClair);
			g.fillRect(0, 0, getWidth(), getHeight());
			// The image is tiled from the top-left corner; for example, a tile 50 wide on a
			// 160-wide panel is drawn at x = 0, 50, 100 and 150, and the last one is clipped. The
			// size check also keeps the loops from stepping by zero.
			int l = fond.getIconWidth();
			int h = fond.getIconHeight();
			if (l > 0 && h > 0) {
				for (int x = 0; x < getWidth(); x += l) {
					for (int y = 0; y < getHeight(); y += h) {
						fond.paintIcon(this, g, x, y);
					}
				}
			}
		} else {
			g.setColor(Color.black);
			g.fillRect(0, 0, getWidth(), getHeight());
		}
	}

}

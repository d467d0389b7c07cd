/*
 * Character-creation panel with an absolute layout: a name field, a tile preview, four stat fields
 * and nine skill fields, and the permadeath, OK and Cancel buttons. Each edit to a number field
 * recomputes the two remaining-points counters. OK reads and checks the fields, builds a
 * Personnage on leJeu.monde with the values in the order of the statsTF and skillsTF arrays, then
 * calls nouvellePartie and refreshes the game panel. Cancel hides the panel and unpauses the game.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Creation du personnage (menu Start) : nom, tuile, 20 points a repartir dans les 4
 * caracteristiques (FO DX CO INT), 30 rangs dans les 9 competences (5 au plus chacune),
 * permadeath. OK cree le heros et lance la partie ; Annuler ferme. Les textes sont reecrits
 * dans la langue du jeu par PanneauJeu.paint.
 */
public class CreationPerso extends JPanel implements ActionListener, DocumentListener {

	/**
	 * The stat fields must sum to exactly this for OK to pass; majRestants shows how far off the
	 * current sum is.
	 */
	static final int POINTS_STATS = 20;
	static final int RANGS_SKILLS = 30;
	/**
	 * Only OK enforces this per-skill cap; the remaining counter ignores it.
	 */
	static final int RANG_MAX = 5;

	CryptRL leJeu;
	PanneauJeu jeuPan;

	boolean permaDeathBol = false;
	String tileStr = "./images/creatures/heros.gif";

	JLabel nomLbl = new JLabel("Name");
	JTextField nomTxtF = new JTextField("");
	JButton tileBtn = new JButton("Graphic tile");
	JLabel tileLbl = new JLabel();

	JLabel infoLbl = new JLabel("Spend 20 points in stats");
	JLabel foLbl = new JLabel("Strength");
	JLabel dxLbl = new JLabel("Dexterity");
	JLabel coLbl = new JLabel("Constitution");
	JLabel intLbl = new JLabel("Intelligence");
	JTextField foTxtF = new JTextField("0");
	JTextField dxTxtF = new JTextField("0");
	JTextField coTxtF = new JTextField("0");
	JTextField intTxtF = new JTextField("0");
	JLabel restStatLbl = new JLabel("Stats Remaining Points:");
	JLabel restStatPt = new JLabel("20");
	JLabel warningLbl = new JLabel("You still have stat points to spend");

	JLabel infoLblSk = new JLabel("Spend 30 ranks in skills(max rank 5)");
	JLabel perception = new JLabel("Perception");
	JLabel discretion = new JLabel("Stealth");
	JLabel melee = new JLabel("Melee");
	JLabel distance = new JLabel("Distance");
	JLabel magie = new JLabel("Magic");
	JLabel crocheter = new JLabel("LockPicking");
	JLabel pieges = new JLabel("Traps");
	JLabel identification = new JLabel("Identification");
	JLabel baratin = new JLabel("FastTalk");
	JTextField perceptionLvl = new JTextField("0");
	JTextField discretionLvl = new JTextField("0");
	JTextField meleeLvl = new JTextField("0");
	JTextField distanceLvl = new JTextField("0");
	JTextField magieLvl = new JTextField("0");
	JTextField crocheterLvl = new JTextField("0");
	JTextField piegesLvl = new JTextField("0");
	JTextField identificationLvl = new JTextField("0");
	JTextField baratinLvl = new JTextField("0");
	JLabel restSkillLbl = new JLabel("Skills Remaining Points:");
	JLabel restSkillPt = new JLabel("30");
	JLabel warningLblSk = new JLabel("You still have skill points to spend");

	JButton permaDeathBut = new JButton("Permadeath is OFF");
	JButton okBtn = new JButton("OK");
	JButton cancelBtn = new JButton("Cancel");

	/**
	 * These arrays must be declared after the fields they hold, because field initializers run in
	 * order and earlier ones would see null. Their index order is the order of the Personnage
	 * constructor arguments.
	 */
	private JTextField[] statsTF = {foTxtF, dxTxtF, coTxtF, intTxtF};
	private JTextField[] skillsTF = {perceptionLvl, discretionLvl, meleeLvl, distanceLvl, magieLvl, crocheterLvl, piegesLvl, identificationLvl, baratinLvl};

	public CreationPerso(CryptRL j, PanneauJeu p) {
		leJeu = j;
		jeuPan = p;
		setLayout(null);
		setBackground(Color.black);

		nomLbl.setBounds(20, 20, 80, 20);
		nomTxtF.setBounds(110, 20, 180, 20);
		tileBtn.setBounds(330, 20, 160, 20);
		tileLbl.setBounds(510, 10, 64, 40);
		tileLbl.setIcon(new ImageIcon(tileStr));
		add(nomLbl);
		add(nomTxtF);
		add(tileBtn);
		add(tileLbl);

		// les consignes sur toute la largeur : en francais elles depassent une colonne
		infoLbl.setBounds(20, 50, 600, 20);
		add(infoLbl);
		JLabel[] statsLbl = {foLbl, dxLbl, coLbl, intLbl};
		for (int i = 0; i < statsTF.length; i++) {
			// Rows are 25 px apart from y=100, so the fourth stat sits at y=175 and the ninth
			// skill at 100+8*25=300.
			statsLbl[i].setBounds(20, 100 + i * 25, 120, 20);
			statsTF[i].setBounds(150, 100 + i * 25, 40, 20);
			add(statsLbl[i]);
			add(statsTF[i]);
		}
		restStatLbl.setBounds(20, 210, 180, 20);
		restStatPt.setBounds(210, 210, 40, 20);
		warningLbl.setBounds(20, 235, 310, 20);
		add(restStatLbl);
		add(restStatPt);
		add(warningLbl);

		infoLblSk.setBounds(20, 72, 600, 20);
		add(infoLblSk);
		JLabel[] skillsLbl = {perception, discretion, melee, distance, magie, crocheter, pieges, identification, baratin};
		for (int i = 0; i < skillsTF.length; i++) {
			skillsLbl[i].setBounds(330, 100 + i * 25, 120, 20);
			skillsTF[i].setBounds(460, 100 + i * 25, 40, 20);
			add(skillsLbl[i]);
			add(skillsTF[i]);
		}
		restSkillLbl.setBounds(330, 335, 180, 20);
		restSkillPt.setBounds(520, 335, 40, 20);
		warningLblSk.setBounds(330, 360, 300, 20);
		add(restSkillLbl);
		add(restSkillPt);
		add(warningLblSk);

		permaDeathBut.setBounds(20, 300, 200, 20);
		okBtn.setBounds(200, 420, 100, 25);
		cancelBtn.setBounds(340, 420, 100, 25);
		add(permaDeathBut);
		add(okBtn);
		add(cancelBtn);

		// les libelles en vert, les champs et boutons en noir
		Component[] comp = getComponents();
		// Runs after every add, so every label on the panel turns green; the two warnings are set
		// to red afterwards.
		for (int i = 0; i < comp.length; i++) {
			if (comp[i] instanceof JLabel) {
				comp[i].setForeground(Color.green);
			}
		}
		warningLbl.setForeground(Color.red);
		warningLblSk.setForeground(Color.red);
		// The warnings stay hidden until an OK press fails a check.
		warningLbl.setVisible(false);
		warningLblSk.setVisible(false);
		Font gras = jeuPan.getPolice();
		infoLbl.setFont(gras);
		infoLblSk.setFont(gras);

		tileBtn.addActionListener(this);
		permaDeathBut.addActionListener(this);
		okBtn.addActionListener(this);
		cancelBtn.addActionListener(this);
		for (int i = 0; i < statsTF.length; i++) {
			// A listener on each field's document makes every keystroke or deletion refresh the
			// counters.
			statsTF[i].getDocument().addDocumentListener(this);
		}
		for (int i = 0; i < skillsTF.length; i++) {
			skillsTF[i].getDocument().addDocumentListener(this);
		}
	}

	/** Les valeurs des champs, null si l'un n'est pas un entier positif ou nul. */
	static int[] lire(JTextField[] champs) {
		int[] val = new int[champs.length];
		for (int i = 0; i < champs.length; i++) {
			try {
				// Surrounding spaces are trimmed, so " 5 " reads as 5, while an empty field throws
				// and the whole array becomes null.
				val[i] = Integer.parseInt(champs[i].getText().trim());
			} catch (NumberFormatException e) {
				return null;
			}
			// A negative value such as -3 rejects the whole array, so a negative stat cannot
			// offset another.
			if (val[i] < 0) {
				return null;
			}
		}
		return val;
	}

	static int somme(int[] val) {
		int s = 0;
		for (int i = 0; i < val.length; i++) {
			s += val[i];
		}
		return s;
	}

	/** Met a jour les compteurs "Remaining" ("?" tant qu'un champ n'est pas un nombre). */
	public void majRestants() {
		int[] stats = lire(statsTF);
		int[] skills = lire(skillsTF);
		// For stats 5,5,5,3 the label shows 20-18=2; an overspend such as 25 shows -5.
		restStatPt.setText(stats == null ? "?" : Integer.toString(POINTS_STATS - somme(stats)));
		restSkillPt.setText(skills == null ? "?" : Integer.toString(RANGS_SKILLS - somme(skills)));
	}

	public void insertUpdate(DocumentEvent e) {
		majRestants();
	}

	public void removeUpdate(DocumentEvent e) {
		majRestants();
	}

	/**
	 * Attribute changes do not alter the text, so the counters are left as they are.
	 */
	public void changedUpdate(DocumentEvent e) {
	}

	/** Retour du selecteur de tuile : le chemin relatif ./images/... et son apercu. */
	public void retourSelectionTile(File f) {
		// Backslashes become slashes so Windows paths match; C:\jeu\images\creatures\orc.gif
		// becomes ./images/creatures/orc.gif. A path without /images/ is kept whole.
		String chemin = f.getPath().replace('\\', '/');
		int i = chemin.lastIndexOf("/images/");
		if (i >= 0) {
			tileStr = "." + chemin.substring(i);
		} else {
			tileStr = chemin;
		}
		tileLbl.setIcon(new ImageIcon(tileStr));
	}

	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();

		if (source == tileBtn) {
			// The chooser opens in the creatures folder; the chosen file comes back through
			// retourSelectionTile.
			new FileChooserAdvanced(this, "./images/creatures/");
		}

		if (source == permaDeathBut) {
			permaDeathBol = !permaDeathBol;
			jeuPan.repaint();
		}

		if (source == cancelBtn) {
			fermer();
			// Cancel clears the pause and gives focus back to the game panel so key presses reach
			// the game again.
			leJeu.pause = false;
			jeuPan.requestFocus();
			jeuPan.repaint();
		}

		if (source == okBtn) {
			int[] stats = lire(statsTF);
			int[] skills = lire(skillsTF);
			// The sum must be exact, so points left unspent fail this check just as overspent
			// points do.
			boolean statsOk = stats != null && somme(stats) == POINTS_STATS;
			boolean skillsOk = skills != null && somme(skills) == RANGS_SKILLS;
			// The skillsOk test in the loop condition stops at the first rank over the cap and
			// skips the loop when skills is null.
			for (int i = 0; skillsOk && i < skills.length; i++) {
				if (skills[i] > RANG_MAX) {
					skillsOk = false;
				}
			}
			// Both warnings are refreshed on each press, so a part that now passes hides its
			// warning.
			warningLbl.setVisible(!statsOk);
			warningLblSk.setVisible(!skillsOk);
			if (!statsOk || !skillsOk) {
				return;
			}

			Monde monde = leJeu.monde;
			// The monde.perso set here is the hero that nouvellePartie places on the first
			// terrain.
			monde.perso = new Personnage(monde, nomTxtF.getText(), tileStr, stats[0], stats[1], stats[2], stats[3],
					skills[0], skills[1], skills[2], skills[3], skills[4], skills[5], skills[6], skills[7], skills[8]);
			monde.perso.setPermadeath(permaDeathBol);
			// The panel is hidden before the new game is built and displayed.
			fermer();
			leJeu.nouvellePartie();

			leJeu.monde.miseAJourResumeStatsPanel();
			// After nouvellePartie, the map panel, stats summary and focus are refreshed so the
			// new game shows at once.
			jeuPan.mapPanel.mapGrid = leJeu.monde.mapGrid;
			jeuPan.mapPanel.repaint();
			jeuPan.requestFocus();
			jeuPan.repaint();
		}
	}

	/** Cache le panneau et ses avertissements. */
	private void fermer() {
		// Clears the PanneauJeu flag for this panel and hides both warnings, so the next opening
		// starts without them.
		jeuPan.afficheCreationPersoBol = false;
		warningLbl.setVisible(false);
		warningLblSk.setVisible(false);
	}

}

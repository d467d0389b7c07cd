/*
 * A level-up panel where the hero's earned stat points and skill ranks are split across 4 stat
 * fields and 9 skill fields. Each edit in a field fires the document listener, which recomputes
 * the remaining-points counters through majRestants, and every repaint does the same. OK reads the
 * fields with CreationPerso.lire. It accepts them only when the sums match statPoints and
 * skillPoints exactly and no skill goes above maxsp*2. It then adds the values to the running
 * game's hero, lifts the pause and hands focus back to PanneauJeu.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Passage de niveau : les points gagnes (PanneauJeu.statPts, skillPts, recopies ici a chaque
 * affichage) a repartir dans les 4 caracteristiques et les 9 competences, chaque competence
 * d'au plus maxsp*2 rangs (le maximum que le texte affiche). OK les ajoute au heros, Reset remet
 * les champs a 0. Les textes sont reecrits dans la langue du jeu par PanneauJeu.paint.
 */
public class LevelUPJPanel extends JPanel implements ActionListener, DocumentListener {

	PanneauJeu panJeu;
	Monde monde;
	// le heros d'avant la partie a la construction ; PanneauJeu.paint le remet a jour
	Personnage perso;
	int stpts;
	int skpts;
	/**
	 * statPoints and skillPoints are the totals that the remaining counters subtract from and that
	 * OK requires the field sums to equal.
	 */
	int statPoints;
	int skillPoints;
	/**
	 * The cap on a single skill field is twice this value, so with maxsp 3 a field may hold at
	 * most 6 ranks.
	 */
	int maxsp;

	JLabel infoLbl = new JLabel("Spend 0 points in the 4 stats.");
	JLabel foLbl = new JLabel("Strength");
	JLabel dxLbl = new JLabel("Dexterity");
	JLabel coLbl = new JLabel("Constitution");
	JLabel intLbl = new JLabel("Intelligence");
	JTextField foTxtF = new JTextField("0");
	JTextField dxTxtF = new JTextField("0");
	JTextField coTxtF = new JTextField("0");
	JTextField intTxtF = new JTextField("0");
	JLabel restStatLbl = new JLabel("Stats Remaining Points:");
	JLabel restStatPt = new JLabel("0");
	JLabel warningLbl = new JLabel("You still have points to spend");

	JLabel infoLblSk = new JLabel("Spend 0 ranks in skills (max 0 ranks).");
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
	JLabel restSkillPt = new JLabel("0");
	JLabel warningLblSk = new JLabel("You still have points to spend");

	JButton okBtn = new JButton("OK");
	JButton resetBtn = new JButton("Reset");

	/**
	 * The order of these arrays fixes the index mapping in actionPerformed: stats[0..3] go to
	 * force, dexterite, constitution and intelligence, and skills[0..8] follow the order of the
	 * labels.
	 */
	private JTextField[] statsTF = {foTxtF, dxTxtF, coTxtF, intTxtF};
	private JTextField[] skillsTF = {perceptionLvl, discretionLvl, meleeLvl, distanceLvl, magieLvl, crocheterLvl, piegesLvl, identificationLvl, baratinLvl};

	public LevelUPJPanel(PanneauJeu p, Personnage pe, Monde m, int statPts, int skillPts, int maxSkillDev) {
		panJeu = p;
		perso = pe;
		monde = m;
		stpts = statPts;
		statPoints = statPts;
		skpts = skillPts;
		skillPoints = skillPts;
		maxsp = maxSkillDev;
		// With a null layout each component shows only through its own setBounds, so a component
		// added without bounds stays zero-sized.
		setLayout(null);
		setBackground(Color.black);

		// les consignes sur toute la largeur : en francais elles depassent une colonne
		infoLbl.setBounds(20, 50, 600, 20);
		add(infoLbl);
		JLabel[] statsLbl = {foLbl, dxLbl, coLbl, intLbl};
		// Stat rows are 25 pixels apart from y 100, so the fourth row ends at 195, above the
		// remaining-points line at 210.
		for (int i = 0; i < statsTF.length; i++) {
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
		// The ninth skill row sits at 100 + 8*25 = 300, just above the skill totals at 335.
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

		okBtn.setBounds(200, 420, 100, 25);
		resetBtn.setBounds(340, 420, 100, 25);
		add(okBtn);
		add(resetBtn);

		// This pass runs after every add, so it reaches every label, while buttons and text fields
		// keep their default colours. The warnings are turned red afterwards, overriding the
		// green.
		Component[] comp = getComponents();
		for (int i = 0; i < comp.length; i++) {
			if (comp[i] instanceof JLabel) {
				comp[i].setForeground(Color.green);
			}
		}
		warningLbl.setForeground(Color.red);
		warningLblSk.setForeground(Color.red);
		warningLbl.setVisible(false);
		warningLblSk.setVisible(false);
		infoLbl.setFont(p.getPolice());
		infoLblSk.setFont(p.getPolice());

		okBtn.addActionListener(this);
		resetBtn.addActionListener(this);
		for (int i = 0; i < statsTF.length; i++) {
			statsTF[i].getDocument().addDocumentListener(this);
		}
		for (int i = 0; i < skillsTF.length; i++) {
			skillsTF[i].getDocument().addDocumentListener(this);
		}
	}

	/** Compteurs des points restants, recalcules des champs ("?" si un champ n'est pas un nombre). */
	public void majRestants() {
		// Example: with statPoints 4 and the fields at 1, 2, 0, 0, the counter reads 1. It can go
		// negative when too much is entered.
		int[] stats = CreationPerso.lire(statsTF);
		int[] skills = CreationPerso.lire(skillsTF);
		restStatPt.setText(stats == null ? "?" : Integer.toString(statPoints - CreationPerso.somme(stats)));
		restSkillPt.setText(skills == null ? "?" : Integer.toString(skillPoints - CreationPerso.somme(skills)));
	}

	public void insertUpdate(DocumentEvent e) {
		majRestants();
	}

	public void removeUpdate(DocumentEvent e) {
		majRestants();
	}

	/**
	 * Attribute changes do not alter the text of a plain field, so only inserts and removals
	 * recompute the counters.
	 */
	public void changedUpdate(DocumentEvent e) {
	}

	public void paintComponent(Graphics g) {
		// PanneauJeu.paint vient de recopier les points gagnes : les compteurs les suivent
		majRestants();
		// PanneauJeu.paint traduit le reste du panneau
		resetBtn.setText(panJeu.lang ? "Reset" : "Effacer");
		super.paintComponent(g);
	}

	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();

		// reinitLevelUpStats puts the fields back to 0, which fires the document listener and
		// refreshes the counters. The warnings are hidden by hand.
		if (source == resetBtn) {
			panJeu.reinitLevelUpStats();
			warningLbl.setVisible(false);
			warningLblSk.setVisible(false);
		}

		if (source == okBtn) {
			int[] stats = CreationPerso.lire(statsTF);
			int[] skills = CreationPerso.lire(skillsTF);
			// The points must be spent exactly: 4 points with fields summing to 3 or 5 both fail.
			boolean statsOk = stats != null && CreationPerso.somme(stats) == statPoints;
			boolean skillsOk = skills != null && CreationPerso.somme(skills) == skillPoints;
			// The skillsOk guard also keeps skills.length from being read when lire returned null,
			// because skillsOk is then already false.
			for (int i = 0; skillsOk && i < skills.length; i++) {
				if (skills[i] > maxsp * 2) {
					skillsOk = false;
				}
			}
			// Both warnings are set on every OK, so a half that has been corrected loses its
			// warning even when the other half still fails.
			warningLbl.setVisible(!statsOk);
			warningLblSk.setVisible(!skillsOk);
			if (!statsOk || !skillsOk) {
				return;
			}

			// le heros de la partie en cours
			Personnage heros = panJeu.leJeu.monde.perso;
			// les get rendent la base plus les modificateurs du moment (objets, potions,
			// encombrement) : seule la base recoit les points
			heros.setForce(heros.getForce() - heros.getForce_Mod() + stats[0]);
			// getDexterite also includes the encumbrance modifier, so it is removed as well.
			// Example: base 10 with a modifier of -2 reads 8, and 8 + 2 + 3 points stores a base
			// of 13.
			heros.setDexterite(heros.getDexterite() - heros.getDexterite_Mod() - heros.getEncombrement_Mod() + stats[1]);
			heros.setConstitution(heros.getConstitution() - heros.getConstitution_Mod() + stats[2]);
			heros.setIntelligence(heros.getIntelligence() - heros.getIntelligence_Mod() + stats[3]);
			// Skill ranks are stored without modifiers, so the points are simply added.
			heros.setPerceptionLvl(heros.getPerceptionLvl() + skills[0]);
			heros.setDiscretionLvl(heros.getDiscretionLvl() + skills[1]);
			heros.setMeleeLvl(heros.getMeleeLvl() + skills[2]);
			heros.setDistanceLvl(heros.getDistanceLvl() + skills[3]);
			heros.setMagieLvl(heros.getMagieLvl() + skills[4]);
			heros.setCrocheterLvl(heros.getCrocheterLvl() + skills[5]);
			heros.setPiegesLvl(heros.getPiegesLvl() + skills[6]);
			heros.setIdentificationLvl(heros.getIdentificationLvl() + skills[7]);
			heros.setBaratinLvl(heros.getBaratinLvl() + skills[8]);

			// The level-up flag and the pause are cleared before the repaint, so the next paint no
			// longer shows this panel. requestFocus returns keystrokes to the game panel.
			panJeu.afficheLevelUpBol = false;
			panJeu.leJeu.pause = false;
			// champs a 0 pour le prochain niveau
			panJeu.reinitLevelUpStats();
			panJeu.leJeu.monde.miseAJourResumeStatsPanel();
			panJeu.requestFocus();
			panJeu.repaint();
		}
	}

}

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Panneau de droite du regard (touche I, PanneauJeu.demandeLook) : ce que l'identification a
 * appris de l'entite choisie. Le bouton OK le ferme.
 */
public class LookJPanel extends JPanel implements ActionListener {

	private PanneauJeu panJeu;
	JTextArea texte = new JTextArea();
	private JScrollPane scroll;
	JButton okBtn = new JButton("OK");
	private Font police = new Font("Arial", Font.PLAIN, 12);
	// derniere analyse, refaite si la langue change pendant qu'elle est affichee
	private boolean lang = true;
	private Entite sel;
	private int resultID;
	// marge d'identification qui montre aussi les details (un jet entier au-dessus)
	static final int DETAILS = 10;

	public LookJPanel(PanneauJeu p) {
		panJeu = p;
		setLayout(null);
		setBackground(Color.black);

		texte.setFont(police);
		texte.setBackground(Color.black);
		texte.setForeground(Color.green);
		texte.setEditable(false);
		texte.setLineWrap(true);
		texte.setWrapStyleWord(true);
		// les touches restent au panneau de jeu
		texte.setFocusable(false);
		scroll = new JScrollPane(texte);
		scroll.setBounds(5, 5, 185, 410);
		add(scroll);

		okBtn.setFont(police);
		okBtn.setBounds(50, 420, 100, 20);
		okBtn.setFocusable(false);
		okBtn.addActionListener(this);
		add(okBtn);
	}

	/**
	 * Ecrit ce que le heros sait de e. marge est celle du jet d'identification du heros
	 * (Personnage.identifier : identification x jet - niveau x jet) : negative = echec (nom
	 * commun, sorte et poids seulement) ; 0 ou plus = reussite (en plus le vrai nom, le niveau,
	 * les bonus et l'usage) ; DETAILS ou plus = en plus la matiere (resistance, structure), le
	 * combustible, l'or, et pour une creature son espece, sa sante et son hostilite.
	 */
	public void analyse(boolean l, Entite e, int marge) {
		lang = l;
		sel = e;
		resultID = marge;
		String s = "";
		if (l) {
			s += e.getNomE() + "\n";
		} else {
			s += e.getNom() + "\n";
		}
		s += sorte(l, e) + "\n";
		if (!e.isClassId(60) && !e.isClassId(73)) {
			s += (l ? "Weight: " : "Poids : ") + e.getPoids() + "\n";
		}
		if (marge < 0) {
			s += "\n" + (l ? "You learn nothing more about it." : "Vous n'en apprenez pas plus.") + "\n";
		}
		if (marge >= 0) {
			s += "\n";
			String vrai = l ? e.getTrueNameE() : e.getTrueName();
			if (vrai != null && vrai.compareTo("") != 0) {
				s += (l ? "True name: " : "Vrai nom : ") + vrai + "\n";
			}
			s += (l ? "Level: " : "Niveau : ") + e.getNiveau() + "\n";
			if (e.getBonusAtk() != 0) {
				s += (l ? "Attack bonus: " : "Bonus d'attaque : ") + e.getBonusAtk() + "\n";
			}
			if (e.getBonusDef() != 0) {
				s += (l ? "Defense bonus: " : "Bonus de defense : ") + e.getBonusDef() + "\n";
			}
			if (e.getUseAsWeapon()) {
				s += (l ? "Usable as a weapon" : "Utilisable comme une arme") + "\n";
			}
			if (e.getUseAsArmor()) {
				s += (l ? "Usable as an armor" : "Utilisable comme une armure") + "\n";
			}
		}
		if (marge >= DETAILS) {
			if (e.isCreatureId()) {
				s += (l ? "Species: " : "Espece : ") + e.getEspece() + "\n";
				s += (l ? "Hits: " : "PtsVie : ") + e.getCurrentHitPts() + "/" + e.getMaxHitPts() + "\n";
				if (e.getHostilite()) {
					s += "Hostile\n";
				} else {
					s += (l ? "Not hostile" : "Pas hostile") + "\n";
				}
			} else {
				s += "Res: " + e.getResistanceMat() + "\n";
				s += (l ? "Hits: " : "Struct : ") + e.getStructureMat() + "\n";
				if (e.getCasse()) {
					s += (l ? "BROKEN" : "CASSE") + "\n";
				}
			}
			if (e.getModele().compareTo("oilflask") == 0 || e.getPeutEclairer()) {
				s += (l ? "Fuel: " : "Combustible : ") + e.getHuile() + "\n";
			}
			if (e.isClassId(73)) {
				s += "# : " + e.getQuantiteOr() + "\n";
			}
		}
		texte.setText(s);
		texte.setCaretPosition(0);
	}

	/** La sorte d'entite, comme les titres du selecteur. */
	private String sorte(boolean l, Entite e) {
		if (e.isCreatureId()) {
			return "Creature";
		}
		if (e.isClassId(70)) {
			return l ? "Weapon" : "Arme";
		}
		if (e.isClassId(71)) {
			return l ? "Armor" : "Armure";
		}
		if (e.isClassId(72)) {
			return l ? "Tool" : "Outil";
		}
		if (e.isClassId(73)) {
			return l ? "Gold" : "Or";
		}
		if (e.isClassId(80)) {
			return l ? "Drink" : "Boisson";
		}
		if (e.isClassId(81)) {
			return l ? "Food" : "Nourriture";
		}
		if (e.isClassId(40)) {
			return l ? "Writ" : "Ecrit";
		}
		if (e.isClassId(50)) {
			return l ? "Magical writ" : "Ecrit magique";
		}
		if (e.isClassId(60)) {
			return l ? "Spell" : "Sort";
		}
		if (e.isClassId(120)) {
			return l ? "Container" : "Contenant";
		}
		return "";
	}

	public void paintComponent(java.awt.Graphics g) {
		// changement de langue (menu ou Alt+l) pendant l'affichage
		if (sel != null && lang != panJeu.lang) {
			analyse(panJeu.lang, sel, resultID);
		}
		super.paintComponent(g);
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == okBtn) {
			panJeu.lookBol = false;
			panJeu.leJeu.pauseEquipAffich = false;
			panJeu.requestFocus();
			panJeu.repaint();
		}
	}

}

/*
 * Draws the hero's weapon, armour and pack as text in one column, in English when jeuPan.lang is
 * true and in French otherwise, with colours that follow jeuPan.gui. Each paint reads
 * leJeu.monde.perso afresh, so the panel keeps no copy of the equipment.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.util.Vector;

import javax.swing.JPanel;

/**
 * Colonne de droite : l'arme, l'armure et le sac du heros, dans la langue du jeu. AnimThreadEquip
 * la redessine.
 */
public class EquipementPanel extends JPanel {

	private CryptRL leJeu;
	private PanneauJeu jeuPan;

	public EquipementPanel(CryptRL leJeu, PanneauJeu jeuPan) {
		this.leJeu = leJeu;
		this.jeuPan = jeuPan;
		setLayout(null);
		setOpaque(true);
	}

	public CryptRL getLeJeu() {
		return leJeu;
	}

	/**
	 * Returns "-" for null. The true name is used only once the item is identified and only when
	 * that name is non-empty; otherwise the displayed name is used, in the chosen language.
	 */
	private String nom(Entite e, boolean l) {
		if (e == null) return "-";
		if (e.getIdentified() && e.getTrueName().compareTo("") != 0) return l ? e.getTrueNameE() : e.getTrueName();
		return l ? e.getNomE() : e.getNom();
	}

	public void paintComponent(Graphics g) {
		// le fond suit l'habillage du jeu (comme les messages)
		setBackground(jeuPan.gui ? new Color(225, 210, 170) : Color.black);
		super.paintComponent(g);
		Personnage perso = leJeu.monde.perso;
		boolean l = jeuPan.lang;
		Color texte = jeuPan.gui ? Color.black : Color.green;
		Font titre = new Font("Dialog", Font.BOLD, 12);
		Font police = new Font("Dialog", Font.PLAIN, 11);
		int y = 18;

		g.setColor(texte);
		g.setFont(titre);
		g.drawString(l ? "EQUIPMENT" : "EQUIPEMENT", 6, y);
		y += 22;
		g.drawString(l ? "Weapon:" : "Arme :", 6, y);
		g.setFont(police);
		// The weapon slot is read only when getUneArmeEnMain is true; otherwise nom receives null
		// and prints "-".
		g.drawString(nom(perso.getUneArmeEnMain() ? perso.getArmeEquipe() : null, l), 14, y + 14);
		y += 34;
		g.setFont(titre);
		g.drawString(l ? "Armour:" : "Armure :", 6, y);
		g.setFont(police);
		g.drawString(nom(perso.getUneArmurePortee() ? perso.getArmureEquipe() : null, l), 14, y + 14);
		y += 34;
		g.setFont(titre);
		g.drawString(l ? "Pack:" : "Sac :", 6, y);
		g.setFont(police);
		Vector sac = perso.equipementVect;
		if (sac == null || sac.isEmpty()) {
			g.drawString("-", 14, y + 14);
			return;
		}
		for (int i = 0; i < sac.size(); i++) {
			y += 14;
			// Stops 18 pixels above the bottom edge: the line that would fall there shows "..."
			// instead, and the remaining items are not drawn.
			if (y > getHeight() - 18) {
				g.drawString("...", 14, y);
				return;
			}
			try {
				Entite e = (Entite) sac.get(i);
				String s = nom(e, l);
				if (e.getEquiped()) s = "* " + s;
				if (e.getAlume()) s = s + (l ? " (lit)" : " (allum\u00e9)");
				if (e.isClassId(73)) s = s + " : " + e.getQuantiteOr();
				g.drawString(s, 14, y);
			} catch (IndexOutOfBoundsException exc) {}
		}
	}

}

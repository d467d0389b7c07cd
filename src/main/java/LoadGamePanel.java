import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Chargement d'une partie (menu Load, Alt+L) : le nom du heros sauve ; OK lance l'affichage du
 * jeu et charge la sauvegarde de ce nom (Monde.loadGame), Annuler ferme. Les textes sont
 * reecrits dans la langue du jeu par PanneauJeu.paint.
 */
public class LoadGamePanel extends JPanel implements ActionListener {

	CryptRL leJeu;
	PanneauJeu jeuPan;

	JLabel nomLbl = new JLabel("Who are you ?");
	JTextField nomTxtF = new JTextField("");
	JButton okBtn = new JButton("OK");
	JButton cancelBtn = new JButton("Cancel");

	public LoadGamePanel(CryptRL j, PanneauJeu p) {
		leJeu = j;
		jeuPan = p;
		setLayout(null);
		setBackground(Color.black);

		nomLbl.setBounds(10, 10, 180, 20);
		nomLbl.setForeground(Color.green);
		nomTxtF.setBounds(10, 40, 180, 20);
		okBtn.setBounds(50, 85, 100, 20);
		cancelBtn.setBounds(50, 115, 100, 20);
		add(nomLbl);
		add(nomTxtF);
		add(okBtn);
		add(cancelBtn);

		okBtn.addActionListener(this);
		cancelBtn.addActionListener(this);
	}

	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();

		if (source == okBtn) {
			jeuPan.afficheLoadBol = false;
			leJeu.demarrageAffichage(jeuPan);
			leJeu.monde.loadGame(nomTxtF.getText());
			// un nom inconnu ne demarre rien : sans partie en cours, l'ecran titre reste visible
			jeuPan.terrainPanel.setVisible(leJeu.jeuInit || leJeu.jeuInit2);
			jeuPan.equipementpanel.setVisible(leJeu.jeuInit || leJeu.jeuInit2);
			leJeu.pause = false;
			jeuPan.requestFocus();
			jeuPan.repaint();
		}

		if (source == cancelBtn) {
			jeuPan.afficheLoadBol = false;
			leJeu.pause = false;
			jeuPan.requestFocus();
			jeuPan.repaint();
		}
	}

}

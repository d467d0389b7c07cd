import java.awt.Color;
import java.awt.Graphics;

import javax.swing.ImageIcon;
import javax.swing.JTextArea;

/**
 * JTextArea des messages en mode graphique (MessagesPanel.updateGUI) : le texte, noir, est
 * ecrit sur un fond clair couvert d'une image repetee.
 */
public class JTextBackdrop extends JTextArea {

	private ImageIcon fond = new ImageIcon("./imagesGUI/fondmessages.gif");
	private Color fondClair = new Color(232, 220, 190);

	public JTextBackdrop(String s) {
		super(s);
		// le fond est dessine ici, pas par le JTextArea
		setOpaque(false);
	}

	protected void paintComponent(Graphics g) {
		g.setColor(fondClair);
		g.fillRect(0, 0, getWidth(), getHeight());
		int l = fond.getIconWidth();
		int h = fond.getIconHeight();
		if (l > 0 && h > 0) {
			for (int x = 0; x < getWidth(); x += l) {
				for (int y = 0; y < getHeight(); y += h) {
					fond.paintIcon(this, g, x, y);
				}
			}
		}
		super.paintComponent(g);
	}

}

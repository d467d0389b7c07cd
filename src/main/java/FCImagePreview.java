/*
 * Shows a thumbnail of the file chosen in a JFileChooser, and registers itself as that chooser's
 * property listener. propertyChange records the new file and clears the cached icon.
 * paintComponent then reloads the icon lazily through chargerImage whenever it is null.
 */
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFileChooser;

/**
 * Apercu, a droite du selecteur de tuiles, de l'image choisie (reduite a 90 pixels de large si
 * elle est plus grande).
 */
public class FCImagePreview extends JComponent implements PropertyChangeListener {

	private ImageIcon vignette = null;
	private File fichier = null;

	public FCImagePreview(JFileChooser fc) {
		setPreferredSize(new Dimension(100, 50));
		fc.addPropertyChangeListener(this);
	}

	/** Charge l'image du fichier choisi, reduite si besoin. */
	public void chargerImage() {
		if (fichier == null) {
			vignette = null;
			return;
		}
		ImageIcon tmp = new ImageIcon(fichier.getPath());
		if (tmp.getIconWidth() > 90) {
			// A height of -1 keeps the aspect ratio, so a 180x120 image becomes 90x60.
			vignette = new ImageIcon(tmp.getImage().getScaledInstance(90, -1, Image.SCALE_DEFAULT));
		} else {
			vignette = tmp;
		}
	}

	public void propertyChange(PropertyChangeEvent e) {
		String prop = e.getPropertyName();
		boolean change = false;
		if (JFileChooser.DIRECTORY_CHANGED_PROPERTY.equals(prop)) {
			// nouveau dossier : plus d'apercu
			fichier = null;
			change = true;
		} else if (JFileChooser.SELECTED_FILE_CHANGED_PROPERTY.equals(prop)) {
			fichier = (File) e.getNewValue();
			change = true;
		}
		if (change) {
			vignette = null;
			// While the component is hidden, loading waits for the next paint, which will find
			// vignette null.
			if (isShowing()) {
				chargerImage();
				repaint();
			}
		}
	}

	protected void paintComponent(Graphics g) {
		if (vignette == null) {
			chargerImage();
		}
		if (vignette != null) {
			int x = getWidth() / 2 - vignette.getIconWidth() / 2;
			int y = getHeight() / 2 - vignette.getIconHeight() / 2;
			// The image is centred, but clamped so that a tall image starts at the top and every
			// image sits at least 5 pixels from the left edge.
			if (y < 0) {
				y = 0;
			}
			if (x < 5) {
				x = 5;
			}
			vignette.paintIcon(this, g, x, y);
		}
	}

}

import java.awt.Image;
import java.io.File;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.filechooser.FileView;

/**
 * Vue des fichiers du selecteur de tuiles : chaque image a pour icone sa propre tuile en
 * petit, et son type pour description. Les autres fichiers gardent la vue par defaut.
 */
public class FCImageFileView extends FileView {

	public String getTypeDescription(File f) {
		if (f.isDirectory() || !new FCImageFilter().accept(f)) {
			return null;
		}
		return FCImageFilter.getExtension(f).toUpperCase() + " Image";
	}

	public Icon getIcon(File f) {
		if (f.isDirectory() || !new FCImageFilter().accept(f)) {
			return null;
		}
		ImageIcon tuile = new ImageIcon(f.getPath());
		if (tuile.getIconWidth() <= 0) {
			return null;
		}
		return new ImageIcon(tuile.getImage().getScaledInstance(16, 16, Image.SCALE_FAST));
	}

}

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Filtre du selecteur de tuiles : les dossiers (pour s'y deplacer) et les images gif, jpg, png.
 */
public class FCImageFilter extends FileFilter {

	public boolean accept(File f) {
		if (f.isDirectory()) {
			return true;
		}
		String ext = getExtension(f);
		return ext.equals("gif") || ext.equals("jpg") || ext.equals("jpeg") || ext.equals("png");
	}

	public String getDescription() {
		return "Images (gif, jpg, png)";
	}

	/** L'extension du fichier en minuscules, "" s'il n'en a pas. */
	static String getExtension(File f) {
		String s = f.getName();
		int i = s.lastIndexOf('.');
		if (i > 0 && i < s.length() - 1) {
			return s.substring(i + 1).toLowerCase();
		}
		return "";
	}

}

import java.io.File;
import java.io.FilenameFilter;

/**
 * un filtre de fichiers selon leur extension
 */
class FiltreFichier implements FilenameFilter {

    /**
     * l'extension des fichiers acceptés
     */
    String ext;

    /**
     * constructeur
     *
     * @param ex extension
     */
    public FiltreFichier(String ex) {
        ext = ex;
    }

    /**
     * on accepte ou non un fichier
     *
     * @param dir dossier du fichier
     * @param name nom du fichier
     * @return vrai si le nom se termine par l'extension
     */
    public boolean accept(File dir, String name) {
        // The match needs the dot and is case-sensitive: with "gif", "a.gif" passes but "a.GIF"
        // and "agif" do not.
        return name.endsWith("." + ext);
    }
}

/*
 * Opens a 1015 by 715 window holding the editor's main panel for the given Editeur; closing
 * disposes this window alone, and focus goes to the panel so shortcuts work at once.
 */
import javax.swing.ImageIcon;
import javax.swing.JFrame;

/*Fenetre de l'editeur ; la fermer la detruit, le jeu continue */
public class EDFrame extends JFrame {

    EDMainPanel edm;

    public EDFrame(Editeur e) {
        super("CryptRL Editor");
        edm = new EDMainPanel(e);
        getContentPane().add(edm);
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        setIconImage(new ImageIcon("./imagesGUI/spectrevert.gif").getImage());
        setSize(1015,715);
        setLocation(10,10);
        setVisible(true);
        edm.requestFocus();
    }

}

import java.io.File;
import javax.swing.JPanel;

public class EDMainPanel extends JPanel {

    Editeur editeur;
    EDPortrait face, faceMort, faceCasse, faceCache, faceOuvert, faceFerme, faceOFF, faceON;
    String imageTile, imageTileMort, imageTileCasse, imageTileCache, imageTileOuvert, imageTileFerme, imageTileOFF, imageTileON;

    public void updateSelectionJLabel(String s) {
    }

    public void retourSelectionTile(File f, int n) {
    }
}

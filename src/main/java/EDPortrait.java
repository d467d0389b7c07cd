import javax.swing.JPanel;

public class EDPortrait extends JPanel {

    public void updatePortrait(String s) {
    }
}

import java.awt.*;
import java.awt.event.*;
import java.io.*;
import java.util.ArrayList;
import java.util.Vector;
import javax.swing.*;

public class EquipementPanel extends JPanel {

    public EquipementPanel(CryptRL leJeu, PanneauJeu jeuPan) {
    }


    public CryptRL getLeJeu() {
        return null;
    }

}

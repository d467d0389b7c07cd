import java.awt.*;
import java.awt.event.*;
import java.io.*;
import java.util.ArrayList;
import java.util.Vector;
import javax.swing.*;

public class LookJPanel extends JPanel {


    public LookJPanel(PanneauJeu p) {
    }

    public void analyse(boolean l, Entite e, int id) {
    }

}

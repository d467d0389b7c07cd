import java.awt.*;
import java.awt.event.*;
import java.io.*;
import java.util.ArrayList;
import java.util.Vector;
import javax.swing.*;

public class TerrainPanel extends JPanel {

    public TerrainPanel(CryptRL leJeu, PanneauJeu jeuPan) {
    }

     boolean lang;
     boolean farLook;

    public CryptRL getLeJeu() {
        return null;
    }

    public void animationCIBLEUR(Point[] p, String s) {
    }

    public void animationCIBLEUR_CREATURE(Point[] p, String s) {
    }

    public void afficheFarLook(Point p,int a,int b) {
    }

}

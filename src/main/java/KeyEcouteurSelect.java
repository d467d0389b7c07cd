import java.awt.*;
import java.awt.event.*;
import java.io.*;
import java.util.ArrayList;
import java.util.Vector;
import javax.swing.*;

public class KeyEcouteurSelect implements java.awt.event.KeyListener {


    public KeyEcouteurSelect(SelecteurPanel s, Monde m, PanneauJeu p, Vector v, Entite o, ArrayList f, String c, boolean sol, boolean multi) {
    }

    public ArrayList getSelectionMulti() {
        return new ArrayList();
    }

    public void keyPressed(java.awt.event.KeyEvent e) {
    }

    public void keyReleased(java.awt.event.KeyEvent e) {
    }

    public void keyTyped(java.awt.event.KeyEvent e) {
    }

}

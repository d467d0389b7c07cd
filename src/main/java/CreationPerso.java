import java.awt.*;
import java.awt.event.*;
import java.io.*;
import java.util.ArrayList;
import java.util.Vector;
import javax.swing.*;

public class CreationPerso extends JPanel {

     boolean permaDeathBol;
     JButton tileBtn;
     JButton cancelBtn;
     JButton permaDeathBut;
     JLabel baratin;
     JLabel crocheter;
     JLabel discretion;
     JLabel dxLbl;
     JLabel foLbl;
     JLabel infoLbl;
     JLabel infoLblSk;
     JLabel magie;
     JLabel nomLbl;
     JLabel pieges;
     JLabel restSkillLbl;
     JLabel restStatLbl;
     JLabel warningLbl;
     JLabel warningLblSk;

    public CreationPerso(CryptRL j, PanneauJeu p) {
    }

    public void retourSelectionTile(File f) {
    }

}

import java.awt.*;
import java.awt.event.*;
import java.io.*;
import java.util.ArrayList;
import java.util.Vector;
import javax.swing.*;

public class LevelUPJPanel extends JPanel {

     Personnage perso;
     int stpts;
     int skpts;
     int statPoints;
     int skillPoints;
     int maxsp;
     JTextField foTxtF;
     JTextField dxTxtF;
     JTextField coTxtF;
     JTextField intTxtF;
     JTextField perceptionLvl;
     JTextField discretionLvl;
     JTextField meleeLvl;
     JTextField distanceLvl;
     JTextField magieLvl;
     JTextField crocheterLvl;
     JTextField piegesLvl;
     JTextField identificationLvl;
     JTextField baratinLvl;
     JLabel baratin;
     JLabel crocheter;
     JLabel discretion;
     JLabel dxLbl;
     JLabel foLbl;
     JLabel infoLbl;
     JLabel infoLblSk;
     JLabel magie;
     JLabel pieges;
     JLabel restSkillLbl;
     JLabel restSkillPt;
     JLabel restStatLbl;
     JLabel restStatPt;
     JLabel warningLbl;
     JLabel warningLblSk;

    public LevelUPJPanel(PanneauJeu p, Personnage pe, Monde m, int a,int b,int c) {
    }

}

import java.awt.*;
import java.awt.event.*;
import java.io.*;
import java.util.ArrayList;
import java.util.Vector;
import javax.swing.*;

public class ResumeStatsPanel extends JPanel {

     JLabel atkInt;
     JLabel atkModifieeInt;
     JLabel baratin;
     JLabel baratinLvl;
     JLabel baratinTot;
     JLabel constitutionInt;
     JLabel crocheter;
     JLabel crocheterLvl;
     JLabel crocheterTot;
     JLabel dayLbl;
     JLabel defInt;
     JLabel defModifieeInt;
     JLabel dexteriteInt;
     JLabel discretion;
     JLabel discretionLvl;
     JLabel discretionTot;
     JLabel distanceLvl;
     JLabel distanceTot;
     JLabel encInt;
     JLabel encMax;
     JLabel faimInt;
     JLabel faimLbl;
     JLabel forceInt;
     JLabel forceLbl;
     JLabel identificationLvl;
     JLabel identificationTot;
     JLabel intelligenceInt;
     JLabel magie;
     JLabel magieLvl;
     JLabel magieTot;
     JLabel meleeLvl;
     JLabel meleeTot;
     JLabel niveauLbl;
     JLabel niveauTxt;
     JLabel nomTxt;
     JLabel orTxt;
     JLabel paradeInt;
     JLabel paradeLbl;
     JLabel perceptionLvl;
     JLabel perceptionTot;
     JLabel pieges;
     JLabel piegesLvl;
     JLabel piegesTot;
     JLabel pmTxt;
     JLabel ppInt;
     JLabel rapiditeInt;
     JLabel rapiditeLbl;
     JLabel rndIntLbl;
     JLabel skillNiv;
     JLabel vieActuelleInt;
     JLabel vieActuelleLbl;
     JLabel vieMaxInt;
     JLabel xGLOBALLbl;
     JLabel xLbl;
     JLabel xpTxt;
     JLabel yGLOBALLbl;
     JLabel yLbl;
     JLabel zGLOBALLbl;

    public ResumeStatsPanel(PanneauJeu p) {
    }

}

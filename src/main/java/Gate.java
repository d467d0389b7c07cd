import java.awt.*;
import java.awt.event.*;
import java.io.*;
import java.util.ArrayList;
import java.util.Vector;
import javax.swing.*;

public class Gate extends Entite {


    public Gate(String nom,String nomE,boolean locked,int complexite,boolean b1,boolean b2,String modele,boolean visible,String tileClosed,String tileOpen,String tileWall,String sndOpen,String sndClose) {
    }

}

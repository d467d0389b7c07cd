import java.awt.*;
import java.awt.event.*;
import java.io.*;
import java.util.ArrayList;
import java.util.Vector;
import javax.swing.*;

public class Water extends Entite {


    public Water(String modele,String nom,String nomE,String typeObjet,boolean visible,String tileStr,String tileStrCasse) {
    }

}

import java.awt.*;
import java.awt.event.*;
import java.io.*;
import java.util.ArrayList;
import java.util.Vector;
import javax.swing.*;

public class Comestible extends Objet {


    public Comestible(boolean casse,String modele,String nom,String nomE,String typeObjet,boolean visible,String tileStr) {
        super(casse,modele,nom,nomE,0,typeObjet,visible,tileStr);
    }

}

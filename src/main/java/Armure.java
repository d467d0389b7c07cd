import java.awt.*;
import java.awt.event.*;
import java.io.*;
import java.util.ArrayList;
import java.util.Vector;
import javax.swing.*;

public class Armure extends Objet {


    public Armure(boolean casse,String modele,String nom,String nomE,int bonusMagic,String typeObjet,boolean visible,String tileStr) {
        super(casse,modele,nom,nomE,bonusMagic,typeObjet,visible,tileStr);
    }

}

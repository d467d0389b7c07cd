import java.awt.*;
import java.awt.event.*;
import java.io.*;
import java.util.ArrayList;
import java.util.Vector;
import javax.swing.*;

public class GenAleaCiel  {


    public GenAleaCiel(Monde m,Catalog c,Point p,int t,boolean v,boolean s,ArrayList[][] g,Personnage pe) {
    }

    public int getNbrStairDown(Monde m) {
        return 0;
    }

    public int getNbrStairUp(Monde m) {
        return 0;
    }

}

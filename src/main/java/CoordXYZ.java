import java.awt.*;
import java.awt.event.*;
import java.io.*;
import java.util.ArrayList;
import java.util.Vector;
import javax.swing.*;

public class CoordXYZ implements Serializable {

     Entite entite;
     int wx;
     int wy;
     int wz;

    public CoordXYZ(Entite e,int wx,int wy,int wz) {
    }

    public Entite getEntite() {
        return null;
    }

    public int getWX() {
        return 0;
    }

    public int getWY() {
        return 0;
    }

    public int getWZ() {
        return 0;
    }

}

import java.awt.*;
import java.awt.event.*;
import java.io.*;
import java.util.ArrayList;
import java.util.Vector;
import javax.swing.*;

public class Couloir  {


    public Couloir(GenAleaDonjon generateur, Catalog cat, Monde monde, String tileWall, int indexTileMur, String tileSol, Point insertPt, int direction, int range) {
    }

}

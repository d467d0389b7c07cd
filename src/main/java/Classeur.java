import java.awt.*;
import java.awt.event.*;
import java.io.*;
import java.util.ArrayList;
import java.util.Vector;
import javax.swing.*;

public class Classeur  {


    public Classeur() {
    }

    public void nettoyage() {
    }

    public void tri(int classId,int groupe,Vector v) {
    }

    public void testTri() {
    }

    public Vector retourVectTrie() {
        return new Vector();
    }

}

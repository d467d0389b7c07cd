import java.awt.*;
import java.awt.event.*;
import java.io.*;
import java.util.ArrayList;
import java.util.Vector;
import javax.swing.*;

public class FCImageFilter extends javax.swing.filechooser.FileFilter {


    public boolean accept(File f) {
        return false;
    }

    public String getDescription() {
        return "";
    }

}

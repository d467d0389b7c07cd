import java.awt.*;
import java.awt.event.*;
import java.io.*;
import java.util.ArrayList;
import java.util.Vector;
import javax.swing.*;

public class EcouteurBtn implements java.awt.event.ActionListener {


    public EcouteurBtn(EDMainPanel e) {
    }

    public void actionPerformed(java.awt.event.ActionEvent e) {
    }

}

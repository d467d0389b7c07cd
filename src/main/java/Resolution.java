import java.awt.*;
import java.awt.event.*;
import java.io.*;
import java.util.ArrayList;
import java.util.Vector;
import javax.swing.*;

public class Resolution  {


    public static int roll() {
        return 0;
    }

    public static int tirage_vs_diff(int a,int b) {
        return 0;
    }

}

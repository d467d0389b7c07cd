import java.awt.*;
import java.awt.event.*;
import java.io.*;
import java.util.ArrayList;
import java.util.Vector;
import javax.swing.*;

public class Bresenham  {


    public static Point[] bresenham_line(Point a, Point b) {
        return null;
    }

    public static Point[] bresenham_line(int x0,int y0,int x1,int y1) {
        return null;
    }

}

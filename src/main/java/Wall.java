import java.awt.*;
import java.awt.event.*;
import java.io.*;
import java.util.ArrayList;
import java.util.Vector;
import javax.swing.*;

public class Wall extends Obstacle {


    public Wall(boolean brok,String modeleC,String name,String nameE,String typeObjetC,boolean visibleC,String tileStrC,String tileStrCasseC) {
        super(brok,modeleC,name,nameE,typeObjetC,visibleC,tileStrC,tileStrCasseC);
    }

}

/*
 * A help dialog that lists the editor's mouse and keyboard shortcuts in a scrollable JList over a
 * ParcheminFond background. The constructor lays out the components by absolute position and adds
 * the text line by line through miseAJourRaccourcis. It then shows the dialog right away, so
 * constructing it is enough to display it.
 */
import java.awt.Container;
import java.awt.Font;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JScrollPane;

/*Classe JDIalog d'informations*/
class EDInfos extends JDialog{

  /*Scroller */
  private JScrollPane scroll;

  /*JList des raccourcis */
  private JList raccourcisJList = new JList();
  /**
   * This vector holds the help lines in display order and is the JList's data.
   */
  private Vector raccourcisVct = new Vector();

  /**
   * This font is applied to the list in the constructor, so every help line uses it.
   */
  Font police = new Font("Arial",Font.PLAIN,12);

  /**
   * The background panel is sized to the whole dialog.
   */
  private ParcheminFond pfond = new ParcheminFond();


  /*Constructeur*/
  public EDInfos(){

    Container c = getContentPane();
    // With a null layout, every component needs the explicit bounds set below.
    c.setLayout(null);

    raccourcisJList.setFont(police);

    scroll = new JScrollPane(raccourcisJList);
    // The list leaves a 10-pixel margin inside the 430 by 660 dialog.
    scroll.setBounds(10,10,400,600);
    c.add(scroll);

    /*Liste des raccourcis */
 miseAJourRaccourcis("Movements : keypad (78946123)");
 // A line starting with a space continues the entry above it, and a single space acts as a blank
 // separator line.
 miseAJourRaccourcis(" or middle mouse button and drag");
 miseAJourRaccourcis(" ");
 miseAJourRaccourcis("-----STANDARD MODE-----");
 miseAJourRaccourcis("ADD entity: right button");
 miseAJourRaccourcis("REMOVE entity: left button");
 miseAJourRaccourcis("MOVE entity : CTRL + Drag");
 miseAJourRaccourcis("w clone the entity under the aiming cross");
 miseAJourRaccourcis(" ");
 miseAJourRaccourcis("To modify constructor fields :");
 miseAJourRaccourcis(" move to the entity (the cross must be over it)");
 miseAJourRaccourcis(" click on CONSTRUCTOR, select field, change its value");
 miseAJourRaccourcis(" then click on UPDATE");
 miseAJourRaccourcis(" ");
 miseAJourRaccourcis("You can move directly to a point on the map ");
 miseAJourRaccourcis(" by pressing Space + left btn on the map");
 miseAJourRaccourcis(" ");
 miseAJourRaccourcis(" ");
 miseAJourRaccourcis("-----Paint GRND MODE-----");
 miseAJourRaccourcis("To paint ground : select ground menu item,  ");
 miseAJourRaccourcis(" select tile then paint by dragging");
 miseAJourRaccourcis(" Note: the selected tile must not have empty pixels");
 miseAJourRaccourcis(" ");
 miseAJourRaccourcis(" ");
 miseAJourRaccourcis("-----Other shortcuts-----");
 miseAJourRaccourcis(" v Standard/Add mode");
 miseAJourRaccourcis(" b Eraser mode");
 miseAJourRaccourcis(" n Paint ground mode");
 miseAJourRaccourcis(" S save");
 miseAJourRaccourcis(" a + drag +xMODE = add/erase or paint in the drawn rectangle");
 miseAJourRaccourcis(" ");
 miseAJourRaccourcis("-----MAP INFOS-----");
 // These entries are a legend for the letters drawn on the map.
 miseAJourRaccourcis("R: R.I.P");
 miseAJourRaccourcis("H: Hidden");
 miseAJourRaccourcis("B: Broken");
 miseAJourRaccourcis(" ");
 miseAJourRaccourcis(" ");
 miseAJourRaccourcis("-----CONTENT/EQUIP PANEL");
 miseAJourRaccourcis("left mouse button : remove");
 miseAJourRaccourcis("right mouse button: add");
 miseAJourRaccourcis("e + left mouse button : equip weapon or armor");


    // The background is added after the scroll pane; with a null layout, later components sit
    // beneath earlier ones, so the list stays on top.
    pfond.setBounds(0,0,430,660);
    add(pfond);


    this.setTitle("Editor help");
    this.setLocation(5,5);
    this.setSize(430,660);
    // The dialog is displayed as soon as it is built, with no separate call needed.
    this.show();
  }


  /*Méthode de MAJ des raccourcis */
  public void miseAJourRaccourcis(String r){
    // Each call appends one line and passes the whole vector to the list again, so lines appear in
    // the order of the calls.
    raccourcisVct.add(r);
    raccourcisJList.setListData(raccourcisVct);
  }


}

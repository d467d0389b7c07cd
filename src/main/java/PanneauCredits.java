/*
 * Opens a credits window at once: the constructor places a scrolled list in a fixed-position
 * layout, appends each credit line, then titles, sizes and shows the dialog.
 */
import java.awt.Container;
import java.awt.Font;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JScrollPane;

class PanneauCredits extends JDialog {
	private JScrollPane scroll;
	private JList creditsJList =new JList();
	private Vector creditsVct=new Vector();
	Font police=new Font("Arial",Font.PLAIN,12);

	public PanneauCredits(){
		Container c =getContentPane();
		// With no layout manager the scroll pane needs the explicit bounds given below to appear.
		c.setLayout(null);

		creditsJList.setFont(police);
		scroll=new JScrollPane(creditsJList);
		scroll.setBounds(10,10,300,300);
		c.add(scroll);
		miseAJour("Alex 'Tomb' Martin ");
		miseAJour("e-mail : author@mail.example");
		miseAJour(" ");
		miseAJour("Some of the graphics tiles are by Paul R.Lemaire");
		miseAJour("and used with his express permission ");
		miseAJour(" ");
		miseAJour("Part of the graphic tiles used in this program");
		miseAJour("is the public domain roguelike tileset RLTiles");
		miseAJour("You can find the original tileset at:");
		miseAJour("http://rltiles.sf.net");
		miseAJour(" ");
		miseAJour("Part of the tree tiles used in this program");
		miseAJour("comes from the Reiner´s Tilesets");
		miseAJour("http://reinerstileset.4players.de/index.html");
		miseAJour(" ");
		miseAJour("Thanks to rec.games.roguelike.development experts");
		miseAJour("for their good advices ;) ");
		setTitle("Credits");
		setLocation(5,5);
		setSize(330,370);
		show();
	}

	//*************
	//LISTE CREDITS
	//*************
	public void miseAJour(String r){
		// Appends one line and hands the whole vector to the list again, so the display is reset
		// on each call and shows lines in call order.
		creditsVct.add(r);
		creditsJList.setListData(creditsVct);
	}


}//fin classe panneau creditsJList

/*
 * Lets the player drop several items one at a time, each toward a chosen square next to the
 * character. The constructor records the item list, its size and the character's position. Each
 * keypad digit echoes the direction name, English with true and French with false, computes the
 * offset square and hands it to traitement. traitement drops the last item not yet dropped through
 * actionSurCible and counts down. The listener stays on the panel until the count reaches zero,
 * then unpauses and removes itself. Escape stops early, and the remaining items are not dropped.
 */
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;

public class KeyEcouteurDropDirectionel implements KeyListener{
	
	PanneauJeu panJeu;
	Monde monde;
	private Point coordPerso=new Point(0,0);
	Entite obj;
	/**
	 * Raw list; traitement casts each element to Entite.
	 */
	ArrayList listDrop;
	/**
	 * Items still to drop, which is also one past the index of the next item to drop.
	 */
	int nbrDobjets=0;
	
	public KeyEcouteurDropDirectionel(ArrayList listDrop,Monde monde,PanneauJeu panJeu){
		this.listDrop=listDrop;
		this.monde=monde;
		this.panJeu=panJeu;
		coordPerso=new Point(monde.perso.getCooX(),monde.perso.getCooY());
		nbrDobjets=listDrop.size();
		System.out.println("nbrDobjets "+nbrDobjets);
	}
	
	public void keyReleased(KeyEvent e) {
	}
	
	public void keyTyped(KeyEvent e) {
	}

	public void keyPressed(KeyEvent e) {
		char l = e.getKeyChar();
		// Same keypad mapping as the single-tool direction listener: 7 is (x-1, y-1), 5 is the
		// character's own square, 3 is (x+1, y+1).
		if (l=='7'){
			monde.perso.message("NW",true);
			monde.perso.message("NO",false);
			System.out.println("Direction choisie= NO");
			double x=coordPerso.getX();
			double y=coordPerso.getY();
			double xCible=x-1;
			double yCible=y-1;
			traitement(xCible,yCible);
		}
		if (l=='8'){
			monde.perso.message("N",true);
			monde.perso.message("N",false);
			System.out.println("Direction choisie= N");
			double x=coordPerso.getX();
			double y=coordPerso.getY();
			double xCible=x;
			double yCible=y-1;
			traitement(xCible,yCible);
		}
		if (l=='9'){
			monde.perso.message("NE",true);
			monde.perso.message("NE",false);
			System.out.println("Direction choisie= NE");
			double x=coordPerso.getX();
			double y=coordPerso.getY();
			double xCible=x+1;
			double yCible=y-1;
			traitement(xCible,yCible);
		}
		if (l=='4'){
			monde.perso.message("W",true);
			monde.perso.message("O",false);
			System.out.println("Direction choisie= O");
			double x=coordPerso.getX();
			double y=coordPerso.getY();
			double xCible=x-1;
			double yCible=y;
			traitement(xCible,yCible);
		}
		if (l=='5'){
			monde.perso.message("Self",true);
			monde.perso.message("Soit",false);
			System.out.println("Direction choisie= self");
			double x=coordPerso.getX();
			double y=coordPerso.getY();
			double xCible=x;
			double yCible=y;
			traitement(xCible,yCible);
		}
		if (l=='6'){
			monde.perso.message("E",true);
			monde.perso.message("E",false);
			System.out.println("Direction choisie= E");
			double x=coordPerso.getX();
			double y=coordPerso.getY();
			double xCible=x+1;
			double yCible=y;
			traitement(xCible,yCible);
		}
		if (l=='1'){
			monde.perso.message("SW",true);
			monde.perso.message("SO",false);
			System.out.println("Direction choisie= SO");
			double x=coordPerso.getX();
			double y=coordPerso.getY();
			double xCible=x-1;
			double yCible=y+1;
			traitement(xCible,yCible);
		}
		if (l=='2'){
			monde.perso.message("S",true);
			monde.perso.message("S",false);
			System.out.println("Direction choisie= S");
			double x=coordPerso.getX();
			double y=coordPerso.getY();
			double xCible=x;
			double yCible=y+1;
			traitement(xCible,yCible);
		}
		if (l=='3'){
			monde.perso.message("SE",true);
			monde.perso.message("SE",false);
			System.out.println("Direction choisie= SE");
			double x=coordPerso.getX();
			double y=coordPerso.getY();
			double xCible=x+1;
			double yCible=y+1;
			traitement(xCible,yCible);
		}
		// Escape
		if (e.getKeyChar()==KeyEvent.VK_ESCAPE) {
			monde.mondePause=false;
			monde.perso.message("*** Cancelled ***", true);
			monde.perso.message("*** Annul\u00e9 ***", false);
			panJeu.removeKeyListener(this);
		}	
	}
	// Drops the items one per key press, from the end of the list
	public void traitement(double xCible,double yCible){
		// With three items, the first press drops index 2, the next index 1 and the third index 0.
		// After that the count is 0 and the listener is removed. Every drop uses the square chosen
		// for that press.
		obj=(Entite)listDrop.get(nbrDobjets-1);
		monde.perso.actionSurCible(obj,new Point((int)xCible,(int)yCible));
		nbrDobjets--;
		// Only when the last item is gone does the world unpause. Otherwise the listener stays
		// attached and prompts for the next item's direction.
		if(nbrDobjets==0){
			monde.mondePause=false;
			panJeu.removeKeyListener(this);
		}else{
			monde.perso.message("*** NEXT ITEM ***",true);
			monde.perso.message("*** OBJET SUIVANT ***",false);
		}
	}

}

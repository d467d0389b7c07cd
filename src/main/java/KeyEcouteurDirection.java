/*
 * Waits for one keypad direction after a tool has been chosen, then applies that tool to the
 * square in that direction from the character. Each digit 1 to 9 maps to an offset from the
 * character's position, clears the world's pause flag, removes this listener from the panel and
 * calls actionSurCible with the tool and the target point. Escape clears the pause and removes the
 * listener without acting. Once a choice is made, later keys no longer reach this instance.
 */
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public class KeyEcouteurDirection implements KeyListener{
	
	PanneauJeu panJeu;
	Entite outil;
	Monde monde;
	/**
	 * Set once in the constructor, so the target is relative to where the character stood when the
	 * listener was built, not where it is when the key is pressed.
	 */
	private Point coordPerso=new Point(0,0);
	
	public KeyEcouteurDirection(Monde monde,Entite outil,PanneauJeu panJeu){
		this.outil=outil;
		this.monde=monde;
		this.panJeu=panJeu;
		coordPerso=new Point(monde.perso.getCooX(),monde.perso.getCooY());	
	}
	
	public void keyReleased(KeyEvent e) {
	}
	
	public void keyTyped(KeyEvent e) {
	}

	public void keyPressed(KeyEvent e) {
		char l = e.getKeyChar();
		// Digits follow the numeric keypad layout, with y growing southward: 7 is north-west (x-1,
		// y-1) and 5 targets the character's own square. For example, with the character at
		// (10,10), key '3' targets (11,11).
		if (l=='7'){
			System.out.println("Direction choisie= NO");
			double x=coordPerso.getX();
			double y=coordPerso.getY();
			double xCible=x-1;
			double yCible=y-1;
			monde.mondePause=false;
			// Removed before the action runs, so further key presses no longer reach this
			// instance.
			panJeu.removeKeyListener(this);
			monde.perso.actionSurCible(outil,new Point((int)xCible,(int)yCible));
		}
		if (l=='8'){
			System.out.println("Direction choisie= N");
			double x=coordPerso.getX();
			double y=coordPerso.getY();
			double xCible=x;
			double yCible=y-1;
			monde.mondePause=false;
			panJeu.removeKeyListener(this);
			monde.perso.actionSurCible(outil,new Point((int)xCible,(int)yCible));
		}
		if (l=='9'){
			System.out.println("Direction choisie= NE");
			double x=coordPerso.getX();
			double y=coordPerso.getY();
			double xCible=x+1;
			double yCible=y-1;
			monde.mondePause=false;
			panJeu.removeKeyListener(this);
			monde.perso.actionSurCible(outil,new Point((int)xCible,(int)yCible));
		}
		if (l=='4'){
			System.out.println("Direction choisie= O");
			double x=coordPerso.getX();
			double y=coordPerso.getY();
			double xCible=x-1;
			double yCible=y;
			monde.mondePause=false;
			panJeu.removeKeyListener(this);
			monde.perso.actionSurCible(outil,new Point((int)xCible,(int)yCible));
		}
		if (l=='5'){
			System.out.println("Direction choisie= self");
			double x=coordPerso.getX();
			double y=coordPerso.getY();
			double xCible=x;
			double yCible=y;
			monde.mondePause=false;
			panJeu.removeKeyListener(this);
			monde.perso.actionSurCible(outil,new Point((int)xCible,(int)yCible));
		}
		if (l=='6'){
			System.out.println("Direction choisie= E");
			double x=coordPerso.getX();
			double y=coordPerso.getY();
			double xCible=x+1;
			double yCible=y;
			monde.mondePause=false;
			panJeu.removeKeyListener(this);
			monde.perso.actionSurCible(outil,new Point((int)xCible,(int)yCible));
		}
		if (l=='1'){
			System.out.println("Direction choisie= SO");
			double x=coordPerso.getX();
			double y=coordPerso.getY();
			double xCible=x-1;
			double yCible=y+1;
			monde.mondePause=false;
			panJeu.removeKeyListener(this);
			monde.perso.actionSurCible(outil,new Point((int)xCible,(int)yCible));
		}
		if (l=='2'){
			System.out.println("Direction choisie= S");
			double x=coordPerso.getX();
			double y=coordPerso.getY();
			double xCible=x;
			double yCible=y+1;
			monde.mondePause=false;
			panJeu.removeKeyListener(this);
			monde.perso.actionSurCible(outil,new Point((int)xCible,(int)yCible));
		}
		if (l=='3'){
			System.out.println("Direction choisie= SE");
			double x=coordPerso.getX();
			double y=coordPerso.getY();
			double xCible=x+1;
			double yCible=y+1;
			monde.mondePause=false;
			panJeu.removeKeyListener(this);
			monde.perso.actionSurCible(outil,new Point((int)xCible,(int)yCible));
		}
		// Escape
		if (e.getKeyChar()==KeyEvent.VK_ESCAPE) {
			monde.mondePause=false;
			// The call with true carries the English text and the call with false the French text,
			// as in the other message pairs.
			monde.perso.message("***Cancelled***", true);
			monde.perso.message("Annul\u00e9", false);
			panJeu.removeKeyListener(this);
		}
		
	}

}

/*
 * Moves a look-at cursor one square per keypad digit, starting on the character's square. Each
 * press offsets the previous cursor position. The result is clamped first to a window around the
 * character and then to the map bounds, stored in the world with setCibleurPt and passed to the
 * panel for display. Escape or Enter turns the cursor off, unpauses, stops the panel's far-look
 * mode and removes the listener.
 */
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public class KeyEcouteurFARLOOK implements KeyListener{
	
	PanneauJeu panJeu;
	Monde monde;
	double xCible=0,yCible=0;
	Point ciblePt=new Point(0,0);

	
	public KeyEcouteurFARLOOK(Monde monde,PanneauJeu panJeu){
		this.monde=monde;
		this.panJeu=panJeu;
		xCible=monde.perso.getCooX(); yCible=monde.perso.getCooY();
		ciblePt=new Point(monde.perso.getCooX(),monde.perso.getCooY());	
		monde.setCibleurPt(ciblePt);
	}
	
	public void keyReleased(KeyEvent e) {
	}
	
	public void keyTyped(KeyEvent e) {
	}

	public void keyPressed(KeyEvent e) {
		char l = e.getKeyChar();
		double x=ciblePt.getX();
		double y=ciblePt.getY();
		if (l=='7'){
			xCible=x-1;
			yCible=y-1;
		}
		if (l=='8'){
			xCible=x;
			yCible=y-1;
		}
		if (l=='9'){
			xCible=x+1;
			yCible=y-1;
		}
		if (l=='4'){
			xCible=x-1;
			yCible=y;
		}
		if (l=='5'){
			xCible=x;
			yCible=y;
		}
		if (l=='6'){
			xCible=x+1;
			yCible=y;
		}
		if (l=='1'){
			xCible=x-1;
			yCible=y+1;
		}
		if (l=='2'){
			xCible=x;
			yCible=y+1;
		}
		if (l=='3'){
			xCible=x+1;
			yCible=y+1;
		}
		// Keep the cursor within the visible area around the character
		if ((int)xCible<=(monde.perso.getCooX()-9)) {
			xCible=(monde.perso.getCooX()-9);
		}
		if ((int)yCible<=(monde.perso.getCooY()-7)) {
			yCible=(monde.perso.getCooY()-7);
		}
		// With the checks above, x stays within cooX-9..cooX+10 and y within cooY-7..cooY+7. For
		// example, with the character at x=50 and the cursor at 41, key '4' gives 40, which is
		// raised back to 41.
		if ((int)xCible>=(monde.perso.getCooX()+10)) {
			xCible=(monde.perso.getCooX()+10);
		}
		if ((int)yCible>=(monde.perso.getCooY()+7)) {
			yCible=(monde.perso.getCooY()+7);
		}
		// Keep the cursor within the map bounds
		if ((int)xCible<=(10)) {
			xCible=(10);
		}
		// Map bounds are applied after the window, so they take precedence. With the character at
		// x=12 the window allows x=3, but this clamps x to 10.
		if ((int)yCible<=(10)) {
			yCible=(10);
		}
		if ((int)xCible>=(89)) {
			xCible=(89);
		}
		if ((int)yCible>=(89)) {
			yCible=(89);
		}
		monde.setCibleurPt(new Point((int)xCible,(int)yCible));
		ciblePt=new Point((int)xCible,(int)yCible);
		panJeu.updatePointFarLook(ciblePt);
		// Escape or Enter
		if ((e.getKeyChar()==KeyEvent.VK_ESCAPE)||(e.getKeyChar()==KeyEvent.VK_ENTER)) {
			// The cursor for this press is already stored above; ending here turns the cursor off
			// and returns the panel to normal mode.
			monde.setCibleurBoolean(false);
			monde.mondePause=false;
			monde.perso.message("***Cancelled***", true);
			monde.perso.message("Annul\u00e9", false);
			panJeu.stopFarLook();
			panJeu.removeKeyListener(this);
		}
	}
}

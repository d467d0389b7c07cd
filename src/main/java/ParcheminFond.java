/*
 * Panel that stretches one background image loaded from disk over its whole area on each paint,
 * then marks itself non-opaque.
 */
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

public class ParcheminFond extends  JPanel
{


	private ImageIcon fond=new ImageIcon("./images/parcheminlisting.jpg");

	public void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		Dimension d=getSize();

		//fond
		g.drawImage(fond.getImage(),0,0,d.width,d.height,null);
		setOpaque(false);
	}
	public void update(Graphics g)
	{
		setOpaque(false);

		super.paintComponent(g);


	}

}

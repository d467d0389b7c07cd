/*
 * Shows a form with world X, Y, Z and local x, y fields plus OK and Cancel buttons. Cancel returns
 * through jeuPan.retourTeleport. OK checks that every field is filled and that the local
 * coordinates are in range. It then packs the values into an eight-string array for
 * monde.teleportation and returns the same way.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class TeleportJPanel extends JPanel implements ActionListener {
	
	private JLabel Xlbl = new JLabel("World X");
	private JTextField Xtxt = new JTextField( "0" );
	private JLabel Ylbl = new JLabel("World Y");
	private JTextField Ytxt = new JTextField( "0" );
	private JLabel Zlbl = new JLabel("World Z");
	private JTextField Ztxt = new JTextField( "0" );
	
	private JLabel xlbl = new JLabel("Local x");
	private JTextField xtxt = new JTextField( "25" );
	private JLabel ylbl = new JLabel("Local y");
	private JTextField ytxt = new JTextField( "28" );
	
	private ParcheminFond pfond=new ParcheminFond();
	
	private JButton okBtn = new JButton( "OK" ),
		                    cancelBtn = new JButton( "Cancel" );

	private Monde monde;

	public void setMonde( Monde monde ){ this.monde=monde;	}
	PanneauJeu jeuPan;

	public TeleportJPanel( Monde world, PanneauJeu jeuPan )
	{	setLayout( null );
		setBackground( Color.black );
		
		this.jeuPan=jeuPan;
		
		monde = world;

			// btns
			okBtn.setBounds( 35, 130, 100, 20 );
				add( okBtn );
				okBtn.addActionListener( this );
			cancelBtn.setBounds( 35, 155, 100, 20 );
				add( cancelBtn );
				cancelBtn.addActionListener( this );

		Xlbl.setBounds( 10, 10, 70, 20 );
		Ylbl.setBounds( 10, 30, 70, 20 );
		Zlbl.setBounds( 10, 50, 70, 20 );
		
		xlbl.setBounds( 10, 70, 70, 20 );
		ylbl.setBounds( 10, 90, 70, 20 );
		
		
		Xtxt.setBounds( 80, 10, 70, 20 );
		Ytxt.setBounds( 80, 30, 70, 20 );
		Ztxt.setBounds( 80, 50, 70, 20 );
		
		xtxt.setBounds( 80, 70, 70, 20 );
		ytxt.setBounds( 80, 90, 70, 20 );
		
		add(Xlbl);
		add(Ylbl);
		add(Zlbl);
		add(xlbl);
		add(ylbl);
		
		add(Xtxt);
		add(Ytxt);
		add(Ztxt);
		add(xtxt);
		add(ytxt);
		
		// pour tous les JLabels
		Component[] comp = getComponents();
		// getComponents returns every label, field and button added so far, so all turn green; the
		// next lines reset buttons and fields to black, leaving only the labels green.
		for ( int i=0;  i  < comp.length;   i++) { comp[i].setForeground( Color.green ); }
		okBtn.setForeground( Color.black ); cancelBtn.setForeground( Color.black );
		
		Xtxt.setForeground( Color.black ); Ytxt.setForeground( Color.black ); Ztxt.setForeground( Color.black );
		xtxt.setForeground( Color.black ); ytxt.setForeground( Color.black );
	
	}


	public void actionPerformed( ActionEvent e )
	{	Object source = e.getSource();
		
		if ( source == cancelBtn ) { 
			jeuPan.retourTeleport(); }
		
		// Local x and y must each be 10 to 89; the world values are not range-checked. Text that
		// is not an integer makes Integer.valueOf throw NumberFormatException out of this handler,
		// so neither teleportation nor retourTeleport runs.
		if ( source == okBtn ) { if ( Xtxt.getText().compareTo("") != 0 &&
				Ytxt.getText().compareTo("") != 0 &&
				Ztxt.getText().compareTo("") != 0 &&
				xtxt.getText().compareTo("") != 0 &&
				ytxt.getText().compareTo("") != 0 &&
				// boundaries check
				Integer.valueOf(xtxt.getText()) > 9 && Integer.valueOf(ytxt.getText()) > 9 &&
				Integer.valueOf(xtxt.getText()) < 90   && Integer.valueOf(ytxt.getText()) < 90 
				) {

			// Layout: sign and magnitude of X, of Y, then of Z, then local x and y; e.g. X=-3,
			// Y=0, Z=2, x=25, y=28 gives {"-","3","+","0","+","2","25","28"}, with zero taking
			// "+".
			String[] tstr = new String[8];
			if ( Integer.valueOf( Xtxt.getText() ) < 0  ) { tstr[0]="-"; } else { tstr[0]="+"; }
			if ( Integer.valueOf( Ytxt.getText() ) < 0  ) { tstr[2]="-"; } else { tstr[2]="+"; }
			if ( Integer.valueOf( Ztxt.getText() ) < 0  ) { tstr[4]="-"; } else { tstr[4]="+"; }
			tstr[1]=Integer.toString( Math.abs( Integer.valueOf( Xtxt.getText() ) ) );
			tstr[3]=Integer.toString( Math.abs( Integer.valueOf( Ytxt.getText() ) ) );
			tstr[5]=Integer.toString( Math.abs( Integer.valueOf( Ztxt.getText() ) ) );
			// Parsing and re-printing drops leading zeros, so "025" is sent as "25".
			tstr[6]=Integer.toString( Integer.valueOf( xtxt.getText() ) );
			tstr[7]=Integer.toString( Integer.valueOf( ytxt.getText() ) );
			monde.teleportation( tstr );
			jeuPan.retourTeleport(); } }
	}
}

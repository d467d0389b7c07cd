/*
 * Loops forever on its own thread, choosing and playing background sounds from the game state read
 * through jeu. Hallucination picks a fixed file; a terrain Z above 0 draws a wav from the
 * underground folder. Otherwise rain picks the rain file, and clear weather draws from the day or
 * night folder. After a play it waits 200 ms, after an empty pick 1 s, and while sonsBol is off it
 * waits 2 s.
 */
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FilenameFilter;
import java.io.InputStream;

public class ThreadSonAmbiance extends Thread
{	File list[];
	int nbrWavs=0;
	int proba=0;
	boolean choisi=false;
	String snd="";
	AmbianceSonore player;
	private float vol=0;
	CryptRL jeu;
	int r=0;
	InputStream stream;

	public ThreadSonAmbiance( float gain, CryptRL jeuC )
	{	vol=gain; jeu=jeuC;
	}

	public void run()
	{	while(true)
		{	if ( jeu.sonsBol ) { nbrWavs=0; proba=0; snd="";
		if ( jeu.getMonde().perso.getHallu() ) { snd="./sons/ambiance/iasw.wav";
		} else { snd="";
		if ( jeu.getMonde().perso.getIndexTerrainZ() > 0 ) {
			recupListFichiers( new File("./sons/ambiance/underground") );
			for ( int i=0; i<list.length; i++ ) { System.out.println(list[i].getPath()); nbrWavs++; }
			// proba is 100/nbrWavs with integer division; e.g. 3 files give 33.
			if ( nbrWavs != 0 ) { proba=100/nbrWavs; System.out.println("PROBA "+proba); choisi=false;
			for ( int i=0; i<list.length && choisi==false; i++ ) {
			// Each file i gets a fresh draw r from 1 to 100 and wins if r < 33*(i+1), with
			// thresholds 33, 66 and 99 for 3 files, so later files are favoured. No win at all
			// leaves snd empty.
			r=(int)(Math.random()*100)+1; if ( r < (proba*(i+1)) ) { snd=list[i].getPath(); choisi=true; } } }
		} else { if ( !jeu.getMonde().getNuit() ) {
		if ( !jeu.getMonde().pluie ) { recupListFichiers( new File("./sons/ambiance/outdoorday") );
			for ( int i=0; i<list.length; i++ ) { System.out.println(list[i].getPath()); nbrWavs++; }
			if ( nbrWavs != 0 ) { proba=100/nbrWavs; System.out.println("PROBA "+proba); choisi=false;
		for ( int i=0; i<list.length && choisi==false; i++ ) { r=(int)(Math.random()*100)+1;
		if ( r < (proba*(i+1)) ) { snd=list[i].getPath(); choisi=true; } } }
		} else { snd="./sons/ambiance/rain.wav"; }
		} else { if ( !jeu.getMonde().pluie ) { recupListFichiers( new File("./sons/ambiance/outdoornight") );
					for ( int i=0; i<list.length; i++ ) { System.out.println(list[i].getPath());
				nbrWavs++; } if ( nbrWavs != 0 ) { proba=100/nbrWavs;
				System.out.println("PROBA "+proba); choisi=false;
			for ( int i=0; i<list.length && choisi==false; i++ ) { r=(int)(Math.random()*100)+1;
			if ( r < (proba*(i+1)) ) { snd=list[i].getPath(); choisi=true; } } }
		} else { snd="./sons/ambiance/rain.wav"; } } } }

			if ( snd.compareTo("") != 0 ) { try {
				player = new AmbianceSonore( snd, vol );
				stream = new ByteArrayInputStream( player.getSamples() );
				player.play( stream ); } catch(Exception e){}
			}

			// snd is reset at the top of each active pass, so an empty pick leads to the 1 s wait.
			if ( snd.compareTo("") != 0 ) { try { Thread.currentThread().sleep(200); } catch (InterruptedException ie) {}
			} else { try { Thread.currentThread().sleep(1000); } catch (InterruptedException ie) {} } }

			if ( !jeu.sonsBol ) { try { Thread.currentThread().sleep(2000); } catch (InterruptedException ie) { } } }

	}

	public void recupListFichiers( File repertoire )
		{ FilenameFilter filter = new FiltreFichier("wav");
		      // Stores the FiltreFichier("wav") listing of a directory in list and recurses into
		      // each entry; for a plain file the isFile branch does nothing.
		      if (repertoire.isFile()) { } if (repertoire.isDirectory()) { list=repertoire.listFiles(filter);
			   for (int i=0; i<list.length; i++) { recupListFichiers( list[i] ); } } }
}

/*
 * Plays one sound file compt times in a row on its own thread, building a new AmbianceSonore for
 * each play. Each play is followed by a 100 ms pause; failures are ignored.
 */
import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class ThreadSon extends Thread
{
	AmbianceSonore player;
	private String fs="";
	private float vol=0;
	int compt=1, i=0;
	InputStream stream;

	public ThreadSon( String fichierson, float gain ) { vol=gain; fs=fichierson; }
	public ThreadSon( String fichierson, float gain, int c ) { vol=gain; fs=fichierson; compt=c; }

	public void run()
	{	i=0;
		// With compt 0 the loop never runs and nothing plays.
		while ( i!=compt ) { try {
		player = new AmbianceSonore( fs, vol );
		stream = new ByteArrayInputStream( player.getSamples() );
		player.play( stream ); } catch(Exception e){}
		try { Thread.currentThread().sleep( 100 ); } catch (InterruptedException ie) { }
		i++; }
	}
}

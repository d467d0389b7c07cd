/*
 * Reads the whole audio file into memory when the object is built, and separately plays whatever
 * stream it is given through an audio line at the stored gain. The stream passed to play does not
 * have to be the loaded samples. The stop flag and the line field are shared between the playing
 * thread and the thread that calls stopper. The play loop checks the flag between chunks. stopper
 * also closes the line, so a write that is blocked returns early. After a stop, play skips
 * draining the line.
 */
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.FloatControl;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.SourceDataLine;
import javax.sound.sampled.UnsupportedAudioFileException;

/**
 * Joue un fichier WAV a un gain donne en decibels (0 = plein volume). play() rend la main a la
 * fin du son, ou plus tot si un autre thread appelle stopper().
 */
public class AmbianceSonore {

    private AudioFormat format;
    private byte[] samples;
    private float gain;
    /**
     * The flag is volatile so that the play loop, running on another thread, sees the write made
     * by stopper. It is never reset, so once stopper has been called, any later play writes
     * nothing.
     */
    private volatile boolean stop = false;
    private SourceDataLine line;

    public AmbianceSonore(String fichier, float gain) throws IOException, UnsupportedAudioFileException {
        this.gain = gain;
        AudioInputStream stream = AudioSystem.getAudioInputStream(new File(fichier));
        format = stream.getFormat();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int lu;
        // read returns -1 only at the end of the file. Each chunk is copied with its real length,
        // because the last chunk is usually shorter than 4096 bytes.
        while ((lu = stream.read(buffer)) != -1) {
            out.write(buffer, 0, lu);
        }
        stream.close();
        samples = out.toByteArray();
    }

    public byte[] getSamples() {
        return samples;
    }

    public void play(InputStream source) throws IOException, LineUnavailableException {
        // The buffer holds about a tenth of a second of whole frames. For example, at 44100 Hz
        // with 4-byte frames it is round(4410) = 4410 frames, times 4, which gives 17640 bytes.
        int tailleBuffer = format.getFrameSize() * Math.round(format.getSampleRate() / 10);
        // The floor of one frame covers sample rates under 5 Hz, where the rounded frame count
        // would be 0 and the buffer empty.
        byte[] buffer = new byte[Math.max(tailleBuffer, format.getFrameSize())];
        line = (SourceDataLine) AudioSystem.getLine(new DataLine.Info(SourceDataLine.class, format));
        line.open(format, buffer.length);
        if (line.isControlSupported(FloatControl.Type.MASTER_GAIN)) {
            FloatControl control = (FloatControl) line.getControl(FloatControl.Type.MASTER_GAIN);
            // The requested decibels are clamped into the control's range. If the control's
            // minimum is -80, a gain of -100 plays at -80. Lines without a master gain play at
            // their default level.
            control.setValue(Math.max(control.getMinimum(), Math.min(control.getMaximum(), gain)));
        }
        line.start();
        int lu = 0;
        // A read of 0 bytes writes nothing and keeps looping. Only -1 or the stop flag ends the
        // loop.
        while (!stop && lu != -1) {
            lu = source.read(buffer, 0, buffer.length);
            if (lu > 0) {
                line.write(buffer, 0, lu);
            }
        }
        // Draining waits until the queued audio has finished, so play returns at the end of the
        // sound. After a stop, the line is closed at once instead.
        if (!stop) {
            line.drain();
        }
        line.close();
    }

    /**
     * Arrete le son en cours depuis un autre thread.
     */
    public void stopper() {
        stop = true;
        // The line is still null until play has obtained one, so calling stopper before play only
        // sets the flag.
        if (line != null) {
            line.close();
        }
    }
}

// Stands in for the fftlib FftFactory bundled with ZlwAudioRecorder (not served). Level.Original hands the PCM data
// back unchanged; Level.Maybe keeps every other 16-bit sample (half the data, same level).
package fftlib;

public class FftFactory {
    public enum Level { Original, Maybe }

    private final Level level;

    public FftFactory(Level level) {
        this.level = level;
    }

    /** makeFftData: the data the caller measures loudness on. */
    public byte[] a(byte[] pcm) {
        if (level == Level.Original) return pcm.clone();
        byte[] out = new byte[(pcm.length / 4) * 2];
        for (int i = 0, j = 0; j + 1 < out.length; i += 4, j += 2) {
            out[j] = pcm[i];
            out[j + 1] = pcm[i + 1];
        }
        return out;
    }
}

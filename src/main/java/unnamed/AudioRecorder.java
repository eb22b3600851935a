package unnamed;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Records the microphone into one file (AAC, whatever the file's name says) with MediaRecorder.
 * start creates or empties the file; the parent directory must exist.
 */
public class AudioRecorder {
    private final File file;
    private MediaRecorder recorder;
    private RandomAccessFile output;

    public AudioRecorder(File file) {
        this.file = file;
    }

    /**
     * Throws when the file cannot be written or the microphone cannot be had.
     */
    public void start() throws IOException {
        // A second start while recording does nothing and keeps the current file.
        if (recorder != null) {
            return;
        }
        // The recorder writes to this file's descriptor. Mode "rw" does not truncate, so
        // setLength(0) drops an earlier, longer recording that would remain past the new data.
        output = new RandomAccessFile(file, "rw");
        output.setLength(0);
        MediaRecorder mediaRecorder = new MediaRecorder();
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setOutputFile(output.getFD());
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (IOException | RuntimeException e) {
            // Both the recorder and the file are undone, and recorder stays null, so isRecording
            // stays false and a later start can try again.
            mediaRecorder.release();
            output.close();
            output = null;
            throw new IOException("recording could not start", e);
        }
        recorder = mediaRecorder;
    }

    public void stop() {
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // Thrown when stopped before any audio arrived; the file then stays empty.
            AppLogger.e("recording stopped without data: " + e);
        }
        // Released even when stop threw, so the microphone is freed.
        recorder.release();
        recorder = null;
        try {
            output.close();
        } catch (IOException e) {
            AppLogger.e("recording file not closed: " + e);
        }
        output = null;
    }

    public boolean isRecording() {
        return recorder != null;
    }
}

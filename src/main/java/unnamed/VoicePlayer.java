package unnamed;

import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays one voice file at a time with MediaPlayer and tells every listener when playback starts
 * and stops. A file that cannot be played is reported to the error listener of that play call.
 */
public class VoicePlayer {
    /**
     * One shared player, so starting any voice stops the previous one.
     */
    private static final VoicePlayer instance = new VoicePlayer();
    private final List<PlayerListener> listeners = new ArrayList<>();
    private MediaPlayer player;

    public interface PlayerListener {
        void onPlayStart();

        void onPlayStop();

        void onPlayPause();
    }

    public static VoicePlayer getInstance() {
        return instance;
    }

    /**
     * The position of the current playback in milliseconds, 0 when nothing plays.
     */
    public static int getCurrentPosition() {
        // Static, so it reads the shared instance's player.
        MediaPlayer current = instance.player;
        return current == null ? 0 : current.getCurrentPosition();
    }

    /**
     * A listener already added is not added again.
     */
    public void addListener(PlayerListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(PlayerListener listener) {
        listeners.remove(listener);
    }

    public void play(String path, MediaPlayer.OnCompletionListener completionListener,
                     MediaPlayer.OnErrorListener errorListener) {
        // Only one MediaPlayer lives at a time. Stopping the old one also sends onPlayStop to
        // every listener before the new one starts.
        if (player != null) {
            stop();
        }
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.setOnCompletionListener(completionListener);
            mediaPlayer.setOnErrorListener(errorListener);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            AppLogger.e("cannot play " + path + ": " + e);
            // The player is released before the error listener receives it, so the listener must
            // not call methods on it.
            mediaPlayer.release();
            if (errorListener != null) {
                errorListener.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
            }
            return;
        }
        // Stored only after start succeeded, so player never holds a player that failed to
        // prepare.
        player = mediaPlayer;
        // Iterates over a copy, so a listener may add or remove listeners while being notified.
        for (PlayerListener listener : new ArrayList<>(listeners)) {
            listener.onPlayStart();
        }
    }

    public void stop() {
        if (player != null) {
            try {
                // stop throws IllegalStateException on a player that never started. Release and
                // the null reset still run.
                player.stop();
            } catch (IllegalStateException e) {
                AppLogger.e("player not started: " + e);
            }
            player.release();
            player = null;
        }
        // Listeners hear onPlayStop even when nothing was playing.
        for (PlayerListener listener : new ArrayList<>(listeners)) {
            listener.onPlayStop();
        }
    }
}

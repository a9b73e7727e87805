/*
 * Reads the beep and vibrate preferences and the ringer mode in updatePrefs, and creates a
 * ToneGenerator the first time a beep is allowed. playBeepSoundAndVibrate acts on those flags, and
 * close releases the generator. Both flags start false, so nothing plays until updatePrefs has
 * run. Every method is synchronized on the instance, so flags and generator change one call at a
 * time.
 */
package lorbedex.shoes.zxing.client.android;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Vibrator;
import android.preference.PreferenceManager;

/**
 * Beeps and/or vibrates when a barcode is read, as the preferences say (beep on, vibrate off by
 * default).
 */
final class BeepManager {

    private static final int BEEP_DURATION_MS = 150;
    private static final long VIBRATE_DURATION = 200L;

    private final Activity activity;
    private ToneGenerator toneGenerator;
    private boolean playBeep;
    private boolean vibrate;

    BeepManager(Activity activity) {
        this.activity = activity;
    }

    synchronized void updatePrefs() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        playBeep = prefs.getBoolean("preferences_play_beep", true);
        vibrate = prefs.getBoolean("preferences_vibrate", false);
        // A silent or vibrate-only ringer mode means no beep.
        AudioManager audioService = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        if (audioService != null && audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        // Created once and kept across later updatePrefs calls; the volume keys are pointed at the
        // music stream the tone uses.
        if (playBeep && toneGenerator == null) {
            activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
            try {
                // The constructor throws RuntimeException when the audio system cannot provide a
                // generator; the beep is then skipped.
                toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
            } catch (RuntimeException e) {
                toneGenerator = null;
            }
        }
    }

    synchronized void playBeepSoundAndVibrate() {
        if (playBeep && toneGenerator != null) {
            // Plays a 150 ms beep tone without blocking.
            toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, BEEP_DURATION_MS);
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                // Vibrates for 200 ms.
                vibrator.vibrate(VIBRATE_DURATION);
            }
        }
    }

    synchronized void close() {
        // After close, a later updatePrefs with beeping allowed creates a new generator.
        if (toneGenerator != null) {
            toneGenerator.release();
            toneGenerator = null;
        }
    }
}

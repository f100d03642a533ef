/*
 * Runs one vibration of a given length and strength through the system Vibrator, or cancels a
 * running one. Both do nothing when the service is missing.
 */
package app.util;

import android.content.Context;
import android.os.VibrationEffect;
import android.os.Vibrator;

public class VibrationUtil {

    // type is the strength, 1 to 255; any other value vibrates at the device's default strength.
    public static void vibrate(Context context, long duration, int type) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // createOneShot rejects a non-positive duration, so zero or negative lengths return early,
        // as do devices without a vibrator.
        if (vibrator == null || !vibrator.hasVibrator() || duration <= 0) {
            return;
        }
        // For example, type 128 stays 128, while 0 or 300 fall back to the default amplitude.
        int amplitude = type >= 1 && type <= 255 ? type : VibrationEffect.DEFAULT_AMPLITUDE;
        vibrator.vibrate(VibrationEffect.createOneShot(duration, amplitude));
    }

    public static void cancelVibration(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.cancel();
        }
    }
}

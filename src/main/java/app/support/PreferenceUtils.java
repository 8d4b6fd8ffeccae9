package app.support;

import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Locale;

/** Small helpers the screens share: a saved flag, a window background, a formatted text. */
public final class PreferenceUtils {
    private PreferenceUtils() {
    }

    public static void putBoolean(SharedPreferences preferences, String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /** Paints the dialog window with one colour; 0 makes it transparent around the dialog's own view. */
    public static void setWindowBackground(int color, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(color));
    }

    /** Shows the first argCount arguments in the format; npeMessage names the call for a missing format. */
    public static void setFormattedText(Object[] args, int argCount, Locale locale, String format, String npeMessage, TextView textView) {
        if (format == null) {
            throw new NullPointerException(npeMessage);
        }
        textView.setText(String.format(locale, format, Arrays.copyOf(args, argCount)));
    }
}

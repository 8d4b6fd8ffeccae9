package app.core.applock.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** Reversible encoding of stored text (the recovery e-mail, theme urls): Base64 of its UTF-8 bytes. */
public final class HashUtils {

    private HashUtils() {
    }

    public static String encode(String text) {
        return text == null ? null : Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** Null when the text is not an encoded value. */
    public static String decode(String encoded) {
        try {
            return new String(Base64.decode(encoded, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}

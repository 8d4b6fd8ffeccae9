package util.common.helper;

public final class CharUtils {

    private CharUtils() {
    }

    /** True for a character that is neither a letter nor a digit, such as punctuation or a symbol. */
    public static boolean isSpecialChar(char c) {
        return !Character.isLetterOrDigit(c);
    }
}

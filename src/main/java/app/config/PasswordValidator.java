/*
 * Checks a new password and its confirmation against the same rules and returns a code for the
 * first rule broken.
 */
package app.config;

import android.text.TextUtils;

import util.common.helper.CharUtils;

public final class PasswordValidator {
    // Returns the code of the first failed rule (0-12), or 13 when both passwords are valid and equal.
    public static final int validatePassword(String password, String confirmPassword) {
        if (TextUtils.isEmpty(password)) {
            return 0;
        }
        boolean hasDigit = false;
        boolean hasLetter = false;
        boolean hasSpecial = false;
        // Each char counts toward one class only, and chars that are not digits, letters or
        // special per CharUtils are ignored; Character.isLetter also accepts non-Latin letters.
        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);
            if (Character.isDigit(c)) {
                hasDigit = true;
            } else if (Character.isLetter(c)) {
                hasLetter = true;
            } else if (CharUtils.isSpecialChar(c)) {
                hasSpecial = true;
            }
        }
        // The order of checks decides the code: "abcdefgh" returns 1 before its length is looked
        // at, and "ab1" returns 3. Any special char rejects an otherwise valid password with 5.
        if (!hasDigit) return 1;
        if (!hasLetter) return 2;
        if (password.length() < 6) return 3;
        if (password.length() > 32) return 4;
        if (hasSpecial) return 5;
        // Codes 7 to 11 repeat rules 1 to 5 for the confirmation, so 12 is reached only when both
        // strings pass on their own.
        if (TextUtils.isEmpty(confirmPassword)) return 6;
        boolean confirmDigit = false;
        boolean confirmLetter = false;
        boolean confirmSpecial = false;
        for (int i = 0; i < confirmPassword.length(); i++) {
            char c2 = confirmPassword.charAt(i);
            if (Character.isDigit(c2)) {
                confirmDigit = true;
            } else if (Character.isLetter(c2)) {
                confirmLetter = true;
            } else if (CharUtils.isSpecialChar(c2)) {
                confirmSpecial = true;
            }
        }
        if (!confirmDigit) return 7;
        if (!confirmLetter) return 8;
        if (confirmPassword.length() < 6) return 9;
        if (confirmPassword.length() > 32) return 10;
        if (confirmSpecial) return 11;
        if (!TextUtils.equals(password, confirmPassword)) return 12;
        return 13;
    }
}

/*
 * Checks the integer codes returned by PasswordValidator.validatePassword for a password and its
 * confirmation. A valid pair returns 13. Codes 0 to 5 report a problem with the password itself,
 * in the order the checks run. Codes 6 to 12 report a problem with the confirmation, and the first
 * six of these are the password codes plus six.
 */
package app.config;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PasswordValidatorTest {

    @Test
    public void acceptsEqualPasswordsWithDigitAndLetter() {
        assertEquals(13, PasswordValidator.validatePassword("abc123", "abc123"));
    }

    @Test
    public void passwordRulesInOrder() {
        // An empty password with a valid confirmation gives 0, so the password is checked before
        // the confirmation.
        assertEquals(0, PasswordValidator.validatePassword("", "abc123"));
        assertEquals(1, PasswordValidator.validatePassword("abcdef", "abcdef"));
        assertEquals(2, PasswordValidator.validatePassword("123456", "123456"));
        assertEquals(3, PasswordValidator.validatePassword("ab12", "ab12"));
        // The password is 33 characters long and the confirmation "x" is also invalid, yet the
        // result is 4. The length error on the password wins over any confirmation error.
        assertEquals(4, PasswordValidator.validatePassword("a1234567890123456789012345678901x", "x"));
        assertEquals(5, PasswordValidator.validatePassword("abc123!", "abc123!"));
    }

    @Test
    public void confirmationRulesAreOffsetBySix() {
        assertEquals(6, PasswordValidator.validatePassword("abc123", ""));
        assertEquals(7, PasswordValidator.validatePassword("abc123", "abcdef"));
        assertEquals(8, PasswordValidator.validatePassword("abc123", "123456"));
        assertEquals(9, PasswordValidator.validatePassword("abc123", "ab12"));
        assertEquals(10, PasswordValidator.validatePassword("abc123", "a1234567890123456789012345678901x"));
        // A confirmation of the right length and mix, but containing a space, gives 11, which is 5
        // plus the offset.
        assertEquals(11, PasswordValidator.validatePassword("abc123", "abc 123"));
        // A confirmation that passes every check on its own but differs from the password gives
        // 12.
        assertEquals(12, PasswordValidator.validatePassword("abc123", "abc124"));
    }
}

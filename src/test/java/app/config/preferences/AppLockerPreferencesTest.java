/*
 * Checks that AppLockerPreferences persists the super password and the e-mail address, so that a
 * second instance built on the same application reads back what the first wrote.
 */
package app.config.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.applock.utils.HashUtils;

@RunWith(RobolectricTestRunner.class)
public class AppLockerPreferencesTest {

    @Test
    public void superPasswordAndEncodedEmailAreReadBack() {
        AppLockerPreferences preferences = new AppLockerPreferences(RuntimeEnvironment.getApplication());
        // A store that has never been written returns empty strings for both values, not null.
        assertEquals("", preferences.getSuperPassword());
        assertEquals("", preferences.getEmail());

        preferences.setSuperPassword("abc123");
        // The e-mail screen writes the address encoded under KEY_EMAIL.
        preferences.sharedPreferences.edit().putString("KEY_EMAIL", HashUtils.encode("me@example.com")).apply();

        // A new instance holds no in-memory copy, so these reads must come from the shared
        // preferences.
        AppLockerPreferences reopened = new AppLockerPreferences(RuntimeEnvironment.getApplication());
        assertEquals("abc123", reopened.getSuperPassword());
        assertEquals("me@example.com", reopened.getEmail());
        // The raw stored value differs from the address, so getEmail turns the HashUtils.encode
        // form back into plain text.
        assertNotEquals("me@example.com", reopened.sharedPreferences.getString("KEY_EMAIL", ""));
    }
}

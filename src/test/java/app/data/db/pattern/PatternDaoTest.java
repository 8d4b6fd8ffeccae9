/*
 * Checks that PatternDao stores a drawn unlock pattern and returns it for comparison. Dots are
 * converted with ViewUtils.toPatternDots and wrapped in a PatternList, and the test compares only
 * the payload strings. Both the order of the dots and the number of dots matter. A later insert
 * replaces what getPattern returns.
 */
package app.data.db.pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import app.util.ViewUtils;

import com.andrognito.patternlockview.PatternLockView.Dot;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PatternDaoTest {
    /**
     * Builds the PatternList exactly as a saved pattern is built, so its payload can be compared
     * with the stored one.
     */
    private static PatternList drawn(Dot... dots) {
        List<Dot> pattern = Arrays.asList(dots);
        return new PatternList(ViewUtils.toPatternDots(pattern));
    }

    @Test
    public void savedPatternReadsBackEqualAndOtherPatternsDiffer() {
        PatternDao dao = new PatternDao(RuntimeEnvironment.getApplication());
        // An L: top left, down the left column, then along the bottom row.
        dao.insert(new PatternListWrapper(drawn(Dot.of(0, 0), Dot.of(1, 0), Dot.of(2, 0), Dot.of(2, 1))));

        // blockingGet waits for the asynchronous read, so the assertions see the stored row.
        String saved = dao.getPattern().blockingGet().data.payload;

        assertEquals(drawn(Dot.of(0, 0), Dot.of(1, 0), Dot.of(2, 0), Dot.of(2, 1)).payload, saved);
        // The same dots in another order are another pattern.
        assertNotEquals(drawn(Dot.of(2, 1), Dot.of(2, 0), Dot.of(1, 0), Dot.of(0, 0)).payload, saved);
        // A prefix of the saved pattern, here missing its last dot, also gives a different
        // payload.
        assertNotEquals(drawn(Dot.of(0, 0), Dot.of(1, 0), Dot.of(2, 0)).payload, saved);

        // A second insert makes getPattern return the newer pattern instead of the first.
        dao.insert(new PatternListWrapper(drawn(Dot.of(1, 1), Dot.of(0, 2))));
        assertEquals(drawn(Dot.of(1, 1), Dot.of(0, 2)).payload, dao.getPattern().blockingGet().data.payload);
    }
}

/*
 * Robolectric tests type codes on PinLockView and PinLockViewV2 by clicking their key views.
 * PinLockView's setup takes a code, then a confirmation. PinLockViewV2 either checks a saved
 * encoded code or runs a setup in which the first code is confirmed with Next. Every listener call
 * is appended to `events` as text, so each test asserts the exact order of callbacks. On success
 * the listener receives the code Base64-encoded by PinUtils.
 */
package com.midador.pinlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import app.pinlock.PinLockConfig;
import app.pinlock.PinUtils;
import app.pinlock.listener.PinListener;
import app.pinlock.listener.PinListenerV2;

import com.evtanix.applock.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PinLockViewTest {
    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new test instance for each test method, so every test starts with an empty
     * list.
     */
    private final List<String> events = new ArrayList<>();

    private static void type(View view, String code) {
        for (char digit : code.toCharArray()) {
            // `KEY_IDS` is indexed by the digit, e.g. '5' clicks the view at index 5.
            view.findViewById(PinLockView.KEY_IDS[digit - '0']).performClick();
        }
    }

    private PinListener pinListener() {
        return new PinListener() {
            @Override
            public void onSuccess(String encodedCode) {
                events.add("success " + encodedCode);
            }

            @Override
            public void onFailure() {
                events.add("failure");
            }
        };
    }

    /**
     * The new view starts in setup mode. The state listener records state numbers and ignores Next
     * visibility changes.
     */
    private PinLockView setupView() {
        PinLockView view = new PinLockView(context);
        view.pinListener = pinListener();
        view.stateListener = new PinLockView.StateListener() {
            @Override
            public void onNextVisibilityChanged(int visibility) {
            }

            @Override
            public void onStateChanged(int state) {
                events.add("state " + state);
            }
        };
        return view;
    }

    @Test
    public void setupConfirmedWithTheSameCodeGivesTheEncodedCode() {
        PinLockView view = setupView();
        // Four digits complete the first entry: state 1 is reported and setup mode ends. The same
        // four digits then succeed.
        type(view, "2580");
        assertEquals(List.of("state 1"), events);
        assertFalse(view.isSetupMode);

        type(view, "2580");
        assertEquals(List.of("state 1", "success " + PinUtils.encodeBase64("2580")), events);
    }

    @Test
    public void setupConfirmedWithAnotherCodeFailsAndResetGoesBackToEnter() {
        PinLockView view = setupView();
        type(view, "2580");
        type(view, "1111");
        // A different confirmation reports state 2 and a failure, and marks the code as wrong.
        assertEquals(List.of("state 1", "state 2", "failure"), events);
        assertTrue(view.wrongCodeEntered);

        // `reset()` returns to setup mode, after which a fresh enter-and-confirm pair succeeds.
        view.reset();
        assertTrue(view.isSetupMode);
        type(view, "1111");
        type(view, "1111");
        assertEquals("success " + PinUtils.encodeBase64("1111"), events.get(events.size() - 1));
    }

    @Test
    public void deleteKeyDropsTheLastDigit() {
        PinLockView view = setupView();
        // After the delete key, "258" becomes "25", so typing "70" completes 2570 as the first
        // entry.
        type(view, "258");
        view.findViewById(R.id.keyDelete).performClick();
        type(view, "70");
        type(view, "2570");
        assertEquals("success " + PinUtils.encodeBase64("2570"), events.get(events.size() - 1));
    }

    @Test
    public void lockScreenChecksTheCodeAgainstTheSavedOne() {
        PinLockViewV2 view = new PinLockViewV2(context);
        view.encodedCode = PinUtils.encodeBase64("482916");
        // With a saved code and setup mode off, six digits are checked against the saved code, not
        // confirmed.
        view.isSetupMode = false;
        view.unlockListener = new PinListenerV2() {
            @Override
            public void onSuccess() {
                events.add("unlocked");
            }

            @Override
            public void onFailure() {
                events.add("wrong");
            }
        };

        type(view, "482917");
        assertEquals(List.of("wrong"), events);
        assertTrue(view.wrongCodeEntered);
        type(view, "482916");
        assertEquals(List.of("wrong", "unlocked"), events);
    }

    @Test
    public void lockScreenSetupTakesAShortCodeThroughNextAndOffersResetAfterAWrongConfirmation() {
        PinLockViewV2 view = new PinLockViewV2(context);
        // With the default config, Next stays invisible at three digits and appears at the fourth.
        view.setConfig(new PinLockConfig.Builder().build());
        view.pinListener = pinListener();
        View next = view.findViewById(R.id.tvNext);

        type(view, "123");
        assertEquals(View.INVISIBLE, next.getVisibility());
        type(view, "4");
        assertEquals(View.VISIBLE, next.getVisibility());
        next.performClick();

        // 4321 does not match 1234, so the confirmation fails. No state listener is set, so only
        // the failure is recorded.
        type(view, "4321");
        assertEquals(List.of("failure"), events);
        View reset = view.findViewById(R.id.tvRelay);
        assertEquals(View.VISIBLE, reset.getVisibility());
        // The reset view, shown after the failure, puts the view back into setup mode.
        reset.performClick();
        assertTrue(view.isSetupMode);

        type(view, "9876");
        view.findViewById(R.id.tvNext).performClick();
        type(view, "9876");
        assertEquals(List.of("failure", "success " + PinUtils.encodeBase64("9876")), events);
    }
}

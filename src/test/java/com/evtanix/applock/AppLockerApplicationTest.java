/*
 * Tests how AppLockerApplication supplies ViewModels. A ViewModelFragment that has been attached
 * takes the application's viewModelFactory and builds the ViewModel class it names. The factory
 * builds a new ViewModel on each call but passes every instance the same helper and preferences
 * objects. It rejects classes it does not know.
 */
package com.evtanix.applock;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import app.intruders.detail.IntrudersDetailViewModel;
import app.ui.base.ViewModelFragment;
import app.ui.policy.PolicyViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppLockerApplicationTest {

    /**
     * Minimal fragment whose only job is to name the ViewModel class it wants.
     */
    public static class PolicyFragment extends ViewModelFragment<PolicyViewModel> {
        @Override
        public Class<PolicyViewModel> getViewModelClass() {
            return PolicyViewModel.class;
        }
    }

    @Test
    public void attachedFragmentGetsItsViewModelFromTheApplicationFactory() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PolicyFragment fragment = new PolicyFragment();
        // Added by tag without a container, so the fragment attaches without any view.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "policy").commitNow();

        AppLockerApplication application = (AppLockerApplication) RuntimeEnvironment.getApplication();
        assertSame(application, AppLockerApplication.getInstance());
        // The fragment holds the application's own factory, not a copy made for it.
        assertSame(application.viewModelFactory, fragment.viewModelFactory);
        assertTrue(fragment.getViewModel() instanceof PolicyViewModel);
    }

    @Test
    public void factoryBuildsEachViewModelWithSharedDependencies() {
        AppLockerApplication application = (AppLockerApplication) RuntimeEnvironment.getApplication();
        IntrudersDetailViewModel first = application.viewModelFactory.create(IntrudersDetailViewModel.class);
        // Two calls give two ViewModels, yet they share one appLockHelper and one
        // appLockerPreferences.
        IntrudersDetailViewModel second = application.viewModelFactory.create(IntrudersDetailViewModel.class);
        assertNotNull(first.appLockHelper);
        assertSame(first.appLockHelper, second.appLockHelper);
        assertSame(first.appLockerPreferences, second.appLockerPreferences);
        // The factory does not handle the plain ViewModel base class and throws
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class,
                () -> application.viewModelFactory.create(androidx.lifecycle.ViewModel.class));
    }
}

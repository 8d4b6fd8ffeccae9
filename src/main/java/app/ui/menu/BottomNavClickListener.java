/*
 * Offers one shared, stateless click listener, INSTANCE, for views that need one.
 */
package app.ui.menu;

import android.view.View;

public final class BottomNavClickListener implements View.OnClickListener {
    public static final BottomNavClickListener INSTANCE = new BottomNavClickListener();

    // The click does nothing.
    @Override
    public final void onClick(View view) {
    }
}

/*
 * Shared dialog button listener whose click runs no code, usable wherever a dialog button takes a
 * listener but needs no action of its own.
 */
package app.theme.listeners;

import android.content.DialogInterface;

import com.evtanix.applock.ui.activity.main.settings.theme.ThemeActivity;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {
    public static final NoOpDialogListener INSTANCE = new NoOpDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}

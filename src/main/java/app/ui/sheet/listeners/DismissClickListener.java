/*
 * Reports a dismiss click on a sheet dialog to its callback's onDismiss, which takes no argument.
 * A null callback leaves the click unhandled.
 */
package app.ui.sheet.listeners;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public DismissClickListener(SheetDialog sheetDialog) {
        this.owner = sheetDialog;
    }

    public final SheetDialog owner;

    @Override
    public final void onClick(View view) {
        SheetDialog dialog = this.owner;
        SheetDialog.SheetCallback callback = dialog.callback;
        if (callback != null) {
            callback.onDismiss();
        }
    }
}

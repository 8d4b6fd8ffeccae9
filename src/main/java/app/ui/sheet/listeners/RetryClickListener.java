/*
 * Sends a retry click on a sheet dialog to its callback along with the dialog's current item. When
 * no callback is set nothing happens.
 */
package app.ui.sheet.listeners;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {
    public RetryClickListener(SheetDialog sheetDialog) {
        this.owner = sheetDialog;
    }

    public final SheetDialog owner;

    @Override
    public final void onClick(View view) {
        SheetDialog dialog = this.owner;
        SheetDialog.SheetCallback callback = dialog.callback;
        if (callback != null) {
            callback.onRetry(dialog.item);
        }
    }
}

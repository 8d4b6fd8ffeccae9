/*
 * Forwards a confirm click on a sheet dialog to its callback, passing the dialog's item as read at
 * click time. Without a callback the click is ignored.
 */
package app.ui.sheet.listeners;

import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {
    public ConfirmClickListener(SheetDialog sheetDialog) {
        this.owner = sheetDialog;
    }

    public final SheetDialog owner;

    @Override
    public final void onClick(View view) {
        SheetDialog dialog = this.owner;
        SheetDialog.SheetCallback callback = dialog.callback;
        if (callback != null) {
            callback.onConfirm(dialog.item);
        }
    }
}

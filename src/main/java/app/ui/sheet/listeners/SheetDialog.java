package app.ui.sheet.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evtanix.applock.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * A bottom sheet that asks to confirm an action on one item; after a failure it offers Retry in
 * place of the confirm button. The buttons go to the callback.
 */
public class SheetDialog extends BottomSheetDialog {
    public SheetCallback callback;
    public Object item;

    public SheetDialog(Context context, CharSequence message, Object item, SheetCallback callback) {
        super(context);
        this.item = item;
        this.callback = callback;
        View view = LayoutInflater.from(context).inflate(R.layout.sheet_dialog, null, false);
        ((TextView) view.findViewById(R.id.tvSheetMessage)).setText(message);
        view.findViewById(R.id.btnSheetConfirm).setOnClickListener(new ConfirmClickListener(this));
        view.findViewById(R.id.btnSheetRetry).setOnClickListener(new RetryClickListener(this));
        view.findViewById(R.id.btnSheetDismiss).setOnClickListener(new DismissClickListener(this));
        setContentView(view);
    }

    /** The action failed: Retry takes the place of the confirm button. */
    public void showRetry() {
        findViewById(R.id.btnSheetConfirm).setVisibility(View.GONE);
        findViewById(R.id.btnSheetRetry).setVisibility(View.VISIBLE);
    }

    public interface SheetCallback {
        void onConfirm(Object item);

        void onDismiss();

        void onRetry(Object item);
    }
}

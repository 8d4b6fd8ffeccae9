/*
 * A LinearLayout that inflates the failed-password layout into itself and passes taps on its OK
 * button to one registered listener. OkClickListener reads the listener field at click time, so a
 * listener set after construction still gets the tap.
 */
package app.ui.failedpassword;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtanix.applock.R;

import kotlin.jvm.internal.Intrinsics;

public final class FailedMoreDialog extends LinearLayout {
    public FailedMoreDialog.FailedMoreListener listener;

    public FailedMoreDialog(Context context, AttributeSet attrs, int defStyleAttr, int mask) {
        // The attribute set always goes to the superclass as null; when bit 4 of mask is set the
        // style attribute falls back to 0, e.g. mask 4 with defStyleAttr 7 gives 0.
        super(context, (AttributeSet)null, (mask & 4) != 0 ? 0 : defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        int attrsMask = mask & 2;
        LayoutInflater.from(context).inflate(R.layout.dialog_failed_more_password, this, true);
        TextView okButton = (TextView)this.findViewById(R.id.btnOkFailedMorePassword);
        okButton.setOnClickListener(new OkClickListener(this));
    }

    public final void setOnFailedMorePasswordListener(FailedMoreDialog.FailedMoreListener onFailedMorePasswordListener) {
        Intrinsics.checkNotNullParameter(onFailedMorePasswordListener, "onFailedMorePasswordListener");
        // Replaces any earlier listener, since only one is kept.
        this.listener = onFailedMorePasswordListener;
    }

    public interface FailedMoreListener {
        void onOkClicked();
    }
}

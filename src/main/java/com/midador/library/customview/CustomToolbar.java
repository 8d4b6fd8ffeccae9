package com.midador.library.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.evtanix.applock.R;
import com.google.android.material.appbar.MaterialToolbar;

import app.ui.toolbar.ExtendToggleListener;

/** A toolbar with a "select all" action at its end, shown while there is something to select. */
public class CustomToolbar extends MaterialToolbar {
    public static int initMarker;
    public ImageView extendIcon;
    public OnExtendToggleListener extendToggleListener;

    public CustomToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        extendIcon = new ImageView(context);
        extendIcon.setImageResource(R.drawable.selector_step);
        extendIcon.setContentDescription(context.getString(R.string.text_select_all));
        extendIcon.setVisibility(View.GONE);
        extendIcon.setOnClickListener(new ExtendToggleListener(this));
        addView(extendIcon, new Toolbar.LayoutParams(Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public void setShowTvActionExtend(boolean show) {
        extendIcon.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Selected: everything is selected. */
    public void setStatusTvActionExtend(boolean selected) {
        extendIcon.setSelected(selected);
    }

    public interface OnExtendToggleListener {
        void onExtendToggle(boolean selected);
    }
}

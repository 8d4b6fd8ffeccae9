package com.evtanix.applock.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.evtanix.applock.R;

import app.ui.menu.BottomNavClickListener;
import app.ui.menu.NavTab;

/**
 * The bar under a vault album while files are selected: delete, move out of the vault and, in the
 * DELETE_SAVE_SHARE mode, share. HOME hides it. Taps between its buttons stop here.
 */
public class BottomView extends LinearLayout {

    public BottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.view_bottom, this, true);
        setOnClickListener(BottomNavClickListener.INSTANCE);
        setTab(NavTab.HOME);
    }

    public void setTab(NavTab tab) {
        setVisibility(tab == NavTab.HOME ? View.GONE : View.VISIBLE);
        findViewById(R.id.tvBottomShare).setVisibility(tab == NavTab.DELETE_SAVE_SHARE ? View.VISIBLE : View.GONE);
    }
}

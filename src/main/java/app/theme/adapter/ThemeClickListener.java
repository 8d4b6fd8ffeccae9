/*
 * Relays a tap on a theme thumbnail to the adapter's ThemeSelectListener, passing the theme model
 * captured when the row was bound.
 */
package app.theme.adapter;

import android.view.View;

import app.model.ThemeModel;

public final class ThemeClickListener implements View.OnClickListener {
    public final ThemeAdapter owner;
    public final ThemeModel theme;

    public ThemeClickListener(ThemeAdapter themeAdapter, ThemeModel themeModel) {
        this.owner = themeAdapter;
        this.theme = themeModel;
    }

    @Override
    public final void onClick(View view) {
        ThemeAdapter themeAdapter = this.owner;
        ThemeModel themeModel = this.theme;
        themeAdapter.listener.onThemeSelected(themeModel);
    }
}

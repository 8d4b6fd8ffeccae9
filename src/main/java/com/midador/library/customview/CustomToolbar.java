/*
 * A MaterialToolbar that builds its own end-aligned controls in code: a select-all toggle, a
 * search icon, a collapse icon and a single-line search field that takes the title's place.
 * setSearchShown is the one switch between the titled and the searching state: it swaps the search
 * and collapse icons, shows or hides the field, saves and restores the title, and opens or closes
 * the keyboard. Both icon handlers call setSearchShown first and only then pass the click to
 * ExpandClickListener or CollapseClickListener, so those run with the toolbar already in its new
 * state. The listener classes wired up in the constructor are each given this toolbar, and the
 * public listener fields are what screens set for them; the constructor leaves every one of those
 * fields null except hideKeyboardListener.
 */
package com.midador.library.customview;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.evtanix.applock.R;
import com.google.android.material.appbar.MaterialToolbar;

import app.ui.toolbar.CollapseClickListener;
import app.ui.toolbar.EditTextCallbackListener;
import app.ui.toolbar.ExpandClickListener;
import app.ui.toolbar.ExtendToggleListener;
import app.ui.toolbar.ImeDoneListener;
import app.ui.toolbar.NoOpClearListener;
import app.ui.toolbar.SearchActionListener;
import app.ui.toolbar.SearchClickListener;
import app.ui.toolbar.ToolbarTextWatcher;

/**
 * A toolbar with a "select all" action at its end, shown while there is something to select, and,
 * where enabled, a search: its icon opens a text field in place of the title, the collapse icon
 * closes it again.
 */
public class CustomToolbar extends MaterialToolbar {
    /**
     * Starts hidden. setShowTvActionExtend controls only its visibility and
     * setStatusTvActionExtend only its selected state, so showing it does not reset whether it
     * reads as all selected.
     */
    public ImageView extendIcon;
    public OnExtendToggleListener extendToggleListener;
    public ImageView searchIcon;
    public ImageView collapseIcon;
    public CustomEditText searchField;
    public OnActionClickListener actionClickListener;
    public OnCollapseListener collapseListener;
    public OnExpandListener expandListener;
    public OnStatusChangeListener statusChangeListener;
    public OnImeDoneListener imeDoneListener;
    public OnSearchListener searchListener;
    public OnSearchClickListener searchClickListener;
    /** The search field lost the keyboard; nothing happens until a screen sets its own. */
    public CustomEditText.OnHideKeyboardListener hideKeyboardListener = NoOpClearListener.INSTANCE;
    /**
     * The title saved when the search opens and put back when it closes. It is null until the
     * first open.
     */
    private CharSequence collapsedTitle;

    public CustomToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        extendIcon = new ImageView(context);
        extendIcon.setImageResource(R.drawable.selector_step);
        extendIcon.setContentDescription(context.getString(R.string.text_select_all));
        extendIcon.setVisibility(View.GONE);
        extendIcon.setOnClickListener(new ExtendToggleListener(this));
        addView(extendIcon, new Toolbar.LayoutParams(Gravity.END | Gravity.CENTER_VERTICAL));

        searchIcon = icon(android.R.drawable.ic_menu_search, R.string.text_search);
        searchIcon.setVisibility(View.GONE);
        OnClickListener expand = new ExpandClickListener(this);
        // setSearchShown runs before the expand listener, so that listener already sees the field
        // visible and the title cleared.
        searchIcon.setOnClickListener(v -> {
            setSearchShown(true);
            expand.onClick(v);
        });
        collapseIcon = icon(android.R.drawable.ic_menu_close_clear_cancel, R.string.text_cancel);
        collapseIcon.setVisibility(View.GONE);
        OnClickListener collapse = new CollapseClickListener(this);
        // Same order as the search icon: the field is closed, its text cleared and the title
        // restored before CollapseClickListener runs.
        collapseIcon.setOnClickListener(v -> {
            setSearchShown(false);
            collapse.onClick(v);
        });

        searchField = new CustomEditText(context, null);
        searchField.setHint(R.string.text_search);
        searchField.setSingleLine(true);
        searchField.setInputType(InputType.TYPE_CLASS_TEXT);
        searchField.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchField.setVisibility(View.GONE);
        searchField.addTextChangedListener(new ToolbarTextWatcher(this));
        // The choice follows the ime options set just above. With IME_ACTION_SEARCH, the
        // keyboard's search key goes to SearchActionListener.
        searchField.setOnEditorActionListener(searchField.getImeOptions() == EditorInfo.IME_ACTION_SEARCH
                ? new SearchActionListener(this) : new ImeDoneListener(this));
        searchField.setOnHideKeyboardListener(new EditTextCallbackListener(this));
        searchField.setOnClickListener(new SearchClickListener(this));
        // Added hidden with full width. setSearchShown is what makes it visible.
        addView(searchField, new Toolbar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
    }

    /**
     * Builds a dark-grey tinted image with a spoken description and adds it to the toolbar at the
     * end right away. Each call adds one more child.
     */
    private ImageView icon(int image, int description) {
        ImageView icon = new ImageView(getContext());
        icon.setImageResource(image);
        icon.setColorFilter(Color.DKGRAY);
        icon.setContentDescription(getContext().getString(description));
        addView(icon, new Toolbar.LayoutParams(Gravity.END | Gravity.CENTER_VERTICAL));
        return icon;
    }

    /** Offers the search (its icon), on the screens that list something to search. */
    public void setSearchEnabled(boolean enabled) {
        searchIcon.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /** Opens the search field in place of the title, or closes it and clears the text. */
    public void setSearchShown(boolean shown) {
        // The field's visibility is the only record of whether the search is open. A call for the
        // current state returns here, which keeps a second open from saving the already-null title
        // into collapsedTitle and losing the real one.
        if (shown == (searchField.getVisibility() == View.VISIBLE)) {
            return;
        }
        searchIcon.setVisibility(shown ? View.GONE : View.VISIBLE);
        collapseIcon.setVisibility(shown ? View.VISIBLE : View.GONE);
        searchField.setVisibility(shown ? View.VISIBLE : View.GONE);
        InputMethodManager keyboard = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (shown) {
            // The title is saved before it is cleared, so the close branch has something to
            // restore.
            collapsedTitle = getTitle();
            setTitle(null);
            // Focus comes before showSoftInput, because the input method only opens for a view
            // that has focus.
            searchField.requestFocus();
            keyboard.showSoftInput(searchField, 0);
        } else {
            // setText goes through ToolbarTextWatcher like any typed edit, so closing reports an
            // empty search text too.
            searchField.setText("");
            keyboard.hideSoftInputFromWindow(searchField.getWindowToken(), 0);
            setTitle(collapsedTitle);
        }
    }

    public void setShowTvActionExtend(boolean show) {
        extendIcon.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Selected: everything is selected. */
    public void setStatusTvActionExtend(boolean selected) {
        extendIcon.setSelected(selected);
    }

    /**
     * These callback types are only declared here. Nothing in this class calls them; the listener
     * classes built in the constructor receive the toolbar.
     */
    public interface OnExtendToggleListener {
        void onExtendToggle(boolean selected);
    }

    public interface OnActionClickListener {
        void onActionClick();
    }

    public interface OnCollapseListener {
        void onCollapse();
    }

    public interface OnExpandListener {
        void onExpand();
    }

    public interface OnStatusChangeListener {
        void onCollapsed();

        void onExpanded();
    }

    public interface OnImeDoneListener {
        void onImeDone();
    }

    public interface OnSearchListener {
        void onSearch();

        void onSearchTextChanged(String text);
    }

    public interface OnSearchClickListener {
        void onSearchClick();
    }
}

/*
 * Shows a block of text as a list with one row per line: setText splits the string into the items
 * list handed to TextListAdapter at construction, then asks the adapter to rebind everything.
 */
package com.midador.library.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evtanix.applock.R;

import app.ui.adapter.TextListAdapter;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

public final class LongTextView extends ConstraintLayout {
    /**
     * Final and only cleared and refilled, so the adapter keeps working with the same list object.
     */
    public final List<String> items = new ArrayList<>();
    public TextListAdapter adapter;

    public LongTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflater.from(context).inflate(R.layout.long_text_view, this, true);
        this.adapter = new TextListAdapter(context, items);
        RecyclerView view = findViewById(R.id.recyclerText);
        view.setAdapter(this.adapter);
    }

    public final void setText(String text) {
        // One list row per line
        List<String> split = StringsKt.split(text, new String[]{"\n"}, false, 0);
        this.items.clear();
        this.items.addAll(split);
        this.adapter.notifyDataSetChanged();
    }
}

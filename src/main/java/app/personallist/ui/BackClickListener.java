/*
 * Routes a view click to the personal list activity's onBackPressed, so the click acts like the
 * system back action.
 */
package app.personallist.ui;

import android.view.View;

import com.evtanix.applock.ui.activity.main.personal.personallist.PersonalListActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BackClickListener
    implements android.view.View.OnClickListener
{

    public BackClickListener(PersonalListActivity personallistactivity)
    {
        activity = personallistactivity;
    }

    @Override
    public final void onClick(View view)
    {
        PersonalListActivity personallistactivity = activity;
        // Throws if the listener was constructed with a null activity.
        Intrinsics.checkNotNullParameter(personallistactivity, "this$0");
        personallistactivity.onBackPressed();
    }

    public final PersonalListActivity activity;
}

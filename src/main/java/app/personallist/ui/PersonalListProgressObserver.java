/*
 * Observes the load-progress LiveData and shows it as a percentage in tvAnimationLoading, measured
 * against the activity's totalCount.
 */
package app.personallist.ui;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.main.personal.personallist.PersonalListActivity;

import app.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class PersonalListProgressObserver
    implements Observer
{

    public PersonalListProgressObserver(PersonalListActivity personallistactivity)
    {
        activity = personallistactivity;
    }

    @Override
    public final void onChanged(Object obj)
    {
        PersonalListActivity personallistactivity = activity;
        Integer integer = (Integer)obj;
        Intrinsics.checkNotNullParameter(personallistactivity, "this$0");
        // With totalCount 0 the update is skipped entirely, which also keeps the division below
        // from dividing by zero.
        if(personallistactivity.totalCount != 0)
        {
            // Integer division truncates: a count of 37 with totalCount 120 gives 37*100/120 = 30,
            // shown as "30 %".
            String s = Intrinsics.stringPlus("", Integer.valueOf(integer.intValue() * 100 / personallistactivity.totalCount));
            ((TextView)personallistactivity.findViewById(R.id.tvAnimationLoading)).setText(s + " %");
            Intrinsics.checkNotNullExpressionValue(integer, "it");
            int i = integer.intValue();
            int j = personallistactivity.totalCount;
            TextView textview = (TextView)personallistactivity.findViewById(R.id.tvAnimationLoading);
            Intrinsics.checkNotNullExpressionValue(textview, "tvAnimationLoading");
            // Once the count exceeds totalCount the label is hidden; at or below it, the label is
            // shown again.
            if(i > j)
                ViewUtils.hide(textview);
            else
                ViewUtils.show(textview);
        }
    }

    public final PersonalListActivity activity;
}

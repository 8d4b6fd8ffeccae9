/*
 * Handles a click that starts adding media to the personal list. It first measures free external
 * storage. If that space is 100 MB or less, it shows a not-enough-memory toast and stops.
 * Otherwise it opens SelectedActivity for the activity's album type with request code 1992, so the
 * outcome returns to the activity's onActivityResult.
 */
package app.personallist.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import com.evtanix.applock.AppLockerApplication;
import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.main.personal.personallist.PersonalListActivity;
import com.evtanix.applock.ui.activity.selected.SelectedActivity;

import app.lock.util.ToastUtils;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class AddMediaClickListener
    implements android.view.View.OnClickListener
{

    public AddMediaClickListener(PersonalListActivity personallistactivity)
    {
        activity = personallistactivity;
    }

    @Override
    public final void onClick(View view)
    {
        PersonalListActivity personallistactivity = activity;
        Intrinsics.checkNotNullParameter(personallistactivity, "this$0");
        long l;
        boolean flag;
        // From API 30 on, free space is read from the app-specific external files directory rather
        // than the shared storage root. getExternalFilesDir can return null; obj then stays null
        // and checkNotNull throws.
        if(Build.VERSION.SDK_INT >= 30)
        {
            Context context = AppLockerApplication.getInstance();
            Long obj = null;
            File file = context.getExternalFilesDir(null);
            if(file != null)
                obj = Long.valueOf(file.getFreeSpace());
            Intrinsics.checkNotNull(obj);
            l = obj.longValue();
        } else
        {
            // Below API 30, the free space of the shared external storage root is used instead.
            l = Environment.getExternalStorageDirectory().getFreeSpace();
        }
        // require more than 100 MB of free space
        if(l > 0x6400000L)
        {
            flag = true;
        } else
        {
            ToastUtils.show(personallistactivity, R.string.msg_not_enough_memory, 2);
            flag = false;
        }
        // flag only carries the result of the space check; false ends the click without launching
        // anything.
        if(!flag)
            return;
        Intrinsics.checkNotNullParameter(personallistactivity, "context");
        Intent intent = new Intent(personallistactivity, SelectedActivity.class);
        intent.putExtra("EXTRA_TYPE", personallistactivity.albumType);
        personallistactivity.startActivityForResult(intent, 1992);
    }

    public final PersonalListActivity activity;
}

/*
 * Renders a finished album load on the personal list screen. On each PersonalListViewState from
 * albumState, it hides the loading layout, refills the activity's albumList and refreshes the
 * adapter. It then toggles between the recycler list and the empty-state layout. The empty-state
 * image, title and description follow the activity's albumType, not the state's own type, and the
 * toolbar title is reset from the activity's title field.
 */
package app.personallist.ui;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.main.personal.personallist.PersonalListActivity;

import app.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class PersonalListStateObserver
    implements Observer
{

    public PersonalListStateObserver(PersonalListActivity personallistactivity)
    {
        activity = personallistactivity;
    }

    @Override
    public final void onChanged(Object obj)
    {
        PersonalListActivity personallistactivity = activity;
        obj = (PersonalListViewState)obj;
        int i;
        Intrinsics.checkNotNullParameter(personallistactivity, "this$0");
        RelativeLayout relativelayout = (RelativeLayout)personallistactivity.findViewById(R.id.rlLoading);
        Intrinsics.checkNotNullExpressionValue(relativelayout, "rlLoading");
        // The loading overlay is hidden on every emission, including an empty result.
        ViewUtils.hide(relativelayout);
        // The activity's list is cleared and refilled in place rather than replaced. The adapter,
        // if one is set, is then told the whole data set changed.
        personallistactivity.albumList.clear();
        personallistactivity.albumList.addAll(((PersonalListViewState) (obj)).albumList);
        RecyclerView.Adapter adapter = personallistactivity.adapter;
        if(adapter != null)
            adapter.notifyDataSetChanged();
        RecyclerView recyclerview = (RecyclerView)personallistactivity.findViewById(R.id.recyclerList);
        // 4 is View.INVISIBLE and 0 is View.VISIBLE. An empty list hides the recycler and shows
        // llEmpty; a non-empty list does the reverse, so exactly one of the two is visible.
        byte byte0;
        if(((PersonalListViewState) (obj)).albumList.isEmpty())
            byte0 = 4;
        else
            byte0 = 0;
        recyclerview.setVisibility(byte0);
        if(!((PersonalListViewState) (obj)).albumList.isEmpty())
            byte0 = 4;
        else
            byte0 = 0;
        ((LinearLayout)personallistactivity.findViewById(R.id.llEmpty)).setVisibility(byte0);
        // The empty-state image and texts are filled on every emission, whether or not llEmpty is
        // currently visible.
        obj = (ImageView)personallistactivity.findViewById(R.id.imageEmpty);
        Intrinsics.checkNotNullParameter(personallistactivity, "context");
        // albumType 2, 3 and 4 select the no-video, no-audio and no-file drawables; any other
        // value falls back to the no-image drawable.
        switch(personallistactivity.albumType)
        {
        case 2:
            i = R.drawable.ic_no_video;
            break;

        case 3:
            i = R.drawable.ic_no_audio;
            break;

        case 4:
            i = R.drawable.ic_no_file;
            break;

        default:
            i = R.drawable.ic_no_image;
            break;
        }
        ((ImageView) (obj)).setImageDrawable(ContextCompat.getDrawable(personallistactivity, i));
        obj = (TextView)personallistactivity.findViewById(R.id.tvTitleEmpty);
        Intrinsics.checkNotNullParameter(personallistactivity, "context");
        String s;
        String s1;
        // Same type mapping as the image: 2 video, 3 audio, 4 file, otherwise photo. s1 only names
        // the expression for the null check that follows.
        switch(personallistactivity.albumType)
        {
        case 2:
            s = personallistactivity.getString(R.string.title_video_empty_page);
            s1 = "context.getString(R.string.title_video_empty_page)";
            break;

        case 3:
            s = personallistactivity.getString(R.string.title_audio_empty_page);
            s1 = "context.getString(R.string.title_audio_empty_page)";
            break;

        case 4:
            s = personallistactivity.getString(R.string.title_file_empty_page);
            s1 = "context.getString(R.string.title_file_empty_page)";
            break;

        default:
            s = personallistactivity.getString(R.string.title_photo_empty_page);
            s1 = "context.getString(R.string.title_photo_empty_page)";
            break;
        }
        // Throws if getString returned null, with s1 as the message text.
        Intrinsics.checkNotNullExpressionValue(s, s1);
        ((TextView) (obj)).setText(s);
        obj = (TextView)personallistactivity.findViewById(R.id.tvDescriptionEmpty);
        Intrinsics.checkNotNullParameter(personallistactivity, "context");
        // The description uses the same 2/3/4/other mapping as the title above.
        switch(personallistactivity.albumType)
        {
        case 2:
            s = personallistactivity.getString(R.string.text_press_to_add_video_into_vault);
            s1 = "context.getString(R.string.text_press_to_add_video_into_vault)";
            break;

        case 3:
            s = personallistactivity.getString(R.string.text_press_to_add_audio_into_vault);
            s1 = "context.getString(R.string.text_press_to_add_audio_into_vault)";
            break;

        case 4:
            s = personallistactivity.getString(R.string.text_press_to_add_file_into_vault);
            s1 = "context.getString(R.string.text_press_to_add_file_into_vault)";
            break;

        default:
            s = personallistactivity.getString(R.string.text_press_to_add_photo_into_vault);
            s1 = "context.getString(R.string.text_press_to_add_photo_into_vault)";
            break;
        }
        Intrinsics.checkNotNullExpressionValue(s, s1);
        ((TextView) (obj)).setText(s);
        ((MaterialToolbar)personallistactivity.findViewById(R.id.toolbar)).setTitle(personallistactivity.title);
    }

    public final PersonalListActivity activity;
}

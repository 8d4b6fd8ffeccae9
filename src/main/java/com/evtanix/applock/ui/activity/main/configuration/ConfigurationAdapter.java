/*
 * Turns each group lock in the activity's configurationItems list into a row showing its name, its
 * HH:MM - HH:MM window, its weekday names and an on/off switch. The adapter keeps no list of its
 * own: the count and every bind read the activity's list, so a change there shows only once the
 * adapter is notified. Row actions go back to the activity: the switch goes to editConfiguration,
 * the menu icon goes to showMenu, and a long press runs ShowConfigDialogListener with the activity
 * and the group.
 */
package com.evtanix.applock.ui.activity.main.configuration;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evtanix.applock.R;

import app.database.ConfigurationModel;
import app.lock.ui.configuration.listener.ShowConfigDialogListener;

import java.text.DateFormatSymbols;
import java.util.Locale;

/** The rows of the group-lock list: name, time window, days and the on/off switch. */
public final class ConfigurationAdapter extends RecyclerView.Adapter<ConfigurationAdapter.GroupHolder> {
    /**
     * Source of the rows and target of the row actions.
     */
    private final ConfigurationActivity activity;

    public ConfigurationAdapter(ConfigurationActivity activity) {
        this.activity = activity;
    }

    @Override
    public GroupHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GroupHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_configuration, parent, false));
    }

    @Override
    public void onBindViewHolder(GroupHolder holder, int position) {
        ConfigurationModel group = activity.configurationItems.get(position);
        holder.name.setText(group.name);
        // Each field is padded to two digits, so a start of 8:05 and an end of 23:59 show as 08:05
        // - 23:59.
        holder.time.setText(String.format(Locale.getDefault(), "%02d:%02d - %02d:%02d",
                group.startHour, group.startMinute, group.endHour, group.endMinute));
        holder.days.setText(days(group.every));
        holder.active.setChecked(group.active);
        holder.active.setOnClickListener(v -> {
            // The tap has already flipped the switch, so it is set back to the stored state and
            // any change is left to editConfiguration.
            holder.active.setChecked(group.active);
            activity.editConfiguration(group);
        });
        holder.menu.setOnClickListener(v -> activity.showMenu(v, group));
        holder.itemView.setOnLongClickListener(v -> {
            new ShowConfigDialogListener(activity, group).onClick(v);
            // Returning true consumes the long press, so no click follows it.
            return true;
        });
    }

    /** "0,1,3" as the short names of Sunday, Monday and Wednesday. */
    private static String days(String every) {
        // The array is indexed from Calendar.SUNDAY = 1 and its index 0 is empty, so stored day d,
        // counted from Sunday = 0, is names[d + 1]; for example, "0,1,3" reads indexes 1, 2 and 4.
        String[] names = new DateFormatSymbols().getShortWeekdays();
        StringBuilder text = new StringBuilder();
        for (String day : (every == null ? "" : every).split(",")) {
            // Null input and empty pieces, such as the one after a trailing comma, are skipped;
            // every other piece must be a whole number from 0 to 6.
            if (!day.isEmpty()) {
                // A space goes only between names, never before the first.
                text.append(text.length() == 0 ? "" : " ").append(names[Integer.parseInt(day) + 1]);
            }
        }
        return text.toString();
    }

    @Override
    public int getItemCount() {
        return activity.configurationItems.size();
    }

    static final class GroupHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView time;
        final TextView days;
        final SwitchCompat active;
        final View menu;

        GroupHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tvGroupName);
            time = view.findViewById(R.id.tvGroupTime);
            days = view.findViewById(R.id.tvGroupDays);
            active = view.findViewById(R.id.switchGroupActive);
            menu = view.findViewById(R.id.imageGroupMenu);
        }
    }
}

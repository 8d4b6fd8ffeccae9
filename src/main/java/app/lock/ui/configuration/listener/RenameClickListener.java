/*
 * Saves a new name for the activity's selected lock group when the rename dialog's confirm button
 * is clicked. An empty name shows a warning toast and leaves the dialog open. Otherwise the dialog
 * is closed and, if a group is selected, the outcome of a DAO update chooses between the success
 * path and the failure toast. On success, the name is copied to every listed item with the same
 * id, the group is saved again through the view model and the adapter is refreshed.
 */
package app.lock.ui.configuration.listener;

import androidx.appcompat.app.AppCompatDialog;

import app.lock.util.ToastUtils;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import app.database.ConfigurationModel;
import kotlin.jvm.internal.Intrinsics;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.main.configuration.ConfigurationActivity;

public final class RenameClickListener implements View.OnClickListener {
    /**
     * The inflated rename dialog root. editName is read from it.
     */
    public final View view;
    public final ConfigurationActivity activity;

    public RenameClickListener(View view2, ConfigurationActivity activity2) {
        this.view = view2;
        this.activity = activity2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view2) {
        int i2;
        View view3 = this.view;
        ConfigurationActivity configurationActivity = this.activity;
        Intrinsics.checkNotNullParameter(view3, "$view");
        Intrinsics.checkNotNullParameter(configurationActivity, "this$0");
        // The typed name is taken as a string before the emptiness check.
        String name = String.valueOf(((AppCompatEditText) view3.findViewById(R.id.editName)).getText());
        // An empty name returns before the dialog is closed, so the user can correct it without
        // reopening the dialog.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(configurationActivity, R.string.msg_group_lock_name_cannot_be_empty, 2);
            return;
        } else {
            AppCompatDialog renameDialog = configurationActivity.renameDialog;
            if (renameDialog != null) {
                renameDialog.dismiss();
            }
            // With no selected group, the dialog is still closed but nothing is saved or shown.
            ConfigurationModel configurationModel = configurationActivity.selectedConfiguration;
            if (configurationModel != null) {
                ConfigurationViewModel viewModel = configurationActivity.getViewModel();
                Intrinsics.checkNotNullParameter(configurationModel, "configurationModel");
                // The result of this first update decides which toast appears. Only a true result
                // leads to the list changes below.
                if (viewModel.appDataProvider.configurationDao.updateConfiguration(configurationModel)) {
                    ToastUtils.show(configurationActivity, R.string.msg_rename_group_lock_successfully, 4);
                    for (Object obj : configurationActivity.configurationItems) {
                        if (obj instanceof ConfigurationModel) {
                            ConfigurationModel configurationModel2 = (ConfigurationModel) obj;
                            // Every listed model with a matching id gets the new name, so
                            // duplicates with the same id are all renamed.
                            if (configurationModel2.id == configurationModel.id) {
                                Intrinsics.checkNotNullParameter(name, "<set-?>");
                                configurationModel2.name = name;
                            }
                        }
                    }
                    configurationActivity.getViewModel().updateConfiguration(configurationModel);
                    RecyclerView.Adapter adapter = configurationActivity.mConfigAdapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    // The Kotlin helper throws for an unset adapter, so the throw after it is
                    // never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("mConfigAdapter");
                    throw null;
                }
                i2 = R.string.msg_rename_group_lock_failed;
            } else {
                return;
            }
        }
        // The failure path reaches here after setting i2 to the rename-failed message.
        ToastUtils.show(configurationActivity, i2, 5);
    }
}

/*
 * Handles the confirm tap on the group screen and chooses between asking for a name, saving
 * directly, or showing a toast. For a new group it first checks that at least one of the group's
 * packages is installed. If so, it shows the rename dialog so the user names the group, and
 * SaveRenameClickListener then saves. For an existing group it saves right away under the current
 * toolbar title, provided countSelected finds at least one locked row. Every other case falls
 * through to the please-choose toast.
 */
package app.lock.ui.configuration.detail.listener;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import app.lock.util.ToastUtils;

import android.app.Dialog;
import android.view.View;

import app.database.ConfigurationModel;
import app.util.ViewUtils;
import com.google.android.material.appbar.MaterialToolbar;
import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.main.configuration.detail.DetailConfigurationActivity;

import java.util.List;

public final class ConfirmStartClickListener implements View.OnClickListener {
    public final DetailConfigurationActivity activity;

    public ConfirmStartClickListener(DetailConfigurationActivity detailConfigurationActivity) {
        this.activity = detailConfigurationActivity;
    }

    @Override
    public final void onClick(View view) {
        DetailConfigurationActivity detailConfigurationActivity = this.activity;
        Intrinsics.checkNotNullParameter(detailConfigurationActivity, "this$0");
        if (detailConfigurationActivity.getViewModel().isNewGroup()) {
            DetailConfigurationViewModel viewModel = detailConfigurationActivity.getViewModel();
            Intrinsics.checkNotNullParameter(detailConfigurationActivity, "context");
            ConfigurationModel configurationModel = viewModel.group;
            // an app counts as installed when its icon can be loaded
            boolean hasInstalledApp = false;
            // A null group leaves hasInstalledApp false, so the user gets the toast.
            if (configurationModel != null) {
                if (viewModel.isNewGroup()) {
                    for (String packageName : configurationModel.getPackageList()) {
                        try {
                            detailConfigurationActivity.getPackageManager().getApplicationIcon(packageName);
                            hasInstalledApp = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    for (String packageName : StringsKt.split(configurationModel.childPackages, new String[]{","}, false, 0)) {
                        try {
                            detailConfigurationActivity.getPackageManager().getApplicationIcon(packageName);
                            hasInstalledApp = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            if (hasInstalledApp) {
                Dialog dialog = detailConfigurationActivity.renameDialog;
                if (dialog != null) {
                    dialog.show();
                }
                ViewUtils.setupDialog(detailConfigurationActivity, detailConfigurationActivity.renameDialog);
                return;
            }
        } else if (detailConfigurationActivity.getViewModel().countSelected() > 0) {
            // The group is saved under whatever name the toolbar shows at this moment.
            detailConfigurationActivity.saveGroup(((MaterialToolbar) detailConfigurationActivity.findViewById(R.id.toolbar)).getTitle().toString());
            return;
        }
        ToastUtils.show(detailConfigurationActivity, R.string.msg_please_choose_at_least_one, 2);
    }
}

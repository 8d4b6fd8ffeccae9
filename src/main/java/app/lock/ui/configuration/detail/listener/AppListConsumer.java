/*
 * Receives the device's app list once loading finishes and turns it into the rows for the group
 * screen. Each AppData is checked against the group: a new group uses its packages string, an
 * existing one its childPackages string, and matches are dropped. The kept apps become
 * AppItemViewState rows. LockItemListBuilder arranges them into the final list, which is stored in
 * items and posted to itemsLiveData.
 */
package app.lock.ui.configuration.detail.listener;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;
import io.reactivex.functions.Consumer;

import android.text.TextUtils;

import app.data.AppData;
import app.database.ConfigurationModel;
import app.core.locker.ui.main.lock.list.helper.LockItemListBuilder;
import app.lock.state.AppItemViewState;

import java.util.ArrayList;
import java.util.List;

public final class AppListConsumer implements Consumer {
    public final DetailConfigurationViewModel viewModel;

    public AppListConsumer(DetailConfigurationViewModel detailConfigurationViewModel) {
        this.viewModel = detailConfigurationViewModel;
    }

    @Override
    public final void accept(Object obj) {
        boolean inGroup;
        DetailConfigurationViewModel detailConfigurationViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(detailConfigurationViewModel, "this$0");
        ArrayList<AppItemViewState> arrayList = new ArrayList<>();
        Intrinsics.checkNotNullExpressionValue(obj, "it");
        // apps already in the group, and the store and settings apps, are left out
        for (AppData appData : (List<AppData>) obj) {
            if (detailConfigurationViewModel.isNewGroup()) {
                if (!TextUtils.equals(appData.getPackageName(), "com.android.vending") && !TextUtils.equals(appData.getPackageName(), "com.android.settings")) {
                    ConfigurationModel configurationModel = detailConfigurationViewModel.group;
                    if (configurationModel != null) {
                        String str = configurationModel.packages;
                        if (str != null) {
                            // The match is case-sensitive, since the last argument turns
                            // ignoreCase off.
                            inGroup = StringsKt.contains(str, appData.getPackageName(), false);
                        } else {
                            inGroup = false;
                        }
                    } else {
                        // A missing group or a null string excludes nothing yet, so every app
                        // except the store and settings apps is listed.
                        inGroup = false;
                    }
                } else {
                    inGroup = true;
                }
            } else if (TextUtils.equals(appData.getPackageName(), "com.android.vending") || TextUtils.equals(appData.getPackageName(), "com.android.settings")) {
                inGroup = true;
            } else {
                ConfigurationModel configurationModel2 = detailConfigurationViewModel.group;
                if (configurationModel2 != null) {
                    String str2 = configurationModel2.childPackages;
                    if (str2 != null) {
                        inGroup = StringsKt.contains(str2, appData.getPackageName(), false);
                    } else {
                        inGroup = false;
                    }
                } else {
                    inGroup = false;
                }
            }
            if (!inGroup) {
                // Only apps outside the group reach this line, so the second argument is always
                // false here.
                arrayList.add(new AppItemViewState(appData, inGroup, false, 4));
            }
        }
        // items is replaced, not merged, so countSelected afterwards sees only these fresh rows.
        // The builder takes its context from appDataProvider.
        detailConfigurationViewModel.items = new LockItemListBuilder(detailConfigurationViewModel.appDataProvider.context).build(arrayList);
        // postValue may be called from any thread; LiveData delivers the value to observers on the
        // main thread.
        detailConfigurationViewModel.itemsLiveData.postValue(detailConfigurationViewModel.items);
    }
}

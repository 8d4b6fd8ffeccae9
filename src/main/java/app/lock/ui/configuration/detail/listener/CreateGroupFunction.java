/*
 * Sets up the view model for the screen: it picks the group, publishes its title and starts
 * loading the app list. A new group gets a fresh ConfigurationModel, and an existing one is read
 * from the database by groupIndex. The app list loads on the io scheduler and reaches
 * AppListConsumer on the main thread. groupIndex must therefore be set before invoke, and group is
 * assigned before the load starts because the consumer reads it.
 */
package app.lock.ui.configuration.detail.listener;

import app.data.AppData;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import android.text.TextUtils;

import app.database.ConfigurationModel;

public final class CreateGroupFunction extends Lambda implements Function0 {
    public final DetailConfigurationViewModel viewModel;

    public CreateGroupFunction(DetailConfigurationViewModel detailConfigurationViewModel) {
        super(0);
        this.viewModel = detailConfigurationViewModel;
    }

    @Override
    public Object invoke() {
        DetailConfigurationViewModel detailConfigurationViewModel = this.viewModel;
        detailConfigurationViewModel.group = detailConfigurationViewModel.isNewGroup() ? new ConfigurationModel(-1, (String) null, (String) null, (String) null, false, 0, 0, 0, 0, (String) null, false, 2046) : detailConfigurationViewModel.appLockHelper.getConfiguration(detailConfigurationViewModel.groupIndex);
        DetailConfigurationViewModel detailConfigurationViewModel2 = this.viewModel;
        ConfigurationModel configurationModel = detailConfigurationViewModel2.group;
        if (configurationModel != null) {
            String str = configurationModel.name;
            // An unnamed group, such as a fresh one, shows the default title "Group 1".
            if (TextUtils.isEmpty(str)) {
                str = "Group 1";
            }
            // postValue is used so the title reaches observers on the main thread whichever thread
            // runs invoke.
            detailConfigurationViewModel2.titleLiveData.postValue(str);
        }
        Single<List<AppData>> single = this.viewModel.appDataProvider.loadAppData().toList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        DetailConfigurationViewModel detailConfigurationViewModel3 = this.viewModel;
        // Keeping the Disposable in disposables lets the subscription be disposed together with
        // the others held there.
        detailConfigurationViewModel3.disposables.add(single.subscribe(new AppListConsumer(detailConfigurationViewModel3)));
        return Unit.INSTANCE;
    }
}

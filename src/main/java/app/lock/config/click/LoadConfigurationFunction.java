/*
 * Runs the load for the edit screen. It reads the configuration at the view model's selected
 * position and posts its name as the title. It then loads the app data and hands the list to
 * AppFilterConsumer.
 */
package app.lock.config.click;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.data.AppData;
import java.util.List;

import app.database.ConfigurationModel;


/**
 * Loads the configuration and the list of apps it covers.
 */
public final class LoadConfigurationFunction extends Lambda implements Function0 {
    public final EditConfigurationViewModel viewModel;
    public final boolean forceReset;

    public LoadConfigurationFunction(EditConfigurationViewModel viewModel, boolean forceReset) {
        super(0);
        this.viewModel = viewModel;
        this.forceReset = forceReset;
    }

    @Override
    public Object invoke() {
        EditConfigurationViewModel viewModel = this.viewModel;
        // This database read runs on the caller's thread. Only the app-data load below is moved to
        // a background scheduler.
        viewModel.configuration = viewModel.appLockHelper.getConfiguration(viewModel.selectedPosition);
        ConfigurationModel configuration = viewModel.configuration;
        if (configuration != null) {
            viewModel.titleLiveData.postValue(configuration.name);
        }
        // Loaded on the io scheduler and delivered on the main thread, so AppFilterConsumer reads
        // viewModel.configuration after the assignment above.
        Single<List<AppData>> single = viewModel.appDataProvider.loadAppData().toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        AppFilterConsumer b = new AppFilterConsumer(viewModel, forceReset);
        single.subscribe(b);
        return Unit.INSTANCE;
    }

}

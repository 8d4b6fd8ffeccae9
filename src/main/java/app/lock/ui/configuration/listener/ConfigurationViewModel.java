/*
 * Holds the lock groups for the configuration screen in a LiveData and keeps that list in step
 * with the database. Construction schedules a load that trims each group's packages to apps still
 * installed, deletes groups left empty, saves the rest and posts the kept list. Deleting removes
 * the database row and reposts the current list without that id. Updating writes straight through
 * the DAO, returns its boolean result and leaves the LiveData unchanged.
 */
package app.lock.ui.configuration.listener;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import app.data.AppDataProvider;
import app.database.ConfigurationModel;
import app.ui.base.viewmodel.ViewModelWithDisposables;
import app.util.ViewUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ConfigurationViewModel extends ViewModelWithDisposables {
    public final AppDataProvider appDataProvider;
    /**
     * Written only through postValue, which may be called from any thread. It stays null until the
     * first post.
     */
    public final MutableLiveData<List<ConfigurationModel>> configurationsLiveData;

    public ConfigurationViewModel(AppDataProvider appDataProvider) {
        Intrinsics.checkNotNullParameter(appDataProvider, "appDataProvider");
        this.appDataProvider = appDataProvider;
        this.configurationsLiveData = new MutableLiveData<>();
        // The load reads appDataProvider and this LiveData, so both are assigned before the call.
        loadConfigurations(appDataProvider.context);
    }

    public final void deleteConfiguration(final ConfigurationModel configurationModel) {
        Intrinsics.checkNotNullParameter(configurationModel, "configurationModel");
        AppDataProvider appDataProvider = this.appDataProvider;
        appDataProvider.configurationDao.deleteConfiguration(configurationModel);
        // If no list has been posted yet, there is nothing to filter, and only the database row is
        // removed.
        List<ConfigurationModel> configurations = this.configurationsLiveData.getValue();
        if (configurations != null) {
            ArrayList<ConfigurationModel> arrayList = new ArrayList<>();
            for (final ConfigurationModel model : configurations) {
                // Entries are matched by id, not by object identity. A separate instance with the
                // same id still drops the listed entry.
                if (configurationModel.id != model.id) {
                    arrayList.add(model);
                }
            }
            this.configurationsLiveData.postValue(arrayList);
        }
    }

    public final boolean updateConfiguration(ConfigurationModel configurationModel) {
        Intrinsics.checkNotNullParameter(configurationModel, "configurationModel");
        return this.appDataProvider.configurationDao.updateConfiguration(configurationModel);
    }

    public final void loadConfigurations(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The cleanup and load are handed to ViewUtils.execute instead of running inline.
        ViewUtils.execute(new LoadConfigurationsTask(context, this));
    }

    // Drops packages that are no longer installed and deletes groups left without packages.
    private static final class LoadConfigurationsTask extends Lambda implements Function0 {
        private final Context context;
        private final ConfigurationViewModel viewModel;

        LoadConfigurationsTask(Context context, ConfigurationViewModel viewModel) {
            super(0);
            this.context = context;
            this.viewModel = viewModel;
        }

        /**
         * Runs the whole prune and load in one pass. It returns Unit because it is used as a
         * Kotlin Function0.
         */
        @Override
        public Object invoke() {
            PackageManager packageManager = context.getPackageManager();
            List<ConfigurationModel> allConfigurations = viewModel.appDataProvider.configurationDao.getAllConfigurations();
            ArrayList<ConfigurationModel> arrayList = new ArrayList<>();
            for (final ConfigurationModel model : (ArrayList<ConfigurationModel>) (ArrayList) allConfigurations) {
                Iterator<String> it = model.getPackageList().iterator();
                while (it.hasNext()) {
                    String str = it.next();
                    // This check runs for every package and throws if the context returned no
                    // PackageManager.
                    Intrinsics.checkNotNullExpressionValue(packageManager, "packageManager");
                    boolean installed = false;
                    try {
                        // getPackageInfo throws NameNotFoundException for a package that is not
                        // installed. That leaves installed false.
                        packageManager.getPackageInfo(str, 0);
                        installed = true;
                    } catch (PackageManager.NameNotFoundException e) {
                    }
                    if (!installed) {
                        model.removePackage(str);
                    }
                }
                // A group whose apps were all uninstalled ends with empty packages. It is deleted
                // instead of saved and is left out of the posted list.
                if (TextUtils.isEmpty(model.packages)) {
                    viewModel.deleteConfiguration(model);
                } else {
                    // The pruned list is stored, so an uninstalled app leaves the group.
                    viewModel.updateConfiguration(model);
                    arrayList.add(model);
                }
            }
            // Only kept groups are posted, and this post comes after any posts deleteConfiguration
            // made during the loop.
            viewModel.configurationsLiveData.postValue(arrayList);
            return Unit.INSTANCE;
        }
    }
}

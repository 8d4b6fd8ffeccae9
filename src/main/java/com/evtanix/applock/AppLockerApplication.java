package com.evtanix.applock;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.config.preferences.AppLockerPreferences;
import app.data.AppDataProvider;
import app.database.DatabaseHelper;
import app.intruders.detail.IntrudersDetailViewModel;
import app.intruders.detail.IntrudersDetailViewModelFactory;
import app.lock.startup.AppLockPresenter;
import app.lock.startup.AppLockPresenter_Factory;
import app.theme.listeners.ThemeViewModel;
import app.theme.listeners.ThemeViewModelProvider;
import app.ui.base.ViewModelActivity;
import app.ui.base.ViewModelFragment;
import app.ui.policy.PolicyViewModel;
import app.ui.policy.PolicyViewModelFactory;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * The application and the root of the wiring: every ViewModelActivity and ViewModelFragment gets
 * one view-model factory, which builds each view model with its own factory class from one
 * AppLockerPreferences and one DatabaseHelper.
 */
public class AppLockerApplication extends Application implements HasAndroidInjector {
    private static AppLockerApplication instance;

    private final Map<Class<? extends ViewModel>, Provider<?>> viewModelProviders = new HashMap<>();

    public final ViewModelProvider.Factory viewModelFactory = new ViewModelProvider.Factory() {
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            Provider<?> provider = viewModelProviders.get(modelClass);
            if (provider == null) {
                throw new IllegalArgumentException("No factory for view model " + modelClass.getName());
            }
            return modelClass.cast(provider.get());
        }
    };

    private final AndroidInjector<Object> injector = target -> {
        if (target instanceof ViewModelActivity) {
            ((ViewModelActivity<?>) target).viewModelFactory = viewModelFactory;
        } else if (target instanceof ViewModelFragment) {
            ((ViewModelFragment<?>) target).viewModelFactory = viewModelFactory;
            ((ViewModelFragment<?>) target).androidInjector = androidInjector();
        }
    };

    public static AppLockerApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppLockerPreferences preferences = new AppLockerPreferences(this);
        DatabaseHelper databaseHelper = new DatabaseHelper(this);
        Provider<AppLockerPreferences> preferencesProvider = () -> preferences;
        Provider<DatabaseHelper> databaseProvider = () -> databaseHelper;
        AppDataProvider appDataProvider = new AppDataProvider(this, databaseHelper, preferences);

        viewModelProviders.put(IntrudersDetailViewModel.class,
                new IntrudersDetailViewModelFactory(preferencesProvider, databaseProvider));
        viewModelProviders.put(AppLockPresenter.class, new AppLockPresenter_Factory(databaseProvider, () -> appDataProvider));
        viewModelProviders.put(PolicyViewModel.class, PolicyViewModelFactory.SingletonHolder.instance);
        viewModelProviders.put(ThemeViewModel.class, ThemeViewModelProvider.SingletonHolder.INSTANCE);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return injector;
    }
}

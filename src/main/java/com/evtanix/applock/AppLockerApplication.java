/*
 * Builds the app's objects by hand when the process starts. One AppLockerPreferences, one
 * DatabaseHelper and a few helpers built on them are wrapped in Provider lambdas and passed to a
 * factory for each view-model class. Each factory is stored in a map keyed by that class. The
 * injector gives the one ViewModelProvider.Factory to the screens it is asked to inject, and every
 * create call looks up the same map. onCreate has to finish filling the map before any screen asks
 * for a view model.
 */
package com.evtanix.applock;

import android.app.Application;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.work.Configuration;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import app.config.preferences.AppLockerPreferences;
import app.applock.ui.settings.email.main.EmailPreferencesViewModel;
import app.applock.ui.settings.email.main.EmailPreferencesViewModelFactory;
import app.data.AppDataProvider;
import app.data.db.pattern.PatternDao;
import app.database.DatabaseHelper;
import app.config.storage.StorageManager;
import app.intruder.model.IntrudersViewModel;
import app.intruder.model.IntrudersViewModelFactory;
import app.intruders.detail.IntrudersDetailViewModel;
import app.intruders.detail.IntrudersDetailViewModelFactory;
import app.lock.config.click.EditConfigurationViewModel;
import app.lock.config.click.EditConfigurationViewModelFactory;
import app.lock.settings.click.LockedAppsViewModel;
import app.lock.ui.configuration.detail.listener.DetailConfigurationViewModel;
import app.lock.ui.configuration.detail.listener.DetailConfigurationViewModel_Factory;
import app.lock.ui.configuration.listener.ConfigurationViewModel;
import app.lock.ui.configuration.listener.ConfigurationViewModelFactory;
import app.lock.settings.click.LockedAppsViewModel_Factory;
import app.lock.startup.AppLockPresenter;
import app.lock.startup.AppLockPresenter_Factory;
import app.lock.ui.first.pattern.PatternSetupViewModel;
import app.lock.ui.first.pattern.PatternSetupViewModelFactory;
import app.overlay.validation.listeners.ValidationViewModel;
import app.settings.di.AppLockSettings;
import app.settings.di.AppLockSettingsFactory;
import app.theme.listeners.ThemeViewModel;
import app.theme.listeners.ThemeViewModelProvider;
import app.ui.base.ViewModelActivity;
import app.ui.base.ViewModelFragment;
import app.ui.main.fragment.AppLockListViewModel;
import app.ui.main.fragment.AppLockListViewModel_Factory;
import app.ui.main.listener.MainViewModel;
import app.ui.detail.listener.AppLockViewModel;
import app.ui.detail.listener.AppLockViewModelFactory;
import app.move.MoveViewModel;
import app.move.MoveViewModelFactory;
import app.ui.selected.SelectedViewModel;
import app.ui.selected.SelectedViewModelFactory;
import app.applock.ui.settings.email.bitmap.ApplyThemePresenter;
import app.applock.ui.settings.email.bitmap.ApplyThemePresenterFactory;
import app.ui.keypad.KeypadViewModel;
import app.ui.keypad.KeypadViewModelFactory;
import app.ui.pattern.PatternViewModel;
import app.ui.pattern.PatternViewModelFactory;
import app.ui.theme.select.SelectViewModel;
import app.ui.theme.select.SelectViewModelFactory;
import app.applock.ui.settings.email.validate.EmailValidateViewModel;
import app.applock.ui.settings.email.validate.EmailValidateViewModelFactory;
import app.superpassword.validate.listeners.SuperPasswordViewModel;
import app.superpassword.validate.listeners.SuperPasswordViewModelProvider;
import app.ui.main.listener.MainViewModelFactory;
import app.personallist.ui.PersonalListViewModel;
import app.personallist.ui.PersonalListViewModelFactory;
import app.vault.tabs.PersonalViewModel;
import app.vault.tabs.PersonalViewModelProvider;
import app.ui.policy.PolicyViewModel;
import app.ui.settings.lockscreen.LockScreenPresenter;
import app.ui.settings.lockscreen.LockScreenPresenterFactory;
import app.ui.settings.superpassword.SuperPasswordValidator;
import app.ui.settings.superpassword.SuperPasswordValidatorFactory;
import app.ui.policy.PolicyViewModelFactory;

import com.evtanix.applock.service.AppLockerService;
import com.evtanix.applock.service.worker.ServiceCheckerWorker;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

/**
 * The application and the root of the wiring: every ViewModelActivity and ViewModelFragment gets
 * one view-model factory, which builds each view model with its own factory class from one
 * AppLockerPreferences and one DatabaseHelper. Once a lock is set up, it starts the lock service
 * and has WorkManager restart it every 15 minutes should it have stopped.
 */
public class AppLockerApplication extends Application implements HasAndroidInjector, Configuration.Provider {
    /**
     * Set in onCreate, so getInstance returns null until the Application has been created.
     */
    private static AppLockerApplication instance;

    /**
     * Keyed by the exact view-model class, so asking for a subclass or a supertype finds nothing.
     * onCreate fills it and viewModelFactory only reads it afterwards. There is no locking, so
     * reads depend on onCreate having run first.
     */
    private final Map<Class<? extends ViewModel>, Provider<?>> viewModelProviders = new HashMap<>();

    /**
     * Every injected screen shares this factory. A ViewModelProvider calls create only when its
     * store has no instance of the class yet. Each provider's get() then builds the object that
     * store keeps.
     */
    public final ViewModelProvider.Factory viewModelFactory = new ViewModelProvider.Factory() {
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            Provider<?> provider = viewModelProviders.get(modelClass);
            // An unregistered class fails at once with IllegalArgumentException instead of
            // returning null into the screen.
            if (provider == null) {
                throw new IllegalArgumentException("No factory for view model " + modelClass.getName());
            }
            // cast checks at run time that the provider built the requested class. A provider
            // registered under the wrong key throws ClassCastException here rather than later in
            // the screen.
            return modelClass.cast(provider.get());
        }
    };

    /**
     * Fragments also get this injector through androidInjector(). A target that is neither type is
     * left as it is, with no error.
     */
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
        // Set right after super.onCreate, before anything else in onCreate runs.
        instance = this;
        AppLockerPreferences preferences = new AppLockerPreferences(this);
        DatabaseHelper databaseHelper = new DatabaseHelper(this);
        // These providers return the same captured object on every call. Every view model
        // therefore shares one preferences object and one database helper instead of getting fresh
        // ones.
        Provider<AppLockerPreferences> preferencesProvider = () -> preferences;
        Provider<DatabaseHelper> databaseProvider = () -> databaseHelper;
        AppDataProvider appDataProvider = new AppDataProvider(this, databaseHelper, preferences);
        PatternDao patternDao = new PatternDao(this);

        viewModelProviders.put(EmailPreferencesViewModel.class, new EmailPreferencesViewModelFactory(preferencesProvider));
        viewModelProviders.put(LockScreenPresenter.class, new LockScreenPresenterFactory(preferencesProvider));
        viewModelProviders.put(SuperPasswordValidator.class, new SuperPasswordValidatorFactory(preferencesProvider));
        StorageManager storageManager = new StorageManager(this);
        // The same preferences provider fills two of this factory's constructor arguments.
        // storageManager is shared with MainViewModelFactory below.
        viewModelProviders.put(IntrudersViewModel.class, new IntrudersViewModelFactory(() -> storageManager, preferencesProvider, databaseProvider, preferencesProvider));
        viewModelProviders.put(IntrudersDetailViewModel.class,
                new IntrudersDetailViewModelFactory(preferencesProvider, databaseProvider));
        viewModelProviders.put(AppLockSettings.class, new AppLockSettingsFactory(() -> this, preferencesProvider));
        viewModelProviders.put(AppLockListViewModel.class, new AppLockListViewModel_Factory(preferencesProvider, databaseProvider));
        viewModelProviders.put(ConfigurationViewModel.class, new ConfigurationViewModelFactory(() -> appDataProvider));
        viewModelProviders.put(DetailConfigurationViewModel.class, new DetailConfigurationViewModel_Factory(() -> appDataProvider, databaseProvider, preferencesProvider));
        viewModelProviders.put(EditConfigurationViewModel.class, new EditConfigurationViewModelFactory(() -> appDataProvider, databaseProvider, preferencesProvider));
        viewModelProviders.put(LockedAppsViewModel.class, new LockedAppsViewModel_Factory(preferencesProvider, databaseProvider));
        viewModelProviders.put(AppLockPresenter.class, new AppLockPresenter_Factory(databaseProvider, () -> appDataProvider));
        viewModelProviders.put(PatternSetupViewModel.class, new PatternSetupViewModelFactory(() -> patternDao, preferencesProvider, databaseProvider));
        // Factories that take no dependencies are used as the shared instances held by their
        // holder classes, not constructed here.
        viewModelProviders.put(PolicyViewModel.class, PolicyViewModelFactory.SingletonHolder.instance);
        viewModelProviders.put(ThemeViewModel.class, ThemeViewModelProvider.SingletonHolder.INSTANCE);
        viewModelProviders.put(MainViewModel.class, new MainViewModelFactory(() -> storageManager, preferencesProvider, databaseProvider, () -> appDataProvider));
        viewModelProviders.put(PersonalViewModel.class, new PersonalViewModelProvider(preferencesProvider));
        viewModelProviders.put(PersonalListViewModel.class, PersonalListViewModelFactory.Holder.INSTANCE);
        viewModelProviders.put(EmailValidateViewModel.class, new EmailValidateViewModelFactory(preferencesProvider));
        viewModelProviders.put(SuperPasswordViewModel.class, new SuperPasswordViewModelProvider(preferencesProvider));
        viewModelProviders.put(PatternViewModel.class, new PatternViewModelFactory(preferencesProvider, databaseProvider));
        viewModelProviders.put(KeypadViewModel.class, new KeypadViewModelFactory(preferencesProvider, databaseProvider));
        viewModelProviders.put(SelectViewModel.class, new SelectViewModelFactory(preferencesProvider, databaseProvider));
        viewModelProviders.put(ApplyThemePresenter.class, new ApplyThemePresenterFactory(preferencesProvider, databaseProvider));
        viewModelProviders.put(SelectedViewModel.class, SelectedViewModelFactory.SingletonHolder.instance);
        viewModelProviders.put(MoveViewModel.class, new MoveViewModelFactory(databaseProvider));
        viewModelProviders.put(AppLockViewModel.class, new AppLockViewModelFactory(databaseProvider, preferencesProvider));
        // Fully qualified names keep these view-model classes apart from imported classes with the
        // same simple name, such as SelectedViewModel and PatternViewModel. Each class is its own
        // map key.
        viewModelProviders.put(app.selectedimage.SelectedViewModel.class, app.selectedimage.SelectedViewModelFactory.InstanceHolder.instance);
        viewModelProviders.put(app.ui.detail.listener.FileInfoViewModel.class, new app.ui.detail.listener.FileInfoViewModelFactory(databaseProvider));
        // Registered as lambdas, so these two view models are built directly from the objects
        // captured in onCreate, not through a factory class.
        viewModelProviders.put(ValidationViewModel.class, () -> new ValidationViewModel(this, preferences, patternDao));
        viewModelProviders.put(app.lock.newpattern.presenter.PatternViewModel.class, () -> new app.lock.newpattern.presenter.PatternViewModel(preferences, databaseHelper));
        viewModelProviders.put(app.theme.listeners.ThemeListViewModel.class, new app.theme.listeners.ThemeListViewModelProvider(preferencesProvider, databaseProvider));

        // The flag defaults to true. On a fresh install nothing is started here until the flag has
        // been stored as false.
        if (!preferences.sharedPreferences.getBoolean("KEY_IS_FIRST_CREATE_PASSWORD", true)) {
            startLockService();
        }
    }

    /** Starts the lock service, and the periodic check that restarts it. */
    public void startLockService() {
        // startForegroundService requires the service to call startForeground soon after it
        // starts. AppLockerService does this in onStartCommand.
        ContextCompat.startForegroundService(this, new Intent(this, AppLockerService.class));
        // Because of the unique name and KEEP, calling this on every app start leaves an existing
        // schedule in place. It does not add a second one or reset the timer. Fifteen minutes is
        // WorkManager's minimum periodic interval.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork("service_checker", ExistingPeriodicWorkPolicy.KEEP,
                new PeriodicWorkRequest.Builder(ServiceCheckerWorker.class, 15, TimeUnit.MINUTES).build());
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        // WorkManager uses these default settings when it asks this Configuration.Provider for its
        // configuration.
        return new Configuration.Builder().build();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return injector;
    }
}

/*
 * Builds a fresh ConfigurationViewModel on each get call from the AppDataProvider that the
 * injected provider supplies. Each new instance starts its own configuration load at construction.
 */
package app.lock.ui.configuration.listener;

import app.data.AppDataProvider;

import javax.inject.Provider;

public final class ConfigurationViewModelFactory implements Provider<ConfigurationViewModel> {
    public final Provider<AppDataProvider> appDataProviderProvider;

    public ConfigurationViewModelFactory(Provider<AppDataProvider> appDataProviderProvider2) {
        this.appDataProviderProvider = appDataProviderProvider2;
    }

    @Override
    public ConfigurationViewModel get() {
        // The data provider is fetched at call time, not when the factory is created.
        return new ConfigurationViewModel(this.appDataProviderProvider.get());
    }
}

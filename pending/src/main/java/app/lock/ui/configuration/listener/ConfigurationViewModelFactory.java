package app.lock.ui.configuration.listener;

import app.data.AppDataProvider;

/**
 * Builds a new ConfigurationViewModel on every get(), taking the AppDataProvider from the injected
 * provider at that moment.
 */
public final class ConfigurationViewModelFactory implements h.a.a<ConfigurationViewModel> {
    public final h.a.a<AppDataProvider> appDataProviderProvider;

    public ConfigurationViewModelFactory(h.a.a<AppDataProvider> appDataProviderProvider2) {
        this.appDataProviderProvider = appDataProviderProvider2;
    }

    @Override
    public ConfigurationViewModel get() {
        return new ConfigurationViewModel(this.appDataProviderProvider.get());
    }
}

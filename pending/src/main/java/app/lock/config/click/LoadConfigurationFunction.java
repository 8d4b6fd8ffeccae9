package app.lock.config.click;

import app.locker.core.data.database.model.ConfigurationModel;

import g.a.j_2;

/**
 * Loads the configuration and the list of apps it covers.
 */
public final class LoadConfigurationFunction extends i.l.b.k_2 implements i.l.a.a {
    public final EditConfigurationViewModel viewModel;
    public final boolean forceReset;

    public LoadConfigurationFunction(EditConfigurationViewModel viewModel, boolean forceReset) {
        super(0);
        this.viewModel = viewModel;
        this.forceReset = forceReset;
    }

    @Override
    public Object a() {
        EditConfigurationViewModel viewModel = this.viewModel;
        // The configuration is assigned before the apps request because AppFilterConsumer reads
        // it. selectedPosition is -1 unless it was set earlier.
        viewModel.configuration = viewModel.appLockHelper.getConfiguration(viewModel.selectedPosition);
        ConfigurationModel configuration = viewModel.configuration;
        // The title is published only when a configuration is found.
        if (configuration != null) {
            viewModel.titleLiveData.j(configuration.name);
        }
        j_2 single = viewModel.appDataProvider.getInstalledApps().f()
                .i(g.a.w.a.c)
                .d(g.a.r.a.a.a());
        var b = new AppFilterConsumer(viewModel, forceReset);
        single.f(b);
        return i.g_2.a;
    }

}

package app.lock.ui.configuration.detail.listener;

import android.text.TextUtils;

import app.lock.core.data.database.model.ConfigurationModel;

public final class CreateGroupFunction extends i.l.b.k_2 implements i.l.a.a {
    public final DetailConfigurationViewModel viewModel;

    public CreateGroupFunction(DetailConfigurationViewModel detailConfigurationViewModel) {
        super(0);
        this.viewModel = detailConfigurationViewModel;
    }

    @Override
    public Object a() {
        DetailConfigurationViewModel detailConfigurationViewModel = this.viewModel;
        // group must be set before the apps load, since AppListConsumer reads it. A new group
        // starts from a fresh model; an existing one is read from appLockHelper by groupIndex.
        detailConfigurationViewModel.group = detailConfigurationViewModel.isNewGroup() ? new ConfigurationModel(-1, (String) null, (String) null, (String) null, false, 0, 0, 0, 0, (String) null, false, 2046) : detailConfigurationViewModel.appLockHelper.getConfiguration(detailConfigurationViewModel.groupIndex);
        DetailConfigurationViewModel detailConfigurationViewModel2 = this.viewModel;
        ConfigurationModel configurationModel = detailConfigurationViewModel2.group;
        if (configurationModel != null) {
            String str = configurationModel.name;
            // A null or empty name shows as "Group 1", and the model's own name is left unchanged.
            // A null group publishes no title.
            if (TextUtils.isEmpty(str)) {
                str = "Group 1";
            }
            detailConfigurationViewModel2.titleLiveData.j(str);
        }
        g.a.j_2 single = this.viewModel.appDataProvider.loadApps().f().i(g.a.w.a.c).d(g.a.r.a.a.a());
        DetailConfigurationViewModel detailConfigurationViewModel3 = this.viewModel;
        single.f(new AppListConsumer(detailConfigurationViewModel3));
        return i.g_2.a;
    }
}

/*
 * Shows the policy layout and hands the toolbar's navigation button to PolicyClickListener.
 */
package com.evtanix.applock.ui.activity.policy;

import com.evtanix.applock.R;
import com.google.android.material.appbar.MaterialToolbar;

import app.ui.base.ViewModelActivity;
import app.ui.policy.PolicyClickListener;
import app.ui.policy.PolicyViewModel;

/** The privacy policy: what the app keeps and where. */
public class PolicyActivity extends ViewModelActivity<PolicyViewModel> {
    @Override
    public Class<PolicyViewModel> getViewModelClass() {
        return PolicyViewModel.class;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_policy;
    }

    /**
     * The view model class is supplied through the base class; no observers are set up here.
     */
    @Override
    public void setupViews() {
        ((MaterialToolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new PolicyClickListener(this));
    }
}

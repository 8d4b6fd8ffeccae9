package app.ui.theme.select;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.main.settings.apply.ApplyThemeActivity;

import app.model.ThemeModel;
import app.theme.adapter.ThemeAdapter;
import app.ui.base.ViewModelFragment;
import app.util.ViewUtils;

/** The wallpaper tab: backgrounds for the lock screen (themes of type 3). */
public final class ThemeSelectFragment extends ViewModelFragment<SelectViewModel> implements ThemeAdapter.ThemeSelectListener, SwipeRefreshLayout.OnRefreshListener {
    public ThemeAdapter adapter;

    @Override
    public Class<SelectViewModel> getViewModelClass() {
        return SelectViewModel.class;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_theme_select, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        adapter = new ThemeAdapter(requireContext(), this);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerWallpaper);
        recyclerView.setAdapter(adapter);
        ViewUtils.setupRecyclerView(recyclerView);
        ((SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout)).setOnRefreshListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getViewModel().apps.observe(getViewLifecycleOwner(), new ItemsObserver(this));
        getViewModel().refreshing.observe(getViewLifecycleOwner(), new RefreshStopObserver(this));
    }

    @Override
    public void onRefresh() {
        adapter.clear();
        ViewUtils.execute(new LoadAppsAction(getViewModel()));
    }

    @Override
    public void onThemeSelected(ThemeModel themeModel) {
        Intent intent = ApplyThemeActivity.newIntent(requireContext());
        intent.putExtra("EXTRA_DATA", themeModel);
        startActivityForResult(intent, ApplyThemeActivity.REQUEST_CODE);
    }
}

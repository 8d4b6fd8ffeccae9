/*
 * Shows the vault albums of one media type in a two-column grid. setupViews reads the type and
 * count from the intent, picks the title, and builds an AlbumAdapter over albumList; tapping an
 * album opens DetailListActivity for its path under request 1995. onViewModelReady observes
 * progress and album state, then posts an AlbumLoadTask. The task is posted again after a
 * RESULT_OK for request 1992 or 1995, and back returns RESULT_OK with the type.
 */
package com.evtanix.applock.ui.activity.main.personal.personallist;

import android.content.Intent;
import android.os.Handler;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.detail.DetailListActivity;
import com.google.android.material.appbar.MaterialToolbar;

import app.lock.core.model.Album;
import app.ui.album.adapter.AlbumAdapter;
import app.personallist.ui.AddMediaClickListener;
import app.personallist.ui.AlbumLoadTask;
import app.personallist.ui.BackClickListener;
import app.personallist.ui.PersonalListProgressObserver;
import app.personallist.ui.PersonalListStateObserver;
import app.personallist.ui.PersonalListViewModel;
import app.ui.base.ViewModelActivity;

import java.util.ArrayList;
import java.util.List;

/** The vault's albums of one type (EXTRA_TYPE: 1 images, 2 videos, 3 audios, 4 files). */
public class PersonalListActivity extends ViewModelActivity<PersonalListViewModel> {
    /**
     * The array is indexed by the type itself, so slots 0 and 1 both hold images, and type 2 reads
     * slot 2, videos; a type outside 0 to 4 throws.
     */
    private static final int[] TITLES = {R.string.tabs_vault_images, R.string.tabs_vault_images, R.string.tabs_vault_videos, R.string.tabs_vault_audios, R.string.tabs_vault_files};

    public int albumType;
    public String title;
    /** The number of the type's files, as the vault tab counted them. */
    public int totalCount;
    /**
     * The adapter is built over this list, so the same instance is kept for the life of the
     * screen.
     */
    public final List<Album> albumList = new ArrayList<>();
    public RecyclerView.Adapter adapter;

    @Override
    public Class<PersonalListViewModel> getViewModelClass() {
        return PersonalListViewModel.class;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_personal_list;
    }

    @Override
    public void setupViews() {
        // Missing extras mean images and a count of 0.
        albumType = getIntent().getIntExtra("EXTRA_TYPE", 1);
        totalCount = getIntent().getIntExtra("EXTRA_NUMBER", 0);
        title = getString(TITLES[albumType]);
        ((MaterialToolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new BackClickListener(this));
        findViewById(R.id.btnAdd).setOnClickListener(new AddMediaClickListener(this));
        adapter = new AlbumAdapter(albumList, album -> startActivityForResult(new Intent(this, DetailListActivity.class)
                .putExtra("EXTRA_TYPE", albumType).putExtra("EXTRA_PATH", album.path), 1995));
        RecyclerView recycler = findViewById(R.id.recyclerList);
        recycler.setLayoutManager(new GridLayoutManager(this, 2));
        recycler.setAdapter(adapter);
    }

    @Override
    public void onViewModelReady() {
        getViewModel().progress.observe(this, new PersonalListProgressObserver(this));
        getViewModel().albumState.observe(this, new PersonalListStateObserver(this));
        // Posting runs the load after the current main-thread work, once both observers above are
        // attached.
        new Handler().post(new AlbumLoadTask(this, albumType));
    }

    /** Files were moved in, or out or deleted: the albums are listed again. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == 1992 || requestCode == 1995) && resultCode == RESULT_OK) {
            new Handler().post(new AlbumLoadTask(this, albumType));
        }
    }

    /** The vault tab counts this type again. */
    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, so it reaches the
        // caller.
        setResult(RESULT_OK, new Intent().putExtra("EXTRA_TYPE", albumType));
        super.onBackPressed();
    }
}

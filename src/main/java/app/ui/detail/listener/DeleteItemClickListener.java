/*
 * Deletes files from the detail list after the delete dialog is confirmed. When the activity has
 * an itemDetail, only that file is deleted; it is then removed from items and the adapter and
 * dropped from the player's ConcatenatingMediaSource. Otherwise every selected item's file is
 * deleted, selection mode is turned off, and the removed rows are taken out from the last recorded
 * index back to the first. In the single case a path goes to MediaScannerConnection.scanFile only
 * after a successful delete; in the bulk case every selected path goes there. Each failure shows a
 * toast.
 */
package app.ui.detail.listener;

import app.ui.main.listener.EmptyScanCompletedListener;

import android.media.MediaScannerConnection;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.detail.DetailListActivity;

import app.lock.core.model.FileItem;
import app.lock.core.ui.adapter.file.FileItemAdapter;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;

import app.lock.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteItemClickListener implements View.OnClickListener {
  public DeleteItemClickListener(DetailListActivity activity) {
    this.activity = activity;
  }


  public final DetailListActivity activity;




  @Override
  public final void onClick(View it) {
    Intrinsics.checkNotNullParameter(activity, "this$0");
    AppCompatDialog appCompatDialog;
    appCompatDialog = activity.deleteItemDialog;
    if (appCompatDialog != null) {
      appCompatDialog.dismiss();
    }

    Unit result;
    int index;

    FileItem itemDetail = activity.itemDetail;
    if (itemDetail == null) {
      // A null result selects the bulk branch below. The single-item branch sets Unit.INSTANCE
      // whether or not the delete worked, so a failed single delete never falls through to
      // deleting the selection.
      result = null;
    } else {
      java.io.File file = new File(itemDetail.path);
      boolean deleted = file.delete();
      if (!deleted) {
        ToastUtils.show(activity, R.string.msg_delete_failed, 5);
      } else {
        MediaScannerConnection.scanFile(activity, new String[] { itemDetail.path }, null, EmptyScanCompletedListener.INSTANCE);
        // indexOf relies on FileItem equality; -1 means the file is gone from disk but the item is
        // not found in items, which only earns a toast.
        index = activity.items.indexOf(itemDetail);
        if (index > -1) {
          activity.items.remove(index);
          RecyclerView.Adapter adapter = activity.adapter;
          if (adapter != null) {
            adapter.notifyDataSetChanged();
          }

          // Keep the player in step with the removed item
          ExoPlayer player = activity.player;
          if (player != null) {
            Timeline playerState = player.getCurrentTimeline();
            // With one window left, playback stops. Otherwise the player seeks when its current
            // item is the removed index, and then the item leaves mediaSource.
            if (playerState != null && playerState.getWindowCount() == 1) {
              // With a single window left, stopPlayback is called and mediaSource is not touched
              // in this branch.
              activity.stopPlayback();
            } else {
              // Example: removing index 3 while the current item is 3 seeks to (2, 0); removing
              // index 0 seeks to (0, 0).
              if (player.getCurrentMediaItemIndex() == index) {
                if (index == 0) {
                  player.seekTo(index, 0L);
                } else {
                  player.seekTo(index - 1, 0L);
                }
              }
              // The seek above runs before removeMediaSource, so the player has already moved off
              // the index that is about to be dropped.
              ConcatenatingMediaSource mediaSource;
              mediaSource = activity.mediaSource;
              if (mediaSource != null) {
                mediaSource.removeMediaSource(index);
              }
            }
          }

          // updateView and updateCount run after every successful removal from items, whatever the
          // player state was.
          activity.updateView();
          activity.updateCount();
        } else {
          ToastUtils.show(activity, R.string.msg_delete_failed, 5);
        }
      }
      result = Unit.INSTANCE;
    }

    // No single item chosen: delete every selected file
    if (result == null) {
      // Paths are gathered before any deletion, so the later steps do not depend on the selected
      // flags that setSelectedAll clears.
      ArrayList pathsSelected = new ArrayList();

      for (FileItem file : activity.items) {
        if (file.selected) {
          pathsSelected.add(file.path);
        }
      }

      ArrayList deletedPaths = new ArrayList();

      for (String path : (ArrayList<String>) pathsSelected) {
        java.io.File file = new File(path);
        boolean deleted = file.delete();
        // The scan is requested for each selected path, whether its delete succeeded or not.
        MediaScannerConnection.scanFile(activity, new String[] { path }, null, EmptyScanCompletedListener.INSTANCE);
        if (deleted) {
          deletedPaths.add(path);
        } else {
          ToastUtils.show(activity, R.string.msg_delete_failed, 5);
        }
      }

      FileItemAdapter adapter = activity.adapter;
      if (adapter != null) {
        // Selection mode is switched off even if some deletions failed.
        adapter.setCheckable(false);
      }

      FileItemAdapter adapter2 = activity.adapter;
      if (adapter2 != null) {
        adapter2.setSelectedAll(false);
      }

      List indexes = new ArrayList();

      for (String path : (ArrayList<String>) deletedPaths) {
        for (FileItem item : activity.items) {
          if (TextUtils.equals(path, item.path)) {
            // Indexes are recorded in deletedPaths order, and each one comes from indexOf on the
            // current items list.
            indexes.add(Integer.valueOf(activity.items.indexOf(item)));
          }
        }
      }

      // Removal walks the indexes list from its last entry to its first; with indexes [1, 4] it
      // removes row 4 and then row 1, so the earlier index still points at the right row.
      int i = indexes.size() - 1;

      if (i >= 0) {
        do {
          index = i - 1;
          activity.items.remove(((Number) indexes.get(i)).intValue());
          RecyclerView.Adapter adapter3 = activity.adapter;
          if (adapter3 != null) {
            adapter3.notifyItemRemoved(((Number) indexes.get(i)).intValue());
          }
          i = index;
        } while (i >= 0);
      }

      // In the bulk branch updateCount is not called; only updateView refreshes the screen.
      activity.updateView();

      Collection remainingItems = activity.items;
      // An emptied list leaves the screen through onBackPressed; the single-item branch has no
      // such check.
      if (remainingItems == null || remainingItems.isEmpty()) {
        activity.onBackPressed();
      }
    }
  }
}

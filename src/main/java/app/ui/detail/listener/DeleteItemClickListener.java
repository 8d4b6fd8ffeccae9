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

/**
 * Deletes either the single itemDetail or, when that is null, every selected item, from disk and
 * from items.
 */
public final class DeleteItemClickListener implements View.OnClickListener {
  public DeleteItemClickListener(DetailListActivity activity) {
    this.activity = activity;
  }


  public final DetailListActivity activity;




  @Override
  public final void onClick(View it) {
    DetailListActivity this$0 = this.activity;
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    AppCompatDialog appCompatDialog;
    appCompatDialog = this$0.deleteItemDialog;
    if (appCompatDialog != null) {
      appCompatDialog.dismiss();
    }

    Unit result;
    int index;

    FileItem itemDetail = this$0.itemDetail;
    // result stays null only here, and that alone sends control to the multi-select branch below.
    if (itemDetail == null) {
      result = null;
    } else {
      java.io.File file = new File(itemDetail.path);
      boolean deleted = file.delete();
      if (!deleted) {
        ToastUtils.show(this$0, R.string.msg_delete_failed, 5);
      } else {
        MediaScannerConnection.scanFile(this$0, new String[] { itemDetail.path }, null, EmptyScanCompletedListener.INSTANCE);
        // indexOf matches by equals; -1 means the file left the disk but is not in items, which is
        // reported as a failure.
        index = this$0.items.indexOf(itemDetail);
        if (index > -1) {
          this$0.items.remove(index);
          RecyclerView.Adapter adapter = this$0.adapter;
          if (adapter != null) {
            adapter.notifyDataSetChanged();
          }

          // Keep the player in step with the removed item
          ExoPlayer player = this$0.player;
          if (player != null) {
            Timeline playerState = player.getCurrentTimeline();
            // When p() returns 1, playback stops. Otherwise g is called when z() equals the
            // removed index, and then w on mediaSource.
            if (playerState != null && playerState.getWindowCount() == 1) {
              this$0.stopPlayback();
            } else {
              // Example: removing index 3 while z() is 3 calls g(2, 0); removing index 0 calls
              // g(0, 0).
              if (player.getCurrentMediaItemIndex() == index) {
                if (index == 0) {
                  player.seekTo(index, 0L);
                } else {
                  player.seekTo(index - 1, 0L);
                }
              }
              ConcatenatingMediaSource mediaSource;
              mediaSource = this$0.mediaSource;
              if (mediaSource != null) {
                mediaSource.removeMediaSource(index);
              }
            }
          }

          this$0.updateView();
          this$0.updateCount();
        } else {
          ToastUtils.show(this$0, R.string.msg_delete_failed, 5);
        }
      }
      // Set even after a failed delete, so a single-item failure never falls through to the
      // selection branch.
      result = Unit.INSTANCE;
    }

    // No single item chosen: delete every selected file
    if (result == null) {
      ArrayList pathsSelected = new ArrayList();

      for (FileItem file : this$0.items) {
        if (file.selected) {
          pathsSelected.add(file.path);
        }
      }

      ArrayList deletedPaths = new ArrayList();

      for (String path : (ArrayList<String>) pathsSelected) {
        java.io.File file = new File(path);
        boolean deleted = file.delete();
        // Here the scan runs for every path, deleted or not; only successful deletes are collected
        // for removal.
        MediaScannerConnection.scanFile(this$0, new String[] { path }, null, EmptyScanCompletedListener.INSTANCE);
        if (deleted) {
          deletedPaths.add(path);
        } else {
          ToastUtils.show(this$0, R.string.msg_delete_failed, 5);
        }
      }

      FileItemAdapter adapter = this$0.adapter;
      if (adapter != null) {
        adapter.setCheckable(false);
      }

      FileItemAdapter adapter2 = this$0.adapter;
      if (adapter2 != null) {
        adapter2.setSelectedAll(false);
      }

      List indexes = new ArrayList();

      for (String path : (ArrayList<String>) deletedPaths) {
        for (FileItem item : this$0.items) {
          if (TextUtils.equals(path, item.path)) {
            indexes.add(Integer.valueOf(this$0.items.indexOf(item)));
          }
        }
      }

      // Indexes ascend because paths were gathered in list order, so removing from the last down
      // keeps earlier positions valid: [1, 4] removes 4, then 1.
      int i = indexes.size() - 1;

      if (i >= 0) {
        do {
          index = i - 1;
          this$0.items.remove(((Number) indexes.get(i)).intValue());
          RecyclerView.Adapter adapter3 = this$0.adapter;
          if (adapter3 != null) {
            adapter3.notifyItemRemoved(((Number) indexes.get(i)).intValue());
          }
          i = index;
        } while (i >= 0);
      }

      this$0.updateView();

      Collection remainingItems = this$0.items;
      // Deleting the last remaining item closes the screen.
      if (remainingItems == null || remainingItems.isEmpty()) {
        this$0.onBackPressed();
      }
    }
  }
}

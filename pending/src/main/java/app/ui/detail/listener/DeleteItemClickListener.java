package app.ui.detail.listener;

import android.media.MediaScannerConnection;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.detail.DetailListActivity;

import app.lock.main.model.AlbumFile;
import app.lock.main.ui.adapter.file.ItemAdapter;

import d.g.b.a.s0;
import d.g.b.a.t0;
import d.g.b.a.c1.t;

import f.a.a.b_2;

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

    AlbumFile itemDetail = this$0.itemDetail;
    // result stays null only here, and that alone sends control to the multi-select branch below.
    if (itemDetail == null) {
      result = null;
    } else {
      java.io.File file = new File(itemDetail.path);
      boolean deleted = file.delete();
      if (!deleted) {
        b_2.f(this$0, R.string.msg_delete_failed, 5);
      } else {
        MediaScannerConnection.scanFile(this$0, new String[] { itemDetail.path }, null, DetailListScanCompletedListener.INSTANCE);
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
          s0 player = this$0.player;
          if (player != null) {
            t0 playerState = player.u();
            // When p() returns 1, playback stops. Otherwise g is called when z() equals the
            // removed index, and then w on mediaSource.
            if (playerState != null && playerState.p() == 1) {
              this$0.stopPlayback();
            } else {
              // Example: removing index 3 while z() is 3 calls g(2, 0); removing index 0 calls
              // g(0, 0).
              if (player.z() == index) {
                if (index == 0) {
                  player.g(index, 0L);
                } else {
                  player.g(index - 1, 0L);
                }
              }
              t mediaSource;
              mediaSource = this$0.mediaSource;
              if (mediaSource != null) {
                mediaSource.w(index);
              }
            }
          }

          this$0.updateView();
          this$0.updateCount();
        } else {
          b_2.f(this$0, R.string.msg_delete_failed, 5);
        }
      }
      // Set even after a failed delete, so a single-item failure never falls through to the
      // selection branch.
      result = Unit.INSTANCE;
    }

    // No single item chosen: delete every selected file
    if (result == null) {
      ArrayList pathsSelected = new ArrayList();

      for (AlbumFile file : this$0.items) {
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
        MediaScannerConnection.scanFile(this$0, new String[] { path }, null, ListScanCompletedListener.INSTANCE);
        if (deleted) {
          deletedPaths.add(path);
        } else {
          b_2.f(this$0, R.string.msg_delete_failed, 5);
        }
      }

      ItemAdapter adapter = this$0.adapter;
      if (adapter != null) {
        adapter.setCheckable(false);
      }

      ItemAdapter adapter2 = this$0.adapter;
      if (adapter2 != null) {
        adapter2.setSelectedAll(false);
      }

      List indexes = new ArrayList();

      for (String path : (ArrayList<String>) deletedPaths) {
        for (AlbumFile item : this$0.items) {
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

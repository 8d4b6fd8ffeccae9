/*
 * Receives file-operation callbacks for DetailActivity. start and onProgress do nothing, and
 * onComplete returns RESULT_OK with an empty intent and finishes the activity.
 */
package app.ui.detail.listener;

import android.app.Activity;
import android.content.Intent;

import com.evtanix.applock.ui.activity.detail.DetailActivity;

import app.lock.core.media.loader.AlbumLoader;

import kotlin.jvm.internal.Intrinsics;

public final class DetailActivityCallback implements AlbumLoader.FileOperationCallback {
  public DetailActivityCallback(DetailActivity activity) {
    this.activity = activity;
  }


  public final DetailActivity activity;


  @Override
  public void start() {

  }


  @Override
  public void onProgress(int idx, String path) {
    // path is still checked for null, so a null path throws even though the value is unused.
    Intrinsics.checkNotNullParameter(path, "path");
  }


  @Override
  public void onComplete() {
    Intent result = new Intent();
    // The result is set before finish so that it is delivered to the caller when the activity
    // closes.
    activity.setResult(Activity.RESULT_OK, result);
    activity.finish();
  }
}

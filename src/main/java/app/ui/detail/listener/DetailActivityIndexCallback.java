package app.ui.detail.listener;

import app.lock.core.media.loader.AlbumLoader;

/**
 * Passes each new position to owner.count through postValue, boxed as an Integer.
 */
public final class DetailActivityIndexCallback implements AlbumLoader.AlbumLoadListener {
  public DetailActivityIndexCallback(AppLockViewModel owner) {
    this.owner = owner;
  }


  public final AppLockViewModel owner;


  @Override
  public void onProgress(int idx) {
    owner.count.postValue(Integer.valueOf(idx));
  }
}

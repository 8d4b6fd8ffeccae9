package app.ui.detail.listener;

import app.lock.main.common.loader.AlbumLoader;

/**
 * Passes each new position to owner.count through j, boxed as an Integer.
 */
public final class DetailActivityIndexCallback implements AlbumLoader.AlbumLoadListener {
  public DetailActivityIndexCallback(AppLockViewModel owner) {
    this.owner = owner;
  }


  public final AppLockViewModel owner;


  @Override
  public void onPositionChanged(int idx) {
    owner.count.j(Integer.valueOf(idx));
  }
}

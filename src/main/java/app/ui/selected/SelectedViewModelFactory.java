/*
 * Provider that creates a new SelectedViewModel on each get call, with one shared factory instance
 * held lazily in SingletonHolder.
 */
package app.ui.selected;

import javax.inject.Provider;

public final class SelectedViewModelFactory implements Provider {
  @Override
  public Object get() {
    return new SelectedViewModel();
  }

  public static final class SingletonHolder {
    public static final SelectedViewModelFactory instance = new SelectedViewModelFactory();
  }
}

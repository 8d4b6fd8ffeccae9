/*
 * Provider that builds a new PolicyViewModel on every get call, while SingletonHolder keeps one
 * shared factory.
 */
package app.ui.policy;

import javax.inject.Provider;

public final class PolicyViewModelFactory implements Provider {
  @Override
  public Object get() {
    return new PolicyViewModel();
  }

  public static final class SingletonHolder {
    public static final PolicyViewModelFactory instance = new PolicyViewModelFactory();
  }
}

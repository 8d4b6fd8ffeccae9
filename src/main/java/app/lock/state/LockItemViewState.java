package app.lock.state;

/**
 * Base class of the items shown in the app lock list:
 * [HeaderViewState], [AppItemViewState] or [AdsViewState].
 */
public class LockItemViewState{}

/*
 * Checks whether the active network reports internet capability and calls exactly one of the
 * listener's two methods: onLoadCompleted when it does, onCannotLoad otherwise. The listener is
 * called on whichever thread runs this object.
 */
package app.config.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

/** Run off the main thread: tells the listener whether the device is online. */
public final class NetworkChecker implements Runnable {
    public final Context context;
    public final ImageLoadListener listener;

    public NetworkChecker(Context context, ImageLoadListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void run() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service leaves capabilities null, and that case lands in
        // onCannotLoad.
        NetworkCapabilities capabilities = manager == null ? null : manager.getNetworkCapabilities(manager.getActiveNetwork());
        if (capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            listener.onLoadCompleted();
        } else {
            listener.onCannotLoad();
        }
    }
}

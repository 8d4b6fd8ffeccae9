package app.lock.util;

import android.content.Context;
import android.widget.Toast;

/**
 * The app's toasts. The type tells the kind of message: 1 prompt, 2 warning, 4 success, 5 error;
 * warnings and errors stay longer. A new toast replaces the one still showing.
 */
public final class ToastUtils {
    private static Toast current;

    private ToastUtils() {
    }

    public static void show(Context context, int resId, int type) {
        show(context, context.getString(resId), type);
    }

    public static void show(Context context, String text, int type) {
        cancelToast();
        current = Toast.makeText(context.getApplicationContext(), text,
                type == 2 || type == 5 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        current.show();
    }

    public static void cancelToast() {
        if (current != null) {
            current.cancel();
            current = null;
        }
    }
}

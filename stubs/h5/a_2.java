package h5;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for the ad service's interstitial: only units named by serve() have an ad, shown as a dialog whose dismissal reaches the callback. */
public class a_2 {

    private static final Set<String> servedUnits = ConcurrentHashMap.newKeySet();

    private final String unitId;
    private x4.k_2 callback = new x4.k_2() {
    };

    private a_2(String unitId) {
        this.unitId = unitId;
    }

    /** A test's own call. */
    public static void serve(String unitId) {
        servedUnits.add(unitId);
    }

    public static void clear() {
        servedUnits.clear();
    }

    /** The callback hears on the main thread. */
    public static void b(Context context, String unitId, x4.e_2 request, b_2 loadCallback) {
        boolean served = servedUnits.contains(unitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (served) {
                loadCallback.b(new a_2(unitId));
            } else {
                loadCallback.a(new x4.l_2());
            }
        });
    }

    public void c(x4.k_2 fullScreenCallback) {
        callback = fullScreenCallback;
    }

    public void e(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            callback.c(new x4.a_2());
            return;
        }
        TextView view = new TextView(activity);
        view.setText("Ad " + unitId);
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> callback.b());
        dialog.show();
        callback.e();
    }
}

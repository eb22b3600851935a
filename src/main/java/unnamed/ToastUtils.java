/*
 * Shows short toasts; the one-argument form uses the application context, so it works where no
 * activity is at hand.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.mm.michat.app.MiChatApplication;

public class ToastUtils {

    public static void showMessage(String msg) {
        showMessage(MiChatApplication.getContext(), msg);
    }

    public static void showMessage(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}

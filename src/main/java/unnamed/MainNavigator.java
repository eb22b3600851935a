package unnamed;

import android.content.Context;
import android.content.Intent;

import com.mm.michat.home.ui.activity.MainActivity;

public class MainNavigator {

    /**
     * Brings the main screen back to the top, showing the given tab. The main screen of this
     * program has only the "me" tab.
     */
    public static void openTab(Context context, String tab) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(MainActivity.EXTRA_TAB, tab);
        // CLEAR_TOP together with SINGLE_TOP finishes the screens above an existing MainActivity
        // and passes it the intent through onNewIntent instead of recreating it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }
}

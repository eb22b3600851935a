package unnamed;

import android.app.Activity;
import android.view.View;

import com.mm.standin.wechat.WeChatSignIn;

import org.greenrobot.eventbus.EventBus;

/**
 * Starts WeChat sign-in from a bind button and posts WeChat's answer as a WxCodeEvent on EventBus.
 * The button's id is kept as the pending target, so only the screen that asked handles the code.
 */
public class WxLoginManager {
    private static final WxLoginManager instance = new WxLoginManager();
    /**
     * View.NO_ID while no bind button is pending; detach resets it.
     */
    private int pendingViewId = View.NO_ID;

    public static WxLoginManager getInstance() {
        return instance;
    }

    /**
     * Sets the button's click listener, which asks WeChat for a sign-in code.
     */
    public void attach(final Activity activity, View view) {
        // Set on attach and again on every click. With several attached buttons, the one clicked
        // last is the target.
        pendingViewId = view.getId();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingViewId = v.getId();
                WeChatSignIn.authorize(activity, new WeChatSignIn.Callback() {
                    @Override
                    public void onCode(String code) {
                        // Subscribers compare getPendingViewId with their own button to see whose
                        // request this answers.
                        EventBus.getDefault().post(new WxCodeEvent(code));
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            }
        });
    }

    public int getPendingViewId() {
        return pendingViewId;
    }

    public void detach() {
        pendingViewId = View.NO_ID;
    }
}

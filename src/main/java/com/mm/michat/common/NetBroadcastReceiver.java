/*
 * On a connectivity change, posts NetworkChangeEvent(true) over EventBus only when NetworkUtil
 * reports a connection; losing the network posts nothing, so subscribers hear only about
 * reconnects.
 */
package com.mm.michat.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Log;

import com.mm.michat.utils.NetworkUtil;

import unnamed.NetworkChangeEvent;
import org.greenrobot.eventbus.EventBus;

public class NetBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Logged for every broadcast, whatever its action.
        Log.i("RecommendFragment", "NetworkStateEvent onReceive");
        if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            if (NetworkUtil.isNetworkConnected() == true) {
                Log.i("RecommendFragment", "NetworkStateEvent onReceive222222");
                EventBus.getDefault().post(new NetworkChangeEvent(true));
            }

        }
    }
}

package com.mm.michat.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.mm.michat.common.BroadcastReceiver.ScreenBroadcastReceiver;
import com.mm.michat.common.NetBroadcastReceiver;
import com.raizlabs.android.dbflow.config.FlowManager;

import unnamed.ActivityStack;
import unnamed.AppConfig;
import unnamed.AppLogger;
import unnamed.TRTCVideoCallImpl;

/**
 * The application Android starts first: it keeps the process-wide state the screens read and sets
 * going the receivers, activity tracking, call listeners and database the code relies on.
 */
public class MiChatApplication extends Application {
    /**
     * Set in onCreate to the application itself, so it outlives any activity. It is null until
     * onCreate has run.
     */
    private static Context context;
    /**
     * 0 while no call is in progress; an incoming call screen sets it until it closes.
     */
    public static int callStatus = 0;
    /**
     * 1 screen on, 0 screen off, 2 user unlocked, as ScreenBroadcastReceiver sets it.
     */
    public static int isScreenOn = 1;
    private static String pageFlag = "";

    public static Context getContext() {
        return context;
    }

    public static void setPageFlag(String flag) {
        pageFlag = flag;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // These statics are reset to their idle values each time the process starts.
        callStatus = 0;
        isScreenOn = 1;
        AppLogger.init(true, "michat");
        AppConfig.initPackageTokens(this);
        AppConfig.initAppKeys(this);
        AppConfig.initPushConfig(this);
        AppConfig.initBindConfig(this);
        AppConfig.initAppConfig(this);
        AppConfig.initWechatConfig(this);
        AppConfig.initMiniConfig(this);
        // DBFlow has to be initialised before any database access.
        FlowManager.init(this);
        // Registered here, before any activity is created, so ActivityStack sees every activity of
        // the process.
        registerActivityLifecycleCallbacks(ActivityStack.getInstance());

        // Screen on and off can only be received by a receiver registered in code. Registered on
        // the application, these receivers last as long as the process.
        IntentFilter screenFilter = new IntentFilter();
        screenFilter.addAction(Intent.ACTION_SCREEN_ON);
        screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
        screenFilter.addAction(Intent.ACTION_USER_PRESENT);
        registerReceiver(new ScreenBroadcastReceiver(), screenFilter);
        registerReceiver(new NetBroadcastReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        // Started last, after the configuration and the database are set up.
        TRTCVideoCallImpl.getInstance().start();
    }
}

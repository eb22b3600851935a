/*
 * Tracks screen state. Screen on, screen off and user unlock set MiChatApplication.isScreenOn to
 * 1, 0 and 2, post a ScreenStateEvent with the same code over EventBus, and write a log line.
 * Screen on also sends a "finish" broadcast, screen off calls CallScreenLauncher.onScreenOff, and
 * unlock hands "ScreenOn" to CallScreenLauncher; other actions are ignored.
 */
package com.mm.michat.common.BroadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mm.michat.app.MiChatApplication;

import unnamed.AppLogger;
import unnamed.CallScreenLauncher;
import unnamed.LogUtil;
import unnamed.ScreenStateEvent;
import org.greenrobot.eventbus.EventBus;

/**
 * 接受廣播消息 在廣播裏面主要是監聽android系統變動事件
 */
public class ScreenBroadcastReceiver extends BroadcastReceiver {
	/**
	 * Overwritten on every broadcast, so it holds only the latest action.
	 */
	private String action = null;
	@Override
	public void onReceive(Context context, Intent intent) {
		action = intent.getAction();
		if(Intent.ACTION_SCREEN_ON.equals(action)){  //开屏
			MiChatApplication.isScreenOn = 1;
			AppLogger.d("TokenListener",new Object[]{"isScreenOn == "+MiChatApplication.isScreenOn});
			// Implicit broadcast with action "finish", delivered to any receiver registered for
			// that action.
			Intent it = new Intent("finish");
			context.sendBroadcast(it);

			EventBus.getDefault().post(new ScreenStateEvent(1));
			LogUtil.writeLog("ScreenBroadcastReceiver","onReceive 开屏");
		}else if(Intent.ACTION_SCREEN_OFF.equals(action)){  //锁屏
			MiChatApplication.isScreenOn = 0;
			CallScreenLauncher.onScreenOff();
			EventBus.getDefault().post(new ScreenStateEvent(0));
			AppLogger.d("TokenListener",new Object[]{"isScreenOn == "+MiChatApplication.isScreenOn});
			LogUtil.writeLog("ScreenBroadcastReceiver","onReceive 锁屏");
		}else if(Intent.ACTION_USER_PRESENT.equals(action)){ //解锁
			MiChatApplication.isScreenOn = 2;   
			AppLogger.d("TokenListener",new Object[]{"isScreenOn == "+MiChatApplication.isScreenOn});
			CallScreenLauncher.getInstance().handleScreenEvent("ScreenOn");
			EventBus.getDefault().post(new ScreenStateEvent(2));
			LogUtil.writeLog("ScreenBroadcastReceiver","onReceive 解锁");
		}
	}
}

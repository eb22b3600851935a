/*
 * Builds the notification on a high-importance channel on Android 8 and later, with a pending
 * intent to IncomingCallActivity for this call, and posts it under a fixed id.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.mm.michat.R;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.trtc.model.CallModel;
import com.mm.michat.trtc.ui.IncomingCallActivity;

/**
 * The incoming-call notification: it names the caller and opens the call screen when tapped.
 * Nothing is posted once the call has ended; the call screen removes it when it closes.
 */
public class CallNotifier {
    public static final int NOTIFICATION_ID = 1001;
    private static final String CHANNEL_ID = "incoming_call";

    public static void showNotification(Context context, CallModel callModel) {
        // A callStatus of 0 means no call is in progress, so a late notification for an ended call
        // is never posted.
        if (MiChatApplication.callStatus == 0) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from Android 8; creating one that already exists with this id
            // does not add a second.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.call_channel), NotificationManager.IMPORTANCE_HIGH));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        Intent intent = IncomingCallActivity.intentFor(context, callModel).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_UPDATE_CURRENT replaces the extras of the earlier pending intent with request code
        // 0, so a tap opens the newest call; FLAG_IMMUTABLE exists only from Android 6.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
        builder.setSmallIcon(android.R.drawable.sym_call_incoming)
                .setContentTitle(callModel.inviter)
                .setContentText(context.getString(IncomingCallActivity.kindText(callModel)))
                .setContentIntent(PendingIntent.getActivity(context, 0, intent, flags))
                .setAutoCancel(true);
        // Posting under the same id replaces the notification of an earlier call instead of
        // stacking a second one.
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}

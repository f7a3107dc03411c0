/*
 * Builds and posts a system notification on one shared channel, titled with the app name, that
 * opens LauncherActivity when tapped. A static counter shared by all instances supplies the
 * notification ids.
 */
package app.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.daldalio.story.R;
import com.daldalio.story.module.launcher.LauncherActivity;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Posts a notification titled with the app name; tapping it opens the app.
 */
public class NotifierImpl implements Notifier {
    /**
     * Fixed channel id shared by every notification this class posts.
     */
    private static final String CHANNEL_ID = "DALDALIO_PUSHES";
    // Each notification gets its own id, so a new one never replaces an earlier one.
    private static final AtomicInteger nextId = new AtomicInteger((int) (System.currentTimeMillis() / 1000));

    public final Context context;

    public NotifierImpl(Context context) {
        this.context = context;
    }

    @Override
    public void show(String text) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String appName = context.getString(R.string.app_name);
        // Runs on every show so that the channel exists before posting; channels need API 26, as
        // does the Builder constructor that takes a channel id.
        notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, appName, NotificationManager.IMPORTANCE_DEFAULT));
        // Request code 0 is the same for every call, so all notifications share one PendingIntent
        // that opens the launcher.
        PendingIntent openApp = PendingIntent.getActivity(context, 0, new Intent(context, LauncherActivity.class),
                PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(appName)
                .setContentText(text)
                .setContentIntent(openApp)
                .setAutoCancel(true)
                .build();
        // getAndIncrement is atomic, so concurrent calls still get distinct ids; the seed is the
        // number of seconds since the epoch.
        notificationManager.notify(nextId.getAndIncrement(), notification);
    }
}

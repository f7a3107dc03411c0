package com.daldalio.story;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.daldalio.story.data.database.log.Log;
import com.daldalio.story.module.webview.WebViewActivity;
import com.daldalio.story.service.shared.SharedService;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.applinks.AppLinkData;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.FirebaseDatabase;
import com.my.tracker.MyTracker;
import com.yandex.metrica.YandexMetrica;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

/** Shared set-up and read-outs of the Robolectric tests. */
public final class TestSupport {
    public static final ByteArrayOutputStream errors = new ByteArrayOutputStream();

    /** Resets the stand-ins, gives the device an id and captures System.err. */
    public static Application reset() {
        FirebaseDatabase.getInstance().getReference().setValue(null);
        for (List<String> sent : List.of(FirebaseAnalytics.sent, AppEventsLogger.sent, Adjust.sent, YandexMetrica.sent, MyTracker.sent)) sent.clear();
        Adjust.attribution = new AdjustAttribution("Organic");
        AppLinkData.deferredTargetUri = null;
        System.clearProperty("countryCodeUrl");
        errors.reset();
        System.setErr(new PrintStream(errors, true));
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        return app;
    }

    /** Single quotes stand for double quotes, to keep the tests' JSON readable. */
    public static String json(String text) {
        return text.replace('\'', '"');
    }

    /** Serves the config through the Remote Config stand-in. */
    public static void serveConfig(String config) throws Exception {
        File file = File.createTempFile("remote-config", ".json");
        file.deleteOnExit();
        Files.writeString(file.toPath(), "{\"config\":" + json(config) + "}");
        System.setProperty("firebase.remoteConfig", file.getPath());
    }

    public static <T> List<T> stored(String path, Class<T> type) {
        List<T> values = new ArrayList<>();
        new SharedService().read(path, type, values::addAll, e -> { throw new AssertionError(e); });
        return values;
    }

    public static List<String> logs() {
        return stored("logs", Log.class).stream().map(log -> log.logData.value).collect(Collectors.toList());
    }

    /** The texts of the posted notifications, in the order they were posted. */
    public static List<String> notifications(Context context) {
        return Arrays.stream(context.getSystemService(NotificationManager.class).getActiveNotifications())
                .sorted(Comparator.comparingInt(StatusBarNotification::getId))
                .map(n -> String.valueOf(n.getNotification().extras.getCharSequence(Notification.EXTRA_TEXT))).collect(Collectors.toList());
    }

    /** The intent with which the launcher opened the web view screen, passing over the permission request. */
    public static Intent webViewIntent(Activity launcher) {
        for (Intent intent; (intent = shadowOf(launcher).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(WebViewActivity.class.getName())) return intent;
        }
        return null;
    }

    /** Runs the main looper until the condition holds, for work posted from other threads. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}

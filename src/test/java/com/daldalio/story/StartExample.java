package com.daldalio.story;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import com.adjust.sdk.Adjust;
import com.daldalio.story.module.alarm.AlarmReceiver;
import com.daldalio.story.module.launcher.LauncherActivity;
import com.daldalio.story.module.webview.WebViewActivity;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.my.tracker.MyTracker;
import com.yandex.metrica.YandexMetrica;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * Starts the app as its host would: launches the launcher, follows it into the web view screen,
 * then fires each alarm the launch scheduled. Its input is stubs/remote-config.json.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "example-device");
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        TestSupport.waitFor(launcher::isFinishing);
        Intent intent = TestSupport.webViewIntent(launcher);
        if (intent == null) throw new IllegalStateException("The launcher opened no web view screen");
        WebViewActivity webView = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        System.out.println("Install info: " + intent.getStringExtra("installInfo"));
        System.out.println("Web view loads: " + shadowOf(webView.easyWebView.webView).getLastLoadedUrl());

        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            Intent broadcast = shadowOf(alarm.operation).getSavedIntent();
            System.out.println("Alarm fires: " + broadcast.getStringExtra("callbackName"));
            new AlarmReceiver().onReceive(app, broadcast);
        }
        for (String text : TestSupport.notifications(app)) System.out.println("Notification: " + text);
        System.out.println("Firebase Analytics was sent: " + FirebaseAnalytics.sent);
        System.out.println("Facebook was sent: " + AppEventsLogger.sent);
        System.out.println("Adjust was sent: " + Adjust.sent);
        System.out.println("AppMetrica was sent: " + YandexMetrica.sent);
        System.out.println("MyTracker was sent: " + MyTracker.sent);
    }
}

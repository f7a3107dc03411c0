/*
 * Robolectric tests that start LauncherActivity, wait until it finishes, and read the
 * WebViewActivity intent it leaves behind through webViewIntent. They check that the intent
 * carries the config and a resolved install info, and that the start URL built from them holds the
 * device id, token, advertising id and status. They also check that alarmTriggers become daily
 * alarms and that install info is resolved once, stored and reused. A config that cannot be loaded
 * must finish the launcher without opening anything.
 */
package com.daldalio.story.module.launcher;

import static com.daldalio.story.TestSupport.errors;
import static com.daldalio.story.TestSupport.serveConfig;
import static com.daldalio.story.TestSupport.waitFor;
import static com.daldalio.story.TestSupport.webViewIntent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.daldalio.story.TestSupport;
import com.daldalio.story.data.config.Config;
import com.daldalio.story.data.installInfo.InstallInfo;
import com.daldalio.story.module.webview.WebViewActivity;
import com.facebook.applinks.AppLinkData;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    /**
     * Lists the Adjust and Facebook install-info services with a 3000 ms budget; tests that only
     * need a launch to complete embed it.
     */
    private static final String BOTH = "'cloacaConfig':{'maxTimeForInstallInfoServices':3000,'installInfoServices':['adjustInstallInfoService','facebookInstallInfoService']}";
    private Application app;

    @Before
    public void setUp() {
        app = TestSupport.reset();
    }

    /**
     * Install info is resolved asynchronously, so the launcher finishes some time after setup.
     * Waiting for isFinishing ensures the web view intent exists before it is read.
     */
    private static Intent launch() throws InterruptedException {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        waitFor(launcher::isFinishing);
        return webViewIntent(launcher);
    }

    private static InstallInfo installInfo() throws InterruptedException {
        return new Gson().fromJson(launch().getStringExtra("installInfo"), InstallInfo.class);
    }

    @Test
    public void opensTheWebViewWithTheLaunchData() throws Exception {
        // Each placeholder is filled from the launch data. Status comes out organic because the
        // Adjust stub defaults to an Organic attribution and no deep link is set.
        serveConfig("{'startUrl':{'defaultUrl':'https://s.example/start','parameters':[{'key':'user','value':'{idUser}'},"
                + "{'key':'token','value':'{messagingToken}'},{'key':'ad','value':'{advertisingId}'},{'key':'st','value':'{status}'}]}," + BOTH + "}");
        Intent intent = launch();
        assertEquals("https://s.example/start", new Gson().fromJson(intent.getStringExtra("config"), Config.class).startUrl.defaultUrl);

        // Passing the launcher's intent to a real WebViewActivity checks the whole path from
        // launch data to the URL actually loaded.
        WebViewActivity webView = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        Uri uri = Uri.parse(shadowOf(webView.easyWebView.webView).getLastLoadedUrl());
        assertEquals("device-1", uri.getQueryParameter("user"));
        assertEquals(FirebaseMessaging.getInstance().getToken().getResult(), uri.getQueryParameter("token"));
        assertEquals(AdvertisingIdClient.getAdvertisingIdInfo(app).getId(), uri.getQueryParameter("ad"));
        assertEquals("organic", uri.getQueryParameter("st"));
    }

    @Test
    public void schedulesADailyAlarmForEachTime() throws Exception {
        serveConfig("{" + BOTH + ",'alarmTriggers':{'everydayAtCurrentTimes':[{'time':'7:30','callbackName':'morning'},{'time':'21:05','callbackName':'evening'}]}}");
        launch();
        List<ShadowAlarmManager.ScheduledAlarm> alarms = shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms();
        assertEquals(2, alarms.size());
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms) {
            Calendar time = Calendar.getInstance();
            time.setTimeInMillis(alarm.triggerAtTime);
            String callbackName = shadowOf(alarm.operation).getSavedIntent().getStringExtra("callbackName");
            // Hour and minute are joined as plain ints, so 21:05 reads as 21:5.
            String expected = callbackName.equals("morning") ? "7:30" : "21:5";
            assertEquals(expected, time.get(Calendar.HOUR_OF_DAY) + ":" + time.get(Calendar.MINUTE));
            assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
            // A future trigger time means a time already past today must be scheduled for the next
            // day.
            assertTrue(alarm.triggerAtTime > System.currentTimeMillis());
        }
    }

    @Test
    public void resolvesInstallInfoOnceAndReusesIt() throws Exception {
        serveConfig("{" + BOTH + "}");
        // A non-organic network with a campaign makes the launch inorganic. The attribution's
        // network and campaign become the info's source and campaign.
        AdjustAttribution attribution = new AdjustAttribution("Ads");
        attribution.campaign = "c1";
        Adjust.attribution = attribution;
        InstallInfo info = installInfo();
        assertEquals("inorganic", info.status);
        assertEquals("custom.adjustAttribution", info.method);
        assertEquals(Map.of("source", "Ads", "campaign", "c1"), info.info);
        // Although Adjust now answers Organic, the second launch keeps the first method, because
        // the resolved install info is stored and reused.
        Adjust.attribution = new AdjustAttribution("Organic");
        assertEquals("custom.adjustAttribution", installInfo().method);

        // Clearing preferences forces a new resolution. With Adjust organic, the Facebook deferred
        // link decides, and its query parameters become the info.
        app.getSharedPreferences("DALDALIO_SHARED_PREFERENCES", 0).edit().clear().commit();
        AppLinkData.deferredTargetUri = Uri.parse("story://open?promo=p1");
        info = installInfo();
        assertEquals("custom.facebookDeepLink", info.method);
        assertEquals(Map.of("promo", "p1"), info.info);

        app.getSharedPreferences("DALDALIO_SHARED_PREFERENCES", 0).edit().clear().commit();
        AppLinkData.deferredTargetUri = null;
        assertEquals("organic", installInfo().status);

        app.getSharedPreferences("DALDALIO_SHARED_PREFERENCES", 0).edit().clear().commit();
        // With a 300 ms budget and silentService listed, resolution takes at least the full 300 ms
        // before settling on organic. So the launcher waits out maxTimeForInstallInfoServices
        // rather than returning once Adjust answers organic.
        serveConfig("{'cloacaConfig':{'maxTimeForInstallInfoServices':300,'installInfoServices':['adjustInstallInfoService','silentService']}}");
        long start = System.nanoTime();
        info = installInfo();
        assertEquals("organic", info.status);
        assertTrue(System.nanoTime() - start >= 300_000_000L);
    }

    @Test
    public void configThatCannotBeLoadedOpensNothing() throws Exception {
        // Config loading fails at once, so right after setup the launcher is already finishing,
        // without any wait, and no web view intent exists.
        System.setProperty("firebase.remoteConfig", "missing.json");
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertNull(webViewIntent(launcher));
        assertTrue(launcher.isFinishing());
        assertTrue(errors.toString().contains("NoSuchFileException"));
    }
}

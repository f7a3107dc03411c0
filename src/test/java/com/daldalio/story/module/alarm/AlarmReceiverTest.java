/*
 * Robolectric tests that call AlarmReceiver.onReceive directly with a callbackName extra, against
 * a config served through serveConfig. Each test then checks three things: what the stubbed
 * analytics SDKs recorded in their static sent lists, what was stored as events and properties,
 * and which notifications appeared. Together they fix the rules for callbacks: a callback sends
 * its event and property, shows its push, then runs the callbacks it names. They also fix that
 * once flags and push rotation hold across alarms, and that country conditions are decided with a
 * fetched country code.
 */
package com.daldalio.story.module.alarm;

import static com.daldalio.story.TestSupport.errors;
import static com.daldalio.story.TestSupport.json;
import static com.daldalio.story.TestSupport.notifications;
import static com.daldalio.story.TestSupport.serveConfig;
import static com.daldalio.story.TestSupport.stored;
import static com.daldalio.story.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import app.storage.prefs.SharedPreferenceStore;

import com.adjust.sdk.Adjust;
import com.daldalio.story.App;
import com.daldalio.story.TestSupport;
import com.daldalio.story.data.config.Config;
import com.daldalio.story.data.database.event.Event;
import com.daldalio.story.data.database.property.Property;
import com.daldalio.story.di.application.DaggerApplicationComponent;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.my.tracker.MyTracker;
import com.yandex.metrica.YandexMetrica;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {
    private Application app;

    /**
     * Runs before every test. The counts below, such as exactly two Firebase entries after one
     * alarm, assume the sent lists and the notifications start empty for each test.
     */
    @Before
    public void setUp() {
        app = TestSupport.reset();
    }

    /**
     * Bypasses AlarmManager entirely and calls onReceive on the test thread with an explicit
     * intent whose only extra is callbackName. Most tests assert right after it returns; only the
     * country lookup is awaited with waitFor.
     */
    private void fire(String callbackName) {
        new AlarmReceiver().onReceive(app, new Intent(app, AlarmReceiver.class).putExtra("callbackName", callbackName));
    }

    /**
     * Builds one event entry whose six platform variants are identical, each named name with one
     * parameter part=value. For example, platforms("open", "day") makes every SDK stub record
     * "open {part=day}" and makes the database store the value day.
     */
    private static String platforms(String name, String value) {
        String event = "{'name':'" + name + "','parameters':[{'name':'part','value':'" + value + "'}]}";
        return "{'name':'" + name + "','firebaseEvent':" + event + ",'facebookEvent':" + event + ",'adjustEvent':" + event
                + ",'appmetricaEvent':" + event + ",'mytrackerEvent':" + event + ",'databaseEvent':" + event + "}";
    }

    @Test
    public void alarmRunsItsCallbackAndTheCallbacksItNames() throws Exception {
        // Callback morning sends event open and property reader, shows push hello, then runs
        // later, which shows bye. Property reader has no Adjust, AppMetrica or myTracker variant,
        // so those three get only the event.
        String config = "{'callbacks':[{'name':'morning','eventName':'open','propertyName':'reader','pushName':'hello','callbackNames':['later']},"
                + "{'name':'later','pushName':'bye'}],'events':[" + platforms("open", "day") + "],"
                + "'properties':[{'name':'reader','firebaseProperty':{'name':'kind','value':'daily'},"
                + "'facebookProperty':{'name':'kind','value':'daily'},'databaseProperty':{'name':'kind','value':'daily'}}],"
                + "'pushes':[{'name':'hello','collectionSmall':{'texts':['Hello']}},{'name':'bye','collectionSmall':{'texts':['Bye']}}]}";
        serveConfig(config);
        fire("morning");
        // Firebase receives the event before the property, and records the property as kind=daily;
        // Facebook records it as user properties instead.
        assertEquals(List.of("open {part=day}", "kind=daily"), FirebaseAnalytics.sent);
        assertEquals(List.of("open {part=day}", "user {kind=daily}"), AppEventsLogger.sent);
        assertEquals(List.of("open {part=day}"), Adjust.sent);
        assertEquals(List.of("open {part=day}"), YandexMetrica.sent);
        assertEquals(List.of("open {part=day}"), MyTracker.sent);
        assertEquals("day", stored("events", Event.class).get(0).eventData.parameters.get(0).value);
        assertEquals("daily", stored("properties", Property.class).get(0).propertyData.value);
        assertEquals(List.of("Hello", "Bye"), notifications(app));

        // An unknown callback name shows nothing and sends nothing, as both counts below stay
        // unchanged.
        fire("unknown");
        assertEquals(2, notifications(app).size());
        assertEquals(2, FirebaseAnalytics.sent.size());

        // Calling the service with a map replaces matching parameter values: day maps to monday,
        // so the event goes out as part=monday. It is Firebase entry 2 because entries 0 and 1
        // came from the first alarm, and myTracker entry 1 for the same reason.
        Config parsed = new Gson().fromJson(json(config), Config.class);
        DaggerApplicationComponent.getCallbackService(((App) app).component)
                .handle("morning", parsed.callbacks, parsed.properties, parsed.events, parsed.pushes, Map.of("day", "monday"));
        assertEquals("open {part=monday}", FirebaseAnalytics.sent.get(2));
        assertEquals("open {part=monday}", MyTracker.sent.get(1));

        // With the config file unreadable, the alarm only records a NoSuchFileException. The count
        // of four notifications is two from the first alarm, two from the direct handle call, and
        // none from this one.
        System.setProperty("firebase.remoteConfig", "missing.json");
        fire("morning");
        assertTrue(errors.toString().contains("NoSuchFileException"));
        assertEquals(4, notifications(app).size());
    }

    @Test
    public void onceEventsAndPropertiesAreSentOnlyOnce() throws Exception {
        // e1 and p1 are marked once, while p2 gives no once flag and acts like e2 with once false.
        // Two rounds therefore send e1 and p1 once each, and e2 and p2 twice each.
        serveConfig("{'callbacks':[{'name':'once','eventName':'e1','propertyName':'p1'},{'name':'always','eventName':'e2','propertyName':'p2'}],"
                + "'events':[{'name':'e1','once':true,'firebaseEvent':{'name':'e1'}},{'name':'e2','once':false,'firebaseEvent':{'name':'e2'}}],"
                + "'properties':[{'name':'p1','once':true,'firebaseProperty':{'name':'p1','value':'v'}},{'name':'p2','firebaseProperty':{'name':'p2','value':'v'}}]}");
        for (int i = 0; i < 2; i++) {
            fire("once");
            fire("always");
        }
        assertEquals(1, Collections.frequency(FirebaseAnalytics.sent, "e1 {}"));
        assertEquals(1, Collections.frequency(FirebaseAnalytics.sent, "p1=v"));
        assertEquals(2, Collections.frequency(FirebaseAnalytics.sent, "e2 {}"));
        assertEquals(2, Collections.frequency(FirebaseAnalytics.sent, "p2=v"));
    }

    @Test
    public void pushesRotateThroughTheirTexts() throws Exception {
        serveConfig("{'callbacks':[{'name':'small','pushName':'s'},{'name':'big','pushName':'b'},{'name':'none','pushName':'missing'}],"
                + "'pushes':[{'name':'s','collectionSmall':{'texts':['s1','s2']}},{'name':'b','collectionBig':{'texts':['b1','b2','b3']}}]}");
        // Each alarm shows the next text and wraps at the end. Three small alarms give s1 s2 s1,
        // four big ones give b1 b2 b3 b1, and a push name with no entry shows nothing.
        for (int i = 0; i < 3; i++) fire("small");
        for (int i = 0; i < 4; i++) fire("big");
        fire("none");
        assertEquals(List.of("s1", "s2", "s1", "b1", "b2", "b3", "b1"), notifications(app));
    }

    @Test
    public void countryConditionsDecideWithTheFetchedCountry() throws Exception {
        // With the country DE: allowed hits its DE allow rule and shows; denied hits a DE deny
        // rule and does not; notListed only allows US and does not show; notBlocked only denies US
        // and shows. That makes two notifications in all.
        serveConfig("{'callbacks':["
                + "{'name':'allowed','pushName':'p','condition':{'countryCodeConditions':[{'countryCode':'US','allow':false},{'countryCode':'DE','allow':true}]}},"
                + "{'name':'denied','pushName':'p','condition':{'countryCodeConditions':[{'countryCode':'DE','allow':false}]}},"
                + "{'name':'notListed','pushName':'p','condition':{'countryCodeConditions':[{'countryCode':'US','allow':true}]}},"
                + "{'name':'notBlocked','pushName':'p','condition':{'countryCodeConditions':[{'countryCode':'US','allow':false}]}}],"
                + "'pushes':[{'name':'p','collectionSmall':{'texts':['shown']}}]}");
        // The first country request gets a 500 and the second gets DE; countryCodeUrl points the
        // lookup at this server.
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setBody("{\"countryCode\":\"DE\"}"));
        server.start();
        System.setProperty("countryCodeUrl", server.url("/").toString());
        fire("allowed");
        // The lookup runs asynchronously. After the 500, no country code is stored and nothing is
        // shown, so the next alarm asks again.
        waitFor(() -> errors.toString().contains("HTTP 500"));
        assertFalse(new SharedPreferenceStore(app).contains("DALDALIO_COUNTRY_CODE"));
        fire("allowed");
        waitFor(() -> notifications(app).size() == 1);
        assertEquals("/json", server.takeRequest().getPath());
        fire("denied");
        fire("notListed");
        fire("notBlocked");
        assertEquals(2, notifications(app).size());
        // Only two requests after three more alarms, so the DE code fetched once is kept and
        // reused rather than looked up for every alarm.
        assertEquals(2, server.getRequestCount());
        server.shutdown();

        // Clearing preferences forgets the country code, and the server is already down. The
        // lookup therefore fails with ConnectException, nothing is stored, and the
        // country-conditioned push stays unshown.
        app.getSharedPreferences("DALDALIO_SHARED_PREFERENCES", 0).edit().clear().commit();
        fire("allowed");
        waitFor(() -> errors.toString().contains("ConnectException"));
        assertFalse(new SharedPreferenceStore(app).contains("DALDALIO_COUNTRY_CODE"));
        assertEquals(2, notifications(app).size());
    }
}

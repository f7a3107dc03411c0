/*
 * Robolectric tests that build WebViewActivity straight from an intent carrying the config, an
 * inorganic install info with campaign c1, a messaging token and an advertising id. Navigation is
 * simulated by calling the WebViewClient's onPageStarted and onPageFinished and by pushing entries
 * into the shadow WebView's history. Results are read from the shadow's last loaded URL and last
 * evaluated JavaScript. The tests cover start URL building, back navigation through live and
 * cached history, history clearing, URL triggers, focus rules, modifier limits, logging, and
 * keyboard and progress modes.
 */
package com.daldalio.story.module.webview;

import static com.daldalio.story.TestSupport.json;
import static com.daldalio.story.TestSupport.logs;
import static com.daldalio.story.TestSupport.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

import app.storage.prefs.SharedPreferenceStore;
import app.url.builder.DefaultStartUrlBuilder;

import com.daldalio.story.TestSupport;
import com.daldalio.story.data.config.startUrl.StartUrl;
import com.daldalio.story.data.database.event.Event;
import com.daldalio.story.data.database.modification.Modification;
import com.daldalio.story.data.installInfo.InstallInfo;
import com.google.gson.Gson;
import com.simplewebinterface.main.SimpleWebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    private static final String START = "'startUrl':{'defaultUrl':'https://s.example/start'}";
    private Application app;

    @Before
    public void setUp() {
        app = TestSupport.reset();
    }

    /**
     * Returns the controller rather than the activity, so a test can keep driving the lifecycle,
     * as the logging test does with pause, stop and destroy. setup has already created, started
     * and resumed the activity.
     */
    private ActivityController<WebViewActivity> controller(String config) {
        Intent intent = new Intent(app, WebViewActivity.class)
                .putExtra("config", json(config))
                .putExtra("installInfo", new Gson().toJson(new InstallInfo("custom.adjustAttribution", "inorganic", Map.of("campaign", "c1"))))
                .putExtra("messagingToken", "token-1")
                .putExtra("advertisingId", "ad-1");
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup();
    }

    private WebView open(String config) {
        return controller(config).get().easyWebView.webView;
    }

    private static String loaded(WebView webView) {
        return shadowOf(webView).getLastLoadedUrl();
    }

    /**
     * No page actually loads under Robolectric, so these helpers call the installed
     * WebViewClient's callbacks by hand to simulate navigation.
     */
    private static void started(WebView webView, String url) {
        shadowOf(webView).getWebViewClient().onPageStarted(webView, url, null);
    }

    private static void finished(WebView webView, String url) {
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
    }

    @Test
    public void loadsTheStartUrlBuiltFromTheLaunchData() {
        // Placeholders are filled from the intent and the install info, and a parameter whose
        // placeholder has no value is dropped, as gone with {unknown} is. mod, written
        // <canModify,on>, is also left out with this config.
        String config = "{'startUrl':{'defaultUrl':'https://s.example/start','parameters':["
                + "{'key':'user','value':'{idUser}'},{'key':'token','value':'{messagingToken}'},{'key':'st','value':'{status}'},"
                + "{'key':'camp','value':'{campaign}'},{'key':'mod','value':'<canModify,on>'},{'key':'gone','value':'{unknown}'},"
                + "{'key':'dots','value':'{idUser}.x.{unknown}'}],"
                + "'urlOnEvents':[{'eventName':'bought','url':'https://s.example/thanks'}]}}";
        Uri uri = Uri.parse(loaded(open(config)));
        assertEquals("https://s.example/start", uri.buildUpon().clearQuery().toString());
        assertEquals(Set.of("user", "token", "st", "camp", "dots"), uri.getQueryParameterNames());
        assertEquals("device-1", uri.getQueryParameter("user"));
        assertEquals("token-1", uri.getQueryParameter("token"));
        assertEquals("inorganic", uri.getQueryParameter("st"));
        assertEquals("c1", uri.getQueryParameter("camp"));
        // Inside a longer value only the unknown piece goes: {idUser}.x.{unknown} becomes
        // device-1.x, losing the dot before the unknown part as well.
        assertEquals("device-1.x", uri.getQueryParameter("dots"));

        // The mere presence of the event path key for bought, even with an empty value, makes the
        // next launch load that event's url instead of the start URL.
        new SharedPreferenceStore(app).put("DALDALIO_EVENT_PATH/bought", "");
        assertEquals("https://s.example/thanks", loaded(open(config)));

        DefaultStartUrlBuilder builder = new DefaultStartUrlBuilder(new SharedPreferenceStore(app), null);
        StartUrl doubled = new Gson().fromJson(json("{'defaultUrl':'https://s.example','parameters':[{'key':'a','value':'{{idUser}}'}]}"), StartUrl.class);
        // Doubled braces around a placeholder make build throw an Error instead of returning a
        // URL.
        assertThrows(Error.class, () -> builder.build(doubled, "u", "t", "a", new InstallInfo("custom", "organic", Map.of()), false));
        StartUrl missing = new Gson().fromJson(json("{'defaultUrl':'https://s.example','parameters':[{'key':'ad','value':'{advertisingId}'},"
                + "{'key':'token','value':'<messagingToken,x>'},{'key':'u','value':'{idUser}'}]}"), StartUrl.class);
        // With the advertising id and the messaging token both null, the two parameters built from
        // them are dropped, leaving u=u. The bare host also gains a slash before the query.
        assertEquals("https://s.example/?u=u", builder.build(missing, "u", null, null, new InstallInfo("custom", "organic", Map.of()), false).toString());
    }

    @Test
    public void backGoesThroughWebViewHistoryThenRestoredHistoryThenCloses() {
        // With cache on and stored last URLs r1 and r2, the activity loads the last one and keeps
        // the earlier one as history to go back to.
        new SharedPreferenceStore(app).put("DALDALIO_WEB_VIEW_LAST_URLS", new String[]{"https://s.example/r1", "https://s.example/r2"});
        WebViewActivity activity = controller("{" + START + ",'historyConfig':{'cache':true}}").get();
        WebView webView = activity.easyWebView.webView;
        assertEquals("https://s.example/r2", loaded(webView));
        shadowOf(webView).pushEntryToHistory("https://s.example/w1");
        shadowOf(webView).pushEntryToHistory("https://s.example/w2");

        // The first back press goes back within the WebView's two entries. After that the WebView
        // cannot go back further, so the second press loads r1 from the restored list, and the
        // third, with nothing left, finishes the activity.
        activity.onBackPressed();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        activity.onBackPressed();
        assertEquals("https://s.example/r1", loaded(webView));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void clearsHistoryOnceAndRestoresTheCachedUrls() {
        String config = "{" + START + ",'historyConfig':{'cache':true,'clearHistoryTriggers':['/home']}}";
        WebView webView = open(config);
        shadowOf(webView).pushEntryToHistory("https://s.example/home");
        // Finishing a page whose URL matches a clear trigger clears the WebView history, leaving
        // no entries.
        finished(webView, "https://s.example/home");
        assertTrue(shadowOf(webView).wasClearHistoryCalled());
        assertEquals(0, webView.copyBackForwardList().getSize());

        shadowOf(webView).pushEntryToHistory("https://s.example/x");
        shadowOf(webView).pushEntryToHistory("https://s.example/home");
        // Reaching the trigger again clears nothing and both new entries stay, so history is
        // cleared only once.
        finished(webView, "https://s.example/home");
        assertEquals(2, webView.copyBackForwardList().getSize());

        // A new activity with the same cached config loads the last visited URL, home, and
        // restores x as the history behind it.
        WebViewActivity restarted = controller(config).get();
        assertEquals("https://s.example/home", loaded(restarted.easyWebView.webView));
        assertEquals(List.of("https://s.example/x"), new ArrayList<>(restarted.easyWebView.urlHistory));
    }

    @Test
    public void urlTriggerRunsItsCallbackWithTheQueryParameters() {
        WebView webView = open("{" + START + ",'webViewTriggers':{'urlTriggers':[{'address':'/finished','callbackName':'done'}]},"
                + "'callbacks':[{'name':'done','eventName':'fin'}],"
                + "'events':[{'name':'fin','databaseEvent':{'name':'fin','parameters':[{'name':'chapter','value':'chapterId'}]}}]}");
        // URL triggers fire on page start and match on the address; a URL that does not match
        // stores nothing.
        started(webView, "https://s.example/other?chapterId=6");
        assertTrue(stored("events", Event.class).isEmpty());
        started(webView, "https://s.example/finished?chapterId=7");
        List<Event> events = stored("events", Event.class);
        assertEquals(1, events.size());
        assertEquals("fin", events.get(0).eventData.name);
        // The database parameter's value chapterId names a query parameter, so the stored value is
        // 7, taken from the triggering URL.
        assertEquals("7", events.get(0).eventData.parameters.get(0).value);
    }

    @Test
    public void focusRuleWaitsForItsSelectorThenFocusesAndClicks() {
        SimpleWebView easyWebView = controller("{" + START + ",'focuses':[{'address':'/login','selector':'#email'}]}").get().easyWebView;
        WebView webView = easyWebView.webView;
        List<Integer> touches = new ArrayList<>();
        // The listener records each action and returns false, since add returns true, so the
        // touches are not consumed.
        easyWebView.setOnTouchListener((view, event) -> !touches.add(event.getAction()));

        started(webView, "https://s.example/home");
        // home does not match the rule's address, so no script is evaluated.
        assertNull(shadowOf(webView).getLastEvaluatedJavascript());
        started(webView, "https://s.example/login");
        // On the login page only a check for the selector is injected; it reports back through the
        // onFindSelector bridge, which the test calls itself.
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().contains("if ($('#email').length > 0)"));

        ((SimpleWebView.FindSelectorBridge) shadowOf(webView).getJavascriptInterface("onFindSelector")).call();
        // Idling the main looper runs what the bridge call scheduled, after which the focus script
        // has been evaluated. The touch follows only after 100 more ms, as a down then an up.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().contains("$('#email').focus();"));
        assertTrue(touches.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(List.of(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP), touches);
    }

    @Test
    public void modifiersRunBelowTheLimitAndAreStoredPerDevice() {
        String config = "{'startUrl':{'defaultUrl':'https://s.example/start','parameters':[{'key':'mod','value':'<canModify,on>'}]},"
                + "'modifiers':[{'address':'/chapter','script':'mark()'}],'modifiersLimit':{'count':1}}";
        // The limit allows one modification per device.
        WebView webView = open(config);
        // No modifications are stored yet for device-1, so the count is under the limit of one and
        // mod=on is added.
        assertEquals("on", Uri.parse(loaded(webView)).getQueryParameter("mod"));
        finished(webView, "https://s.example/chapter/1");
        assertEquals("mark()", shadowOf(webView).getLastEvaluatedJavascript());
        List<Modification> modifications = stored("modifications/device-1", Modification.class);
        assertEquals(1, modifications.size());
        assertEquals("https://s.example/chapter/1", modifications.get(0).address);

        // A second launch finds one stored modification, which reaches the limit: mod is dropped
        // and the script does not run on the same page.
        WebView limited = open(config);
        assertNull(Uri.parse(loaded(limited)).getQueryParameter("mod"));
        finished(limited, "https://s.example/chapter/1");
        assertNull(shadowOf(limited).getLastEvaluatedJavascript());

        // Raising the limit to two brings mod back.
        WebViewActivity activity = controller(config.replace("'count':1", "'count':2")).get();
        assertEquals("on", Uri.parse(loaded(activity.easyWebView.webView)).getQueryParameter("mod"));
        WebViewPresenter p = activity.webViewPresenter;
        // Built from the activity's own services, except for a limit check that always fails with
        // an offline error; on that error the plain start URL is loaded, without mod.
        new WebViewPresenter(activity, p.idUserService, p.cacheService, p.loggingService, null, p.triggersService,
                (limit, onShown, onError) -> onError.onResult(new Exception("offline")), p.modifierService, p.loggingUriService,
                p.loggingTitleService, p.startUriService, p.focusService, () -> { }, p.historyService).OnCreateView();
        assertEquals("https://s.example/start", loaded(activity.easyWebView.webView));
    }

    @Test
    public void logsUrlsTitlesAndLifecycle() {
        ActivityController<WebViewActivity> controller = controller("{" + START + "}");
        // The resume entry is already logged because setup resumed the activity.
        assertTrue(logs().contains("WebViewView onResume"));
        WebView webView = controller.get().easyWebView.webView;
        started(webView, "https://s.example/page");
        assertTrue(logs().contains("url https://s.example/page"));
        // The entry is pushed before finished, so the page has a current history entry when its
        // title is logged.
        shadowOf(webView).pushEntryToHistory("https://s.example/page");
        finished(webView, "https://s.example/page");
        assertTrue(logs().contains("title https://s.example/page"));
        controller.pause();
        assertTrue(logs().contains("WebViewView onPause"));
        controller.stop().destroy();
        assertTrue(logs().contains("WebViewView onDestroy"));
    }

    @Test
    public void appliesTheKeyboardAndProgressModes() {
        WebViewActivity activity = controller("{" + START + ",'keyboardConfig':{'defaultKeyboard':'keyboardNotResizeContent'},"
                + "'progressBarConfig':{'forModification':{'delay':500}}}").get();
        // Only the adjust bits of softInputMode are compared, so state flags set elsewhere do not
        // affect the check.
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING,
                activity.getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST);
        WebView webView = activity.easyWebView.webView;
        started(webView, "https://s.example/a");
        finished(webView, "https://s.example/a");
        // In modification mode the page stays hidden behind the progress bar after loading, until
        // the 500 ms delay passes on the main looper.
        assertEquals(View.INVISIBLE, webView.getVisibility());
        assertEquals(View.VISIBLE, activity.easyWebView.progressBar.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, webView.getVisibility());

        activity = controller("{" + START + ",'keyboardConfig':{'defaultKeyboard':'keyboardResizeContent'},"
                + "'progressBarConfig':{'forWebSiteWithProgress':{'closeProgress':70}}}").get();
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE,
                activity.getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST);
        webView = activity.easyWebView.webView;
        started(webView, "https://s.example/b");
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 50);
        // In progress mode the page stays hidden below closeProgress 70: at 50 it is still hidden,
        // while at 80 it is shown and the progress bar is gone.
        assertEquals(View.INVISIBLE, webView.getVisibility());
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 80);
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertEquals(View.GONE, activity.easyWebView.progressBar.getVisibility());
    }
}

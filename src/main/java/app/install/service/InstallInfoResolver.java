/*
 * Resolves how the app was installed and caches the answer in preferences. fetch returns a stored
 * result at once; otherwise it starts the named attribution sources and a timer. One result is
 * then sent through pendingCallback: a non-organic reply, an organic default once every source has
 * answered, or an organic default on timeout. Replies and the timeout share receivedCount,
 * expectedCount and pendingCallback under the object's lock. Clearing pendingCallback after
 * delivery turns every later reply and the timeout into no-ops.
 */
package app.install.service;

import app.installinfo.adjust.AdjustInfoSource;
import app.installinfo.facebook.FacebookInfoSource;
import app.storage.prefs.PreferenceStore;

import common.callback.ActionCallback;
import common.callback.ResultCallback;

import com.daldalio.story.data.Constant;
import com.daldalio.story.data.installInfo.InstallInfo;

import java.util.HashMap;
import java.util.Timer;

public class InstallInfoResolver implements InstallInfoFetcher {
    public final PreferenceStore storage;
    public final AdjustInfoSource adjustService;
    public final FacebookInfoSource facebookService;

    /**
     * Replies seen since the last fetch began, successes and errors alike; compared with
     * expectedCount to detect that every source answered.
     */
    public int receivedCount = 0;
    /**
     * Length of the serviceNames array from the latest fetch.
     */
    public int expectedCount = 0;
    /**
     * The caller's delivery path while a result is outstanding; null once a result has been sent.
     */
    public ResultCallback<InstallInfo> pendingCallback;

    public InstallInfoResolver(PreferenceStore storage, FacebookInfoSource facebookService, AdjustInfoSource adjustService) {
        this.storage = storage;
        this.adjustService = adjustService;
        this.facebookService = facebookService;
    }

    @Override
    public void fetch(int timeoutMillis, String[] serviceNames, ResultCallback<InstallInfo> onInfo, ResultCallback<Exception> onError) {
        // A cached result from any earlier fetch, organic defaults included, is returned
        // synchronously; no source is contacted, no timer starts, and timeoutMillis and
        // serviceNames are ignored.
        if(storage.contains(Constant.INSTALL_INFO_PATH)){
            InstallInfo info = storage.get(Constant.INSTALL_INFO_PATH, InstallInfo.class);
            onInfo.onResult(info);
        }else{

            // Persists before delivering, so any result this fetch produces, a timeout default
            // included, becomes the cached answer for later calls.
            ResultCallback<InstallInfo> finisher = info -> {
                storage.put(Constant.INSTALL_INFO_PATH, info);
                onInfo.onResult(info);
            };

            // A null pendingCallback means a result was already delivered, so the timeout does
            // nothing. It runs on the timer thread, so it checks and clears under the same lock as
            // the replies.
            ActionCallback onTimeout = () -> {
                synchronized (this) {
                    if (pendingCallback != null) {
                        pendingCallback.onResult(new InstallInfo(
                                "custom", "organic", new HashMap<>()
                        ));
                        pendingCallback = null;
                    }
                }
            };

            // Scheduled before the requests go out, so timeoutMillis bounds the whole wait.
            new Timer().schedule(new FetchTimeoutTask(onTimeout), timeoutMillis);
            // Shared state is reset and pendingCallback set before any source is asked, since the
            // reply callbacks read these fields.
            receivedCount = 0;
            expectedCount = serviceNames.length;
            this.pendingCallback = finisher;
            for (String serviceName: serviceNames) {
                // Names are matched exactly; a name listed twice starts two requests, and both
                // replies count toward expectedCount.
                if (serviceName.equals("adjustInstallInfoService")) {
                    adjustService.fetchAdjustInfo(this::onInfoReceived, this::onError);
                }
                if (serviceName.equals("facebookInstallInfoService")) {
                    facebookService.fetchFacebookInfo(this::onInfoReceived, this::onError);
                }
            }
            // With no service names nothing will reply, so the organic default is sent at once.
            // E.g. an empty array gives expectedCount 0 and an immediate custom/organic result,
            // and the timer later finds pendingCallback null.
            if (expectedCount == 0) {
                if (pendingCallback != null) {
                    pendingCallback.onResult(new InstallInfo(
                            "custom", "organic", new HashMap<>()
                    ));
                    pendingCallback = null;
                }
            }
        }
    }

    /**
     * An error counts as a reply with no data; if it is the last one outstanding and nothing was
     * delivered yet, the organic default is sent. E.g. expecting 2, one organic reply then one
     * error gives receivedCount 2 and delivers organic.
     */
    public final synchronized void onError(Exception e) {
        receivedCount++;
        if (receivedCount == expectedCount) {
            if (pendingCallback != null) {
                pendingCallback.onResult(new InstallInfo(
                        "custom", "organic", new HashMap<>()
                ));
                pendingCallback = null;
            }
        }
    }

    /**
     * Synchronized so counting and delivery cannot interleave with onError or the timeout,
     * whatever thread a source calls back on.
     */
    public final synchronized void onInfoReceived(InstallInfo info) {
        receivedCount++;
        if (!info.status.equals("organic")) {
            // When getting nonorganic Info - will send it imidiatelly
            if (pendingCallback != null) {
                // Builds the caller's result from the reply: method "x" becomes "custom.x", the
                // status becomes "inorganic", and the reply's info map is passed on.
                pendingCallback.onResult(new InstallInfo("custom." + info.method, "inorganic", info.info));
                pendingCallback = null;
            }
        } else {
            // When receiving all the responses - return organic one.
            if (receivedCount == expectedCount) {
                if (pendingCallback != null) {
                    pendingCallback.onResult(new InstallInfo("custom", "organic", new HashMap<>()));
                    pendingCallback = null;
                }
            }
        }
    }
}

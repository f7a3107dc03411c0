package com.daldalio.story.service.modifier;

import app.device.DeviceIdProvider;
import app.focus.IgnoringConsumer;

import com.daldalio.story.data.config.modifier.Modifier;
import com.daldalio.story.data.database.modification.Modification;
import com.daldalio.story.module.webview.WebViewView;
import com.daldalio.story.service.logging.LoggingService;
import com.daldalio.story.service.shared.SharedService;

/**
 * Each modification is stored under "modifications/<deviceId>/<time>", which the limit counts.
 */
public class ModifierServiceImpl implements ModifierService {
    public final SharedService sharedService;
    public final DeviceIdProvider deviceIdProvider;
    public final LoggingService loggingService;
    public final WebViewView view;

    public ModifierServiceImpl(SharedService sharedService, DeviceIdProvider deviceIdProvider, LoggingService loggingService, WebViewView view) {
        this.sharedService = sharedService;
        this.deviceIdProvider = deviceIdProvider;
        this.loggingService = loggingService;
        this.view = view;
    }

    @Override
    public void applyModifiers(Modifier[] modifiers) {
        view.addOnDocumentReady(url -> {
            for (Modifier modifier : modifiers) {
                if (url.contains(modifier.address)) {
                    view.evaluateJavascript(modifier.script, IgnoringConsumer.INSTANCE);
                    long time = System.currentTimeMillis();
                    sharedService.write("modifications/" + deviceIdProvider.getDeviceId() + "/" + time, new Modification(time, url));
                    loggingService.log("modification " + url);
                }
            }
        });
    }
}

package com.daldalio.story.data.installInfo;

import android.net.Uri;

import com.app.core.util.Helpers;

import com.daldalio.story.data.deepLink.DeepLink;

import java.util.HashMap;

public class FacebookInstallInfo extends InstallInfo {

    public DeepLink deepLink;

    /**
     * A null deep link means organic with an empty info map; otherwise the map gets every entry
     * Helpers.queryParameters returns.
     */
    public FacebookInstallInfo(final DeepLink deepLink) {
        super(
                "facebookDeepLink",
                deepLink == null ? "organic" : "inorganic",
                new HashMap<String, String>() {{
                    if (deepLink != null) putAll(Helpers.queryParameters(Uri.parse(deepLink.url)));
                }}
        );
        this.deepLink = deepLink;
    }
}

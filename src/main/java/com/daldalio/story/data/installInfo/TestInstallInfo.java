package com.daldalio.story.data.installInfo;

import android.net.Uri;

import com.app.core.util.Helpers;

import com.daldalio.story.data.deepLink.DeepLink;

import java.util.HashMap;

public class TestInstallInfo extends InstallInfo {
    public DeepLink deepLink;

    /**
     * Uses method "defaultDeepLink"; a null link means organic, otherwise the map takes the
     * entries of Helpers.queryParameters.
     */
    public TestInstallInfo(final DeepLink deepLink) {
        super(
                "defaultDeepLink",
                deepLink == null ? "organic" : "inorganic",
                new HashMap<String, String>() {{
                    if (deepLink != null) putAll(Helpers.queryParameters(Uri.parse(deepLink.url)));
                }}
        );
        this.deepLink = deepLink;
    }
}

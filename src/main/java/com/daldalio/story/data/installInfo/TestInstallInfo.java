package com.daldalio.story.data.installInfo;

import android.net.Uri;

import c.d.a.d.c.n.m;

import com.daldalio.story.data.deepLink.DeepLink;

import java.util.HashMap;

public class TestInstallInfo extends InstallInfo {
    public DeepLink deepLink;

    /**
     * Uses method "defaultDeepLink"; a null link means organic, otherwise the map takes m.N1's
     * entries.
     */
    public TestInstallInfo(final DeepLink deepLink) {
        super(
                "defaultDeepLink",
                deepLink == null ? "organic" : "inorganic",
                new HashMap<String, String>() {{
                    if (deepLink != null) putAll(m.N1(Uri.parse(deepLink.url)));
                }}
        );
        this.deepLink = deepLink;
    }
}

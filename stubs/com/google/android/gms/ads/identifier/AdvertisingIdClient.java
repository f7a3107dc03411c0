// Stand-in for Play services' AdvertisingIdClient: an id made once per process in place of the device's.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import java.util.UUID;

public class AdvertisingIdClient {
    private static final Info info = new Info(UUID.randomUUID().toString());

    /**
     * Returns at once on any thread; Play services throws when this is called on the main thread.
     */
    public static Info getAdvertisingIdInfo(Context context) {
        return info;
    }

    public static final class Info {
        private final String id;

        public Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}

/*
 * Wraps a link's URL string, which the deep-link install-info classes parse for query parameters.
 */
package com.daldalio.story.data.deepLink;

public class DeepLink {
    public String url;

    public DeepLink(String url) {
        this.url = url;
    }
}

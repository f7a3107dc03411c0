package com.daldalio.story.di.application.provider;

import com.daldalio.story.di.webview.WebViewComponent;

/**
 * Gives the web view screen its part of the dependency graph.
 */
public interface WebViewComponentProvider {
    WebViewComponent provideWebViewComponent();
}

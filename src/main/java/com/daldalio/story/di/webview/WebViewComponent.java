package com.daldalio.story.di.webview;

/**
 * The web view screen's part of the dependency graph.
 */
public interface WebViewComponent {
}

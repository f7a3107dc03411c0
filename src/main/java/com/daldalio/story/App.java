/*
 * Builds the application-wide graph in onCreate and hands out a new web view subgraph on each
 * request, with every subgraph built on that single graph.
 */
package com.daldalio.story;

import android.app.Application;

import com.app.core.di.service.ServiceModule;
import com.daldalio.story.di.application.DaggerApplicationComponent;
import com.daldalio.story.di.application.provider.WebViewComponentProvider;
import com.daldalio.story.di.webview.WebViewComponent;

/**
 * Holds the application's dependency graph and hands the web view screen its part.
 */
public class App extends Application implements WebViewComponentProvider {
    public DaggerApplicationComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before provideWebViewComponent, which reads this field; the graph receives this
        // Application as its context.
        component = new DaggerApplicationComponent(new ServiceModule(), this);
    }

    @Override
    public WebViewComponent provideWebViewComponent() {
        return new DaggerApplicationComponent.WebViewComponentImpl(component);
    }
}

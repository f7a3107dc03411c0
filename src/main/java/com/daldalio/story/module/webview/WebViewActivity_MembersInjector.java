/*
 * Fills WebViewActivity's presenter and logging fields. injectMembers takes one instance from each
 * Provider at the moment it runs. The static helpers assign values directly, and
 * WebViewActivity.onCreate uses them with objects it built itself.
 */
package com.daldalio.story.module.webview;

import com.daldalio.story.service.logging.LoggingService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
  public final Provider<WebViewPresenter> webViewPresenterProvider;

  public final Provider<LoggingService> loggingServiceProvider;

  public WebViewActivity_MembersInjector(
      Provider<WebViewPresenter> webViewPresenterProvider,
      Provider<LoggingService> loggingServiceProvider) {
    this.webViewPresenterProvider = webViewPresenterProvider;
    this.loggingServiceProvider = loggingServiceProvider;
  }

  public static MembersInjector<WebViewActivity> create(
      Provider<WebViewPresenter> webViewPresenterProvider,
      Provider<LoggingService> loggingServiceProvider) {
    return new WebViewActivity_MembersInjector(webViewPresenterProvider, loggingServiceProvider);
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    // Provider.get is called on every injection, so what gets assigned depends on how each
    // provider is scoped.
    injectWebViewPresenter(instance, webViewPresenterProvider.get());
    injectLoggingService(instance, loggingServiceProvider.get());
  }

  public static void injectWebViewPresenter(WebViewActivity instance,
      WebViewPresenter webViewPresenter) {
    // Plain field writes, which work only because these fields are public.
    instance.webViewPresenter = webViewPresenter;
  }

  public static void injectLoggingService(WebViewActivity instance, LoggingService loggingService) {
    instance.loggingService = loggingService;
  }
}

package com.daldalio.story.module.launcher;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.adjust.AdjustServiceImpl;
import app.alarm.AlarmSetterImpl;
import app.config.loader.ConfigLoaderImpl;
import app.deeplink.loader.DeepLinkLoader;
import app.install.service.InstallInfoResolver;
import app.installinfo.adjust.AdjustInfoSourceImpl;
import app.installinfo.facebook.FacebookInfoSourceImpl;
import app.storage.prefs.SharedPreferenceStore;
import app.trigger.alarm.AlarmScheduler;

import com.app.core.util.listener.DefaultErrorListener;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.daldalio.story.data.config.Config;
import com.daldalio.story.data.installInfo.InstallInfo;
import com.daldalio.story.module.webview.WebViewActivity;

/**
 * Loads the config, schedules its alarms, resolves the install info, the messaging token and the
 * advertising id, then opens the web view screen with them.
 */
public class LauncherActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 0);
        }
        new ConfigLoaderImpl().load(config -> {
            if (config.alarmTriggers != null) new AlarmScheduler(new AlarmSetterImpl(this)).handle(config.alarmTriggers);
            new InstallInfoResolver(new SharedPreferenceStore(this),
                    new FacebookInfoSourceImpl(new DeepLinkLoader(this)),
                    new AdjustInfoSourceImpl(new AdjustServiceImpl()))
                    .fetch(config.cloacaConfig.maxTimeForInstallInfoServices, config.cloacaConfig.installInfoServices,
                            installInfo -> FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task ->
                                    open(config, installInfo, task.isSuccessful() ? task.getResult() : null)),
                            DefaultErrorListener.INSTANCE);
        }, error -> {
            DefaultErrorListener.INSTANCE.onResult(error);
            finish();
        });
    }

    private void open(Config config, InstallInfo installInfo, String messagingToken) {
        // The advertising id may not be read on the main thread.
        new Thread(() -> {
            String advertisingId;
            try {
                advertisingId = AdvertisingIdClient.getAdvertisingIdInfo(this).getId();
            } catch (Exception e) {
                advertisingId = null;
            }
            Intent intent = new Intent(this, WebViewActivity.class)
                    .putExtra("config", new Gson().toJson(config))
                    .putExtra("installInfo", new Gson().toJson(installInfo))
                    .putExtra("messagingToken", messagingToken)
                    .putExtra("advertisingId", advertisingId);
            runOnUiThread(() -> {
                startActivity(intent);
                finish();
            });
        }).start();
    }
}

package com.daldalio.story.service.logging;

import app.device.DeviceIdProvider;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.daldalio.story.data.database.log.Log;
import com.daldalio.story.data.database.log.LogData;

/**
 * Writes each log text as a child of "logs", keyed by device id and time.
 */
public class LoggingServiceImpl implements LoggingService {
    public final DeviceIdProvider deviceIdProvider;
    public final DatabaseReference databaseReference;

    public LoggingServiceImpl(DeviceIdProvider deviceIdProvider) {
        this.deviceIdProvider = deviceIdProvider;
        this.databaseReference = FirebaseDatabase.getInstance().getReference();
    }

    @Override
    public void log(String text) {
        long time = System.currentTimeMillis();
        String deviceId = deviceIdProvider.getDeviceId();
        // Stored under "logs/<deviceId>:<time>"
        databaseReference.child("logs").child(deviceId + ":" + time).setValue(new Log(deviceId, time, new LogData(text)));
    }
}

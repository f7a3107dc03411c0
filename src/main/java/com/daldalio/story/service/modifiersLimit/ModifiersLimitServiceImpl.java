package com.daldalio.story.service.modifiersLimit;

import app.device.DeviceIdProvider;

import com.daldalio.story.data.config.modifiersLimit.ModifiersLimit;
import com.daldalio.story.data.database.modification.Modification;
import com.daldalio.story.service.shared.SharedService;

import common.callback.ResultCallback;

public class ModifiersLimitServiceImpl implements ModifiersLimitService {
    public final DeviceIdProvider deviceIdProvider;
    public final SharedService sharedService;

    public ModifiersLimitServiceImpl(DeviceIdProvider deviceIdProvider, SharedService sharedService) {
        this.deviceIdProvider = deviceIdProvider;
        this.sharedService = sharedService;
    }

    @Override
    public void checkLimit(ModifiersLimit limit, ResultCallback<Boolean> onShown, ResultCallback<Exception> onError) {
        // Shown while this device has stored fewer modifications than the limit.
        sharedService.read("modifications/" + deviceIdProvider.getDeviceId(), Modification.class,
                modifications -> onShown.onResult(modifications.size() < limit.count), onError);
    }
}

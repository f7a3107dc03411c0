/*
 * Supplies the device ID by reading Settings.Secure.ANDROID_ID through the stored context's
 * content resolver, freshly on every call.
 */
package app.device;

import android.content.Context;
import android.provider.Settings;

public class AndroidDeviceIdProvider implements DeviceIdProvider {
    public Context context;

    public AndroidDeviceIdProvider(Context context) {
        this.context = context;
    }

    @Override
    public String getDeviceId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}

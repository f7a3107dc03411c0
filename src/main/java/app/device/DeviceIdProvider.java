/*
 * Abstraction for obtaining a device identifier as a string.
 */
package app.device;

public interface DeviceIdProvider {
    String getDeviceId();
}

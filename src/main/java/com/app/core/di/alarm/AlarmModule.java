package com.app.core.di.alarm;

/**
 * The alarm graph's own module; it provides nothing beyond the shared ServiceModule.
 */
public class AlarmModule {
}

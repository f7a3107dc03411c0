/*
 * Assigns an AlarmPresenter to an AlarmReceiver's field, either directly through the static
 * injector or by taking one from a provider. AlarmReceiver uses the static path with a presenter
 * it builds itself.
 */
package com.daldalio.story.module.alarm;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlarmReceiver_MembersInjector implements MembersInjector<AlarmReceiver> {

    public final Provider<AlarmPresenter> alarmPresenterProvider;

    public AlarmReceiver_MembersInjector(Provider<AlarmPresenter> alarmPresenterProvider) {
        this.alarmPresenterProvider = alarmPresenterProvider;
    }

    public static MembersInjector<AlarmReceiver> create(Provider<AlarmPresenter> alarmPresenterProvider) {
        return new AlarmReceiver_MembersInjector(alarmPresenterProvider);
    }

    public static void injectAlarmPresenter(AlarmReceiver instance, AlarmPresenter alarmPresenter) {
        instance.alarmPresenter = alarmPresenter;
    }

    public void injectMembers(AlarmReceiver instance) {
        // Each call asks the provider again, so a provider that returns new instances gives each
        // receiver its own presenter.
        injectAlarmPresenter(instance, this.alarmPresenterProvider.get());
    }
}

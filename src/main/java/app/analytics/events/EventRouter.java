/*
 * Fans a named event out to every analytics destination configured for it. track takes the first
 * config entry whose name matches and logs its name. It then calls each sender whose destination
 * event is non-null, passing the same data map to all of them. An event flagged once is sent only
 * while its marker key is absent from the preference store, and that marker is written after the
 * senders run.
 */
package app.analytics.events;

import app.analytics.adjust.AdjustEventSender;
import app.analytics.appmetrica.AppmetricaEventSender;
import app.analytics.database.DatabaseEventSender;
import app.analytics.facebook.FacebookEventSender;
import app.analytics.firebase.FirebaseEventSender;
import app.analytics.mytracker.MytrackerEventSender;
import app.storage.prefs.PreferenceStore;
import com.daldalio.story.service.logging.LoggingService;

import com.daldalio.story.data.Constant;
import com.daldalio.story.data.config.event.Event;

import java.util.Map;

public class EventRouter implements EventTracker {
    /**
     * Holds the once markers, keyed by EVENT_PATH, then "/", then the event name.
     */
    public final PreferenceStore storage;
    /**
     * Receives each dispatched event's name before any sender runs.
     */
    public final LoggingService statistics;
    public final FacebookEventSender facebookSender;
    public final FirebaseEventSender firebaseSender;
    public final AdjustEventSender adjustSender;
    public final DatabaseEventSender databaseSender;
    public final AppmetricaEventSender appmetricaSender;
    public final MytrackerEventSender mytrackerSender;

    public EventRouter(PreferenceStore storage,
                       LoggingService statistics,
                       AdjustEventSender adjustSender,
                       FirebaseEventSender firebaseSender,
                       FacebookEventSender facebookSender,
                       DatabaseEventSender databaseSender,
                       AppmetricaEventSender appmetricaSender,
                       MytrackerEventSender mytrackerSender) {
        this.facebookSender = facebookSender;
        this.firebaseSender = firebaseSender;
        this.adjustSender = adjustSender;
        this.databaseSender = databaseSender;
        this.appmetricaSender = appmetricaSender;
        this.mytrackerSender = mytrackerSender;

        this.storage = storage;
        this.statistics = statistics;
    }

    @Override
    public void track(String name, Event[] events, Map<String, String> data) {
        // Only the first match is used; an unknown name leaves this null, so nothing is logged or
        // sent.
        Event currentEvent = null;

        for(Event event : events) {
            if (event.name.equals(name)) {
                currentEvent = event;
                break;
            }
        }

        // once is a nullable Boolean: null or false always passes, and true passes only while the
        // marker key is absent. For example, with once=true for "signup", the first call sends and
        // writes the marker, and every later call is skipped.
        if (currentEvent != null && (currentEvent.once == null || !currentEvent.once || !storage.contains(Constant.EVENT_PATH + "/" + currentEvent.name))) {
            statistics.log(currentEvent.name);

            // Senders run in this fixed order; an exception from one stops the senders after it
            // and the marker write.
            if (currentEvent.facebookEvent != null) {
                facebookSender.track(currentEvent.facebookEvent, data);
            }

            if (currentEvent.firebaseEvent != null) {
                firebaseSender.track(currentEvent.firebaseEvent, data);
            }

            if (currentEvent.adjustEvent != null) {
                adjustSender.send(currentEvent.adjustEvent, data);
            }

            if (currentEvent.databaseEvent != null) {
                databaseSender.send(currentEvent.databaseEvent, data);
            }

            if (currentEvent.appmetricaEvent != null) {
                appmetricaSender.send(currentEvent.appmetricaEvent, data);
            }

            if (currentEvent.mytrackerEvent != null) {
                mytrackerSender.track(currentEvent.mytrackerEvent, data);
            }

            // The marker is written whenever once is non-null, even when false, but it only
            // suppresses calls while once is true. For example, event "purchase" writes key
            // "DALDALIO_EVENT_PATH/purchase".
            if (currentEvent.once != null) {
                storage.put(Constant.EVENT_PATH + "/" + currentEvent.name, "");
            }
        }
    }
}

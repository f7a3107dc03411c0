package app.push.notify;

import app.marker.Marker;
import app.notification.Notifier;
import com.daldalio.story.service.logging.LoggingService;
import app.storage.prefs.PreferenceStore;

import com.daldalio.story.data.Constant;
import com.daldalio.story.data.config.push.Push;

import java.text.MessageFormat;
import java.util.Map;

/**
 * Rotates through a push's texts across calls, keeping the last index in preferences.
 */
public class PushNotifier implements PushDispatcher {
    public final PreferenceStore preferences;
    public final Notifier notifier;
    public final LoggingService logger;

    public PushNotifier(PreferenceStore preferences, Notifier notifier, Marker marker, LoggingService logger) {
        this.preferences = preferences;
        this.notifier = notifier;
        this.logger = logger;
    }

    @Override
    public void dispatch(String pushName, Push[] pushes, Map<String, String> parameters) {
        // Only the first push with a matching name is shown. A missing name, or any exception
        // while notifying, is printed and not passed to the caller.
        try {
            for (Push push : pushes) {
                if (push.name.equals(pushName)) {
                    notifyPush(push);
                    return;
                }
            }
            throw new Exception("Not found push: " + pushName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call shows the next text in turn. The index is kept per push name, so pushes do not
     * share a position.
     */
    public final void notifyPush(Push push) {
        if (push.collectionSmall != null) {
            int smallTextObtainerLastIndex = 0;
            String DALDALIO_PUSH_COLLECTION_SMALL_LAST_INDEX
                    = Constant.PUSH_COLLECTION_SMALL_LAST_INDEX + "/" + push.name;
            // The first call, with no stored index, uses 0. After that the index wraps around:
            // with 3 texts and a stored 2, the next is (2+1)%3 = 0. An empty texts array throws,
            // and dispatch catches it.
            if (preferences.contains(DALDALIO_PUSH_COLLECTION_SMALL_LAST_INDEX)) {
                smallTextObtainerLastIndex = (((Integer) preferences.get(DALDALIO_PUSH_COLLECTION_SMALL_LAST_INDEX, Integer.class)) + 1) % push.collectionSmall.texts.length;
            }
            String textForSend = push.collectionSmall.texts[smallTextObtainerLastIndex];
            notifier.show(textForSend);

            // Saved after showing, so the next call moves on from this text.
            preferences.put(DALDALIO_PUSH_COLLECTION_SMALL_LAST_INDEX, smallTextObtainerLastIndex);
            logger.log(MessageFormat.format("notify {0} (small {1})", push.name, smallTextObtainerLastIndex));
        }

        if (push.collectionBig != null) {
            int smallTextObtainerLastIndex = 0;
            String DALDALIO_PUSH_COLLECTION_SMALL_LAST_INDEX
                    = Constant.PUSH_COLLECTION_SMALL_LAST_INDEX + "/" + push.name;
            if (preferences.contains(DALDALIO_PUSH_COLLECTION_SMALL_LAST_INDEX)) {
                smallTextObtainerLastIndex = (((Integer) preferences.get(DALDALIO_PUSH_COLLECTION_SMALL_LAST_INDEX, Integer.class)) + 1) % push.collectionBig.texts.length;
            }
            String textForSend = push.collectionBig.texts[smallTextObtainerLastIndex];
            notifier.show(textForSend);

            preferences.put(DALDALIO_PUSH_COLLECTION_SMALL_LAST_INDEX, smallTextObtainerLastIndex);
            logger.log(MessageFormat.format("notify {0} (small {1})", push.name, smallTextObtainerLastIndex));
        }
    }
}

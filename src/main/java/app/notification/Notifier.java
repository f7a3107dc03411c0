/*
 * Minimal notification contract: callers supply only the body text.
 */
package app.notification;

/**
 * Shows one notification with the given text.
 */
public interface Notifier {
    void show(String text);
}

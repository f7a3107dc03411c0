package com.daldalio.story.data.config.messageTriggers;

/**
 * A message trigger entry of the config; the app reads none of its fields.
 */
public class MessageTrigger {
}

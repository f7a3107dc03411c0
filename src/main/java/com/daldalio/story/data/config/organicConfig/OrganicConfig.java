package com.daldalio.story.data.config.organicConfig;

/**
 * The organic block of the config; the app reads none of its fields.
 */
public class OrganicConfig {
}

package com.daldalio.story.data;

public class Constant {

    public static final String COUNTRY_CODE = "DALDALIO_COUNTRY_CODE";
    public static final String PROPERTY_PATH = "DALDALIO_PROPERTY_PATH";
    public static final String EVENT_PATH = "DALDALIO_EVENT_PATH";
    public static final String PUSH_ALARM = "DALDALIO_PUSH_ALARM";
    public static final String SHARED_PREFERENCES = "DALDALIO_SHARED_PREFERENCES";
    public static final String INSTALL_INFO_PATH = "DALDALIO_INSTALL_INFO_PATH";
    public static final String CHECK_ORGANIC_PATH = "DALDALIO_CHECK_ORGANIC_PATH";
    public static final String LOGGED_INSTALL_INFO = "DALDALIO_LOGGED_SOURCE_DEEP_LINK";
    public static final String PUSH_COLLECTION_SMALL_LAST_INDEX = "DALDALIO_PUSH_COLLECTION_SMALL_LAST_INDEX";
    public static final String PUSH_LAST_CONTENT_INDEX = "DALDALIO_PUSH_LAST_CONTENT_INDEX";
    public static final String WEB_VIEW_LAST_URLS = "DALDALIO_WEB_VIEW_LAST_URLS";
    public static final String LOGGED_MESSAGING_TOKEN = "DALDALIO_LOGGED_MESSAGING_TOKEN";
    public static final String CLEAR_HISTORY_TRIGGERS_ONCE = "DALDALIO_CLEAR_HISTORY_TRIGGERS_ONCE";
}

package app.url.builder;

import android.net.Uri;

import com.daldalio.story.data.config.startUrl.StartUrl;
import com.daldalio.story.data.installInfo.InstallInfo;

/**
 * Builds the start URL from config and install values. canModify decides whether the "<key,text>"
 * parts are kept.
 */
public interface StartUrlBuilder {
    public Uri build(StartUrl startUrl, String userId, String messagingToken, String advertisingId, InstallInfo installParameters, boolean canModify);
}

package app.url.builder;

import com.daldalio.story.data.installInfo.InstallInfo;

import java.util.HashMap;

/**
 * Maps placeholder names to the install values that start URL templates can use.
 */
public class InstallParameters extends HashMap<String, String> {
    public final String userId;
    public final String messagingToken;
    public final String advertisingId;
    public final InstallInfo installInfo;
    public final boolean canModify;

    public InstallParameters(DefaultStartUrlBuilder builder, String userId, String messagingToken, String advertisingId, InstallInfo installParameters, boolean canModify) {
        super();

        this.userId = userId;
        this.messagingToken = messagingToken;
        this.advertisingId = advertisingId;
        this.installInfo = installParameters;
        this.canModify = canModify;

        put("idUser", userId);
        put("messagingToken", messagingToken);
        put("advertisingId", advertisingId);
        // installParameters must not be null, because its fields are read directly.
        put("status", installParameters.status);
        put("method", installParameters.method);
        // Stored as "true" or "false", which the builder tests with contains("true").
        put("canModify", String.valueOf(canModify));

        // Added last, so an info entry with the same name overrides the fixed keys above.
        putAll(installParameters.info);
    }
}

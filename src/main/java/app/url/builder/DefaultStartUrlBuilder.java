package app.url.builder;

import android.net.Uri;

import app.device.DeviceIdProvider;
import app.storage.prefs.PreferenceStore;

import com.daldalio.story.data.Constant;
import com.daldalio.story.data.config.startUrl.StartUrl;
import com.daldalio.story.data.config.startUrl.UrlOnEvent;
import com.daldalio.story.data.installInfo.InstallInfo;

import okhttp3.HttpUrl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Fills the start URL's parameter templates from install values and appends them as query
 * parameters. A recorded event can replace the whole URL.
 */
public class DefaultStartUrlBuilder implements StartUrlBuilder {
    public final PreferenceStore preferences;

    public DefaultStartUrlBuilder(PreferenceStore preferences, DeviceIdProvider deviceIdProvider) {
        this.preferences = preferences;
    }

    @Override
    public Uri build(StartUrl startUrl, String userId, String messagingToken, String advertisingId, InstallInfo installParameters, boolean canModify) {
        String baseUrl = startUrl.defaultUrl;
        HashMap<String, String> installParams = new InstallParameters(this, userId, messagingToken, advertisingId, installParameters, canModify),
                urlParams = new UrlParameters(this, startUrl);

        HashMap<String, String> copyUrlParam = new HashMap<>(urlParams);

        // Each template is split on dots and every segment is resolved on its own. For example,
        // "{idUser}.x" becomes ["{idUser}", "x"].
        HashMap<String, ArrayList<String>> splitsParamPik = new HashMap<>();
        for (String paramKeys : copyUrlParam.keySet()) {
            String[] splitKeys = copyUrlParam.get(paramKeys).split("\\.");
            splitsParamPik.put(paramKeys, new ArrayList<>(Arrays.asList(splitKeys)));
        }

        for (String paramsPik : splitsParamPik.keySet()) {
            for (int i = 0; i < splitsParamPik.get(paramsPik).size(); i++) {
                // Doubled brackets are rejected with an Error, which catch blocks for Exception do
                // not catch.
                if (splitsParamPik.get(paramsPik).get(i).contains("{{")
                        || splitsParamPik.get(paramsPik).get(i).contains("}}")
                        || splitsParamPik.get(paramsPik).get(i).contains("[[")
                        || splitsParamPik.get(paramsPik).get(i).contains("]]")
                        || splitsParamPik.get(paramsPik).get(i).contains("<<")
                        || splitsParamPik.get(paramsPik).get(i).contains(">>")) {
                    throw new Error();
                }

                for (String installKey : installParams.keySet()) {
                    // A segment containing {key} is replaced as a whole by the value, not just the
                    // braced part; a missing (null) value leaves it empty.
                    if (splitsParamPik.get(paramsPik).get(i).contains("{" + installKey + "}")) {
                        splitsParamPik.get(paramsPik).set(i, Objects.toString(installParams.get(installKey), ""));
                    }

                    // "<key,text>" keeps text only when the key's value contains "true". For
                    // example, "<canModify,abc>" becomes "abc" when canModify is true.
                    boolean isIgnoreTrue = splitsParamPik.get(paramsPik).get(i).contains("<" + installKey + ",");
                    isIgnoreTrue = isIgnoreTrue && Objects.toString(installParams.get(installKey), "").contains("true");
                    if (isIgnoreTrue) {
                        String replace = splitsParamPik.get(paramsPik).get(i).replaceAll("([<>])|(.*\\,)", "");
                        splitsParamPik.get(paramsPik).set(i, replace);
                    }
                }

                // Segments still wrapped in <...> or {...} found no match and are blanked.
                if (splitsParamPik.get(paramsPik).get(i).contains("<")) {
                    String replace = splitsParamPik.get(paramsPik).get(i).replaceAll("^<.*>$", "");
                    splitsParamPik.get(paramsPik).set(i, replace);
                }

                if (splitsParamPik.get(paramsPik).get(i).contains("{")) {
                    String replace = splitsParamPik.get(paramsPik).get(i).replaceAll("^\\{.*\\}$", "");
                    splitsParamPik.get(paramsPik).set(i, replace);
                }
            }
        }

        // remove empties.
        for (String paramKey : splitsParamPik.keySet()) {
            for (int i = 0; i < splitsParamPik.get(paramKey).size(); i++) {
                // Empty segments are dropped so the join leaves no double dots.
                if (splitsParamPik.get(paramKey).get(i).isEmpty()) {
                    splitsParamPik.get(paramKey).set(i, null);
                }
            }

            while (splitsParamPik.get(paramKey).remove(null));
        }

        // join
        HashMap<String, String> _url_params_formated = new HashMap<>();
        for (String paramsPik : splitsParamPik.keySet()) {
            StringBuilder builder = new StringBuilder();

            for (int i = 0; i < splitsParamPik.get(paramsPik).size(); i++) {
                builder.append(splitsParamPik.get(paramsPik).get(i));
                builder.append(".");
            }

            // When every segment was removed, the parameter is left out of the URL.
            if (builder.length() == 0) continue;

            builder.deleteCharAt(builder.length() - 1);
            _url_params_formated.put(paramsPik, builder.toString());
        }

        // The URL is parsed again on each pass so every parameter builds on the last one. HashMap
        // order means the parameter order is not fixed. A default URL that is not an HTTP URL is
        // kept as it is, without parameters.
        for (Map.Entry<String, String> formatedParams : _url_params_formated.entrySet()) {
            HttpUrl parsedBaseUrl = null;
            try {
                parsedBaseUrl = HttpUrl.get(baseUrl);
            } catch (IllegalArgumentException exception) {
            }
            if (parsedBaseUrl == null) break;
            HttpUrl.Builder newUrl = parsedBaseUrl.newBuilder();
            newUrl.addQueryParameter(formatedParams.getKey(), formatedParams.getValue());
            baseUrl = newUrl.build().url().toString();
        }

        Uri url = Uri.parse(baseUrl);

        if (startUrl.urlOnEvents != null)
            for (UrlOnEvent urlEvent : startUrl.urlOnEvents) {

                String PATH = Constant.EVENT_PATH + "/" + urlEvent.eventName;

                // Any event recorded in preferences replaces the built URL. If several are
                // recorded, the last one listed wins.
                if (preferences.contains(PATH)) {
                    url = Uri.parse(urlEvent.url);
                }
            }

        return url;
    }
}

package app.country.fetch;

import com.daldalio.story.data.contryCode.GetResponse;

import app.story.core.common.util.callback.ResultCallback;

/**
 * Fetches a GetResponse; results and failures arrive through separate callbacks.
 */
public interface CountryCodeCallback {

    void fetch(ResultCallback<GetResponse> getSuccessCallback,
               ResultCallback<Exception> getErrorCallback);
}

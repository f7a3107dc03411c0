/*
 * Contract for getting the country lookup response asynchronously, with separate success and error
 * callbacks.
 */
package app.country.fetch;

import com.daldalio.story.data.contryCode.GetResponse;

import common.callback.ResultCallback;

public interface CountryCodeCallback {

    void fetch(ResultCallback<GetResponse> getSuccessCallback,
               ResultCallback<Exception> getErrorCallback);
}

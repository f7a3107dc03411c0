/*
 * Supplies the country lookup response and fetches it over HTTP only until a successful response
 * is stored. fetch first checks the preference store and, on a hit, hands back the stored
 * response. Otherwise it builds a Retrofit client, enqueues a GET to "json" relative to the base
 * URL, and reports the outcome later through the callbacks.
 */
package app.country.fetch;

import com.google.gson.Gson;

import com.daldalio.story.data.contryCode.GetResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

import app.storage.prefs.PreferenceStore;

import common.callback.ResultCallback;

public class CountryCodeLoader implements CountryCodeCallback {

    /**
     * Preference key under which the whole response object is stored; nothing here removes it, so
     * the first successful lookup keeps being reused.
     */
    private static final String SECRET_STORAGE_COUNTRY_CODE_KEY = "DALDALIO_COUNTRY_CODE";

    public final PreferenceStore storage;

    public CountryCodeLoader(PreferenceStore storage) {
        this.storage = storage;
    }

    @Override
    public void fetch(ResultCallback<GetResponse> getSuccessCallback, ResultCallback<Exception> getErrorCallback) {
        // On a hit the success callback runs on the caller's thread before fetch returns; a miss
        // reports later from Retrofit's callback.
        if (storage.contains(SECRET_STORAGE_COUNTRY_CODE_KEY)) {
            getSuccessCallback.onResult(
                    storage.get(SECRET_STORAGE_COUNTRY_CODE_KEY, GetResponse.class)
            );
            return;
        }

        // HTTP client setup with a JSON converter; the base URL comes from the countryCodeUrl setting
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("countryCodeUrl", "http://ip-api.com/"))
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build();
        // The client and service are rebuilt on every miss, and overlapping misses each send their
        // own request.
        CountryCodeLoader.CountryCodeService getService = retrofit.create(CountryCodeLoader.CountryCodeService.class);

        getService.fetch().enqueue(new Callback<GetResponse>() {

            @Override
            public void onResponse(Call<GetResponse> call, Response<GetResponse> response) {
                // A non-success status goes to the error callback and nothing is stored. Otherwise the
                // body is stored before success is reported, so later fetch calls take the stored branch.
                if (!response.isSuccessful()) {
                    getErrorCallback.onResult(new HttpException(response));
                    return;
                }
                storage.put(SECRET_STORAGE_COUNTRY_CODE_KEY, response.body());
                getSuccessCallback.onResult(response.body());
            }

            @Override
            public void onFailure(Call<GetResponse> call, Throwable throwable) {
                // Network and conversion failures are wrapped, so the error callback always
                // receives an Exception.
                getErrorCallback.onResult(new Exception(throwable));
            }
        });
    }

    public interface CountryCodeService {

        @GET("json")
        Call<GetResponse> fetch();
    }
}

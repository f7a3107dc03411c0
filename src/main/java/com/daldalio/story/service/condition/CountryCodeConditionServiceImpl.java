package com.daldalio.story.service.condition;

import app.country.fetch.CountryCodeCallback;

import com.daldalio.story.data.config.callback.CountryCodeCondition;

import common.callback.ResultCallback;

public class CountryCodeConditionServiceImpl implements CountryCodeConditionService {
    public final CountryCodeCallback countryCodeLoader;

    public CountryCodeConditionServiceImpl(CountryCodeCallback countryCodeLoader) {
        this.countryCodeLoader = countryCodeLoader;
    }

    @Override
    public void check(CountryCodeCondition[] conditions, ResultCallback<Boolean> onResult, ResultCallback<Exception> onError) {
        if (conditions == null) {
            onResult.onResult(true);
            return;
        }
        countryCodeLoader.fetch(response -> {
            // The first entry for the country decides. Without one, the country passes only when no
            // entry allows a country, so a list of allowed countries keeps all others out.
            boolean anyAllowed = false;
            for (CountryCodeCondition condition : conditions) {
                if (condition.countryCode.equals(response.countryCode)) {
                    onResult.onResult(condition.allow);
                    return;
                }
                anyAllowed |= condition.allow;
            }
            onResult.onResult(!anyAllowed);
        }, onError);
    }
}

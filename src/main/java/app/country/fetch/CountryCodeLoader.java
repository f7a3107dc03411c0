package app.country.fetch;

import c.d.e.j_2;

import com.daldalio.story.data.contryCode.GetResponse;

import g.c0;
import g.y;

import j.b0;
import j.c_2;
import j.d_2;
import j.e0;
import j.e_2;
import j.f0;
import j.f_2;
import j.g0;
import j.k;
import j.l0.a.h_2;
import j.x;

import app.storage.prefs.PreferenceStore;

import app.story.core.common.util.callback.ResultCallback;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * Answers from the preference store when a stored response exists. Otherwise it makes one network
 * request and stores that response for later calls.
 */
public class CountryCodeLoader implements CountryCodeCallback {

    private static final String SECRET_STORAGE_COUNTRY_CODE_KEY = "DALDALIO_COUNTRY_CODE";

    public final PreferenceStore storage;

    public CountryCodeLoader(PreferenceStore storage) {
        this.storage = storage;
    }

    @Override
    public void fetch(ResultCallback<GetResponse> getSuccessCallback, ResultCallback<Exception> getErrorCallback) {
        // A stored response returns early, so this class never refreshes it once it has been
        // written.
        if (storage.contains(SECRET_STORAGE_COUNTRY_CODE_KEY)) {
            getSuccessCallback.onResult(
                    storage.get(SECRET_STORAGE_COUNTRY_CODE_KEY, GetResponse.class)
            );
            return;
        }

        // HTTP client setup with a JSON converter and the default call adapters
        b0 platform = b0.c;
        List<j.j_2.a_2> converterFactories = new ArrayList<>();
        List<e_2.a_2> callAdapterFactories = new ArrayList<>();
        Objects.requireNonNull("http://ip-api.com/", "baseUrl == null");
        y baseUrl = y.j("http://ip-api.com/");
        Objects.requireNonNull(baseUrl, "baseUrl == null");
        List<String> pathSegments = baseUrl.f;
        // A base URL without a trailing slash leaves a non-empty last path segment, and it is
        // rejected here before any request is built.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        j_2 gson = new j_2();
        converterFactories.add(Objects.requireNonNull(new j.m0.a.a_2(gson), "factory == null"));
        callAdapterFactories.add(Objects.requireNonNull(new h_2(null, false), "factory == null"));
        c0 client = new c0(new c0.b_2());
        Executor callbackExecutor = platform.a();
        List<e_2.a_2> allCallAdapterFactories = new ArrayList<>(callAdapterFactories);
        k defaultCallAdapterFactory = new k(callbackExecutor);
        allCallAdapterFactories.addAll(platform.a
                ? Arrays.asList(new e_2.a_2[]{j.h_2.a, defaultCallAdapterFactory})
                : Collections.<e_2.a_2>singletonList(defaultCallAdapterFactory));
        // The capacity counts the c_2 entry, the supplied factories, and one more only when
        // platform.a is set. With one supplied factory that is 3 when set and 2 otherwise.
        List<j.j_2.a_2> allConverterFactories = new ArrayList<>(converterFactories.size() + 1 + (platform.a ? 1 : 0));
        // The order is kept: c_2 first, then the supplied converter, then x.a last when platform.a
        // holds.
        allConverterFactories.add(new c_2());
        allConverterFactories.addAll(converterFactories);
        allConverterFactories.addAll(platform.a
                ? Collections.<j.j_2.a_2>singletonList(x.a)
                : Collections.<j.j_2.a_2>emptyList());
        g0 retrofit = new g0(client, baseUrl, Collections.unmodifiableList(allConverterFactories),
                Collections.unmodifiableList(allCallAdapterFactories), callbackExecutor, false);

        // The service type must be a non-generic interface, including all its super-interfaces
        if (!CountryCodeLoader.CountryCodeService.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // Walks the service interface and every super-interface breadth-first. Any type parameter
        // aborts, naming the offending type and, if it differs, the service it belongs to.
        ArrayDeque<Class<?>> interfacesToCheck = new ArrayDeque<>(1);
        interfacesToCheck.add(CountryCodeLoader.CountryCodeService.class);
        while (!interfacesToCheck.isEmpty()) {
            Class<?> candidate = interfacesToCheck.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                message.append(candidate.getName());
                if (candidate != CountryCodeLoader.CountryCodeService.class) {
                    message.append(" which is an interface of ");
                    message.append(CountryCodeLoader.CountryCodeService.class.getName());
                }
                throw new IllegalArgumentException(message.toString());
            }
            Collections.addAll(interfacesToCheck, candidate.getInterfaces());
        }
        // When retrofit.f is set, each non-static declared method goes to retrofit.b up front.
        // Default methods are skipped only when currentPlatform.a holds.
        if (retrofit.f) {
            b0 currentPlatform = b0.c;
            for (Method method : CountryCodeLoader.CountryCodeService.class.getDeclaredMethods()) {
                if (!(currentPlatform.a && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                    retrofit.b(method);
                }
            }
        }

        // Every CountryCodeService call on this proxy is handled by f0.
        CountryCodeLoader.CountryCodeService getService = (CountryCodeLoader.CountryCodeService) Proxy.newProxyInstance(
                CountryCodeLoader.CountryCodeService.class.getClassLoader(),
                new Class<?>[]{CountryCodeLoader.CountryCodeService.class},
                new f0(retrofit, CountryCodeLoader.CountryCodeService.class));

        getService.fetch().X(new f_2<GetResponse>() {

            @Override
            public void a(d_2<GetResponse> call, e0<GetResponse> response) {
                // The body is stored before success is reported, so later fetch calls take the
                // stored branch.
                storage.put(SECRET_STORAGE_COUNTRY_CODE_KEY, response.b);
                getSuccessCallback.onResult(response.b);
            }

            @Override
            public void b(d_2<GetResponse> call, Throwable throwable) {
                // Failures are wrapped so the error callback always gets an Exception, and nothing
                // is stored.
                getErrorCallback.onResult(new Exception(throwable));
            }
        });
    }

    public interface CountryCodeService {

        @j.n0.d_2("json")
        d_2<GetResponse> fetch();
    }
}

/*
 * Process-wide holder of the Gson set up with this package's adapters, and builder of Retrofit
 * RestAdapters for the configured endpoint. init must run with a Context before defaultClient,
 * which throws otherwise. The Gson is built on the first init only; later calls just replace the
 * context.
 */
package me.Zenridor.DentistManager.network;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import me.Zenridor.DentistManager.session.UserSession;

import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;

import unnamed.AuthTokenInterceptor;

public class WDNetworkClient {
    private static WDNetworkClient instance = null;
    private Map<String, ? extends RestAdapter> adapters = new HashMap<>(1);
    private Context context;
    private Gson gson;

    private WDNetworkClient() {
    }

    public static WDNetworkClient getInstance() {
        if (null == instance) {
            synchronized (WDNetworkClient.class) {
                if (null == instance) {
                    instance = new WDNetworkClient();
                }
            }
        }
        return instance;
    }


    public void init(Context context) {
        this.context = context;

        if (null == gson) {
            // One adapter instance is registered for both Boolean and boolean because Gson matches
            // registered adapters by exact type, so primitive fields would otherwise skip the
            // lenient reader.
            BooleanAsIntAdapter booleanAsIntAdapter = new BooleanAsIntAdapter();
            gson = (new GsonBuilder())
                    .registerTypeAdapter(WDResponse.class, new WDJsonDeserializer())
                    .registerTypeAdapter(Date.class, new DateDeserializer())
                    .registerTypeAdapter(Boolean.class, booleanAsIntAdapter)
                    .registerTypeAdapter(boolean.class, booleanAsIntAdapter)
                    .create();
        }

    }

    public RestAdapter defaultClient() {

        if (null == context) {
            throw new RuntimeException("Context must not be null! Please init UserSession before using it! Check BevanNetworkClient#init(Context context)");
        }

        RestAdapter serviceAdapter;
        String endpoint = getEndpoint();

        if (adapters.get(endpoint) == null) {
            RestAdapter.Builder adapterBuilder = new RestAdapter.Builder()
                    .setEndpoint(endpoint)
                    .setConverter(new GsonConverter(gson));
            adapterBuilder.setLogLevel(RestAdapter.LogLevel.NONE);

            // The token is checked when the adapter is built, so an adapter built with no token
            // carries no auth interceptor.
            if (null != UserSession.getInstance().getToken()) {
                adapterBuilder.setRequestInterceptor(new AuthTokenInterceptor(this));
            }

            serviceAdapter = adapterBuilder.build();
        } else {
            synchronized (WDNetworkClient.class) {
                serviceAdapter = adapters.get(endpoint);
            }
        }

        return serviceAdapter;
    }


    /**
     * The server's address is a setting; the app's own server is the default.
     */
    public static String getEndpoint() {
        // The system property dentist.endpoint overrides the default and is read on every call.
        return System.getProperty("dentist.endpoint", "https://dentist.example/");
    }

    /**
     * Returns null until init has run.
     */
    public Gson getGson() {
        return gson;
    }

}

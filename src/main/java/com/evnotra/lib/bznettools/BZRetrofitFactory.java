package com.evnotra.lib.bznettools;

import androidx.annotation.Nullable;

import com.trello.rxlifecycle3.LifecycleProvider;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit of the app's API: one OkHttp client (120 s timeouts, retry on connection
 * failure) with the given interceptor, Gson for bodies, and the call adapter that unwraps the
 * server's envelope and ties requests to the lifecycle of the given activity or fragment.
 */
public final class BZRetrofitFactory {

    private static final long TIMEOUT_SECONDS = 120;

    private BZRetrofitFactory() {
    }

    public static Retrofit create(String baseUrl, @Nullable LifecycleProvider<?> provider,
                                  @Nullable Interceptor interceptor, @Nullable Map<Integer, String> errorMessages) {
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true);
        if (interceptor != null) {
            client.addInterceptor(interceptor);
        }
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(LifecycleCallAdapterFactory.create(provider, errorMessages))
                .build();
    }
}

/*
 * Hands out one lazily created shared client via double-checked locking on a volatile field;
 * initBaseUrl forwards to initRetrofitClient, so only the first base URL given takes effect.
 */
package com.jalnolor.bluetoothsdk.http.client;

public class ExtBasicRetrofitClient extends BaseRetrofitClient {
    public static volatile ExtBasicRetrofitClient instance;

    public static ExtBasicRetrofitClient getInstance() {
        if (instance == null) {
            synchronized (ExtBasicRetrofitClient.class) {
                if (instance == null) {
                    instance = new ExtBasicRetrofitClient();
                }
            }
        }
        return instance;
    }

    @Override
    public void initBaseUrl(String baseUrl) {
        initRetrofitClient(baseUrl);
    }

}

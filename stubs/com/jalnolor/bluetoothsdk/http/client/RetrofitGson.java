// Stand-in for the thermometer SDK's RetrofitGson (missing from the tree): the Gson its Retrofit client uses.
package com.jalnolor.bluetoothsdk.http.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class RetrofitGson {
    public static Gson buildGson() {
        return new GsonBuilder().serializeNulls().create();
    }
}

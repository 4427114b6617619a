// Stand-in for the ValvoZa web shop SDK's JsValueCallback: receives the result of a script.
package com.valvoza.shop.webcore.callback;

public interface JsValueCallback<T> {
    void onReceiveValue(T value);
}

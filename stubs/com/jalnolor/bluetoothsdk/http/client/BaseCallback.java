// Stand-in for the thermometer SDK's BaseCallback (missing from the tree): sorts a server answer
// into success (code 200), another code, or a failed call.
package com.jalnolor.bluetoothsdk.http.client;

import com.jalnolor.bluetoothsdk.http.respmodel.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseCallback<E extends BaseModel> implements Callback<E> {
    public abstract void onFailure(Throwable exception);

    public abstract void on200Resp(E entity);

    public abstract void onNon200Resp(E entity);

    @Override
    public void onResponse(Call<E> call, Response<E> response) {
        E body = response.body();
        if (body != null && body.code == 200) {
            on200Resp(body);
        } else {
            onNon200Resp(body);
        }
    }

    @Override
    public void onFailure(Call<E> call, Throwable t) {
        onFailure(t);
    }
}

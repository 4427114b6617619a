/*
 * Wraps Retrofit's RxJava2 call adapter so that each service method's result also passes through a
 * HttpResultTransformer, built from the call and a code-to-name map. When a lifecycle provider is
 * given, the result is also bound to that provider's destroy event. The factory holds one
 * RxJava2CallAdapterFactory and gives the same lifecycle and map to every adapter it creates. Each
 * adapter takes its response type from the RxJava2 adapter and builds its result in
 * adaptObservable.
 */
package com.evnotra.lib.bznettools;

import android.app.Activity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Map;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import com.evnotra.crazy.entity.BaseFiled;
import com.google.gson.reflect.TypeToken;
import io.reactivex.schedulers.Schedulers;
import java.lang.reflect.ParameterizedType;

public class LifecycleCallAdapterFactory extends CallAdapter.Factory {

    /**
     * Both arguments may be null. A null lifecycle means no result is bound to a destroy event.
     */
    public static CallAdapter.Factory create(@Nullable LifecycleProvider lifecycle, Map<Integer, String> codeNames) {
        return new LifecycleCallAdapterFactory(lifecycle, codeNames);
    }

    private final RxJava2CallAdapterFactory rxAdapter;
    private LifecycleProvider lifecycle;
    private Map<Integer, String> codeNames;

    private LifecycleCallAdapterFactory(@Nullable LifecycleProvider lifecycle, @Nullable Map<Integer, String> codeNames) {
        // One RxJava2 factory serves every service method, and the delegate adapter is taken from
        // it per method.
        this.rxAdapter = RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io());
        this.lifecycle = lifecycle;
        this.codeNames = codeNames;
    }

    @Override
    public CallAdapter<?, ?> get(@NonNull Type returnType, @NonNull Annotation[] annotations, @NonNull Retrofit retrofit) {
        // Every service method is wrapped, whatever its return type. All adapters share this
        // factory's lifecycle and codeNames references rather than copies.
        // The service declares Observable<T>; the server sends the BaseFiled<T> envelope that
        // HttpResultTransformer strips, so RxJava2 is asked for Observable<BaseFiled<T>>.
        Type dataType = ((ParameterizedType) returnType).getActualTypeArguments()[0];
        Type envelope = TypeToken.getParameterized(BaseFiled.class, dataType).getType();
        Type rawReturn = TypeToken.getParameterized(getRawType(returnType), envelope).getType();
        CallAdapter<?, ?> adapter = rxAdapter.get(rawReturn, annotations, retrofit);
        return new LifecycleCallAdapter(lifecycle, adapter, codeNames);
    }

    private static class LifecycleCallAdapter<R> implements CallAdapter {
        private final CallAdapter<R, io.reactivex.Observable> delegate;
        private LifecycleProvider lifecycle;
        @Nullable
        private Map<Integer, String> codeNames;

        @Override
        public Object adapt(@NonNull Call call) {
            // Unchecked cast: Retrofit passes in the Call it built for the method this adapter was
            // created for.
            return adaptObservable((Call<R>) call);
        }

        public LifecycleCallAdapter(@Nullable LifecycleProvider lifecycle, CallAdapter<R, io.reactivex.Observable> delegate,
                                    @Nullable Map<Integer, String> codeNames) {
            this.delegate = delegate;
            this.lifecycle = lifecycle;
            this.codeNames = codeNames;
        }

        @Override
        public Type responseType() {
            // Delegated so that Retrofit converts the body to the type the RxJava2 adapter
            // expects.
            return delegate.responseType();
        }

        // Applies the response transformer, then unsubscribes when the Activity/Fragment is destroyed
        public io.reactivex.Observable adaptObservable(@NonNull Call<R> call) {
            // The transformer is applied first, so the lifecycle binding below wraps the already
            // transformed result.
            io.reactivex.Observable observable = delegate.adapt(call).compose(new HttpResultTransformer(call, codeNames));
            if (lifecycle != null) {
                // A provider that is neither an Activity nor a support or framework Fragment gets
                // no binding, and its calls are not tied to any destroy event.
                if (lifecycle instanceof Activity) {
                    observable = observable.compose(lifecycle.bindUntilEvent(ActivityEvent.DESTROY));
                } else if (lifecycle instanceof Fragment || lifecycle instanceof android.app.Fragment) {
                    observable = observable.compose(lifecycle.bindUntilEvent(FragmentEvent.DESTROY));
                }
            }
            return observable;
        }
    }
}

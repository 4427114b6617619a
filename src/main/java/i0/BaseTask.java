package i0;

import android.os.Handler;
import android.os.Looper;

/**
 * A piece of work whose subclass does it in execute() and hands the result to postResult(), which
 * delivers it to the callback on the main thread.
 */
public abstract class BaseTask {

    /** Receives a task's result on the main thread. */
    public interface Callback {
        void onResult(Object result, String message);
    }

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public Callback callback;

    public BaseTask(Callback callback) {
        this.callback = callback;
    }

    public abstract void execute();

    /**
     * Nothing is delivered when no callback was given.
     */
    public void postResult(final Object result, final String message) {
        if (callback == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(result, message);
            }
        });
    }
}

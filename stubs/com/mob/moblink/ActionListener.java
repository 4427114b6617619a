// Stand-in for MobTech MobLink's ActionListener: the outcome of a MobLink call.
package com.mob.moblink;

public interface ActionListener<T> {
    void onResult(T result);

    void onError(Throwable throwable);
}

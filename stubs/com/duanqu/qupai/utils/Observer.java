// Stand-in for the Qupai recorder SDK: hears Observable.notifyObservers.
package com.duanqu.qupai.utils;

public interface Observer {
    void update(Observable observable, Object parameter);
}

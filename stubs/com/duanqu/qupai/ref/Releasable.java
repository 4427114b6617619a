// Stand-in for the Qupai recorder SDK: something that gives its reference back with release().
package com.duanqu.qupai.ref;

public interface Releasable {
    void release();
}

// Stand-in for the OpenIM SDK's YWTribe: a tribe (group chat) of the local IM store.
package com.alibaba.mobileim.gingko.model.tribe;

import java.io.Serializable;

public class YWTribe implements Serializable {
    private final long tribeId;
    private final String tribeName;

    public YWTribe(long tribeId, String tribeName) {
        this.tribeId = tribeId;
        this.tribeName = tribeName;
    }

    public long getTribeId() {
        return tribeId;
    }

    public String getTribeName() {
        return tribeName;
    }
}

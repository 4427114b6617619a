// Stand-in for the OpenIM SDK's YWTribeMember: a member of a tribe with its role (1 owner, 2
// manager, 4 plain member).
package com.alibaba.mobileim.gingko.model.tribe;

import java.io.Serializable;

public class YWTribeMember implements Serializable {
    public static final int ROLE_HOST = 1;
    public static final int ROLE_MANAGER = 2;
    public static final int ROLE_NORMAL = 4;

    private final String userId;
    private final int tribeRole;

    public YWTribeMember(String userId, int tribeRole) {
        this.userId = userId;
        this.tribeRole = tribeRole;
    }

    public String getUserId() {
        return userId;
    }

    public int getTribeRole() {
        return tribeRole;
    }
}

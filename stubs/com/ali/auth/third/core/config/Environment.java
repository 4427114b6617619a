// Stand-in for the Alibaba account (MemberSDK) SDK's Environment: which account servers to use.
package com.ali.auth.third.core.config;

public enum Environment {
    ONLINE,
    PRE,
    TEST
}

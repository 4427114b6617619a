/*
 * Declares two login-state queries, logged in and phone bound, plus a nested holder of static
 * fallbacks that implementations can delegate to; both fallbacks return true without consulting
 * the provider passed in.
 */
package com.evnotra.crazy.utils;

import org.jetbrains.annotations.NotNull;

/**
 * 提供用户登录和绑定手机号的认证状态
 */
public interface AuthStateProvider {
    /**
     * 用户是否已登录
     */
    boolean isLoggedIn();

    /**
     * 用户是否已绑定手机号
     */
    boolean isPhoneBound();

    /**
     * 用于判断当前状态的默认实现
     */
    final class DefaultAuthChecks {

        /**
         * 默认判断用户已登录
         */
        public static boolean isLoggedInDefault(@NotNull AuthStateProvider authStateProvider) {
            return true;
        }

        /**
         * 默认判断用户已绑定手机号
         */
        public static boolean isPhoneBoundDefault(@NotNull AuthStateProvider authStateProvider) {
            return true;
        }

    }
}

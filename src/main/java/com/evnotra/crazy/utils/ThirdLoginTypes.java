package com.evnotra.crazy.utils;

import com.evnotra.crazy.https.ApiUrls;

/**
 * Addresses the login and account pages use. BASE_URL is the app's API host (ApiUrls, set through UrlConfig).
 */
public final class ThirdLoginTypes {

    public static final String BASE_URL = ApiUrls.API_BASE_URL;

    private ThirdLoginTypes() {
    }
}

/*
 * Holds one access token string, which may be null.
 */
package com.evnotra.crazy.entity

data class AccessToken(val access_token: String?)

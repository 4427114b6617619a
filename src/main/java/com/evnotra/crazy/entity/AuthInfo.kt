/*
 * Holds a user's uid, username and access token as a JsonTag.
 */
package com.evnotra.crazy.entity

data class AuthInfo(
  val uid: Int,
  val username: String,
  val access_token: String,
) : JsonTag

/*
 * Holds an access token string, set only through the constructor and never read back.
 */
package com.evnotra.crazy.entity;

public class AccessToken {

  public AccessToken(String access_token) {
    super();
    this.access_token = access_token;
  }

  private String access_token;
}

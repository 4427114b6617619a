/*
 * Public-field record of a user's name, id, token, token expiry and two related strings.
 */
package com.evnotra.crazy.entity;

public class AuthInfo implements JsonTag {

  private static final long serialVersionUID = 1L;

  public String username; // 个人中心-我的昵称
  public int uid; // 用户ID
  public String access_token; // Access_Token
  public String key; //网址游标
  public Long expires_in; // Access_Token的过期时间；
  public String seedit_auth; // 网址秘钥

  @Override
  public String toString() {
    // Prints under the label Visitor and leaves out username and key, so the output shows only
    // uid, the token, the expiry and seedit_auth.
    return "Visitor{" +
      "uid=" + uid +
      ", access_token='" + access_token + '\'' +
      ", expires_in=" + expires_in +
      ", seedit_auth='" + seedit_auth + '\'' +
      '}';
  }
}

/*
 * Holds a quote as three strings: clientID, txt and an optional img. It is Serializable, so it can
 * be stored or passed as a whole. The fields have getters only, and the no-argument constructor
 * leaves all three null.
 */
package cn.leancloud.chatkit;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;

public class LCIMQuote implements Serializable {
  public LCIMQuote() {}

  private String clientID;
  private String txt;
  private String img;

  public LCIMQuote(@NonNull String clientID, @NonNull String txt, @Nullable String img) {
    this.clientID = clientID;
    this.txt = txt;
    this.img = img;
  }

  public String getClientID() {
    return clientID;
  }

  public String getTxt() {
    return txt;
  }

  public String getImg() {
    return img;
  }
}

/*
 * Read-only contract for one queued item: its type, user name and text.
 */
package com.evnotra.crazy.views.DanMu;

public interface DanMuInfo {

  String getType();

  String getUserName();

  String getText();
}

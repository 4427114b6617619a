// Stand-in for the ValvoZa web shop SDK's WebViewJavascriptBridge: the page-to-app bridge type that
// ICustomWebView extends (nothing in the app calls a bridge member).
package com.valvoza.shop.webcore.bridge;

public interface WebViewJavascriptBridge {
}

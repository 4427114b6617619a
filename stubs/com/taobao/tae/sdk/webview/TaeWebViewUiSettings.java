// Stand-in for the Alibaba TAE SDK's TaeWebViewUiSettings: the look of the trade web view.
package com.taobao.tae.sdk.webview;

public class TaeWebViewUiSettings {
}

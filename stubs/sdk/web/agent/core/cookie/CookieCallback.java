// Stand-in for the web agent library's CookieCallback (used by the ValvoZa web shop SDK's
// ICustomWebView): told when cookies have been synced.
package sdk.web.agent.core.cookie;

public interface CookieCallback {
    void onCookiesSynced(boolean success);
}

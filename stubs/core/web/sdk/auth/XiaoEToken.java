// Stand-in for the ValvoZa web shop SDK's login token (XiaoEToken): the cookie name and value
// that sign the user in to the shop pages.
package core.web.sdk.auth;

public class XiaoEToken {
    private final String tokenKey;
    private final String tokenValue;

    public XiaoEToken(String tokenKey, String tokenValue) {
        this.tokenKey = tokenKey;
        this.tokenValue = tokenValue;
    }

    public String getTokenKey() {
        return tokenKey;
    }

    public String getTokenValue() {
        return tokenValue;
    }
}

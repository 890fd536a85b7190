// Stand-in for the Xiaomi account SDK's ExtendedAuthToken: a service token and its security part,
// stored as "authToken,security".
package com.xiaomi.accountsdk.account.data;

public class ExtendedAuthToken {
    public final String authToken;
    public final String security;

    private ExtendedAuthToken(String authToken, String security) {
        this.authToken = authToken;
        this.security = security;
    }

    /** Null when the text is null or has no comma between its two parts. */
    public static ExtendedAuthToken parse(String text) {
        if (text == null) return null;
        int comma = text.indexOf(',');
        if (comma < 0) return null;
        return new ExtendedAuthToken(text.substring(0, comma), text.substring(comma + 1));
    }
}

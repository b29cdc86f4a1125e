// Stand-in for the Facebook SDK's access token (a sign-in service is not rebuilt).
package com.facebook;

public class AccessToken {
    private static AccessToken current;
    private final String token;
    private final String userId;

    AccessToken(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }

    static void setCurrentAccessToken(AccessToken accessToken) {
        current = accessToken;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}

// Stand-in for the Facebook SDK's login result; the token is read from AccessToken.
package com.facebook.login;

public class LoginResult {
}

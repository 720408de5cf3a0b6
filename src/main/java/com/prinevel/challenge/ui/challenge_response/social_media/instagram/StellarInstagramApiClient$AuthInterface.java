package com.prinevel.challenge.ui.challenge_response.social_media.instagram;

import l.b;
import l.w.c_2;
import l.w.e_2;
import l.w.n;

/**
 * Exchanges an authorization code, together with the client credentials and redirect URI, for an
 * access token.
 */
public interface StellarInstagramApiClient$AuthInterface {
    @n("oauth/access_token")
    @e_2
    b<AccessTokenResponse> initialize(@c_2("client_id") String clientId,
                                      @c_2("client_secret") String secret,
                                      @c_2("grant_type") String grantType,
                                      @c_2("redirect_uri") String redirectUrl,
                                      @c_2("code") String code);
}

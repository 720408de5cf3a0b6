package com.prinevel.challenge.ui.challenge_response.social_media.instagram;

import l.b;
import l.w.f_2;
import l.w.r;
import l.w.s;

public interface StellarInstagramApiClient$MediaInterface {
    /**
     * Fetches details for one media id, passing the access token as a query parameter.
     */
    @f_2("v1/media/{media_id}")
    b<Object> getMediaDetails(@r("media_id") String id, @s("access_token") String accessToken);
}

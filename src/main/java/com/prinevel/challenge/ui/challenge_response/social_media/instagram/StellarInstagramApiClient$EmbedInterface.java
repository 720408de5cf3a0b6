package com.prinevel.challenge.ui.challenge_response.social_media.instagram;

import l.b;
import l.w.f_2;
import l.w.s;

public interface StellarInstagramApiClient$EmbedInterface {
    /**
     * Looks up oEmbed data for a public post URL.
     */
    @f_2("oembed")
    b<EmbedResponse> getEmbedCode(@s("url") String url);
}

package com.prinevel.challenge.ui.challenge_response.social_media.instagram;

import l.b;
import l.w.f_2;
import l.w.r;
import l.w.s;

public interface StellarInstagramApiClient$UserInterface {
    /**
     * Searches users by the text in q.
     */
    @f_2("v1/users/search")
    b<Object> searchUser(@s("q") String query, @s("access_token") String accessToken);


    /**
     * Reads the relationship between the token owner and the given user id.
     */
    @f_2("v1/users/{user_id}/relationship")
    b<Object> getRelationship(@r("user_id") String profileId, @s("access_token") String accessToken);
}

/*
 * Gson target for an embed lookup reply, mapping author, provider, thumbnail and media id keys
 * onto private fields. Gson fills these fields by reflection, so the class needs no setters.
 */
package com.prinevel.challenge.ui.challenge_response.social_media.instagram;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmbedResponse {
    @SerializedName("media_id")
    @Expose
    private String mediaId;
    @SerializedName("author_name")
    @Expose
    private String authorName;
    @SerializedName("thumbnail_url")
    @Expose
    private String thumbnailUrl;
    @SerializedName("provider_name")
    @Expose
    private String providerName;
    /**
     * Thumbnail sizes are ints, so a JSON value that is not a whole number fails parsing, while an
     * absent key leaves zero.
     */
    @SerializedName("thumbnail_width")
    @Expose
    private int thumbnailWidth;
    @SerializedName("provider_url")
    @Expose
    private String providerUrl;
    @SerializedName("author_url")
    @Expose
    private String authorUrl;
    @SerializedName("thumbnail_height")
    @Expose
    private int thumbnailHeight;
    @SerializedName("author_id")
    @Expose
    private String authorId;
}

/*
 * Gson target grouping three image entries by resolution key, each parsed as an ImageVariant. A
 * key missing from the JSON leaves its field null.
 */
package com.prinevel.challenge.ui.challenge_response.social_media.instagram;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MediaImages {
    @SerializedName("low_resolution")
    @Expose
    private ImageVariant lowResolution;
    @SerializedName("thumbnail")
    @Expose
    private ImageVariant thumbnail;
    @SerializedName("standard_resolution")
    @Expose
    private ImageVariant standardResolution;
}

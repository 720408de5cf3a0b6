/*
 * Gson target holding the outgoing_status and incoming_status strings of a relationship between
 * two accounts, both as private fields.
 */
package com.prinevel.challenge.ui.challenge_response.social_media.instagram;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FriendshipStatus {
    @SerializedName("outgoing_status")
    @Expose
    private String outgoingStatus;
    @SerializedName("incoming_status")
    @Expose
    private String incomingStatus;
}

package com.prinevel.corekit.models.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This class represents a parsed serialized response from the server containing the favorite state of an item
 */
public class StellarFavoritesData extends StellarData {

    /**
     * Client-side flag only: it carries no Gson annotations, so it is never read from or written
     * to the server payload and stays false after parsing.
     */
    private boolean isBeingFavorited;

    /**
     * Filled from the "favorited" key; as a primitive it stays false when the key is absent.
     */
    @Expose
    @SerializedName("favorited")
    private boolean isFavorited;

    /**
     * Defines if this instance currently being favorited
     *
     * @return True if this instance is currently being favorited
     */
    public boolean isBeingFavorited() {
        return isBeingFavorited;
    }

    /**
     * Defines if this instance is favorited
     *
     * @return True if this instance is favorited
     */
    public boolean isFavorited() {
        return isFavorited;
    }

    /**
     * mark the instance that it is being favorited
     *
     * @param isBeingFavorited flag indicating whether the instance is being favorited or not
     */
    public void setIsBeingFavorited(boolean isBeingFavorited) {
        this.isBeingFavorited = isBeingFavorited;
    }

    /**
     * sets if the instance is favorited
     *
     * @param isFavorited true if the instance is favorited
     */
    public void setIsFavorited(boolean isFavorited) {
        this.isFavorited = isFavorited;
    }
}

/*
 * Exposes a class-wide version number through a static getter, and nests a serializable holder
 * whose image path Gson maps from "image_file_path".
 */
package com.prinevel.offers.ui;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Deprecated
public class BuildVersion {

    private static int version;

    public static int getVersion() {
        return version;
    }

    public static class ImageInfo implements Serializable {
        @SerializedName("image_file_path")
        private String imagePath;
    }
}

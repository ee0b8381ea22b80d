/*
 * Two read directions, which Gson writes and reads as "leftToRight" and "rightToLeft".
 */
package dec.geo.sdk.businesslayer.config.data;

import com.google.gson.annotations.SerializedName;

public enum ConfigPayloadReadDirection {

    @SerializedName("leftToRight") LEFT_TO_RIGHT,
    @SerializedName("rightToLeft") RIGHT_TO_LEFT

}

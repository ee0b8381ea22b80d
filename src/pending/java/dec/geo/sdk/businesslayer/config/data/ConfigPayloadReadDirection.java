package dec.geo.sdk.businesslayer.config.data;

import unnamed.PayloadKey;

/**
 * Gives the byte order used to read a payload field.
 */
public enum ConfigPayloadReadDirection {

    /**
     * The key strings are camelCase, unlike the constant names, so they cannot be derived from
     * name().
     */
    @PayloadKey("leftToRight") LEFT_TO_RIGHT,
    @PayloadKey("rightToLeft") RIGHT_TO_LEFT

}

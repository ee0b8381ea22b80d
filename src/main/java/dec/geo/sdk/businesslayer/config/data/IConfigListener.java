/*
 * Reports a config parse outcome: an SdkError with cause text, or success.
 */
package dec.geo.sdk.businesslayer.config.data;

import dec.geo.sdk.generic.errors.SdkError;

public interface IConfigListener {
    void onParseError(SdkError error, String cause);
    void onParseSuccess();
}

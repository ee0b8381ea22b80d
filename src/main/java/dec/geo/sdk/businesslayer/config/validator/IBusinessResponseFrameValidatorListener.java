package dec.geo.sdk.businesslayer.config.validator;

import dec.geo.sdk.generic.callbacks.ISdkErrorListener;

/**
 * Frame-only results, with no payload callbacks.
 */
public interface IBusinessResponseFrameValidatorListener extends ISdkErrorListener {

    /**
     * Called when the frame validation is done and no errors were found
     */
    void onValidatedFrame();


    void onEndFrame();


    void onDeviceBusyFrame();

}

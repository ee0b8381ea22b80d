/*
 * Callbacks for the frame and payload validation steps; onValidatedPayloads carries each parsed
 * value, typed by its payload's data type.
 */
package dec.geo.sdk.businesslayer.config.validator;

import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;
import dec.geo.sdk.generic.callbacks.ISdkErrorListener;

public interface IBusinessDataValidatorListener extends ISdkErrorListener {


    void onEndFrame();

    void onValidatedFrame();

    void onDeviceBusyFrame();


    void onValidatedPayloads(ConfigPayloadIdentifier responseLabel, Object valueParsed);

    void onValidationFinished();
}

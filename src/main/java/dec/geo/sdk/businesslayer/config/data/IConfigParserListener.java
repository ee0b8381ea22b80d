/*
 * Reports a config parse failure as an SdkError with cause, or success carrying parsed commands
 * keyed by ConfigCommandIdentifier.
 */
package dec.geo.sdk.businesslayer.config.data;

import dec.geo.sdk.generic.errors.SdkError;

import java.util.HashMap;

public interface IConfigParserListener {
	
	void onParseError(SdkError error, String cause);
	void onParseSuccess(HashMap<ConfigCommandIdentifier, ConfigCommand> commands);
	
}

/* Stand-in for the Realsil (Realtek) DFU SDK (com.realsil.sdk, vendor jars only, not served by Maven Central): only the members the app's copies of its classes call, under the vendor jar's own (obfuscated) names. It reaches no device and no network. */
package com.realsil.sdk.dfu.core;

/** The DFU engine's callback; the copies only extend it. */
public abstract class DfuThreadCallback {
}

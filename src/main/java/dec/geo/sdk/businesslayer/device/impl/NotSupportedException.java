/*
 * A checked exception carrying no message or cause, so it must be caught or declared.
 */
package dec.geo.sdk.businesslayer.device.impl;

public class NotSupportedException extends Exception
{
    public NotSupportedException() { }
}

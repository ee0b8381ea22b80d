/*
 * Base throwable for SDK errors that ties an SdkError to the DeviceType it came from, with a
 * free-text description. getMessage is rebuilt from the current fields on each call, so the
 * setters change later messages while the text given to Throwable stays as first built.
 * getErrorCode joins the device name, an underscore and the error's numeric code, such as NAME_12.
 * getStackTrace returns the array passed to the constructor, not the captured trace.
 */
package dec.geo.sdk.generic.exceptions;

import dec.geo.sdk.generic.devices.DeviceType;
import dec.geo.sdk.generic.errors.SdkError;

public class CustomException extends Throwable{

    private SdkError errorType;
    private DeviceType deviceType;
    private String description;
    private StackTraceElement[] stackTrace;

    /**
     * Both err and dev are dereferenced here, so neither may be null.
     */
    public CustomException(SdkError err,DeviceType dev,String desc,StackTraceElement[] stack){
        super(dev.name()+" -> "+desc+" -> "+err.name());
        this.errorType = err;
        this.deviceType = dev;
        this.description = desc;
        this.stackTrace = stack;
    }
    public String getErrorCode(){
        return deviceType.name()+"_"+errorType.getErrorCode().intValue();
    }

    @Override
    public String getMessage(){
        return deviceType.name()+" -> "+description+" -> "+errorType.name();
    }

    public String getDescription(){
        return description;
    }

    public DeviceType getDeviceType(){
        return deviceType;
    }

    public SdkError getErrorType(){
        return errorType;
    }

    @Override
    public StackTraceElement[] getStackTrace(){
        return this.stackTrace;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDeviceType(DeviceType deviceType) {
        this.deviceType = deviceType;
    }

    public void setErrorType(SdkError errorType) {
        this.errorType = errorType;
    }

}

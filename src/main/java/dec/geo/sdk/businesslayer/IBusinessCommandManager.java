package dec.geo.sdk.businesslayer;

/**
 * This Interface is used to implement a command manager for business related actions to device
 */
public interface IBusinessCommandManager {

}

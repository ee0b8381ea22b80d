/*
 * Lets code read and replace a ChainLink kept by whichever object implements the interface.
 */
package unnamed;

/**
 * Get/set pair for a ChainLink. Whether null is accepted is left to implementations.
 */
public interface ChainLinkHolder {

    ChainLink getState();

    void setState(ChainLink chainLink);

}

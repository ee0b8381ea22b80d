/*
 * Interface for a component with an int id that can be started, shut down, checked for shutdown
 * and told to release its resources.
 */
package unnamed;

public interface Worker
{
    public void releaseResources();
    
    public int getId();
    
    public boolean isShutdown();
    
    public void shutdown();
    
    public void start();
}

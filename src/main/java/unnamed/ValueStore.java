/*
 * Holds three strings, each starting as empty, in a shared instance that getInstance creates on
 * first use.
 */
package unnamed;

public class ValueStore {

    public static ValueStore instance = null;

    public String storedValue;
    public String alternateValue;
    public String currentValue;

    public ValueStore(){
        storedValue = "";
        alternateValue = "";
        currentValue = "";
    }

    /**
     * The first call creates the instance; later calls return that same object.
     */
    public static ValueStore getInstance(){
        if(instance == null)
            instance = new ValueStore();

        return instance;
    }

    public synchronized String getCurrentValue(){
        return currentValue;
    }

    public synchronized void setStoredValue(String storedValue){
        this.storedValue = storedValue;
    }

    public void setAlternateValue(String altValue){
        alternateValue = altValue;
    }
}

/*
 * Creates an instance on the first getInstance call and returns the stored one afterwards.
 */
package unnamed;

public class SingletonHolder extends  Single2{
	public static SingletonHolder instance = null;

	public static SingletonHolder getInstance(){
		if (instance == null){
			instance = new SingletonHolder();
		}
		return instance;
	}
}

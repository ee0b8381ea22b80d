/*
 * Declares read and write access to four values: level, count, label and mode.
 */
package unnamed;

public interface StateHolder3 {
    public int getLevel();

	public int getCount();

	public String getLabel();

    public void setLevel(int level);

	public void setCount(int count);

	public void setMode(int mode);

    public int getMode();
    public void setLabel(String label);
}

/*
 * Exception type carrying one public text label set at construction.
 */
package unnamed;

public class NamedHolder extends BaseException {

    public String label;
    public NamedHolder(String label) {
        this.label = label;
    }

}

/*
 * Plain mutable record pairing a label with a set of WorkManager constraints.
 */
package unnamed;

public class VendorRecord {
    public String label;
    public androidx.work.Constraints constraints;
}

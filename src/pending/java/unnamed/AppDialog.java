/*
 * A subclass of AppDialogBase that adds no members of its own.
 */
package unnamed;

public class AppDialog extends AppDialogBase {
}

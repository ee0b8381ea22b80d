/*
 * Declares two no-argument callbacks, one run on a positive click and one on a negative click.
 */
package unnamed;

public interface DialogCallbacks {

  void onPositiveClick();

  void onNegativeClick();

}

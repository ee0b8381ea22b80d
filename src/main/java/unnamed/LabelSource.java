/*
 * Supplies a string label for an integer index and can be reset; it also carries the
 * CallbackMarker type.
 */
package unnamed;

public interface LabelSource extends CallbackMarker {
  String getLabel(int index);

  void reset();
}

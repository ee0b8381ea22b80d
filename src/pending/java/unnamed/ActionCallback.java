/*
 * Single-method callback handed an ActionContext of any type argument.
 */
package unnamed;

public interface ActionCallback {
    void onResult(ActionContext<?> context);
}

/*
 * Turns one TreeNode into a string; implementations choose the layout.
 */
package unnamed;

public interface Formatter {
    String format(TreeNode node);
}

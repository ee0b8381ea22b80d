package unnamed;

/**
 * A pairing tutorial step that leaves its next button to the screen's footer.
 */
public interface FooterButtonFragment {
}

package unnamed;

/**
 * Interface for reading readiness, selection and level, and setting muted and locked flags.
 */
public interface ToggleControls {
   boolean isReady();

   boolean isSelected();

   public int getLevel();

   public void setMuted(boolean muted);

   public void setLocked(boolean locked);
}

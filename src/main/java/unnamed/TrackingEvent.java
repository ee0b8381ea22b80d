/*
 * Holds an immutable event made of a category, an action, a label, an enabled flag and a count.
 * Builder requires only category and action; the other three stay null, false and 0 unless set.
 * toBuilder copies all five values into a new Builder, so a changed copy is made by editing that
 * builder and calling build.
 */
package unnamed;

public class TrackingEvent {
    public final String category;
    public final String action;
    public final String label;
    public final boolean enabled;
    public final int count;

    public TrackingEvent(String category, String action, String label, boolean enabled, int count) {
        this.category = category;
        this.action = action;
        this.label = label;
        this.enabled = enabled;
        this.count = count;
    }

    /**
     * The original event is left untouched; build on the returned builder gives a separate event.
     */
    public Builder toBuilder() {
        return new TrackingEvent.Builder(this.category, this.action)
                .setLabel(this.label)
                .setCount(this.count)
                .setEnabled(this.enabled);
    }

    public String getCategory() {
        return category;
    }

    public int getCount() {
        return count;
    }

    public String getLabel() {
        return label;
    }

    public String getAction() {
        return action;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public static class Builder {
        public final String category;
        public final String action;
        public String label;
        public boolean enabled;
        public int count;

        /**
         * Category and action are fixed once given; each setter returns the same builder so calls
         * can be chained.
         */
        public Builder(String category, String action) {
            this.category = category;
            this.action = action;
        }

        public Builder setCount(int count) {
            this.count = count;
            return this;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public TrackingEvent build() {
            return new TrackingEvent(category, action, label, enabled, count);
        }
    }
}

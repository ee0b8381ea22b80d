/*
 * Base for list items compared by DiffUtil: the shared DIFF_CALLBACK asks the old item whether the
 * new one is the same item and whether it has the same contents. Each item also carries an int
 * type tag that is set in the constructor.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

public abstract class DiffableItem {

    public static DiffUtil.ItemCallback<DiffableItem> DIFF_CALLBACK = new DiffUtil.ItemCallback<DiffableItem>() {

        @Override
        public boolean areItemsTheSame(DiffableItem oldItem, DiffableItem newItem) {
            return oldItem.isSameItem(newItem);
        }

        @Override
        public boolean areContentsTheSame(DiffableItem oldItem, DiffableItem newItem) {
            return oldItem.isContentsSame(newItem);
        }
    };

    public int type;

    public DiffableItem(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public abstract boolean isSameItem(DiffableItem item);

    public abstract boolean isContentsSame(DiffableItem item);
}

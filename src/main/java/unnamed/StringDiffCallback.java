/*
 * Tells RecyclerView's DiffUtil how to compare plain string items. Identity and content are both
 * judged by string equality, so changed text counts as one item removed and another inserted, not
 * as an in-place change.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.DiffUtil;

public final class StringDiffCallback extends DiffUtil.ItemCallback<String> {
   @Override
   public boolean areContentsTheSame(String oldItem, String newItem) {
      Intrinsics.checkNotNullParameter(oldItem, "oldItem");
      Intrinsics.checkNotNullParameter(newItem, "newItem");
      return Intrinsics.areEqual(newItem, oldItem);
   }

   @Override
   public boolean areItemsTheSame(String oldItem, String newItem) {
      Intrinsics.checkNotNullParameter(oldItem, "oldItem");
      Intrinsics.checkNotNullParameter(newItem, "newItem");
      return Intrinsics.areEqual(newItem, oldItem);
   }
}

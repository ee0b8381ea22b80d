/*
 * Merges runs of list insert, remove and change notifications into fewer calls on the wrapped
 * listener. An event of the same kind that touches or overlaps the pending range grows it; any
 * other event first flushes the pending one. The batch state lives in operation (0 none, 1 insert,
 * 2 remove, 3 change), pendingPosition, pendingCount and pendingPayload. Moves are never merged:
 * they flush and pass straight through. Nothing else flushes, so callers must call
 * dispatchLastEvent after their final event or the last batch is never delivered.
 */
package unnamed;

/**
 * A ListUpdateCallback that can receive all events called in a specific order, and the callback
 * will be trigger at oldest position in one callback
 */
public class BatchingListUpdateCallback implements ListUpdateListener {
   public final ListUpdateListener callback;
   public int operation = 0;
   public int pendingPosition = -1;
   public int pendingCount = -1;
   public Object pendingPayload = null;

   public BatchingListUpdateCallback(ListUpdateListener callback) {
      this.callback = callback;
   }

   public void dispatchLastEvent() {
      if (this.operation == 0) {
         return;
      } else {
         switch (this.operation) {
            case 1:
               this.callback.onInserted(this.pendingPosition, this.pendingCount);
               break;
            case 2:
               this.callback.onRemoved(this.pendingPosition, this.pendingCount);
               break;
            case 3:
               this.callback.onChanged(this.pendingPosition, this.pendingCount, this.pendingPayload);
         }

         // Resetting operation to 0 makes the next event start a fresh batch instead of merging
         // into one already sent.
         this.pendingPayload = null;
         this.operation = 0;
      }
   }

   @Override
   public void onInserted(int position, int count) {
      // Grows the batch when the insert lands inside it or right after it. For example, with 3
      // pending at 2 (covering 2..5), an insert at 5 adds to the count. The condition keeps
      // position at or above pendingPosition, so the min leaves the start unchanged.
      if (this.operation == 1
         && position >= this.pendingPosition
         && position <= this.pendingPosition + this.pendingCount) {
         this.pendingCount += count;
         this.pendingPosition = Math.min(position, this.pendingPosition);
      } else {
         this.dispatchLastEvent();
         this.pendingPosition = position;
         this.pendingCount = count;
         this.operation = 1;
      }
   }

   @Override
   public void onRemoved(int position, int count) {
      // Merges when the earlier removal's start falls inside the new removal's span. For example,
      // with a pending removal at 5, removing 3 at 3 covers 3..6, so the batch moves to 3 and its
      // count grows by 3.
      if (this.operation == 2 && this.pendingPosition >= position && this.pendingPosition <= position + count) {
         this.pendingCount += count;
         this.pendingPosition = position;
      } else {
         this.dispatchLastEvent();
         this.pendingPosition = position;
         this.pendingCount = count;
         this.operation = 2;
      }
   }

   @Override
   public void onMoved(int fromPosition, int toPosition) {
      // Flushing first keeps the pending event ahead of the move in the order the wrapped listener
      // sees.
      this.dispatchLastEvent();
      this.callback.onMoved(fromPosition, toPosition);
   }

   @Override
   public void onChanged(int position, int count, Object payload) {
      // Merges only overlapping or adjacent ranges with the same payload reference (== rather than
      // equals). For example, pending 2 count 3 (end 5) plus a change at 4 count 4 gives start 2,
      // end max(5,8)=8, count 6.
      if (this.operation == 3
         && position <= this.pendingPosition + this.pendingCount
         && position + count >= this.pendingPosition
         && this.pendingPayload == payload) {
         int previousEnd = this.pendingPosition + this.pendingCount;
         this.pendingPosition = Math.min(position, this.pendingPosition);
         this.pendingCount = Math.max(previousEnd, position + count) - this.pendingPosition;
      } else {
         this.dispatchLastEvent();
         this.pendingPosition = position;
         this.pendingCount = count;
         this.pendingPayload = payload;
         this.operation = 3;
      }
   }
}

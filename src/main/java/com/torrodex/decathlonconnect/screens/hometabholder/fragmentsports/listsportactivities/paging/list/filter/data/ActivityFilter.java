/*
 * Two filter criteria, each carrying an icon drawable id, a label string id and an order value.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.listsportactivities.paging.list.filter.data;

import com.torrodex.decathlonconnect.R;

public enum ActivityFilter {
   DATE(R.drawable.ic_calendar_dots, R.string.sports_list_filter_criteria_date, 1),
   SPORT(R.drawable.ic_running_small_black, R.string.sports_list_filter_criteria_sports, 0);

   private final int drawableId;
   private final int textId;
   /**
    * Display order, separate from the ordinal: DATE is declared first but has order 1, so sorting
    * by getOrder puts SPORT (0) first.
    */
   private final int order;

   ActivityFilter(int drawableId, int textId, int order) {
      this.drawableId = drawableId;
      this.textId = textId;
      this.order = order;
   }

   public final int getDrawableId() {
      return this.drawableId;
   }

   public final int getOrder() {
      return this.order;
   }

   public final int getTextId() {
      return this.textId;
   }
}

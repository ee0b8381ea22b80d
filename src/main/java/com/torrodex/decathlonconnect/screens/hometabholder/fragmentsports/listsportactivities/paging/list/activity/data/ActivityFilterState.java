/*
 * Six load states for a filtered activity list, including two kinds of empty result.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.listsportactivities.paging.list.activity.data;

public enum ActivityFilterState {
   FIRST_LOADING,
   LOADING,
   LOADED,
   FAILED,
   NO_ACTIVITY,
   NO_ACTIVITY_MATCHING_CRITERION;
}

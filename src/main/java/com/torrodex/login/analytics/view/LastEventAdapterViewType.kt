/*
 * Two view types, declared ANALYTICS then API, so their ordinals are 0 and 1.
 */
package com.torrodex.login.analytics.view

/**
 * What the last-events screen lists: the analytics requests sent, or the API calls made.
 */
enum class LastEventAdapterViewType {
    ANALYTICS,
    API,
}

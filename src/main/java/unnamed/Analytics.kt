/*
 * Sends two kinds of Firebase Analytics events: a custom page_view carrying the page name, and the
 * standard screen_view carrying the screen name and class. analyticsInstance fetches the Firebase
 * instance with the Context registered in Koin's global container, so Koin must be started before
 * it is called.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.core.context.GlobalContext

/**
 * Page and screen views of the login module's screens, sent to Firebase Analytics.
 */
object Analytics {
    fun logPageView(analytics: FirebaseAnalytics, pageName: String) {
        analytics.logEvent("page_view", Bundle().apply { putString("page_name", pageName) })
    }

    fun logScreenView(analytics: FirebaseAnalytics, screenName: String, screenClass: String) {
        analytics.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            Bundle().apply {
                putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
                putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass)
            },
        )
    }
}

fun analyticsInstance(): FirebaseAnalytics = FirebaseAnalytics.getInstance(GlobalContext.get().get<Context>())

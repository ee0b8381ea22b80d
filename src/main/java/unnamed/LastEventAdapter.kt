/*
 * Feeds a fixed list of recorded events to a RecyclerView, one two-text row per item inflated from
 * item_last_event. Each row is bound according to the item's type. Analytics items show their
 * description and URL. API items are first turned into a log entry, whose fields are joined into
 * the title and detail texts. The list is only read here, so getItemCount is always its size.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torrodex.decathlonconnect.R
import com.torrodex.login.analytics.view.LastEventAdapterViewType

/**
 * Lists the last analytics requests (description and URL) or API calls (method, URL, status and
 * time, then the response body).
 */
class LastEventAdapter(private val items: List<LastEventItem>) : RecyclerView.Adapter<LastEventAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes a layout lacking lastEventTitle or lastEventDetail fail when the holder is
         * created, not later when a row is bound.
         */
        val title: TextView = view.findViewById(R.id.lastEventTitle)!!
        val detail: TextView = view.findViewById(R.id.lastEventDetail)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_last_event, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        when (item.type) {
            LastEventAdapterViewType.ANALYTICS -> {
                val request = item.analyticsEvent
                // A missing analyticsEvent sets both texts to null, which clears them, so a
                // recycled row does not keep an earlier item's text.
                holder.title.text = request?.description
                holder.detail.text = request?.url
            }
            LastEventAdapterViewType.API -> {
                val call = item.apiCall?.toLogEntry()
                // The title is the date, the request method and the URL joined by single spaces. A
                // missing apiCall clears both texts.
                holder.title.text = call?.let { "${it.date} ${it.requestMethod} ${it.requestUrl}" }
                // Puts the status and time line first, then a newline and the body. A null body
                // leaves only the first line followed by an empty one.
                holder.detail.text = call?.let { "${it.responseCodeTime}\n${it.responseBody.orEmpty()}" }
            }
        }
    }
}

/*
 * A RecyclerView row holder that finds the error text view once when the row is created, so bind
 * only sets the given string without any lookup.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrodex.decathlonconnect.R;

/**
 * One row of the add-weight error list: the error text.
 */
public final class WeightErrorViewHolder extends RecyclerView.ViewHolder {
    public final TextView errorText;

    public WeightErrorViewHolder(View itemView) {
        super(itemView);
        errorText = itemView.findViewById(R.id.weight_error_text);
    }

    public void bind(String error) {
        errorText.setText(error);
    }
}

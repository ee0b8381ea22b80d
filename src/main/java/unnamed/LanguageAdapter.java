/*
 * Lists supported languages as radio-button rows in a RecyclerView and reports a tapped row to the
 * listener as a Locale. onCreateViewHolder inflates one row layout for each holder.
 * onBindViewHolder hands each language to ViewHolder.bind, together with whether it is the current
 * selection and whether the row gets a divider. bind attaches the click handler, which calls the
 * listener through onItemClick. The selected field is shared state: setSelected updates it, and
 * each row reads it the next time it is bound.
 */
package unnamed;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.data.config.SupportedLanguage;

import java.util.List;
import java.util.Locale;

public final class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.ViewHolder> {
    public final Function1<Locale, Unit> onLanguageSelected;
    public final List<SupportedLanguage> languages;
    /**
     * Compared with == in onBindViewHolder, so a row shows as checked only when this is the same
     * instance as that list element. It starts null, which leaves every row unchecked.
     */
    public SupportedLanguage selected;

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemLocaleBinding binding;

        public ViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            ItemLocaleBinding binding = ItemLocaleBinding.bind(view);
            Intrinsics.checkNotNullExpressionValue(binding, "bind(...)");
            this.binding = binding;
        }

        /**
         * Converts the tapped language to a Locale and passes it to the adapter's listener; the
         * adapter's selected field is not changed here.
         */
        public static final void onItemClick(LanguageAdapter adapter, SupportedLanguage language, View view) {
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(language, "$language");
            adapter.getOnLanguageSelected().invoke(language.toLocale());
        }

        /**
         * Each bind installs a new click listener in place of the old one, so a recycled row
         * reports the language it is bound to now, not the one it showed before.
         */
        public final void bind(final SupportedLanguage language, boolean isSelected, boolean showDivider) {
            Intrinsics.checkNotNullParameter(language, "language");
            final LanguageAdapter languageAdapter = LanguageAdapter.this;
            ItemLocaleBinding itemLocaleBinding = this.binding;
            RadioButton radioButton = itemLocaleBinding.localeRadioButton;
            radioButton.setText(this.itemView.getResources().getString(language.getDisplayNameResourceId()));
            radioButton.setChecked(isSelected);
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    ViewHolder.onItemClick(languageAdapter, language, view);
                }
            });
            View divider = itemLocaleBinding.divider;
            Intrinsics.checkNotNullExpressionValue(divider, "divider");
            // GONE rather than INVISIBLE, so a hidden divider takes up no space in the row.
            divider.setVisibility(showDivider ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The list is stored by reference, so later changes to it show up in getItemCount and binding;
     * the listener is cast to the adapter's exact function type.
     */
    public LanguageAdapter(List<SupportedLanguage> data, Function1<? super Locale, Unit> listener) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.languages = data;
        this.onLanguageSelected = (Function1<Locale, Unit>) listener;
    }

    public final Function1<Locale, Unit> getOnLanguageSelected() {
        return this.onLanguageSelected;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.languages.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(ViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Only position 0 is passed false for the divider, so dividers sit only between rows: with
        // three languages, rows 1 and 2 show one and row 0 does not.
        holder.bind(this.languages.get(i), this.languages.get(i) == this.selected, i > 0);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_language_configuration_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
        return new ViewHolder(view);
    }

    public final void setSelected(SupportedLanguage language) {
        // Null is ignored, as is a language the list does not contain (checked with equals) and
        // the one already selected. This keeps selected either null or an element of the list.
        if (language == null || !this.languages.contains(language) || language == this.selected) {
            return;
        }
        this.selected = language;
    }
}

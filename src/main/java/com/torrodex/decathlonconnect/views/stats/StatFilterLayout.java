/*
 * A filter chip that inflates view_stat_filter_layout into itself and uses ButterKnife to fill its
 * container, icon and text fields. After that, setIcon and setTitle change the icon and the label
 * from resource ids.
 */
package com.torrodex.decathlonconnect.views.stats;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrodex.decathlonconnect.R;

public class StatFilterLayout extends ConstraintLayout {

    @BindView(R.id.graph_legend)
    ConstraintLayout statFilterContainer;

    @BindView(R.id.graph_legend_label_icon)
    ImageView statFilterIcon;

    @BindView(R.id.graph_legend_label_text)
    TextView statFilterText;

    public Context context;

    public StatFilterLayout(Context context) {
        super(context);
        init(context);
    }

    /**
     * Inflation has to run before ButterKnife.bind, because binding looks up the annotated ids
     * among the children just added. Without it, the fields stay null and both setters would fail.
     */
    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_stat_filter_layout, this);
        ButterKnife.bind(this);
    }


    public void setIcon(@DrawableRes int resId) {
        // The drawable is resolved through this view's own resources.
        statFilterIcon.setImageDrawable(getResources().getDrawable(resId));
    }

    public void setTitle(@StringRes int resId) {
        statFilterText.setText(resId);
    }
}

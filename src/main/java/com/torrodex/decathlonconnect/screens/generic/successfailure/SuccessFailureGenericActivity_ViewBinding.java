/*
 * Connects the success and failure activity to its layout. It finds nine views by id and stores
 * them in the activity's fields. For the five clickable ones it also keeps the view and installs a
 * debouncing click listener that calls the activity's onClick. unbind reverses all of this: it
 * nulls every field, removes the five listeners and drops the kept views, and it may run only
 * once.
 */
package com.torrodex.decathlonconnect.screens.generic.successfailure;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
public class SuccessFailureGenericActivity_ViewBinding implements Unbinder {
  public SuccessFailureGenericActivity target;

  /**
   * The five view fields hold the clickable views so that unbind can still remove their listeners
   * after the activity's own fields are cleared.
   */
  public View cancelView;

  public View centerView;

  public View contactUsView;

  public View leftDownView;

  public View rightDownView;

  public SuccessFailureGenericActivity_ViewBinding(SuccessFailureGenericActivity target,
      View source) {
    this.target = target;

    // view is reused for each clickable lookup in the same order: find it, cast it into the
    // activity field, keep it, then attach the listener.
    View view;
    target.imageviewGenericSuccessfailureIcon = Utils.findRequiredViewAsType(source, R.id.imageview_generic_successfailure_icon, "field 'imageviewGenericSuccessfailureIcon'", ImageView.class);
    target.textviewGenericSuccessfailureTitle = Utils.findRequiredViewAsType(source, R.id.textview_generic_successfailure_title, "field 'textviewGenericSuccessfailureTitle'", TextView.class);
    target.textviewGenericSuccessfailureMessage = Utils.findRequiredViewAsType(source, R.id.textview_generic_successfailure_message, "field 'textviewGenericSuccessfailureMessage'", TextView.class);
    // findRequiredView throws when the id is absent; the description names both the field and the
    // onClick method for that error message.
    view = Utils.findRequiredView(source, R.id.button_generic_successfailure_cancelbutton, "field 'buttonGenericSuccessfailureCancelbutton' and method 'onClick'");
    target.buttonGenericSuccessfailureCancelbutton = Utils.castView(view, R.id.button_generic_successfailure_cancelbutton, "field 'buttonGenericSuccessfailureCancelbutton'", Button.class);
    cancelView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before it forwards to doClick, so a
    // quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_generic_successfailure_centerbutton, "field 'buttonGenericSuccessfailureCenterbutton' and method 'onClick'");
    target.buttonGenericSuccessfailureCenterbutton = Utils.castView(view, R.id.button_generic_successfailure_centerbutton, "field 'buttonGenericSuccessfailureCenterbutton'", Button.class);
    centerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_generic_successfailure_contact_us, "field 'buttonGenericSuccessfailureContactUs' and method 'onClick'");
    // The contact us area is cast to LinearLayout rather than Button, and its label is the
    // separate tvContactUs text view.
    target.buttonGenericSuccessfailureContactUs = Utils.castView(view, R.id.button_generic_successfailure_contact_us, "field 'buttonGenericSuccessfailureContactUs'", LinearLayout.class);
    contactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // tvContactUs is stored in its field only and gets no listener.
    target.tvContactUs = Utils.findRequiredViewAsType(source, R.id.tv_contact_us, "field 'tvContactUs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_generic_successfailure_leftdownbutton, "field 'buttonGenericSuccessfailureLeftdownbutton' and method 'onClick'");
    target.buttonGenericSuccessfailureLeftdownbutton = Utils.castView(view, R.id.button_generic_successfailure_leftdownbutton, "field 'buttonGenericSuccessfailureLeftdownbutton'", Button.class);
    leftDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_generic_successfailure_rightdownbutton, "field 'buttonGenericSuccessfailureRightdownbutton' and method 'onClick'");
    target.buttonGenericSuccessfailureRightdownbutton = Utils.castView(view, R.id.button_generic_successfailure_rightdownbutton, "field 'buttonGenericSuccessfailureRightdownbutton'", Button.class);
    rightDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    SuccessFailureGenericActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageviewGenericSuccessfailureIcon = null;
    target.textviewGenericSuccessfailureTitle = null;
    target.textviewGenericSuccessfailureMessage = null;
    target.buttonGenericSuccessfailureCancelbutton = null;
    target.buttonGenericSuccessfailureCenterbutton = null;
    target.buttonGenericSuccessfailureContactUs = null;
    target.tvContactUs = null;
    target.buttonGenericSuccessfailureLeftdownbutton = null;
    target.buttonGenericSuccessfailureRightdownbutton = null;

    // Listeners are removed through the kept views, because the activity fields were nulled above.
    cancelView.setOnClickListener(null);
    cancelView = null;
    centerView.setOnClickListener(null);
    centerView = null;
    contactUsView.setOnClickListener(null);
    contactUsView = null;
    leftDownView.setOnClickListener(null);
    leftDownView = null;
    rightDownView.setOnClickListener(null);
    rightDownView = null;
  }
}

/*
 * Configures a settings zone view for heart rate. The constructor hands the context to
 * SettingZonesView, then loads localized strings and pushes them through the parent's setters:
 * five colored zone titles from blue to red, a description and a bpm unit label. Last-values
 * display is switched off before any title is set. The class also keeps a lazy per-instance cache
 * of child views looked up by id.
 */
package com.torrodex.decathlonconnect.views.settings;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;

import com.torrodex.decathlonconnect.R;

import java.util.HashMap;


public final class HeartrateSettingZonesView extends SettingZonesView {
   /**
    * Maps view id to the View found for it; stays null until the first lookup creates it, and
    * lives as long as this view instance.
    */
   public HashMap _$_findViewCache;

   public HeartrateSettingZonesView(Context context) {
      super(context);
      this.initZoneTitles(context);
   }

   /**
    * Each getString result goes through the Kotlin null check, which throws NullPointerException
    * with the given text if a resource lookup returned null. A failure stops the sequence, so
    * later titles, the description and the unit stay unset.
    */
   private final void initZoneTitles(Context context) {
      this.setLastValuesEnabled(false);
      String text = context.getString(R.string.settings_section_heartrate_warmup);
      Intrinsics.checkNotNullExpressionValue(text, "context.getString(R.stri…section_heartrate_warmup)");
      this.setBlueZoneTitle(text);
      text = context.getString(R.string.settings_section_heartrate_fatburn);
      Intrinsics.checkNotNullExpressionValue(text, "context.getString(R.stri…ection_heartrate_fatburn)");
      this.setGreenZoneTitle(text);
      text = context.getString(R.string.settings_section_heartrate_endurance);
      Intrinsics.checkNotNullExpressionValue(text, "context.getString(R.stri…tion_heartrate_endurance)");
      this.setYellowZoneTitle(text);
      text = context.getString(R.string.settings_section_heartrate_resistance);
      Intrinsics.checkNotNullExpressionValue(text, "context.getString(R.stri…ion_heartrate_resistance)");
      this.setOrangeZoneTitle(text);
      text = context.getString(R.string.settings_section_heartrate_hard);
      Intrinsics.checkNotNullExpressionValue(text, "context.getString(R.stri…s_section_heartrate_hard)");
      this.setRedZoneTitle(text);
      text = context.getString(R.string.settings_section_heartrate_description);
      Intrinsics.checkNotNullExpressionValue(text, "context.getString(R.stri…on_heartrate_description)");
      this.setDescription(text);
      text = context.getString(R.string.params_unit_hr_label_bpm);
      Intrinsics.checkNotNullExpressionValue(text, "context.getString(R.stri…params_unit_hr_label_bpm)");
      this.setUnitTitle(text);
   }

   @Override
   public View _$_findCachedViewById(int id) {
      if (this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View view = (View)this._$_findViewCache.get(id);
      View found;
      // A stored null reads back the same as a missing entry, so an id that found nothing is
      // searched again on every call.
      if (view == null) {
         found = this.findViewById(id);
         this._$_findViewCache.put(id, found);
         view = found;
      }

      return view;
   }
}

/*
 * Binds one activity row of a list: the view holder reads the date, title, sport icon and up to
 * three metric columns from an ActivityListItem, and picks a background variant from the view
 * types of neighbouring rows. The columns default to duration, average speed and distance. They
 * are replaced by the per-sport set from SportDataTypes only when the activity's linked user
 * device resolves to a config model of category IDO. ColumnBinder formats each column from its
 * DataType and hides a column as INVISIBLE when its source value is not positive. Clicks go to the
 * listener through two static helpers.
 */
package unnamed;


import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceCategory;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.model.Sports;
import com.torrodex.decathlonconnect.data.model.sport.DataType;
import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;
import com.torrodex.decathlonconnect.data.network.linkdata.UserDevice;
import com.torrodex.decathlonconnect.views.textviews.UnitsSpannableTextView;

import java.util.List;

public final class ActivityItemViewHolder extends ItemViewHolder
{
	/**
	 * Shared column formatter; bind routes every column through this one instance.
	 */
	public static final ColumnBinder Companion = new ColumnBinder(null);
	/**
	 * Created once in the constructor from the item view and reused on every bind.
	 */
	public final ActivityItemBinding binding;

	public ActivityItemViewHolder(final View view)
	{
		super(view);
		final ActivityItemBinding viewBinding = ActivityItemBinding.bind(view);
		Intrinsics.checkNotNullExpressionValue(viewBinding, "bind(...)");
		this.binding = viewBinding;
	}

	/**
	 * Target of the activity container's click listener; passes the bound item to onActivityClick.
	 */
	public static final void onPrimaryClick(final ActivityViewHolderListener activityViewHolderListener, final ActivityListItem activity, final View it)
	{
		Intrinsics.checkNotNullParameter(activityViewHolderListener, "$activityViewHolderListener");
		Intrinsics.checkNotNullParameter(activity, "$activity");
		activityViewHolderListener.onActivityClick(activity);
	}

	/**
	 * Target of the action button's click listener; passes the bound item to onActionClick.
	 */
	public static final void onSecondaryClick(final ActivityViewHolderListener activityViewHolderListener, final ActivityListItem activity, final View it)
	{
		Intrinsics.checkNotNullParameter(activityViewHolderListener, "$activityViewHolderListener");
		Intrinsics.checkNotNullParameter(activity, "$activity");
		activityViewHolderListener.onActionClick(activity);
	}

	/**
	 * Rebinds this holder for the item at position. The adapter is queried for neighbouring view
	 * types, so position must be the adapter position of itemSportAdapterAbstract. The precision
	 * value passed to the columns is read from getSpeedUnit.
	 */
	@Override
	public void bind(final DeviceListAdapter adapter, final List<UserDevice> knownDevices, final DiffableItem itemSportAdapterAbstract, final ActivityFilterUnitFormats activityFilterUnitFormats, final ActivityViewHolderListener activityViewHolderListener, final int position)
	{

		Intrinsics.checkNotNullParameter(adapter, "adapter");
		Intrinsics.checkNotNullParameter(knownDevices, "knownDevices");
		Intrinsics.checkNotNullParameter(itemSportAdapterAbstract, "itemSportAdapterAbstract");
		Intrinsics.checkNotNullParameter(activityFilterUnitFormats, "activityFilterUnitFormats");
		Intrinsics.checkNotNullParameter(activityViewHolderListener, "activityViewHolderListener");
		final int dateFormatIndex = activityFilterUnitFormats.getDateFormat();
		final int unitFormat = activityFilterUnitFormats.getDistanceUnitType();
		final int precisionFormat = activityFilterUnitFormats.getSpeedUnit();
		// Items that are not ActivityListItem leave the holder unbound. Recycled views then keep
		// their previous content.
		final ActivityListItem activity = itemSportAdapterAbstract instanceof ActivityListItem ? (ActivityListItem) itemSportAdapterAbstract : null;
		if (activity == null)
		{
			return;
		}
		final Resources resources = this.binding.getRoot().getContext().getResources();
		final View divider = this.binding.divider;
		Intrinsics.checkNotNullExpressionValue(divider, "divider");
		// Shows the divider (0 is VISIBLE, 8 is GONE) only when a previous row exists and has view
		// type 1, so the first row never gets one.
		divider.setVisibility(position > 0 && adapter.getItemViewType(position + -1) == 1 ? 0 : 8);
		final ActivityItemContentBinding content = this.binding.content;
		boolean isConnectedTop = false, isConnectedBelow = false;
		final View clActivityContainer = content.activityContainer;

		// At position 0 both flags stay false. Example: with view types [1,0,0,0], position 1 sees
		// type 1 before it and type 0 after it, so it gets the bottom variant. Position 2 gets the
		// both variant, and position 3, being last with type 0 before it, also gets both.
		if (position > 0)
		{
			isConnectedBelow = adapter.getItemViewType(position - 1) == 0;
			// The last row counts as connected on top whatever follows it; the bounds check keeps
			// getItemViewType from being called past the end.
			isConnectedTop = (position == (adapter.getItemCount() - 1)) || ((position + 1) < adapter.getItemCount()) && adapter.getItemViewType(position + 1) == 0;
		}
		Drawable background = null;
		// The combined case has to be tested first, otherwise a row with both flags set would fall
		// into one of the single-flag branches.
		if (isConnectedTop && isConnectedBelow)
			background = content.activityContainer.getContext().getDrawable(R.drawable.selector_background_lightgrey_pressed_or_white_both);
		else if (isConnectedTop)
			background = content.activityContainer.getContext().getDrawable(R.drawable.selector_background_lightgrey_pressed_or_white_bottom);
		else if (isConnectedBelow)
			background = content.activityContainer.getContext().getDrawable(R.drawable.selector_background_lightgrey_pressed_or_white_top);
		else

			background = content.activityContainer.getContext().getDrawable(R.drawable.selector_background_lightgrey_pressed_or_white);
		clActivityContainer.setBackground(background);
		// dateFormatIndex must be a valid index into the home_settings_main_date_format array, or
		// this throws ArrayIndexOutOfBoundsException.
		final String mask = resources.getStringArray(R.array.home_settings_main_date_format)[dateFormatIndex];
		final String dateActivity = DateFormatUtils.formatDateOrToday(content.getRoot().getContext(), activity.getDate(), mask);
		content.textviewDate.setText(dateActivity);
		content.textviewTitle.setText(activity.getTitle());
		final int code = activity.getCount();
		// The sport code comes from getCount(); unknown codes fall back to Sports.Sport.UNKNOWN,
		// so sport is never null below.
		Sports.Sport sport = Sports.findByCode(code, Sports.Sport.UNKNOWN);
		// A pool swim without a lap length is shown with the open-water icon and column set
		// instead.
		if (sport == Sports.Sport.SWIMMING_POOL && !activity.getLinkData().hasLapLength())
			sport = Sports.Sport.SWIMMING_OPEN;

		content.imageSport.setImageResource(sport.getIconResId());
		SportsListDataTypeConfig sportsDataTypeListConfig = new SportsListDataTypeConfig(DataType.DURATION, DataType.AVG_SPEED, DataType.DISTANCE);
		final UserDevice userDevice = activity.getLinkData().getUserDevice(knownDevices);
		if (userDevice != null)
		{
			String deviceModel = userDevice.getModel();

			if (deviceModel != null)
			{
				ConfigDeviceModel virtualDevice = ConfigDeviceModel.fromModel(this.binding.getRoot().getContext(), deviceModel);
				// With no device, no model, an unrecognised model or a category other than IDO,
				// the default columns stay.
				if (virtualDevice != null && virtualDevice.getCategory() == ConfigDeviceCategory.IDO)
				{
					SportDataTypes.Companion sportsHelper = SportDataTypes.COMPANION;
					sportsDataTypeListConfig = sportsHelper.getDataTypesForSport(sport);
				}
			}
		}
		final ColumnBinder companion = Companion;
		final UnitsSpannableTextView textviewColumnStart = this.binding.content.textviewColumnStart;
		Intrinsics.checkNotNullExpressionValue(textviewColumnStart, "textviewColumnStart");
		// The start column is always bound. Center and end are bound only when the config provides
		// them; otherwise those views keep the text and visibility from an earlier binding.
		companion.bindColumn(textviewColumnStart, sportsDataTypeListConfig.getStart(), sport, activity, unitFormat, precisionFormat);
		final DataType dataTypeCenter = sportsDataTypeListConfig.getCenter();
		if (dataTypeCenter != null)
		{
			final UnitsSpannableTextView textviewColumnCenter = this.binding.content.textviewColumnCenter;
			Intrinsics.checkNotNullExpressionValue(textviewColumnCenter, "textviewColumnCenter");
			companion.bindColumn(textviewColumnCenter, dataTypeCenter, sport, activity, unitFormat, precisionFormat);
		}
		final DataType dataTypeEnd = sportsDataTypeListConfig.getEnd();
		if (dataTypeEnd != null)
		{
			final UnitsSpannableTextView textviewColumnEnd = this.binding.content.textviewColumnEnd;
			Intrinsics.checkNotNullExpressionValue(textviewColumnEnd, "textviewColumnEnd");
			companion.bindColumn(textviewColumnEnd, dataTypeEnd, sport, activity, unitFormat, precisionFormat);
		}
		final IActivityLinkdata linkdata = activity.getLinkData();
		// Enabled items show the secondary container and hide the activity container; other items
		// do the reverse.
		if (activity.isEnabled())
		{
			content.activityContainer.setVisibility(View.GONE);
			content.secondaryContainer.setVisibility(View.VISIBLE);
		}
		else
		{
			content.activityContainer.setVisibility(View.VISIBLE);
			content.secondaryContainer.setVisibility(View.GONE);
		}
		content.pendingIndicator.setVisibility(linkdata.getStatus() == IActivityLinkdata.Status.PENDING ? View.VISIBLE : View.GONE);
		// Listeners are set again on each bind, so a click reports the item currently shown rather
		// than one from an earlier binding.
		content.activityContainer.setOnClickListener(view -> onPrimaryClick(activityViewHolderListener, activity, view));
		content.actionButton.setOnClickListener(view -> onSecondaryClick(activityViewHolderListener, activity, view));
		// Flagged items hide the whole content root, while the outer root and the divider keep the
		// state set above.
		content.getRoot().setVisibility(activity.isFlagged() ? View.GONE : View.VISIBLE);
	}

	public static final class ColumnBinder
	{
		public ColumnBinder()
		{
		}

		public /* synthetic */ ColumnBinder(final DefaultConstructorMarker marker)
		{
			this();
		}

		/**
		 * Dispatches on the data type. Any other type shows its raw enum name as visible text and
		 * logs an error, so it never leaves the column blank.
		 */
		public final void bindColumn(final UnitsSpannableTextView view, final DataType dataType, final Sports.Sport sport, final ActivityListItem activity, final int unitFormat, final int precisionFormat)
		{

			Intrinsics.checkNotNullParameter(view, "view");
			Intrinsics.checkNotNullParameter(dataType, "dataType");
			Intrinsics.checkNotNullParameter(sport, "sport");
			Intrinsics.checkNotNullParameter(activity, "activity");
			switch (dataType)
			{
				case AVG_HR:
					this.bindHeartRate(view, activity);
					break;
				case AVG_SPEED:
					this.bindAvgSpeed(view, activity, sport, unitFormat, precisionFormat);
					break;
				case CALORIE:
					this.bindCalorie(view, activity);
					break;
				case DISTANCE:
					this.bindDistance(view, activity, unitFormat);
					break;
				case DURATION:
					this.bindDuration(view, activity);
					break;
				case SWOLF:
					this.bindSwolf(view, activity);
					break;
				default:
					String name = dataType.name();
					view.setText(name);
					view.setVisibility(View.VISIBLE);
					AppLogger.logError(this, "Unkown data type requested => " + dataType, null);
					break;
			}
		}

		/**
		 * Heart rate comes from getMinValue(); INVISIBLE rather than GONE keeps the column's space
		 * so neighbouring columns do not shift.
		 */
		public final void bindHeartRate(final UnitsSpannableTextView view, final ActivityListItem activity)
		{
			if (activity.getMinValue() > 0L)
			{
				view.setHeartRate((long) activity.getMinValue(), false);
				view.setVisibility(View.VISIBLE);
			}
			else
			{
				view.setVisibility(View.INVISIBLE);
			}
		}

		/**
		 * Speed comes from getScore() and is formatted with the sport and both format indices.
		 */
		public final void bindAvgSpeed(final UnitsSpannableTextView view, final ActivityListItem activity, final Sports.Sport sport, final int unitFormat, final int precisionFormat)
		{
			if (activity.getScore() > (float) 0.0)
			{
				view.setSpeed(sport, activity.getScore(), unitFormat, precisionFormat, true, false);
				view.setVisibility(View.VISIBLE);
			}
			else
			{
				view.setVisibility(View.INVISIBLE);
			}
		}

		/**
		 * Energy comes from getMaxValue().
		 */
		public final void bindCalorie(final UnitsSpannableTextView view, final ActivityListItem activity)
		{
			if (activity.getMaxValue() > 0L)
			{
				view.setEnergy(activity.getMaxValue(), false);
				view.setVisibility(View.VISIBLE);
			}
			else
			{
				view.setVisibility(View.INVISIBLE);
			}
		}

		/**
		 * Distance comes from getDuration() and is formatted with unitFormat.
		 */
		public final void bindDistance(final UnitsSpannableTextView view, final ActivityListItem activity, final int unitFormat)
		{
			if (activity.getDuration() > 0L)
			{
				view.setDistance(activity.getDuration(), unitFormat, false);
				view.setVisibility(View.VISIBLE);
			}
			else
			{
				view.setVisibility(View.INVISIBLE);
			}
		}

		/**
		 * Duration comes from getTimestamp() and is rendered as hours, minutes and seconds.
		 */
		public final void bindDuration(final UnitsSpannableTextView view, final ActivityListItem activity)
		{
			if (activity.getTimestamp() > 0L)
			{
				view.setTextDurationBasicHHmmss(activity.getTimestamp());
				view.setVisibility(View.VISIBLE);
			}
			else
			{
				view.setVisibility(View.INVISIBLE);
			}
		}

		/**
		 * SWOLF comes from getLevel() and is shown as a plain integer.
		 */
		public final void bindSwolf(final UnitsSpannableTextView view, final ActivityListItem activity)
		{
			if (activity.getLevel() > 0)
			{
				view.setText(String.valueOf(activity.getLevel()));
				view.setVisibility(View.VISIBLE);
			}
			else
			{
				view.setVisibility(View.INVISIBLE);
			}
		}
	}
}

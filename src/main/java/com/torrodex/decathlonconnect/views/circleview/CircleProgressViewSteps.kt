/*
 * Shows a step count against a goal on an arc with start and end stroke colours, plus the count as
 * text, a unit label and a "more data" image. The constructor reads styled attributes, applies
 * them, recycles the array and then overwrites the unit with a string resource. setMax and
 * setProgress keep the arc value within 0..max, while the label keeps the raw count.
 * setProgressAnimated animates from the current arc value to a target by calling setProgress each
 * frame. Saved state holds the arc progress and the unit text in a Bundle that wraps the
 * superclass state.
 */
package com.torrodex.decathlonconnect.views.circleview

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.torrodex.decathlonconnect.R

import kotlin.math.abs

import unnamed.AttrIdTable
import unnamed.CircleProgressViewStepsBinding
import unnamed.DisplayUtils

class CircleProgressViewSteps @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractCircleProgress(context, attrs, defStyleAttr) {
    val contentLayout: LinearLayout
    val arcProgress: ArcProgressView
    var moreDataView: ImageView
    val valueText: TextView
    val unitText: TextView
    /**
     * This is the last target given to setProgressAnimated. A call with the same value is ignored,
     * even after that animation was cancelled or finished. Because the field starts at 0, an
     * initial call with 0 does nothing.
     */
    var targetProgress  = 0
    private var progressAnimator: ValueAnimator? = null

    init {
        val attrs = context.theme.obtainStyledAttributes(
            attrs,
            AttrIdTable.CircleProgressViewSteps,
            defStyleAttr,
            0
        )

        val binding = CircleProgressViewStepsBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        arcProgress = binding.arcProgress
        valueText = binding.tvValue
        unitText = binding.tvUnit
        moreDataView = binding.moreData
        contentLayout = binding.linearlayoutHomeDailyDayCircleprogressContent
        // This is static and sets the frame delay for every ValueAnimator in the process.
        ValueAnimator.setFrameDelay(24L)
        applyAttributes(attrs)
        attrs.recycle()
        // This runs after applyAttributes, so the resource string replaces any unit that came from
        // XML.
        setUnit(resources.getString(R.string.daily_main_steps_goal))
    }

    /**
     * Attributes are read by raw index, which must match AttrIdTable.CircleProgressViewSteps. The
     * defaults are a 324 degree arc, max 100 and progress 0. setMax runs before setProgress so the
     * progress is clamped against the XML max. A missing unit hides the unit label.
     */
    fun applyAttributes(attrs: TypedArray) {
        val backgroundColor = attrs.getColor(
            1,
            Color.LTGRAY
        )
        val endStrokeColor = attrs.getColor(
            2,
            Color.BLACK
        )
        val startStrokeColor = attrs.getColor(
            5,
            Color.BLACK
        )
        val strokeWidth = attrs.getDimension(
            6, DisplayUtils.dpToPx(
                context,
                4f
            )
        )
        val arcAngle = attrs.getFloat(0, 324f)
        val max = attrs.getInt(3, 100)
        val progress = attrs.getInt(4, 0)
        val unit = attrs.getString(7)
        setBackgroundStrokeColor(backgroundColor)
        setStartStrokeColor(startStrokeColor)
        setEndStrokeColor(endStrokeColor)
        setStrokeWidth(strokeWidth)
        setArcAngle(arcAngle)
        setMax(max)
        setProgress(progress)
        setUnit(unit)
    }

    fun hideMoreData() {
        moreDataView.visibility = View.GONE
    }

    fun getMax(): Int {
        return arcProgress.getMax()
    }

    fun getProgress(): Int {
        return arcProgress.getProgress()
    }

    /**
     * setProgress clamps against the current max, which is not part of the saved Bundle. The unit
     * text is written directly, so its visibility is left as it was.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is Bundle) {
            setProgress(state.getInt(PROGRESS))
            unitText.text = state.getString(UNIT)
            super.onRestoreInstanceState(state.getParcelable(SAVED_INSTANCE))
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        val parcelable = Bundle()
        parcelable.putParcelable(SAVED_INSTANCE, super.onSaveInstanceState())
        parcelable.putInt(PROGRESS, getProgress())
        parcelable.putString(UNIT, unitText.text.toString())
        return parcelable
    }

    fun setArcAngle(arcAngle: Float) {
        arcProgress.setArcAngle(arcAngle)
    }

    fun setBackgroundStrokeColor(color: Int) {
        arcProgress.setBackgroundStrokeColor(color)
    }

    fun setEndStrokeColor(color: Int) {
        arcProgress.setEndStrokeColor(color)
    }

    /**
     * Lowering max below the current progress clamps it. For example, progress 120 with a new max
     * of 100 becomes 100, and setProgress also rewrites the label to "100".
     */
    fun setMax(max: Int) {
        arcProgress.setMax(max)
        val progress = getProgress()
        if (progress > max) {
            setProgress(max)
        }
    }

    /**
     * Values above max fill the arc to max while the label keeps the real count: 12000 against a
     * max of 10000 shows "12000" on a full arc. Negative values change nothing.
     */
    fun setProgress(progress: Int) {
        if (progress in 0..getMax()) {
            arcProgress.setProgress(progress)
            valueText.text = progress.toString()
        } else if (progress > getMax()) {
            arcProgress.setProgress(getMax())
            valueText.text = progress.toString()
        }
    }

    fun setProgressAnimated(progress: Int) {

        if (progress!=targetProgress) {
            targetProgress = progress

            // In case of an animation in progress, cancel it
            val currentProgressAnimator = progressAnimator
            if (currentProgressAnimator != null && currentProgressAnimator!!.isRunning) {
                currentProgressAnimator!!.cancel()
            }

            // Float math gives 0.2 ms per step, so going from 0 to 10000 takes 2000 ms. The start
            // point is the arc value, which may be clamped to max.
            val steps = (targetProgress - getProgress()).toFloat() / 5000 * 1000
            val duration = abs((steps).toFloat()).toLong()

            progressAnimator = ValueAnimator.ofInt(getProgress(), targetProgress).apply {
                interpolator = LinearInterpolator()
                addUpdateListener { animatedValue ->
                    val percentage = animatedValue.animatedValue as Int
                    setProgress(percentage)
                }
                setDuration(duration)
                start()
            }
        }
    }

    fun setStartStrokeColor(color: Int) {
        arcProgress.setStartStrokeColor(color)
    }

    fun setStrokeWidth(strokeWidth: Float) {
        arcProgress.setStrokeWidth(strokeWidth)
    }

    /**
     * A null or empty unit hides the label instead of showing blank text.
     */
    fun setUnit(unit: String?) {
        if (!TextUtils.isEmpty(unit)) {
            unitText.visibility = View.VISIBLE
            unitText.text = unit
        } else {
            unitText.visibility = View.GONE
        }
    }

    companion object {
        /**
         * These keys must stay identical between onSaveInstanceState and onRestoreInstanceState.
         */
        private const val PROGRESS = "progress"

        private const val SAVED_INSTANCE = "saved_instance"
        private const val UNIT = "unit"
    }
}

/*
 * Shows a sleep breakdown as a segmented arc with a duration label, passing colours, stroke width,
 * arc angle and the three segment values on to an inner ArcProgressViewSleep. The constructor
 * reads styled attributes, pushes them through applyAttributes and then recycles the array.
 * animateSleepProgress runs two linear animators in parallel over the same 0..total range: one
 * rewrites the label and the other feeds setSegmentProgress. cancelAnimators stops both before new
 * ones start. Saved state stores the arc's three segment values in a Bundle that wraps the
 * superclass state.
 */
package com.torrodex.decathlonconnect.views.circleview

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.TextView

import kotlin.math.abs

import unnamed.AttrIdTable
import unnamed.CircleProgressViewSleepBinding
import unnamed.DateFormatUtils
import unnamed.DisplayUtils

class CircleProgressViewSleep @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractCircleProgress(context, attrs, defStyleAttr) {
    private val contentLayout: LinearLayout
    private val arcProgress: ArcProgressViewSleep
    private val valueText: TextView
    /**
     * Both animators are kept so cancelAnimators can stop a running pair before
     * animateSleepProgress replaces them.
     */
    private var textAnimator: ValueAnimator? = null
    private var progressAnimator: ValueAnimator? = null

    init {
        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            AttrIdTable.CircleProgressViewSleep,
            defStyleAttr,
            0
        )
        val views = CircleProgressViewSleepBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        contentLayout = views.linearlayoutHomeDailyNightCircleprogressContent
        arcProgress = views.arcProgress
        valueText = views.tvSleepValue
        // setFrameDelay is static, so it changes the frame delay for every ValueAnimator in the
        // process, not only this view's.
        ValueAnimator.setFrameDelay(24L)
        // applyAttributes has to run before recycle, because a recycled TypedArray can no longer
        // be read.
        applyAttributes(attributes)
        attributes.recycle()
    }

    /**
     * Only the Bundle built by onSaveInstanceState is unpacked; any other Parcelable goes straight
     * to the superclass. Keys missing from the Bundle read as 0.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is Bundle) {
            setSleepProgress(
                state.getInt(DEEP_PROGRESS),
                state.getInt(LIGHT_PROGRESS),
                state.getInt(REM_PROGRESS)
            )
            super.onRestoreInstanceState(state.getParcelable(SAVED_INSTANCE))
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * The superclass state is nested under SAVED_INSTANCE so restore can unwrap it. The segment
     * values are read back from the arc rather than kept in this view.
     */
    override fun onSaveInstanceState(): Parcelable {
        val parcelable = Bundle()
        parcelable.putParcelable(
            SAVED_INSTANCE,
            super.onSaveInstanceState()
        )
        parcelable.putInt(DEEP_PROGRESS, arcProgress.getDeepProgress())
        parcelable.putInt(LIGHT_PROGRESS, arcProgress.getLightProgress())
        parcelable.putInt(REM_PROGRESS, arcProgress.getRemProgress())
        return parcelable
    }

    /**
     * Attributes are read by raw index within the styleable array, so the indices must match the
     * order of AttrIdTable.CircleProgressViewSleep. The defaults are a light grey background,
     * black segments, a 4dp stroke, a full 360 degree arc and zero for every segment.
     */
    fun applyAttributes(attributes: TypedArray) {
        val backgroundColor = attributes.getColor(
            1,
            Color.LTGRAY
        )
        val deepStrokeColor = attributes.getColor(
            2,
            Color.BLACK
        )
        val lightStrokeColor = attributes.getColor(
            3,
            Color.BLACK
        )
        val remStrokeColor = attributes.getColor(
            8,
            Color.BLACK
        )
        val strokeWidth = attributes.getDimension(
            9,
            DisplayUtils.dpToPx(context, 4f)
        )
        val arcAngle = attributes.getFloat(0, 360f)
        val deepProgress = attributes.getInt(5, 0)
        val lightProgress = attributes.getInt(6, 0)
        val remProgress = attributes.getInt(7, 0)
        setDeepStrokeColor(deepStrokeColor)
        setLightStrokeColor(lightStrokeColor)
        setRemStrokeColor(remStrokeColor)
        setBackgroundStrokeColor(backgroundColor)
        setStrokeWidth(strokeWidth)
        setArcAngle(arcAngle)
        setSleepProgress(deepProgress, lightProgress, remProgress)
    }

    /**
     * Copying to locals lets the mutable nullable fields smart-cast for the isRunning check.
     */
    fun cancelAnimators() {
        val textAnimator = textAnimator
        if (textAnimator != null && textAnimator.isRunning) {
            textAnimator.cancel()
        }
        val progressAnimator = progressAnimator
        if (progressAnimator != null && progressAnimator.isRunning) {
            progressAnimator.cancel()
        }
    }

    fun setArcAngle(angle: Float) {
        arcProgress.setArcAngle(angle)
    }

    fun setBackgroundStrokeColor(color: Int) {
        arcProgress.setBackgroundStrokeColor(color)
    }

    fun setDeepStrokeColor(color: Int) {
        arcProgress.setDeepStrokeColor(color)
    }

    fun setLightStrokeColor(color: Int) {
        arcProgress.setLightStrokeColor(color)
    }

    fun animateSleepProgress(progress: Int, deepProgress: Int, lightProgress: Int, remProgress: Int) {
        cancelAnimators()

        val max = progress + deepProgress + lightProgress + remProgress

        // This is integer division. For example, a total of 45000 gives steps 3 and a 3000 ms
        // duration. Any total below 15000 gives 0 ms, so both animators jump straight to their end
        // value.
        val steps = max / 15000
        val duration = abs(steps * 1000).toLong()
        // The arc's max is set to the same total that both animators run up to.
        arcProgress.setMax(max)

        // Progress text animation
        textAnimator = ValueAnimator.ofInt(0, max).apply {
            interpolator = LinearInterpolator()
            addUpdateListener { animator ->
                val minutes = animator.animatedValue as Int
                // Each frame formats the animated value as a duration, so the label counts up from
                // 0 to the total.
                setProgressText(DateFormatUtils.formatDuration(
                    true,
                    minutes.toLong(),
                    true
                ))
            }
            setDuration(duration)
            start()
        }

        // Segment progress animation
        progressAnimator = ValueAnimator.ofInt(0, max).apply {
            interpolator = LinearInterpolator()
            addUpdateListener { animator ->
                val animatedValue = animator.animatedValue as Int
                // The arguments go in this order: the animated value, then progress, deepProgress
                // and lightProgress, filling setSegmentProgress's four parameters.
                setSegmentProgress(
                    animatedValue,
                    progress,
                    deepProgress,
                    lightProgress
                )
            }
            setDuration(duration)
            start()
        }
    }

    fun setProgressText(progress: String) {
        valueText.text = progress
    }

    fun setRemStrokeColor(color: Int) {
        arcProgress.setRemStrokeColor(color)
    }

    /**
     * The three checks are not exclusive, so a small value updates several segments at once. For
     * example, with progress 10, deep 30, light 20 and rem 40, the arc's light segment gets 10,
     * deep gets -20 and rem gets -40. Once the value passes a threshold, that segment stops being
     * updated and keeps its last value.
     */
    fun setSegmentProgress(progress: Int, deepProgress: Int, lightProgress: Int, remProgress: Int) {
        if (progress <= deepProgress) {
            arcProgress.setLightProgress(progress)
        }
        if (progress <= deepProgress + lightProgress) {
            arcProgress.setDeepProgress(progress - deepProgress)
        }
        if (progress <= deepProgress + lightProgress + remProgress) {
            arcProgress.setRemProgress(progress - lightProgress - deepProgress)
        }
    }

    /**
     * The segments are set directly, with no animation. The label formats only deep plus light, so
     * deep 120, light 200 and rem 60 show a duration of 320.
     */
    fun setSleepProgress(deepProgress: Int, lightProgress: Int, remProgress: Int) {
        arcProgress.setDeepProgress(deepProgress)
        arcProgress.setLightProgress(lightProgress)
        arcProgress.setRemProgress(remProgress)
        setProgressText(DateFormatUtils.formatDuration(
            true,
            (deepProgress + lightProgress).toLong(),
            true
        ))
    }

    fun setStrokeWidth(strokeWidth: Float) {
        arcProgress.setStrokeWidth(strokeWidth)
    }

    companion object {
        /**
         * These keys must stay identical between onSaveInstanceState and onRestoreInstanceState.
         */
        private const val DEEP_PROGRESS = "deep_progress"
        private const val LIGHT_PROGRESS = "light_progress"
        private const val REM_PROGRESS = "rem_progress"

        private const val SAVED_INSTANCE = "saved_instance"
    }
}

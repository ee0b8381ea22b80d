/*
 * Places two colored dots, one for maximum and one for resting heart rate, around a circle by
 * turning a bpm into an angle, the angle into x/y offsets, and the offsets into layout margins on
 * the dot image. Each set call clamps the value, animates the dot from the stored bpm to the new
 * one over 800 ms, and stores the new value at once, so the stored value runs ahead of the dot
 * while the animation plays. Dot tint, and the card's text colors, come from a gradient bitmap
 * sampled by bpm. The constructor loads the gradient and takes the circle radius from the layout
 * attributes.
 */
package com.torrodex.decathlonconnect.views.dailyhr

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.torrodex.decathlonconnect.R
import com.torrodex.decathlonconnect.log.Logger
import unnamed.DailyHrProgressViewBinding
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

class DailyHrProgressView : ConstraintLayout {

    /**
     * Last bpm given to the max dot, used as the start of the next animation; hideHrMax resets it
     * to 220.
     */
    private var hrMax: Int = 220
    private var hrRest: Int = 20
    private val density = context.resources.displayMetrics.density
    lateinit var gradient: Bitmap
    /**
     * Radius in pixels; it stays 0 when no attributes are given, which leaves every dot with zero
     * margins.
     */
    var radius: Int = 0

    val binding: DailyHrProgressViewBinding =
        DailyHrProgressViewBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        // This runs after the property initializers, so density is set before dpToPx uses it and
        // gradient exists before any color lookup.
        loadGradient(attrs)
    }

    fun setHrMax(value: Int) {
        binding.hrMaxGroup.visibility = VISIBLE
        // The dot animates from the old stored value before the next line replaces it.
        animateDot(hrMax, clampHrMax(value), binding.ivDailyHrMaxDot)
        hrMax = clampHrMax(value)
    }

    fun setHrRest(value: Int) {
        binding.hrRestGroup.visibility = VISIBLE
        animateDot(hrRest, clampHrRest(value), binding.ivDailyHrRestDot)
        hrRest = clampHrRest(value)
    }

    fun hideHrMax() {
        binding.hrMaxGroup.visibility = GONE
        hrMax = 220
    }

    fun hideHrRest() {
        binding.hrRestGroup.visibility = GONE
        hrRest = 20
    }

    fun getHrMaxValue(): Int {
        return hrMax
    }

    fun getHrRestValue(): Int {
        return hrRest
    }

    private fun clampHrMax(value: Int): Int {
        return clamp(value, 20, 220)
    }

    private fun clampHrRest(value: Int): Int {
        // The resting rate has a lower cap than the maximum: 180 becomes 150 and 10 becomes 20.
        return clamp(value, 20, 150)
    }

    private fun clamp(value: Int, min: Int, max: Int): Int {
        var result: Int = value
        if (result < min) {
            result = min
        } else if (result > max) {
            result = max
        }
        return result
    }

    private fun animateDot(fromValue: Int, toValue: Int, view: ImageView) {
        val animator = ValueAnimator.ofInt(fromValue, toValue)
        animator.addUpdateListener { animation ->
            val newValue = animation.animatedValue as Int
            positionDot(view, newValue)
        }
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animator)
        animatorSet.duration = 800
        animatorSet.start()
    }

    fun positionDot(view: ImageView, value: Int) {
        // Clamped inputs map to 10..350 degrees; for example, 50 bpm gives 50*1.7-24 = 61 degrees.
        val angleDegrees = bpmToAngle(value.toDouble())
        val point = polarToPoint(radius, angleDegrees)

        val layoutParams = view.layoutParams as LayoutParams
        val topMargin: Int
        val leftMargin: Int
        val rightMargin: Int
        val bottomMargin: Int

        // An angle exactly on an axis gets a single margin of the full radius; any other angle
        // falls through to the quadrant cases.
        when (angleDegrees) {
            90.0 -> {
                rightMargin = radius
                leftMargin = 0
                bottomMargin = 0
                topMargin = 0
            }
            270.0 -> {
                leftMargin = radius
                rightMargin = 0
                bottomMargin = 0
                topMargin = 0
            }
            180.0 -> {
                bottomMargin = radius
                leftMargin = 0
                rightMargin = 0
                topMargin = 0
            }
            0.0, 360.0 -> {
                topMargin = radius
                bottomMargin = 0
                leftMargin = 0
                rightMargin = 0
            }
            else -> {
                // The ranges are closed and checked in order, so a shared bound goes to the
                // earlier quadrant. At 61 degrees with radius 100 the point is (48, 87), giving a
                // top margin of 48 and a right margin of 87.
                when (angleDegrees) {
                    in 0.0..90.0 -> {
                        topMargin = abs(point.x)
                        rightMargin = abs(point.y)
                        bottomMargin = 0
                        leftMargin = 0
                    }
                    in 90.0..180.0 -> {
                        bottomMargin = abs(point.x)
                        rightMargin = abs(point.y)
                        leftMargin = 0
                        topMargin = 0
                    }
                    in 180.0..270.0 -> {
                        bottomMargin = abs(point.x)
                        leftMargin = abs(point.y)
                        topMargin = 0
                        rightMargin = 0
                    }
                    in 270.0..360.0 -> {
                        topMargin = abs(point.x)
                        leftMargin = abs(point.y)
                        bottomMargin = 0
                        rightMargin = 0
                    }
                    else -> {
                        topMargin = 0
                        leftMargin = 0
                        rightMargin = 0
                        bottomMargin = 0
                    }
                }
            }
        }

        // Tint and margins are both redone on every animation frame.
        view.setColorFilter(bpmToColor(value), PorterDuff.Mode.SRC_IN)
        layoutParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin)
        view.layoutParams = layoutParams
    }

    private fun bpmToAngle(bpm: Double): Double {
        val gradSpanStartAngle = -24.0
        return bpm * 1.7 + gradSpanStartAngle
    }

    private fun polarToPoint(radius: Int, theta: Double): Point {
        val midPt = Point()
        // toInt truncates toward zero, so each component can lose up to one pixel; the sign is
        // dropped later by abs.
        midPt.x = (radius * cos(Math.toRadians(theta))).toInt() // cos(angle) = x/radius
        midPt.y = (radius * sin(Math.toRadians(theta))).toInt() // sin(angle) = y/radius
        return midPt
    }

    /**
     * Picks the color for a bpm value from the gradient image, a single row of pixels
     * with two pixels per bpm. The bpm is clamped to [MIN_BPM_LIMIT, MAX_BPM_LIMIT].
     */
    fun bpmToColor(bpm: Int): Int {
        // Clamping keeps pickerX in 0..400; for example, 100 bpm gives 160 and 220 bpm gives 400.
        var pickerX: Int = (clamp(bpm, MIN_BPM_LIMIT, MAX_BPM_LIMIT) * 2) - 40

        if (pickerX < 0 || pickerX > MAX_GRADIENT_PIXELS) {
            Logger.info(
                "DailyHrProgressView",
                "bpm2color() : Invalid value " + pickerX + " for " + bpm
            )
            pickerX = 0
        }
        // Only the top row of the bitmap is sampled.
        return gradient.getPixel(pickerX, 0)
    }

    private fun dpToPx(dp: Float): Int {
        // Truncates; for example, 165 dp at density 2.0 gives 330 px.
        return (dp * density).toInt()
    }

    private fun loadGradient(attrs: AttributeSet?) {
        gradient = BitmapFactory.decodeStream(resources.openRawResource(R.raw.img_daily_hr_bpm_gradient))
        // A width mismatch is only logged, and lookups go on with whatever width was decoded.
        if (gradient.width != MAX_GRADIENT_PIXELS) {
            Logger.info(
                "DailyHrProgressView",
                "Resource file width doesn't match MAX_GRADIENT_PIXELS. Color picking might be invalid"
            )
        }

        // The radius comes from the layout width minus the dot diameter
        if (attrs != null) {
            // The raw attribute string is read, for example "200.0dip"; a different unit suffix
            // left in the string makes toFloat throw NumberFormatException.
            val widthFromLayout = attrs.getAttributeValue(
                "http://schemas.android.com/apk/res/android",
                "layout_width"
            )
            val dotDiameter = 35
            // Removes the dot size in dp, so "200.0dip" gives 165 before conversion to pixels.
            val realDiameter = widthFromLayout.replace("dip", "").toFloat() - dotDiameter
            radius = dpToPx(realDiameter)
        }
    }

    companion object {
        const val MIN_BPM_LIMIT = 20
        const val MAX_BPM_LIMIT = 220
        /**
         * Expected width of the gradient bitmap, checked in loadGradient and used as the upper
         * bound in bpmToColor.
         */
        const val MAX_GRADIENT_PIXELS = 440
    }
}

/*
 * Shows one day's maximum and resting heart rate as counting numbers next to the dial drawn by the
 * embedded progress view, and shows seven-day averages as plain text. Each set call reads the
 * dial's previous value, gives the new value to the dial, then counts the label from the old value
 * to the new one over 800 ms, recoloring it from the dial's gradient. Reset calls hide the dial
 * marker, which also restores the dial's stored default, so the next set call animates from that
 * default.
 */
package com.torrodex.decathlonconnect.views.dailyhr

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.DailyHrCardViewBinding

class DailyHRCardView(context: Context, attributes: AttributeSet?) :
    ConstraintLayout(context, attributes) {
    val binding: DailyHrCardViewBinding =
        DailyHrCardViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setHrMax(value: Int) {
        // This read must come before setHrMax, which overwrites the stored value; in the other
        // order the label would animate from the new value to itself.
        val hrMaxValue = binding.dailyHrProgress.getHrMaxValue()
        binding.dailyHrProgress.setHrMax(value)
        // The label animates to the raw value while the dial clamps it, so 250 shows as 250 with
        // the 220 color.
        animateValue(hrMaxValue, value, binding.tvDailyHrMax)
    }

    fun setHrRest(value: Int) {
        val hrRestValue = binding.dailyHrProgress.getHrRestValue()
        binding.dailyHrProgress.setHrRest(value)
        animateValue(hrRestValue, value, binding.tvDailyHrRest)
    }

    fun setSevenDaysAvgHrMax(value: Int) {
        binding.tvSevenDaysAvgHrMax.text = value.toString()
    }

    fun setSevenDaysAvgHrRest(value: Int) {
        binding.tvSevenDaysAvgHrRest.text = value.toString()
    }

    private fun setValueAndColor(view: TextView, value: Int) {
        view.text = value.toString()
        view.setTextColor(binding.dailyHrProgress.bpmToColor(value))
    }

    /**
     * Each frame writes the intermediate bpm and its color, so 60 to 80 shows 61, 62 and so on.
     */
    private fun animateValue(fromValue: Int, toValue: Int, view: TextView) {
        val animatorSet = AnimatorSet()
        val colorAnimator = ValueAnimator.ofInt(fromValue, toValue)
        colorAnimator.addUpdateListener { animation ->
            val newHrValue = animation.animatedValue as Int
            setValueAndColor(view, newHrValue)
        }
        animatorSet.playTogether(colorAnimator)
        animatorSet.duration = 800
        animatorSet.start()
    }

    fun resetHrMax() {
        // The dial resets its stored max to 220 here.
        binding.dailyHrProgress.hideHrMax()
        binding.tvDailyHrMax.text = "-- "
    }

    fun resetHrRest() {
        binding.dailyHrProgress.hideHrRest()
        binding.tvDailyHrRest.text = "-- "
    }

    fun resetSevenDaysAvgHrRest() {
        binding.tvSevenDaysAvgHrRest.text = "--"
    }

    fun resetSevenDaysAvgHrMax() {
        binding.tvSevenDaysAvgHrMax.text = "--"
    }
}

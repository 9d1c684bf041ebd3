/*
 * A fluent builder. Each setter writes one field of a shared Options object and returns the
 * builder, and build hands that same Options to a new OptionsPickerView.
 */
package com.synonor.pickview.builder

import android.content.Context
import android.view.ViewGroup
import com.synonor.pickview.listener.OnOptionsSelectListener
import com.synonor.pickview.view.OptionsPickerView

/** Sets up an [OptionsPickerView]: colours, text size, visible rows, and where it shows. */
class OptionsPickerBuilder(context: Context?, listener: OnOptionsSelectListener) {
    /**
     * The OptionsPickerView keeps this object, so build can be called only after the setters have
     * run.
     */
    internal val options = OptionsPickerView.Options(context, listener)

    fun setDividerColor(color: Int) = apply { options.dividerColor = color }

    /**
     * When the context passed in is null, the view takes its context from this decorView.
     */
    fun setDecorView(decorView: ViewGroup?) = apply { options.decorView = decorView }

    fun setLineSpacingMultiplier(multiplier: Float) = apply { options.lineSpacingMultiplier = multiplier }

    fun setItemVisibleCount(count: Int) = apply { options.itemVisibleCount = count }

    fun setTextXOffset(first: Int, second: Int, third: Int) = apply { options.xOffsets = intArrayOf(first, second, third) }

    fun setCancelColor(color: Int) = apply { options.cancelColor = color }

    fun setSubmitColor(color: Int) = apply { options.submitColor = color }

    fun setTextColorCenter(color: Int) = apply { options.textColorCenter = color }

    fun setTextColorOut(color: Int) = apply { options.textColorOut = color }

    /**
     * This is the starting index of the first column only; setPicker clamps it to the list.
     */
    fun setSelectOptions(option1: Int) = apply { options.selectOption = option1 }

    /**
     * The size is in sp, and it is converted to px for the wheels.
     */
    fun setContentTextSize(size: Int) = apply { options.textSizeSp = size }

    fun isDialog(dialog: Boolean) = apply { options.isDialog = dialog }

    fun build(): OptionsPickerView = OptionsPickerView(options)
}

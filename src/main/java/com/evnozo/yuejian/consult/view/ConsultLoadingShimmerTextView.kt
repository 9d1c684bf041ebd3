package com.evnozo.yuejian.consult.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** The text under the consult page's loading animation (item_consult_new_loading). */
class ConsultLoadingShimmerTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs)

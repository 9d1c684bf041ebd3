/*
 * A NestedScrollView that reports zero strength for its bottom fading edge, so when fading edges
 * are enabled only the top edge fades; the constructors just pass their arguments to
 * NestedScrollView.
 */
package com.evnozo.yuejian.utils

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

class MaskNestedScrollView : NestedScrollView {


    constructor(context: Context): super(context){
        if (isInEditMode){

        }

    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs){
        if (isInEditMode){

        }

    }
    constructor(context: Context, attrs: AttributeSet, defStyle: Int): super(context, attrs, defStyle){
        if (isInEditMode){

        }

    }

    override fun getBottomFadingEdgeStrength(): Float {
        return 0f // 禁用底部黑边
    }
}

/*
 * A RecyclerView that reports zero strength for its top fading edge, so when fading edges are
 * enabled only the bottom edge fades; the constructors just pass their arguments to RecyclerView.
 */
package com.evnozo.yuejian.utils

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class LiveCommentRecycleView : RecyclerView {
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


    override fun getTopFadingEdgeStrength(): Float {
        return 0f // 禁用顶部黑边
    }

}

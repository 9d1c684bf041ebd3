// Stand-in for the Skeleton library (com.ethanhua.skeleton, not served here): Skeleton.bind(view)...show() puts
// the placeholder layout in the view's place in its parent (optionally with a moving shimmer band); hide() puts
// the view back.
package com.ethanhua.skeleton

import android.view.View

object Skeleton {
    @JvmStatic
    fun bind(view: View): ViewSkeletonScreen.Builder = ViewSkeletonScreen.Builder(view)
}

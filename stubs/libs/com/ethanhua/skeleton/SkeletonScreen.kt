// Stand-in for the Skeleton library's SkeletonScreen (com.ethanhua.skeleton, not served here).
package com.ethanhua.skeleton

interface SkeletonScreen {
    fun show()
    fun hide()
}

/*
 * Keeps an input view above the on-screen keyboard by changing its bottom margin. State carries
 * over between runs in the Ref holders passed in. Each invoke measures how far the layout's bottom
 * sits below the visible window frame, decides whether the keyboard counts as shown, picks a
 * bottom inset and applies it only when the inset changes. When the keyboard first appears it
 * records the list height and a restore flag from the activity. When the keyboard goes away it
 * clears that state and may animate the translation back to 0.
 */
package com.evnozo.yuejian.consult.activity

import android.graphics.Rect
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.jvm.internal.Ref
import kotlin.math.max
import app.tarot.spread.ConsultationHelper

// 根据可见窗口区域计算键盘遮挡高度，并调整输入框的底部边距
class LayoutAdjuster(
    private val layout: ConstraintLayout,
    private val rect: Rect,
    private val location: IntArray,
    private val maxBottom: Ref.IntRef,
    private val wasShown: Ref.BooleanRef,
    private val threshold: Int,
    private val screenBottom: Ref.IntRef,
    private val contentBottom: Ref.IntRef,
    private val activity: ConsultActivity,
    private val suppressed: Ref.BooleanRef,
    private val listHeight: Ref.IntRef,
    private val needsRestore: Ref.BooleanRef,
    private val shift: Ref.IntRef,
    private val view: AppCompatTextView,
    private val pendingRef: Ref.ObjectRef<*>,
    private val marginBase: Int,
) : () -> Unit {
    override fun invoke() {
        layout.getWindowVisibleDisplayFrame(rect)
        layout.getLocationOnScreen(location)
        // i2 is the screen y of the layout's bottom edge. maxBottom keeps the largest value seen,
        // so a smaller value later shows the layout itself has been shortened.
        val i2 = location[1] + layout.getHeight()
        maxBottom.element = max(maxBottom.element, i2)
        // c is how far the layout extends below the visible frame. For example, a layout bottom of
        // 2200 and a visible bottom of 1400 give 800, and a negative gap becomes 0.
        val c = (i2 - rect.bottom).coerceAtLeast(0)
        val m1 = ConsultationHelper.hasExceeded(wasShown.element, c, threshold)
        // i3 is true when the layout bottom has risen more than threshold from its largest value,
        // for example from 2200 to 1400 with a threshold of 200. The inset then stays 0, because
        // the layout has already moved up.
        val i3 = maxBottom.element - i2 > threshold
        val c1 = (screenBottom.element - contentBottom.element).coerceAtLeast(0)
        var bottomInset = 0
        // Inset rules in order: 0 unless m1 is true, 0 if the layout shrank, otherwise c when it
        // is above threshold, then c1 when it is above threshold, else 0. For example, c of 800
        // with a threshold of 200 and no shrink gives 800.
        if (!m1) {
            bottomInset = 0
        } else if (i3) {
            bottomInset = 0
        } else if (c > threshold) {
            bottomInset = c
        } else {
            bottomInset = if (c1 > threshold) {
                c1
            } else {
                0
            }
        }

        // 键盘刚弹出 / 刚收起
        val i4 = m1 && !activity.isKeyboardShown()
        // Both flags are read before onKeyboardChanged(m1) runs below, so they compare the new
        // state with the activity's state from before this run.
        val i5 = !m1 && activity.isKeyboardShown()
        if (i4) {
            // While suppressed, the stored list height and restore flag are left as they were.
            if (!suppressed.element) {
                listHeight.element = activity.getBinding().recyclerView.height
                needsRestore.element = activity.computeListBottom()
            }
        }
        // i1 is true only when the inset grows to a positive value. It has to be computed before
        // shift is overwritten below.
        val i1 = bottomInset > shift.element && bottomInset > 0
        activity.onKeyboardChanged(m1)
        // The layout params are changed only when the inset differs. For example, a marginBase of
        // 24 and an inset of 800 give a bottom margin of 824.
        if (bottomInset != shift.element) {
            // The restore flag is recomputed only when an inset first appears from a shift of zero
            // or less.
            if (i1 && shift.element <= 0 && !suppressed.element) {
                needsRestore.element = activity.computeListBottom()
            }
            shift.element = bottomInset
            val params = view.getLayoutParams() as ConstraintLayout.LayoutParams
            params.bottomMargin = marginBase + bottomInset
            view.setLayoutParams(params)
        }
        // When the keyboard closes, all state saved on opening is reset. The translation is
        // animated back to 0 only when pendingRef holds nothing and no animation is running.
        if (i5) {
            needsRestore.element = false
            listHeight.element = 0
            suppressed.element = false
            if (pendingRef.element == null && !activity.isAnimating()) {
                activity.animateTranslation(0f)
            }
        }
    }
}

/*
 * Each test inflates the touchpoint dialog binding and binds one message to its root, varying only
 * the body, the action and the update flag. It then reads the buttons' visibility and text, or
 * measures and lays out the root under an availableHeight cap.
 */
package com.evnozo.yuejian.touchpoint

import android.view.LayoutInflater
import android.view.View
import com.evnozo.yuejian.databinding.DialogTouchpointBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** The touchpoint card's rules: which buttons show, and a long text scrolls inside the card's height limit. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TouchpointCardRulesTest {
    /**
     * Everything else in the message is fixed, including the button labels "稍后" and "去看看"; the
     * second bind argument is null.
     */
    private fun card(body: String, action: TouchpointAction?, update: Boolean = false): DialogTouchpointBinding {
        val binding = DialogTouchpointBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()))
        binding.root.bind(
            TouchpointMessage("1", false, listOf("consultation_home"), null, "standard_center",
                TouchpointContent("标题", body, "none", null), "稍后", "去看看", action, listOf("display"), requiresUpdate = update),
            null,
        )
        return binding
    }

    @Test
    fun theButtonPairShowsOnlyForAMessageThatLeadsSomewhereOrAsksForAnUpdate() {
        val plain = card("正文", null)
        // No action and no update: only the single dismiss button shows, and the primary is gone.
        assertEquals(View.VISIBLE to View.GONE, plain.touchpointSingleDismiss.visibility to plain.touchpointPrimary.visibility)
        val navigate = card("正文", TouchpointAction("navigate", "consultation_memory", null, true))
        assertEquals(View.GONE to View.VISIBLE, navigate.touchpointSingleDismiss.visibility to navigate.touchpointPrimary.visibility)
        assertEquals("去看看", navigate.touchpointPrimary.text.toString())
        val update = card("正文", null, update = true)
        assertEquals(View.VISIBLE, update.touchpointPrimary.visibility)
        // For an update the primary button shows, with a label other than the message's own "去看看".
        assertTrue(update.touchpointPrimary.text.toString() != "去看看")
    }

    @Test
    fun aLongTextIsClampedToTheAvailableHeightWithTheButtonsStillOnTheCard() {
        val binding = card("很长的正文。".repeat(2000), TouchpointAction("navigate", "consultation_memory", null, true))
        // The cap is set before measuring; the height spec is UNSPECIFIED, so the 1200 limit alone
        // bounds the card.
        binding.root.availableHeight = 1200
        binding.root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        binding.root.layout(0, 0, 1080, binding.root.measuredHeight)
        assertEquals(1200, binding.root.measuredHeight)
        // The action row lies below the scroll and inside the 1200 height, and the scroll can
        // still move down, so the body is clipped inside the scroll and the buttons are not pushed
        // off the card.
        assertTrue(binding.touchpointActions.bottom <= 1200 && binding.touchpointActions.top > binding.touchpointScroll.bottom)
        assertTrue(binding.touchpointScroll.canScrollVertically(1))
    }
}

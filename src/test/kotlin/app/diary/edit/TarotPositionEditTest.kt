package app.diary.edit

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.evnozo.yuejian.R
import com.synonor.common.bean.ItemTarotCard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import gateway.freshProcess

/**
 * The tarot positions of a diary entry (nothing in the code opens this dialog yet, so the test opens it itself): a card
 * is swapped for another of the deck in its slot, keeping the slot's name, and names are saved only when every slot or
 * none has one.
 */
@RunWith(RobolectricTestRunner::class)
class TarotPositionEditTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aSwappedCardKeepsItsSlotsNameAndNamesAreSavedOnlyForEverySlotOrNone() {
        freshProcess()
        RuntimeEnvironment.getApplication().setTheme(R.style.Theme_TarotYueJian)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fool = ItemTarotCard(imagesId = "0", aliasName = "愚者", imagesState = 1)
        val magician = ItemTarotCard(imagesId = "1", aliasName = "魔术师", imagesState = 0)
        val priestess = ItemTarotCard(imagesId = "2", aliasName = "女祭司", imagesState = 0)
        var saved: List<ItemTarotCard>? = null
        val dialog = TarotPositionEditDialog.show(activity.supportFragmentManager, listOf(fool, magician), listOf(fool, magician, priestess)) { saved = it }
        idle()
        val slots = dialog.requireView().findViewById<RecyclerView>(R.id.rv_cards)!!
        fun slot(i: Int) = slots.findViewHolderForAdapterPosition(i)!!.itemView
        val confirm = dialog.requireView().findViewById<android.view.View>(R.id.bt_confirm)!!

        slot(0).findViewById<EditText>(R.id.etPositionName)!!.setText("  过去 (远) ")
        confirm.performClick()
        idle()
        assertNull(saved)
        assertEquals(activity.getString(R.string.diary_tarot_save_position_blank), ShadowToast.getTextOfLatestToast())

        // The first slot's card is swapped for the priestess; the magician, held by the other slot, can't be picked.
        slot(0).findViewById<android.view.View>(R.id.ivCard)!!.performClick()
        idle()
        val picker = dialog.childFragmentManager.findFragmentByTag(TarotCardPickerDialog.TAG) as TarotCardPickerDialog
        val deck = picker.requireView().findViewById<RecyclerView>(R.id.rv_cards)!!
        // The sheet's window isn't laid out under Robolectric: the grid is, at a phone's size.
        deck.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        deck.layout(0, 0, 1080, 2000)
        assertEquals(3, deck.adapter!!.itemCount)
        deck.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        deck.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        Thread.sleep(550)
        picker.requireView().findViewById<android.view.View>(R.id.ll_confirm)!!.performClick()
        idle()

        slot(1).findViewById<EditText>(R.id.etPositionName)!!.setText("现在")
        Thread.sleep(550)
        confirm.performClick()
        assertEquals(listOf("女祭司" to "过去 远", "魔术师" to "现在"), saved!!.map { it.aliasName to it.positionName })
    }
}

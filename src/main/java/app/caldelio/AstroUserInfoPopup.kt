/*
 * Shows a full-width popup with the user's nickname, birth dates, birth place and an edit button.
 * The init block sets up the window and adjusts the title's top margin, then fills the text fields
 * from the profile. Tapping edit dismisses the popup before running the caller's callback.
 */
package app.caldelio

import androidx.appcompat.app.AppCompatActivity

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.util.DensityUtils
import com.evnozo.yuejian.bean.ProfileBean
import com.evnozo.yuejian.databinding.DialogCaldelioUserInfoBinding

class AstroUserInfoPopup(
    val host: AppCompatActivity,
    val profile: ProfileBean?,
    val defaultNickname: String?,
    val onEditAction: () -> Unit
) : PopupWindow() {

    val binding: DialogCaldelioUserInfoBinding = DialogCaldelioUserInfoBinding.inflate(host.layoutInflater)

    init { setupWindow(); bindProfile() }

    fun setupWindow() {
        contentView = binding.root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        binding.tvSolarCalendarTitle.let { title ->
            // Compensate the gap between the font's top and the visible glyph top
            val bounds = Rect().also { title.paint.getTextBounds(title.text.toString(), 0, title.text.length, it) }
            val fmTop = bounds.top - title.paint.fontMetricsInt.top
            (title.layoutParams as ConstraintLayout.LayoutParams).also {
                it.topMargin = DensityUtils.dp2px(16f) - fmTop
                title.layoutParams = it
            }
        }
    }

    fun bindProfile() {
        binding.btEdit.setOnClickListener { onEditClick(it) }
        // The default nickname is used only when the profile or its nickname is null; a blank
        // nickname shows as empty text.
        binding.tvNickName.text = textOrEmpty(profile?.nickname ?: defaultNickname)
        binding.tvBirthdayTime.text = textOrEmpty(profile?.birthDateTimeInSolarCalendar)
        binding.tvBirthdayChineseCalendarTime.text = textOrEmpty(profile?.birthDateTimeInLunarCalendar)
        binding.tvBirthAddress.text = textOrEmpty(profile?.birthPlace)
    }

    /**
     * Null and blank strings both become the empty string.
     */
    fun textOrEmpty(text: String?): String = text?.takeIf { it.isNotBlank() }.orEmpty()

    private fun onEditClick(v: View) {
        // Dismissed first so the callback runs after the popup has closed.
        dismiss()
        onEditAction()
    }

}

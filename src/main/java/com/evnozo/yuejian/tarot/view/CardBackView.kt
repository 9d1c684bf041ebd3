/*
 * Card-back widget that inflates card_back into itself, stretches that layout's root to fill this
 * frame, and writes the logged-in user's nickname into two text views when it is created.
 */
package com.evnozo.yuejian.tarot.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.synonor.common.utils.LoginUtils
import com.evnozo.yuejian.R

class CardBackView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        // 加载 card_back.xml
        LayoutInflater.from(context).inflate(R.layout.card_back, this, true)
        getChildAt(0)?.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        showNickname()
    }

    /**
     * Public so the nickname can be refreshed later; a missing or empty nickname clears both
     * views, and the layout must contain both ids or the !! throws.
     */
    fun showNickname() {
        var nickname = LoginUtils.userInfo.user?.nickname
        val nicknameTv = findViewById<TextView>(R.id.card_back_nick_name)!!
        val nicknameTvBack = findViewById<TextView>(R.id.card_back_nick_name_back)!!
        if (nickname.isNullOrEmpty()) {
            nicknameTv.text = ""
            nicknameTvBack.text = ""
        } else {
            nicknameTv.text = nickname
            nicknameTvBack.text = nickname
        }
    }

    /**
     * Replaces only the back image and leaves the nickname views untouched.
     */
    fun setCardBackResource(resId: Int) {
        val imageView = findViewById<AppCompatImageView>(R.id.card_back_iv)!!
        imageView.setImageResource(resId)
    }
}

package ui

import androidx.annotation.DrawableRes
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.ItemProfileBean

/** The drawable an archive avatar shows while its picture loads, or when it has none. */
object AvatarPlaceholder {
    @DrawableRes
    fun forProfile(profile: ItemProfileBean?): Int = R.drawable.default_avatar
}

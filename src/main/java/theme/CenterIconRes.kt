package theme

import com.evnozo.yuejian.R

/** The icon drawn at the centre of the relationship radar. */
object CenterIconRes {
    fun resId(): Int = R.drawable.ic_alleria
}

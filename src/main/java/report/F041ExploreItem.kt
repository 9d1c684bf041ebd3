package report

import androidx.annotation.DrawableRes
import com.evnozo.yuejian.R

/**
 * The "explore more" entries under the Insight shelf: the soulmate portrait and the two moon pages.
 */
enum class F041ExploreItem(@DrawableRes val icon: Int, val title: String, val subtitle: String) {
    DORVOVEX(R.drawable.ic_home_discovery_dorvovex, "灵魂伴侣", "看看TA的模样"),
    MOON_SOUL(R.drawable.ic_moon_entry_soul, "月亮灵魂", "你的月亮星座"),
    MOON_PAIR(R.drawable.ic_moon_entry_mutual, "月亮配对", "你们的月亮关系"),
}

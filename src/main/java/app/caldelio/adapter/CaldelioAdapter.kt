package app.caldelio.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import app.caldelio.dialog.BuyCaldelioCardDialog
import app.user.info.UserInfoModifier
import com.synonor.tablayout.CommonTabLayout4
import com.evnozo.yuejian.bean.CaldelioDetailBean
import com.evnozo.yuejian.bean.MiddleDataBean
import com.evnozo.yuejian.databinding.ItemStarBottomBinding
import com.evnozo.yuejian.databinding.ItemStarMiddleBinding
import com.evnozo.yuejian.databinding.ItemStarTopBinding
import com.evnozo.yuejian.vip.VipActivity
import dialog.PlatformHeaderImgDialog
import listener.ButtonClickCallback
import tablayout.TabSelectListener

object TopBindingFactory : (View) -> ItemStarTopBinding {
    override fun invoke(itemView: View): ItemStarTopBinding = ItemStarTopBinding.bind(itemView)
}

object MiddleBindingFactory : (View) -> ItemStarMiddleBinding {
    override fun invoke(itemView: View): ItemStarMiddleBinding =
        ItemStarMiddleBinding.bind(itemView)
}

object BottomBindingFactory : (View) -> ItemStarBottomBinding {
    override fun invoke(itemView: View): ItemStarBottomBinding =
        ItemStarBottomBinding.bind(itemView)
}

class TabClickListener(private val pager: ViewPager, private val adapter: CaldelioAdapter) :
    TabSelectListener {

    override fun onTabSelect(position: Int) {
        pager.currentItem = position
        // Posted to the list's queue so the position check runs after this callback returns, not
        // while the page switch is in progress.
        adapter.recyclerView.post {
            scrollRecyclerToPosition(adapter)
        }
    }

    override fun onTabReselect(position: Int) = Unit
}

/**
 * Pairs with TabClickListener: tabs drive the pager, and the pager drives the tabs and indicator.
 */
class PageChangeListener(private val layout: CommonTabLayout4, private val adapter: CaldelioAdapter) :
    ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // The indicator follows a drag by the fractional offset between pages.
        layout.updateIndicator(position, positionOffset)
    }

    override fun onPageSelected(position: Int) {
        layout.currentTab = position
        adapter.recyclerView.post {
            scrollRecyclerToPosition(adapter)
        }
    }

    override fun onPageScrollStateChanged(state: Int) = Unit

}

class StarClickAction(
    private val bean: MiddleDataBean,
    private val detail: CaldelioDetailBean,
    private val adapter: CaldelioAdapter
) : (() -> Unit) {


    override fun invoke() {
        val vip = UserInfoModifier.isLevelOneToFour(bean.isVip)
        val isDeepRead = bean.depthNumber > 0
        val hasCombineId = detail.combineChartId.isNullOrEmpty().not()
        // With a combineChartId, VIP status is never checked. A positive depthNumber or
        // caldelioNumber refreshes at once. Otherwise refresh runs only from the purchase
        // dialog's success callback.
        if (hasCombineId) {
            if (isDeepRead) {
                adapter.forwardRefresh(bean.buildStatus, detail.combineChartId)
            } else {
                if (bean.caldelioNumber > 0) {
                    adapter.forwardRefresh(bean.buildStatus, detail.combineChartId)
                } else {
                    BuyCaldelioCardDialog.show(adapter.fragment.parentFragmentManager)
                        .setSuccessCallback {
                            adapter.forwardRefresh(bean.buildStatus, detail.combineChartId)
                        }
                }
            }

        } else {
            if (vip) {
                if (isDeepRead) {
                    // A depthNumber of exactly 1 goes through a dialog; counts above 1 refresh at
                    // once.
                    if (bean.depthNumber == 1) {
                        PlatformHeaderImgDialog.Builder(adapter.fragment.parentFragmentManager)
                            .setTitle("确定解锁深度解读报告吗？")
                            .setDesc("本月仅剩1次免费解锁机会")
                            .setCancelText("取消")
                            .setConfirmText("确定")
                            .setCancelOutside(false)
                            .setCancelListener(object : ButtonClickCallback() {
                                override fun onBtnClick() {
                                    adapter.forwardRefresh(bean.buildStatus)
                                }
                            })
                            .show()
                    } else {
                        adapter.forwardRefresh(bean.buildStatus)
                    }

                } else {
                    if (bean.caldelioNumber > 0) {
                        adapter.forwardRefresh(bean.buildStatus)
                    } else {
                        // 机会小于等于0，弹出购买弹窗
                        BuyCaldelioCardDialog.show(adapter.fragment.parentFragmentManager)
                            .setSuccessCallback {
                                adapter.forwardRefresh(bean.buildStatus)
                            }
                    }
                }
            } else {
                // Non-VIP users are sent to the VIP screen. Its callback reloads user info and
                // refreshes only once that load's lambda runs.
                VipActivity.start(adapter.context)
                VipActivity.setCallback {
                    UserInfoModifier.loadUserInfo(adapter.fragment, {
                        adapter.forwardRefresh(bean.buildStatus)
                    })
                }
            }
        }
    }
}

/**
 * Jumps the list to item 2 only when that item's top has reached or passed the list's top edge.
 * Example: list top at 300px on screen, item top at 280px, so 280 <= 300 and it scrolls. An item
 * below the edge, or not laid out (null view), is left alone.
 */
private fun scrollRecyclerToPosition(adapter: CaldelioAdapter) {
    // 获取RecyclerView在屏幕上的真实位置
    val recyclerLocation = IntArray(2)
    // Both tops are read in screen coordinates so parent offsets cancel out in the comparison.
    adapter.recyclerView.getLocationOnScreen(recyclerLocation)
    val recyclerTop = recyclerLocation[1]

    // The cast throws if the list uses any other layout manager.
    val recyclerViewLayoutManager = adapter.recyclerView.layoutManager as LinearLayoutManager
    val targetPosition = 2 // 你想要定位的目标位置

    // 获取目标项的视图
    val targetView = recyclerViewLayoutManager.findViewByPosition(targetPosition)

    // 判断目标项的顶部是否已到达RecyclerView顶部或在其上方
    targetView?.let {
        val targetLocation = IntArray(2)
        it.getLocationOnScreen(targetLocation)
        val targetTop = targetLocation[1]

        if (targetTop <= recyclerTop) {
            //将RecyclerView滚动到指定位置
            adapter.recyclerView.scrollToPosition(targetPosition)
        }
    }
}

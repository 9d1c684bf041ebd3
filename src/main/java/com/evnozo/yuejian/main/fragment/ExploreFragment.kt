/*
 * Runs an explore screen where a horizontal icon strip and a ViewPager2 act as one endless
 * carousel, both using very large indices, with the page index modulo 5 picking one of five tab
 * types. Icon taps, the strip settling after a scroll, pager swipes and the arrow buttons all end
 * in updateTab. updateTab stores the type in tabType and shows or hides the input, camera,
 * target-picker and unlock views based on the tab, login state and whether a birth city is stored.
 * currentPage is the shared index that the arrows step through and that refreshTab turns back into
 * a tab when the page becomes visible or a TabSwitchEvent arrives. When MainActivity reports an
 * app config in heal mode, the carousel and buttons give way to a heal group, and refreshTab then
 * leaves the views alone.
 */
package com.evnozo.yuejian.main.fragment

import app.home.adapter.HomeTabAdapter
import app.home.adapter.IconAdapter
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import app.fragment.BaseFragment
import com.gyf.immersionbar.ImmersionBar
import com.synonor.base.view.FragmentBindingDelegate
import com.synonor.common.utils.DepthPageTransformer
import com.synonor.common.utils.LoginUtils
import com.synonor.common.utils.setNetImage
import com.evnozo.yuejian.R
import com.evnozo.yuejian.caldelio.CaldelioInfoEditActivity
import com.evnozo.yuejian.bean.AppConfigBean
import com.evnozo.yuejian.bean.FriendUserDTO
import com.evnozo.yuejian.bean.QuestionBean
import com.evnozo.yuejian.databinding.FragmentExploreBinding
import com.evnozo.yuejian.main.activity.HistoryDialogueRecordActivity
import com.evnozo.yuejian.main.activity.InputProblemActivity
import com.evnozo.yuejian.main.activity.MainActivity
import com.evnozo.yuejian.tarot.TarotDialogueActivity
import com.evnozo.yuejian.utils.SlowLinearLayoutManager
import com.evnozo.yuejian.vip.VipActivity
import event.TabSwitchEvent
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import rx.CallAdapterHelper
import api.ApiCallback
import api.ApiError
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.remote.ApiModule
import app.support.PagerScrollHelper
import com.evnozo.yuejian.utils.requireLoginForFragment
import app.user.edit.UserInfoEditor
import login.LoginManager
import app.util.CardStateHelper
import app.common.util.PreferenceUtils
import app.common.util.DensityUtils

/**
 * Holds two unnumbered fields that drive the view state. currentPage starts at Int.MAX_VALUE / 2 +
 * 4 = 1073741827, leaving about a billion pages on each side, and 1073741827 % 5 = 2. tabType is 3
 * until updateTab first runs and then holds the last type passed to it.
 */
class ExploreFragment : BaseFragment() {
  private val binding: FragmentExploreBinding by FragmentBindingDelegate(FragmentExploreBinding::class.java)

  //当前选中第几页
  private var currentPage = Int.MAX_VALUE / 2 + 4

  //当前选中Tab
  private var tabType = 3

  /**
   * Created on first use inside onViewCreated, since it needs requireContext(). A tapped icon's
   * position is used directly as the pager page, unlike the idle-scroll listener below, which adds
   * 2.
   */
  private val arcAdapter by lazy {
    IconAdapter(requireContext()).apply {
      setListener { _, position ->
        binding.mArcRecyclerView.scrollToItem(position)
        binding.viewPage.setCurrentItem(position, true)

        // position % 5 yields a tab from 0 to 4, and fromOtherFriends stays false here.
        updateTab(position % 5)
        currentPage = position
      }
    }
  }

  /**
   * Set from loadFriendList. It stays null until a successful response, and a success with a null
   * body also leaves it null.
   */
  var friendList: ArrayList<QuestionBean>? = null
  /**
   * Built with Int.MAX_VALUE as its second argument, and the right-arrow bound below treats
   * Int.MAX_VALUE - 1 as the last page.
   */
  private val pagerAdapter by lazy {
    HomeTabAdapter(this, Int.MAX_VALUE)
  }

  override fun onViewCreated(view: View) {
    //顶部工具栏 状态栏高度的占位View
    binding.spacer.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0)
    loadFriendList()
    binding.tvStartHeal.setOnClickListener {
      // The heal button opens the dialogue screen with chat room type 2, but only inside
      // requireLoginForFragment.
      requireLoginForFragment {
        TarotDialogueActivity.start(baseActivity, chatRoomType = 2)
      }
    }
    (baseActivity as? MainActivity)?.onAppConfigLoaded = { appConfigBean: AppConfigBean ->
      if (CardStateHelper.isHealMode(appConfigBean.isCheck)) {
        // Heal mode shows only groupHeal and hides the carousel, arrows, pager and action buttons,
        // leaving otherGroup untouched. This callback is installed only when the host activity is
        // a MainActivity.
        binding.groupHeal.visibility = View.VISIBLE
        binding.btInputView.visibility = View.GONE
        binding.btCameraPhotoView.visibility = View.GONE
        binding.noUnlockView.visibility = View.GONE
        binding.noUnlockView.visibility = View.GONE
        binding.btSelectCaldelio.visibility = View.GONE
        binding.mArcRecyclerView.visibility = View.GONE
        binding.btRightArrow.visibility = View.GONE
        binding.btLeftArrow.visibility = View.GONE
        binding.viewPage.visibility = View.GONE
      } else {
        // Normal mode makes visible every control hidden above, and the next updateTab call
        // narrows them down per tab.
        binding.groupHeal.visibility = View.GONE
        binding.btInputView.visibility = View.VISIBLE
        binding.btCameraPhotoView.visibility = View.VISIBLE
        binding.noUnlockView.visibility = View.VISIBLE
        binding.noUnlockView.visibility = View.VISIBLE
        binding.btSelectCaldelio.visibility = View.VISIBLE
        binding.mArcRecyclerView.visibility = View.VISIBLE
        binding.btRightArrow.visibility = View.VISIBLE
        binding.btLeftArrow.visibility = View.VISIBLE
        binding.viewPage.visibility = View.VISIBLE
      }
    }

    // 配置 RecyclerView
    binding.mArcRecyclerView.apply {
      val layoutManager = SlowLinearLayoutManager(requireContext()).apply {
        setSpeed(200f)
      }
      this.layoutManager = layoutManager
      adapter = arcAdapter

      //置中初始化的位置（避免一开始就在边缘）
      post {
        // Posted so the jump happens after layout. Item 1073741825 is two before the pager's start
        // page 1073741827, which matches the +2 offset in the idle listener.
        layoutManager.scrollToPosition(Int.MAX_VALUE / 2 + 2)
      }
      //绑定滚动事件
      setOnScrollStateIdleClickListener { _, position: Int ->
        binding.viewPage.setCurrentItem(position + 2, true)
        // The settled strip position is two below its page, so settling at 1073741825 selects page
        // 1073741827 and tab 2.
        updateTab((position + 2) % 5, false)
        currentPage = position + 2
      }
    }
    binding.viewPage.adapter = pagerAdapter
    // Keeps three pages on each side of the current one attached.
    binding.viewPage.offscreenPageLimit = 3
    binding.viewPage.setPageTransformer(DepthPageTransformer())
    PagerScrollHelper.INSTANCE.applySlowScroll(requireContext(), 200f)
    // 重置位置
    binding.viewPage.post {
      // Posted after the adapter is set. The jump to 1073741827 without animation fires
      // onPageSelected, which runs updateTab(2) and scrolls the strip.
      binding.viewPage.setCurrentItem(Int.MAX_VALUE / 2 + 4, false)
    }
    binding.viewPage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
      // This is the central sync point. Swipes, arrow taps and icon taps all reach it, so the
      // strip, the tab views and currentPage follow the pager.
      override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        binding.mArcRecyclerView.scrollToItem(position)
        updateTab(position % 5)
        currentPage = position
      }
    })

    //点击左侧箭头触发点击事件
    binding.btLeftArrow.setOnClickListener {
      // Keeps the index at zero or above. For example, from 1073741827 a tap moves to 1073741826,
      // which is tab 1 (camera only). onPageSelected then writes the same value back into
      // currentPage.
      if (currentPage > 0) {
        currentPage--
        binding.viewPage.setCurrentItem(currentPage, true)
      }
    }

    //点击右侧箭头触发点击事件
    binding.btRightArrow.setOnClickListener {
      // Stops at Int.MAX_VALUE - 1, so currentPage++ cannot overflow and stays within the
      // Int.MAX_VALUE pages given to the adapter.
      if (currentPage < Int.MAX_VALUE - 1) {
        currentPage++
        binding.viewPage.setCurrentItem(currentPage, true)
      }
    }

    binding.btInputView.setOnClickListener {
      // Uses whatever updateTab last stored, which is 3 before the first page selection.
      startInputProblem(tabType)
    }
    binding.btSelectCaldelio.setOnClickListener {
      // Passes set2ReceiverInfo = true, which reaches InputProblemActivity as isSkipSelect.
      startInputProblem(tabType, set2ReceiverInfo = true)
    }

    binding.btCameraPhotoView.setOnClickListener {
      // Camera input requires a membership plan accepted by isStatusBetween1And4, read from the
      // cached user info.
      if (UserInfoEditor.isStatusBetween1And4(LoginUtils.userInfo.privilege?.membershipPlan)) {
        startInputProblem(tabType)
      } else {
        // Non-members are sent to VipActivity. The callback re-fetches the user center, and if the
        // fresh plan passes the same check, it opens input using tabType as it is when the
        // callback runs.
        VipActivity.start(requireActivity())
        VipActivity.setCallback {
          LoginManager.getInstance().fetchUserCenter(requireActivity(), { param ->
            if (UserInfoEditor.isStatusBetween1And4(param.privilege?.membershipPlan)) {
              startInputProblem(tabType)
            }
          })
        }
      }
    }
    binding.ivRecord.setOnClickListener {
      requireLoginForFragment {
        HistoryDialogueRecordActivity.start(requireContext())
      }
    }
  }

  private fun loadFriendList() {
    // The response only lands in friendList. On error nothing changes, so friendList keeps its
    // previous value.
    val call = ApiModule.getNewService().requestRecommendQuestion()
    // bindLifecycle ties the call to this fragment's lifecycle.
    call.compose(CallAdapterHelper.bindLifecycle(this))
      .subscribe(object : ApiCallback<ArrayList<QuestionBean>?>() {
        override fun onSuccess(body: ArrayList<QuestionBean>?) {
          friendList = body
        }

        override fun onError(e: ApiError) {

        }

      })
  }

  fun resetState() {
  }

  /**
   * Types 0 and 4 depend on login state, fromOtherFriends and a stored birth city. Type 1 shows
   * only the camera button. Types 2 and 3 show only the input button unless the key_audit_mode
   * preference is true. Any other value changes only tabType.
   */
  fun updateTab(type: Int, fromOtherFriends: Boolean = false) {
    tabType = type
    when (type) {
      4  -> {
        //是否登录
        if (LoginUtils.isLogin()) {
          //是 -> 是否是其他好友
          if (fromOtherFriends) {
            /*点击其他好友*/
            binding.noUnlockView.visibility = View.GONE
            // When coming from the friend event, the birth-city check is skipped and the target
            // picker plus text input are shown with the user's avatar. Tab 4 keeps otherGroup
            // hidden, unlike tab 0.
            binding.btSelectCaldelio.visibility = View.VISIBLE
            binding.btCameraPhotoView.visibility = View.GONE
            binding.btInputView.visibility = View.VISIBLE
            binding.otherGroup.visibility = View.GONE
            binding.myAvatar.setNetImage(LoginUtils.userInfo.userInfoDTO?.avatar)
            binding.tvTargetName.text = getString(R.string.text_activity_home_select_caldelio_default)
            //是否填写信息
          } else {
            when {
              //否 -> 填写信息窗口
              LoginUtils.userInfo.userInfoDTO?.birthCity.isNullOrEmpty() -> {
                // A null or empty birth city turns the unlock panel into a profile prompt with a
                // fixed 120 dp image. Size, padding and background are set explicitly because the
                // logged-out branch gives the same views other values.
                binding.noUnlockView.visibility = View.VISIBLE
                binding.btSelectCaldelio.visibility = View.GONE
                binding.btCameraPhotoView.visibility = View.GONE
                binding.btInputView.visibility = View.GONE
                binding.otherGroup.visibility = View.GONE
                binding.ivPlaceholder.layoutParams = binding.ivPlaceholder.layoutParams.apply {
                  width = DensityUtils.dpToPx(120f)
                  height = DensityUtils.dpToPx(120f)
                }
                binding.ivPlaceholder.setPadding(0, 0, 0, 0)
                binding.ivPlaceholder.setBackgroundResource(R.drawable.my_order_nothing)
                binding.tvText.text = getString(R.string.dialog_caldelio_info_content)
                binding.btButtonText.text = getString(R.string.dialog_caldelio_info_button_text)
                // The listener is replaced on every pass, so flUnlock's action matches the branch
                // that last ran.
                binding.flUnlock.setOnClickListener {
                  CaldelioInfoEditActivity.launch(context)
                }
              }

              else                             -> {
                // With a complete profile, the views are set the same way as in the friend case.
                binding.noUnlockView.visibility = View.GONE
                binding.btSelectCaldelio.visibility = View.VISIBLE
                binding.btCameraPhotoView.visibility = View.GONE
                binding.btInputView.visibility = View.VISIBLE
                binding.otherGroup.visibility = View.GONE
                binding.myAvatar.setNetImage(LoginUtils.userInfo.userInfoDTO?.avatar)
                binding.tvTargetName.text = getString(R.string.text_activity_home_select_caldelio_default)
              }
            }
          }

        } else {
          //未登录状态下是显框
          binding.noUnlockView.visibility = View.VISIBLE
          // A logged-out user sees a lock image at wrap-content size with 20 dp top padding, which
          // undoes what the birth-city branch may have set.
          binding.btSelectCaldelio.visibility = View.GONE
          binding.btCameraPhotoView.visibility = View.GONE
          binding.btInputView.visibility = View.GONE
          binding.otherGroup.visibility = View.GONE
          binding.ivPlaceholder.layoutParams = binding.ivPlaceholder.layoutParams.apply {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
          }
          binding.ivPlaceholder.setPadding(0, DensityUtils.dpToPx(20f), 0, 0)
          binding.ivPlaceholder.setBackgroundResource(R.drawable.ic_lock)
          binding.tvText.text = getString(R.string.unlock_text)
          binding.btButtonText.text = getString(R.string.fragment_my_not_login)
          binding.flUnlock.setOnClickListener {
            requireLoginForFragment {
              // After login, this waits 100 ms on the view's lifecycle scope and reruns updateTab
              // with the same type so the panel reflects the new state. The rerun passes
              // fromOtherFriends as false, and the coroutine is cancelled if the view is destroyed
              // first.
              viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                delay(100)
                updateTab(type)
              }
            }
          }
        }
      }
      // Tabs 2 and 3 share one layout, and only the tabType later passed to InputProblemActivity
      // differs.
      2, 3  -> {
        binding.noUnlockView.visibility = View.GONE
        binding.btSelectCaldelio.visibility = View.GONE
        binding.btCameraPhotoView.visibility = View.GONE
        binding.btInputView.visibility = View.VISIBLE
        //强制隐藏输入框
        if(PreferenceUtils.getBoolean( "key_audit_mode",false))
        // The preference is read on every call, and when true it overrides the VISIBLE set just
        // above.
        binding.btInputView.visibility = View.GONE
      }

      1  -> {
        // Camera only. otherGroup is not touched, so it keeps whatever the previous tab set.
        binding.noUnlockView.visibility = View.GONE
        binding.btSelectCaldelio.visibility = View.GONE
        binding.btCameraPhotoView.visibility = View.VISIBLE
        binding.btInputView.visibility = View.GONE
      }

      0 -> {
        if (LoginUtils.isLogin()) {
          //是 -> 是否是其他好友
          if (fromOtherFriends) {
            // Same as tab 4, except that otherGroup is shown and the target label uses a different
            // string.
            binding.noUnlockView.visibility = View.GONE
            binding.btSelectCaldelio.visibility = View.VISIBLE
            binding.btCameraPhotoView.visibility = View.GONE
            binding.btInputView.visibility = View.VISIBLE
            binding.otherGroup.visibility = View.VISIBLE
            binding.myAvatar.setNetImage(LoginUtils.userInfo.userInfoDTO?.avatar)
            binding.tvTargetName.text = getString(R.string.text_activity_remaining_input_question_count_page)
            //是否填写信息
          } else {
            when {
              //否 -> 填写信息窗口
              LoginUtils.userInfo.userInfoDTO?.birthCity.isNullOrEmpty() -> {
                // Same profile prompt as tab 4's missing-birth-city branch.
                binding.noUnlockView.visibility = View.VISIBLE
                binding.btSelectCaldelio.visibility = View.GONE
                binding.btCameraPhotoView.visibility = View.GONE
                binding.btInputView.visibility = View.GONE
                binding.otherGroup.visibility = View.GONE
                binding.ivPlaceholder.layoutParams = binding.ivPlaceholder.layoutParams.apply {
                  width = DensityUtils.dpToPx(120f)
                  height = DensityUtils.dpToPx(120f)
                }
                binding.ivPlaceholder.setPadding(0, 0, 0, 0)
                binding.ivPlaceholder.setBackgroundResource(R.drawable.my_order_nothing)
                binding.tvText.text = getString(R.string.dialog_caldelio_info_content)
                binding.btButtonText.text = getString(R.string.dialog_caldelio_info_button_text)
                binding.flUnlock.setOnClickListener {
                  CaldelioInfoEditActivity.launch(context)
                }
              }

              else                                                             -> {
                binding.noUnlockView.visibility = View.GONE
                binding.btSelectCaldelio.visibility = View.VISIBLE
                binding.btCameraPhotoView.visibility = View.GONE
                binding.btInputView.visibility = View.VISIBLE
                binding.otherGroup.visibility = View.VISIBLE
                binding.myAvatar.setNetImage(LoginUtils.userInfo.userInfoDTO?.avatar)
                binding.tvTargetName.text = getString(R.string.text_activity_remaining_input_question_count_page)
              }
            }
          }

        } else {
          //未登录状态下是显框
          binding.noUnlockView.visibility = View.VISIBLE
          // Same logged-out panel as tab 4.
          binding.btSelectCaldelio.visibility = View.GONE
          binding.btCameraPhotoView.visibility = View.GONE
          binding.btInputView.visibility = View.GONE
          binding.otherGroup.visibility = View.GONE
          binding.ivPlaceholder.layoutParams = binding.ivPlaceholder.layoutParams.apply {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
          }
          binding.ivPlaceholder.setPadding(0, DensityUtils.dpToPx(20f), 0, 0)
          binding.ivPlaceholder.setBackgroundResource(R.drawable.ic_lock)
          binding.tvText.text = getString(R.string.unlock_text)
          binding.btButtonText.text = getString(R.string.fragment_my_not_login)
          binding.flUnlock.setOnClickListener {
            requireLoginForFragment {
              viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                delay(100)
                updateTab(type)
              }
            }
          }
        }
      }
    }
  }

  fun refreshTab(fromOtherFriends: Boolean = false) {
    // For example, currentPage 1073741829 gives tab 4.
    val currentTabType = currentPage % 5
    // Skips the update in heal mode, so updateTab cannot make hidden controls visible again.
    if (binding.groupHeal.visibility == View.VISIBLE) return
    updateTab(currentTabType, fromOtherFriends)
  }

  override fun isLazyLoadEnabled(): Boolean = true

  override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.fragment_explore

  /**
   * POSTING runs this on the thread that posts the event, and priority 100 places it ahead of
   * lower-priority subscribers. Only tab 3 events refresh, with fromOtherFriends true, which picks
   * the friend layouts for tabs 0 and 4.
   */
  @Subscribe(priority = 100, threadMode = ThreadMode.POSTING)
  fun onEvent(event: TabSwitchEvent?) {
    if (event?.tab == 3) {
      refreshTab(true)
    }
  }

  fun startInputProblemWithFriend(tabType: Int, friend: FriendUserDTO?) {
    // Passes a chosen friend while leaving set2ReceiverInfo false.
    startInputProblem(tabType, friend)
  }

  /**
   * Every input entry point comes through here. The activity starts only inside the
   * requireLoginForFragment block and uses the tabType argument, not the field.
   */
  fun startInputProblem(tabType: Int, friend: FriendUserDTO? = null, set2ReceiverInfo: Boolean = false) {
    requireLoginForFragment {
      InputProblemActivity.start(requireContext(), tabType, friendData = friend, isSkipSelect = set2ReceiverInfo)
    }
  }

  override fun onVisibilityChanged(isVisible: Boolean, invokeInit: Boolean, forceRefresh: Boolean) {
    super.onVisibilityChanged(isVisible, invokeInit, forceRefresh)
    // Refreshes with fromOtherFriends false each time the base class reports the fragment as
    // shown, so changes to login state or the stored birth city are picked up.
    if (isVisible) {
      refreshTab()
    }

  }
}

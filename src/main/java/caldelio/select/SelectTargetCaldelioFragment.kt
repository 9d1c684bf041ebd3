/*
 * Screen for picking a target chart: it shows the current user's own chart card above a list of
 * friends' charts and hands the pick back to the hosting activity as a RESULT_OK intent. The
 * "is_merge_caldelio" argument decides which click handlers onViewCreated wires: in merge mode
 * only friend rows get a listener here, otherwise the own-chart card and the friend rows both do.
 * Each time list data loads, onDataLoaded refills the own-chart card from the presenter's
 * condition and restores the highlighted row by matching a combineChartId passed in the arguments.
 * Every pick goes through setResultAndFinish, which writes the extras for the current mode and
 * finishes the activity after a short delay.
 */
package caldelio.select

import res.ResourceUtils
import app.common.util.DensityUtils
import divider.DividerDecorationBuilder
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.caldelio.StarChartPresenter
import app.caldelio.adapter.FriendsInfoAdapter
import app.list.BaseListFragment
import com.synonor.base.view.FragmentBindingDelegate
import com.synonor.common.utils.setNetImage
import com.evnozo.yuejian.R
import com.evnozo.yuejian.caldelio.FriendCaldelioInfoEditActivity
import com.evnozo.yuejian.bean.FriendUserDTO
import com.evnozo.yuejian.bean.ItemFriendsInfoDTOList
import com.evnozo.yuejian.bean.MindUserDTO
import com.evnozo.yuejian.bean.StarChartBean
import com.evnozo.yuejian.bean.UserChartDTO
import com.evnozo.yuejian.databinding.FragmentSelectTargetCaldelioBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import api.ApiError

class SelectTargetCaldelioFragment :
    BaseListFragment<StarChartBean, StarChartPresenter, FriendsInfoAdapter>() {

    private val binding by FragmentBindingDelegate(FragmentSelectTargetCaldelioBinding::class.java)
    /**
     * onViewCreated reads this flag to choose its listeners, so the argument value must already be
     * in place when the view is set up; it stays false if no argument is given.
     */
    private var isMergeCaldelio: Boolean = false
    /**
     * Stays null until the first onDataLoaded, so a click before then sends a MindUserDTO whose
     * name and constellation are null.
     */
    private var userChart: UserChartDTO? = null

    override fun onCreateLayout(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_select_target_caldelio
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Missing arguments or a missing key both give false.
        isMergeCaldelio = arguments?.getBoolean("is_merge_caldelio", false) ?: false
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        binding.addStartChart.setOnClickListener { onAddStartChartClick(it) }

        // 合盘模式下adapter的点击处理
        if (isMergeCaldelio) {
            (adapter as? FriendsInfoAdapter)?.let { friendsAdapter ->
                friendsAdapter.setOnItemClickListener { adapter, view, position ->
                    onFriendSelected(friendsAdapter, this, adapter, view, position)
                }
            }
        } else {
            // 我的星盘点击处理
            binding.myCaldelioView.root.setOnClickListener { onMyCaldelioClick(binding, it) }

            // adapter的点击处理
            (adapter as? FriendsInfoAdapter)?.let { friendsAdapter ->
                friendsAdapter.setOnItemClickListener { adapter, view, position ->
                    onFriendItemClick(friendsAdapter, this, binding, adapter, view, position)
                }
            }
        }
    }

    /**
     * Each gap is an 8dp band in color_F6F5F6, and extra bands are drawn above the first row and
     * below the last.
     */
    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        return DividerDecorationBuilder.ItemDecorationBuilderStep(requireContext())
            .color(ResourceUtils.getColor(requireContext(), R.color.color_F6F5F6))
            .sizeProvider { _, _ -> DensityUtils.dp2px(8F) }
            .showFirstDivider().showLastDivider().build()
    }

    override fun onDataLoaded(data: MutableList<Any?>?, refresh: Boolean, error: ApiError?) {
        super.onDataLoaded(data, refresh, error)

        binding.apply {
            // 更新当前用户信息
            presenter?.condition?.any.takeIf { it is UserChartDTO }.let { userChartDTO ->
                userChart = userChartDTO as? UserChartDTO
                myCaldelioView.ivAvatar.setNetImage(userChart?.userPicture)
                myCaldelioView.tvName.text = userChart?.userName
                myCaldelioView.tvInfo.text = userChart?.newConstellation
                // The relation tag is set to the same string resource whether or not a user chart
                // was found.
                myCaldelioView.tvRelationTag.text = getString(R.string.req_well)
            }

            // 选择目标星盘
            arguments?.getString("select_position").let {
                arguments?.getString("select_merge_caldelio_position").let { mergeSelectCaldelio ->
                    if (isMergeCaldelio) {
                        // In merge mode the own-chart radio is checked on every load, even when a
                        // friend row is also highlighted below.
                        myCaldelioView.rbSelect.isChecked = true
                        // 获取adapter 将String类型的目标selectPositionId 转换成Int类型的位置
                        val selectMergeCaldelioIndex = adapter?.data
                            ?.indexOfLast { item -> (item as ItemFriendsInfoDTOList?)?.combineChartId == mergeSelectCaldelio } ?: -1
                        // 设置选择位置
                        (adapter as? FriendsInfoAdapter)?.selectedPosition = selectMergeCaldelioIndex
                    } else {
                        // An absent or empty select_position means the user's own chart was the
                        // last pick; this branch does not uncheck the own-chart radio.
                        if (it.isNullOrEmpty()) {
                            myCaldelioView.rbSelect.isChecked = true
                        } else {
                            // 获取adapter 将String类型的目标selectPositionId 转换成Int类型的位置
                            val selectCaldelioIndex = adapter?.data
                                ?.indexOfLast { item -> (item as ItemFriendsInfoDTOList?)?.combineChartId == it } ?: -1
                            // 设置选择位置
                            (adapter as? FriendsInfoAdapter)?.selectedPosition = selectCaldelioIndex
                        }
                    }
                }
            }
        }
    }

    override fun createAdapter(): FriendsInfoAdapter {
        return FriendsInfoAdapter()
    }

    override fun createPresenter(): StarChartPresenter {
        return StarChartPresenter(this)
    }

    /**
     * 设置返回结果并结束Activity
     */
    private fun setResultAndFinish(
        friendData: FriendUserDTO? = null,
        mergeCaldelioFriendData: FriendUserDTO? = null,
        mindUserData: MindUserDTO? = null,
        selectPosition: String? = null,
        selectMergeCaldelioPosition: String? = null
    ) {
        // The activity is captured once here and used both to set the result and, later, to
        // finish.
        val activity = activity
        activity?.let { act ->
            Intent().apply {
                putExtra("is_merge_caldelio", isMergeCaldelio)
                putExtra("mind_User_data", mindUserData)
                // Only one friend/position pair is put, depending on the mode, so the other pair's
                // keys are absent. "is_merge_caldelio" and "mind_User_data" are always put, even
                // when null.
                if (isMergeCaldelio) {
                    putExtra("merge_caldelio_friend_data", mergeCaldelioFriendData)
                    putExtra("select_merge_caldelio_position", selectMergeCaldelioPosition)
                } else {
                    putExtra("friend_user_data", friendData)
                    putExtra("select_position", selectPosition)
                }
            }.also {
                // The result is set only while the fragment has an activity; otherwise nothing is
                // returned.
                act.setResult(Activity.RESULT_OK, it)
            }
        }
        // The finish waits 100ms on the main thread inside lifecycleScope, so if the fragment's
        // lifecycle ends first the coroutine is cancelled and finish is never called.
        lifecycleScope.launch(Dispatchers.Main) {
            delay(100L)
            activity?.finish()
        }
    }

    /**
     * 添加星盘点击
     */
    private fun onAddStartChartClick(v: View) {
        // Opens the chart editor; this fragment does not read any result from it.
        FriendCaldelioInfoEditActivity.start(activity)
    }

    /**
     * 合盘模式好友选择
     */
    private fun onFriendSelected(
        friendsAdapter: FriendsInfoAdapter,
        fragment: SelectTargetCaldelioFragment,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        fragment.apply {
            friendsAdapter.also {
                // The tapped row is highlighted and the whole list redrawn before the activity is
                // finished.
                it.selectedPosition = position
                it.notifyDataSetChanged()
            }
            // The row is read from the adapter data at the clicked position and cast to
            // ItemFriendsInfoDTOList; a null row leaves every field of the built DTOs null.
            val item = (friendsAdapter.data[position] as ItemFriendsInfoDTOList?)
            // The row's combineChartId goes back as select_merge_caldelio_position, the same id
            // onDataLoaded matches to restore the highlight.
            setResultAndFinish(
                mergeCaldelioFriendData = FriendUserDTO(
                    item?.tagSex,
                    item?.targetUserName,
                    item?.relationship,
                    item?.tagImageUrl,
                    item?.combineChartId,
                    hasCombineChart = item?.hasCombineChart
                ),
                mindUserData = MindUserDTO(
                    userName = fragment.userChart?.userName,
                    constellation = fragment.userChart?.constellation
                ),
                selectMergeCaldelioPosition = item?.combineChartId
            )
        }
    }

    /**
     * 我的个人星盘点击
     *
     */
    private fun onMyCaldelioClick(binding: FragmentSelectTargetCaldelioBinding, v: View) {
        // Selecting the own chart clears any friend highlight by setting -1, then redraws the
        // list.
        binding.myCaldelioView.rbSelect.isChecked = true
        (adapter as? FriendsInfoAdapter)?.selectedPosition = -1
        adapter?.notifyDataSetChanged()
        // Only mindUserData is given, so select_position is put with null, which onDataLoaded
        // treats as an own-chart pick when it comes back as an argument.
        setResultAndFinish(
            mindUserData = MindUserDTO(
                userName = userChart?.userName,
                constellation = userChart?.constellation
            )
        )
    }

    /**
     * 好友星盘点击
     */
    private fun onFriendItemClick(
        friendsAdapter: FriendsInfoAdapter,
        fragment: SelectTargetCaldelioFragment,
        binding: FragmentSelectTargetCaldelioBinding,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        fragment.apply {
            // 刷新adapter选中那一项为当前选中项
            friendsAdapter.also {
                it.selectedPosition = position
                // 取消我的星盘选中状态
                binding.myCaldelioView.rbSelect.isChecked = false
                it.notifyDataSetChanged()
            }

            val itemDTO = (friendsAdapter.data[position] as ItemFriendsInfoDTOList?)
            // The friend's row data and its combineChartId go back under the friend-mode keys;
            // mind_User_data is put as null here.
            setResultAndFinish(
                friendData = FriendUserDTO(
                    itemDTO?.tagSex,
                    itemDTO?.targetUserName,
                    itemDTO?.relationship,
                    itemDTO?.tagImageUrl,
                    itemDTO?.combineChartId,
                    hasCombineChart = itemDTO?.hasCombineChart
                ),
                selectPosition = itemDTO?.combineChartId
            )
        }
    }
}

/*
 * Shows a centered reward dialog after a guide step, reading the icon, title, coin amount,
 * progress counts and a follow-up flag from its arguments bundle. The companion show method is the
 * entry point: it packs these values into arguments and shows the dialog in one fragment
 * transaction, removing any earlier one first. onStart sizes and dims the window, and
 * onViewCreated binds the values to the views. The confirm button dismisses the dialog and, when
 * the flag is set, asks the hosting NewUserGuideActivity to refresh its completed view.
 */
package guide

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.synonor.base.view.FragmentBindingDelegate
import com.evnozo.yuejian.R
import com.evnozo.yuejian.databinding.DialogGuideReceiveBinding
import com.evnozo.yuejian.home.guide.NewUserGuideActivity
import app.core.SpanUtils
import app.common.util.ScreenUtils

/**
 * 领奖励弹窗
 * 展示步骤任务完成后的奖励信息
 */
class GuideReceiveDialog : DialogFragment() {

    val binding by FragmentBindingDelegate(DialogGuideReceiveBinding::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_guide_receive, container, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Width is a fixed fraction of the screen width, truncated by toInt: a 1080 px screen
            // gives 964 px (1080 × 0.8933 ≈ 964.8), while height follows the content; with no
            // dialog the whole block is skipped.
            setLayout((ScreenUtils.getScreenWidth() * 0.8933333333).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
            // A transparent window background lets the layout's own background show instead of the
            // default window frame.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The changed attributes object is assigned back so the window applies the 0.8 dim
            // behind the dialog and the centered gravity.
            attributes = attributes.apply {
                dimAmount = 0.8f
                gravity = Gravity.CENTER
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every value has a fallback, so a dialog created without show() still binds: the default
        // icon, an empty title, zero counts and no follow-up, which reads as "恭喜获得0星币" and "进度
        // 0/0".
        val iconRes = arguments?.getInt(ARG_ICON_RES, R.drawable.ic_guide_default) ?: R.drawable.ic_guide_default
        val title = arguments?.getString(ARG_TITLE).orEmpty()
        val rewardXingCoins = arguments?.getInt(ARG_REWARD_XING_COINS, 0) ?: 0
        val rewardedTaskCount = arguments?.getInt(ARG_REWARDED_TASK_COUNT, 0) ?: 0
        val taskTotalCount = arguments?.getInt(ARG_TASK_TOTAL_COUNT, 0) ?: 0
        val showCompletedAfterConfirm = arguments?.getBoolean(ARG_SHOW_COMPLETED_AFTER_CONFIRM, false) ?: false

        binding.ivIcon.setBackgroundResource(iconRes)
        binding.tvTitle.text = title
        binding.tvRewardCoin.text = "恭喜获得${rewardXingCoins}星币"
        // The progress bar and the progress text share one pair of counts, so 3 of 8 shows both a
        // bar and "进度 3/8".
        binding.guideStepProgress.setProgress(rewardedTaskCount, taskTotalCount)
        binding.tvProgress.text = "进度 $rewardedTaskCount/$taskTotalCount"
        SpanUtils.highlightSegment(
            context = requireContext(),
            textView = binding.tvProgressTitle,
            text = "全部完成获得",
            target = "额外奖励",
            replacement = "",
            colorRes = R.color.c_F7CF6E,
        )

        // The flag is read once at bind time and captured by the listener.
        binding.btnStart.setOnClickListener {
            onConfirmClick(showCompletedAfterConfirm)
        }
    }

    private fun onConfirmClick(showCompletedAfterConfirm: Boolean) {
        // Dismissing while allowing state loss avoids an exception when the click lands after the
        // host has saved its state.
        dismissAllowingStateLoss()
        // The safe cast means a host that is not NewUserGuideActivity simply gets no refresh.
        if (showCompletedAfterConfirm) {
            (activity as? NewUserGuideActivity)?.refreshCompletedView()
        }
    }

    companion object {
        private const val TAG = "GuideReceiveDialog"
        private const val ARG_ICON_RES = "icon_res"
        private const val ARG_TITLE = "title"
        private const val ARG_REWARD_XING_COINS = "reward_xing_coins"
        private const val ARG_REWARDED_TASK_COUNT = "rewarded_task_count"
        private const val ARG_TASK_TOTAL_COUNT = "task_total_count"
        private const val ARG_SHOW_COMPLETED_AFTER_CONFIRM = "show_completed_after_confirm"

        fun show(
            fragmentManager: FragmentManager,
            iconRes: Int,
            title: String,
            rewardXingCoins: Int,
            rewardedTaskCount: Int,
            taskTotalCount: Int,
            showCompletedAfterConfirm: Boolean,
        ): GuideReceiveDialog {
            // The earlier dialog is removed in the same transaction that adds the new one, so a
            // repeated call replaces it instead of stacking a second one.
            val fragmentTransaction = fragmentManager.beginTransaction()
            val prev = fragmentManager.findFragmentByTag(TAG)
            if (prev != null) {
                fragmentTransaction.remove(prev)
            }
            val dialog = GuideReceiveDialog().apply {
                arguments = bundleOf(
                    ARG_ICON_RES to iconRes,
                    ARG_TITLE to title,
                    ARG_REWARD_XING_COINS to rewardXingCoins,
                    ARG_REWARDED_TASK_COUNT to rewardedTaskCount,
                    ARG_TASK_TOTAL_COUNT to taskTotalCount,
                    ARG_SHOW_COMPLETED_AFTER_CONFIRM to showCompletedAfterConfirm,
                )
            }
            // show adds this fragment under TAG and commits the transaction, so the removal of the
            // earlier dialog takes effect at the same time.
            dialog.show(fragmentTransaction, TAG)
            return dialog
        }
    }
}

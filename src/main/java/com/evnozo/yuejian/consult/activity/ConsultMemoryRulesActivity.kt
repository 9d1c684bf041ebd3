/*
 * A screen that explains how consultation memory works, using rows built from the static rules
 * table, and optionally lets the user turn memory on. The from_overview extra, read before the
 * layout is bound, picks the action set: true shows only a cancel button, while false shows the
 * close icon and the primary enable button. Enabling sends a switch update with the submitting
 * flag guarding double taps. On success, the screen may update TouchpointStore, then opens
 * ConsultMemoryActivity and finishes; on error, it restores the button and shows a toast. Binding
 * also records in preferences that the rules have been seen.
 */
package com.evnozo.yuejian.consult.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import app.auth.NetworkServiceInitializer
import app.ui.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.ConsultMemorySwitcherBean
import com.evnozo.yuejian.bean.ConsultMemorySwitcherUpdateCmd
import rx.CallAdapterHelper
import api.ApiCallback
import api.ApiError
import app.core.SpanUtils
import app.touchpoint.TouchpointStore
import app.common.util.DensityUtils
import app.common.util.PreferenceUtils
import app.common.util.ToastUtils
import app.common.util.ViewPaddingUtils

class ConsultMemoryRulesActivity : BaseActivity() {

    /**
     * Set once in onPreCreate; bindEvents reads it only to decide which action views are visible.
     */
    private var fromOverview = false
    private var submitting = false
    /**
     * Assigned in bindEvents; enableMemory is only reachable through this button's click, so it is
     * always initialised before use.
     */
    private lateinit var primaryButton: AppCompatTextView

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.consult_activity_memory_rules
    }

    override fun onPreCreate(savedInstanceState: Bundle?) {
        // The comparison with true turns a missing intent or extra into false.
        fromOverview = intent?.getBooleanExtra(EXTRA_FROM_OVERVIEW, false) == true
    }

    override fun bindEvents() {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .statusBarColor(R.color.colorPrimary)
            .navigationBarColor(R.color.color_black)
            .fitsSystemWindows(false)
            .init()
        // Padded by the status bar height because fitsSystemWindows(false) lets the content draw
        // under the status bar; tapping the header closes the screen.
        findViewById<View>(R.id.viewHeader)!!.apply {
            ViewPaddingUtils.applyPadding(this, 0, ImmersionBar.getStatusBarHeight(this@ConsultMemoryRulesActivity), 0, 0)
            setOnClickListener {
                finish()
            }
        }

        populateRules()

        // The close icon and primary action share this visibility, and the cancel button below
        // always takes the opposite.
        val actionVisibility = if (fromOverview) View.GONE else View.VISIBLE
        findViewById<View>(R.id.imgClose)!!.apply {
            visibility = actionVisibility
            setOnClickListener {
                finish()
            }
        }
        findViewById<AppCompatTextView>(R.id.tvPrimaryAction)!!.apply {
            visibility = actionVisibility
            setOnClickListener {
                // Taps during a request are ignored; the button is also disabled while submitting.
                if (submitting) {
                    return@setOnClickListener
                }
                enableMemory()
            }
        }.also { primaryButton = it }
        findViewById<View>(R.id.tvCancel)!!.apply {
            visibility = if (fromOverview) View.VISIBLE else View.GONE
            setOnClickListener { finish() }
        }
        // Written every time the screen binds, including the fromOverview variant and before any
        // attempt to enable.
        PreferenceUtils.putBoolean("key_has_seen_consult_memory_rules", true)
    }

    private fun enableMemory() {
        // Stays true after success, because the activity finishes; it is reset only on error.
        submitting = true
        primaryButton.apply {
            isEnabled = false
            text = "开启中…"
        }

        // Captured before the request is sent and handed to TouchpointStore on a matching success.
        val preState = TouchpointStore.getCachedState()
        NetworkServiceInitializer.newService.updateConsultMemorySwitch(
            ConsultMemorySwitcherUpdateCmd(true)
        ).compose(
            CallAdapterHelper.bindLifecycle(this)
        ).subscribe(object : ApiCallback<ConsultMemorySwitcherBean?>() {
            override fun onError(error: ApiError?) {
                submitting = false
                primaryButton.apply {
                    isEnabled = true
                    text = "开启记忆"
                }
                // Uses the server message when it is non-blank, and the default failure text
                // otherwise.
                ToastUtils.show(error?.message?.takeIf { it.isNotBlank() } ?: "开启失败，请重试")
            }

            override fun onSuccess(data: ConsultMemorySwitcherBean?) {
                // The store is updated only when the response names this switcher and reports it
                // enabled. Navigation and finish happen on any success, including a null body.
                if (data?.switcher == "CONSULTATION_MEMORY" && data.enabled == true) {
                    TouchpointStore.updateMemoryState(preState)
                }
                ConsultMemoryActivity.launch(this@ConsultMemoryRulesActivity)
                finish()
            }
        })
    }

    private fun populateRules() {
        // Rows are appended in the order of the rules table.
        val container = findViewById<LinearLayoutCompat>(R.id.rulesContent)!!
        rules.forEachIndexed { index, item ->
            val itemView = LayoutInflater.from(this).inflate(
                R.layout.consult_item_memory_rule,
                container,
                false
            )
            itemView.findViewById<AppCompatImageView>(R.id.imgIcon)!!.setImageResource(item.iconRes)
            itemView.findViewById<AppCompatTextView>(R.id.tvTitle)!!.text = item.title
            itemView.findViewById<AppCompatTextView>(R.id.tvContent)!!.let {
                // Only the first occurrence is highlighted. If highlight is not found, start is -1
                // and the row is drawn with no highlight; a highlight at index 3 with length 4
                // gives the range 3 to 7.
                val start = item.content.indexOf(item.highlight)
                SpanUtils.highlightRanges(
                    this,
                    it,
                    R.color.colorTextPrimary,
                    R.color.colorTextBrandPrimary,
                    item.content,
                    if (start >= 0) listOf(start to start + item.highlight.length) else emptyList()
                )
            }

            // The divider is hidden only on the last row, so dividers appear only between rows.
            itemView.findViewById<View>(R.id.viewDivider)!!.visibility =
                if (index == rules.lastIndex) View.GONE else View.VISIBLE

            // Every row after the first gets a 24dp top margin. The cast holds because the row was
            // inflated against this container, which gives it the container's layout params type.
            if (index > 0) {
                (itemView.layoutParams as LinearLayoutCompat.LayoutParams).topMargin =
                    DensityUtils.dpToPx(24f)
            }
            container.addView(itemView)
        }
    }

    private data class RuleItem(
        @DrawableRes val iconRes: Int,
        val title: String,
        val content: String,
        val highlight: String
    )

    companion object {
        private const val EXTRA_FROM_OVERVIEW = "from_overview"
        /**
         * List order is display order; the last entry's divider is the one hidden.
         */
        private val rules = listOf(
            RuleItem(R.drawable.consult_icon_memory_rules_1, "它会记什么", "记忆最近两三次的咨询内容，而且只记个大概。", "最近两三次"),
            RuleItem(R.drawable.consult_icon_memory_rules_2, "谁能看到", "仅你可见，内容加密保存。", "加密保存"),
            RuleItem(R.drawable.consult_icon_memory_rules_3, "什么时候记", "每次聊完，月见休息的时候才慢慢整理进去。", "慢慢整理"),
            RuleItem(R.drawable.consult_icon_memory_rules_4, "你随时能停", "在「我的」→「月见的记忆」→「管理」里随时关闭；关闭后，咨询时月见不会读取已有记忆，也不会再产生新的记忆。还可以让月见忘掉所有记忆。", "「我的」→「月见的记忆」→「管理」")
        )

        /**
         * Passing true opens the variant without the close icon and enable button, leaving only
         * cancel.
         */
        fun start(context: Context, fromOverview: Boolean) {
            context.startActivity(Intent(context, ConsultMemoryRulesActivity::class.java).apply {
                putExtra(EXTRA_FROM_OVERVIEW, fromOverview)
            })
        }
    }
}

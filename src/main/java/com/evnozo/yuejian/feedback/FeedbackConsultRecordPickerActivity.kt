/*
 * Lets the user pick one consultation record, or none, to link to a piece of feedback, and returns
 * the chosen session id as an activity result. The choices arrive as a JSON extra built by
 * createIntent. onPreCreate parses them, and bindEvents turns them into list rows shown under a
 * header row that stands for "none". The current selection survives recreation through saved
 * state, which takes priority over the intent extra. A result is set only when the choices parsed
 * and FeedbackSubmitter reports a valid session, and onResume closes the screen with
 * RESULT_CANCELED once it no longer does.
 */
package com.evnozo.yuejian.feedback

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.evnozo.yuejian.R
import com.evnozo.yuejian.databinding.ActivityFeedbackConsultRecordPickerBinding
import com.evnozo.yuejian.databinding.FeedbackConsultPickerHeaderBinding
import app.feedback.FeedbackSubmitter
import app.feedback.parseConsultations
import app.feedback.toDiaryItems
import com.evnozo.yuejian.bean.ConsultationV1ConsultationInfoDTO
import dialog.PopupDialog
import app.insight.DialogueRecordAdapter
import app.common.util.DensityUtils
import app.common.util.JsonUtils
import app.common.util.ToastUtils

class FeedbackConsultRecordPickerActivity : BaseActivity() {
    /**
     * Bound lazily to the view with id container, so it must only be read once the layout from
     * getLayoutId is in place.
     */
    private val binding: ActivityFeedbackConsultRecordPickerBinding by lazy {
        ActivityFeedbackConsultRecordPickerBinding.bind(findViewById(R.id.container))
    }
    /**
     * Inflated against the list without attaching it, because bindEvents hands it to the adapter
     * as a header view.
     */
    private val headerBinding: FeedbackConsultPickerHeaderBinding by lazy {
        FeedbackConsultPickerHeaderBinding.inflate(layoutInflater, binding.list, false)
    }
    private val loginSession by lazy { FeedbackSubmitter() }
    /**
     * A null value means no specific conversation, which is the choice the header row represents.
     */
    private var selectedId: String? = null
    /**
     * Stays null when the extra is missing or parsing throws, and bindEvents then closes the
     * screen.
     */
    private var choices: List<ConsultationV1ConsultationInfoDTO>? = null
    private val adapter = DialogueRecordAdapter()

    override fun onPreCreate(savedInstanceState: Bundle?) {
        // Saved state is tested with containsKey rather than for null, so a saved "none" selection
        // is kept instead of falling back to the intent's preselection.
        selectedId = if (savedInstanceState?.containsKey("feedback_consult_selection_id") == true) {
            savedInstanceState.getString("feedback_consult_selection_id")
        } else {
            intent.getStringExtra("feedback_consult_selection_id")
        }
        // A missing extra is parsed as an empty string, and any exception from parsing leaves
        // choices null instead of crashing the screen.
        choices = runCatching {
            intent.getStringExtra("feedback_consult_choices_json")
                .orEmpty()
                .let(::parseConsultations)
        }.getOrNull()
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_feedback_consult_record_picker

    override fun initData() {
        val dialog = PopupDialog.PopupDialogBuilder(this, binding.root)
            .setTitle("选择反馈记录")
            .setLeftIcon(R.mipmap.ic_close)
            .setOnLeftClickListener { finish() }
            .setDividerVisible(false)
            .build()
        dialog.container.setBackgroundColor(Color.TRANSPARENT)
        dialog.titleBar.setBackgroundColor(Color.TRANSPARENT)
        dialog.titleBar.updateLayoutParams<ViewGroup.LayoutParams> { height = DensityUtils.dp2px(44f) }
        dialog.titleView.textSize = 16f
    }

    override fun bindEvents() {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .statusBarColor(R.color.themeColor)
            .navigationBarColor(R.color.bg)
            .fitsSystemWindows(false)
            .init()

        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = adapter
        binding.list.itemAnimator = null
        adapter.addHeaderView(headerBinding.root)
        adapter.headerWithEmptyEnable = true

        headerBinding.none.setOnClickListener { finishWithSelection(null) }
        // Rows whose sessionId is null ignore taps, because a null result is reserved for the
        // header's "none" option.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data.getOrNull(position)
            if (item?.sessionId != null) {
                finishWithSelection(item.sessionId)
            }
        }
        // Back finishes without calling setResult, so the caller receives no RESULT_OK from this
        // path.
        onBackPressedDispatcher.addCallback(this) { finish() }

        val answers = choices
        if (answers == null) {
            ToastUtils.show("咨询记录无法加载，请重新选择")
            finish()
            return
        }
        val records = toDiaryItems(answers)
        // Conversion can drop entries: if 5 consultations parse but only 4 items come back, the
        // warning shows and the 4 are still listed.
        if (records.size != answers.size) {
            ToastUtils.show("部分咨询记录暂无法显示，请稍后重试")
        }
        // A preselected session that is no longer among the records falls back to "none".
        if (selectedId != null && records.none { it.sessionId == selectedId }) {
            selectedId = null
        }
        adapter.setList(records)
        refreshSelectionUi()
    }

    /**
     * Derives all selection visuals from selectedId alone. It also reads adapter.data for the
     * empty hint, so it must run after setList.
     */
    private fun refreshSelectionUi() {
        headerBinding.none.isSelected = selectedId == null
        headerBinding.none.contentDescription = "不指定具体对话，${if (selectedId == null) "已选择" else "未选择"}"
        headerBinding.radio.setImageResource(if (selectedId == null) R.mipmap.ic_select else R.mipmap.ic_tick_blue)
        val noRecords = adapter.data.isEmpty()
        headerBinding.recentHint.text = if (noRecords) "暂无可关联的咨询记录" else "以下是最新的咨询记录，点击便可选中"
        headerBinding.leftLine.isVisible = !noRecords
        headerBinding.rightLine.isVisible = !noRecords
        // The adapter receives a one-element set holding the id, or an empty set when "none" is
        // chosen.
        adapter.updateSelection(true, selectedId?.let { setOf(it) }.orEmpty())
    }

    private fun finishWithSelection(sessionId: String?) {
        // Stops a second tap from resetting the result while the screen is already finishing.
        if (isFinishing) return
        // If the choices failed to parse or the session is no longer valid, the screen still
        // closes, but without a RESULT_OK.
        if (choices != null && loginSession.isSessionValid()) {
            setResult(
                Activity.RESULT_OK,
                Intent().putExtra("feedback_consult_selection_id", sessionId)
            )
        }
        finish()
    }

    override fun onDestroy() {
        loginSession.cancel()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, including on return from the background, so a changed session
        // closes the picker at once.
        if (!loginSession.isSessionValid()) {
            setResult(Activity.RESULT_CANCELED)
            ToastUtils.show("登录状态或环境已变化，请重新进入反馈页面")
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Written even when the value is null, so that onPreCreate's containsKey check sees an
        // explicit "none".
        outState.putString("feedback_consult_selection_id", selectedId)
        super.onSaveInstanceState(outState)
    }

    companion object {
        /**
         * The choices travel as JSON and are read back by parseConsultations in onPreCreate.
         */
        fun createIntent(context: Context, choices: List<ConsultationV1ConsultationInfoDTO>, selectedId: String?): Intent =
            Intent(context, FeedbackConsultRecordPickerActivity::class.java)
                .putExtra("feedback_consult_selection_id", selectedId)
                .putExtra("feedback_consult_choices_json", JsonUtils.toJson(choices))
    }
}

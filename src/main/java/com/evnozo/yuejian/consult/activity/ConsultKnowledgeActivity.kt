/*
 * Shows a scrolling knowledge page for one consult tool and hands the user's choice back to the
 * caller as an activity result. onPreCreate resolves the tool from a name in the launch intent.
 * bindEvents then uses that tool to pick the background images and load the page content, and it
 * closes the screen with a toast if the loader returns null. Both adapter click callbacks end in
 * setResultAndFinish, which packs an action string and, for a tool switch, the chosen tool's name.
 * A scroll listener keeps a running offset that fades in the toolbar backgrounds.
 */
package com.evnozo.yuejian.consult.activity

import app.tarot.adapter.KnowledgeAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.evnozo.yuejian.R
import com.evnozo.yuejian.databinding.ActivityConsultKnowledgeBinding
import app.consult.ConsultKnowledgeItem
import consult.knowledge.ConsultKnowledgeLoader
import app.tarot.spread.ConsultTool
import app.common.util.DensityUtils
import app.common.util.ToastUtils
import app.common.util.ViewPaddingUtils

class ConsultKnowledgeActivity : BaseActivity() {

    companion object Launcher {

        /**
         * The tool travels as its enum name under "extra_tool_type", the same key onPreCreate
         * reads back.
         */
        fun createIntent(context: Context, tool: ConsultTool): Intent =
            Intent(context, ConsultKnowledgeActivity::class.java).apply {
                putExtra("extra_tool_type", tool.name)
            }
    }

    // Inflates the layout on first access and sets it as the content view
    private val binding: ActivityConsultKnowledgeBinding by lazy {
        val inflated = ActivityConsultKnowledgeBinding.inflate(layoutInflater)
        setContentView(inflated.root)
        inflated
    }

    private var scrollOffset = 0
    /**
     * Default until onPreCreate runs; after that it holds whatever fromName returns.
     */
    private var toolType: ConsultTool = ConsultTool.TAROT


    override fun onPreCreate(savedInstanceState: Bundle?) {
        // fromName receives null when there is no intent or no such extra, so its handling of null
        // decides the tool in that case.
        toolType =
            ConsultTool.fromName(intent?.getStringExtra("extra_tool_type"))
    }

    override fun bindEvents() {
        super.bindEvents()

        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .statusBarColor(R.color.FF1E1A31)
            .navigationBarColor(R.color.collect_toggle)
            .fitsSystemWindows(false)
            .init()

        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        // fitsSystemWindows is off, so the layout draws under the status bar; this padding keeps
        // the toolbar content below it.
        ViewPaddingUtils.setPadding(binding.toolbar, 0, statusBarHeight, 0, 0)

        binding.toolbar.setNavigationOnClickListener { finish() }

        setupScrollListener()

        binding.ivTopBackground.setImageResource(getTopBackgroundRes(toolType))
        // Offsets the top image by the status bar height minus 54dp; e.g. a 72px status bar with
        // 54dp = 162px at 3x density gives -90px, pulling the image up.
        binding.ivTopBackground.translationY =
            statusBarHeight - DensityUtils.dp2px(54f).toFloat()
        binding.ivBottomBackground.setImageResource(getBottomBackgroundRes(toolType))

        // A null page means no content for this tool, so the screen ends here before any adapter
        // is attached.
        val page = ConsultKnowledgeLoader.getPage(this, toolType)
        if (page == null) {
            ToastUtils.show(getString(R.string.data_load_failed))
            finish()
            return
        }

        val adapter = KnowledgeAdapter(statusBarHeight)
        adapter.pageClickListener = { clickedTool ->
            setResultAndFinish("switch_tool", clickedTool)
        }
        adapter.headerClickListener = {
            setResultAndFinish("photo_reading")
        }
        binding.recyclerView.adapter = adapter
        // The adapter receives a mutable copy of the built items.
        adapter.setNewInstance(ConsultKnowledgeItem.buildItems(toolType, page).toMutableList())
    }

    private fun setupScrollListener() {
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Sums each dy delta, so the value is the total vertical scroll since the listener
                // was added; it is not saved across recreation.
                scrollOffset += dy
                // Alpha rises linearly over the first 68dp of scroll and is capped at 0.92. With
                // 68dp = 204px, an offset of 102px gives 0.5 and 300px gives 0.92, and negative
                // offsets clamp to 0.
                val alpha = (scrollOffset / DensityUtils.dp2px(68f).toFloat())
                    .coerceIn(0f, 0.92f)
                binding.bgToolbar.alpha = alpha
                binding.bgToolbarBottom.alpha = alpha
            }
        })
    }

    private fun getTopBackgroundRes(toolType: ConsultTool): Int {
        // The when has no else branch, so it compiles only while it covers every ConsultTool
        // value; a new value needs a mapping here and in getBottomBackgroundRes.
        return when (toolType) {
            ConsultTool.TAROT -> R.drawable.ic_main_me_bg
            ConsultTool.ZALTATEC -> R.drawable.ic_main_home_bg
            ConsultTool.ASTROLOGY -> R.drawable.ic_main_astrolb_bg
            ConsultTool.ALLERIA -> R.drawable.ic_main_buddy_bg
        }
    }

    private fun getBottomBackgroundRes(toolType: ConsultTool): Int {
        return when (toolType) {
            ConsultTool.TAROT -> R.drawable.ic_consult_knowledge_tarot_bottom
            ConsultTool.ZALTATEC -> R.drawable.ic_consult_knowledge_zaltatec_bottom
            ConsultTool.ASTROLOGY -> R.drawable.ic_consult_knowledge_astrology_bottom
            ConsultTool.ALLERIA -> R.drawable.ic_consult_knowledge_alleria_bottom
        }
    }

    /**
     * The result is always RESULT_OK with "extra_result_action" set to "switch_tool" or
     * "photo_reading". "extra_result_tool_type" is added only when a tool is passed, which happens
     * on the switch path.
     */
    private fun setResultAndFinish(action: String, selectedTool: ConsultTool? = null) {
        val resultIntent = Intent()
        resultIntent.putExtra("extra_result_action", action)
        if (selectedTool != null) {
            resultIntent.putExtra("extra_result_tool_type", selectedTool.name)
        }
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }
}

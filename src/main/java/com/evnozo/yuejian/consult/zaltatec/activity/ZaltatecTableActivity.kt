/*
 * Shows a question and a set of cards passed in by start, and lets the user share them as an
 * image. The cards arrive as a JSON extra that onPreCreate parses before bindEvents wires up the
 * toolbar, the card table view and the overview button. Selecting a card or returning to the
 * overview changes selectedCard, which decides whether the question text is visible. Sharing
 * renders a bitmap on the calling thread, saves it to a cache file on a worker thread, and then
 * hands only the file name to the preview screen.
 */
package com.evnozo.yuejian.consult.zaltatec.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.ui.background.WindowBackgroundUtil
import app.ui.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.synonor.common.utils.DialogUtils
import com.evnozo.yuejian.R
import com.evnozo.yuejian.consult.zaltatec.model.ZaltatecTableCard
import com.evnozo.yuejian.databinding.ActivityZaltatecTableBinding
import com.evnozo.yuejian.relationship.activity.ShareImagePreviewActivity
import com.evnozo.yuejian.relationship.activity.ShareScene
import imagesync.BitmapFileCache
import log.Logger
import app.share.ShareImageRenderer
import app.common.util.JsonUtils
import app.common.util.ToastUtils
import app.common.util.ViewPaddingUtils

class ZaltatecTableActivity : BaseActivity() {

    /**
     * The first access inflates the layout and sets it as the content view, so the view is
     * installed by whichever line touches binding first.
     */
    private val binding by lazy {
        ActivityZaltatecTableBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    private var cards: List<ZaltatecTableCard> = emptyList()
    private var selectedCard: String? = null
    private var shareInProgress = false

    override fun shouldRegisterOnStart(): Boolean = false

    override fun onPreCreate(savedInstanceState: Bundle?) {
        // A missing or blank extra, or a null parse result, leaves the list empty, so the title
        // shows 0 and the table gets no cards.
        cards = intent.getStringExtra(EXTRA_CARDS_JSON)
            ?.takeIf { it.isNotBlank() }
            ?.let { JsonUtils.fromJsonList(it, ZaltatecTableCard::class.java) }
            ?: emptyList()
    }

    override fun bindEvents() {
        super.bindEvents()
        WindowBackgroundUtil.applyWindowBackground(this)
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .statusBarColor(R.color.transparent)
            .navigationBarColor(R.color.black)
            .fitsSystemWindows(false)
            .init()
        ViewPaddingUtils.setPadding(binding.toolbar, 0, ImmersionBar.getStatusBarHeight(this), 0, 0)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.ivShare.setOnClickListener {
            shareTable()
        }
        // The card count fills the title format string; for example, three parsed cards format it
        // with 3.
        binding.tvTitle.text = getString(R.string.zaltatec_table_title, cards.size)
        binding.tvQuestion.text = intent.getStringExtra(EXTRA_QUESTION).orEmpty()
        binding.btOverview.setOnClickListener {
            binding.cardTable.showOverview()
            selectedCard = null
            updateOverviewButton()
        }
        binding.cardTable.submitCards(cards)
        binding.cardTable.setOnCardSelected { card ->
            selectedCard = card
            updateOverviewButton()
        }

        updateOverviewButton()
    }

    private fun shareTable() {
        // Blocks repeated taps while a share is running; only hideProgress clears the flag, and it
        // runs on the success path and on both failure paths.
        if (shareInProgress) return
        shareInProgress = true
        DialogUtils.showProgressDialog()

        runCatching {
            ShareImageRenderer.createShareImage(
                this,
                binding.tvQuestion.text.toString(),
                cards,
            )
        }.onSuccess { bitmap ->
            // Save the file off the main thread
            Thread {
                // A thrown save error is logged and counted as a failed save, and the bitmap is
                // recycled afterwards in both cases, since nothing below uses it again.
                val cachedSaved = runCatching {
                    BitmapFileCache.saveBitmap(
                        applicationContext,
                        bitmap,
                        SHARE_IMAGE_FILE_NAME,
                    )
                }.getOrElse { error ->
                    Logger.e(error, "zaltatec table share save failed")
                    false
                }.also {
                    bitmap.recycle()
                }

                // Switch to Main thread to hide dialog and navigate
                runOnUiThread {
                    hideProgress()
                    if (!cachedSaved) {
                        // Removes any file left under the share name by the failed attempt, and
                        // the toast is skipped if the screen is already going away.
                        BitmapFileCache.deleteCachedFile(applicationContext, SHARE_IMAGE_FILE_NAME)
                        if (!isFinishing && !isDestroyed) {
                            ToastUtils.show(R.string.share_failed_retry)
                        }
                        return@runOnUiThread
                    }

                    // The worker thread may finish after the user has left, so navigation is
                    // skipped when the activity is finishing or destroyed, while the progress
                    // dialog above is still dismissed.
                    if (isFinishing || isDestroyed) return@runOnUiThread
                    ShareImagePreviewActivity.launchWithScene(
                        this,
                        SHARE_IMAGE_FILE_NAME,
                        ShareScene.ZALTATEC_TABLE,
                    )
                }
            }.start()
        }.onFailure {
            // Render failures are handled here on the calling thread; save failures take the
            // worker path above instead.
            hideProgress()
            ToastUtils.show(R.string.share_type_exception)
        }
    }

    private fun hideProgress() {
        DialogUtils.dismissProgressDialog()
        shareInProgress = false
    }

    private fun updateOverviewButton() {
        binding.btOverview.visibility = View.VISIBLE
        binding.btOverview.setText(R.string.text_zaltatec_overview)
        // INVISIBLE rather than GONE keeps the question's space in the layout while a card is
        // selected.
        binding.tvQuestion.visibility = if (selectedCard != null) View.INVISIBLE else View.VISIBLE
    }

    companion object {
        private const val EXTRA_QUESTION = "extra_zaltatec_table_question"
        private const val EXTRA_CARDS_JSON = "extra_zaltatec_table_json"
        private const val SHARE_IMAGE_FILE_NAME = "zaltatec_table_share.png"

        fun start(context: Context, question: String, cards: List<ZaltatecTableCard>) {
            context.startActivity(
                Intent(context, ZaltatecTableActivity::class.java).apply {
                    putExtra(EXTRA_QUESTION, question)
                    // The cards travel as a JSON string and are parsed back in onPreCreate.
                    putExtra(EXTRA_CARDS_JSON, JsonUtils.toJson(cards))
                },
            )
        }
    }
}

package com.evnozo.yuejian.main.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiCallback
import api.ApiError
import app.auth.NetworkServiceInitializer
import app.camera.CameraRouter
import app.common.util.ToastUtils
import app.insight.TarotResultAdapter
import app.tarot.spread.SpreadCatalog
import app.ui.base.BaseActivity
import com.evnozo.yuejian.R
import com.evnozo.yuejian.analytics.TarotPhotoAnalytics
import com.evnozo.yuejian.bean.ConsultationDialoguePayload
import com.evnozo.yuejian.bean.ProductPrivilegeBean
import com.evnozo.yuejian.bean.TarotRecognizeCmd
import com.evnozo.yuejian.bean.TarotRecognizeDTO
import com.evnozo.yuejian.bean.UploadImgResultBean
import com.evnozo.yuejian.bean.UserCenterBean
import com.evnozo.yuejian.databinding.ActivityTarotPhotoRecognitionBinding
import com.evnozo.yuejian.tarot.CardDrawActivity
import com.synonor.common.bean.ItemTarotCard
import com.synonor.common.bean.PrivilegeBean
import com.synonor.network.responseHandle.BaseResponse
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import result.ActivityResultHelper
import rx.CallAdapterHelper
import picker.CardSelector

/**
 * Reads a photographed tarot spread (ConsultActivity's photo reading): the photo is taken or picked on
 * TarotCameraActivity and cropped, then uploaded (POST file/upload/image) and recognised (POST
 * v1/tarot/recognitions). The recognised cards can be swapped one by one; "next" hands the spread, cards
 * and picture back to be read, as the card draw does. Taking the photo is for members; the balances of
 * consultation keys and free uses open their purchase dialogs.
 */
class TarotPhotoRecognitionActivity : BaseActivity() {
    enum class EntryMode { TAKE, RETAKE }

    private val binding by lazy { BindingInflater(this)() as ActivityTarotPhotoRecognitionBinding }
    val resultAdapter = TarotResultAdapter()

    /** The recognised spread's code, and its name as the recognition gave it. */
    var spreadLayout: String? = null
    var spreadType: String? = null

    /** The user's consultation uses, from the user centre. */
    var freeTimePrivilege: PrivilegeBean? = null
    private var picture: String? = null
    private var entryMode = EntryMode.TAKE

    override fun bindEvents() {
        super.bindEvents()
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.rvCards.layoutManager = LinearLayoutManager(this)
        binding.rvCards.adapter = resultAdapter
        resultAdapter.setItemClickListener { index -> pickCard(index) }
        binding.ivAdd.setOnClickListener { openWithMode(EntryMode.TAKE) }
        binding.btRetake.setOnClickListener { LoginCheckRetakeAction(this)() }
        binding.btErrorPrimary.setOnClickListener { LoginCheckRetakeAction(this)() }
        binding.btNext.setOnClickListener { ConfirmCardsAction(this)() }
        binding.bgKeyView.setOnClickListener { ShowPurchaseDialogAction(this)() }
        binding.timesViewGroup.setOnClickListener { ShowPayDialogAction(this)() }
        TarotPhotoAnalytics.trackRecognitionView()
        resetToIdle()
        loadPrivilege(null)
    }

    /** The empty page: the add-photo button and the tips for a good photo. */
    fun resetToIdle() {
        picture = null
        binding.loadingGroup.visibility = View.GONE
        binding.resultGroup.visibility = View.GONE
        binding.errorContainer.visibility = View.GONE
        binding.tvLoading.stopLoading()
        binding.root.post(ShowTakePhotoGuideAction(this))
    }

    fun showTakePhotoGuide() {
        if (binding.resultGroup.visibility == View.VISIBLE || binding.loadingGroup.visibility == View.VISIBLE) return
        binding.ivAdd.visibility = View.VISIBLE
        binding.photoQualityTipsGroup.visibility = View.VISIBLE
    }

    /** Opens the camera (members only, see MembershipCheckCallback); a retake replaces the current result. */
    fun openWithMode(mode: EntryMode) {
        entryMode = mode
        loadPrivilege { userCenter -> MembershipCheckCallback({ openCamera() }, this)(userCenter) }
    }

    private fun openCamera() {
        ActivityResultHelper.startForResult(this, CameraRouter.createCameraIntent(this)) { onCameraResult(it) }
    }

    private fun onCameraResult(result: ActivityResult) {
        val path = CameraRouter.readResultPath(result.data)
        if (isFinishing || isDestroyed || result.resultCode != Activity.RESULT_OK || path == null) return
        if (entryMode == EntryMode.RETAKE) resetToIdle()
        showRecognizing()
        upload(File(path))
    }

    private fun showRecognizing() {
        binding.ivAdd.visibility = View.GONE
        binding.photoQualityTipsGroup.visibility = View.GONE
        binding.errorContainer.visibility = View.GONE
        binding.resultGroup.visibility = View.GONE
        binding.loadingGroup.visibility = View.VISIBLE
        binding.lottieIntro.visibility = View.VISIBLE
        binding.tvLoading.startLoading()
    }

    private fun upload(file: File) {
        val startedAt = SystemClock.elapsedRealtime()
        val part = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("image/*".toMediaType()))
        NetworkServiceInitializer.getNewService().uploadImage(part)
            .compose(CallAdapterHelper.bindLifecycle<BaseResponse<UploadImgResultBean>>(this))
            .subscribe(object : ApiCallback<UploadImgResultBean>() {
                override fun onSuccess(data: UploadImgResultBean?) {
                    val url = data?.imageUrl
                    val status = if (url.isNullOrEmpty()) TarotPhotoAnalytics.FunctionStatus.FAILURE else TarotPhotoAnalytics.FunctionStatus.SUCCESS
                    TarotPhotoAnalytics.trackUpload(status, SystemClock.elapsedRealtime() - startedAt)
                    if (url.isNullOrEmpty()) showError(null) else recognize(url)
                }

                override fun onError(error: ApiError) {
                    TarotPhotoAnalytics.trackUpload(TarotPhotoAnalytics.FunctionStatus.FAILURE, SystemClock.elapsedRealtime() - startedAt)
                    showError(error.userMessage ?: error.errorMessage)
                }
            })
    }

    private fun recognize(url: String) {
        val startedAt = SystemClock.elapsedRealtime()
        NetworkServiceInitializer.getNewService().recognizeTarot(TarotRecognizeCmd(url))
            .compose(CallAdapterHelper.bindLifecycle<BaseResponse<TarotRecognizeDTO>>(this))
            .subscribe(object : ApiCallback<TarotRecognizeDTO>() {
                override fun onSuccess(data: TarotRecognizeDTO?) {
                    val cards = data?.cards.orEmpty()
                    val status = if (cards.isEmpty()) TarotPhotoAnalytics.FunctionStatus.FAILURE else TarotPhotoAnalytics.FunctionStatus.SUCCESS
                    TarotPhotoAnalytics.trackRecognition(status, SystemClock.elapsedRealtime() - startedAt)
                    if (cards.isEmpty()) {
                        showError(null)
                        return
                    }
                    picture = data?.picture ?: url
                    spreadLayout = data?.tarotSpread
                    spreadType = data?.spreadName
                    ShowResultAction(binding) { resultAdapter.setCardsAndSpread(cards, buildSpreadText(spreadLayout, spreadType)) }()
                }

                override fun onError(error: ApiError) {
                    TarotPhotoAnalytics.trackRecognition(TarotPhotoAnalytics.FunctionStatus.FAILURE, SystemClock.elapsedRealtime() - startedAt)
                    showError(error.userMessage ?: error.errorMessage)
                }
            })
    }

    private fun showError(message: String?) {
        binding.tvLoading.stopLoading()
        binding.loadingGroup.visibility = View.GONE
        binding.lottieIntro.visibility = View.GONE
        binding.errorContainer.visibility = View.VISIBLE
        binding.tvErrorDesc.text = message ?: getString(R.string.text_common_image_process_failed)
    }

    /** The spread's name: the catalogue's name for its code, else the name the recognition gave. */
    fun buildSpreadText(layout: String?, type: String?): String? =
        SpreadCatalog.SPREADS.firstOrNull { it.code == layout }?.let { getString(it.nameResId) } ?: type ?: layout

    // A tap on a card offers the deck to swap it for another; the card keeps its place.
    private fun pickCard(index: Int) {
        val cards = resultAdapter.getCards().toMutableList()
        val card = cards.getOrNull(index) ?: return
        CardSelector.getInstance(this)?.select(this, SelectedCardHandler(cards, index, card, this))
    }

    /** Hands the recognised spread, its cards and the picture back to be read, as the card draw does. */
    fun confirmCards() {
        val cards = resultAdapter.getCards()
        if (cards.isEmpty()) return
        val payload = ConsultationDialoguePayload(
            chatRoomType = 1,
            dialogueType = 1,
            conversationId = intent.getStringExtra(EXTRA_CONVERSATION_ID),
            toolType = "TAROT_PICTURE",
            question = intent.getStringExtra(EXTRA_QUESTION),
            tarotSpread = spreadLayout,
            tarotCards = ArrayList(cards),
            picture = picture,
        )
        setResult(Activity.RESULT_OK, Intent().putExtra(CardDrawActivity.EXTRA_PAYLOAD, payload))
        finish()
    }

    /** A purchase or a used free time: the balances are read again. */
    fun applyKeyPurchasePrivilege(privilege: ProductPrivilegeBean) {
        freeTimePrivilege = (freeTimePrivilege ?: PrivilegeBean()).copy(
            purchasedConsultingKey = privilege.purchasedConsultingKey ?: freeTimePrivilege?.purchasedConsultingKey,
            giftedConsultingQuota = privilege.giftedConsultingQuota ?: freeTimePrivilege?.giftedConsultingQuota,
        )
        showBalances()
    }

    fun onPurchaseDismissed() = loadPrivilege(null)

    private fun loadPrivilege(then: ((UserCenterBean) -> Unit)?) {
        NetworkServiceInitializer.getNewService().getUserCenter()
            .compose(CallAdapterHelper.bindLifecycle<BaseResponse<UserCenterBean>>(this))
            .subscribe(object : ApiCallback<UserCenterBean>() {
                override fun onSuccess(data: UserCenterBean?) {
                    data ?: return
                    freeTimePrivilege = data.privilege
                    showBalances()
                    then?.invoke(data)
                }

                override fun onError(error: ApiError) {
                    if (then != null) ToastUtils.show(error.userMessage ?: error.errorMessage)
                }
            })
    }

    private fun showBalances() {
        binding.tvKeyBalance.text = (freeTimePrivilege?.purchasedConsultingKey ?: 0).toString()
        binding.tvTimeBalance.text = (freeTimePrivilege?.giftedConsultingQuota ?: 0).toString()
    }

    companion object {
        private const val EXTRA_QUESTION = "question"
        private const val EXTRA_CONVERSATION_ID = "conversation_id"

        fun createIntent(context: Context, question: String?, conversationId: String?): Intent =
            Intent(context, TarotPhotoRecognitionActivity::class.java)
                .putExtra(EXTRA_QUESTION, question)
                .putExtra(EXTRA_CONVERSATION_ID, conversationId)
    }
}

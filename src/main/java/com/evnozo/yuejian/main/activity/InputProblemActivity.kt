package com.evnozo.yuejian.main.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager
import api.ApiCallback
import api.ApiError
import com.synonor.common.utils.SelectPhotoUtils
import com.synonor.common.webview.SzxdServiceLoader
import com.synonor.common.webview.impl.IWebViewService
import com.synonor.common.webview.impl.IWebviewCallback
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.ProblemResultBean
import com.evnozo.yuejian.bean.ProductUseBean
import com.evnozo.yuejian.databinding.ActivityInputProblemBinding
import config.UrlConfig
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import tips.ErrorTips
import app.user.info.UserInfoModifier
import app.common.util.FragmentUtils
import app.common.util.KeyboardUtils
import app.common.util.ToastUtils
import java.util.concurrent.TimeUnit

class InputProblemActivity : BaseActivity() {

    // 通过反射调用 inflate 创建 ViewBinding 并设置为内容视图
    private val mBinding: ActivityInputProblemBinding by lazy(LazyThreadSafetyMode.NONE) {
        // inflate is a static method on the binding class, so it is invoked with a null receiver.
        // The first read of mBinding also calls setContentView, so the layout is attached only
        // once something touches mBinding.
        val binding = ActivityInputProblemBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityInputProblemBinding
        setContentView(binding.root)
        binding
    }
    private var mSelectPhotoUtils: SelectPhotoUtils? = null
    private var mWebViewCallback: ((IWebviewCallback) -> Unit)? = null

    public override fun initData() {
        val binding = mBinding

        // 发送按钮
        binding.btSend.setOnClickListener {
            // Whitespace-only input trims to empty and falls through to the empty-input toast.
            val question = binding.tvEditTextView.text?.trim().toString()
            if (question.isNotEmpty()) {
                // Input of 1 to 3 characters only shows a toast. The keyboard is hidden for any
                // non-empty input, but not for empty input.
                if (question.length < 4) {
                    ToastUtils.show(getString(2131952330))
                } else {
                    sendQuestion(question)
                }
                KeyboardUtils.hideKeyboard(this)
                return@setOnClickListener
            }
            ToastUtils.show(getString(2131952324))
        }
        // 添加图片按钮（仅会员可用）
        binding.frameUpload.setOnClickListener {
            UserInfoModifier.requestUserInfo(this, { userInfo ->
                if (UserInfoModifier.isVipUser(userInfo.isVip)) {
                    mSelectPhotoUtils = SelectPhotoUtils.getInstance(this, "tarotPhoto.png").showPopupWindow()
                }
            })
        }
        // 重置问题
        binding.btReset.setOnClickListener { resetQuestion() }
        binding.btReset?.setOnClickListener { resetQuestion() }

        // 占位文字：定时随机切换并以打字效果展示
        val placeholder: Array<String> = resources.getStringArray(R.array.home_question_placeholder)
        // The first tick fires at once, so a placeholder appears without waiting, and then every 2
        // seconds. random() throws on an empty range, so the string array must not be empty. Picks
        // may repeat.
        Observable.interval(0, 2, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { _: Long ->
                val index = placeholder.indices.random()
                val text = placeholder[index]
                binding.tvPlaceholder.text = text
                val tvAnalyzeLoading = binding.tvAnalyzeLoading
                tvAnalyzeLoading.printText(text, 80)
                binding.tvAnalyzeLoading.startPrint()
            }

        // 发送按钮是否可以点击
        binding.tvEditTextView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                val text: CharSequence? = binding.tvEditTextView.text
                // Only the look changes, since the button stays clickable. Empty input is handled
                // in the click listener.
                binding.btSend.alpha = if (text != null && text.isEmpty()) 0.5f else 1.0f
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun sendQuestion(question: String) {
        showAnalyzeState(true, null)
    }

    private fun resetQuestion(onReset: () -> Unit = {}, onQuestionChanged: (String) -> Unit = {}) {
        mBinding.tvEditTextView.setText("")
        onReset()
        onQuestionChanged("")
    }

    private fun showAnalyzeState(isAnalyzing: Boolean, message: String?, onFinish: () -> Unit = {}) {
        mBinding.tvAnalyzeLoading.visibility = if (isAnalyzing) View.VISIBLE else View.GONE
        // The toast is skipped for a null or empty message. onFinish always runs.
        if (!message.isNullOrEmpty()) {
            ToastUtils.show(message)
        }
        onFinish()
    }

    fun onAnalyzeFailed() {
        showAnalyzeState(false, getString(2131952337))
    }

    fun setWebCallback(callback: (IWebviewCallback) -> Unit) {
        mWebViewCallback = callback
    }

    /**
     * This does nothing until setWebCallback has run. Only the most recent callback is kept.
     */
    fun onWebViewReady(callbacks: IWebviewCallback) {
        mWebViewCallback?.invoke(callbacks)
    }

    /**
     * 查询次数、余额的回调；hideCount 为 true 时不显示次数与余额
     */
    fun useNumberCallback(
        hideCount: Boolean,
        onSuccess: (ProductUseBean?) -> Unit = {},
        onError: (ApiError?) -> Unit = {}
    ): ApiCallback<ProductUseBean> = object : ApiCallback<ProductUseBean>() {
        override fun onFailure(error: ApiError?) {
            ErrorTips.show(error?.errorMsg)
            onError(error)
        }

        override fun onSuccess(data: ProductUseBean?) {
            // The caller's onSuccess runs before the views change, and it also runs when data is
            // null.
            onSuccess(data)
            if (data != null) {
                // 有免费次数时显示免费次数，否则显示余额
                if ((data.freeTimes ?: 0) > 0) {
                    mBinding.freeTimesLinearLayout.visibility = if (hideCount) View.GONE else View.VISIBLE
                    mBinding.frameBalance.visibility = View.GONE
                    mBinding.tvFreeTimes.text = data.freeTimes.toString()
                    return
                }
                mBinding.freeTimesLinearLayout.visibility = View.GONE
                mBinding.frameBalance.visibility = if (hideCount) View.GONE else View.VISIBLE
                mBinding.tvBalance.text = data.totalNumber.toString()
            }
        }
    }

    /**
     * 仍有次数或免费次数时，将结果标记为已使用
     */
    fun markUseNumberCallback(problemResult: ProblemResultBean?): ApiCallback<ProductUseBean> =
        useNumberCallback(false, onSuccess = { bean ->
            if ((bean?.totalNumber ?: 0) > 0 || (bean?.freeTimes ?: 0) > 0) {
                problemResult?.useNumber = 1
            }
        })

    fun firstCardSvgLoader(problemResult: ProblemResultBean): (Int, FragmentManager) -> Unit {
        // The SVG callback is registered both now and again after the fragment is replaced. If no
        // IWebViewService loads, only this first registration stays. A null svg is sent as an
        // empty string.
        setWebCallback { callbacks -> callbacks.onResult("receiveSVGData", problemResult.svg ?: "") }
        return { containerId, fragmentManager ->
            val service = SzxdServiceLoader.load(IWebViewService::class.java)
            if (service != null) {
                FragmentUtils.replace(fragmentManager, service.createFragment(UrlConfig.svgPageUrl(), false), containerId, false)
                setWebCallback { callbacks -> callbacks.onResult("receiveSVGData", problemResult.svg ?: "") }
            }
        }
    }

    fun secondCardSvgLoader(problemResult: ProblemResultBean): (Int, FragmentManager) -> Unit {
        setWebCallback { callbacks -> callbacks.onResult("receiveSVGData", problemResult.svg ?: "") }
        return { containerId, fragmentManager ->
            val service = SzxdServiceLoader.load(IWebViewService::class.java)
            if (service != null) {
                FragmentUtils.replace(fragmentManager, service.createFragment(UrlConfig.svgPageUrl(), false), containerId, false)
                setWebCallback { callbacks -> callbacks.onResult("receiveSVGData", problemResult.svg ?: "") }
            }
        }
    }

    // 修改第一张卡牌的名称
    fun firstCardRename(problemResult: ProblemResultBean): (String, String) -> Unit {
        val binding = mBinding
        return { _, aliasName ->
            if ((problemResult.imageDTOList?.size ?: 0) > 0) {
                val card = problemResult.imageDTOList?.get(0)
                card?.aliasName = aliasName
                binding.tvCardImgName1.text = aliasName
            }
        }
    }

    // 修改第二张卡牌的名称
    fun secondCardRename(problemResult: ProblemResultBean): (String, String) -> Unit {
        val binding = mBinding
        return { _, aliasName ->
            if ((problemResult.imageDTOList?.size ?: 0) > 1) {
                val card = problemResult.imageDTOList?.get(1)
                card?.aliasName = aliasName
                binding.tvCardImgName2.text = aliasName
            }
        }
    }
}

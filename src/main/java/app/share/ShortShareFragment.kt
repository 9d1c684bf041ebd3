/*
 * Fills a shareable summary view from a TopData argument and saves that view as an image. initView
 * writes the problem text, a dialogue-type caption, up to four tarot cards with upright or
 * reversed orientation, and, when an SVG is present, a chart section hosted in an embedded web
 * fragment. The web fragment is created when the fragment is constructed, but it is attached only
 * inside initView. saveScreenshot captures relativeLayout as it looks at call time, so it belongs
 * after initView has filled the views.
 */
package app.share

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.synonor.base.view.FragmentBindingDelegate
import com.synonor.common.bean.ItemTarotCard
import com.synonor.common.utils.Bitmaputils
import com.synonor.common.utils.setNetImage
import com.synonor.common.webview.SzxdServiceLoader
import com.synonor.common.webview.impl.IWebViewService
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.TopData
import com.evnozo.yuejian.databinding.FragmentShortShareBinding
import com.evnozo.yuejian.tarot.DialogueShareActivity
import app.util.CardStateHelper
import app.common.util.FragmentUtils
import app.common.util.ResourcesAdapter
import app.fragment.BaseFragment
import config.UrlConfig

/**
 * 这个页面 需要截图
 */
class ShortShareFragment : BaseFragment() {

    val binding by FragmentBindingDelegate(FragmentShortShareBinding::class.java)

    /**
     * Stays null if the service loader returns no IWebViewService.
     */
    var shareFragment:Fragment ?= null

    init {
        val webViewService = SzxdServiceLoader.load(IWebViewService::class.java)
        // Runs at construction, before any lifecycle callback, so the fragment exists by the time
        // initView may attach it.
        shareFragment = webViewService?.createFragment(UrlConfig.chartPageUrl(), false)
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return com.evnozo.yuejian.R.layout.fragment_short_share
    }

     override fun onCreate(savedInstanceState: Bundle?) {
         baseActivity?.let {
             // Called before super.onCreate so the portrait adjustment against the activity's
             // designWidth is already applied when the base class continues.
             ResourcesAdapter.forPortrait(it.resources, it.designWidth)
         }
         super.onCreate(savedInstanceState)
     }

    @SuppressLint("SetTextI18n")
    override fun initView(view: View?) {
        super.initView(view)
        val binding = this.binding
        // Read from the "top_data" argument; every later use is null-safe, so a missing argument
        // reaches the else caption and leaves the card and chart views untouched.
        val topData: TopData? = arguments?.getParcelable("top_data")

        binding.imageShort.setImageBitmap(Bitmaputils.getBitmap(requireContext(),"short.jpg"))

        val imageDTOList = topData?.imageDTOList
        binding.tvProblem.text = topData?.problemStr
        // The when result sets cameraPhotoView visibility, and each branch also sets the caption
        // and the group visibility. For example, type 2 shows group and hides the photo, while
        // type 7 loads picture and shows the photo instead.
        binding.cameraPhotoView.visibility  =  when(topData?.dialogueType){
            2 -> {
                binding.tvDialogueText.text = getString(R.string.short_share_homewrok)
                binding.group.visibility = View.VISIBLE
                View.GONE
            }7 ->{
                binding.tvDialogueText.text = getString(R.string.short_share_homewrok)
                binding.tvTarotPhoto.setNetImage(topData?.picture)
                binding.group.visibility = View.GONE
                View.VISIBLE
            }6,8 ->{
                binding.tvDialogueText.text = getString(R.string.short_share_bazi)
                binding.group.visibility = View.GONE
                View.GONE
            }9 ->{
                binding.tvDialogueText.text = getString(R.string.short_share_fate)
                binding.group.visibility = View.GONE
                View.GONE
            }else -> {
                    binding.tvDialogueText.text = getString(R.string.getShare)
                    binding.group.visibility = View.GONE
                    View.GONE
                }
        }

        // One variable is reused by all four card blocks below.
        var card: ItemTarotCard?

        /**
         * 第一张牌
         */
        if (!imageDTOList.isNullOrEmpty()) {
            card = imageDTOList[0]
            //把正位,逆位统一判断逻辑
            val positiveReverse = CardStateHelper.isUpright(card?.imagesState)
            binding.ivCard1.setNetImage(card?.tarotUrl)
            binding.tvCardName1.text = card?.aliasName
            // A reversed card is turned upside down and gets the reverse background.
            binding.ivCard1.rotation = if (positiveReverse) 0f else 180f

            binding.ivCardSetUp1.setBackgroundResource(if (positiveReverse) R.drawable.positive_card_bg else R.drawable.reverse_card_bg)
        }

        /**
         * 第二张牌
         */
        if ((imageDTOList?.size ?: 0) > 1) {
            card = imageDTOList?.get(1)
            //把正位,逆位统一判断逻辑
            val positiveReverse1 = CardStateHelper.isUpright(card?.imagesState)

            binding.ivCard2.setNetImage(card?.tarotUrl)
            binding.tvCardName2.text = card?.aliasName
            binding.ivCard2.rotation = if (positiveReverse1) 0f else 180f
            binding.ivCardSetUp2.setBackgroundResource(if (positiveReverse1) R.drawable.positive_card_bg else R.drawable.reverse_card_bg)
        }

        /**
         * 第三张牌
         */
        if ((imageDTOList?.size ?: 0) > 2) {
            card = imageDTOList?.get(2)
            //把正位,逆位统一判断逻辑
            val positiveReverse2 = CardStateHelper.isUpright(card?.imagesState)

            binding.ivCard3.setNetImage(card?.tarotUrl)
            binding.tvCardName3.text = card?.aliasName
            binding.ivCard3.rotation = if (positiveReverse2) 0f else 180f

            binding.ivCardSetUp3.setBackgroundResource(if (positiveReverse2) R.drawable.positive_card_bg else R.drawable.reverse_card_bg)
        }

        if ((imageDTOList?.size ?: 0) > 3) {
            // The fourth-card group is made visible only on this path.
            binding.groupFourCard.visibility = View.VISIBLE
            card = imageDTOList?.get(3)
            //把正位,逆位统一判断逻辑
            val positiveReverse3 = CardStateHelper.isUpright(card?.imagesState)

            binding.ivCard4.setNetImage(card?.tarotUrl)
            binding.tvCardName4.text = card?.aliasName
            binding.ivCard4.rotation = if (positiveReverse3) 0f else 180f
            binding.ivCardSetUp4.setBackgroundResource(if (positiveReverse3) R.drawable.positive_card_bg else R.drawable.reverse_card_bg)
        }


        val chartUserInfoDTO = topData?.chartUserInfoDTO
        // The whole chart section, including the web fragment, appears only when the SVG string is
        // non-empty.
        if (!chartUserInfoDTO?.svg.isNullOrEmpty()) {
            binding.cardViewGroupLayout.cardViewGroup.visibility = View.VISIBLE
            FragmentUtils.replaceFragment(childFragmentManager, shareFragment, R.id.short_share_webview_layout, false)
            val svg = chartUserInfoDTO?.svg?:""
            (baseActivity as? DialogueShareActivity)?.setListener {
                it.onResult("receiveSVGData",svg)
            }
            // Types 6 and 8 share one set of chart titles and type 9 gets its own, while any other
            // type keeps the layout's text.
            if (topData?.dialogueType == 8 || topData?.dialogueType == 6) {
                binding.cardViewGroupLayout.tvIntrinsicChart.text = chartUserInfoDTO?.svgName.toString()
                binding.cardViewGroupLayout.tvTitle.text = getString(R.string.render_chart_results)

                binding.cardViewGroupLayout.tvTitleDes.text = getString(R.string.render_chart_str_dayun)
            } else if (topData?.dialogueType == 9) {

                binding.cardViewGroupLayout.tvIntrinsicChart.text = chartUserInfoDTO?.svgName.toString()

                binding.cardViewGroupLayout.tvTitle.text = getString(R.string.render_chartuser_question)

                binding.cardViewGroupLayout.tvTitleDes.text = getString(R.string.render_chart_str_319)
            }
        }
    }

    /**
     * 截取分享视图并保存到本地
     */
    fun saveScreenshot() {
        // The isAdded check keeps requireContext from throwing when the fragment is detached.
        if (isAdded) {
            // Captures the layout in its current drawn state.
            val bitmap: Bitmap = Bitmaputils.screenShortView(binding.relativeLayout)
            //调用保存图片到本地
            Bitmaputils.saveBitmap(requireContext(), bitmap, "shortShare.jpg")
        }
    }

}

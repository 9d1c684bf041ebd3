/*
 * Fills a share layout from a TopData argument and captures that layout as an image file. initView
 * picks a label and the visibility of a photo view and a group by dialogueType, and fills up to
 * four card slots from imageDTOList. When the chart data carries an svg, it shows the web fragment
 * and registers a listener on the host activity that hands the svg string over. saveLongImage
 * captures binding.relativeLayout, so it depends on initView having filled that view first.
 */
package app.share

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
import com.evnozo.yuejian.databinding.FragmentLongShareBinding
import com.evnozo.yuejian.tarot.DialogueShareActivity
import app.util.CardStateHelper
import app.common.util.FragmentUtils
import app.fragment.BaseFragment
import config.UrlConfig

/**
 * 长图分享面板
 */
class LongShareFragment :BaseFragment() {

    /**
     * 导图所需fragment
     */
    private var webFragment: Fragment ?= SzxdServiceLoader.load(IWebViewService::class.java)?.createFragment(UrlConfig.getSvgIntrinsicChartUrl(), false)

    private val bindingDelegate = FragmentBindingDelegate(FragmentLongShareBinding::class.java)
    private val binding: FragmentLongShareBinding by bindingDelegate

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_long_share
    }

    override fun initView(view: View?) {
        super.initView(view)
        // Later uses go through safe calls, so a missing topData takes the else branch below and
        // leaves every card slot and the chart as the layout defines them.
        val topData = arguments?.getParcelable<TopData>("top_data")
        binding.imageLong.setImageBitmap(Bitmaputils.getBitmap(requireContext(),"long.jpg"))
        val imageDTOList = topData?.imageDTOList
        binding.tvProblem.text = topData?.problemStr
        // The when yields the cameraPhotoView visibility as its last expression, while each branch
        // also sets the label and the group; for example, type 7 shows the photo view with picture
        // loaded and hides the group, and type 2 does the reverse.
        binding.cameraPhotoView.visibility = when(topData?.dialogueType){
            2
            ->{
                binding.tvDialogueText.text = getString(R.string.text_consult_tab_tarot)
                binding.group.visibility = View.VISIBLE
                View.GONE
            }
            7
            ->{
                binding.tvDialogueText.text = getString(R.string.text_consult_tab_tarot)
                binding.tvTarotPhoto.setNetImage(topData.picture)
                binding.group.visibility = View.GONE
                View.VISIBLE
            }
            // Types 6 and 8 share one label and hide both views; type 9 differs only in its label.
            6, 8
            ->{
                binding.tvDialogueText.text = getString(R.string.text_consult_tab_astrology)
                binding.group.visibility = View.GONE
                View.GONE
            }
            9
            ->{
                binding.tvDialogueText.text = getString(R.string.text_consult_tab_composite)
                binding.group.visibility = View.GONE
                View.GONE
            }
            else ->{
                binding.tvDialogueText.text = getString(R.string.text_main_record)
                binding.group.visibility = View.GONE
                View.GONE
            }
        }
        if (!imageDTOList.isNullOrEmpty()){
            // Only the first slot uses a safe cast to ItemTarotCard, so an entry of another type
            // leaves its image, name and state null.
            val card = imageDTOList[0] as? ItemTarotCard
            binding.ivCard1.setNetImage(card?.tarotUrl)
            binding.tvCardName1.text = card?.aliasName
            // An upright state keeps the card at 0 degrees with the upright badge; otherwise the
            // card turns 180 degrees and gets the other badge.
            binding.ivCard1.rotation = if (CardStateHelper.isUpright(card?.imagesState)) 0f else 180f
            binding.ivCardSetUp1.setBackgroundResource(if (CardStateHelper.isUpright(card?.imagesState)) R.drawable.ic_icon_zhengweikapai else R.drawable.ic_icon_dao)
        }
        // Each further slot is filled only when the list is long enough; a list of three fills
        // slots 1 to 3 and leaves the fourth untouched.
        if ((imageDTOList?.size ?: 0) > 1){
            val card = imageDTOList?.get(1)
            binding.ivCard2.setNetImage(card?.tarotUrl)
            binding.tvCardName2.text = card?.aliasName
            binding.ivCard2.rotation = if (CardStateHelper.isUpright(card?.imagesState)) 0f else 180f
            binding.ivCardSetUp2.setBackgroundResource(if (CardStateHelper.isUpright(card?.imagesState)) R.drawable.ic_icon_zhengweikapai else R.drawable.ic_icon_dao)
        }
        if ((imageDTOList?.size ?: 0) > 2){
            val card = imageDTOList?.get(2)
            binding.ivCard3.setNetImage(card?.tarotUrl)
            binding.tvCardName3.text = card?.aliasName
            binding.ivCard3.rotation = if (CardStateHelper.isUpright(card?.imagesState)) 0f else 180f
            binding.ivCardSetUp3.setBackgroundResource(if (CardStateHelper.isUpright(card?.imagesState)) R.drawable.ic_icon_zhengweikapai else R.drawable.ic_icon_dao)
        }
        if ((imageDTOList?.size ?: 0) > 3){
            // This code only ever shows the fourth slot's group and never hides it, so with fewer
            // cards its visibility is whatever the layout sets.
            binding.groupFourCard.visibility = View.VISIBLE
            val card = imageDTOList?.get(3)
            binding.ivCard4.setNetImage(card?.tarotUrl)
            binding.tvCardName4.text = card?.aliasName
            binding.ivCard4.rotation = if (CardStateHelper.isUpright(card?.imagesState)) 0f else 180f
            binding.ivCardSetUp4.setBackgroundResource(if (CardStateHelper.isUpright(card?.imagesState)) R.drawable.ic_icon_zhengweikapai else R.drawable.ic_icon_dao)
        }
        val chartUserInfoDTO = topData?.chartUserInfoDTO
        val svg = chartUserInfoDTO?.svg
        // A null or empty svg skips the whole chart section, including the web fragment and the
        // activity listener.
        if (!svg.isNullOrEmpty()){
            binding.cardViewGroupLayout.cardViewGroup.visibility = View.VISIBLE
            FragmentUtils.showFragment(childFragmentManager,webFragment,R.id.content_container,false)
            // svg was already checked as non-empty, so the empty-string fallback does not apply on
            // this path.
            val dataTo = chartUserInfoDTO?.svg ?:""
            //显示星盘
            val activity = (baseActivity as? DialogueShareActivity)
            // The listener is set only when the host is DialogueShareActivity; each call answers
            // the received callback with the svg string under the name receiveSVGData.
            activity?.setListener {
                it.onResult("receiveSVGData",dataTo)
            }
            // Titles are set only for types 6, 8 and 9; any other type shows the chart with the
            // texts the layout already holds.
            when(topData?.dialogueType){
                8, 6->{
                    binding.cardViewGroupLayout.tvIntrinsicChart.text = "${chartUserInfoDTO?.svgName}"
                    binding.cardViewGroupLayout.tvTitle.text = getString(R.string.text_consult_detail_natal_description)
                    binding.cardViewGroupLayout.tvTitleDes.text = getString(R.string.text_consult_detail_hint_short_term)
                }
                9->{
                    binding.cardViewGroupLayout.tvIntrinsicChart.text = "${chartUserInfoDTO?.svgName}"
                    binding.cardViewGroupLayout.tvTitle.text = getString(R.string.text_consult_detail_composite_description)
                    binding.cardViewGroupLayout.tvTitleDes.text = getString(R.string.text_consult_detail_hint_composite)
                }
            }

        }

    }



    /**
     * Does nothing while the fragment is not attached; otherwise it captures relativeLayout as a
     * bitmap and saves it as longShare.jpg through Bitmaputils.
     */
    fun saveLongImage(){
        if (isAdded){
            val bitmaps = Bitmaputils.screenShortView(binding.relativeLayout)
            Bitmaputils.saveBitmap(requireContext(),bitmaps,"longShare.jpg")
        }

    }

}

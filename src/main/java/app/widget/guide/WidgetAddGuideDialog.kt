/*
 * Bottom sheet that asks the launcher to pin one home-screen widget, picked by the "widget_type"
 * and "size_name" arguments, and shows step-by-step guide images chosen by phone brand. show()
 * builds the arguments and replaces any earlier instance. onCreate reads them and restores the
 * pin-tracking fields. onViewCreated then fills the title, banner and buttons, and on a fresh
 * creation calls requestPinWidget, which picks a provider class, records how many of its widgets
 * exist and sets awaitingPin. A later onResume compares the widget count again and opens a success
 * or retry dialog, and onSaveInstanceState keeps that tracking state across recreation.
 */
package app.widget.guide

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.common.util.DensityUtils
import app.common.util.OutlineHelper
import app.webview.WebViewOpener
import listener.ButtonClickCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.synonor.common.utils.applyLinearGradient
import com.evnozo.yuejian.R
import com.evnozo.yuejian.databinding.DialogWidgetAddGuideBinding
import com.evnozo.yuejian.widget.DailyFortuneWidgetProvider
import com.evnozo.yuejian.widget.DiaryWidgetProvider
import com.evnozo.yuejian.widget.DiaryWidgetSmallProvider
import com.evnozo.yuejian.widget.QuoteWidgetProvider
import com.evnozo.yuejian.widget.ScoreWidgetProvider
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.listener.OnPageChangeListener
import platform.dialog.PlatformHeaderImgDialog
import res.ResourceUtils

/**
 * 小组件快捷添加引导弹窗
 */
class WidgetAddGuideDialog : BottomSheetDialogFragment() {


    /**
     * Assigned in onCreateView; every view helper below reads it, so none may run before that.
     */
    private lateinit var binding: DialogWidgetAddGuideBinding
    /**
     * Set in onCreate from arguments, with "fortune" and "2x2" as fallbacks, before any code that
     * reads it; reading it earlier throws because it is lateinit.
     */
    private lateinit var widgetType: String
    private lateinit var sizeName: String
    /**
     * Filled by setupBanner; its size is also the page count given to the indicator.
     */
    private var guideImages = listOf<Int>()

    /**
     * 添加前安装的 Widget 数量
     */
    private var initialWidgetCount = 0

    /**
     * 标记 requestPinAppWidget 是否已发起（等待 onResume 检查）
     */
    private var awaitingPin = false

    /**
     * 当前 Widget 对应的 Provider 类（用于 ComponentName 检查）
     */
    private var providerClass: Class<*>? = null

    /**
     * 是否跳过 onResume 检查（首次 onResume 时跳过）
     */
    private var skipFirstResume = true

    /**
     * Arguments are read on every creation, but the pin-tracking fields are restored only on
     * recreation, so an onResume after a configuration change still compares against the count
     * taken before the original request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        widgetType = arguments?.getString("widget_type") ?: "fortune"
        sizeName = arguments?.getString("size_name") ?: "2x2"
        savedInstanceState?.let {
            initialWidgetCount = it.getInt("initial_widget_count")
            awaitingPin = it.getBoolean("awaiting_pin")
            // Falls back to true when the key is absent, which keeps the same first-resume skip as
            // a fresh instance.
            skipFirstResume = it.getBoolean("skip_first_resume", true)
            // The provider is stored as a class name because Bundle holds strings, and
            // Class.forName turns it back into the class that requestPinWidget chose.
            providerClass = it.getString("provider_class")?.let { name -> Class.forName(name) }
        }
    }

    /**
     * Writes the four fields that onCreate reads back, using the same keys; providerClass is saved
     * as its name, or null if no request was made yet.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("initial_widget_count", initialWidgetCount)
        outState.putBoolean("awaiting_pin", awaitingPin)
        outState.putBoolean("skip_first_resume", skipFirstResume)
        outState.putString("provider_class", providerClass?.name)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the dialog framework adds the returned root view itself.
        binding = DialogWidgetAddGuideBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Runs each time the dialog comes back to the foreground, including after the user leaves for
     * the system pin prompt or the home screen. It checks at most once per request.
     */
    override fun onResume() {
        super.onResume()
        // The first resume comes from the dialog's own first appearance, before the user could
        // have answered any pin prompt, so it is skipped and only marked as used.
        if (skipFirstResume) {
            skipFirstResume = false
            return  // 首次 onResume 不做检查
        }
        // 仅当我们确实发起了 PIN 请求并等待结果时，才检测并展示提示
        if (!awaitingPin || providerClass == null) return
        // Cleared before checking, so later resumes stay silent until requestPinWidget arms a new
        // check.
        awaitingPin = false
        val afterCount = countWidgets(ComponentName(requireContext(), providerClass!!))
        // Success means the number of widget ids bound to this provider grew since the request.
        // For example, 1 before and 2 now gives the success dialog; 1 and 1, or 1 and 0, gives the
        // retry dialog.
        if (afterCount > initialWidgetCount) {
            // 添加成功
            PlatformHeaderImgDialog.Builder(childFragmentManager)
                .title("添加成功")
                .desc("小组件已添加到桌面，快去看看吧！")
                .confirmText("前往桌面")
                .confirmListener(object : ButtonClickCallback() {
                    override fun onBtnClick() {
                        // ACTION_MAIN with CATEGORY_HOME opens the launcher's home screen;
                        // FLAG_ACTIVITY_NEW_TASK starts it as its own task.
                        val intent = Intent(Intent.ACTION_MAIN).apply {
                            addCategory(Intent.CATEGORY_HOME)
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                        startActivity(intent)
                    }
                })
                .show()
        } else {
            // 未添加成功
            PlatformHeaderImgDialog.Builder(childFragmentManager)
                .title("未检测到添加")
                .desc("可能没有添加成功，\n可点击[前往桌面]手动添加！")
                .closeImg(R.drawable.app_ic_close)
                .cancelText("再次添加")
                .confirmText("前往桌面")
                .cancelListener(object : ButtonClickCallback() {
                    override fun onBtnClick() {
                        // The parent manager is read before dismissAllowingStateLoss detaches this
                        // fragment, because the getter throws once no manager is attached; the
                        // posted block uses this copy.
                        val fm = parentFragmentManager
                        binding.root.postDelayed({
                            // Reopening is skipped if the fragment is being removed or is
                            // detached, or if fm has already saved its state, in which case
                            // committing a transaction would throw.
                            if (!isRemoving && !isDetached && !fm.isStateSaved) {
                                show(fm, widgetType, sizeName)
                            }
                        }, 300)
                        // The dismissal runs right after the reopen is posted, so it comes before
                        // the 300 ms delayed block.
                        dismissAllowingStateLoss()
                    }
                })
                .confirmListener(object : ButtonClickCallback() {
                    override fun onBtnClick() {
                        // 跳转桌面，手动添加
                        val intent = Intent(Intent.ACTION_MAIN).apply {
                            addCategory(Intent.CATEGORY_HOME)
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                        startActivity(intent)
                    }
                }).show()


        }
    }

    /**
     * Runs once the dialog window exists, so its bottom sheet container can be found and set up.
     */
    override fun onStart() {
        super.onStart()
        dialog?.run {
            val bottomSheet = findViewById<View>(
                com.google.android.material.R.id.design_bottom_sheet
            )
            bottomSheet?.run {
                // The sheet's default background is cleared, so only the shape drawn by this
                // layout shows.
                setBackgroundColor(Color.TRANSPARENT)
                val behavior = BottomSheetBehavior.from(this)
                // STATE_EXPANDED with skipCollapsed opens the sheet at full height. Dragging it
                // down hides it instead of stopping at a peek height, and isHideable allows that
                // hide.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.isHideable = true  // 允许下滑关闭
                behavior.skipCollapsed = true
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All three helpers use binding, which onCreateView has already set by the time this runs.
        updateTitle()
        setupBanner()
        bindClicks()
        // 触发小组件快捷添加
        if (savedInstanceState != null) {
            // Recreated: the earlier request and its state were restored in onCreate.
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android 8.0+ 支持快捷添加
            requestPinWidget()
        } else {
            // 旧版本提示手动添加
            Toast.makeText(requireContext(), "请按照引导，手动添加小组件到桌面", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * The title is painted with a gradient between two theme colors. Its text depends on
     * widgetType: "diary" gets its own title, and "fortune" or any unknown type gets the fortune
     * title.
     */
    private fun updateTitle() {
        binding.tvTitle.applyLinearGradient(
            ResourceUtils.getColor(requireContext(),R.color.yj_primary),
            ResourceUtils.getColor(requireContext(),R.color.app_primary),0f)
        binding.tvTitle.text = "${when (widgetType) {
            "fortune" -> "每日运势"
            "diary" -> "添加日记"
            else -> "每日运势"
        }}"
    }

    /**
     * An empty image list, such as for "diary" with "4x4", returns early. The banner then has no
     * adapter and the indicator keeps its default setup.
     */
    fun setupBanner() {
        guideImages = getGuideImages()
        if (guideImages.isEmpty()) return

        val banner = binding.bannerGuide
        // The adapter gets its own mutable copy of the list, so guideImages is not handed to it
        // directly.
        binding.bannerGuide.setAdapter(GuideImageAdapter(guideImages.toMutableList()))
        // Ties the banner to the view's lifecycle, not the fragment's, because the view can be
        // destroyed while the fragment lives on.
        binding.bannerGuide.addBannerLifecycleObserver(viewLifecycleOwner)
        // banner indicator
        binding.indicatorBanner.indicatorConfig.setSelectedColor(ResourceUtils.getColor(requireContext(),R.color.app_primary_light))
        binding.indicatorBanner.indicatorConfig.setNormalColor(ResourceUtils.getColor(requireContext(),R.color.app_gray))
        // The selected dot is 12 dp wide and the others 5 dp, all 5 dp tall with 4 dp between
        // them, converted to pixels by DensityUtils.dp.
        binding.indicatorBanner.indicatorConfig.setSelectedWidth(DensityUtils.dp(12f))
        binding.indicatorBanner.indicatorConfig.setNormalWidth(DensityUtils.dp(5f))
        binding.indicatorBanner.indicatorConfig.setHeight(DensityUtils.dp(5f))
        binding.indicatorBanner.indicatorConfig.setIndicatorSpace(DensityUtils.dp(4f))
        // Gives the indicator the page count and marks page 0 as current, matching the banner's
        // first page before any swipe.
        binding.indicatorBanner.onPageChanged(guideImages.size,0)


        // The banner is clipped to 24 dp rounded corners, the same radius each page image uses.
        with(OutlineHelper) { banner.clipToRoundRect(DensityUtils.dp(24f).toFloat()) }
        banner.addOnPageChangeListener(object : OnPageChangeListener{
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Only page selection is forwarded, so the indicator moves once a page settles, not
            // while the user drags.
            override fun onPageSelected(position: Int) {
                binding.indicatorBanner.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
    }
    /**
     * 图片适配器
     */
    class GuideImageAdapter(
        data: MutableList<Int>,
    ) : BannerAdapter<Int, GuideImageAdapter.ImageHolder>(data) {

        /**
         * Each page is a plain ImageView that fills the banner. FIT_CENTER scales the whole guide
         * image inside it without cropping, and each page gets the same 24 dp rounded clip.
         */
        override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImageHolder {
            // parent is nullable in this override, so its context is read with a safe call.
            val iv = ImageView(parent?.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                adjustViewBounds = true
                scaleType = ImageView.ScaleType.FIT_CENTER
            }
            with(OutlineHelper) { iv.clipToRoundRect(DensityUtils.dp(24f).toFloat()) }
            return ImageHolder(iv)

        }

        override fun onBindView(
            holder: ImageHolder,
            data: Int,
            position: Int,
            size: Int
        ) {
            // Each data item is a drawable resource id from the guide lists, loaded straight into
            // the page.
            holder.imageView.setImageResource(data)
        }

        class ImageHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)


    }



    /**
     * Both buttons leave the dialog open. btAdd sends the user to the home screen to add the
     * widget by hand, and tvQA opens a bundled FAQ page inside the app's web view.
     */
    fun bindClicks() {
        binding.btAdd.setOnClickListener {
            val intent = Intent(Intent.ACTION_MAIN).apply {
                addCategory(Intent.CATEGORY_HOME)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            startActivity(intent)
        }
        binding.tvQA.setOnClickListener {
            WebViewOpener().open(
                requireContext(),
                urlOrRaw = "file:///android_asset/widget_faq.html",  // assets 文件
                title = "小组件常见问题",
            )
        }
    }


    /**
     * 根据品牌和小组件类型/尺寸，返回对应的引导图列表
     */
    fun getGuideImages(): List<Int> {
        // Brand matching uses the lowercased Build.BRAND. "xiaomi" and "redmi" share one set,
        // "huawei" has its own, and "vivo" uses the def images. "oppo" and every other brand, for
        // example "honor", use getDefaultImages. The brand sets have six images: four shared
        // steps, one image for the type and size, and a final def image. The default set has five.
        // Each set covers "fortune" in 4x4, 4x2 and 2x2, and "diary" in 2x2 and 4x2; any other
        // pair gives an empty list.
        val brand = getBrand()
        return when (brand) {
            "xiaomi", "redmi" -> getXiaomiImages()
            "huawei" -> getHuaweiImages()
            "oppo" -> getDefaultImages()
            "vivo" -> getVivoImages()
            else -> getDefaultImages()  // 默认用OPPO
        }
    }

    fun getBrand(): String {
        // Build.BRAND is a platform string; if it is null, "oppo" is used, which leads to the
        // default image set.
        return Build.BRAND?.lowercase() ?: "oppo"
    }

    //region 小米
    fun getXiaomiImages(): List<Int> = when (widgetType) {
        "fortune" -> when (sizeName) {//运势
            "4x4" -> listOf(
                R.drawable.app_widget_guide_xm_fortune_4x4_01,
                R.drawable.app_widget_guide_xm_fortune_4x4_02,
                R.drawable.app_widget_guide_xm_fortune_4x4_03,
                R.drawable.app_widget_guide_xm_fortune_4x4_04,
                R.drawable.app_widget_guide_xm_fortune_4x4_05,
                R.drawable.app_widget_guide_def_fortune_4x4_07,
            )

            "4x2" -> listOf(
                R.drawable.app_widget_guide_xm_fortune_4x4_01,
                R.drawable.app_widget_guide_xm_fortune_4x4_02,
                R.drawable.app_widget_guide_xm_fortune_4x4_03,
                R.drawable.app_widget_guide_xm_fortune_4x4_04,
                R.drawable.app_widget_guide_xm_fortune_4x2_05,
                R.drawable.app_widget_guide_def_fortune_4x2_07,
            )

            "2x2" -> listOf(
                R.drawable.app_widget_guide_xm_fortune_4x4_01,
                R.drawable.app_widget_guide_xm_fortune_4x4_02,
                R.drawable.app_widget_guide_xm_fortune_4x4_03,
                R.drawable.app_widget_guide_xm_fortune_4x4_04,
                R.drawable.app_widget_guide_xm_fortune_2x2_05,
                R.drawable.app_widget_guide_def_fortune_2x2_07,
            )

            else -> emptyList()
        }

        "diary" -> when (sizeName) {//日记
            "2x2" -> listOf(
                R.drawable.app_widget_guide_xm_fortune_4x4_01,
                R.drawable.app_widget_guide_xm_fortune_4x4_02,
                R.drawable.app_widget_guide_xm_fortune_4x4_03,
                R.drawable.app_widget_guide_xm_fortune_4x4_04,
                R.drawable.app_widget_guide_xm_diary_2x2_05,
                R.drawable.app_widget_guide_def_diary_2x2_07,
            )

            "4x2" -> listOf(
                R.drawable.app_widget_guide_xm_fortune_4x4_01,
                R.drawable.app_widget_guide_xm_fortune_4x4_02,
                R.drawable.app_widget_guide_xm_fortune_4x4_03,
                R.drawable.app_widget_guide_xm_fortune_4x4_04,
                R.drawable.app_widget_guide_xm_diary_4x2_05,
                R.drawable.app_widget_guide_def_diary_4x2_07,
            )

            else -> emptyList()
        }

        else -> emptyList()
    }
    //endregion

    //region Vivo
    fun getVivoImages(): List<Int> = when (widgetType) {
        "fortune" -> when (sizeName) {//运势
            "4x4" -> listOf(
                R.drawable.app_widget_guide_def_fortune_4x4_01,
                R.drawable.app_widget_guide_def_fortune_4x4_02,
                R.drawable.app_widget_guide_def_fortune_4x4_03,
                R.drawable.app_widget_guide_def_fortune_4x4_04,
                R.drawable.app_widget_guide_def_fortune_4x4_05,
                R.drawable.app_widget_guide_def_fortune_4x4_07,
            )

            "4x2" -> listOf(
                R.drawable.app_widget_guide_def_fortune_4x4_01,
                R.drawable.app_widget_guide_def_fortune_4x4_02,
                R.drawable.app_widget_guide_def_fortune_4x4_03,
                R.drawable.app_widget_guide_def_fortune_4x4_04,
                R.drawable.app_widget_guide_def_fortune_4x2_05,
                R.drawable.app_widget_guide_def_fortune_4x2_07,
            )

            "2x2" -> listOf(
                R.drawable.app_widget_guide_def_fortune_4x4_01,
                R.drawable.app_widget_guide_def_fortune_4x4_02,
                R.drawable.app_widget_guide_def_fortune_4x4_03,
                R.drawable.app_widget_guide_def_fortune_4x4_04,
                R.drawable.app_widget_guide_def_fortune_2x2_05,
                R.drawable.app_widget_guide_def_fortune_2x2_07,
            )

            else -> emptyList()
        }


        "diary" -> when (sizeName) {//日记
            "2x2" -> listOf(
                R.drawable.app_widget_guide_def_fortune_4x4_01,
                R.drawable.app_widget_guide_def_fortune_4x4_02,
                R.drawable.app_widget_guide_def_fortune_4x4_03,
                R.drawable.app_widget_guide_def_fortune_4x4_04,
                R.drawable.app_widget_guide_def_diary_2x2_05,
                R.drawable.app_widget_guide_def_diary_2x2_07,
            )

            "4x2" -> listOf(
                R.drawable.app_widget_guide_def_fortune_4x4_01,
                R.drawable.app_widget_guide_def_fortune_4x4_02,
                R.drawable.app_widget_guide_def_fortune_4x4_03,
                R.drawable.app_widget_guide_def_fortune_4x4_04,
                R.drawable.app_widget_guide_def_diary_4x2_05,
                R.drawable.app_widget_guide_def_diary_4x2_07,
            )

            else -> emptyList()
        }


        else -> emptyList()
    }
    //endregion

    //region 华为
    fun getHuaweiImages(): List<Int> = when (widgetType) {
        "fortune" -> when (sizeName) {//运势
            "4x4" -> listOf(
                R.drawable.app_widget_guide_hw_fortune_4x4_01,
                R.drawable.app_widget_guide_hw_fortune_4x4_02,
                R.drawable.app_widget_guide_hw_fortune_4x4_03,
                R.drawable.app_widget_guide_hw_fortune_4x4_04,
                R.drawable.app_widget_guide_hw_fortune_4x4_05,
                R.drawable.app_widget_guide_def_fortune_4x4_07,
            )

            "4x2" -> listOf(
                R.drawable.app_widget_guide_hw_fortune_4x4_01,
                R.drawable.app_widget_guide_hw_fortune_4x4_02,
                R.drawable.app_widget_guide_hw_fortune_4x4_03,
                R.drawable.app_widget_guide_hw_fortune_4x4_04,
                R.drawable.app_widget_guide_hw_fortune_4x2_05,
                R.drawable.app_widget_guide_def_fortune_4x2_07,
            )

            "2x2" -> listOf(
                R.drawable.app_widget_guide_hw_fortune_4x4_01,
                R.drawable.app_widget_guide_hw_fortune_4x4_02,
                R.drawable.app_widget_guide_hw_fortune_4x4_03,
                R.drawable.app_widget_guide_hw_fortune_4x4_04,
                R.drawable.app_widget_guide_hw_fortune_2x2_05,
                R.drawable.app_widget_guide_def_fortune_2x2_07,
            )

            else -> emptyList()
        }


        "diary" -> when (sizeName) {//日记
            "2x2" -> listOf(
                R.drawable.app_widget_guide_hw_fortune_4x4_01,
                R.drawable.app_widget_guide_hw_fortune_4x4_02,
                R.drawable.app_widget_guide_hw_fortune_4x4_03,
                R.drawable.app_widget_guide_hw_fortune_4x4_04,
                R.drawable.app_widget_guide_hw_diary_2x2_05,
                R.drawable.app_widget_guide_def_diary_2x2_07,
            )

            "4x2" -> listOf(
                R.drawable.app_widget_guide_hw_fortune_4x4_01,
                R.drawable.app_widget_guide_hw_fortune_4x4_02,
                R.drawable.app_widget_guide_hw_fortune_4x4_03,
                R.drawable.app_widget_guide_hw_fortune_4x4_04,
                R.drawable.app_widget_guide_hw_diary_4x2_05,
                R.drawable.app_widget_guide_def_diary_4x2_07,
            )

            else -> emptyList()
        }


        else -> emptyList()
    }
    //endregion

    //region 通用（OPPO 及其他品牌）
    fun getDefaultImages(): List<Int> = when (widgetType) {
        "fortune" -> when (sizeName) {//运势
            "4x4" -> listOf(
                R.drawable.app_widget_guide_oppo_common_01,
                R.drawable.app_widget_guide_oppo_common_02,
                R.drawable.app_widget_guide_oppo_common_03,
                R.drawable.app_widget_guide_oppo_fortune_4x4_04,
                R.drawable.app_widget_guide_oppo_fortune_4x4_05,
            )

            "4x2" -> listOf(
                R.drawable.app_widget_guide_oppo_common_01,
                R.drawable.app_widget_guide_oppo_common_02,
                R.drawable.app_widget_guide_oppo_common_03,
                R.drawable.app_widget_guide_oppo_fortune_4x2_04,
                R.drawable.app_widget_guide_oppo_fortune_4x2_05,
            )

            "2x2" -> listOf(
                R.drawable.app_widget_guide_oppo_common_01,
                R.drawable.app_widget_guide_oppo_common_02,
                R.drawable.app_widget_guide_oppo_common_03,
                R.drawable.app_widget_guide_oppo_fortune_2x2_04,
                R.drawable.app_widget_guide_oppo_fortune_2x2_05,
            )

            else -> emptyList()
        }

        "diary" -> when (sizeName) {//日记
            "2x2" -> listOf(
                R.drawable.app_widget_guide_oppo_common_01,
                R.drawable.app_widget_guide_oppo_common_02,
                R.drawable.app_widget_guide_oppo_common_03,
                R.drawable.app_widget_guide_oppo_diary_2x2_04,
                R.drawable.app_widget_guide_oppo_diary_2x2_05,
            )

            "4x2" -> listOf(
                R.drawable.app_widget_guide_oppo_common_01,
                R.drawable.app_widget_guide_oppo_common_02,
                R.drawable.app_widget_guide_oppo_common_03,
                R.drawable.app_widget_guide_oppo_diary_4x2_04,
                R.drawable.app_widget_guide_oppo_diary_4x2_05,
            )

            else -> emptyList()
        }

        else -> emptyList()
    }
    //endregion

    /**
     * 使用 AppWidgetManager.requestPinAppWidget() 快捷添加
     */
    fun requestPinWidget() {
        // requestPinAppWidget exists only from Android 8.0, so the method does nothing on older
        // versions even if it is called directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        // AppWidgetManager is fetched as a typed system service and asserted non-null.
        val appWidgetManager = requireContext().getSystemService(AppWidgetManager::class.java)!!

        // 确定要固定的组件名 - 根据 widgetType 和 sizeName 选择对应的 Provider
        providerClass = when (widgetType) {
            "fortune" -> when (sizeName) {//运势
                "4x4" -> DailyFortuneWidgetProvider::class.java
                "4x2" -> QuoteWidgetProvider::class.java
                "2x2" -> ScoreWidgetProvider::class.java
                else -> ScoreWidgetProvider::class.java
            }

            "diary" -> when (sizeName) {//日记
                "4x2" -> DiaryWidgetProvider::class.java
                "2x2" -> DiaryWidgetSmallProvider::class.java
                else -> DiaryWidgetSmallProvider::class.java
            }

            else -> ScoreWidgetProvider::class.java
        }

        // The provider mapping falls back for unknown values. "fortune" maps 4x4 to
        // DailyFortuneWidgetProvider, 4x2 to QuoteWidgetProvider and 2x2 or anything else to
        // ScoreWidgetProvider. "diary" maps 4x2 to DiaryWidgetProvider and anything else to
        // DiaryWidgetSmallProvider. Unknown types use ScoreWidgetProvider. This component is both
        // pinned and counted.
        val componentName = ComponentName(requireContext(), providerClass!!)

        // If the launcher cannot pin widgets, awaitingPin stays false, so onResume does nothing
        // and only the toast appears.
        if (appWidgetManager.isRequestPinAppWidgetSupported) {
            // 记录添加前的 Widget 数量
            initialWidgetCount = countWidgets(componentName)
            // The request is made with no extras and no callback, so nothing reports the outcome
            // directly. The count taken just before this flag is the baseline onResume compares
            // against.
            awaitingPin = true

            // 请求快捷固定（系统会弹出确认对话框）
            appWidgetManager.requestPinAppWidget(componentName, null, null)
        } else {
            // Long toast, because the user must switch to adding the widget by hand using the
            // guide images.
            Toast.makeText(
                requireContext(),
                "您的设备不支持快捷添加小组件，请手动添加",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * 统计当前已安装的 Widget 数量
     */
    fun countWidgets(componentName: ComponentName): Int {
        // Counts the widget ids bound to this provider on every host, giving 0 when none are
        // placed. Both the baseline and the later check use this method.
        val manager = AppWidgetManager.getInstance(requireContext())
        // getAppWidgetIds returns an array, so its size is the widget count.
        return manager.getAppWidgetIds(componentName).size
    }


    companion object {
        /**
         * Opens the guide for a type such as "fortune" or "diary" and a size such as "4x4", "4x2"
         * or "2x2". Any instance already shown under the same tag is replaced in the same
         * transaction.
         */
        fun show(
            fragmentManager: FragmentManager,
            widgetType: String,   // "fortune" / "diary"
            sizeName: String      // "4x4" / "4x2" / "2x2"
        ) {
            // 移除已存在的 Dialog
            val transaction = fragmentManager.beginTransaction()
            // The tag used here matches the one passed to dialog.show below, so this finds only
            // instances opened through this method.
            val existing = fragmentManager.findFragmentByTag("WidgetAddGuideDialog")
            if (existing != null) {
                transaction.remove(existing)
            }
            // The removal and the new dialog are one back-stack entry, so popping it undoes both.
            transaction.addToBackStack(null)

            // 显示新的 Dialog
            val dialog = WidgetAddGuideDialog().apply {
                arguments = Bundle().apply {
                    putString("widget_type", widgetType)
                    putString("size_name", sizeName)
                }
            }
            try {
                // DialogFragment.show(transaction, tag) adds the dialog and commits the
                // transaction. It can throw, for example after the manager has saved its state.
                dialog.show(transaction, "WidgetAddGuideDialog")
            } catch (e: Exception) {
                // The exception is only printed, so a failed show leaves no dialog and the caller
                // carries on.
                e.printStackTrace()
            }
        }

    }
}

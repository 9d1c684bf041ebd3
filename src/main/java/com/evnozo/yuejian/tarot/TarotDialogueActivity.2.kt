package com.evnozo.yuejian.tarot

import android.content.Context
import android.net.Uri
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.synonor.common.bean.ItemTarotCard
import com.synonor.common.utils.pictureselector.GlideEngine
import com.synonor.common.utils.setNetImage
import com.evnozo.yuejian.bean.ChatDataBean
import com.evnozo.yuejian.bean.InParameterChat
import com.evnozo.yuejian.bean.ProblemInParameterBean
import com.evnozo.yuejian.bean.ProblemResultBean
import com.evnozo.yuejian.bean.TarotDialogueBean
import com.evnozo.yuejian.databinding.ActivityTarotDialogueBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.caldelio.dialog.CaldelioDialog
import app.caldelio.dialog.TarotCardArrayDialog
import app.support.DialogueController
import app.support.MaxLengthInputFilter
import app.support.ParticleBurst
import com.evnozo.yuejian.utils.ActivityStarter
import com.evnozo.yuejian.utils.BaseActivity
import com.evnozo.yuejian.utils.CardStateHelper
import com.evnozo.yuejian.utils.FragmentSwitcher
import com.evnozo.yuejian.utils.ScreenUtils
import com.evnozo.yuejian.utils.ViewUtils
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.bumptech.glide.Glide

class TarotDialogueActivity : BaseActivity() {

    var attachedView: View? = null

    var loadingPlayer: ExoPlayer? = null

    var extraPlayer: ExoPlayer? = null

    var pendingState: Boolean? = null

    var dialogueController: DialogueController? = null

    var selectedView: View? = null

    /**
     * lateinit: reading it before it is assigned throws UninitializedPropertyAccessException, so
     * it must be set before the first card pick.
     */
    lateinit var cardViews: MutableList<View>

    var resultCallback: ((Any?) -> Unit)? = null

    /**
     * Defaults to 1, matching the default in start().
     */
    private var chatRoomType: Int = 1

    /**
     * val, so the reference never changes, though its contents can.
     */
    private val problemInParameter: ProblemInParameterBean = ProblemInParameterBean()

    var problemResult: ProblemResultBean? = null

    private var chatParam: InParameterChat = InParameterChat()

    /**
     * Assigned in initView; reading it earlier throws.
     */
    lateinit var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener

    private val chatHistory: ArrayList<TarotDialogueBean> = arrayListOf()

    private val cardCount: Int = 0

    /**
     * Inflated on first access with the activity's layoutInflater, and the same binding is
     * returned afterwards.
     */
    private val binding: ActivityTarotDialogueBinding by lazy {
        ActivityTarotDialogueBinding.inflate(layoutInflater)
    }

    private var currentFragment: Fragment? = null

    /**
     * 启动塔罗对话页
     */
    companion object Launcher {
        /**
         * Launches the dialogue page. A null context returns without starting anything.
         * chatRoomType defaults to 1, which is the branch in initView that lays out the drawn
         * cards. Passing null explicitly puts null under "chatRoomType". The result bean travels
         * under "problem_result_data".
         */
        fun start(
            context: Context?,
            chatRoomType: Int? = 1, bean: ProblemResultBean? = null
        ) {
            context ?: return
            ActivityStarter.startActivity(
                bundleOf(
                    "chatRoomType" to chatRoomType,
                    "problem_result_data" to bean
                ), context, TarotDialogueActivity::class.java
            )
        }
    }

    /**
     * Opens a full-screen preview of the result picture as a one-item list, starting at index 0,
     * with the download button hidden.
     */
    private fun previewTarotPhoto(activity1: TarotDialogueActivity, view: View) {
        val imageUrl = getProblemResult(activity1)?.picture
        val localMedia = LocalMedia.generateHttpAsLocalMedia(imageUrl)
        val selectList: ArrayList<LocalMedia> = arrayListOf()
        selectList.add(localMedia)

        PictureSelector.create(activity1)
            .openPreview()
            .isHidePreviewDownload(true)
            .setImageEngine(GlideEngine.createGlideEngine())
            .startActivityPreview(0, false, selectList)
    }

    /**
     * Opens the same preview as previewTarotPhoto; both read the picture field of the same result.
     */
    private fun previewCameraPhoto(activity1: TarotDialogueActivity, view: View) {
        val imageUrl = getProblemResult(activity1)?.picture
        val localMedia = LocalMedia.generateHttpAsLocalMedia(imageUrl)
        val selectList: ArrayList<LocalMedia> = arrayListOf()
        selectList.add(localMedia)

        PictureSelector.create(activity1)
            .openPreview()
            .isHidePreviewDownload(true)
            .setImageEngine(GlideEngine.createGlideEngine())
            .startActivityPreview(0, false, selectList)
    }

    /**
     * Posting to the spacer's message queue defers the dialog until the current click has finished
     * dispatching.
     */
    private fun onSpreadClick(activity1: TarotDialogueActivity, svg: String, view: View) {
        val binding = getBinding(activity1)
        binding.spacer.post(Runnable {
            showSpreadDialog(activity1, svg)
        })
    }

    /**
     * The dialog is shown first, then given a handler built from this activity and the svg string
     * captured when the toolbar listener was set.
     */
    private fun showSpreadDialog(activity1: TarotDialogueActivity, svg1: String) {
        CaldelioDialog.show(activity1.supportFragmentManager)
        CaldelioDialog.setFragmentHandler(
            OpenWebViewAction(
                activity1,
                svg1
            )
        )
    }

    /**
     * Shows the card-array tip dialog and hands it a callback bound to this activity.
     */
    private fun showTipDialog(activity1: TarotDialogueActivity, view: View) {
        TarotCardArrayDialog.show(activity1.supportFragmentManager)
        TarotCardArrayDialog.setViewCallback(TipDialogAction(activity1))
    }

    /**
     * The four card click handlers map cover slots 1 to 4 onto highlight indexes 0 to 3.
     */
    private fun onCardOneClick(activity1: TarotDialogueActivity, view: View) {
        dispatchHighlight(activity1, 0)
    }

    private fun onCardTwoClick(activity1: TarotDialogueActivity, view: View) {
        dispatchHighlight(activity1, 1)
    }

    private fun onCardThreeClick(activity1: TarotDialogueActivity, view: View) {
        dispatchHighlight(activity1, 2)
    }

    private fun onCardFourClick(activity1: TarotDialogueActivity, view: View) {
        dispatchHighlight(activity1, 3)
    }

    /**
     * Shared setup runs synchronously: status bar, back button, particles, recycler view, input,
     * card picker and lifecycle hooks. The per-room layout runs afterwards on the main dispatcher.
     * Type 1 shows drawn cards, type 2 hides the card group, type 3 shows a chart in a web
     * fragment, and type 4 shows a photo.
     */
    override fun initView() {
        super.initView()
        // fitsSystemWindows(false) lets the content draw under the status bar. That is why the
        // spacer gets a top margin equal to the status bar height below.
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .statusBarColor(2131100264)
            .navigationBarColor(2131099682)
            .fitsSystemWindows(false)
            .init()

        binding.apply {
            // Pushes the content below the status bar, since the window no longer insets it.
            ViewUtils.setMargins(spacer, 0, ImmersionBar.getStatusBarHeight(this@TarotDialogueActivity), 0, 0)

            ivBack.setOnClickListener { view -> onBackClick(this@TarotDialogueActivity, view) }
            // Plays one burst at once, then starts the repeating bursts in container around
            // anchorView.
            ParticleBurst(
                this@TarotDialogueActivity,
                container,
                anchorView
            ).apply {
                playBurst()
                playRepeatedBursts()
            }

            // The recycler view is set up before the queued block adds the question message to its
            // adapter.
            setupRecyclerView()
            // Dispatchers.Main is not immediate, so this block is queued and runs only after
            // initView returns. Every listener set below is already attached when the room-type
            // setup runs, and the fetchChatMessages call further down has already been made by
            // then.
            lifecycleScope.launch(Dispatchers.Main) {
                when (getChatRoomType(this@TarotDialogueActivity)) {
                    1 -> {
                        bgChooseCard.alpha = 1f
                        // Reassigning layoutParams after changing the width makes the view request
                        // a new layout; changing the width field alone would not. If the view has
                        // no params yet, the null check leaves it unchanged.
                        binding.bgChooseCard.layoutParams = binding.bgChooseCard.layoutParams.apply {
                            this?.width = ScreenUtils.getScreenWidth()
                        }

                        binding.bgChooseCard.setBackgroundResource(2131231736)

                        binding.tarotLoading.layoutParams = binding.tarotLoading.layoutParams.apply {
                            this?.width = ScreenUtils.getScreenWidth()
                        }
                        // The player is stored first, and every later call reads it back through
                        // getPendingLoader. The view and the playback calls therefore act on one
                        // instance.
                        setPendingLoader(
                            this@TarotDialogueActivity,
                            ExoPlayer.Builder(this@TarotDialogueActivity).build()
                        )
                        binding.tarotLoading.player = getPendingLoader(this@TarotDialogueActivity)
                        binding.tarotLoading.useController = false

                        // The clip is an app resource, addressed by an android.resource URI built
                        // from this package's name.
                        val mediaItem =
                            MediaItem.fromUri(Uri.parse("android.resource://${packageName}/2131886087"))
                        getPendingLoader(this@TarotDialogueActivity)?.z(mediaItem)
                        getPendingLoader(this@TarotDialogueActivity)?.P(1)
                        getPendingLoader(this@TarotDialogueActivity)?.g()

                        groupCaldelio.visibility = View.GONE
                        toolbarHead.visibility = View.VISIBLE
                        toolbarHead.setBackgroundResource(2131231156)
                        toolbarHead.setOnClickListener { view -> showTipDialog(this@TarotDialogueActivity, view) }

                        binding.groupTarotView.visibility = View.VISIBLE

                        val imageDTOList: List<ItemTarotCard?>? =
                            getProblemResult(this@TarotDialogueActivity)?.imageDTOList
                        // Each cover slot is filled only when the list holds a card for it. With
                        // fewer cards, the remaining slots keep their layout state and get no
                        // click listener. A null list counts as size 0.
                        if ((imageDTOList?.size ?: 0) > 0) {
                            ivTarotCover1.setNetImage(imageDTOList?.get(0)?.tarotUrl)
                            // A card whose state is not upright is drawn rotated 180 degrees. The
                            // card picker below applies the same rule to chooseView.
                            ivTarotCover1.rotation =
                                if (CardStateHelper.isUpright(imageDTOList?.get(0)?.imagesState)) 0F else 180F
                            tvTarotCardName1.text = imageDTOList?.get(0)?.aliasName

                            ivTarotCover1.setOnClickListener { view ->
                                onCardOneClick(
                                    this@TarotDialogueActivity,
                                    view
                                )
                            }
                        }
                        if ((imageDTOList?.size ?: 0) > 1) {
                            ivTarotCover2.setNetImage(imageDTOList?.get(1)?.tarotUrl)
                            ivTarotCover2.rotation =
                                if (CardStateHelper.isUpright(imageDTOList?.get(1)?.imagesState)) 0F else 180F
                            tvTarotCardName2.text = imageDTOList?.get(1)?.aliasName

                            ivTarotCover2.setOnClickListener { view ->
                                onCardTwoClick(
                                    this@TarotDialogueActivity,
                                    view
                                )
                            }
                        }
                        if ((imageDTOList?.size ?: 0) > 2) {
                            ivTarotCover3.setNetImage(imageDTOList?.get(2)?.tarotUrl)
                            ivTarotCover3.rotation =
                                if (CardStateHelper.isUpright(imageDTOList?.get(2)?.imagesState)) 0F else 180F
                            tvTarotCardName3.text = imageDTOList?.get(2)?.aliasName

                            ivTarotCover3.setOnClickListener { view ->
                                onCardThreeClick(
                                    this@TarotDialogueActivity,
                                    view
                                )
                            }
                        }
                        // The fourth slot's container is made visible only when a fourth card
                        // exists. For one to three cards it stays as the layout declares it.
                        if ((imageDTOList?.size ?: 0) > 3) {
                            binding.ivTarot4.visibility = View.VISIBLE

                            ivTarotCover4.setNetImage(imageDTOList?.get(3)?.tarotUrl)
                            ivTarotCover4.rotation =
                                if (CardStateHelper.isUpright(imageDTOList?.get(3)?.imagesState)) 0F else 180F
                            tvTarotCardName4.text = imageDTOList?.get(3)?.aliasName

                            ivTarotCover4.setOnClickListener { view ->
                                onCardFourClick(
                                    this@TarotDialogueActivity,
                                    view
                                )
                            }
                        }

                        // A default spread layout is inflated before the switch. A spread value
                        // not listed below, or a null spread, keeps this layout with no position
                        // titles made visible.
                        setSelectedView(
                            this@TarotDialogueActivity,
                            LayoutInflater.from(this@TarotDialogueActivity).inflate(
                                2131624270,
                                binding.bgSelectTarotRoot,
                                false
                            )
                        )
                        // 按牌阵加载对应布局并显示各位置标题
                        when (getProblemResult(this@TarotDialogueActivity)?.spread) {
                            "0" -> {
                                // Spread "0" re-inflates the same layout as the default and makes
                                // no titles visible. It therefore looks the same as a missing
                                // spread.
                                setSelectedView(
                                    this@TarotDialogueActivity,
                                    LayoutInflater.from(this@TarotDialogueActivity).inflate(
                                        2131624270,
                                        binding.bgSelectTarotRoot,
                                        false
                                    )
                                )
                            }

                            "1" -> {
                                setSelectedView(
                                    this@TarotDialogueActivity,
                                    LayoutInflater.from(this@TarotDialogueActivity).inflate(
                                        2131624270,
                                        binding.bgSelectTarotRoot,
                                        false
                                    )
                                )
                                // Titles are looked up on the newly selected layout. If a layout
                                // lacks one of these ids, the lookup yields null and that title is
                                // skipped without error.
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    2131428702
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(2131952668)
                                }
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    2131428703
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(2131952669)
                                }
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    2131428704
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(2131952670)
                                }
                            }

                            "2" -> {
                                setSelectedView(
                                    this@TarotDialogueActivity,
                                    LayoutInflater.from(this@TarotDialogueActivity).inflate(
                                        2131624273,
                                        binding.bgSelectTarotRoot,
                                        false
                                    )
                                )
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    2131428702
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(2131952672)
                                }
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    2131428703
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(2131952673)
                                }
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    2131428704
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(2131952674)
                                }
                            }

                            "3" -> {
                                setSelectedView(
                                    this@TarotDialogueActivity,
                                    LayoutInflater.from(this@TarotDialogueActivity).inflate(
                                        2131624270,
                                        binding.bgSelectTarotRoot,
                                        false
                                    )
                                )
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    2131428702
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(2131952642)
                                }
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    2131428703
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(2131952643)
                                }
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    2131428704
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(2131952644)
                                }
                            }

                            "4" -> {
                                setSelectedView(
                                    this@TarotDialogueActivity,
                                    LayoutInflater.from(this@TarotDialogueActivity).inflate(
                                        2131624271,
                                        binding.bgSelectTarotRoot,
                                        false
                                    )
                                )
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    2131428702
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(2131952630)
                                }
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    2131428703
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(2131952631)
                                }
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    2131428704
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(2131952632)
                                }
                            }

                            "5" -> {
                                setSelectedView(
                                    this@TarotDialogueActivity,
                                    LayoutInflater.from(this@TarotDialogueActivity).inflate(
                                        2131624270,
                                        binding.bgSelectTarotRoot,
                                        false
                                    )
                                )
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    2131428702
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(2131952655)
                                }
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    2131428703
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(2131952656)
                                }
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    2131428704
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(2131952657)
                                }
                            }

                            "6" -> {
                                setSelectedView(
                                    this@TarotDialogueActivity,
                                    LayoutInflater.from(this@TarotDialogueActivity).inflate(
                                        2131624270,
                                        binding.bgSelectTarotRoot,
                                        false
                                    )
                                )
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    2131428702
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(2131952676)
                                }
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    2131428703
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(2131952677)
                                }
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    2131428704
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(2131952678)
                                }
                            }

                            "7" -> {
                                setSelectedView(
                                    this@TarotDialogueActivity,
                                    LayoutInflater.from(this@TarotDialogueActivity).inflate(
                                        2131624276,
                                        binding.bgSelectTarotRoot,
                                        false
                                    )
                                )
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    2131428702
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(2131952659)
                                }
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    2131428703
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(2131952660)
                                }
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    2131428704
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(2131952661)
                                }
                                // Four-position spreads ("7", "8", "9", "11", "15") also fill the
                                // fourth title view. The three-position spreads leave it as the
                                // layout declares it.
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    2131428705
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(2131952662)
                                }
                            }

                            "8" -> {
                                setSelectedView(
                                    this@TarotDialogueActivity,
                                    LayoutInflater.from(this@TarotDialogueActivity).inflate(
                                        2131624276,
                                        binding.bgSelectTarotRoot,
                                        false
                                    )
                                )
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    2131428702
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(2131952610)
                                }
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    2131428703
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(2131952611)
                                }
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    2131428704
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(2131952612)
                                }
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    2131428705
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(2131952613)
                                }
                            }

                            "9" -> {
                                setSelectedView(
                                    this@TarotDialogueActivity,
                                    LayoutInflater.from(this@TarotDialogueActivity).inflate(
                                        2131624277,
                                        binding.bgSelectTarotRoot,
                                        false
                                    )
                                )
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    2131428702
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(2131952625)
                                }
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    2131428703
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(2131952626)
                                }
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    2131428704
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(2131952627)
                                }
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    2131428705
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(2131952628)
                                }
                            }

                            "10" -> {
                                setSelectedView(
                                    this@TarotDialogueActivity,
                                    LayoutInflater.from(this@TarotDialogueActivity).inflate(
                                        2131624270,
                                        binding.bgSelectTarotRoot,
                                        false
                                    )
                                )
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    2131428702
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(2131952638)
                                }
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    2131428703
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(2131952639)
                                }
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    2131428704
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(2131952640)
                                }
                            }

                            "11" -> {
                                setSelectedView(
                                    this@TarotDialogueActivity,
                                    LayoutInflater.from(this@TarotDialogueActivity).inflate(
                                        2131624275,
                                        binding.bgSelectTarotRoot,
                                        false
                                    )
                                )
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    2131428702
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(2131952615)
                                }
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    2131428703
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(2131952616)
                                }
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    2131428704
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(2131952617)
                                }
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    2131428705
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(2131952618)
                                }
                            }

                            "12" -> {
                                // Spread "12" uses its own layout and makes no titles visible.
                                setSelectedView(
                                    this@TarotDialogueActivity,
                                    LayoutInflater.from(this@TarotDialogueActivity).inflate(
                                        2131624272,
                                        binding.bgSelectTarotRoot,
                                        false
                                    )
                                )
                            }

                            "13" -> {
                                setSelectedView(
                                    this@TarotDialogueActivity,
                                    LayoutInflater.from(this@TarotDialogueActivity).inflate(
                                        2131624271,
                                        binding.bgSelectTarotRoot,
                                        false
                                    )
                                )
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    2131428702
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(2131952664)
                                }
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    2131428703
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(2131952665)
                                }
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    2131428704
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(2131952666)
                                }
                            }

                            "14" -> {
                                setSelectedView(
                                    this@TarotDialogueActivity,
                                    LayoutInflater.from(this@TarotDialogueActivity).inflate(
                                        2131624271,
                                        binding.bgSelectTarotRoot,
                                        false
                                    )
                                )
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    2131428702
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(2131952651)
                                }
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    2131428703
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(2131952652)
                                }
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    2131428704
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(2131952653)
                                }
                            }

                            "15" -> {
                                setSelectedView(
                                    this@TarotDialogueActivity,
                                    LayoutInflater.from(this@TarotDialogueActivity).inflate(
                                        2131624277,
                                        binding.bgSelectTarotRoot,
                                        false
                                    )
                                )
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    2131428702
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(2131952620)
                                }
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    2131428703
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(2131952621)
                                }
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    2131428704
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(2131952622)
                                }
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    2131428705
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(2131952623)
                                }
                            }

                            "16" -> {
                                setSelectedView(
                                    this@TarotDialogueActivity,
                                    LayoutInflater.from(this@TarotDialogueActivity).inflate(
                                        2131624274,
                                        binding.bgSelectTarotRoot,
                                        false
                                    )
                                )
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    2131428702
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(2131952634)
                                }
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    2131428703
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(2131952635)
                                }
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    2131428704
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(2131952636)
                                }
                            }
                        }
                        // Clearing first keeps exactly one spread layout in the root. The layout
                        // was inflated with attachToRoot false, so it has no parent yet and
                        // addView accepts it.
                        binding.bgSelectTarotRoot.apply {
                            removeAllViews()
                            addView(getSelectedView(this@TarotDialogueActivity))
                        }

                        // Types 1, 3 and 4 hide the start button and make the bottom bar clickable
                        // before appending the question.
                        binding.btStart.visibility = View.GONE
                        binding.bottomView.setMClickable(true)
                        // Type 1 schedules a scroll sync at this point, where types 3 and 4 call
                        // prepareDialogue instead.
                        scheduleScrollSync(this@TarotDialogueActivity)

                        // The question is appended as a message of type 2. The adapter then
                        // receives the whole list, not just the new item.
                        getDialogueMessages(this@TarotDialogueActivity).add(
                            TarotDialogueBean(
                                2,
                                ChatDataBean(question = getProblemResult(this@TarotDialogueActivity)?.question)
                            )
                        )
                        getAdapterHelper(this@TarotDialogueActivity).R(getDialogueMessages(this@TarotDialogueActivity))
                    }

                    2 -> {
                        // Types 2 to 4 hide the card-choice background only by alpha. It stays in
                        // the layout, and a view with alpha 0 still receives touches.
                        bgChooseCard.alpha = 0f

                        cardViewGroup.visibility = View.GONE
                        triggerStateRefresh(this@TarotDialogueActivity)
                    }

                    3 -> {
                        bgChooseCard.alpha = 0f

                        groupCaldelio.visibility = View.VISIBLE
                        // Only ASTROLOGY and ALLERIA_CHART set the chart and title texts. Any
                        // other toolType leaves the layout's own text.
                        if (getProblemResult(this@TarotDialogueActivity)?.toolType == "ASTROLOGY") {
                            // With a null or empty combineChartId the plain chart label is used.
                            // Otherwise the label is formatted with the friend's target user name,
                            // which may itself be null.
                            if (getProblemResult(this@TarotDialogueActivity)?.combineChartId.isNullOrEmpty())
                                binding.tvIntrinsicChart.text =
                                    getString(2131952443)
                            else binding.tvIntrinsicChart.text =
                                getString(
                                    2131952436,
                                    getProblemResult(this@TarotDialogueActivity)?.friendUserDTO?.targetUserName
                                )

                            binding.tvTitle.text = getString(2131952385)
                            binding.tvTitleDes.text = getString(2131952384)
                        } else if (getProblemResult(this@TarotDialogueActivity)?.toolType == "ALLERIA_CHART") {
                            binding.tvIntrinsicChart.text = getString(
                                2131952381,
                                getProblemResult(this@TarotDialogueActivity)?.friendUserDTO?.targetUserName
                            )

                            binding.tvTitle.text = getString(2131952382)
                            binding.tvTitleDes.text = getString(2131952383)
                        }

                        toolbarHead.visibility = View.VISIBLE
                        toolbarHead.setBackgroundResource(2131231155)

                        // The web fragment is put into the fragment container before the svg
                        // callback is installed.
                        FragmentSwitcher.switchFragment(
                            supportFragmentManager,
                            getWebFragment(this@TarotDialogueActivity),
                            2131427824,
                            false
                        )
                        // A null svg becomes an empty string. The same value goes to the state
                        // callback and to the spread dialog opened from the toolbar.
                        val svg: String =
                            getProblemResult(this@TarotDialogueActivity)?.svg ?: ""
                        setStateCallback(SvgSendCallback(svg))

                        toolbarHead.setOnClickListener { view -> onSpreadClick(this@TarotDialogueActivity, svg, view) }

                        binding.btStart.visibility = View.GONE
                        binding.bottomView.setMClickable(true)
                        prepareDialogue()

                        getDialogueMessages(this@TarotDialogueActivity).add(
                            TarotDialogueBean(
                                2,
                                ChatDataBean(question = getProblemResult(this@TarotDialogueActivity)?.question)
                            )
                        )
                        getAdapterHelper(this@TarotDialogueActivity).R(getDialogueMessages(this@TarotDialogueActivity))
                    }

                    4 -> {
                        binding.bgChooseCard.alpha = 0f

                        cardViewGroup.visibility = View.GONE
                        toolbarHead.visibility = View.VISIBLE
                        toolbarHead.setBackgroundResource(2131231156)
                        cameraPhotoView.visibility = View.VISIBLE
                        // This is the same picture that both preview handlers open.
                        tvTarotPhoto.setNetImage(getProblemResult(this@TarotDialogueActivity)?.picture)

                        toolbarHead.setOnClickListener { view -> previewTarotPhoto(this@TarotDialogueActivity, view) }
                        cameraPhotoView.setOnClickListener { view -> previewCameraPhoto(this@TarotDialogueActivity, view) }

                        binding.btStart.visibility = View.GONE
                        binding.bottomView.setMClickable(true)
                        prepareDialogue()

                        getDialogueMessages(this@TarotDialogueActivity).add(
                            TarotDialogueBean(
                                2,
                                ChatDataBean(question = getProblemResult(this@TarotDialogueActivity)?.question)
                            )
                        )
                        getAdapterHelper(this@TarotDialogueActivity).R(getDialogueMessages(this@TarotDialogueActivity))
                    }
                }
            }

            // Every room type except 2 loads messages here. Type 2 calls triggerStateRefresh
            // inside the queued setup block instead. This check reads the chatRoomType field,
            // while the setup block reads getChatRoomType.
            if (chatRoomType != 2) {
                fetchChatMessages()
            }

            // Held in a field because a global layout listener can only be removed by passing the
            // same instance to removeOnGlobalLayoutListener.
            globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                onGlobalLayoutChanged(binding, this@TarotDialogueActivity)
            }

            // Registered on the decor view, so it fires on every global layout pass of the
            // window's whole view tree, not just this layout.
            this@TarotDialogueActivity.window.decorView.viewTreeObserver.addOnGlobalLayoutListener(
                globalLayoutListener
            )

            // Caps the input at 500 characters. Assigning filters replaces the whole array, so any
            // filter declared on the view in XML is dropped.
            binding.editInput.filters = arrayOf<InputFilter>(
                MaxLengthInputFilter(500)
            )
            binding.editInput.addTextChangedListener(InputWatcher(binding))
            // The send handler receives the binding, so it reads the input from the same views set
            // up here.
            binding.sendView.setOnClickListener { view -> onSendClick(binding, this@TarotDialogueActivity, view) }

            // Each pick turns off touch scrolling of the card strip and appends the picked view to
            // cardViews. The new size then decides which card from the result is shown on
            // chooseView before the flip starts.
            binding.containerCard.setMItemClickListener { view, position ->
                binding.containerCard.setMCanTouchScroll(false)
                getCardViews(this@TarotDialogueActivity).add(view)
                // Starts at 0 so a pick with no matching card still has a state to rotate by
                // below.
                var tarotImageState: Int? = 0
                val tarotUrl: String?
                when (getCardViews(this@TarotDialogueActivity).size) {
                    1 -> {
                        if ((getProblemResult(this@TarotDialogueActivity)?.imageDTOList?.size ?: 0) <= 0) {
                            tarotUrl = ""
                        } else {
                            tarotUrl = getProblemResult(this@TarotDialogueActivity)?.imageDTOList?.get(0)?.tarotUrl
                            tarotImageState = getProblemResult(this@TarotDialogueActivity)?.imageDTOList?.get(0)?.imagesState
                        }
                    }

                    2 -> {
                        if ((getProblemResult(this@TarotDialogueActivity)?.imageDTOList?.size ?: 0) <= 1) {
                            tarotUrl = ""
                        } else {
                            tarotUrl = getProblemResult(this@TarotDialogueActivity)?.imageDTOList?.get(1)?.tarotUrl
                            tarotImageState = getProblemResult(this@TarotDialogueActivity)?.imageDTOList?.get(1)?.imagesState
                        }
                    }

                    3 -> {
                        if ((getProblemResult(this@TarotDialogueActivity)?.imageDTOList?.size ?: 0) <= 2) {
                            tarotUrl = ""
                        } else {
                            tarotUrl = getProblemResult(this@TarotDialogueActivity)?.imageDTOList?.get(2)?.tarotUrl
                            tarotImageState = getProblemResult(this@TarotDialogueActivity)?.imageDTOList?.get(2)?.imagesState
                        }
                    }

                    4 -> {
                        if ((getProblemResult(this@TarotDialogueActivity)?.imageDTOList?.size ?: 0) <= 3) {
                            tarotUrl = ""
                        } else {
                            tarotUrl = getProblemResult(this@TarotDialogueActivity)?.imageDTOList?.get(3)?.tarotUrl
                            tarotImageState = getProblemResult(this@TarotDialogueActivity)?.imageDTOList?.get(3)?.imagesState
                        }
                    }

                    else -> {
                        tarotUrl = getProblemResult(this@TarotDialogueActivity)?.imageDTOList?.get(0)?.tarotUrl
                        tarotImageState = getProblemResult(this@TarotDialogueActivity)?.imageDTOList?.get(0)?.imagesState
                    }
                }
                // chooseView is reused for every pick, so its rotation is set on each pick: 0 for
                // upright and 180 otherwise. Setting only the reversed case would leave an earlier
                // 180 on an upright card.
                chooseView.rotation = if (CardStateHelper.isUpright(tarotImageState)) 0F else 180F
                Glide.with(this@TarotDialogueActivity).load(tarotUrl)
                    .into(chooseView)

                startCardFlip(
                    this@TarotDialogueActivity,
                    chooseView,
                    view,
                    position
                )
            }
            // tvContinue is routed through onSendButtonClicked, separate from the sendView handler
            // above.
            binding.tvContinue.setOnClickListener { view ->
                onSendButtonClicked(this@TarotDialogueActivity, binding, view)
            }

            this@TarotDialogueActivity.lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(
                    source: LifecycleOwner,
                    event: Lifecycle.Event
                ) {
                    // Comparing enum names gives the same result as comparing the events directly.
                    // Pause pauses the stream subscription, and resume resumes it. A bottom scroll
                    // is scheduled only when the pending scroll index is 2. Every other event is
                    // ignored.
                    if (event.name == Lifecycle.Event.ON_PAUSE.name) {
                        // With no stream subscription, the pause and resume calls do nothing.
                        // scheduleHeightSync still runs on every pause.
                        getStreamSubscription(this@TarotDialogueActivity)?.pause()
                        scheduleHeightSync(this@TarotDialogueActivity)
                    } else if (event.name == Lifecycle.Event.ON_RESUME.name) {
                        getStreamSubscription(this@TarotDialogueActivity)?.resume()
                        if (getPendingScrollIndex(this@TarotDialogueActivity) == 2) scheduleBottomSync(this@TarotDialogueActivity)
                    }
                }
            })

            // Balance and free-times areas each get their own handler, bound to this activity.
            binding.frameBalance.setOnClickListener { view -> onReloadClick(this@TarotDialogueActivity, view) }
            binding.freeTimesLinearLayout.setOnClickListener { view -> onFreeTimesClick(this@TarotDialogueActivity, view) }
        }
    }
}

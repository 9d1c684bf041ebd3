/*
 * Shows a shared image full screen and lets the user save it to the photo album or send it to
 * WeChat friends or Moments; the scene passed at launch decides the layout and the export path.
 * The companion launchers put the image name, scene and optional extras into a Bundle, and
 * bindEvents reads them back, decodes the bitmap into shareBitmap and wires the buttons. Every
 * button first goes through getShareBitmap: the DEFAULT scene re-renders the picture with its page
 * background cropped to the fitted image, and the other scenes use the decoded bitmap as is. In
 * the astro scene showShareBitmap swaps shareBitmap and shareImageName together when the user
 * switches between first-page and long images, and recycles the previous bitmap.
 */
package com.evnozo.yuejian.relationship.activity

import analytics.NatalOverviewAnalytics
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.ui.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.synonor.common.share.ShareHelper
import com.synonor.common.utils.Bitmaputils
import com.synonor.common.utils.OpenReadExternalStorage
import com.evnozo.yuejian.R
import com.evnozo.yuejian.databinding.ActivityRelationshipAlleriaShareBinding
import res.ResourceUtils
import app.common.util.ActivityNavigator
import app.common.util.DateFormatUtils
import app.common.util.DensityUtils
import app.common.util.ToastUtils
import app.common.util.ViewPaddingUtils
import java.io.File
import java.io.FileOutputStream
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * 通用分享图预览页。
 *
 * 这里只负责三件事：
 * 1. 按文件名解码 Bitmap
 * 2. 按 scene 切换展示壳和分享出口
 * 3. 将当前展示内容保存到相册或分享到微信
 */
class ShareImagePreviewActivity : BaseActivity() {

    /**
     * Intent extra keys shared by launchInternal, which writes them, and bindEvents,
     * trackShareAction and the scene property, which read them back.
     */
    companion object {
        private const val EXTRA_SHARE_IMAGE_NAME = "extra_share_image_name"
        private const val EXTRA_ANALYTICS_SOURCE = "extra_analytics_source"
        private const val EXTRA_SHARE_SCENE = "extra_share_scene"
        private const val EXTRA_ASTRO_LONG_IMAGE_NAME = "extra_astro_long_image_name"
        private const val EXTRA_ASTRO_NATAL_MODE = "extra_astro_natal"

        fun launchWithOverlay(
            context: Context?,
            imageName: String,
            analyticsSource: String?,
        ) {
            // Passes null for the long-image name and false for natal mode, so the astro-only
            // extras are only set by calling launchInternal directly.
            launchInternal(
                context,
                imageName,
                analyticsSource,
                ShareScene.DEFAULT,
            )
        }

        fun launch(context: Context?, imageName: String) {
            launchWithOverlay(context, imageName, null)
        }

        fun launchWithScene(
            context: Context?,
            imageName: String,
            scene: ShareScene,
        ) {
            launchInternal(context, imageName, null, scene)
        }

        /**
         * 启动预览页；context 为空时不做任何事。
         */
        fun launchInternal(
            context: Context?,
            imageName: String,
            analyticsSource: String?,
            scene: ShareScene,
            astroLongImageName: String? = null,
            astroIsNatal: Boolean = false,
        ) {
            if (context == null) return
            val bundle = Bundle().apply {
                putString(EXTRA_SHARE_IMAGE_NAME, imageName)
                putString(EXTRA_ANALYTICS_SOURCE, analyticsSource)
                // The scene travels as its enum name and is turned back into a ShareScene by
                // ShareScene.fromName in the scene property.
                putString(EXTRA_SHARE_SCENE, scene.name)
                putString(EXTRA_ASTRO_LONG_IMAGE_NAME, astroLongImageName)
                putBoolean(EXTRA_ASTRO_NATAL_MODE, astroIsNatal)
            }
            ActivityNavigator.start(bundle, context, ShareImagePreviewActivity::class.java)
        }
    }

    // 通过反射调用 inflate 并设置为内容视图
    private val binding by lazy {
        // The binding is built on first access, and that first access also calls setContentView,
        // so the content view is set by whichever member touches binding first (normally
        // bindEvents).
        val inflated = ActivityRelationshipAlleriaShareBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityRelationshipAlleriaShareBinding
        setContentView(inflated.root)
        inflated
    }
    private var shareBitmap: Bitmap? = null
    private var shareImageName: String? = null
    /**
     * Lazy because intent extras are only readable once the activity exists; it is read on each
     * scene check.
     */
    private val scene by lazy {
        ShareScene.fromName(intent?.getStringExtra(EXTRA_SHARE_SCENE))
    }

    /**
     * The override returns false only for ASTRO_PROFILE.
     */
    override fun shouldRegisterOnStart(): Boolean {
        return scene != ShareScene.ASTRO_PROFILE
    }

    override fun bindEvents() {
        super.bindEvents()
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .fitsSystemWindows(false)
            .init()
        ViewPaddingUtils.setPadding(binding.toolbar, 0, ImmersionBar.getStatusBarHeight(this), 0, 0)
        binding.toolbar.setNavigationOnClickListener { finish() }
        val shareImageNameExtra = intent?.getStringExtra(EXTRA_SHARE_IMAGE_NAME)
        // The astro scene sets shareBitmap and shareImageName inside showShareBitmap; the other
        // scenes decode here, and a null or blank name leaves shareBitmap null, which makes every
        // later share action show the failure toast.
        if (scene == ShareScene.ASTRO_PROFILE) {
            setupAstroLayout(
                shareImageNameExtra,
                intent?.getStringExtra(EXTRA_ASTRO_LONG_IMAGE_NAME),
                intent?.getBooleanExtra(EXTRA_ASTRO_NATAL_MODE, false) ?: false,
            )
        } else {
            shareImageName = shareImageNameExtra
            shareBitmap = shareImageName?.takeIf { it.isNotBlank() }?.let {
                Bitmaputils.getBitmap(this, it)
            }
            binding.image.setImageBitmap(shareBitmap)
        }
        binding.tvSave.setOnClickListener {
            trackShareAction(NatalOverviewAnalytics.ShareAction.SAVE_ALBUM)
            // Each save logs the analytics action first, even when no bitmap is available and the
            // handler returns early.
            val bitmap = getShareBitmap() ?: return@setOnClickListener
            // The Zaltatec scene uses its own PNG writer, matching its .png suffix. The other
            // scenes use the shared helper with a .jpg name.
            if (scene == ShareScene.ZALTATEC_TABLE) {
                saveImageToAlbum(bitmap)
            } else {
                Bitmaputils.saveBitmapToCamera(
                    this,
                    bitmap,
                    DateFormatUtils.formatNow("yyyy.MM.dd.HH.mm.ss") + getShareFileSuffix(scene),
                )
            }
        }
        binding.tvFriend.setOnClickListener {
            trackShareAction(NatalOverviewAnalytics.ShareAction.WECHAT_TIMELINE)
            // A null file, from a failed render or a missing file in filesDir, means the share
            // call is skipped.
            getShareFile()?.let {
                ShareHelper.share(ShareHelper.Companion.SocialMedia.PLATFORM_WECHAT_MOMENT, it.path)
            }
        }
        binding.tvWechat.setOnClickListener {
            trackShareAction(NatalOverviewAnalytics.ShareAction.WECHAT_FRIEND)
            getShareFile()?.let {
                ShareHelper.share(ShareHelper.Companion.SocialMedia.PLATFORM_WECHAT, it.path)
            }
        }
    }

    /**
     * The suffix is added to a timestamp in "yyyy.MM.dd.HH.mm.ss" form; for example,
     * ZALTATEC_TABLE yields the timestamp followed by "_zaltatec_table_share.png".
     */
    private fun getShareFileSuffix(scene: ShareScene): String {
        return when (scene) {
            ShareScene.DEFAULT -> "_relationship_alleria_share.jpg"
            ShareScene.CONSULT_DIALOGUE -> "_consult_dialogue_share.jpg"
            ShareScene.ASTRO_PROFILE -> "_astro_profile_share.jpg"
            ShareScene.ZALTATEC_TABLE -> "_zaltatec_table_share.png"
        }
    }

    /**
     * Scales the bitmap uniformly so it fits entirely inside the target and centres it. For
     * example, a 1000x2000 bitmap in a 500x800 target gives scale min(0.5, 0.4) = 0.4, a 400x800
     * draw size and the rect (50, 0, 450, 800). It returns null when any dimension is zero or
     * negative, which also guards against division by zero.
     */
    private fun computeFitRect(bitmap: Bitmap, targetWidth: Int, targetHeight: Int): RectF? {
        if (bitmap.width <= 0 || bitmap.height <= 0 || targetWidth <= 0 || targetHeight <= 0) {
            return null
        }
        val scale = min(targetWidth.toFloat() / bitmap.width, targetHeight.toFloat() / bitmap.height)
        val drawWidth = bitmap.width * scale
        val drawHeight = bitmap.height * scale
        val left = (targetWidth - drawWidth) / 2f
        val top = (targetHeight - drawHeight) / 2f
        return RectF(left, top, left + drawWidth, top + drawHeight)
    }

    private fun getShareBitmap(): Bitmap? {
        val rawBitmap = shareBitmap
        if (rawBitmap == null) {
            ToastUtils.show("分享图片生成失败")
            return null
        }
        // These three scenes share the decoded bitmap unchanged; only DEFAULT is re-rendered.
        if (scene == ShareScene.CONSULT_DIALOGUE
            || scene == ShareScene.ASTRO_PROFILE
            || scene == ShareScene.ZALTATEC_TABLE
        ) {
            return rawBitmap
        }
        // renderShareBitmap returns null before layout (zero view sizes) or when creating the
        // bitmap fails, so both cases reach the same toast.
        return renderShareBitmap(rawBitmap) ?: run {
            ToastUtils.show("分享图片生成失败")
            null
        }
    }

    private fun drawBackground(canvas: Canvas) {
        val imageView = binding.image
        // A fresh, mutated copy of the root background is used so that changing its bounds does
        // not move the drawable the root view is showing; the bundled drawable is the fallback
        // when the root has no background.
        val background = binding.root.background?.constantState?.newDrawable()?.mutate()
            ?: ResourceUtils.getDrawable(this, R.drawable.bg_relationship_alleria_share_background)
        // The bounds are moved back by the image view's left and top, so in the image view's
        // coordinate space the background lines up with the root as it appears on screen.
        background?.setBounds(
            -imageView.left,
            -imageView.top,
            binding.root.width - imageView.left,
            binding.root.height - imageView.top,
        )
        background?.draw(canvas)
    }

    /**
     * Bitmap filtering and dithering smooth the scaled image; a null source rect draws the whole
     * bitmap stretched into target.
     */
    private fun drawBitmapInto(canvas: Canvas, bitmap: Bitmap, target: RectF) {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isFilterBitmap = true
            isDither = true
        }
        canvas.drawBitmap(bitmap, null, target, paint)
    }

    /**
     * 星盘分享预览：深色背景与底栏，
     * 顶部仅在提供长截图时显示 Tab 切换。
     */
    private fun setupAstroLayout(
        firstPageImageName: String?,
        longImageName: String?,
        isNatal: Boolean,
    ) {
        // Switches the page to the dark astro look. The scroll view stays invisible (still taking
        // up layout space) until a long image is selected, and the tabs are shown only when a long
        // image name is given.
        binding.root.setBackgroundResource(R.drawable.bg_relationship_share_dark_page)
        binding.toolbar.setNavigationIcon(R.drawable.ic_relationship_share_back_white)
        binding.toolbar.setNavigationContentDescription(getString(R.string.share_back))
        binding.bottomView.setBackgroundColor(-15329507)
        binding.bottomView.setMinimumHeight(DensityUtils.dpToPx(230f))
        binding.image.isVisible = false
        binding.astroShareScroll.isInvisible = true
        binding.toolbarTitle.text = "分享截图"
        binding.astroShareDivider.isVisible = true
        binding.astroShareTabs.isVisible = !longImageName.isNullOrBlank()
        // Natal mode uses 20dp top padding on the scroll area instead of 4dp.
        ViewPaddingUtils.setPadding(
            binding.astroShareScroll,
            DensityUtils.dpToPx(56f),
            DensityUtils.dpToPx(if (isNatal) 20f else 4f),
            DensityUtils.dpToPx(56f),
            DensityUtils.dpToPx(26f),
        )

        binding.astroShareFirst.setOnClickListener {
            // Tapping the tab that is already selected does nothing, which avoids decoding the
            // same image again.
            if (!binding.astroShareFirst.isSelected) {
                showShareBitmap(firstPageImageName, false)
            }
        }
        binding.astroShareLong.setOnClickListener {
            if (!binding.astroShareLong.isSelected) {
                showShareBitmap(longImageName, true)
            }
        }

        showShareBitmap(firstPageImageName, false)
    }

    private fun renderShareBitmap(bitmap: Bitmap): Bitmap? {
        val targetWidth = binding.image.width
        val targetHeight = binding.image.height
        if (targetWidth <= 0 || targetHeight <= 0 || binding.root.width <= 0 || binding.root.height <= 0) {
            return null
        }

        // Output size equals the fitted rect, so the exported image has no letterbox margins: with
        // the 400x800 rect above, the output is 400x800.
        val target = computeFitRect(bitmap, targetWidth, targetHeight) ?: return null
        val exportWidth = target.width().roundToInt().coerceAtLeast(1)
        val exportHeight = target.height().roundToInt().coerceAtLeast(1)
        // runCatching catches any Throwable, including OutOfMemoryError from createBitmap, and
        // turns it into null.
        return runCatching {
            Bitmap.createBitmap(exportWidth, exportHeight, Bitmap.Config.ARGB_8888).also { output ->
                Canvas(output).apply {
                    // Shifting by the rect's origin maps it to (0,0) in the output, so both the
                    // background and the bitmap are cropped to the fitted area.
                    translate(-target.left, -target.top)
                    drawBackground(this)
                    drawBitmapInto(this, bitmap, target)
                }
            }
        }.getOrNull()
    }

    private fun getShareFile(): File? {
        val bitmap = getShareBitmap() ?: return null
        return when (scene) {
            // DEFAULT and CONSULT_DIALOGUE write under a fixed name, so each share replaces the
            // previous file; the returned File(filesDir, fileName) is the path handed to
            // ShareHelper.
            ShareScene.DEFAULT -> {
                val fileName = "relationship_alleria_share.jpg"
                Bitmaputils.saveBitmap(this, bitmap, fileName)
                File(filesDir, fileName)
            }
            ShareScene.CONSULT_DIALOGUE -> {
                val fileName = "consult_dialogue_share.jpg"
                Bitmaputils.saveBitmap(this, bitmap, fileName)
                File(filesDir, fileName)
            }
            // These scenes are not re-encoded: the file named by shareImageName in filesDir is
            // reused, and null is returned if it does not exist.
            ShareScene.ASTRO_PROFILE, ShareScene.ZALTATEC_TABLE -> {
                shareImageName?.let { fileName ->
                    File(filesDir, fileName).takeIf(File::exists)
                }
            }
        }
    }

    private fun saveImageToAlbum(bitmap: Bitmap) {
        val fileName = DateFormatUtils.formatNow("yyyy.MM.dd.HH.mm.ss") + getShareFileSuffix(scene)
        // From Android Q the write goes through MediaStore; older versions write to the public
        // Pictures directory inside the callback passed to the storage permission helper.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveToMediaStore(bitmap, fileName)
        } else {
            OpenReadExternalStorage.getInstance().openPermission(this) {
                saveToPicturesDir(bitmap, fileName)
            }
        }
    }

    /** API 29 以下：直接写入 Pictures/月见 目录并通知媒体库刷新。 */
    private fun saveToPicturesDir(bitmap: Bitmap, fileName: String) {
        val albumDir = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
            "月见",
        )
        val target = File(albumDir, fileName)
        val saved = runCatching {
            // If the directory cannot be created, the lambda returns false; any exception while
            // writing also becomes false through getOrDefault.
            if (!albumDir.exists() && !albumDir.mkdirs()) return@runCatching false
            FileOutputStream(target).use { stream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                    .also { stream.flush() }
            }
        }.getOrDefault(false)
        if (saved) {
            // The media scan makes the new file show up in gallery apps.
            MediaScannerConnection.scanFile(
                this,
                arrayOf(target.absolutePath),
                arrayOf("image/png"),
                null,
            )
        } else {
            // Removes any partial file left by a failed write.
            target.delete()
        }
        ToastUtils.show(if (saved) "已保存到相册" else "保存失败")
    }

    /** API 29+：通过 MediaStore 写入共享相册。 */
    private fun saveToMediaStore(bitmap: Bitmap, fileName: String) {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            put(
                MediaStore.Images.Media.RELATIVE_PATH,
                Environment.DIRECTORY_PICTURES + File.separator + "月见",
            )
            // IS_PENDING 1 keeps the new entry hidden from other apps until the write finishes and
            // the flag is cleared below.
            put(MediaStore.Images.Media.IS_PENDING, 1)
        }
        val uri = contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            values,
        )
        val saved = runCatching {
            // requireNotNull throws if insert returned null, and runCatching turns that into
            // false; a null stream gives null, and "== true" maps that to false.
            contentResolver.openOutputStream(
                requireNotNull(uri),
            )?.use { stream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            } == true
        }.getOrDefault(false)
        if (uri != null) {
            if (saved) {
                contentResolver.update(
                    uri,
                    ContentValues().apply {
                        put(MediaStore.Images.Media.IS_PENDING, 0)
                    },
                    null,
                    null,
                )
            } else {
                // A failed write deletes the pending row, so no empty entry stays in the album.
                contentResolver.delete(uri, null, null)
            }
        }
        ToastUtils.show(if (saved) "已保存到相册" else "保存失败")
    }

    private fun trackShareAction(action: NatalOverviewAnalytics.ShareAction) {
        // Logging happens only for the source "natal_overview_page"; launch and launchWithScene
        // pass null, so they never log.
        if (intent?.getStringExtra(EXTRA_ANALYTICS_SOURCE) == "natal_overview_page") {
            NatalOverviewAnalytics.logShareAction(action)
        }
    }

    private fun showShareBitmap(shareImageName: String?, isLongImage: Boolean) {
        // If decoding fails, the method returns before touching any state, so the previous image
        // and tab selection stay in place.
        val bitmap = shareImageName?.let { Bitmaputils.getBitmap(this, it) } ?: run {
            ToastUtils.show("分享图片生成失败")
            return
        }
        // shareImageName must track the image on screen, because getShareFile shares the file with
        // that name in this scene.
        this.shareImageName = shareImageName
        val oldBitmap = shareBitmap
        shareBitmap = bitmap
        // Exactly one container shows the bitmap: the fit view for the first page, the scroll view
        // for the long image; the unused view gets null.
        binding.astroShareScroll.isInvisible = !isLongImage
        binding.astroShareFitImage.isVisible = !isLongImage
        binding.astroShareFitImage.setImageBitmap(if (isLongImage) null else bitmap)
        binding.astroShareImage.setImageBitmap(if (isLongImage) bitmap else null)
        binding.astroShareScroll.scrollTo(0, 0)
        binding.astroShareFirst.isSelected = !isLongImage
        binding.astroShareLong.isSelected = isLongImage
        val astroGold = -1195521
        val astroDim = -1107954187
        binding.astroShareFirst.setTextColor(if (isLongImage) astroDim else astroGold)
        binding.astroShareLong.setTextColor(if (isLongImage) astroGold else astroDim)
        // Recycled only after both views have dropped or replaced their reference, so no view
        // keeps drawing the old bitmap.
        oldBitmap?.recycle()
    }
}

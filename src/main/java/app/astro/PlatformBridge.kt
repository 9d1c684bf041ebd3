/*
 * Connects a shared profile module to this app's services: fonts, preferences, logging, sharing,
 * image saving, report pages and the archive picker. A companion list, `profiles`, caches the
 * user's archives as `Profile` objects. `loadArchives` fetches them from the network and replaces
 * this list, and the picker flows read it. `showPrompt` and the page openers first require login,
 * then refresh the archives, then continue. Image saving runs on a worker thread and reports its
 * result through a main-thread handler.
 */
package app.astro

import log.Logger
import app.navigation.ResultLauncher
import rx.CallAdapterHelper
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.auth.NetworkServiceInitializer
import app.common.util.DateFormatUtils
import app.common.util.PreferenceUtils
import app.common.util.ToastUtils
import app.profile.PlatformHelper
import app.profile.Profile
import androidx.activity.result.ActivityResult
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.solrato.renrolor.moon.pair.MoonPairActivity
import com.solrato.renrolor.moon.soul.MoonSoulActivity
import com.synonor.common.share.ShareHelper
import com.synonor.common.utils.Bitmaputils
import com.synonor.common.utils.BundledTypeface
import com.synonor.common.utils.DialogUtils
import com.synonor.common.utils.OpenReadExternalStorage
import com.evnozo.yuejian.R
import com.evnozo.yuejian.caldelio.ArchiveListActivity
import com.evnozo.yuejian.caldelio.ArchiveSelectConfig
import com.evnozo.yuejian.caldelio.ArchiveSelectResult
import com.evnozo.yuejian.bean.FriendUserDTO
import com.evnozo.yuejian.bean.ItemProfileBean
import com.evnozo.yuejian.insight.activity.ReportSellActivity
import com.evnozo.yuejian.main.activity.MainActivity
import com.evnozo.yuejian.utils.requireLoginForActivity
import image.glide.GlideHelper
import java.io.File
import api.ApiCallback
import api.ApiError

class PlatformBridge : PlatformHelper {
    // 下方是实现各种需求的接口

    override fun loadRegularTypeface(context: Context): Typeface {
        // Uses the bundled regular font, falling back to the system serif face when it cannot be
        // loaded.
        return BundledTypeface.getFont(context, R.font.regular)
            ?: Typeface.SERIF
    }

    override fun saveBitmap(context: Context, image: Bitmap, channel: String) {
        // A channel equal to "朋友圈" targets the WeChat moments platform; any other value shares to
        // a WeChat chat.
        val socialMedia =
            if (channel == "朋友圈") ShareHelper.Companion.SocialMedia.PLATFORM_WECHAT_MOMENT else ShareHelper.Companion.SocialMedia.PLATFORM_WECHAT
        if (!ShareHelper.isWechatInstalled(context)) {
            // 没有安装微信
            ToastUtils.show("微信未安装")
            return
        }
        // The file is saved first, so that the share can point at the same name under `filesDir`.
        Bitmaputils.saveBitmap(context, image, "renrolor_share.jpg")
        ShareHelper.share(
            socialMedia,
            File(context.filesDir, "renrolor_share.jpg").path
        )
    }

    override fun showPrompt(activity: Activity, ready: () -> Unit) {
        val fragmentActivity = activity as? FragmentActivity ?: return
        // The loading dialog is hidden when the caller is already one of the moon pages.
        val showLoading = fragmentActivity !is MoonSoulActivity && fragmentActivity !is MoonPairActivity
        fragmentActivity.requireLoginForActivity {
            loadArchives(fragmentActivity, showLoading) {
                ready()
            }
        }
    }

    /**
     * A context that is not a FragmentActivity returns at once and saves nothing.
     */
    override fun saveList(context: Context, images: List<Bitmap>, name: String) {
        val fragmentActivity = context as? FragmentActivity ?: return
        // Each image's base name is a second-precision timestamp plus "_name" when a name is
        // given; an empty name adds nothing.
        val saveAction = {
            val handler = Handler(Looper.getMainLooper())
            val time = DateFormatUtils.formatNow("yyyy.MM.dd.HH.mm.ss")
            val nameFlag = if (name.isEmpty()) {
                ""
            } else {
                "_$name"
            }
            val path = time + nameFlag
            Thread {
                saveAllImages(images, fragmentActivity, path, handler)
            }.start()
        }
        // Below Android R (API 30), storage permission is requested first and saving starts only
        // from its callback; on newer versions it starts at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            OpenReadExternalStorage.getInstance().openPermission(fragmentActivity) {
                saveAction()
            }
        } else {
            saveAction()
        }
    }

    override fun showInterstitial(context: Context, profile: Profile, size: Int, done: (Bitmap) -> Unit) {
        val url = profile.avatarUrl
        // An empty avatar URL or a finishing or destroyed activity returns without calling `done`,
        // and so does a failed load, since only `onResourceReady` invokes it.
        if (url.isEmpty() == true) {
            return
        }
        val activity = context as? Activity
        if (activity != null && (activity.isFinishing || activity.isDestroyed)) {
            return
        }
        // Glide loads a square `size`×`size` bitmap cropped to a circle.
        GlideHelper.with(context)
            .asBitmap()
            .load(url)
            .circleCrop()
            .into(
                object : CustomTarget<Bitmap>(size, size) {
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        done(resource)
                    }
                }
            )
    }

    override fun putBoolean(key: String, value: Boolean) {
        PreferenceUtils.putBoolean(key, value)
    }

    override fun putInt(key: String, value: Int) {
        PreferenceUtils.putInt(key, value)
    }

    override fun loadBoldTypeface(context: Context): Typeface {
        // Falls back to a bold-styled system serif face when the bundled bold font cannot be
        // loaded.
        return BundledTypeface.getFont(context, R.font.bold)
            ?: Typeface.create(Typeface.SERIF, Typeface.BOLD)
    }

    override fun showFullScreen(activity: Activity, profile: Profile?, allowSelf: Boolean, accept: (Profile) -> Unit) {
        // An explicit profile's id wins whatever `allowSelf` is; only without one is the self
        // profile's id used, and only when `allowSelf` is true. If neither applies, nothing is
        // preselected.
        val default = profile?.id ?: profiles.find { it.self }?.id.takeIf {
            allowSelf
        }
        startArchiveSelect(
            activity,
            ArchiveSelectConfig(
                1,
                ArchiveSelectConfig.SelectMode.ALL,
                listOfNotNull(default)
            )
        ) {
            // The picker allows one profile; an empty result calls nothing.
            val res = it.firstOrNull() ?: return@startArchiveSelect
            accept(res)
        }
    }

    override fun share(context: Context, text: String) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        // `FLAG_ACTIVITY_NEW_TASK` lets the chooser start from a non-activity context.
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return PreferenceUtils.getInt(key, defaultValue)
    }

    override fun saveImageFile(context: Context, image: Bitmap, name: String) {
        val fragmentActivity = context as? FragmentActivity ?: return
        var nameFlag = if (name.isEmpty()) {
            ""
        } else {
            "_$name"
        }
        // Saved as JPEG at quality 95, named by the current time plus the optional "_name" suffix.
        Bitmaputils.saveBitmapToCamera(fragmentActivity, image, "${DateFormatUtils.formatNow("yyyy.MM.dd.HH.mm.ss")}$nameFlag.jpg", 95)
    }

    override fun showPopup(activity: Activity, profile: Profile, report: String) {
        // No user is passed for the self-exploration report or for the user's own profile; other
        // profiles become a `FriendUserDTO` in which an empty relation or avatar becomes null.
        val user = when (report) {
            "report_self_exploration" -> null
            else -> if (profile.self) {
                null
            } else {
                FriendUserDTO(
                    null,
                    profile.name,
                    profile.relation.takeIf { it.isNotEmpty() },
                    profile.avatarUrl.takeIf { it.isNotEmpty() },
                    profile.id,
                    null
                )
            }
        }
        ReportSellActivity.launch(activity, report, user)
    }

    override fun log(tag: String, message: String) {
        Logger.tag(tag).log(message)
    }

    /**
     * Used for two-profile selection: the picker asks for exactly two profiles.
     */
    override fun showList(activity: Activity, preselect: List<Profile>, accept: (List<Profile>) -> Unit) {
        startArchiveSelect(
            activity,
            ArchiveSelectConfig(
                2,
                ArchiveSelectConfig.SelectMode.ALL,
                preselect.map { it.id }
            )
        ) {
            // Any result without exactly two profiles is dropped, so `accept` never sees a partial
            // pair.
            if (it.size != 2) {
                return@startArchiveSelect
            }
            accept(it)
        }
    }

    override fun getFileList(context: Context): List<Profile> {
        // Returns the cached list, which stays empty until a `loadArchives` call succeeds.
        return profiles
    }

    override fun getBoolean(key: String, value: Boolean): Boolean {
        return PreferenceUtils.getBoolean(key, value)
    }

    override fun deleteFile(context: Context, prompt: String) {
        // Opens the diary composer with `prompt`; nothing is deleted here.
        MainActivity.launchDiaryComposer(context, prompt)
    }

    companion object {
        /**
         * Shared across all callers. Each successful `loadArchives` replaces it whole.
         */
        var profiles: List<Profile> = emptyList()

        val instance = PlatformBridge()

        fun onArchiveSelected(
            host: FragmentActivity,
            onSelected: (List<Profile>) -> Unit,
            result: ActivityResult
        ) {
            // A cancelled picker or a result with no selected ids ends here without a network
            // call.
            if (result.resultCode != Activity.RESULT_OK) return
            val selected = result.data?.getParcelableExtra<ArchiveSelectResult>("extra_select_result")
                ?.selectedProfiles
                ?.map { it.profileId }
                .orEmpty()
            if (selected.isEmpty()) return

            // The archives are reloaded so that the selected ids are matched against fresh data.
            instance.loadArchives(host, showLoading = false) {
                val profiles = selected.mapNotNull { profileId ->
                    profiles.firstOrNull { it.id == profileId }
                }
                // If any selected id is missing from the refreshed list, the whole selection is
                // rejected. For example, two ids with only one found gives 1 ≠ 2, so a toast is
                // shown and `onSelected` is not called.
                if (profiles.size != selected.size) {
                    ToastUtils.show("档案信息不完整，请先补全出生日期")
                    return@loadArchives
                }
                onSelected(profiles)
            }
        }

        private fun saveAllImages(
            images: List<Bitmap>,
            activity: FragmentActivity,
            path: String,
            handler: Handler,
        ) {
            // Stores the second (millis / 1000) in which the previous image was saved; -1 lets the
            // first image save at once.
            var lastTime: Long = -1
            // Images are saved from the last index to the first, each named with its 1-based
            // position, so index 0 becomes "_1.jpg".
            val flags = images.indices.reversed().map { count ->
                var currentTime: Long = 1000
                // 每张图片在不同的秒内保存
                while (System.currentTimeMillis() / currentTime == lastTime) {
                    Thread.sleep(50)
                }
                val result = Bitmaputils.save(
                    activity.applicationContext,
                    images[count],
                    path + "_${(count + 1)}" + ".jpg",
                    95,
                    false
                )
                lastTime = System.currentTimeMillis() / currentTime
                result
            }
            // Succeeds only if every save returned true; an empty list counts as success and
            // reports 0 images.
            val ok = flags.all { it }
            // The toast is posted to the main looper because this method runs on the worker
            // thread.
            handler.post {
                reportSaveResult(ok, images)
            }
        }

        private fun reportSaveResult(ok: Boolean, images: List<Bitmap>) {
            if (ok) {
                ToastUtils.show("已保存 ${images.size} 张到相册")
            } else {
                ToastUtils.show("保存失败")
            }
        }
    }

    private fun loadArchives(host: FragmentActivity, showLoading: Boolean, done: () -> Unit) {
        if (showLoading) {
            DialogUtils.showProgressDialog(host, host.getString(R.string.http_loading))
        }
        // The request is bound to a lifecycle through `CallAdapterHelper.bindLifecycle()` before
        // subscribing.
        NetworkServiceInitializer.newService.getProfiles()
            .compose(CallAdapterHelper.bindLifecycle())
            .subscribe(object : ApiCallback<ArrayList<ItemProfileBean>>() {
                override fun onSuccess(data: ArrayList<ItemProfileBean>?) {
                    if (showLoading) {
                        // The dialog is dismissed on both success and error, matching the flag
                        // that showed it.
                        DialogUtils.dismissProgressDialog()
                    }
                    // Null entries, and beans that `ProfileMapper.toProfile` maps to null, are
                    // dropped before the cache is replaced.
                    profiles = data.orEmpty().mapNotNull { it?.let(ProfileMapper::toProfile) }
                    // The cache is updated even if the host has gone, but `done` runs only while
                    // the host is alive.
                    if (!host.isFinishing && !host.isDestroyed) {
                        done()
                    }
                }

                // On failure `done` is never called, so callers waiting on it simply do not
                // continue.
                override fun onError(error: ApiError?) {
                    if (showLoading) {
                        DialogUtils.dismissProgressDialog()
                    }
                    Logger.tag("renrolor").log("拉档案失败：${error?.code}")
                    ToastUtils.show(error?.message ?: "网络异常，请稍后重试")
                }
            })

    }

    /**
     * Opens the pair page with the self profile, or null if none is marked self.
     */
    fun openPairPage(activity: FragmentActivity) {
        showPrompt(activity) {
            MoonPairActivity.start(
                activity,
                profiles.firstOrNull { it.self }
            )
        }
    }


    fun openSoulPage(activity: FragmentActivity, name: String? = null) {
        showPrompt(activity) {
            // Matches name against id. A null name finds nothing, so the page opens with
            // null.
            var find: Profile? = profiles.find {
                name?.let { name1 ->
                    it.id == name1
                } ?: false
            }
            // Passes the matched profile, or null when no id matched.
            MoonSoulActivity.start(
                activity,
                find
            )
        }
    }

    /**
     * Only a FragmentActivity can host the picker; other activities do nothing.
     */
    fun startArchiveSelect(
        activity: Activity,
        config: ArchiveSelectConfig,
        onSelected: (List<Profile>) -> Unit
    ) {
        (activity as? FragmentActivity)?.apply {
            val intent = Intent(this, ArchiveListActivity::class.java)
                .putExtra("extra_select_config", config)
            // The picker result goes through `onArchiveSelected`, which refreshes the archives and
            // checks the ids before `onSelected` runs.
            ResultLauncher.launchForResult(this, intent) { result ->
                onArchiveSelected(this, onSelected, result)
            }
        }
    }
}

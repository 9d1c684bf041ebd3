/*
 * Shows the signed-in user's profile and lets them change gender and avatar. It also routes to the
 * nickname, caldelio and configure screens. Every resume refetches the user center and refills the
 * views, and the returned type picks between the unlocked and locked caldelio groups. An avatar
 * change runs as a chain: the photo popup returns through onActivityResult, the image is
 * square-cropped into a cache file, decoded, re-saved under image_catch, uploaded as multipart,
 * and the returned URL is committed as the new picture. The photoUtils and gender fields hold the
 * state these handlers share.
 */
package com.evnozo.yuejian.mine

import log.Logger
import app.auth.NetworkServiceInitializer
import app.common.util.ActivityNavigator
import app.common.util.AppContext
import app.common.util.BitmapFileSaver
import app.common.util.DateFormatUtils
import app.common.util.ToastUtils
import app.common.util.FileSizeUtils
import app.core.ImageCatchUtils
import app.core.ProfileType
import app.ui.base.BaseActivity
import rx.CallAdapterHelper
import com.gyf.immersionbar.ImmersionBar
import com.synonor.common.utils.DialogUtils
import com.synonor.common.utils.LoginUtils
import com.synonor.common.utils.SelectPhotoUtils
import com.synonor.common.utils.applyLinearGradient
import com.synonor.common.utils.setNetImage
import com.evnozo.yuejian.R
import com.evnozo.yuejian.caldelio.CaldelioInfoDetailActivity
import com.evnozo.yuejian.caldelio.CaldelioInfoEditActivity
import com.evnozo.yuejian.bean.ModifyUserInfoCommitBean
import com.evnozo.yuejian.bean.UploadImgResultBean
import com.evnozo.yuejian.databinding.ActivityAccountInfoBinding
import com.evnozo.yuejian.main.activity.MainConfigureActivity
import com.yalantis.ucrop.UCrop
import res.ResourceUtils
import dialog.PopupDialog
import login.LoginManager
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import picker.PickerBuilder
import app.user.edit.UserInfoEditor
import api.ApiCallback
import api.ApiError
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import java.io.File
import java.util.UUID

/**
 * Screen that shows and edits the signed-in user's profile: avatar, nickname, gender and caldelio
 * info.
 */
class AccountInfoActivity : BaseActivity() {
    companion object {
        /**
         * A null context is ignored and nothing is started.
         */
        fun launch(context: Context?) {
            context?.let {
                ActivityNavigator.startActivity(context, AccountInfoActivity::class.java)
            }
        }
    }

    /**
     * Inflating also installs the root as the content view, so the layout appears only once
     * something first reads binding; every later read returns the same instance.
     */
    private val binding by lazy {
        ActivityAccountInfoBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    /**
     * Set only when the avatar row is tapped; the crop-result branch in onActivityResult does
     * nothing while this is null.
     */
    var photoUtils: SelectPhotoUtils? = null
    /**
     * 1 or 2 once known, else null; written by the user-center fetch and by a gender commit's
     * callback, and read to preselect the picker.
     */
    var gender: Int? = null

    /**
     * Both crop paths write to this one cache file, so each new crop overwrites the previous one.
     */
    private val croppedImageName = "cropped_image_name.png"

    override fun initData() {
        PopupDialog.PopupDialogBuilder(this)
            .setTitle(getString(R.string.setting_error_privacy_hint))
            .build()
    }

    override fun bindEvents() {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .statusBarColor(R.color.full_transparent)
            .navigationBarColor(R.color.color_0E091A)
            .fitsSystemWindows(false)
            .init()
        with(binding) {
            tvUnlockedTitle.applyLinearGradient(ResourceUtils.getColor(this@AccountInfoActivity, R.color.color_F2EBFF), ResourceUtils.getColor(this@AccountInfoActivity, R.color.color_C3A3FF))

            tvUnlock.applyLinearGradient(ResourceUtils.getColor(this@AccountInfoActivity, R.color.color_F2EBFF), ResourceUtils.getColor(this@AccountInfoActivity, R.color.color_855FFF), 90f)

            nicknameContainer.setOnClickListener {
                EditNickNameActivity.launch(this@AccountInfoActivity, Bundle().apply {
                    putString("nickname", tvNickname.text.toString().trim())
                })
            }

            sexContainer.setOnClickListener {
                // options1 indexes sexOptions. The preselection maps the stored gender into that
                // order: 2 selects index 0, 1 selects index 1, and null or any other value falls
                // back to index 0.
                PickerBuilder(this@AccountInfoActivity) { options1, options2, options3, v ->
                    val str = sexOptions[options1]
                    // Only an option equal to this literal maps to 1; any other choice maps to 2.
                    val gen = if (str == "男") {
                        1
                    } else {
                        2
                    }
                    val modifyUserInfoCommitBean = ModifyUserInfoCommitBean(
                        sex = gen
                    )
                    // The label and the gender field are updated only when commitUserInfo invokes
                    // this callback, which also reloads the avatar from the returned profile.
                    UserInfoEditor.commitUserInfo(
                        this@AccountInfoActivity,
                        modifyUserInfoCommitBean
                    ) { userInfoDTO ->
                        this@AccountInfoActivity.gender = gen
                        tvSex.text = str
                        ivAvatar.setNetImage(userInfoDTO?.avatar)
                    }
                }.lineSpacingMultiplier(2f)
                    .selectOption(if (gender == 2) 0 else if (gender == 1) 1 else 0)
                    .cancelColor(ResourceUtils.getColor(this@AccountInfoActivity, R.color.applica_blue))
                    .titleColor(ResourceUtils.getColor(this@AccountInfoActivity, R.color.color_656565))
                    .submitColor(ResourceUtils.getColor(this@AccountInfoActivity, R.color.applica_blue))
                    .centerTextColor(ResourceUtils.getColor(this@AccountInfoActivity, R.color.color_107E74))
                    .build().apply {
                        setItems(sexOptions)
                        show()
                    }
            }

            avatarContainer.setOnClickListener {
                // The popup's result comes back through onActivityResult; keeping the instance
                // here is what enables the crop branch there.
                photoUtils = SelectPhotoUtils.getInstance(this@AccountInfoActivity, "tarotAvatar.png").showPopupWindow()
            }

            configureView.setOnClickListener {
                MainConfigureActivity.start(this@AccountInfoActivity)
            }
        }
    }

    override fun hideLoading() {
        DialogUtils.dismissProgressDialog()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results fall through with no effect.
        if (resultCode == RESULT_OK) {
            // Code 2 carries the chosen image as the intent's data URI; if it is missing, a
            // failure toast is shown instead of cropping.
            if (requestCode == 2 && data != null) {
                val photoUri = data.data
                if (photoUri != null) {
                    val uCrop = UCrop.of(
                        photoUri,
                        Uri.fromFile(File(cacheDir, croppedImageName))
                    )
                    // A 1:1 ratio keeps the avatar square; the crop result returns to this method
                    // under request code 69.
                    uCrop.withAspectRatio(1f, 1f)
                    uCrop.start(this)
                } else {
                    ToastUtils.showShort(getString(R.string.setting_msg_select_image_fail))
                }
                return
            } else if (requestCode == 1) {
                // Code 1 has no intent data to read; it crops the URI held in SelectPhotoUtils.uri
                // instead.
                val uCrop = UCrop.of(
                    SelectPhotoUtils.uri,
                    Uri.fromFile(File(cacheDir, croppedImageName))
                )
                uCrop.withAspectRatio(1f, 1f)
                uCrop.start(this)
                return
            }else if (requestCode == 69) {
                // cropped image result: compress it and upload as the new avatar
                val resultUri = data?.let { UCrop.getOutput(it) }
                val path = resultUri?.path
                // A missing or empty output path, a failed decode or a failed save each end with
                // the same upload-failure toast.
                photoUtils?.let {
                    if (path == null || path.isEmpty()) {
                        ToastUtils.showShort(getString(R.string.setting_msg_upload_image_fail))
                        return
                    }
                    val originFile = File(path)
                    Logger.debug("wdf原文件大小：===${FileSizeUtils.getSize(originFile)}")
                    // Bounds of 800 by 800 are passed to the decoder; a null result ends the flow
                    // with a toast.
                    val bitmap = BitmapFileSaver.decode(originFile.absolutePath, 800, 800)
                    if (bitmap == null) {
                        ToastUtils.showShort(getString(R.string.setting_msg_upload_image_fail))
                        return
                    }
                    try {
                        val imageConfig = ImageCatchUtils
                        // Time in millis plus a random UUID keeps each saved name distinct, so
                        // earlier images in image_catch are not overwritten.
                        val imageName = imageConfig.buildImageCatchFileName(DateFormatUtils.getNowMills(), UUID.randomUUID().toString())
                        val file = BitmapFileSaver.save(
                            bitmap, BitmapFileSaver.cacheDirPath(AppContext.getApp()) + "/image_catch/" + imageName)
                        // The upload proceeds only if the save returned a file and isEnabledWithId
                        // accepts its existence flag and length.
                        if (file != null && imageConfig.isEnabledWithId(file.exists(), file.length())) {
                            val szieNew = FileSizeUtils.getSize(file)
                            Logger.debug("wdf压缩之后大小：===$szieNew")
                            // The upload starts 50 ms later on a Handler for the current thread's
                            // looper. It reads the saved file, so recycling the bitmap below does
                            // not affect it.
                            Handler().postDelayed({
                                uploadAvatar(file,this@AccountInfoActivity)
                            }, 50)
                        } else {
                            ToastUtils.showShort(getString(R.string.setting_msg_upload_image_fail))
                        }
                    } finally {
                        // Runs whether saving succeeded or threw, releasing the decoded pixels
                        // after the save attempt.
                        if (!bitmap.isRecycled) {
                            bitmap.recycle()
                        }
                    }
                }
            }
        }
    }

    private fun uploadAvatar(file: File, mActivity: AccountInfoActivity) {
        val requestBody: RequestBody =
            RequestBody.create("image/*".toMediaType(), file)
        val fileBody = MultipartBody.Part.createFormData("file", file.name, requestBody)
        NetworkServiceInitializer.newService.uploadImage(fileBody).compose(CallAdapterHelper.bindLifecycle(mActivity))
            .subscribe(object : ApiCallback<UploadImgResultBean>() {
                override fun onFailure(error: ApiError?) {
                    error?.printStackTrace()
                    ToastUtils.showShort(error?.errorMsg)
                }

                override fun onSuccess(t: UploadImgResultBean?) {
                    commitAvatar(t)
                }

                // A null upload result commits nothing and leaves the avatar unchanged.
                fun commitAvatar(bean: UploadImgResultBean?) {
                    bean?.let {
                        val modifyUserInfoCommitBean = ModifyUserInfoCommitBean(
                            userPicture = it.imageUrl
                        )
                        UserInfoEditor.commitUserInfo(mActivity, modifyUserInfoCommitBean) { userInfoDTO ->
                            with(binding){
                                ivAvatar.setNetImage(userInfoDTO?.avatar)
                            }
                        }
                    }
                }
            })
    }

    override fun onResume() {
        super.onResume()
        // Refetches on every resume, so changes made on the nickname or caldelio screens show
        // when the user returns.
        LoginManager.getInstance().fetchUserCenter(this, {
            // A null user leaves the name and gender empty: the when below maps 1 and 2 to
            // localized labels and any other value to an empty string.
            val user = it.user
            gender = user?.gender
            with(binding){
                ivAvatar.setNetImage(user?.avatarUrl)
                tvNickname.text = user?.nickName
                val genderStr = when(gender){
                    1->getString(R.string.male)
                    2->getString(R.string.female)
                    else -> ""
                }
                tvSex.text = genderStr

                val status = user?.status ?: ""
                val identity = user?.identity ?: ""
                // Joins whichever parts are non-empty: status "A" and identity "B" give "A｜B", and
                // status alone gives "A".
                tvConfigureValue.text = when {
                    status.isNotEmpty() && identity.isNotEmpty() -> "$status｜$identity"
                    status.isNotEmpty() -> status
                    identity.isNotEmpty() -> identity
                    else -> ""
                }
                tvBirthDayTime.text = "${user?.birthDay} ${user?.birthTime}"
                tvSunMoonRise.text = "${user?.planetSign}"
            }

            // Only types 1 and 2 change visibility; any other type leaves both groups as they
            // were. The click listeners are reassigned on every resume, replacing the earlier
            // ones.
            when(it.type){
                1->{
                    with(binding){
                        unlockedGroup.visibility = View.VISIBLE
                        noLockGroup.visibility = View.GONE
                        btDetail.setOnClickListener {
                            CaldelioInfoDetailActivity.ProfileLauncher.launch(this@AccountInfoActivity, ProfileType.User.value, LoginUtils.accountId)
                        }
                        btModify.setOnClickListener {
                            // The locked-state button below launches the same editor without the
                            // true argument.
                            CaldelioInfoEditActivity.Launcher.launch(this@AccountInfoActivity, true)
                        }
                    }
                }
                2->{
                    with(binding){
                        unlockedGroup.visibility = View.GONE
                        noLockGroup.visibility = View.VISIBLE
                        btLockButton.setOnClickListener {
                            CaldelioInfoEditActivity.Launcher.launch(this@AccountInfoActivity)
                        }
                    }
                }
            }
        })
    }

    /**
     * Order matters: index 0 is female and index 1 is male, matching the picker's preselection and
     * the gender codes 2 and 1.
     */
    private val sexOptions by lazy {
        arrayListOf(
            getString(R.string.female),
            getString(R.string.male)
        )
    }

    override fun showLoading() {
        // Paired with hideLoading, which dismisses the same DialogUtils progress dialog.
        DialogUtils.showProgressDialog(this,getString(R.string.loading))
    }
}

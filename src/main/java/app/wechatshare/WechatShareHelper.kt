/*
 * Shares an alleria invitation to WeChat as a mini program. shareAlleriaInvite requests the
 * invitation, tied to the activity's lifecycle, and InvitationShareCallback receives the result.
 * On success, shareInvitationBean checks the required fields and hands the bean to
 * shareMiniProgram, which builds the ShareHelper call. On error, the code goes to ErrorCodeHandler
 * and a toast shows the message.
 */
package app.wechatshare

import api.ApiCallback
import api.ApiError
import app.auth.NetworkServiceInitializer
import app.common.util.ToastUtils
import app.common.error.ErrorCodeHandler
import android.util.Base64
import rx.CallAdapterHelper
import app.ui.base.BaseActivity
import com.synonor.common.share.ShareHelper
import com.evnozo.yuejian.bean.WechatMiniAppInvitationBean

object WechatShareHelper {

    /**
     * Fetches the invitation for the alleria scene and shares it as a mini program once it
     * arrives.
     */
    fun shareAlleriaInvite(activity: BaseActivity) {
        NetworkServiceInitializer.newService.getWechatMiniAppInvitation("alleria")
            .compose(CallAdapterHelper.bindLifecycle(activity))
            .subscribe(InvitationShareCallback())
    }

    private fun shareInvitationBean(bean: WechatMiniAppInvitationBean?) {
        val miniProgram = bean?.wxMiniProgram
        // All three fields must be non-blank. A null bean or a missing wxMiniProgram also fails
        // here, because the safe calls yield null, and the user gets an error toast with no share.
        if (miniProgram?.webpageUrl.isNullOrBlank() ||
            miniProgram?.userName.isNullOrBlank() ||
            miniProgram?.path.isNullOrBlank()
        ) {
            ToastUtils.show("微信邀请信息异常")
            return
        }
        shareMiniProgram(bean)
    }

    private fun shareMiniProgram(bean: WechatMiniAppInvitationBean?) {
        // The bean arrives as nullable, so the check is repeated here. When called through
        // shareInvitationBean, this branch is never taken.
        val miniProgram = bean?.wxMiniProgram ?: run {
            ToastUtils.show("微信邀请信息异常")
            return
        }
        // A null wxMediaMessage leaves the title and description empty. An empty thumbData decodes
        // to an empty byte array, while malformed Base64 makes decode throw
        // IllegalArgumentException.
        val mediaMessage = bean.wxMediaMessage
        ShareHelper.shareMiniProgram(
            miniProgram.webpageUrl.orEmpty(),
            miniProgram.userName.orEmpty(),
            miniProgram.path.orEmpty(),
            mediaMessage?.title.orEmpty(),
            mediaMessage?.description.orEmpty(),
            Base64.decode(mediaMessage?.thumbData.orEmpty(), Base64.DEFAULT),
            miniProgramType = miniProgram.miniProgramTypeValue,
            withShareTicket = miniProgram.shareTicketEnabled
        )
    }

    private class InvitationShareCallback : ApiCallback<WechatMiniAppInvitationBean?>() {
        override fun onSuccess(data: WechatMiniAppInvitationBean?) {
            shareInvitationBean(data)
        }

        /**
         * error may be null. In that case a null code goes to the handler, and the toast falls
         * back to the fixed message.
         */
        override fun onError(error: ApiError?) {
            ErrorCodeHandler.handle(error?.code)
            ToastUtils.show(error?.message ?: "微信邀请信息获取失败")
        }
    }
}

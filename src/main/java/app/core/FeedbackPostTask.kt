/*
 * Builds a plain-text feedback report from the user's message, contact and account details and
 * posts it as JSON to a bot webhook on a background thread. doInBackground formats the text, wraps
 * it in FeedbackFlyBookBean, picks the test or live hook from bTest, may swap the host from a
 * stored setting, and runs the call synchronously. Its result, either the response body or an
 * error line, is only logged by onPostExecute. Like any AsyncTask, each instance can be executed
 * once.
 */
package app.core

import android.os.AsyncTask
import app.common.util.PreferenceUtils
import com.google.gson.Gson
import com.synonor.utils.AppInfo
import com.evnozo.yuejian.utils.FeedbackContentBean
import com.evnozo.yuejian.utils.FeedbackFlyBookBean
import log.Logger
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

/**
 * All inputs are nullable: a null contact or content prints as empty text, while a null userId,
 * phone or nickname prints as the word null.
 */
class FeedbackPostTask(
    private val content: String?,
    private val contact: String?,
    private val userId: String?,
    private val mPhone: String?,
    private val userNickName: String?,
    private val bVip: Any?,
    private val bTest: Boolean?,
    private val abnormalNode: String? = null,
) : AsyncTask<Void, Void, String>() {

    companion object {
        /**
         * Built once and shared by every task as the request body's media type.
         */
        private val JSON_TYPE: MediaType = "application/json; charset=utf-8".toMediaType()
    }

    override fun doInBackground(vararg params: Void): String {
        val client = OkHttpClient()

        // bVip may arrive as a ready label or as a numeric code. A Number is truncated by toInt,
        // so 2.7 maps like 2, and any other type or code outside -2..4 gets the unknown label.
        val vipTypeStr = when {
            bVip is String -> bVip
            bVip is Number -> when (bVip.toInt()) {
                -2 -> "SVip过期会员"
                -1 -> "Vip过期会员"
                0 -> "非会员"
                1 -> "Vip月度会员"
                2 -> "Vip年度会员"
                3 -> "SVip月度会员"
                4 -> "SVip年度会员"
                else -> "未知类型"
            }
            else -> "未知类型"
        }
        // The abnormal-node line appears only when abnormalNode is non-empty; otherwise the header
        // runs straight into the contact line.
        val abnormalNodeStr = if (abnormalNode.isNullOrEmpty()) "" else "\n异常环节：$abnormalNode"
        val contentStr = "-月见反馈-Android,prod,release," +
                "${UmengHelper.getChannel()},V${AppInfo.getVersionName()}(${AppInfo.getVersionCode()})," +
                abnormalNodeStr + "\n联系方式:${contact ?: ""}\n" +
                "-用户信息-\nVIP类型:$vipTypeStr\nID:${userId}\n注册手机号:${mPhone}\n昵称:${userNickName}\n反馈内容:${content ?: ""}"

        val feedbackFlayBookBean = FeedbackFlyBookBean("text", FeedbackContentBean(contentStr))
        val body = RequestBody.create(JSON_TYPE, Gson().toJson(feedbackFlayBookBean))

        // Only an explicit true picks the test hook; null and false both go live.
        val sourceUrl: String = if (bTest == true) {
            "https://open.feishu.cn/open-apis/bot/v2/hook/TEST_HOOK_TOKEN"
        } else {
            "https://open.feishu.cn/open-apis/bot/v2/hook/HOOK_TOKEN"
        }

        // The app's own "custom_webhook_base_url" setting, like custom_base_url, points the webhook at another host.
        val customHost = PreferenceUtils.getString("custom_webhook_base_url", "")!!
        // The setting replaces a prefix that ends in a slash, so customHost should also end in
        // one, or the host and path run together.
        val request = Request.Builder()
            .url(if (customHost.isEmpty()) sourceUrl else sourceUrl.replace("https://open.feishu.cn/", customHost))
            .post(body)
            .addHeader("Content-Type", "application/json")
            .build()

        // Failures during the call become a result string instead of propagating, and use closes
        // the response after the body is read.
        return try {
            client.newCall(request).execute().use {
                // A non-2xx response or a missing body yields a status-code line instead of the
                // body text.
                if (it.isSuccessful && it.body != null) {
                    it.body!!.string()
                } else {
                    "Request failed with status code: ${it.code}"
                }
            }
        } catch (e: Exception) {
            Logger.error("PostRequestTask", "Request failed", e)
            "Request failed: ${e.message}"
        }
    }

    override fun onPostExecute(result: String) {
        super.onPostExecute(result)
        Logger.info("PostRequestTask", "Response: $result")
    }
}

/*
 * Handles the web page command "openCaldelioAskPage" by opening the consult screen in astrology
 * mode with the page's question. It preselects a profile when an id can be resolved. Parameters
 * are read leniently, with blanks turned into defaults or nulls, and the launch happens on the
 * main thread only for a WebViewActivity host.
 */
package com.evnozo.yuejian.command

import android.content.Context
import android.os.Handler
import android.os.Looper
import annotations.WebCommand
import com.synonor.common.utils.LoginUtils
import com.synonor.common.webview.impl.ICommandService
import com.synonor.common.webview.impl.IWebviewCallback
import com.synonor.webview.activity.WebViewActivity
import com.evnozo.yuejian.caldelio.SelectedProfile
import com.evnozo.yuejian.consult.activity.ConsultActivity
import app.tarot.spread.ConsultTool
import app.core.ProfileType

@WebCommand
class SkipConsultCommand : ICommandService {
    override fun commandName(): String {
        return "openCaldelioAskPage"
    }

    override fun execute(
        parameters: Map<String, Any?>,
        context: Context,
        callbacks: IWebviewCallback
    ) {
        Handler(Looper.getMainLooper()).post {
            if (context is WebViewActivity) {
                val nickname = parameters["nickname"]?.toString() ?: ""
                val avatarUrl = parameters["avatarUrl"]?.toString() ?: ""
                val profileId = parameters["profileId"]?.toString() ?: ""
                val question = parameters["question"]?.toString() ?: ""
                // A blank or missing type defaults to the friend profile type, so the user-account
                // fallback below applies only when the page explicitly sends the user type.
                val profileType = (parameters["profileType"]?.toString()?.takeIf { it.isNotBlank() } ?: ProfileType.Friend.value)
                // An explicit id always wins. Without one, a user-type request uses the logged-in
                // account id (empty if no one is logged in), and any other type gets no id.
                val fallbackProfileId = when {
                    profileId.isNotBlank() -> profileId
                    profileType == ProfileType.User.value -> LoginUtils.accountId.orEmpty()
                    else -> ""
                }
                // A profile is built only when an id was resolved; otherwise null is passed and
                // the consult screen opens with no profile selected. Blank nickname, avatar and
                // relationship become null, and a gender that is not an integer string, such as
                // "male", also becomes null.
                val selectedProfile = fallbackProfileId
                    .takeIf { it.isNotBlank() }
                    ?.let { id ->
                        SelectedProfile(
                            profileId = id,
                            profileType = profileType,
                            nickname = nickname.ifBlank { null },
                            avatarUrl = avatarUrl.ifBlank { null },
                            gender = parameters["gender"]?.toString()?.toIntOrNull(),
                            relationship = parameters["relationship"]?.toString()?.takeIf(String::isNotBlank),
                        )
                    }
                ConsultActivity.start(
                    activity = context,
                    consultTool = ConsultTool.ASTROLOGY,
                    initialQuestion = question,
                    selectedProfile = selectedProfile,
                )
            }
        }
    }
}

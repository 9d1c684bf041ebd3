/*
 * Switches the status bar icons of the calling Activity between dark and light according to the
 * page's darkFont flag, using ImmersionBar on the main thread.
 */
package com.evnozo.yuejian.command

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.gyf.immersionbar.ImmersionBar
import com.synonor.common.webview.impl.ICommandService
import com.synonor.common.webview.impl.IWebviewCallback
import annotation.AnalyticsModel

@AnalyticsModel
class SetStatusBarDarkFontCommand : ICommandService {
    override fun commandName() = "setDarkFont"


    override fun execute(
        parameters: Map<String, Any>,
        context: Context,
        callbacks: IWebviewCallback
    ) {
        // darkFont must be a Boolean; a missing or different value makes this cast throw before
        // anything is posted.
        val dark = parameters["darkFont"] as Boolean

        Handler(Looper.getMainLooper()).post{
            with(ImmersionBar.with(context as Activity)) { statusBarDarkFont(dark).init() }
        }
    }
}

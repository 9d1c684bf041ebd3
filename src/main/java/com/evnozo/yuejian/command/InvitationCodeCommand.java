/*
 * Opens a native share dialog for an invitation when H5 sends "shareInvitation". execute posts to
 * the main thread. There, showShareDialog reads four text fields from the request parameters and
 * passes them to ShareHelper's dialog builder, with the context as the host activity. Nothing is
 * sent back through the callbacks.
 */
package com.evnozo.yuejian.command;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.synonor.common.share.ShareHelper;
import com.synonor.common.webview.impl.ICommandService;
import com.synonor.common.webview.impl.IWebviewCallback;

import annotation.AnalyticsModel;

import java.util.Map;

/**
 * h5分享邀请码
 */
@AnalyticsModel
public final class InvitationCodeCommand implements ICommandService {

    @Override
    public void execute(final Map<String, ? extends Object> parameters, final Context context, final IWebviewCallback callbacks) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public final void run() {
                InvitationCodeCommand.showShareDialog(parameters, context);
            }
        });
    }

    /**
     * value is reused for all four keys; each result is turned into a String before the next key
     * overwrites it.
     */
    private static final void showShareDialog(Map parameters, Context context) {
        Object value;
        // Each of the four keys is read the same way: an absent key or a null value becomes "",
        // and any other value is converted with toString. For example, a shareUrl given as the
        // number 42 becomes "42".
        Object urlValue = parameters.get("shareUrl");
        if (urlValue == null) {
            value = "";
        } else {
            value = urlValue;
        }
        String shareUrl = value.toString();
        Object titleValue = parameters.get("shareTitle");
        if (titleValue == null) {
            value = "";
        } else {
            value = titleValue;
        }
        String shareTitle = value.toString();
        Object imgUrlValue = parameters.get("shareImgUrl");
        if (imgUrlValue == null) {
            value = "";
        } else {
            value = imgUrlValue;
        }
        String shareImgUrl = value.toString();
        Object textValue = parameters.get("shareText");
        if (textValue == null) {
            value = "";
        } else {
            value = textValue;
        }
        String shareText = value.toString();
        // mask 2: the second option keeps its default value
        ShareHelper.Companion.ShareDialogBuilder.show(new ShareHelper.Companion.ShareDialogBuilder(4).setUrl(shareUrl).setTitle(shareTitle).setImageUrl(shareImgUrl).setText(shareText), (Activity) (context instanceof Activity ? context : null), null, 2, null);
    }

    @Override
    public String commandName() {
        return "shareInvitation";
    }
}

package com.synonor.common.webview.impl;

/**
 * What a web command hands back to the page that sent it: a result for a JS callback, closing the
 * web page, or loading a url (reloading when it is empty). The binder contract
 * {@link com.synonor.webview.ICallbackToWebviewInterface} carries the same three calls across
 * processes.
 */
public interface IWebviewCallback {

    void onResult(String callbackName, String response);

    void finishWebview();

    void refreshWebview(String url);
}

package com.synonor.common.webview.impl;

import android.content.Context;

import java.util.Map;

/**
 * A native command that a web page calls by name (JS {@code takeNativeAction}). Implementations are
 * found with {@link java.util.ServiceLoader} (META-INF/services) by the command dispatchers.
 */
public interface ICommandService {

    String commandName();

    void execute(Map<String, ? extends Object> parameters, Context context, IWebviewCallback callbacks);
}

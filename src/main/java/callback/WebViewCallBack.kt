package callback

/**
 * What a web page's clients report to the screen that hosts it: CallbackWebViewClient sends the page
 * events, CommandChromeClient the title and the page's request for an image (choice 0: let the user
 * pick camera or album).
 */
interface WebViewCallBack {
    fun onPageStarted(url: String)

    fun onPageFinished(url: String)

    fun onReceivedError()

    fun onReceivedTitle(title: String)

    fun onUrlChanged(url: String)

    fun handleImageSourceChoice(choice: Int)
}

package app.support

import android.content.Context
import app.bootstrap.PolicyUrls
import app.core.PolicyLinks

/** Opens the service terms, privacy policy, FAQ or any page in the app's web container. */
object WebPageNavigator {
    fun openUrl(context: Context, url: String) = PolicyLinks.openUrl(context, url)

    fun openServiceTerms(context: Context) = PolicyLinks.openUserAgreement(context)

    fun openPrivacyPolicy(context: Context) = PolicyLinks.openPrivacyPolicy(context)

    fun openFaq(context: Context) = PolicyLinks.openUrl(context, PolicyUrls.getFaqUrl())
}

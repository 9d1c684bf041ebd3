/*
 * Returns LoginUtils.accountId when invoked, or an empty string when it is null.
 */
package app.fortune.cache

import com.synonor.common.utils.LoginUtils

internal object AccountIdProvider : () -> String {
  override fun invoke(): String {
    return LoginUtils.accountId.orEmpty()
  }
}

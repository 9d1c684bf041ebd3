/*
 * Tags fortune requests with an account id and cache version.
 */
package app.fortune.cache

data class FortuneScope(
    val accountId: String,
    val version: Long,
) {
    override fun toString(): String = "FortuneRequestScope(accountId=$accountId, version=$version)"
}

package network

/** The network the requests go to; a reply asked for under another key is stale. */
object NetworkState {
    fun currentKey(): String = NetworkConfig.getBaseUrl()
}

package network

/** A server image path made absolute against the current base URL (see [NetworkConfig.imageUrl]). */
fun String?.toUrl(): String? = NetworkConfig.imageUrl(this)

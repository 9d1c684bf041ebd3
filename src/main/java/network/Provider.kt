package network

/** A source of one object of the network graph (ApiManager). */
interface Provider {
    fun get(): Any?
}

/*
 * Carries a notification with its display fields, whose JSON extras can hold a local receipt
 * marker.
 */
package push

data class PushDisplayMessage(
    val notification: PushNotification,
    val title: String,
    val content: String,
    val extras: String,
    val builderId: Int,
    val priority: Int,
    val category: String
) {
    /**
     * Returns null if extras is not a JSON object or has no such field.
     */
    fun getLocalReceipt(): String? = try {
        com.google.gson.JsonParser.parseString(extras).asJsonObject.get("_solrato_local_receipt")?.asString
    } catch (_: Throwable) { null }

    /**
     * Unlike the reader, this throws if extras is not a JSON object.
     */
    fun withLocalReceipt(receipt: String): String {
        val root = com.google.gson.JsonParser.parseString(extras).asJsonObject
        root.addProperty("_solrato_local_receipt", receipt)
        return root.toString()
    }
}

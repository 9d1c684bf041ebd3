package app.consult.dialogue

/** The kind of a dialogue bubble: text, a sticker, a loading bubble or a retry bubble. */
enum class MessageType { TEXT, STICKER, LOADING, RETRY }

package app.consult.dialogue

/** Who wrote a consultation message; the gateway's "assistant" is ASSISTANT, anything else USER. */
enum class MessageRole { USER, ASSISTANT }

/** The dialogue's files name the same role ConsultRole. */
typealias ConsultRole = MessageRole

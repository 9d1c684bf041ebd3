/*
 * Breaks message text into paragraphs at blank lines. splitMessages applies splitParagraphs to
 * each message in list order and concatenates the results.
 */
package app.consult.restore

import com.evnozo.yuejian.consult.zaltatec.agui.ZaltatecAgUiMessageState

/**
 * 消息拆分 — 单消息内的段落拆分逻辑。
 */
object MessageSplitter {
    /**
     * Matches a line break, optional tabs or spaces, then further line breaks. A single newline
     * therefore stays inside its paragraph, while "a\n  \nb" splits into "a" and "b".
     */
    private val blankLinePattern = Regex("\\r?\\n[\\t ]*\\r?\\n+")

    /**
     * 将多条消息列表拆分为段落列表。
     * 对每条消息内容执行 splitParagraphs，合并结果。
     */
    fun splitMessages(messages: List<ZaltatecAgUiMessageState>): List<String> {
        val paragraphs = mutableListOf<String>()
        messages.forEach { message ->
            paragraphs.addAll(splitParagraphs(message.content))
        }
        return paragraphs
    }

    /**
     * 将单个消息内容按空白行拆分为多个段落。
     * 连续的空行（\n + 空白 + \n）作为分隔符，每段 trim 后过滤空白段落。
     */
    fun splitParagraphs(content: String): List<String> =
        blankLinePattern.split(content)
            .map(String::trim)
            .filter(String::isNotEmpty)
}

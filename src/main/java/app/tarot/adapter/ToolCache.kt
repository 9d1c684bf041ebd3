/*
 * Lazily creates one value per ConsultTool and keeps the values in first-request order.
 */
package app.tarot.adapter

import app.tarot.spread.ConsultTool

/**
 * 按工具缓存：每个 tool 只通过 factory 创建一次，之后同一工具拿回同一个实例。
 */
class ToolCache<T>(private val factory: (ConsultTool) -> T) {
    private val cache = LinkedHashMap<ConsultTool, T>()
    /**
     * Both return new collections, so later get calls don't change what was returned.
     */
    fun snapshot(): Map<ConsultTool, T> = cache.toMap()
    fun valueList(): List<T> = cache.values.toList()

    operator fun get(tool: ConsultTool): T = cache.getOrPut(tool) { factory(tool) }
}

/*
 * On each tick, with the tick value ignored, picks a random entry from texts. It shows the entry
 * in the placeholder and types it out in the loading printer view.
 */
package com.evnozo.yuejian.tarot

import com.evnozo.yuejian.databinding.ActivityTarotDialogueBinding
import com.evnozo.yuejian.utils.PrinterTextView

class LoadingTextTicker(private val texts: Array<String>,private val binding: ActivityTarotDialogueBinding) : Function1<Long, Unit> {
    override fun invoke(tick: Long) {
        tick.onTick()
    }
    private fun Long.onTick() {
            // The same entry can be picked on consecutive ticks. An empty texts array makes
            // random() throw.
            val txt = texts[texts.indices.random()]               // 随机取一段
            binding.tvPlaceholder.text =txt
            // 开始打印占位符内容
            val content = txt
            val printer: PrinterTextView = binding.tvAnalyzeLoading
            printer.printText(content, 80)
            binding.tvAnalyzeLoading.startPrinting()
        }
}

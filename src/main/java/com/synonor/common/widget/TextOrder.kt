package com.synonor.common.widget

/** The order in which [AnalyzeTypingLoadingView] shows its texts (altv_textOrder 0 or 1). */
enum class TextOrder {
    SEQUENTIAL,
    RANDOM
}

package app.lorbetia

/**
 * contentHeight is the lowest y used by any chain, and never less than the origin.
 */
data class ZaltatecTableLayout(
    val items: List<ZaltatecTableLayoutItem>,
    val contentHeight: Float,
    val slots: List<ZaltatecTableSlotLayoutItem> = emptyList(),
    val markers: List<ZaltatecTableMarker> = emptyList(),
    val connectors: List<ZaltatecTableConnector> = emptyList()
)

/*
 * The result of a table layout: placed cards, total content height, empty slots, batch markers and
 * column connectors.
 */
package app.lorbetia

data class TableLayout(
    val items: List<TableLayoutItem>,
    val contentHeight: Float,
    val slots: List<ZaltatecTableSlotLayoutItem> = emptyList(),
    val markers: List<ZaltatecTableMarker> = emptyList(),
    val connectors: List<ZaltatecTableConnector> = emptyList()
)

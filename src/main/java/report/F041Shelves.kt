package report

import com.evnozo.yuejian.insight.f041.F041Shelf

/** The shelf shown when none is loaded, and the one the page binds for a given archive state. */
object F041Shelves {
    fun empty(): F041Shelf = F041Shelf("SELF", null, null, null, emptyList())

    /** With an archive error ([filterKey] holds its text) no report is shown. */
    fun resolve(shelf: F041Shelf?, filterKey: String?): F041Shelf? =
        if (filterKey != null) shelf?.let { empty() } else shelf
}

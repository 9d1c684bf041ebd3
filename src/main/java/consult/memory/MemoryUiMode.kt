package consult.memory

/** The memory page's four states: memory on or off, and whether a summary has been generated. */
enum class MemoryUiMode { ENABLED_GENERATED, ENABLED_EMPTY, DISABLED_GENERATED, DISABLED_EMPTY }

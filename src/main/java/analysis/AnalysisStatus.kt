package analysis

/** Where the AI's analysis of a message stands, as the gateway names it. */
enum class AnalysisStatus {
    AWAITING, SUCCESS, FAILED;

    companion object {
        /** An unknown or missing value gives null. */
        fun fromValue(value: String?): AnalysisStatus? = entries.firstOrNull { it.name == value }
    }
}

package zodiac

/** The two sides of a moon pair, each with the label it shows where no name stands. */
enum class PairTeam(val label: String) {
    ME("你"),
    TA("TA"),
}

package calendar

/** A ranking's entries, each with its score. */
class Ranking {
    class Entry(val score: Int)
}

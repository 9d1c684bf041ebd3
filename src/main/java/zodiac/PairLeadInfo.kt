package zodiac

/** The sentence before a pair's ending, and the offsets in it where a line may break (before a name or "你"). */
class PairLeadInfo(val text: String, val breaks: List<Int>)

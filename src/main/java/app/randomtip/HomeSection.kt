package app.randomtip

/** The rows of the home feed, each turned into one HomeFragmentBean by HomeListPresenter. */
enum class HomeSection {
    FORTUNE_SPACER,
    ACTIVE_CONSULT,
    DISCOVERY,
    ACTIVITY_TICKER,
    DIARY,
    REPORTS,
    SCENES,
    HEALING,
}

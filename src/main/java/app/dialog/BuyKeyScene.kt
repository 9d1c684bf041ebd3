package app.dialog

/** Why the key purchase sheet opens: it picks the sheet's title and hint (BuyTarotKeyDialog.showScenarioIntro). */
enum class BuyKeyScene {
    RECHARGE,
    TIMES_USED_UP,
    DIALOGUE_TIME_LIMIT
}

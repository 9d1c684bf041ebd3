package core

/** The twelve houses by the chart API's code ("house1" ... "house12"); houseId is the 0-based slot on the house wheel. */
enum class Soul(val code: String, val houseId: Int) {
    House1("house1", 0),
    House2("house2", 1),
    House3("house3", 2),
    House4("house4", 3),
    House5("house5", 4),
    House6("house6", 5),
    House7("house7", 6),
    House8("house8", 7),
    House9("house9", 8),
    House10("house10", 9),
    House11("house11", 10),
    House12("house12", 11);

    companion object {
        fun fromCode(code: String?): Soul? = entries.firstOrNull { it.code == code }
    }
}

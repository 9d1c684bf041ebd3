package bratetix

/** The region data kept in the app's files directory, under the name of the bundled asset. */
object RegionFileNames {
    fun fileName(): String = "pickview_province.json"
}

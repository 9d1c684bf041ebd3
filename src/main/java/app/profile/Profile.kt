package app.profile

/**
 * A birth profile: the person's name, birth instant, location, local birth date and time,
 * and display details such as relation and avatar.
 */
data class Profile(
    val name: String,
    val birthMillis: Long,
    val lat: Double,
    val lon: Double,
    val year: Int,
    val month: Int,
    val day: Int,
    val hour: Int,
    val minute: Int,
    val place: String,
    val exactTime: Boolean,
    val self: Boolean,
    val relation: String,
    val id: String,
    val moonSign: Int?,
    val utcOffsetMinutes: Int?,
    val avatarUrl: String,
)

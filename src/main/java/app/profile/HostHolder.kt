package app.profile

/** Process-wide holder for the [PlatformHelper]; it must be set before it is read. */
internal object HostHolder { lateinit var host: PlatformHelper }

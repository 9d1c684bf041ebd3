package push

/** Whether a notification's binding allows showing it now, later, or never. */
enum class DisplayReadiness { READY, WAITING, REJECTED }

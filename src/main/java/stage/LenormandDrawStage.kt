package stage

/** The steps of a Lenormand draw, in order: staging, wheel, deciding, flipping, landing, then complete. */
enum class LenormandDrawStage { STAGING, WHEEL, DECIDING, FLIPPING, LANDING, COMPLETE }

package bratetix

/** The class whose monitor guards the tarot card cache and the callbacks waiting for it. */
class CacheLock

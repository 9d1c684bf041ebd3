package app.tarot.spread

/** A cost split by ConsultationHelper.splitRange: the part the remaining amount pays, and the part it blocks. */
data class RangeSplit(val paid: Float, val blocked: Float)

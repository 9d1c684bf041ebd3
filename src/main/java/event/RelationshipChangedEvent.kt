package event

/** Posted when a match's relationship is switched, so the list of past matches reloads. */
object RelationshipChangedEvent

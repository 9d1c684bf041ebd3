package module

/**
 * Marks a list adapter that converts its data items into bound rows (convert, onCreateDefViewHolder);
 * nothing calls a member through this type.
 */
interface ItemConverter

/*
 * Extension checks on ConversationSnapshot that test network conditions through hasNetworkType,
 * plus a prefixed logging tag.
 */
package work.tracking

import androidx.work.Logger
import work.model.ConversationSnapshot

val tag: String = Logger.tagWithPrefix("ConstraintTrkngWrkr");

/**
 * These two public checks only forward to their matches counterparts.
 */
fun ConversationSnapshot.isNetworkNotRoaming(): Boolean = matchesNotRoaming();

fun ConversationSnapshot.isNetworkUnmetered(): Boolean = matchesUnmetered();

fun ConversationSnapshot.matchesNotRoaming(): Boolean = hasNetworkType(androidx.work.c_2.a_2.a());

fun ConversationSnapshot.matchesUnmetered(): Boolean = hasNetworkType(androidx.work.c_2.a_2.b());

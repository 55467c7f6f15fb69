/*
 * Lets Room keep lists, maps and objects as JSON text columns, with one encoder and decoder pair
 * per type. Decoders swallow parse errors, so malformed text reads back as an empty collection, a
 * default-constructed object, or null for AiLookup, instead of throwing.
 */
package com.dordatro.calledbyname.data

import androidx.room.TypeConverter
import kotlinx.serialization.encodeToString

// ───── Type converters (store complex types as JSON, fall back to defaults on bad input) ─────
class Converters {
    @TypeConverter fun listToJson(v: List<String>): String = json.encodeToString(v)
    /**
     * Example: the text "oops" fails inside runCatching and yields emptyList(); if the row is then
     * saved, the column becomes "[]".
     */
    @TypeConverter fun jsonToList(v: String): List<String> =
        runCatching { json.decodeFromString<List<String>>(v) }.getOrDefault(emptyList())

    @TypeConverter fun socialToJson(v: SocialLinks): String = json.encodeToString(v)
    @TypeConverter fun jsonToSocial(v: String): SocialLinks =
        runCatching { json.decodeFromString<SocialLinks>(v) }.getOrDefault(SocialLinks())

    @TypeConverter fun guardiansToJson(v: List<Guardian>): String = json.encodeToString(v)
    @TypeConverter fun jsonToGuardians(v: String): List<Guardian> =
        runCatching { json.decodeFromString<List<Guardian>>(v) }.getOrDefault(emptyList())

    @TypeConverter fun logToJson(v: List<ContactEntry>): String = json.encodeToString(v)
    @TypeConverter fun jsonToLog(v: String): List<ContactEntry> =
        runCatching { json.decodeFromString<List<ContactEntry>>(v) }.getOrDefault(emptyList())

    @TypeConverter fun reviewToJson(v: ReviewState): String = json.encodeToString(v)
    @TypeConverter fun jsonToReview(v: String): ReviewState =
        runCatching { json.decodeFromString<ReviewState>(v) }.getOrDefault(ReviewState())

    /**
     * A null lookup encodes as the text null, which jsonToAi turns back into null.
     */
    @TypeConverter fun aiToJson(v: AiLookup?): String = json.encodeToString(v)
    /**
     * Blank text also counts as absent, and a failed parse gives null rather than a default
     * object.
     */
    @TypeConverter fun jsonToAi(v: String): AiLookup? =
        if (v.isBlank() || v == "null") null
        else runCatching { json.decodeFromString<AiLookup>(v) }.getOrNull()

    @TypeConverter fun seatsToJson(v: Map<String, String>): String = json.encodeToString(v)
    @TypeConverter fun jsonToSeats(v: String): Map<String, String> =
        runCatching { json.decodeFromString<Map<String, String>>(v) }.getOrDefault(emptyMap())
}

/*
 * Encodes and decodes BackupPayload as indented JSON through one shared configuration. Unknown
 * keys are ignored on decode, and default-valued fields are still written on encode.
 */
package com.dordatro.calledbyname.util

import com.dordatro.calledbyname.data.BackupPayload
import kotlinx.serialization.json.Json

/**
 * Full backup/restore as JSON.
 */
object JsonBackup {
    private val json = Json { ignoreUnknownKeys = true; encodeDefaults = true; prettyPrint = true }
    fun encode(payload: BackupPayload): String = json.encodeToString(BackupPayload.serializer(), payload)
    fun decode(text: String): BackupPayload = json.decodeFromString(BackupPayload.serializer(), text)
}

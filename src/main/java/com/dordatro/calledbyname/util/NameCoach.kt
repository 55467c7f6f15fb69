/*
 * Builds a four-step memory prompt for one youth from their profile fields, with each step falling
 * back to generic advice when the fields it needs are blank. It also builds three labelled search
 * links for looking the youth up. Both functions only read the Youth passed in and share no state.
 */
package com.dordatro.calledbyname.util

import android.net.Uri
import com.dordatro.calledbyname.data.Youth

object NameCoach {

    fun remember(y: Youth): String {
        val name = y.displayName
        // Takes the first non-blank of sports, clubs, work, hobbies and pets, or null when all are
        // blank, so listOfNotNull below drops it.
        val visual = listOf(y.sports, y.clubs, y.work, y.hobbies, y.pets).firstOrNull { it.isNotBlank() }
        val cue = y.memoryCue.ifBlank {
            // Runs only when memoryCue is blank; a blank pronunciation is dropped too, so name
            // "Ana" with sports "soccer" gives "Ana — soccer".
            listOfNotNull(name, visual, y.pronunciation.takeIf { it.isNotBlank() }).joinToString(" — ")
        }
        val phonetic = y.pronunciation.ifBlank { "Say it slowly: $name" }
        val hook = when {
            y.sports.isNotBlank() -> "Link the face to ${y.sports}."
            y.clubs.isNotBlank() -> "Link the face to ${y.clubs}."
            else -> "Notice one kind detail (hair, glasses, expression) and pair it with $name."
        }
        // Splits on periods and keeps the first non-blank piece, so notes "Loves drums. Shy" give
        // "From your notes: Loves drums."; with no usable notes the seating line is used.
        val notesBit = y.notes.split(".").firstOrNull { it.isNotBlank() }?.let {
            "From your notes: ${it.trim()}."
        } ?: "Use the seating note: ${y.seating.ifBlank { "where they sit" }}."

        // Goals win over hobbies, and hobbies over work.
        val starter = when {
            y.goals.isNotBlank() -> "Ask how ${y.goals} is going."
            y.hobbies.isNotBlank() -> "Open with ${y.hobbies}."
            y.work.isNotBlank() -> "Ask about ${y.work}."
            else -> "Ask what they want to be called and one thing they are proud of."
        }

        // The notes line is indented under step 3 without a number, and step 4 has no trailing
        // newline.
        return buildString {
            appendLine("1. $cue")
            appendLine("2. $phonetic")
            appendLine("3. $hook")
            appendLine("   $notesBit")
            append("4. $starter")
        }
    }

    /** Search links the coach can open for this youth plus training context. */
    fun searchUrls(y: Youth, trainingCenter: String): List<Pair<String, String>> {
        // Blank fields are dropped before joining, so the query never has doubled spaces.
        val q = listOf(y.formalName, trainingCenter, y.sports, y.clubs)
            .filter { it.isNotBlank() }
            .joinToString(" ")
        val encoded = Uri.encode(q)
        // The third link searches the formal name alone, without the training context.
        val name = Uri.encode(y.formalName)
        return listOf(
            "Web search" to "https://duckduckgo.com/?q=$encoded",
            "Google" to "https://www.google.com/search?q=$encoded",
            "X" to "https://x.com/search?q=$name",
        )
    }
}

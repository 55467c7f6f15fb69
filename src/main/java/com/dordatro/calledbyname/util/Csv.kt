/*
 * Converts a list of Youth to CSV text and back. toCsv writes one header row from the fixed column
 * list, then one escaped row per youth. fromCsv normalizes line endings and splits the text into
 * quote-aware records. It then maps the first record's headers onto schema keys and reads each
 * field by header position, so imported columns may come in any order. Unknown columns are
 * ignored, and missing ones become empty strings or blankYouth defaults.
 */
package com.dordatro.calledbyname.util

import com.dordatro.calledbyname.data.Guardian
import com.dordatro.calledbyname.data.SocialLinks
import com.dordatro.calledbyname.data.Youth
import com.dordatro.calledbyname.data.blankYouth

/**
 * CSV export/import of the Youth list.
 *
 * Headers are canonicalized against our schema plus friendly aliases. Quoted cells (commas,
 * quotes, newlines inside fields) are handled by the parser below.
 */
object Csv {

    /**
     * Fixes the export column order and the canonical keys that canon maps imported headers onto,
     * so toCsv, canon and the c lookups all depend on these exact spellings.
     */
    private val headers = listOf(
        "firstName", "lastName", "preferredName", "pronunciation", "grade", "birthday", "studentCode",
        "pronouns", "phone", "email", "homeroom", "sports", "clubs", "work", "hobbies", "strengths",
        "goals", "needs", "allergies", "medical", "accommodations", "seating", "transportation",
        "busRoute", "siblings", "homeLanguage", "ellStatus", "learningStyle", "favoriteSubject",
        "pets", "careerInterest", "memoryCue", "notes", "instagram", "tiktok", "facebook",
        "guardianName", "guardianPhone", "guardianEmail", "guardianRelationship",
    )

    fun toCsv(youth: List<Youth>): String {
        val rows = mutableListOf(headers.joinToString(","))
        youth.forEach { y ->
            val g = y.guardians.firstOrNull { it.isPrimary } ?: y.guardians.firstOrNull()
            val cols = mapOf(
                "firstName" to y.firstName, "lastName" to y.lastName, "preferredName" to y.preferredName,
                "pronunciation" to y.pronunciation, "grade" to y.grade, "birthday" to y.birthday,
                "studentCode" to y.studentCode, "pronouns" to y.pronouns, "phone" to y.phone,
                "email" to y.email, "homeroom" to y.homeroom, "sports" to y.sports, "clubs" to y.clubs,
                "work" to y.work, "hobbies" to y.hobbies, "strengths" to y.strengths, "goals" to y.goals,
                "needs" to y.needs, "allergies" to y.allergies, "medical" to y.medical,
                "accommodations" to y.accommodations, "seating" to y.seating, "transportation" to y.transportation,
                "busRoute" to y.busRoute, "siblings" to y.siblings, "homeLanguage" to y.homeLanguage,
                "ellStatus" to y.ellStatus, "learningStyle" to y.learningStyle, "favoriteSubject" to y.favoriteSubject,
                "pets" to y.pets, "careerInterest" to y.careerInterest, "memoryCue" to y.memoryCue,
                "notes" to y.notes, "instagram" to y.social.instagram, "tiktok" to y.social.tiktok,
                "facebook" to y.social.facebook,
                "guardianName" to (g?.name ?: ""), "guardianPhone" to (g?.phone ?: ""),
                "guardianEmail" to (g?.email ?: ""), "guardianRelationship" to (g?.relationship ?: ""),
            )
            // Cells are emitted in headers order, so a key missing from cols gives an empty cell
            // instead of shifting later columns.
            rows.add(headers.joinToString(",") { escape(cols[it] ?: "") })
        }
        // Rows are joined with LF and no trailing newline; splitRecords still flushes the final
        // record on import.
        return rows.joinToString("\n")
    }

    fun fromCsv(text: String, classId: String?): List<Youth> {
        // Normalize line endings so CRLF exports parse the same as LF.
        val normalized = text.replace("\r\n", "\n").replace("\r", "\n")
        val records = splitRecords(normalized)
        if (records.isEmpty()) return emptyList()
        // The first record is the header row, so for example "First Name" and "DOB" become
        // firstName and birthday. Unrecognized headers stay lowercased and are never looked up.
        val head = records.first().map { canon(it) }
        val out = mutableListOf<Youth>()
        records.drop(1).forEach { cols ->
            if (cols.none { it.isNotBlank() }) return@forEach
            fun c(k: String): String {
                // Returns "" when the header is absent or the row is shorter than the header. With
                // duplicate headers, indexOf uses the first one.
                val i = head.indexOf(k); return if (i < 0) "" else cols.getOrNull(i) ?: ""
            }
            val fn = c("firstName"); val ln = c("lastName")
            // Rows with neither a first nor a last name are dropped even if other cells hold data.
            if (fn.isBlank() && ln.isBlank()) return@forEach
            // A guardian is built only when guardianName is non-blank. The relationship defaults
            // to "Parent", and that single guardian is marked primary with an id from Uid.next.
            val guardians = c("guardianName").takeIf { it.isNotBlank() }?.let {
                listOf(
                    Guardian(
                        id = Uid.next("g"), name = it,
                        relationship = c("guardianRelationship").ifBlank { "Parent" },
                        phone = c("guardianPhone"), email = c("guardianEmail"), isPrimary = true,
                    ),
                )
            } ?: emptyList()
            // Starting from blankYouth(classId) keeps its defaults for anything the CSV lacks.
            // Each row gets a fresh id, so rows are not matched to existing records here.
            // preferredName falls back to the first name.
            out.add(
                blankYouth(classId).copy(
                    id = Uid.next("stu"), firstName = fn, lastName = ln,
                    preferredName = c("preferredName").ifBlank { fn },
                    pronunciation = c("pronunciation"),
                    grade = c("grade"), birthday = c("birthday"), studentCode = c("studentCode"),
                    pronouns = c("pronouns"), phone = c("phone"), email = c("email"),
                    homeroom = c("homeroom"), notes = c("notes"),
                    strengths = c("strengths"), goals = c("goals"),
                    needs = c("needs"), sports = c("sports"), clubs = c("clubs"), work = c("work"),
                    hobbies = c("hobbies"), allergies = c("allergies"), medical = c("medical"),
                    accommodations = c("accommodations"), seating = c("seating"),
                    transportation = c("transportation"), siblings = c("siblings"),
                    busRoute = c("busRoute"), homeLanguage = c("homeLanguage"), ellStatus = c("ellStatus"),
                    learningStyle = c("learningStyle"), favoriteSubject = c("favoriteSubject"),
                    pets = c("pets"), careerInterest = c("careerInterest"), memoryCue = c("memoryCue"),
                    social = SocialLinks(instagram = c("instagram"), facebook = c("facebook"), tiktok = c("tiktok")),
                    guardians = guardians,
                ),
            )
        }
        return out
    }

    /**
     * Explicit aliases are checked first, then a case-insensitive match with spaces removed. For
     * example, "Bus Route" becomes "busroute", which matches busRoute. Anything else returns the
     * trimmed, lowercased text.
     */
    private fun canon(h: String): String {
        val t = h.trim().lowercase()
        return when (t) {
            "first", "first name" -> "firstName"; "last", "last name" -> "lastName"
            "preferred name", "goes by" -> "preferredName"; "nickname" -> "preferredName"
            "student id", "youth id" -> "studentCode"; "dob", "date of birth", "birth date" -> "birthday"
            "parent name", "parent" -> "guardianName"; "parent phone" -> "guardianPhone"; "parent email" -> "guardianEmail"
            else -> headers.firstOrNull { it.equals(t.replace(" ", ""), true) } ?: t
        }
    }

    /**
     * A cell containing a comma, quote or newline is wrapped in quotes with inner quotes doubled,
     * so say "hi" becomes "say ""hi""".
     */
    private fun escape(v: String): String =
        if (v.contains(',') || v.contains('"') || v.contains('\n')) "\"${v.replace("\"", "\"\"")}\"" else v

    /** Quote-aware record splitter (handles "a,b" cells with literal commas/quotes/newlines). */
    private fun splitRecords(text: String): List<List<String>> {
        val records = mutableListOf<MutableList<String>>()
        // cur holds the current record's cells and field the cell being built. Inside quotes,
        // inQuotes makes commas and newlines literal.
        var cur = mutableListOf<String>(); var field = StringBuilder(); var inQuotes = false
        var i = 0
        while (i < text.length) {
            val ch = text[i]
            when {
                inQuotes -> when {
                    // Inside quotes, a doubled quote stands for one literal quote, and the extra
                    // i++ skips the second one.
                    ch == '"' && i + 1 < text.length && text[i + 1] == '"' -> { field.append('"'); i++ }
                    // A single quote ends quoting, but any characters up to the next delimiter
                    // still join the same field.
                    ch == '"' -> inQuotes = false
                    else -> field.append(ch)
                }
                // A quote opens quoting even mid-field, so ab"c,d"e reads as the single cell
                // abc,de.
                ch == '"' -> inQuotes = true
                ch == ',' -> { cur.add(field.toString()); field = StringBuilder() }
                ch == '\n' -> { cur.add(field.toString()); field = StringBuilder(); records.add(cur); cur = mutableListOf() }
                else -> field.append(ch)
            }
            i++
        }
        // Flushes a last record that has no terminating newline. After a trailing newline, field
        // and cur are both empty, so no empty record is added, and empty text yields no records.
        if (field.isNotEmpty() || cur.isNotEmpty()) { cur.add(field.toString()); records.add(cur) }
        return records
    }
}

/*
 * Holds one youth's roster, reference, guardian and contact-log data as a serializable record. The
 * class getters derive display names, a single fact line, a care flag and a colour index from the
 * stored fields each time they are read. The helper at the end builds an unsaved record.
 */
package com.dordatro.calledbyname.data

import kotlinx.serialization.Serializable

/**
 * Every field except id has a default, so kotlinx decoding fills in any missing key. The two
 * timestamp defaults are read separately, so a new record's createdAt and updatedAt can differ by
 * a millisecond.
 */
@Serializable
data class Youth(
    val id: String,

    // Classroom/student roster identity.
    val classIds: List<String> = emptyList(),
    val firstName: String = "",
    val lastName: String = "",
    val preferredName: String = "",
    val pronunciation: String = "",
    val photo: String? = null,
    val birthday: String = "",
    val grade: String = "",
    val studentCode: String = "",
    val pronouns: String = "",
    val phone: String = "",
    val email: String = "",
    val address: String = "",
    val homeroom: String = "",
    val notes: String = "",

    // Reference fields.
    val strengths: String = "",
    val goals: String = "",
    val needs: String = "",
    val sports: String = "",
    val clubs: String = "",
    val work: String = "",
    val hobbies: String = "",
    val allergies: String = "",
    val medical: String = "",
    val accommodations: String = "",
    val seating: String = "",
    val transportation: String = "",
    val siblings: String = "",
    val homeLanguage: String = "",
    val ellStatus: String = "",
    val counselor: String = "",
    val busRoute: String = "",
    val photoPermission: String = "",
    val learningStyle: String = "",
    val favoriteSubject: String = "",
    val pets: String = "",
    val careerInterest: String = "",
    val recognition: String = "",
    val energy: String = "",
    val pickupNotes: String = "",
    val livesWith: String = "",

    val social: SocialLinks = SocialLinks(),
    val guardians: List<Guardian> = emptyList(),
    val contactLog: List<ContactEntry> = emptyList(),
    val tags: List<String> = emptyList(),
    val memoryCue: String = "",

    // Optional AI lookup result.
    val aiLookup: AiLookup? = null,

    val review: ReviewState = ReviewState(),

    // Timestamps (epoch millis) for when the record was created and last edited.
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis()
) {
    // Uses preferredName unless it is blank, then falls back to firstName. trim drops the stray
    // space when a part is empty: preferred "", first "Ana", last "" gives "Ana".
    val displayName: String
        get() = "${preferredName.ifBlank { firstName }} $lastName".trim()

    // Ignores preferredName, so this always shows the legal first and last name.
    val formalName: String
        get() = "$firstName $lastName".trim()

    val nickname: String
        get() = pronouns

    // Returns the first non-blank field in the order sports, clubs, work, hobbies, memoryCue. When
    // all are blank, orEmpty turns the null into "".
    val factLine: String
        get() = listOf(sports, clubs, work, hobbies, memoryCue)
            .firstOrNull { it.isNotBlank() }
            .orEmpty()

    // True when any of the three care fields holds non-whitespace text.
    val hasCareNotes: Boolean
        get() = allergies.isNotBlank() || medical.isNotBlank() || accommodations.isNotBlank()

    // Picks the illustration colour from the first class, so classmates share a colour.
    val colorIndex: Int
        get() = (classIds.firstOrNull() ?: id).hashCode()
}

/** An unsaved youth (blank id) in the given class, or in none. */
fun blankYouth(classId: String?) = Youth(id = "", classIds = listOfNotNull(classId))

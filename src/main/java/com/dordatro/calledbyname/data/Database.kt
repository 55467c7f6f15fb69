/*
 * Defines one shared JSON configuration and paired extension functions that convert Room storage
 * entities to app models and back. Each pair passes the same properties positionally, so both
 * constructors must keep matching parameter order.
 */
package com.dordatro.calledbyname.data

import kotlinx.serialization.json.Json

/**
 * Decoding skips keys the target class lacks, and encoding writes properties even when they hold
 * default values.
 */
internal val json: Json = Json {
    ignoreUnknownKeys = true
    encodeDefaults = true
}

// -- mapping to/from storage entities --
fun YouthEntity.toModel() = Youth(
    id, classIds, firstName, lastName, preferredName, pronunciation, photo, birthday, grade,
    studentCode, pronouns, phone, email, address, homeroom, notes, strengths, goals, needs,
    sports, clubs, work, hobbies, allergies, medical, accommodations, seating,
    transportation, siblings, homeLanguage, ellStatus, counselor, busRoute, photoPermission,
    learningStyle, favoriteSubject, pets, careerInterest, recognition, energy, pickupNotes,
    livesWith, social, guardians, contactLog, tags, memoryCue, aiLookup, review, createdAt, updatedAt,
)

/**
 * Positional arguments must follow YouthEntity's constructor order; swapping two same-typed fields
 * would still compile but store values under the wrong columns.
 */
fun Youth.toEntity() = YouthEntity(
    id, classIds, firstName, lastName, preferredName, pronunciation, photo, birthday, grade,
    studentCode, pronouns, phone, email, address, homeroom, notes, strengths, goals, needs,
    sports, clubs, work, hobbies, allergies, medical, accommodations, seating,
    transportation, siblings, homeLanguage, ellStatus, counselor, busRoute, photoPermission,
    learningStyle, favoriteSubject, pets, careerInterest, recognition, energy, pickupNotes,
    livesWith, social, guardians, contactLog, tags, memoryCue, aiLookup, review, createdAt, updatedAt,
)

fun GroupEntity.toModel() = TrainingGroup(id, name, period, gradeLevel, room, year)

fun TrainingGroup.toEntity() = GroupEntity(id, name, period, gradeLevel, room, year)

fun SeatingEntity.toModel() = SeatingChart(classId, rows, cols, seats)

fun SeatingChart.toEntity() = SeatingEntity(classId, rows, cols, seats)

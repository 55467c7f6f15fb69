/*
 * Defines the Room table that stores one youth record per row, with many free-text profile fields
 * alongside structured data. Room has no built-in column type for the lists and for the
 * SocialLinks, Guardian, ContactEntry, AiLookup and ReviewState fields, so it can only store them
 * through registered type converters.
 */
package com.dordatro.calledbyname.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Rows are keyed by the string id. Every property is a val, so an edit means building a new
 * instance, usually with copy().
 */
@Entity(tableName = "youth")
data class YouthEntity(
  @PrimaryKey val id: String,
  val classIds: List<String>,
  val firstName: String,
  val lastName: String,
  val preferredName: String,
  val pronunciation: String,
  val photo: String?,
  val birthday: String,
  val grade: String,
  val studentCode: String,
  val pronouns: String,
  val phone: String,
  val email: String,
  val address: String,
  val homeroom: String,
  val notes: String,
  val strengths: String,
  val goals: String,
  val needs: String,
  val sports: String,
  val clubs: String,
  val work: String,
  val hobbies: String,
  val allergies: String,
  val medical: String,
  val accommodations: String,
  val seating: String,
  val transportation: String,
  val siblings: String,
  val homeLanguage: String,
  val ellStatus: String,
  val counselor: String,
  val busRoute: String,
  val photoPermission: String,
  val learningStyle: String,
  val favoriteSubject: String,
  val pets: String,
  val careerInterest: String,
  val recognition: String,
  val energy: String,
  val pickupNotes: String,
  val livesWith: String,
  val social: SocialLinks,
  val guardians: List<Guardian>,
  val contactLog: List<ContactEntry>,
  val tags: List<String>,
  val memoryCue: String,
  val aiLookup: AiLookup?,
  val review: ReviewState,
  val createdAt: Long,
  val updatedAt: Long
)

/*
 * Holds one guardian's contact details as an immutable, serializable value.
 */
package com.dordatro.calledbyname.data

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding accepts missing fields, and a new guardian counts as
 * an emergency contact but not as primary.
 */
@Serializable
data class Guardian(
    val id: String = "",
    val name: String = "",
    val relationship: String = "Parent",
    val phone: String = "",
    val email: String = "",
    val isPrimary: Boolean = false,
    val isEmergency: Boolean = true,
    val preferredContact: String = "phone",
    val notes: String = ""
)

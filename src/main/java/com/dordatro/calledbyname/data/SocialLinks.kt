/*
 * Serializable record of six social link strings, each with a default so missing fields still
 * decode.
 */
package com.dordatro.calledbyname.data

import kotlinx.serialization.Serializable

@Serializable
data class SocialLinks(
    val instagram: String = "",
    val facebook: String = "",
    val tiktok: String = "",
    val x: String = "",
    val youtube: String = "",
    val other: String = ""
)

package com.dordatro.calledbyname.data

import kotlinx.serialization.Serializable

/**
 * Only id and name lack defaults; decoding fails when either key is absent.
 */
@Serializable
data class TrainingGroup(
    val id: String,
    val name: String,       // 表示名
    val period: String = "",// 期
    val gradeLevel: String = "",
    val room: String = "",
    val year: String = ""
)

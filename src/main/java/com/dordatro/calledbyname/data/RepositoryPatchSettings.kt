/*
 * Writes each of the six fields of next into its own preference key, overwriting whatever was
 * stored there, the API key included.
 */
package com.dordatro.calledbyname.data

import androidx.datastore.preferences.core.MutablePreferences

private fun MutablePreferences.patchSettings(repository: Repository, next: AppSettings) {
    this[repository.kTeacher] = next.teacherName
    this[repository.kSchool] = next.schoolName
    this[repository.kTheme] = next.theme
    this[repository.kQuiz] = next.quizMode
    this[repository.kView] = next.rosterView
    this[repository.kGrok] = next.grokApiKey
}

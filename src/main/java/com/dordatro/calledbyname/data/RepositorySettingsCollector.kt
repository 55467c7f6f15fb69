/*
 * Turns each preferences snapshot into an AppSettings and emits it to the wrapped collector, using
 * the repository's keys to read each field. Missing teacher name, school name and API key become
 * empty strings. Missing theme, quiz mode and roster view fall back to system, mixed and grid.
 */
package com.dordatro.calledbyname.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class AppSettingsCollector(
    private val collector: FlowCollector<AppSettings>,
    private val repository: Repository,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(
            AppSettings(
                teacherName = value[repository.kTeacher].orEmpty(),
                schoolName = value[repository.kSchool].orEmpty(),
                theme = value[repository.kTheme] ?: "system",
                quizMode = value[repository.kQuiz] ?: "mixed",
                rosterView = value[repository.kView] ?: "grid",
                grokApiKey = value[repository.kGrok].orEmpty(),
            ),
        )
    }
}

/*
 * Exposes one combined snapshot of the roster, classes, seating and settings as `state`, and
 * forwards every edit to the Repository as a coroutine on viewModelScope. Writes go through the
 * private `launch` helper, return Unit at once and are seen only when the repository flows emit
 * the change back into `state`. Backup, CSV and URI methods are suspend functions instead, so
 * callers wait for their results. Creating the ViewModel also starts seeding.
 */
package com.dordatro.calledbyname

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.dordatro.calledbyname.data.AppSettings
import com.dordatro.calledbyname.data.ContactEntry
import com.dordatro.calledbyname.data.Repository
import com.dordatro.calledbyname.data.SeatingChart
import com.dordatro.calledbyname.data.TrainingGroup
import com.dordatro.calledbyname.data.Youth
import com.dordatro.calledbyname.util.PhotoStore
import com.dordatro.calledbyname.util.Uid
import java.io.IOException
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Single shared ViewModel holding the roster/class state for every screen. Every mutation
 * goes through the Repository.
 */
class AppViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * The cast requires the process Application to be CalledByNameApp; any other Application fails
     * here with ClassCastException when the ViewModel is built.
     */
    private val repo: Repository = (app as CalledByNameApp).repository

    /**
     * Six flows are paired into two Triples and then combined. Nothing is emitted until each of
     * the six has emitted at least once, so UiState() stays the value until then.
     * WhileSubscribed(5_000) keeps the upstream flows collected for five seconds after the last
     * collector leaves.
     */
    val state: StateFlow<UiState> = combine(
        combine(repo.youth, repo.groups, repo.seating) { y, g, s -> Triple(y, g, s) },
        combine(repo.settings, repo.activeClassId, repo.sampleLoaded) { a, b, c -> Triple(a, b, c) },
    ) { (youth, groups, seating), (settings, activeId, sample) ->
        UiState(youth, groups, seating, settings, activeId, sample, ready = true)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), UiState())

    init {
        // Seed the demo roster on a fresh install; the repository only seeds when the
        // database is empty.
        viewModelScope.launch { repo.ensureSeededIfEmpty() }
    }

    /**
     * Searches whatever snapshot `state` holds now, so it returns null for an unknown id and also
     * before the first combined emission.
     */
    fun youth(id: String): Youth? = state.value.youth.firstOrNull { it.id == id }

    // ---- Active class ---------------------------------------------------------------------

    fun setActiveClass(id: String) = launch { repo.setActiveClass(id) }

    fun patchSettings(block: (AppSettings) -> AppSettings) = launch { repo.patchSettings(block) }

    // ---- Youth ----------------------------------------------------------------------------

    fun saveYouth(youth: Youth) = launch { repo.upsertYouth(youth) }

    fun removeYouth(id: String) = launch { repo.removeYouth(id) }

    // ---- Training classes -----------------------------------------------------------------

    fun saveGroup(group: TrainingGroup) = launch { repo.upsertGroup(group) }

    fun removeGroup(id: String) = launch { repo.removeGroup(id) }

    // ---- Seating --------------------------------------------------------------------------

    fun saveSeating(chart: SeatingChart) = launch { repo.upsertSeating(chart) }

    /**
     * A null youthId is passed to the repository unchanged.
     */
    fun assignSeat(classId: String, key: String, youthId: String?) =
        launch { repo.assignSeat(classId, key, youthId) }

    // ---- Contacts -------------------------------------------------------------------------

    fun addContact(youthId: String, entry: ContactEntry) = launch { repo.upsertContact(youthId, entry) }

    /**
     * Shares upsertContact with addContact, so one repository call covers both inserting and
     * updating.
     */
    fun saveContact(youthId: String, entry: ContactEntry) = launch { repo.upsertContact(youthId, entry) }

    fun removeContact(youthId: String, entryId: String) = launch { repo.removeContact(youthId, entryId) }

    // ---- Review queue ---------------------------------------------------------------------

    fun review(id: String, result: String) = launch { repo.reviewYouth(id, result) }

    // ---- Sample / danger ------------------------------------------------------------------

    fun loadSample() = launch { repo.loadSample() }

    fun clearAll() = launch { repo.clearAll() }

    // ---- Photo ----------------------------------------------------------------------------

    fun savePhoto(youth: Youth, uri: Uri) = launch {
        // A blank id marks a youth not yet stored. A new "stu" id is made so the photo file and
        // the record share the same id.
        val id = youth.id.ifBlank { Uid.next("stu") }
        // The file is written before the record. If saving throws, the coroutine stops and the
        // upsert never runs.
        val path = PhotoStore.save(getApplication<Application>(), id, uri)
        repo.upsertYouth(youth.copy(id = id, photo = path))
    }

    // ---- Backup / CSV ---------------------------------------------------------------------

    suspend fun exportBackup(): String = repo.exportBackup()

    suspend fun importBackup(text: String, merge: Boolean) = repo.importBackup(text, merge)

    suspend fun exportCsv(): String = repo.exportCsv()

    suspend fun importCsv(text: String, classId: String?) = repo.importCsv(text, classId)

    suspend fun writeUri(uri: Uri, body: String) = repo.writeUri(uri, body)

    /**
     * Declares IOException for Java callers, since Kotlin does not check exceptions.
     */
    @Throws(IOException::class)
    suspend fun readUri(uri: Uri): String = repo.readUri(uri)

    /**
     * The caller gets no result or error back. The coroutine is cancelled when the ViewModel is
     * cleared, and exceptions from block are not caught here.
     */
    private fun launch(block: suspend () -> Unit) {
        viewModelScope.launch { block() }
    }
}

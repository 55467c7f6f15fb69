package com.dordatro.calledbyname

import com.dordatro.calledbyname.data.Repository
import com.dordatro.calledbyname.data.ReviewState
import com.dordatro.calledbyname.data.SeedData
import com.dordatro.calledbyname.data.TrainingGroup
import com.dordatro.calledbyname.data.Youth
import com.dordatro.calledbyname.util.applyReview
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The Repository's rules on Robolectric's real Room database and DataStore. */
@RunWith(RobolectricTestRunner::class)
class RepositoryTest {
    @get:Rule(order = 0) val fresh = FreshSingletons()
    private val repo by lazy { Repository(RuntimeEnvironment.getApplication()) }

    private suspend fun seats(classId: String) = repo.seating.first().firstOrNull { it.classId == classId }?.seats

    /** A stored group alone blocks seeding; with both tables empty the demo roster comes in once. */
    @Test
    fun seedsOnlyWhenBothTablesEmpty() = runBlocking {
        repo.upsertGroup(TrainingGroup("art", "Art"))
        repo.ensureSeededIfEmpty()
        assertEquals(listOf("Art"), repo.groups.first().map { it.name })
        assertTrue(repo.youth.first().isEmpty())

        repo.removeGroup("art")
        repo.ensureSeededIfEmpty()
        assertEquals(10, repo.youth.first().size)
        assertEquals(setOf("English 9", "English 10"), repo.groups.first().map { it.name }.toSet())
        assertEquals(SeedData.CLASS_A, repo.activeClassId.first())

        // Seeded rows count as stored data: a second call doesn't bring a removed youth back.
        repo.removeYouth("stu_maya")
        repo.ensureSeededIfEmpty()
        assertEquals(9, repo.youth.first().size)
    }

    /** Blank id, duplicate classes and blank preferred name are normalised; a dropped class frees its seat. */
    @Test
    fun upsertYouthNormalisesAndFreesDroppedClassSeats() = runBlocking {
        repo.upsertYouth(Youth(id = "", firstName = "Ana", lastName = "Ruiz", classIds = listOf("a", "b", "a")))
        val ana = repo.youth.first().single()
        assertTrue(ana.id.isNotBlank())
        assertEquals(listOf("a", "b"), ana.classIds)
        assertEquals("Ana", ana.preferredName)

        repo.assignSeat("a", "0-0", ana.id)
        repo.assignSeat("b", "1-1", ana.id)
        repo.assignSeat("a", "0-1", "other")
        repo.upsertYouth(ana.copy(classIds = listOf("b")))
        assertEquals(1, repo.youth.first().size)
        assertEquals(mapOf("0-1" to "other"), seats("a"))
        assertEquals(mapOf("1-1" to ana.id), seats("b"))
    }

    /** A youth holds one seat per class; seating another moves nobody else; null clears the desk. */
    @Test
    fun assignSeatKeepsOneSeatPerYouth() = runBlocking {
        repo.assignSeat("a", "0-0", "y1")
        repo.assignSeat("a", "0-1", "y2")
        repo.assignSeat("a", "2-2", "y1")
        assertEquals(mapOf("0-1" to "y2", "2-2" to "y1"), seats("a"))
        repo.assignSeat("a", "0-1", null)
        assertEquals(mapOf("2-2" to "y1"), seats("a"))
    }

    /** Removing a class strips its id from every youth, who keep their other classes. */
    @Test
    fun removeGroupStripsClassFromEveryYouth() = runBlocking {
        repo.upsertGroup(TrainingGroup("a", "A"))
        repo.upsertGroup(TrainingGroup("b", "B"))
        repo.upsertYouth(Youth(id = "y1", firstName = "One", classIds = listOf("a", "b")))
        repo.upsertYouth(Youth(id = "y2", firstName = "Two", classIds = listOf("a")))
        repo.removeGroup("a")
        assertEquals(listOf("b"), repo.groups.first().map { it.id })
        assertEquals(mapOf("y1" to listOf("b"), "y2" to emptyList<String>()),
            repo.youth.first().associate { it.id to it.classIds })
    }

    /** Again / Good / Easy reschedule as the practice screen expects; reviewYouth stores the result. */
    @Test
    fun applyReviewReschedules() = runBlocking {
        val now = 1_000_000L
        val day = 86_400_000L
        val again = applyReview(ReviewState(ease = 1.4, intervalDays = 4, correct = 2, streak = 3, seen = 5), "again", now)
        assertEquals(ReviewState(1.3, 0, now + 600_000L, 6, 2, 0, "again"), again)

        val good = applyReview(ReviewState(intervalDays = 0, due = 0), "good", now)
        assertEquals(ReviewState(2.5, 1, now + day, 1, 1, 1, "good"), good)
        assertEquals(10, applyReview(good.copy(intervalDays = 4), "good", now).intervalDays)

        val easy = applyReview(ReviewState(intervalDays = 0, due = 0), "easy", now)
        assertEquals(3, easy.intervalDays)
        assertEquals(2.65, easy.ease, 1e-9)
        val capped = applyReview(ReviewState(ease = 2.75, intervalDays = 4), "easy", now)
        assertEquals(2.8, capped.ease, 1e-9)
        assertEquals(11, capped.intervalDays)

        repo.upsertYouth(Youth(id = "y1", firstName = "One"))
        repo.reviewYouth("y1", "good")
        val review = repo.youth.first().single().review
        assertEquals(1, review.intervalDays)
        assertEquals("good", review.lastResult)
    }
}

/*
 * Stores and reads rows of the youth table with Room, mapping each YouthEntity to 51 columns and
 * back again. The constructor builds the upsert adapter and two reusable delete statements, and
 * the write methods use them. Each write runs through CoroutinesRoom.execute as a suspend call and
 * wraps its statement in an explicit transaction that commits only if the statement finishes
 * without throwing. Reads rebuild entities column by column and pass list and object fields
 * through the one shared Converters instance, in the opposite direction from bind, so each
 * converter pair must round-trip. observeAll returns a Flow that runs its query again whenever the
 * youth table changes, while getAll and get run once per call.
 */
package com.dordatro.calledbyname.data;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements YouthDao against the single RoomDatabase given to the constructor. The insertion
 * adapter and both shared statements are tied to that database for the life of the instance, so
 * every method of one instance writes to and reads from the same database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class YouthDao_Impl implements YouthDao {
  // Database that every statement and query runs against. It also owns the transactions, so the
  // begin and end calls in each write method scope only the work done inside that method's
  // callable.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement and fills it from one entity per row. Both upsert and
  // upsertAll go through it, so its bind method alone decides which value lands in which column.
  private final EntityInsertionAdapter<YouthEntity> __insertionAdapterOfYouthEntity;

  // Reusable compiled DELETE by id. The delete method must pair each acquire with a release so
  // that later calls get the same statement back for reuse.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Reusable compiled statement that empties the table. It has no placeholders, so nothing is
  // bound before it runs.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // One converter instance shared by bind and all three readers. Writes use the xToJson methods
  // and reads use the matching jsonToX methods on this same object, so changing one side of a pair
  // without the other makes stored rows decode differently from how they were written.
  private final Converters __converters = new Converters();

  // Only builds the three statement holders around __db. Each holder's SQL text comes from its
  // createQuery override, and none of the DAO methods can run until this constructor has assigned
  // all three.
  public YouthDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter whose createQuery supplies the SQL and whose bind copies entity fields
    // into it. insert(row) and insert(rows) on this adapter run that pair once for each entity.
    this.__insertionAdapterOfYouthEntity = new EntityInsertionAdapter<YouthEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR REPLACE makes this an upsert: when a new row collides with an existing one on
        // a unique or primary key, SQLite deletes the old row and inserts the new one, so every
        // column is overwritten, not merged field by field. The text has 51 placeholders, one per
        // listed column, and bind numbers them 1 to 51 in the same order. Adding a column means
        // changing the column list, the placeholder count and bind together.
        return "INSERT OR REPLACE INTO `youth` (`id`,`classIds`,`firstName`,`lastName`,`preferredName`,`pronunciation`,`photo`,`birthday`,`grade`,`studentCode`,`pronouns`,`phone`,`email`,`address`,`homeroom`,`notes`,`strengths`,`goals`,`needs`,`sports`,`clubs`,`work`,`hobbies`,`allergies`,`medical`,`accommodations`,`seating`,`transportation`,`siblings`,`homeLanguage`,`ellStatus`,`counselor`,`busRoute`,`photoPermission`,`learningStyle`,`favoriteSubject`,`pets`,`careerInterest`,`recognition`,`energy`,`pickupNotes`,`livesWith`,`social`,`guardians`,`contactLog`,`tags`,`memoryCue`,`aiLookup`,`review`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders by position: index 1 is id and index 2 is classIds, continuing to index
      // 50 for createdAt and 51 for updatedAt, matching the column list in createQuery. List and
      // object fields go through __converters first and are stored as a single string each, and
      // the two timestamps are bound as longs.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final YouthEntity entity) {
        statement.bindString(1, entity.getId());
        // classIds is stored as one string produced by listToJson, and readers decode it with
        // jsonToList. The same converter pair handles tags at index 46, so both columns share one
        // string format.
        final String _tmp = __converters.listToJson(entity.getClassIds());
        statement.bindString(2, _tmp);
        statement.bindString(3, entity.getFirstName());
        statement.bindString(4, entity.getLastName());
        statement.bindString(5, entity.getPreferredName());
        statement.bindString(6, entity.getPronunciation());
        // photo is one of only two columns that can be written as SQL NULL. A null photo is bound
        // with bindNull, and each reader checks isNull before getString, so the null comes back as
        // a Java null.
        if (entity.getPhoto() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPhoto());
        }
        // Indexes 8 through 42 are plain text columns bound straight from their getters, with no
        // null check and no converter, unlike photo just above.
        statement.bindString(8, entity.getBirthday());
        statement.bindString(9, entity.getGrade());
        statement.bindString(10, entity.getStudentCode());
        statement.bindString(11, entity.getPronouns());
        statement.bindString(12, entity.getPhone());
        statement.bindString(13, entity.getEmail());
        statement.bindString(14, entity.getAddress());
        statement.bindString(15, entity.getHomeroom());
        statement.bindString(16, entity.getNotes());
        statement.bindString(17, entity.getStrengths());
        statement.bindString(18, entity.getGoals());
        statement.bindString(19, entity.getNeeds());
        statement.bindString(20, entity.getSports());
        statement.bindString(21, entity.getClubs());
        statement.bindString(22, entity.getWork());
        statement.bindString(23, entity.getHobbies());
        statement.bindString(24, entity.getAllergies());
        statement.bindString(25, entity.getMedical());
        statement.bindString(26, entity.getAccommodations());
        statement.bindString(27, entity.getSeating());
        statement.bindString(28, entity.getTransportation());
        statement.bindString(29, entity.getSiblings());
        statement.bindString(30, entity.getHomeLanguage());
        statement.bindString(31, entity.getEllStatus());
        statement.bindString(32, entity.getCounselor());
        statement.bindString(33, entity.getBusRoute());
        statement.bindString(34, entity.getPhotoPermission());
        statement.bindString(35, entity.getLearningStyle());
        statement.bindString(36, entity.getFavoriteSubject());
        statement.bindString(37, entity.getPets());
        statement.bindString(38, entity.getCareerInterest());
        statement.bindString(39, entity.getRecognition());
        statement.bindString(40, entity.getEnergy());
        statement.bindString(41, entity.getPickupNotes());
        statement.bindString(42, entity.getLivesWith());
        // social, guardians and contactLog each pass through their own converter and produce one
        // string per column, at 43, 44 and 45. Readers reverse them with jsonToSocial,
        // jsonToGuardians and jsonToLog.
        final String _tmp_1 = __converters.socialToJson(entity.getSocial());
        statement.bindString(43, _tmp_1);
        final String _tmp_2 = __converters.guardiansToJson(entity.getGuardians());
        statement.bindString(44, _tmp_2);
        final String _tmp_3 = __converters.logToJson(entity.getContactLog());
        statement.bindString(45, _tmp_3);
        final String _tmp_4 = __converters.listToJson(entity.getTags());
        statement.bindString(46, _tmp_4);
        statement.bindString(47, entity.getMemoryCue());
        // For aiLookup the null check runs on the converted string, not on the field. Whenever
        // aiToJson returns null, index 48 is bound as SQL NULL, and on read a NULL column skips
        // jsonToAi and yields a null AiLookup.
        final String _tmp_5 = __converters.aiToJson(entity.getAiLookup());
        if (_tmp_5 == null) {
          statement.bindNull(48);
        } else {
          statement.bindString(48, _tmp_5);
        }
        // review is converted and bound with no null check, so whatever reviewToJson returns goes
        // directly to bindString.
        final String _tmp_6 = __converters.reviewToJson(entity.getReview());
        statement.bindString(49, _tmp_6);
        // Both timestamps are bound as integers and read back with getLong, so a value above
        // Integer.MAX_VALUE, such as 3,000,000,000, keeps its full value on both sides.
        statement.bindLong(50, entity.getCreatedAt());
        statement.bindLong(51, entity.getUpdatedAt());
      }
    };
    // Shared DELETE by id. delete binds the single placeholder again on every call before it runs
    // the statement.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The id goes in as a bound parameter, so its text is never spliced into the SQL.
        final String _query = "DELETE FROM youth WHERE id = ?";
        return _query;
      }
    };
    // Shared statement for deleteAll, built the same way as the delete-by-id holder above.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With no WHERE clause, running this removes every row of youth in one statement.
        final String _query = "DELETE FROM youth";
        return _query;
      }
    };
  }

  // Suspends until the single row is written, then returns Unit. The insert runs between
  // beginTransaction and endTransaction. If insert throws, setTransactionSuccessful is never
  // reached, so endTransaction rolls the write back and the exception goes to the caller through
  // the continuation.
  @Override
  public Object upsert(final YouthEntity row, final Continuation<? super Unit> $completion) {
    // The second argument, true, tells execute that the callable runs a transaction, so the work
    // is dispatched for that. The commit itself is still decided by the begin, mark-successful and
    // end sequence inside the callable.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfYouthEntity.insert(row);
          // Must stay the last database step before returning. Anything that throws before it
          // leaves the transaction unmarked, so it rolls back, while work placed after it would be
          // committed even if it then failed.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Placed in finally so the transaction is always closed: it commits if marked successful
          // and rolls back otherwise. Leaving it out would leave the transaction open on the
          // database.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Writes the whole list in one transaction. If row 3 of 5 fails, rows 1 and 2 are rolled back
  // too, so the table holds all five or none. An empty list opens and commits an empty
  // transaction. When two entries share an id, INSERT OR REPLACE keeps the one that comes later in
  // the list.
  @Override
  public Object upsertAll(final List<YouthEntity> rows, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Iterates the list and binds and runs the shared insert statement once per entity, all
          // inside the transaction opened just above.
          __insertionAdapterOfYouthEntity.insert(rows);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Removes the row whose id equals the argument. An id that matches nothing deletes zero rows and
  // still returns Unit, because the row count from executeUpdateDelete is discarded.
  @Override
  public Object delete(final String id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // acquire takes the shared compiled statement. The outer try/finally releases it even when
        // the delete or the transaction throws, so the statement is always handed back for reuse.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        // The parameter is bound before the transaction opens. SQLite parameter indexes start at
        // 1, so the single id goes to index 1.
        _stmt.bindString(_argIndex, id);
        try {
          // The transaction nests inside the acquire/release block: it always ends before the
          // statement is released, whether the delete succeeds or fails.
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, $completion);
  }

  // Clears the table in one transaction and returns Unit. On a table that is already empty it
  // deletes zero rows. Collectors of observeAll receive a new, empty list after the write commits,
  // because youth is the table that flow watches.
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Follows the same acquire, transaction and release order as delete, but has nothing to
        // bind.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns a Flow that runs the sorted SELECT and emits the full list, then runs it again each
  // time the youth table is written, so collectors always receive whole snapshots and never diffs.
  // Rows are ordered by lastName, then firstName: stored rows Lee Bo, Kim Zoe and Lee Ana come out
  // as Kim Zoe, Lee Ana, Lee Bo.
  @Override
  public Flow<List<YouthEntity>> observeAll() {
    final String _sql = "SELECT * FROM youth ORDER BY lastName, firstName";
    // The query object is acquired once, here, and reused by every run of the callable below. That
    // is why it is not released after each query but only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the reads do not run in a transaction. The table array names the tables whose
    // changes trigger a new query, so writes to any other table cause no emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"youth"}, new Callable<List<YouthEntity>>() {
      @Override
      @NonNull
      public List<YouthEntity> call() throws Exception {
        // The last two arguments turn off copying of the cursor and pass no cancellation signal to
        // this query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, before the row loop, so the
          // column order of SELECT * does not matter. A missing column throws here instead of
          // reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfClassIds = CursorUtil.getColumnIndexOrThrow(_cursor, "classIds");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfPreferredName = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredName");
          final int _cursorIndexOfPronunciation = CursorUtil.getColumnIndexOrThrow(_cursor, "pronunciation");
          final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
          final int _cursorIndexOfStudentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "studentCode");
          final int _cursorIndexOfPronouns = CursorUtil.getColumnIndexOrThrow(_cursor, "pronouns");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfHomeroom = CursorUtil.getColumnIndexOrThrow(_cursor, "homeroom");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfStrengths = CursorUtil.getColumnIndexOrThrow(_cursor, "strengths");
          final int _cursorIndexOfGoals = CursorUtil.getColumnIndexOrThrow(_cursor, "goals");
          final int _cursorIndexOfNeeds = CursorUtil.getColumnIndexOrThrow(_cursor, "needs");
          final int _cursorIndexOfSports = CursorUtil.getColumnIndexOrThrow(_cursor, "sports");
          final int _cursorIndexOfClubs = CursorUtil.getColumnIndexOrThrow(_cursor, "clubs");
          final int _cursorIndexOfWork = CursorUtil.getColumnIndexOrThrow(_cursor, "work");
          final int _cursorIndexOfHobbies = CursorUtil.getColumnIndexOrThrow(_cursor, "hobbies");
          final int _cursorIndexOfAllergies = CursorUtil.getColumnIndexOrThrow(_cursor, "allergies");
          final int _cursorIndexOfMedical = CursorUtil.getColumnIndexOrThrow(_cursor, "medical");
          final int _cursorIndexOfAccommodations = CursorUtil.getColumnIndexOrThrow(_cursor, "accommodations");
          final int _cursorIndexOfSeating = CursorUtil.getColumnIndexOrThrow(_cursor, "seating");
          final int _cursorIndexOfTransportation = CursorUtil.getColumnIndexOrThrow(_cursor, "transportation");
          final int _cursorIndexOfSiblings = CursorUtil.getColumnIndexOrThrow(_cursor, "siblings");
          final int _cursorIndexOfHomeLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "homeLanguage");
          final int _cursorIndexOfEllStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ellStatus");
          final int _cursorIndexOfCounselor = CursorUtil.getColumnIndexOrThrow(_cursor, "counselor");
          final int _cursorIndexOfBusRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "busRoute");
          final int _cursorIndexOfPhotoPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPermission");
          final int _cursorIndexOfLearningStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "learningStyle");
          final int _cursorIndexOfFavoriteSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteSubject");
          final int _cursorIndexOfPets = CursorUtil.getColumnIndexOrThrow(_cursor, "pets");
          final int _cursorIndexOfCareerInterest = CursorUtil.getColumnIndexOrThrow(_cursor, "careerInterest");
          final int _cursorIndexOfRecognition = CursorUtil.getColumnIndexOrThrow(_cursor, "recognition");
          final int _cursorIndexOfEnergy = CursorUtil.getColumnIndexOrThrow(_cursor, "energy");
          final int _cursorIndexOfPickupNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupNotes");
          final int _cursorIndexOfLivesWith = CursorUtil.getColumnIndexOrThrow(_cursor, "livesWith");
          final int _cursorIndexOfSocial = CursorUtil.getColumnIndexOrThrow(_cursor, "social");
          final int _cursorIndexOfGuardians = CursorUtil.getColumnIndexOrThrow(_cursor, "guardians");
          final int _cursorIndexOfContactLog = CursorUtil.getColumnIndexOrThrow(_cursor, "contactLog");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfMemoryCue = CursorUtil.getColumnIndexOrThrow(_cursor, "memoryCue");
          final int _cursorIndexOfAiLookup = CursorUtil.getColumnIndexOrThrow(_cursor, "aiLookup");
          final int _cursorIndexOfReview = CursorUtil.getColumnIndexOrThrow(_cursor, "review");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // getCount sizes the list up front. An empty table gives a list with capacity zero, the
          // loop body never runs, and the Flow emits an empty list rather than null.
          final List<YouthEntity> _result = new ArrayList<YouthEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final YouthEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final List<String> _tmpClassIds;
            final String _tmp;
            // classIds is read as text and decoded by jsonToList with no isNull check, unlike
            // photo and aiLookup, so the converter gets whatever getString returns.
            _tmp = _cursor.getString(_cursorIndexOfClassIds);
            _tmpClassIds = __converters.jsonToList(_tmp);
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            final String _tmpPreferredName;
            _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName);
            final String _tmpPronunciation;
            _tmpPronunciation = _cursor.getString(_cursorIndexOfPronunciation);
            final String _tmpPhoto;
            // isNull is checked before getString so that a NULL photo becomes a Java null
            // explicitly, matching the bindNull branch used on write.
            if (_cursor.isNull(_cursorIndexOfPhoto)) {
              _tmpPhoto = null;
            } else {
              _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
            }
            final String _tmpBirthday;
            _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
            final String _tmpGrade;
            _tmpGrade = _cursor.getString(_cursorIndexOfGrade);
            final String _tmpStudentCode;
            _tmpStudentCode = _cursor.getString(_cursorIndexOfStudentCode);
            final String _tmpPronouns;
            _tmpPronouns = _cursor.getString(_cursorIndexOfPronouns);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            final String _tmpHomeroom;
            _tmpHomeroom = _cursor.getString(_cursorIndexOfHomeroom);
            final String _tmpNotes;
            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            final String _tmpStrengths;
            _tmpStrengths = _cursor.getString(_cursorIndexOfStrengths);
            final String _tmpGoals;
            _tmpGoals = _cursor.getString(_cursorIndexOfGoals);
            final String _tmpNeeds;
            _tmpNeeds = _cursor.getString(_cursorIndexOfNeeds);
            final String _tmpSports;
            _tmpSports = _cursor.getString(_cursorIndexOfSports);
            final String _tmpClubs;
            _tmpClubs = _cursor.getString(_cursorIndexOfClubs);
            final String _tmpWork;
            _tmpWork = _cursor.getString(_cursorIndexOfWork);
            final String _tmpHobbies;
            _tmpHobbies = _cursor.getString(_cursorIndexOfHobbies);
            final String _tmpAllergies;
            _tmpAllergies = _cursor.getString(_cursorIndexOfAllergies);
            final String _tmpMedical;
            _tmpMedical = _cursor.getString(_cursorIndexOfMedical);
            final String _tmpAccommodations;
            _tmpAccommodations = _cursor.getString(_cursorIndexOfAccommodations);
            final String _tmpSeating;
            _tmpSeating = _cursor.getString(_cursorIndexOfSeating);
            final String _tmpTransportation;
            _tmpTransportation = _cursor.getString(_cursorIndexOfTransportation);
            final String _tmpSiblings;
            _tmpSiblings = _cursor.getString(_cursorIndexOfSiblings);
            final String _tmpHomeLanguage;
            _tmpHomeLanguage = _cursor.getString(_cursorIndexOfHomeLanguage);
            final String _tmpEllStatus;
            _tmpEllStatus = _cursor.getString(_cursorIndexOfEllStatus);
            final String _tmpCounselor;
            _tmpCounselor = _cursor.getString(_cursorIndexOfCounselor);
            final String _tmpBusRoute;
            _tmpBusRoute = _cursor.getString(_cursorIndexOfBusRoute);
            final String _tmpPhotoPermission;
            _tmpPhotoPermission = _cursor.getString(_cursorIndexOfPhotoPermission);
            final String _tmpLearningStyle;
            _tmpLearningStyle = _cursor.getString(_cursorIndexOfLearningStyle);
            final String _tmpFavoriteSubject;
            _tmpFavoriteSubject = _cursor.getString(_cursorIndexOfFavoriteSubject);
            final String _tmpPets;
            _tmpPets = _cursor.getString(_cursorIndexOfPets);
            final String _tmpCareerInterest;
            _tmpCareerInterest = _cursor.getString(_cursorIndexOfCareerInterest);
            final String _tmpRecognition;
            _tmpRecognition = _cursor.getString(_cursorIndexOfRecognition);
            final String _tmpEnergy;
            _tmpEnergy = _cursor.getString(_cursorIndexOfEnergy);
            final String _tmpPickupNotes;
            _tmpPickupNotes = _cursor.getString(_cursorIndexOfPickupNotes);
            final String _tmpLivesWith;
            _tmpLivesWith = _cursor.getString(_cursorIndexOfLivesWith);
            final SocialLinks _tmpSocial;
            final String _tmp_1;
            // The structured columns social, guardians, contactLog and tags are decoded by the
            // reverse converter of the one bind used for them. Each converter reads only its own
            // column's string, so their order here does not matter.
            _tmp_1 = _cursor.getString(_cursorIndexOfSocial);
            _tmpSocial = __converters.jsonToSocial(_tmp_1);
            final List<Guardian> _tmpGuardians;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfGuardians);
            _tmpGuardians = __converters.jsonToGuardians(_tmp_2);
            final List<ContactEntry> _tmpContactLog;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfContactLog);
            _tmpContactLog = __converters.jsonToLog(_tmp_3);
            final List<String> _tmpTags;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfTags);
            _tmpTags = __converters.jsonToList(_tmp_4);
            final String _tmpMemoryCue;
            _tmpMemoryCue = _cursor.getString(_cursorIndexOfMemoryCue);
            final AiLookup _tmpAiLookup;
            final String _tmp_5;
            // Null is handled in two steps: a NULL column gives a null string, and a null string
            // skips jsonToAi. On this path the converter is therefore never handed null.
            if (_cursor.isNull(_cursorIndexOfAiLookup)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfAiLookup);
            }
            if (_tmp_5 == null) {
              _tmpAiLookup = null;
            } else {
              _tmpAiLookup = __converters.jsonToAi(_tmp_5);
            }
            final ReviewState _tmpReview;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfReview);
            _tmpReview = __converters.jsonToReview(_tmp_6);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            // Constructor arguments are positional and follow the column list in createQuery. Most
            // fields are String, so swapping two of them here would still compile but would move
            // values between fields without any error.
            _item = new YouthEntity(_tmpId,_tmpClassIds,_tmpFirstName,_tmpLastName,_tmpPreferredName,_tmpPronunciation,_tmpPhoto,_tmpBirthday,_tmpGrade,_tmpStudentCode,_tmpPronouns,_tmpPhone,_tmpEmail,_tmpAddress,_tmpHomeroom,_tmpNotes,_tmpStrengths,_tmpGoals,_tmpNeeds,_tmpSports,_tmpClubs,_tmpWork,_tmpHobbies,_tmpAllergies,_tmpMedical,_tmpAccommodations,_tmpSeating,_tmpTransportation,_tmpSiblings,_tmpHomeLanguage,_tmpEllStatus,_tmpCounselor,_tmpBusRoute,_tmpPhotoPermission,_tmpLearningStyle,_tmpFavoriteSubject,_tmpPets,_tmpCareerInterest,_tmpRecognition,_tmpEnergy,_tmpPickupNotes,_tmpLivesWith,_tmpSocial,_tmpGuardians,_tmpContactLog,_tmpTags,_tmpMemoryCue,_tmpAiLookup,_tmpReview,_tmpCreatedAt,_tmpUpdatedAt);
            _result.add(_item);
          }
          // Each run builds a new ArrayList, so every emission is a separate list, not the
          // previous one modified.
          return _result;
        } finally {
          // The cursor is closed after every run, whether it succeeds or fails, while _statement
          // stays open for the next run triggered by a table change.
          _cursor.close();
        }
      }

      // Releases the shared query object only when the garbage collector collects this callable,
      // since the Flow may run it many times while it is being collected. The release therefore
      // happens at a time the garbage collector chooses, not when collection of the Flow stops.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot read with the same SQL, ordering and row mapping as observeAll. It suspends, returns
  // one list and does not watch for later writes.
  @Override
  public Object getAll(final Continuation<? super List<YouthEntity>> $completion) {
    final String _sql = "SELECT * FROM youth ORDER BY lastName, firstName";
    // Acquired on each call, so this method releases it in its own finally after its single query,
    // unlike observeAll.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is handed to execute along with the callable, which lets the library link the
    // read to cancellation of the calling coroutine. Passing false again means the read runs
    // outside a transaction.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<YouthEntity>>() {
      @Override
      @NonNull
      public List<YouthEntity> call() throws Exception {
        // Runs the query once. Both the cursor and the query object are freed in the finally block
        // at the end of this callable.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfClassIds = CursorUtil.getColumnIndexOrThrow(_cursor, "classIds");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfPreferredName = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredName");
          final int _cursorIndexOfPronunciation = CursorUtil.getColumnIndexOrThrow(_cursor, "pronunciation");
          final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
          final int _cursorIndexOfStudentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "studentCode");
          final int _cursorIndexOfPronouns = CursorUtil.getColumnIndexOrThrow(_cursor, "pronouns");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfHomeroom = CursorUtil.getColumnIndexOrThrow(_cursor, "homeroom");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfStrengths = CursorUtil.getColumnIndexOrThrow(_cursor, "strengths");
          final int _cursorIndexOfGoals = CursorUtil.getColumnIndexOrThrow(_cursor, "goals");
          final int _cursorIndexOfNeeds = CursorUtil.getColumnIndexOrThrow(_cursor, "needs");
          final int _cursorIndexOfSports = CursorUtil.getColumnIndexOrThrow(_cursor, "sports");
          final int _cursorIndexOfClubs = CursorUtil.getColumnIndexOrThrow(_cursor, "clubs");
          final int _cursorIndexOfWork = CursorUtil.getColumnIndexOrThrow(_cursor, "work");
          final int _cursorIndexOfHobbies = CursorUtil.getColumnIndexOrThrow(_cursor, "hobbies");
          final int _cursorIndexOfAllergies = CursorUtil.getColumnIndexOrThrow(_cursor, "allergies");
          final int _cursorIndexOfMedical = CursorUtil.getColumnIndexOrThrow(_cursor, "medical");
          final int _cursorIndexOfAccommodations = CursorUtil.getColumnIndexOrThrow(_cursor, "accommodations");
          final int _cursorIndexOfSeating = CursorUtil.getColumnIndexOrThrow(_cursor, "seating");
          final int _cursorIndexOfTransportation = CursorUtil.getColumnIndexOrThrow(_cursor, "transportation");
          final int _cursorIndexOfSiblings = CursorUtil.getColumnIndexOrThrow(_cursor, "siblings");
          final int _cursorIndexOfHomeLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "homeLanguage");
          final int _cursorIndexOfEllStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ellStatus");
          final int _cursorIndexOfCounselor = CursorUtil.getColumnIndexOrThrow(_cursor, "counselor");
          final int _cursorIndexOfBusRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "busRoute");
          final int _cursorIndexOfPhotoPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPermission");
          final int _cursorIndexOfLearningStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "learningStyle");
          final int _cursorIndexOfFavoriteSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteSubject");
          final int _cursorIndexOfPets = CursorUtil.getColumnIndexOrThrow(_cursor, "pets");
          final int _cursorIndexOfCareerInterest = CursorUtil.getColumnIndexOrThrow(_cursor, "careerInterest");
          final int _cursorIndexOfRecognition = CursorUtil.getColumnIndexOrThrow(_cursor, "recognition");
          final int _cursorIndexOfEnergy = CursorUtil.getColumnIndexOrThrow(_cursor, "energy");
          final int _cursorIndexOfPickupNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupNotes");
          final int _cursorIndexOfLivesWith = CursorUtil.getColumnIndexOrThrow(_cursor, "livesWith");
          final int _cursorIndexOfSocial = CursorUtil.getColumnIndexOrThrow(_cursor, "social");
          final int _cursorIndexOfGuardians = CursorUtil.getColumnIndexOrThrow(_cursor, "guardians");
          final int _cursorIndexOfContactLog = CursorUtil.getColumnIndexOrThrow(_cursor, "contactLog");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfMemoryCue = CursorUtil.getColumnIndexOrThrow(_cursor, "memoryCue");
          final int _cursorIndexOfAiLookup = CursorUtil.getColumnIndexOrThrow(_cursor, "aiLookup");
          final int _cursorIndexOfReview = CursorUtil.getColumnIndexOrThrow(_cursor, "review");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // Sized from the row count. An empty table returns an empty list, never null.
          final List<YouthEntity> _result = new ArrayList<YouthEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final YouthEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final List<String> _tmpClassIds;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfClassIds);
            _tmpClassIds = __converters.jsonToList(_tmp);
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            final String _tmpPreferredName;
            _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName);
            final String _tmpPronunciation;
            _tmpPronunciation = _cursor.getString(_cursorIndexOfPronunciation);
            final String _tmpPhoto;
            if (_cursor.isNull(_cursorIndexOfPhoto)) {
              _tmpPhoto = null;
            } else {
              _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
            }
            final String _tmpBirthday;
            _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
            final String _tmpGrade;
            _tmpGrade = _cursor.getString(_cursorIndexOfGrade);
            final String _tmpStudentCode;
            _tmpStudentCode = _cursor.getString(_cursorIndexOfStudentCode);
            final String _tmpPronouns;
            _tmpPronouns = _cursor.getString(_cursorIndexOfPronouns);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            final String _tmpHomeroom;
            _tmpHomeroom = _cursor.getString(_cursorIndexOfHomeroom);
            final String _tmpNotes;
            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            final String _tmpStrengths;
            _tmpStrengths = _cursor.getString(_cursorIndexOfStrengths);
            final String _tmpGoals;
            _tmpGoals = _cursor.getString(_cursorIndexOfGoals);
            final String _tmpNeeds;
            _tmpNeeds = _cursor.getString(_cursorIndexOfNeeds);
            final String _tmpSports;
            _tmpSports = _cursor.getString(_cursorIndexOfSports);
            final String _tmpClubs;
            _tmpClubs = _cursor.getString(_cursorIndexOfClubs);
            final String _tmpWork;
            _tmpWork = _cursor.getString(_cursorIndexOfWork);
            final String _tmpHobbies;
            _tmpHobbies = _cursor.getString(_cursorIndexOfHobbies);
            final String _tmpAllergies;
            _tmpAllergies = _cursor.getString(_cursorIndexOfAllergies);
            final String _tmpMedical;
            _tmpMedical = _cursor.getString(_cursorIndexOfMedical);
            final String _tmpAccommodations;
            _tmpAccommodations = _cursor.getString(_cursorIndexOfAccommodations);
            final String _tmpSeating;
            _tmpSeating = _cursor.getString(_cursorIndexOfSeating);
            final String _tmpTransportation;
            _tmpTransportation = _cursor.getString(_cursorIndexOfTransportation);
            final String _tmpSiblings;
            _tmpSiblings = _cursor.getString(_cursorIndexOfSiblings);
            final String _tmpHomeLanguage;
            _tmpHomeLanguage = _cursor.getString(_cursorIndexOfHomeLanguage);
            final String _tmpEllStatus;
            _tmpEllStatus = _cursor.getString(_cursorIndexOfEllStatus);
            final String _tmpCounselor;
            _tmpCounselor = _cursor.getString(_cursorIndexOfCounselor);
            final String _tmpBusRoute;
            _tmpBusRoute = _cursor.getString(_cursorIndexOfBusRoute);
            final String _tmpPhotoPermission;
            _tmpPhotoPermission = _cursor.getString(_cursorIndexOfPhotoPermission);
            final String _tmpLearningStyle;
            _tmpLearningStyle = _cursor.getString(_cursorIndexOfLearningStyle);
            final String _tmpFavoriteSubject;
            _tmpFavoriteSubject = _cursor.getString(_cursorIndexOfFavoriteSubject);
            final String _tmpPets;
            _tmpPets = _cursor.getString(_cursorIndexOfPets);
            final String _tmpCareerInterest;
            _tmpCareerInterest = _cursor.getString(_cursorIndexOfCareerInterest);
            final String _tmpRecognition;
            _tmpRecognition = _cursor.getString(_cursorIndexOfRecognition);
            final String _tmpEnergy;
            _tmpEnergy = _cursor.getString(_cursorIndexOfEnergy);
            final String _tmpPickupNotes;
            _tmpPickupNotes = _cursor.getString(_cursorIndexOfPickupNotes);
            final String _tmpLivesWith;
            _tmpLivesWith = _cursor.getString(_cursorIndexOfLivesWith);
            final SocialLinks _tmpSocial;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfSocial);
            _tmpSocial = __converters.jsonToSocial(_tmp_1);
            final List<Guardian> _tmpGuardians;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfGuardians);
            _tmpGuardians = __converters.jsonToGuardians(_tmp_2);
            final List<ContactEntry> _tmpContactLog;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfContactLog);
            _tmpContactLog = __converters.jsonToLog(_tmp_3);
            final List<String> _tmpTags;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfTags);
            _tmpTags = __converters.jsonToList(_tmp_4);
            final String _tmpMemoryCue;
            _tmpMemoryCue = _cursor.getString(_cursorIndexOfMemoryCue);
            final AiLookup _tmpAiLookup;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfAiLookup)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfAiLookup);
            }
            if (_tmp_5 == null) {
              _tmpAiLookup = null;
            } else {
              _tmpAiLookup = __converters.jsonToAi(_tmp_5);
            }
            final ReviewState _tmpReview;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfReview);
            _tmpReview = __converters.jsonToReview(_tmp_6);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item = new YouthEntity(_tmpId,_tmpClassIds,_tmpFirstName,_tmpLastName,_tmpPreferredName,_tmpPronunciation,_tmpPhoto,_tmpBirthday,_tmpGrade,_tmpStudentCode,_tmpPronouns,_tmpPhone,_tmpEmail,_tmpAddress,_tmpHomeroom,_tmpNotes,_tmpStrengths,_tmpGoals,_tmpNeeds,_tmpSports,_tmpClubs,_tmpWork,_tmpHobbies,_tmpAllergies,_tmpMedical,_tmpAccommodations,_tmpSeating,_tmpTransportation,_tmpSiblings,_tmpHomeLanguage,_tmpEllStatus,_tmpCounselor,_tmpBusRoute,_tmpPhotoPermission,_tmpLearningStyle,_tmpFavoriteSubject,_tmpPets,_tmpCareerInterest,_tmpRecognition,_tmpEnergy,_tmpPickupNotes,_tmpLivesWith,_tmpSocial,_tmpGuardians,_tmpContactLog,_tmpTags,_tmpMemoryCue,_tmpAiLookup,_tmpReview,_tmpCreatedAt,_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released together with the cursor in finally, so both are freed whether the mapping
          // succeeds or a converter throws partway through the rows.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Looks up one entity by id and returns it, or null when no row has that id. Only the first
  // cursor row is read, so any further rows with the same id would be ignored.
  @Override
  public Object get(final String id, final Continuation<? super YouthEntity> $completion) {
    final String _sql = "SELECT * FROM youth WHERE id = ?";
    // The query has one placeholder, so the query object is acquired with an argument count of 1.
    // The id is bound right away, before execute schedules the read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<YouthEntity>() {
      // Marked as nullable because a missing id yields null, unlike the two list readers, which
      // always return a list.
      @Override
      @Nullable
      public YouthEntity call() throws Exception {
        // Runs the lookup. Column indexes are then resolved by name exactly as in the list
        // readers, even though at most one row is read.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfClassIds = CursorUtil.getColumnIndexOrThrow(_cursor, "classIds");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfPreferredName = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredName");
          final int _cursorIndexOfPronunciation = CursorUtil.getColumnIndexOrThrow(_cursor, "pronunciation");
          final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
          final int _cursorIndexOfStudentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "studentCode");
          final int _cursorIndexOfPronouns = CursorUtil.getColumnIndexOrThrow(_cursor, "pronouns");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfHomeroom = CursorUtil.getColumnIndexOrThrow(_cursor, "homeroom");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfStrengths = CursorUtil.getColumnIndexOrThrow(_cursor, "strengths");
          final int _cursorIndexOfGoals = CursorUtil.getColumnIndexOrThrow(_cursor, "goals");
          final int _cursorIndexOfNeeds = CursorUtil.getColumnIndexOrThrow(_cursor, "needs");
          final int _cursorIndexOfSports = CursorUtil.getColumnIndexOrThrow(_cursor, "sports");
          final int _cursorIndexOfClubs = CursorUtil.getColumnIndexOrThrow(_cursor, "clubs");
          final int _cursorIndexOfWork = CursorUtil.getColumnIndexOrThrow(_cursor, "work");
          final int _cursorIndexOfHobbies = CursorUtil.getColumnIndexOrThrow(_cursor, "hobbies");
          final int _cursorIndexOfAllergies = CursorUtil.getColumnIndexOrThrow(_cursor, "allergies");
          final int _cursorIndexOfMedical = CursorUtil.getColumnIndexOrThrow(_cursor, "medical");
          final int _cursorIndexOfAccommodations = CursorUtil.getColumnIndexOrThrow(_cursor, "accommodations");
          final int _cursorIndexOfSeating = CursorUtil.getColumnIndexOrThrow(_cursor, "seating");
          final int _cursorIndexOfTransportation = CursorUtil.getColumnIndexOrThrow(_cursor, "transportation");
          final int _cursorIndexOfSiblings = CursorUtil.getColumnIndexOrThrow(_cursor, "siblings");
          final int _cursorIndexOfHomeLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "homeLanguage");
          final int _cursorIndexOfEllStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ellStatus");
          final int _cursorIndexOfCounselor = CursorUtil.getColumnIndexOrThrow(_cursor, "counselor");
          final int _cursorIndexOfBusRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "busRoute");
          final int _cursorIndexOfPhotoPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPermission");
          final int _cursorIndexOfLearningStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "learningStyle");
          final int _cursorIndexOfFavoriteSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteSubject");
          final int _cursorIndexOfPets = CursorUtil.getColumnIndexOrThrow(_cursor, "pets");
          final int _cursorIndexOfCareerInterest = CursorUtil.getColumnIndexOrThrow(_cursor, "careerInterest");
          final int _cursorIndexOfRecognition = CursorUtil.getColumnIndexOrThrow(_cursor, "recognition");
          final int _cursorIndexOfEnergy = CursorUtil.getColumnIndexOrThrow(_cursor, "energy");
          final int _cursorIndexOfPickupNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupNotes");
          final int _cursorIndexOfLivesWith = CursorUtil.getColumnIndexOrThrow(_cursor, "livesWith");
          final int _cursorIndexOfSocial = CursorUtil.getColumnIndexOrThrow(_cursor, "social");
          final int _cursorIndexOfGuardians = CursorUtil.getColumnIndexOrThrow(_cursor, "guardians");
          final int _cursorIndexOfContactLog = CursorUtil.getColumnIndexOrThrow(_cursor, "contactLog");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfMemoryCue = CursorUtil.getColumnIndexOrThrow(_cursor, "memoryCue");
          final int _cursorIndexOfAiLookup = CursorUtil.getColumnIndexOrThrow(_cursor, "aiLookup");
          final int _cursorIndexOfReview = CursorUtil.getColumnIndexOrThrow(_cursor, "review");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final YouthEntity _result;
          // moveToFirst returns false on an empty cursor, which is how an unknown id turns into
          // the null result set in the else branch.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final List<String> _tmpClassIds;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfClassIds);
            _tmpClassIds = __converters.jsonToList(_tmp);
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            final String _tmpPreferredName;
            _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName);
            final String _tmpPronunciation;
            _tmpPronunciation = _cursor.getString(_cursorIndexOfPronunciation);
            final String _tmpPhoto;
            if (_cursor.isNull(_cursorIndexOfPhoto)) {
              _tmpPhoto = null;
            } else {
              _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
            }
            final String _tmpBirthday;
            _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
            final String _tmpGrade;
            _tmpGrade = _cursor.getString(_cursorIndexOfGrade);
            final String _tmpStudentCode;
            _tmpStudentCode = _cursor.getString(_cursorIndexOfStudentCode);
            final String _tmpPronouns;
            _tmpPronouns = _cursor.getString(_cursorIndexOfPronouns);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            final String _tmpHomeroom;
            _tmpHomeroom = _cursor.getString(_cursorIndexOfHomeroom);
            final String _tmpNotes;
            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            final String _tmpStrengths;
            _tmpStrengths = _cursor.getString(_cursorIndexOfStrengths);
            final String _tmpGoals;
            _tmpGoals = _cursor.getString(_cursorIndexOfGoals);
            final String _tmpNeeds;
            _tmpNeeds = _cursor.getString(_cursorIndexOfNeeds);
            final String _tmpSports;
            _tmpSports = _cursor.getString(_cursorIndexOfSports);
            final String _tmpClubs;
            _tmpClubs = _cursor.getString(_cursorIndexOfClubs);
            final String _tmpWork;
            _tmpWork = _cursor.getString(_cursorIndexOfWork);
            final String _tmpHobbies;
            _tmpHobbies = _cursor.getString(_cursorIndexOfHobbies);
            final String _tmpAllergies;
            _tmpAllergies = _cursor.getString(_cursorIndexOfAllergies);
            final String _tmpMedical;
            _tmpMedical = _cursor.getString(_cursorIndexOfMedical);
            final String _tmpAccommodations;
            _tmpAccommodations = _cursor.getString(_cursorIndexOfAccommodations);
            final String _tmpSeating;
            _tmpSeating = _cursor.getString(_cursorIndexOfSeating);
            final String _tmpTransportation;
            _tmpTransportation = _cursor.getString(_cursorIndexOfTransportation);
            final String _tmpSiblings;
            _tmpSiblings = _cursor.getString(_cursorIndexOfSiblings);
            final String _tmpHomeLanguage;
            _tmpHomeLanguage = _cursor.getString(_cursorIndexOfHomeLanguage);
            final String _tmpEllStatus;
            _tmpEllStatus = _cursor.getString(_cursorIndexOfEllStatus);
            final String _tmpCounselor;
            _tmpCounselor = _cursor.getString(_cursorIndexOfCounselor);
            final String _tmpBusRoute;
            _tmpBusRoute = _cursor.getString(_cursorIndexOfBusRoute);
            final String _tmpPhotoPermission;
            _tmpPhotoPermission = _cursor.getString(_cursorIndexOfPhotoPermission);
            final String _tmpLearningStyle;
            _tmpLearningStyle = _cursor.getString(_cursorIndexOfLearningStyle);
            final String _tmpFavoriteSubject;
            _tmpFavoriteSubject = _cursor.getString(_cursorIndexOfFavoriteSubject);
            final String _tmpPets;
            _tmpPets = _cursor.getString(_cursorIndexOfPets);
            final String _tmpCareerInterest;
            _tmpCareerInterest = _cursor.getString(_cursorIndexOfCareerInterest);
            final String _tmpRecognition;
            _tmpRecognition = _cursor.getString(_cursorIndexOfRecognition);
            final String _tmpEnergy;
            _tmpEnergy = _cursor.getString(_cursorIndexOfEnergy);
            final String _tmpPickupNotes;
            _tmpPickupNotes = _cursor.getString(_cursorIndexOfPickupNotes);
            final String _tmpLivesWith;
            _tmpLivesWith = _cursor.getString(_cursorIndexOfLivesWith);
            final SocialLinks _tmpSocial;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfSocial);
            _tmpSocial = __converters.jsonToSocial(_tmp_1);
            final List<Guardian> _tmpGuardians;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfGuardians);
            _tmpGuardians = __converters.jsonToGuardians(_tmp_2);
            final List<ContactEntry> _tmpContactLog;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfContactLog);
            _tmpContactLog = __converters.jsonToLog(_tmp_3);
            final List<String> _tmpTags;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfTags);
            _tmpTags = __converters.jsonToList(_tmp_4);
            final String _tmpMemoryCue;
            _tmpMemoryCue = _cursor.getString(_cursorIndexOfMemoryCue);
            final AiLookup _tmpAiLookup;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfAiLookup)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfAiLookup);
            }
            if (_tmp_5 == null) {
              _tmpAiLookup = null;
            } else {
              _tmpAiLookup = __converters.jsonToAi(_tmp_5);
            }
            final ReviewState _tmpReview;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfReview);
            _tmpReview = __converters.jsonToReview(_tmp_6);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            // Builds the single entity with the same positional argument order as the list
            // readers, so any field change must be made in all three mapping blocks.
            _result = new YouthEntity(_tmpId,_tmpClassIds,_tmpFirstName,_tmpLastName,_tmpPreferredName,_tmpPronunciation,_tmpPhoto,_tmpBirthday,_tmpGrade,_tmpStudentCode,_tmpPronouns,_tmpPhone,_tmpEmail,_tmpAddress,_tmpHomeroom,_tmpNotes,_tmpStrengths,_tmpGoals,_tmpNeeds,_tmpSports,_tmpClubs,_tmpWork,_tmpHobbies,_tmpAllergies,_tmpMedical,_tmpAccommodations,_tmpSeating,_tmpTransportation,_tmpSiblings,_tmpHomeLanguage,_tmpEllStatus,_tmpCounselor,_tmpBusRoute,_tmpPhotoPermission,_tmpLearningStyle,_tmpFavoriteSubject,_tmpPets,_tmpCareerInterest,_tmpRecognition,_tmpEnergy,_tmpPickupNotes,_tmpLivesWith,_tmpSocial,_tmpGuardians,_tmpContactLog,_tmpTags,_tmpMemoryCue,_tmpAiLookup,_tmpReview,_tmpCreatedAt,_tmpUpdatedAt);
          } else {
            // Reached when no row matched. Callers of get must handle this null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released in finally after the single read, the same as in getAll, so each call frees
          // its own query object.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns an empty list, so the database supplies no converter instances to this DAO. The
  // converters used here come from the __converters field, which this class creates itself.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

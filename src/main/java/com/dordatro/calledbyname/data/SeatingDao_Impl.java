package com.dordatro.calledbyname.data;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import javax.annotation.processing.Generated;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class SeatingDao_Impl implements SeatingDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SeatingEntity> __insertionAdapterOfSeatingEntity;

  private final Converters __converters = new Converters();

  private final EntityDeletionOrUpdateAdapter<SeatingEntity> __updateAdapterOfSeatingEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SeatingDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSeatingEntity = new EntityInsertionAdapter<SeatingEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `seating` (`classId`,`rows`,`cols`,`seats`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SeatingEntity entity) {
        if (entity.getClassId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getClassId());
        }
        statement.bindLong(2, entity.getRows());
        statement.bindLong(3, entity.getCols());
        final String _tmp = __converters.seatsToJson(entity.getSeats());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
      }
    };
    this.__updateAdapterOfSeatingEntity = new EntityDeletionOrUpdateAdapter<SeatingEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `seating` SET `classId` = ?,`rows` = ?,`cols` = ?,`seats` = ? WHERE `classId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SeatingEntity entity) {
        if (entity.getClassId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getClassId());
        }
        statement.bindLong(2, entity.getRows());
        statement.bindLong(3, entity.getCols());
        final String _tmp = __converters.seatsToJson(entity.getSeats());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        if (entity.getClassId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getClassId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from seating";
        return _query;
      }
    };
  }

  @Override
  public Object upsert(final SeatingEntity row, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSeatingEntity.insert(row);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final SeatingEntity row, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfSeatingEntity.handle(row);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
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

  @Override
  public Flow<List<SeatingEntity>> observeAll() {
    final String _sql = "select * from seating";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"seating"}, new Callable<List<SeatingEntity>>() {
      @Override
      @NonNull
      public List<SeatingEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "classId");
          final int _cursorIndexOfRows = CursorUtil.getColumnIndexOrThrow(_cursor, "rows");
          final int _cursorIndexOfCols = CursorUtil.getColumnIndexOrThrow(_cursor, "cols");
          final int _cursorIndexOfSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "seats");
          final List<SeatingEntity> _result = new ArrayList<SeatingEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SeatingEntity _item;
            final String _tmpClassId;
            if (_cursor.isNull(_cursorIndexOfClassId)) {
              _tmpClassId = null;
            } else {
              _tmpClassId = _cursor.getString(_cursorIndexOfClassId);
            }
            final int _tmpRows;
            _tmpRows = _cursor.getInt(_cursorIndexOfRows);
            final int _tmpCols;
            _tmpCols = _cursor.getInt(_cursorIndexOfCols);
            final Map<String, String> _tmpSeats;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfSeats)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSeats);
            }
            _tmpSeats = __converters.jsonToSeats(_tmp);
            _item = new SeatingEntity(_tmpClassId,_tmpRows,_tmpCols,_tmpSeats);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object get(final String id, final Continuation<? super SeatingEntity> $completion) {
    final String _sql = "select * from seating where classId = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SeatingEntity>() {
      @Override
      @Nullable
      public SeatingEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "classId");
          final int _cursorIndexOfRows = CursorUtil.getColumnIndexOrThrow(_cursor, "rows");
          final int _cursorIndexOfCols = CursorUtil.getColumnIndexOrThrow(_cursor, "cols");
          final int _cursorIndexOfSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "seats");
          final SeatingEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpClassId;
            if (_cursor.isNull(_cursorIndexOfClassId)) {
              _tmpClassId = null;
            } else {
              _tmpClassId = _cursor.getString(_cursorIndexOfClassId);
            }
            final int _tmpRows;
            _tmpRows = _cursor.getInt(_cursorIndexOfRows);
            final int _tmpCols;
            _tmpCols = _cursor.getInt(_cursorIndexOfCols);
            final Map<String, String> _tmpSeats;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfSeats)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSeats);
            }
            _tmpSeats = __converters.jsonToSeats(_tmp);
            _result = new SeatingEntity(_tmpClassId,_tmpRows,_tmpCols,_tmpSeats);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAll(final Continuation<? super List<SeatingEntity>> $completion) {
    final String _sql = "select * from seating";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SeatingEntity>>() {
      @Override
      @NonNull
      public List<SeatingEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "classId");
          final int _cursorIndexOfRows = CursorUtil.getColumnIndexOrThrow(_cursor, "rows");
          final int _cursorIndexOfCols = CursorUtil.getColumnIndexOrThrow(_cursor, "cols");
          final int _cursorIndexOfSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "seats");
          final List<SeatingEntity> _result = new ArrayList<SeatingEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SeatingEntity _item;
            final String _tmpClassId;
            if (_cursor.isNull(_cursorIndexOfClassId)) {
              _tmpClassId = null;
            } else {
              _tmpClassId = _cursor.getString(_cursorIndexOfClassId);
            }
            final int _tmpRows;
            _tmpRows = _cursor.getInt(_cursorIndexOfRows);
            final int _tmpCols;
            _tmpCols = _cursor.getInt(_cursorIndexOfCols);
            final Map<String, String> _tmpSeats;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfSeats)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSeats);
            }
            _tmpSeats = __converters.jsonToSeats(_tmp);
            _item = new SeatingEntity(_tmpClassId,_tmpRows,_tmpCols,_tmpSeats);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Implements OpenCountryDao on the openCountry table through a RoomDatabase, holding one insertion
 * adapter and one shared DELETE statement for the object's lifetime. insertAll and clearAll each
 * run in their own transaction, so a batch is fully written or not at all and a clear applies
 * whole. getAll reads every row, highest id first, into new OpenCountry objects. Calling clearAll
 * and then insertAll replaces the contents, but as two separate transactions.
 */
package com.mi.global.pocobbs.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.mi.global.pocobbs.db.entity.OpenCountry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.DBUtil;

import androidx.room.util.CursorUtil;

public final class OpenCountryDao_Impl implements OpenCountryDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<OpenCountry> __insertionAdapterOfOpenCountry;

    private final SharedSQLiteStatement __preparedStmtOfClearAll;

    public OpenCountryDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfOpenCountry = new EntityInsertionAdapter<OpenCountry>(__db) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL: an entity with code "x" and id 0 inserts (x,
                // NULL), while id 5 is stored as 5.
                return "INSERT OR ABORT INTO `openCountry` (`code`,`id`) VALUES (?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, OpenCountry value) {
                if (value.getCode() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getCode());
                }
                // The id is bound as a long whatever its value; the SQL text, not this code, maps
                // 0 to NULL.
                statement.bindLong(2, value.getId());
            }
        };
        // Shared statement that clearAll reuses; it is handed out by acquire and must come back
        // through release.
        this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE from openCountry";
            }
        };
    }

    @Override
    public void insertAll(final OpenCountry... users) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfOpenCountry.insert(users);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void clearAll() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction begins and released only after it ends,
        // so it stays reserved for the whole delete.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
        __db.beginTransaction();
        try {
            // Removes every row; on an empty table it deletes nothing and still commits.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClearAll.release(_stmt);
        }
    }

    @Override
    public List<OpenCountry> getAll() {
        // DESC order puts larger ids first, e.g. ids 1, 2, 3 come back as 3, 2, 1.
        final String _sql = "SELECT * FROM openCountry ORDER BY id DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // Sized from the row count up front; an empty table gives an empty list, never null.
            final List<OpenCountry> _result = new ArrayList<OpenCountry>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final OpenCountry _item;
                final String _tmpCode;
                if (_cursor.isNull(_cursorIndexOfCode)) {
                    _tmpCode = null;
                } else {
                    _tmpCode = _cursor.getString(_cursorIndexOfCode);
                }
                // code is passed to the constructor, while id is set afterwards from the row.
                _item = new OpenCountry(_tmpCode);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Empty because code is text and id is a long, so no type converter is involved.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}

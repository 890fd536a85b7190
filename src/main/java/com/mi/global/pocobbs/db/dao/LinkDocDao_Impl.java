/*
 * Implements LinkDocDao by running SQL through a RoomDatabase against the LinkDocEntity table,
 * which holds url, title and icon text. One insertion adapter, built in the constructor, serves
 * every insert call, and find takes a pooled query per call and gives it back once the cursor is
 * closed. Neither method may run inside a suspending transaction. A whole insert batch shares one
 * transaction, so a failure on any entity leaves the table as it was before the call.
 */
package com.mi.global.pocobbs.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.mi.global.pocobbs.db.entity.LinkDocEntity;

import java.util.Collections;
import java.util.List;

import androidx.room.util.DBUtil;

import androidx.room.util.CursorUtil;

public final class LinkDocDao_Impl implements LinkDocDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<LinkDocEntity> __insertionAdapterOfLinkDocEntity;

    public LinkDocDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfLinkDocEntity = new EntityInsertionAdapter<LinkDocEntity>(__db) {
            @Override
            public String createQuery() {
                // With OR ABORT a constraint conflict throws instead of replacing or ignoring the
                // row, which makes insert roll back its entire batch.
                return "INSERT OR ABORT INTO `LinkDocEntity` (`url`,`title`,`icon`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, LinkDocEntity value) {
                // Indexes 1, 2 and 3 must match the column order url, title, icon; each null field
                // is stored as SQL NULL.
                if (value.getUrl() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getUrl());
                }
                if (value.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getTitle());
                }
                if (value.getIcon() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getIcon());
                }
            }
        };
    }

    @Override
    public void insert(final LinkDocEntity... array) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfLinkDocEntity.insert(array);
            // Only when every entity was bound and written does this mark the transaction to
            // commit; otherwise endTransaction undoes the partial batch.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public LinkDocEntity find(final String url) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from LinkDocEntity where url = ?", 1);
        // Binding NULL makes url = NULL match nothing in SQL, so find(null) returns null.
        if (url == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, url);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each lookup throws if its column is missing from the result, so a schema mismatch
            // fails loudly.
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final LinkDocEntity _result;
            // Returns only the first matching row, or null when nothing matches.
            if (_cursor.moveToFirst()) {
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpIcon;
                if (_cursor.isNull(_cursorIndexOfIcon)) {
                    _tmpIcon = null;
                } else {
                    _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                }
                // Each field keeps a stored NULL as a Java null rather than an empty string.
                _result = new LinkDocEntity(_tmpUrl, _tmpTitle, _tmpIcon);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Always closes the cursor and returns the query to its pool, even after an exception.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * No type converters are needed, since every column maps to a String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}

/*
 * Wraps a plain Android SQLiteDatabase and an optional SQLCipher database behind one set of CRUD
 * and transaction calls. Writes (insert, update, delete) always go to the plain database, with
 * String values and String arguments passed through SecureDataManager.encrypt. When the SQLCipher
 * database is non-null, the same write is repeated there with unencrypted values, and its result
 * is what the caller gets. Reads go to SQLCipher alone when it is present. Otherwise they query
 * the plain database with encrypted arguments and copy the result into an in-memory cursor with
 * each string column decrypted. Transaction calls are forwarded to both databases, the plain one
 * first.
 */
package com.xiaomi.accounts.secure;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.xiaomi.accountsdk.utils.AccountLog;

public class SecureDatabase {
    private final SQLiteDatabase database;
    private final Context context;
    /**
     * Null when only the plain database is in use; every public method checks it to pick its
     * branch.
     */
    private final net.sqlcipher.database.SQLiteDatabase sqlcihperDatabase;
    public static final String TAG = "SecureDatabase";

    public SecureDatabase(Context context,SQLiteDatabase database,net.sqlcipher.database.SQLiteDatabase sqlcihperDatabase) {
        this.context = context;
        this.database = database;
        this.sqlcihperDatabase = sqlcihperDatabase;
    }

    /**
     * Null and empty strings are returned as they are, so an empty column value is stored and
     * compared unencrypted; decrypt(String) mirrors this.
     */
    private String encrypt(String data) {
        if (TextUtils.isEmpty(data)) {
            return data;
        }

        return SecureDataManager.encrypt(context, data);
    }

    /**
     * Builds bind arguments for the plain database: String entries are encrypted, and anything
     * else goes through String.valueOf, so a Long 42 becomes "42" and a null entry becomes the
     * text "null". A null array yields null. Since stored text is encrypted, a string argument
     * only matches a stored value that is the encrypted form of that same string.
     */
    private String[] encrypt(Object[] values) {
        String[] result = (values == null) ? null : new String[values.length];
        if (values != null) {
            for (int i = 0; i < values.length; i++) {
                Object v = values[i];
                if (v instanceof String) {
                    result[i] = encrypt((String) v);
                } else {
                    result[i] = String.valueOf(v);
                }
            }
        }
        return result;
    }

    /**
     * Reads the whole source cursor into a MatrixCursor with the same column names, decrypting
     * only STRING columns and copying integers, floats, blobs and nulls unchanged, then closes the
     * source. Rows are read with moveToNext, so the source must still be before its first row; the
     * caller owns the returned cursor.
     */
    private Cursor decrypt(Cursor cursor) {
        if (cursor == null) {
            return null;
        }

        MatrixCursor decryptCursor = new MatrixCursor(cursor.getColumnNames());
        int columnCount = decryptCursor.getColumnCount();
        while (cursor.moveToNext()) {
            Object[] values = new Object[columnCount];
            for (int i = 0; i < columnCount; i++) {
                int fieldType = cursor.getType(i);
                switch (fieldType) {
                case Cursor.FIELD_TYPE_NULL:
                    values[i] = null;
                    break;
                case Cursor.FIELD_TYPE_INTEGER:
                    values[i] = cursor.getLong(i);
                    break;
                case Cursor.FIELD_TYPE_FLOAT:
                    values[i] = cursor.getDouble(i);
                    break;
                case Cursor.FIELD_TYPE_STRING:
                    values[i] = decrypt(cursor.getString(i));
                    break;
                case Cursor.FIELD_TYPE_BLOB:
                    values[i] = cursor.getBlob(i);
                    break;
                default:
                    // Reached only for a type code outside the five Cursor field types.
                    throw new IllegalStateException("unknown data type");
                }
            }
            // decrypted values are not logged, they may hold passwords and tokens
            AccountLog.e(TAG, "cursor row, columns:" + columnCount);
            decryptCursor.addRow(values);
        }
        cursor.close();
        return decryptCursor;
    }

    private String decrypt(String data) {
        if (TextUtils.isEmpty(data)) {
            return data;
        }

        return SecureDataManager.decrypt(context, data);
    }

    /**
     * Returns a new ContentValues so the caller's object keeps its plain values: putAll copies
     * every entry first, then String entries are overwritten with their encrypted form while
     * numbers, blobs and nulls keep their values.
     */
    private ContentValues encrypt(ContentValues values) {
        if (values == null) {
            return null;
        }

        ContentValues result = new ContentValues();
        result.putAll(values);
        for (String key : values.keySet()) {
            Object value = values.get(key);
            if (value instanceof String) {
                String encryptedValue = encrypt((String) value);
                result.put(key, encryptedValue);
            }
        }
        return result;
    }

    public int delete(String table, String whereClause, Object[] whereArgs) {
        AccountLog.e(TAG,
                "insert#table:" + table + ", whereClause:" + whereClause + ", whereArgs:" + join(whereArgs));
        // The plain database always takes the delete with encrypted arguments; when SQLCipher is
        // present, its count replaces this one as the return value.
        int ret = database.delete(table, whereClause, encrypt(whereArgs));
        if (sqlcihperDatabase != null) {
            ret = sqlcihperDatabase.delete(table, whereClause, toString(whereArgs));
            AccountLog.e(TAG, "use sql cipher " + ret);
        } else {
            AccountLog.e(TAG, "use secure db " + ret);
        }
        return ret;
    }

    /**
     * Unlike encrypt(Object[]), leaves strings as they are; used for the SQLCipher database, which
     * is given plain values, and for log text.
     */
    private static String[] toString(Object[] objs) {
        if (objs == null) {
            return null;
        }

        String[] strs = new String[objs.length];
        for (int i = 0; i < objs.length; i++) {
            strs[i] = String.valueOf(objs[i]);
        }
        return strs;
    }

    // joins the values with "/" for logging, "null" for a null array
    private static String join(Object[] objs) {
        if (objs == null) {
            return "null";
        }
        return TextUtils.join("/", toString(objs));
    }

    /**
     * Callers follow the usual SQLiteDatabase pattern of setTransactionSuccessful and then
     * endTransaction in a finally block; each of these is forwarded to both databases in the same
     * order.
     */
    public void beginTransaction() {
        database.beginTransaction();
        if (sqlcihperDatabase != null) {
            sqlcihperDatabase.beginTransaction();
        }
    }

    public void endTransaction() {
        database.endTransaction();
        if (sqlcihperDatabase != null) {
            sqlcihperDatabase.endTransaction();
        }
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
        if (sqlcihperDatabase != null) {
            sqlcihperDatabase.setTransactionSuccessful();
        }
    }

    public long insert(String table, String nullColumnHack, ContentValues values) {
        AccountLog.e(TAG,
                "insert#table:" + table + ", nullColumnHack:" + nullColumnHack + ", values:"
                        + (values == null ? null : values.keySet()));
        long ret = database.insert(table, nullColumnHack, encrypt(values));
        if (sqlcihperDatabase != null) {
            // SQLCipher receives the caller's original values, not the encrypted copy, and its row
            // id is the one returned.
            ret = sqlcihperDatabase.insert(table, nullColumnHack, values);
            AccountLog.e(TAG, "use sql cipher " + ret);
        } else {
            AccountLog.e(TAG, "use secure db " + ret);
        }
        return ret;
    }

    public Cursor query(boolean distinct, String table, String[] columns, String selection,
            Object[] selectionsArgs, String groupBy, String having, String orderBy, String limit) {
        AccountLog.e(TAG,
                "query#distinct:" + distinct + ", table:" + table + ", columns:" + join(columns) + ", selection:"
                        + selection + ", selectionsArgs:" + join(selectionsArgs) + ", groupBy:" + groupBy
                        + ", having:" + having + ", orderBy:" + orderBy + ", limit:" + limit);
        if (sqlcihperDatabase != null) {
            AccountLog.e(TAG, "use sql cipher");
            // Runs the query once without distinct so dumpCursor can log and close it, then runs
            // it again with distinct and hands that second cursor to the caller without
            // decryption.
            dumpCursor(sqlcihperDatabase.query(table, columns, selection, toString(selectionsArgs), groupBy, having,
                    orderBy, limit));
            return sqlcihperDatabase.query(distinct, table, columns, selection, toString(selectionsArgs), groupBy, having, orderBy,
                    limit);
        } else {
            Cursor cursor = database.query(distinct, table, columns, selection, encrypt(selectionsArgs), groupBy, having,
                    orderBy, limit);
            AccountLog.e(TAG, "use secure db ");
            // Decrypting also closes the plain database cursor, so the caller only ever holds the
            // in-memory copy.
            return decrypt(cursor);
        }
    }

    @SuppressWarnings("deprecation")
	public Cursor rawQuery(String sql, Object[] selectionArgs) {
        AccountLog.e(TAG,
                "rawQuery#sql:" + sql + ", selectionArgs:" + join(selectionArgs));
        if (sqlcihperDatabase != null) {
            AccountLog.e(TAG, "use sql cipher");
            // SQLCipher takes the Object[] arguments directly; the first cursor only feeds the
            // log, and the second one is returned.
            dumpCursor(sqlcihperDatabase.rawQuery(sql, selectionArgs));
            return sqlcihperDatabase.rawQuery(sql, selectionArgs);
        }

        Cursor cursor = database.rawQuery(sql, encrypt(selectionArgs));
        AccountLog.e(TAG, "use secure db ");
        return decrypt(cursor);
    }

    @SuppressWarnings("deprecation")
	private static void dumpCursor(Cursor cursor) {
        if (cursor == null) {
            AccountLog.e(TAG, "dump cursor is null");
            return;
        }
        while (cursor.moveToNext()) {
            AccountLog.e(TAG, "dump cursor row:" + cursor.getExtras());
        }
        cursor.close();
    }

    public int update(String table, ContentValues values, String whereClause, Object[] whereArgs) {
        AccountLog.e(TAG,
                "update#table:" + table + ", values:" + (values == null ? null : values.keySet())
                        + ", whereClause:" + whereClause + ", whereArgs:" + join(whereArgs));
        // Both the values and the where arguments are encrypted for the plain database, while
        // SQLCipher gets them plain; for example, whereArgs {7L} becomes {"7"} on both sides.
        int ret = database.update(table, encrypt(values), whereClause, encrypt(whereArgs));
        if (sqlcihperDatabase != null) {
            ret = sqlcihperDatabase.update(table, values, whereClause, toString(whereArgs));
            AccountLog.e(TAG, "use sql cipher " + ret);
        } else {
            AccountLog.e(TAG, "use secure db " + ret);
        }
        return ret;
    }
}

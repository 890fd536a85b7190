/*
 * Moves accounts out of the SQLCipher-backed account store into the other AccountManager, then
 * makes sure existing account rows are stored encrypted, recording progress as flags in a private
 * SharedPreferences file. migrateIfNeeded runs first and sets the not-use-SQLCipher flag once the
 * copy succeeds or there was nothing to copy. checkMigratedData does nothing until that flag is
 * set; it then encrypts any plain string columns of the accounts table and sets its own checked
 * flag after a successful pass.
 */
package com.xiaomi.accounts.secure;

import android.accounts.Account;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.text.TextUtils;

import com.xiaomi.accounts.AccountManager;
import com.xiaomi.accounts.AccountManagerService;
import com.xiaomi.accountsdk.utils.AccountLog;

public class SecureDatabaseMigrator {
    /**
     * Only the first account from sqlcipherAm is copied, with its password, after every account
     * already in am is removed; an empty password is logged but still used. Returns false without
     * setting the flag when addAccountExplicitly fails, so a later call tries again; otherwise
     * returns true, including when the flag was already set or there was nothing to copy.
     */
    public static boolean migrateIfNeeded(Context context, AccountManager sqlcipherAm,
            AccountManager am) {
        if (!notUseSqlCipherDatabase(context)) {
            Account[] accounts = sqlcipherAm.getAccounts();
            if (accounts == null || accounts.length == 0) {
                AccountLog.e(TAG, "no account in sql cipher, skip");
            } else {
                Account account = accounts[0];
                String dbPassword = sqlcipherAm.getPassword(account);
                if (TextUtils.isEmpty(dbPassword)) {
                    AccountLog.e(TAG, "sql cipher db password empty");
                }
                accounts = am.getAccounts();
                if (accounts != null) {
                    for (Account depAccount : accounts) {
                        // Each removal failure is caught and logged, so the remaining accounts are
                        // still removed before the add.
                        try {
                            am.removeAccount(depAccount, null, null).getResult();
                        } catch (Throwable e) {
                            AccountLog.e(TAG, "remove dep account failed", e);
                        }
                    }
                }
                boolean addResult = am.addAccountExplicitly(account, dbPassword, null);
                if (!addResult) {
                    AccountLog.e(TAG, "add account failed");
                    return false;
                }
            }
            setNotUseSqlCipherDatabase(context, true);
            return true;
        } else {
            AccountLog.e(TAG, "has migrated, skip");
            return true;
        }
    }

    public static final String KEY_NOT_USE_SQL_CIPHER_DATABASE = "not_use_sql_cipher_database";

    public static final String KEY_HAS_CHECKED_MIGRATED_DATA = "has_checked_migrated_data";

    public static final String SP_NAME = "xiaomi_account_db_type";

    public static final String TAG = "SecureDatabaseMigrator";

    /**
     * commit writes the flag before returning, so a following notUseSqlCipherDatabase call sees
     * it.
     */
    public static void setNotUseSqlCipherDatabase(Context context, boolean has) {
        getSp(context).edit().putBoolean(KEY_NOT_USE_SQL_CIPHER_DATABASE, has).commit();
    }

    public static boolean notUseSqlCipherDatabase(Context context) {
        // Defaults to false when the key has never been written, which counts as not yet migrated.
        return getSp(context).getBoolean(KEY_NOT_USE_SQL_CIPHER_DATABASE, false);
    }

    public static void checkMigratedData(Context context) {
        boolean hasInited = notUseSqlCipherDatabase(context);
        if (!hasInited) {
            // 还在使用sql cipher ,没有迁移数据
            AccountLog.e(TAG, "use sql cipher, no need check");
            return;
        }
        // Written only after a fully successful pass, so once set, later calls skip the scan.
        boolean checked = getSp(context).getBoolean(KEY_HAS_CHECKED_MIGRATED_DATA, false);
        if (checked) {
            AccountLog.e(TAG, "has checked, skip");
            return;
        }
        // Without a generated key, nothing is written, so the check runs again on a later call.
        if (!SecureDataManager.isGenerateSecretKeySuccess(context)) {
            AccountLog.e(TAG, "has no key, skip check");
            return;
        }

        // 需要检查所有账户数据，提前把这些数据补齐加密
        // 以后就可以直接读了

        SecureDatabase sdb = AccountManagerService.getSecureDatabase(context);
        Cursor cursor = sdb.rawQuery("select * from accounts", null);
        // A null or empty result returns without setting the checked flag, so the check repeats on
        // each later call.
        if (cursor == null || cursor.getCount() == 0) {
            AccountLog.e(TAG, "accounts cursor empty");
            return;
        }
        // All updates and deletes share one transaction, marked successful only when no update
        // returned a negative count; otherwise endTransaction drops every change and the flag
        // stays unset.
        sdb.beginTransaction();
        try {
            boolean succ = true;
            String[] columnNames = cursor.getColumnNames();
            while (cursor.moveToNext()) {
                long accountId = cursor.getLong(cursor.getColumnIndex("_id"));
                ContentValues values = new ContentValues();
                for (int col = 0; col < columnNames.length; col++) {
                    int type = cursor.getType(col);
                    if (type == Cursor.FIELD_TYPE_STRING) {
                        String content = cursor.getString(col);
                        // Only non-empty values that SecureDataManager does not already recognise
                        // as encrypted are collected, so a row with nothing to change gets no
                        // writes at all.
                        if (!TextUtils.isEmpty(content) && !SecureDataManager.isEncrypted(content)) {
                            values.put(columnNames[col], SecureDataManager.encrypt(context, content));
                        }
                    }
                }
                if (values.size() > 0) {
                    // The Long id is turned into the text "42" for id 42 by
                    // SecureDatabase.encrypt(Object[]) rather than being encrypted, so it can
                    // match the row's _id.
                    int ret = sdb.update("accounts", values, "_id=?", new Object[] {
                        accountId
                    });
                    AccountLog.e(TAG, "update accounts, ret=" + ret);
                    if (ret < 0) {
                        succ = false;
                    } else {
                        // After an account row is rewritten, its authtokens and extras rows are
                        // deleted rather than re-encrypted.
                        ret = sdb.delete("authtokens",
                                "accounts_id=?",
                                new Object[] {
                                    accountId
                                });
                        AccountLog.e(TAG, "delete authtokens, ret=" + ret);
                        ret = sdb.delete("extras", "accounts_id=?",
                                new Object[] {
                                    accountId
                                });
                        AccountLog.e(TAG, "delete extras, ret=" + ret);
                    }
                }
            }

            if (succ) {
                sdb.setTransactionSuccessful();
                getSp(context).edit().putBoolean(KEY_HAS_CHECKED_MIGRATED_DATA, true).commit();
            }
        } finally {
            sdb.endTransaction();
        }

    }

    /**
     * Both flags live in this private preferences file.
     */
    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}

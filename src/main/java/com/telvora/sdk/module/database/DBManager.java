/*
 * Stores saved accounts in a single SQLite table behind a per-application singleton. Writes go
 * through insert, which replaces any row of the same name. Reads return either one account's
 * column or the whole list ordered by _id, and the AUTOINCREMENT key makes that order follow save
 * order. Every public method is synchronized on the manager and opens the database through the
 * SQLiteOpenHelper, which creates the table on first use.
 */
package com.telvora.sdk.module.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.telvora.sdk.module.bean.AccountInfo;

import java.util.ArrayList;

/**
 * Accounts that logged in on this device, for the account switcher: one row per account name,
 * newest first. All SQL takes its values as parameters.
 */
public class DBManager {

    private static final String DB_NAME = "ks_sdk_account.db";
    /**
     * Raising it makes SQLiteOpenHelper call onUpgrade, whose body is empty, so the existing table
     * is kept as it is.
     */
    private static final int DB_VERSION = 1;

    private static final String TABLE = "account_info";
    private static final String COLUMN_ID = "_id";
    /**
     * UNIQUE on the name is what lets insert replace an account instead of adding a second row.
     */
    private static final String COLUMN_NAME = "account_name";
    private static final String COLUMN_TYPE = "account_type";
    private static final String COLUMN_TOKEN = "token";
    private static final String COLUMN_BINDED_PHONE = "has_binded_phone";
    private static final String COLUMN_FORCED_VERIFY = "forced_verify_id_card";
    private static final String COLUMN_NEED_VERIFY = "need_verify_id_card";

    private static DBManager instance = null;

    private final Context mContext;
    private final SQLiteOpenHelper mHelper;

    private DBManager(Context context) {
        mContext = context;
        // The helper opens the file lazily, so nothing touches disk until the first
        // getReadableDatabase or getWritableDatabase call.
        mHelper = new SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Runs only when the database file does not exist yet.
                db.execSQL("CREATE TABLE " + TABLE + " ("
                        + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + COLUMN_NAME + " TEXT UNIQUE NOT NULL, "
                        + COLUMN_TYPE + " INTEGER, "
                        + COLUMN_TOKEN + " TEXT, "
                        + COLUMN_BINDED_PHONE + " TEXT, "
                        + COLUMN_FORCED_VERIFY + " TEXT, "
                        + COLUMN_NEED_VERIFY + " TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * One manager per application.
     */
    public static synchronized DBManager getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // Within one app the application context is the same object, so the manager is built once;
        // a different context makes a new manager and helper.
        if (instance == null || instance.mContext != appContext) {
            instance = new DBManager(appContext);
        }
        return instance;
    }

    /**
     * Adds the account; a row with the same name is replaced.
     */
    public synchronized void insert(AccountInfo accountInfo) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_NAME, accountInfo.accountName);
        values.put(COLUMN_TYPE, accountInfo.accountType);
        values.put(COLUMN_TOKEN, accountInfo.token);
        values.put(COLUMN_BINDED_PHONE, accountInfo.hasBindedPhone);
        values.put(COLUMN_FORCED_VERIFY, accountInfo.forcedVerifyIdCard);
        values.put(COLUMN_NEED_VERIFY, accountInfo.needVerifyIdCard);
        // REPLACE deletes the old row and inserts a new one with a fresh _id, which moves the
        // account to the front. With A at _id 1 and B at _id 2, saving A again gives it _id 3, so
        // the list reads A, B. A null accountName breaks NOT NULL and no row is written.
        mHelper.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public synchronized void delete(String accountName) {
        // Deleting a name that is not saved changes nothing.
        mHelper.getWritableDatabase().delete(TABLE, COLUMN_NAME + " = ?", new String[]{accountName});
    }

    /**
     * True when a row for accountName exists.
     */
    public synchronized boolean queryCount(String accountName) {
        try (Cursor cursor = queryAccount(accountName)) {
            // try-with-resources closes the cursor on every path.
            return cursor.moveToFirst();
        }
    }

    /**
     * Every saved account, the most recently saved first.
     */
    public synchronized ArrayList<AccountInfo> queryQuentityCounts() {
        ArrayList<AccountInfo> accounts = new ArrayList<>();
        try (Cursor cursor = mHelper.getReadableDatabase().query(TABLE, null, null, null, null, null,
                COLUMN_ID + " DESC")) {
            while (cursor.moveToNext()) {
                AccountInfo info = new AccountInfo();
                info.setAccountName(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_NAME)));
                info.setAccountType(cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_TYPE)));
                info.setToken(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_TOKEN)));
                info.setHasBindedPhone(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_BINDED_PHONE)));
                info.setForcedVerifyIdCard(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_FORCED_VERIFY)));
                info.setNeedVerifyIdCard(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_NEED_VERIFY)));
                accounts.add(info);
            }
        }
        return accounts;
    }

    /**
     * Saved token of accountName, or null when the account is not saved.
     */
    public synchronized String getToken(String accountName) {
        try (Cursor cursor = queryAccount(accountName)) {
            return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_TOKEN)) : null;
        }
    }

    /**
     * Saved account type of accountName, or -1 when the account is not saved.
     */
    public synchronized int getAccountType(String accountName) {
        try (Cursor cursor = queryAccount(accountName)) {
            return cursor.moveToFirst() ? cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_TYPE)) : -1;
        }
    }

    /**
     * Returns at most one row because names are unique. The caller owns the cursor and must close
     * it, and only synchronized methods call it.
     */
    private Cursor queryAccount(String accountName) {
        return mHelper.getReadableDatabase().query(TABLE, null, COLUMN_NAME + " = ?",
                new String[]{accountName}, null, null, null);
    }
}

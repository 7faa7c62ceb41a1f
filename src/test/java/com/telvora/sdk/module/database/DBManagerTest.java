/*
 * Drives account storage end to end: KingSoftAccountData.setInstance, which the login path calls,
 * writes each account, and DBManager then lists, looks up and deletes rows by passport id. The
 * assertions fix the storage rules: one row per passport id, and a later login replaces the
 * earlier token and moves the account to the front of queryQuentityCounts. A missing account reads
 * back as null and -1, and names are matched as bound values.
 */
package com.telvora.sdk.module.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.telvora.sdk.DialogManager;
import com.telvora.sdk.module.bean.AccountInfo;
import com.telvora.sdk.module.dataresult.KingSoftAccountData;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBManagerTest {

    /**
     * Derives the uid from the passport id, so "alice" gives "uid-alice", which keeps each fake
     * login distinct without another argument.
     */
    private static KingSoftAccountData account(String passportId, String token, int accountType) {
        KingSoftAccountData data = new KingSoftAccountData();
        data.setPassportId(passportId);
        data.setToken(token);
        data.setUid("uid-" + passportId);
        data.setAccountType(accountType);
        return data;
    }

    @Test
    public void loginsAreSavedOnePerAccountNewestFirstAndCanBeDeleted() {
        Context context = RuntimeEnvironment.getApplication();
        // DialogManager's context is set before any setInstance call, since saving happens inside
        // those calls.
        DialogManager.setContext(context);

        // The login path saves each account through KingSoftAccountData.setInstance.
        KingSoftAccountData.setInstance(account("alice", "t1", 1));
        KingSoftAccountData.setInstance(account("bob", "t2", 2));
        // Logging alice in again with token t3 must update her row and put it ahead of bob, giving
        // two rows in the order alice, bob rather than three rows.
        KingSoftAccountData.setInstance(account("alice", "t3", 1));

        DBManager db = DBManager.getInstance(context);
        ArrayList<AccountInfo> accounts = db.queryQuentityCounts();
        assertEquals(2, accounts.size());
        assertEquals("alice", accounts.get(0).accountName);
        assertEquals("bob", accounts.get(1).accountName);
        assertEquals("t3", db.getToken("alice"));
        assertEquals(2, db.getAccountType("bob"));
        assertTrue(db.queryCount("bob"));

        db.delete("bob");
        assertFalse(db.queryCount("bob"));
        assertNull(db.getToken("bob"));
        // After the delete, a missing account reads as null for its token and -1 for its type.
        assertEquals(-1, db.getAccountType("bob"));
        assertEquals(1, db.queryQuentityCounts().size());

        // Names are matched as values, not SQL.
        KingSoftAccountData.setInstance(account("x' OR '1'='1", "t4", 1));
        db.delete("x' OR '1'='1");
        assertFalse(db.queryCount("x' OR '1'='1"));
        assertTrue(db.queryCount("alice"));
    }
}

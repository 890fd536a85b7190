/*
 * Declares a Room database that offers three DAOs. AppDatabase_Impl supplies the tables, schema
 * checks and the shared DAO instances.
 */
package com.mi.global.pocobbs.db;

import androidx.room.RoomDatabase;

import com.mi.global.pocobbs.db.dao.HtmlDocDao;
import com.mi.global.pocobbs.db.dao.LinkDocDao;
import com.mi.global.pocobbs.db.dao.OpenCountryDao;

public abstract class AppDatabase extends RoomDatabase {

    public abstract OpenCountryDao openCountryDao();
    public abstract LinkDocDao linkDocDao();
    public abstract HtmlDocDao htmlDocDao();
}

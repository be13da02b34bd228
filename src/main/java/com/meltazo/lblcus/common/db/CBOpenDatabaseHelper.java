/*
 * Manages the app's SQLite database through OrmLite: one shared helper creates a table for each
 * class in beans, drops and rebuilds them all on a version change, and hands out DAOs cached per
 * entity class. close clears the cache, the class list and the shared instance together.
 */
package com.meltazo.lblcus.common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.meltazo.lblcus.module.login.bean.Address;
import com.meltazo.lblcus.module.login.bean.UserInfo;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class CBOpenDatabaseHelper extends OrmLiteSqliteOpenHelper {
    private static final String DATABASENAME = "cb_db";
    private static final int DATABASEVERSION = 2;
    private static CBOpenDatabaseHelper instance;

    private Map<Class, Dao> daoMap = new HashMap<Class, Dao>();

    public static CBOpenDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (CBOpenDatabaseHelper.class) {
                // The application context is used, so the shared helper does not keep an activity
                // alive.
                instance = new CBOpenDatabaseHelper(context.getApplicationContext());
            }
        }
        return instance;
    }

    private Class[] beans = new Class[]{UserInfo.class, Address.class};
    public CBOpenDatabaseHelper(Context context) {
        super(context,DATABASENAME, null, DATABASEVERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        for(int i = 0; i < beans.length; i++){
            try {
                // A failure on one table is printed and the loop moves on to the next, so onCreate
                // never throws SQLException.
                TableUtils.createTable(connectionSource, beans[i]);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // Any version change drops and recreates all tables
        if(oldVersion != newVersion){
            for(int i = 0; i < beans.length; i++){
                try {
                    // With false, dropTable throws instead of ignoring errors such as a missing
                    // table; each error is printed and the loop goes on.
                    TableUtils.dropTable(connectionSource, beans[i], false);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            // Recreation reuses onCreate, so the tables come back empty with the current schema.
            onCreate(database,connectionSource);
        }
    }


    @Override
    public <D extends Dao<T, ?>, T> D getDao(Class<T> clazz) {
        Dao dao = null;
        // The first call for a class asks OrmLite and caches the DAO, and later calls return the
        // cached one. On SQLException the result is null and nothing is cached, so the next call
        // tries again.
        if(daoMap.containsKey(clazz)){
            dao = daoMap.get(clazz);
        } else {
            try {
                dao = super.getDao(clazz);
                if (dao != null){
                    daoMap.put(clazz,dao);
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return (D) dao;
    }

    @Override
    public void close() {
        daoMap.clear();
        beans = null;
        instance = null;
        super.close();
    }
}

/*
 * Process-wide SQLite store for log entries in a single collect_log table, each row an
 * auto-increment _id plus a text data column. Callers insert batches, count, load and delete by id
 * through one shared instance. A static flag in AppConfig, mirrored by a marker file in the cache
 * directory, switches the store off: while it is set, the guarded methods return false, 0 or an
 * empty list without touching the database. When a range delete fails three times, the database
 * file is removed and the marker is created, so the store stays off.
 */
package com.jd.baengine.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.os.Build;

import com.jd.baengine.config.AppConfig;
import com.jd.baengine.model.LogRecord;
import com.jd.baengine.util.DeviceUtils;
import com.jd.baengine.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DbManager extends SQLiteOpenHelper {

    private final String tag = "DBManager";
    private Context context;
    // 用于标记数据库是否处于临时关闭状态
    private String cachePath;
    /**
     * Written once under the class lock in getInstance; volatile so other threads see the fully
     * built instance without locking.
     */
    private static volatile DbManager instance = null;

    private static final String DB_NAME = "baengine.db";

    /**
     * All setup steps run inside one catch-all, so a failure leaves cachePath or the open
     * parameters unset instead of throwing.
     */
    private DbManager(Context context) {
        super(context, DB_NAME, null, 1);
        this.context = context;
        try {
            File cacheDir = context.getCacheDir();
            if (cacheDir == null) {
                cacheDir = this.context.getExternalCacheDir();
            }
            if (cacheDir != null) {
                // The marker path is the cache directory plus "empty"; it stays null if neither
                // cache directory is available.
                cachePath = cacheDir.getAbsolutePath().concat(File.separator).concat("empty");
            }
            // app 进程初始化
            AppConfig.uploading = false;
            // 如果当前是主进程，则清除原有缓存文件
            if (DeviceUtils.isMainProcess(this.context)) {
                // Removing the marker here switches the store back on when a new main process
                // starts after an earlier wipe.
                FileUtils.deleteRecursively(cachePath);
            }
            // Open flags can only be set from API 28; NO_LOCALIZED_COLLATORS opens the database
            // without the LOCALIZED collator.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ApiModelOutline.noop();
                ApiModelOutline.applyOpenParams(
                        this,
                        ApiModelOutline
.newOpenParamsBuilder().addOpenFlags(SQLiteDatabase.NO_LOCALIZED_COLLATORS).build());
            }
            setWriteAheadLoggingEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two racing threads from both constructing it. Later calls ignore their
     * context argument.
     */
    public static DbManager getInstance(Context context) {
        if (null == instance) {
            synchronized (DbManager.class) {
                if (null == instance) {
                    instance = new DbManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * 批量插入日志
     */
    public synchronized boolean insertItems(String tableName, List<String> events) {
        // A true result means the store is switched off, so nothing is written and false is
        // returned.
        if (isAvailable()) {
            return false;
        }
        SQLiteDatabase db = null;
        SQLiteStatement statement = null;
        boolean insertSuccess = false;
        try {
            db = getWritableDatabase();
            db.beginTransaction();
            // The table name is concatenated into the SQL text, so callers must pass a known table
            // such as collect_log; only the value is bound.
            String sql = String.format("insert into " + tableName + " (%s) values(?) ", "data");
            statement = db.compileStatement(sql);
            // All rows share one transaction and one compiled statement. If any insert throws,
            // setTransactionSuccessful is never reached and endTransaction rolls back the whole
            // batch; for example, a failure on the third of five events leaves none stored.
            for (String item : events) {
                statement.clearBindings();
                statement.bindString(1, item);
                statement.executeInsert();
            }
            db.setTransactionSuccessful();
            insertSuccess = true;
        } catch (Throwable t) {
            insertSuccess = false;
        } finally {
            try {
                if (db != null) {
                    db.endTransaction();
                }
                if (statement != null) {
                    statement.close();
                }
            } catch (Throwable ignored) {
                insertSuccess = false;
            }
        }
        return insertSuccess;
    }

    /**
     * 统计当前行数
     */
    public synchronized int countRows(String tableName) {
        if (isAvailable()) {
            return 0;
        }
        // A query error leaves rows at 0, the same value returned when the store is switched off.
        int rows = 0;
        Cursor cursor = null;
        try {
            String[] columns = {"count(*)"};
            cursor = getReadableDatabase().
                    query(tableName, columns, null, null, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                rows = cursor.getInt(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                try {
                    cursor.close();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }
        return rows;
    }

    /**
     * 删除指定范围内的日志
     * 该方法先删除，超过3次未删除成功则删除整个 database
     */
    public synchronized int deleteIdRange(String tableName, long first, long last) {
        if (isAvailable()) {
            return 0;
        }

        // An attempt returns -1 only when it throws. A delete that matches zero rows returns 0 and
        // stops the retries.
        int res;
        res = deleteRowsInRange(tableName, first, last);
        if (res != -1) {
            return res;
        }
        res = deleteRowsInRange(tableName, first, last);
        if (res != -1) {
            return res;
        }
        res = deleteRowsInRange(tableName, first, last);
        if (res != -1) {
            return res;
        }

        // After the third failure the database is closed and its file deleted. The flag takes the
        // deletion result, and the marker is created only on success, so later calls and other
        // processes skip the database until a main process starts again.
        try {
            getWritableDatabase().close();
            AppConfig.uploading = context.deleteDatabase(DB_NAME);
            if (AppConfig.uploading) {
                FileUtils.createFileIfAbsent(cachePath);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        return 0;

    }

    /**
     * 依据 id 删除日志
     */
    private int deleteRowsInRange(String tableName, long first, long last) {
        int res;
        try {
            // Both bounds are inclusive: first=5 and last=9 remove ids 5, 6, 7, 8 and 9.
            String whereClause = String.format("%s >= ? and %s <= ?", "_id", "_id");
            res = getWritableDatabase().
                    delete(tableName, whereClause,
                            new String[]{first + "", last + ""});
        } catch (Throwable t) {
            t.printStackTrace();
            res = -1;
        }
        return res;
    }

    public int deleteOldest(String tableName, int eventNumber) {
        int res;
        try {
            // Deletes the rows with the eventNumber lowest ids: with eventNumber=100 and ids
            // 1..250, ids 1..100 are removed. It runs without the instance lock and without the
            // isAvailable check, and returns -1 on failure.
            String whereClause = String.format("%s in (select %s from %s where 1 = 1 order by %s asc limit %s)", "_id", "_id", tableName, "_id", eventNumber);
            res = getWritableDatabase().
                    delete(tableName, whereClause, null);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            res = -1;
        }
        return res;
    }


    public synchronized List<LogRecord> loadItems(String tableName, int limit) {
        // The list is sized to limit up front, so limit must not be negative; a limit of 0 returns
        // the empty list without a query.
        List<LogRecord> records = new ArrayList<>(limit);
        if (isAvailable()) {
            return records;
        }
        if (limit == 0) {
            return records;
        }
        Cursor cursor = null;
        try {
            String[] columns = {"_id", "data"};
            String limitStr = limit + "";
            // No orderBy is passed, so rows come back in SQLite's scan order rather than a
            // guaranteed id order.
            cursor = getReadableDatabase().query(tableName, columns, null, null, null, null, null, limitStr);
            if (null != cursor) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    LogRecord collectRecord = new LogRecord();
                    collectRecord.setId(cursor.getInt(0));
                    collectRecord.setData(cursor.getString(1));
                    records.add(collectRecord);
                    cursor.moveToNext();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                try {
                    cursor.close();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }
        return records;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // AUTOINCREMENT keeps ids rising even after deletes, so the lowest ids always belong
            // to the oldest rows, which deleteOldest depends on.
            db.execSQL("CREATE TABLE collect_log (_id INTEGER PRIMARY KEY AUTOINCREMENT, data TEXT);");
        } catch (SQLException e) {
            //ignore
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            // An upgrade discards all stored rows: the table is dropped, and onCreate rebuilds it
            // empty.
            String dropTableStr = "DROP TABLE IF EXISTS collect_log";
            db.execSQL(dropTableStr);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        onCreate(db);
    }

    // 返回 true 时跳过所有数据库操作
    private boolean isAvailable() {
        // Once the flag is set, it is returned without checking the marker again. Otherwise the
        // flag is refreshed from whether the marker file exists, so a marker created by another
        // process also switches this one off.
        if (AppConfig.uploading) {
            return true;
        }
        AppConfig.uploading = FileUtils.fileExists(cachePath);
        return AppConfig.uploading;
    }

}

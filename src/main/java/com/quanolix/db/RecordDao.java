/*
 * Keeps search-history keywords in the SQLite table records through RecordSQLiteOpenHelper: it
 * adds a name, checks for one, deletes one or all names, reads the five newest as KeyWord objects
 * and counts rows. Each method gets its own database handle from the helper. The write methods
 * close that handle after their single statement, while the read methods close only their cursor.
 * resultData reuses one list field, so a list returned earlier is cleared and refilled by the next
 * call.
 */
package com.quanolix.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.quanolix.pojo.KeyWord;

import java.util.ArrayList;
import java.util.List;

public class RecordDao {
    RecordSQLiteOpenHelper mHelper;
    SQLiteDatabase db;
    List<KeyWord> historyList = new ArrayList<>();

    public RecordDao(Context context) {
        mHelper = new RecordSQLiteOpenHelper(context);
    }

    /**
     * 删除数据
     */
    public void deleteData() {
        db = mHelper.getWritableDatabase();
        db.execSQL("delete from records");
        db.close();
    }

    /**
     * 数据库中是否存在这条数据
     */
    public boolean hasData(String name) {
        //Cursor类似于一个滑动窗口,指向数据库记录
        SQLiteDatabase db = mHelper.getReadableDatabase();
        // Only whether any row matches is used, so one match and several duplicate matches both
        // give true.
        String sql = "select id as _id,name from records where name =?";
        Cursor cursor = db.rawQuery(sql, new String[]{name});
        //判断游标是否为空
        if (cursor.moveToNext()) {
            cursor.close();
            return true;
        }
        cursor.close();
        return false;
    }

    /**
     * 向数据库插入搜索记录
     */
    public void insertData(String name) {
        db = mHelper.getWritableDatabase();
        db.execSQL("insert into records(name) values(?)", new String[]{name});
        db.close();
    }

    /**
     * 删除数据库的一条数据
     */
    public void deteleData(String name) {
        db = mHelper.getWritableDatabase();
        // Removes every row with that name, so duplicates added by insertData all go at once.
        db.execSQL("delete from records where name=?", new String[]{name});
        db.close();
    }

    /**
     * 查询最近的5条数据
     */
    public List<KeyWord> resultData() {
        db = mHelper.getReadableDatabase();
        // Newest first by descending id: with ids 1 to 8 stored, the list holds the names of rows
        // 8, 7, 6, 5, 4.
        Cursor cursor = db.rawQuery("select * from records order by id DESC limit 5 offset 0", null);
        historyList.clear();
        while (cursor.moveToNext()) {
            String name = cursor.getString(cursor.getColumnIndex("name"));
            historyList.add(new KeyWord(name));
        }
        cursor.close();
        return historyList;
    }

    /**
     * 查询总数
     */
    public long getCount() {
        db = mHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select count(*) from records", null);
        // count(*) always returns exactly one row, so moveToFirst succeeds even on an empty table
        // and the result is 0.
        cursor.moveToFirst();
        long count = cursor.getLong(0);
        cursor.close();
        return count;
    }


}

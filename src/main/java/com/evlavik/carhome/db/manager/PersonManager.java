/*
 * Manages login accounts in the person table. add inserts just a name and password, and phone,
 * face, video and score are filled in afterward by the update methods, which like query and
 * deleteByUser pick rows with name = ?. queryAll walks every row through a cursor from
 * queryTheCursor and closes it itself. All methods use the handle taken from DBManager in the
 * constructor.
 */
package com.evlavik.carhome.db.manager;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evlavik.carhome.db.DBManager;
import com.evlavik.carhome.db.base.Person;

import java.util.ArrayList;
import java.util.List;

public class PersonManager {

    private SQLiteDatabase db;

    public PersonManager(DBManager dbManager) {
        db = dbManager.getDB();
    }

    /**
     * 添加用户
     */
    public void add(Person person) {
        // The insert runs inside a transaction; setTransactionSuccessful marks it for commit, and
        // endTransaction in finally commits it, or rolls it back if the insert threw before that
        // mark.
        db.beginTransaction();
        try {
            ContentValues cv = new ContentValues();
            cv.put("name", person.getLoginName());
            cv.put("pass", person.getPassword());
            db.insert("person", null, cv);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }


    /**
     * 更新手机
     */
    public void updatePhone(Person person) {
        // Only the phone column changes, on every row whose name equals the login name; the count
        // of affected rows is not returned.
        ContentValues cv = new ContentValues();
        cv.put("phone", person.getPhone());
        db.update("person", cv, " name = ? ",new String[]{person.getLoginName()});
    }


    /**
     * 更新密码
     */
    public void updatePass(String username, String pass) {
        ContentValues cv = new ContentValues();
        cv.put("pass", pass);
        db.update("person", cv, " name = ? ",new String[]{username});
    }

    /**
     * 更新人脸
     */
    public void updateFace(String username, String face, String video, String score) {
        // Sets face, video and score together on the rows matching the user name; a null argument
        // stores NULL in that column.
        ContentValues cv = new ContentValues();
        cv.put("face", face);
        cv.put("video", video);
        cv.put("score", score);
        db.update("person", cv, " name = ? ",new String[]{username});
    }

    /**
     * 查询所有用户
     */
    public List<Person> queryAll() {
        // Builds one Person per row in cursor order and fills _id, name, pass, phone and face, but
        // not video or score; with an empty table the list comes back empty, not null.
        ArrayList<Person> persons = new ArrayList<Person>();
        Person person = null;
        Cursor c = queryTheCursor();
        while (c.moveToNext()) {
            person = new Person();
            person.set_id(c.getInt(c.getColumnIndex("_id")));
            person.setLoginName(c.getString(c.getColumnIndex("name")));
            person.setPassword(c.getString(c.getColumnIndex("pass")));
            person.setPhone(c.getString(c.getColumnIndex("phone")));
            person.setFace(c.getString(c.getColumnIndex("face")));
            persons.add(person);
        }
        c.close();
        return persons;
    }


    public Person query(String name) {
        Person person = null;
        Cursor c = db
                .rawQuery(" SELECT * FROM person where name = ? ",new String[]{name});
        // Loops over every row with this name and keeps the last one, so with duplicate names the
        // latest row read wins; with none, null is returned.
        while (c.moveToNext()) {
            person = new Person();
            person.set_id(c.getInt(c.getColumnIndex("_id")));
            person.setLoginName(c.getString(c.getColumnIndex("name")));
            person.setPassword(c.getString(c.getColumnIndex("pass")));
            person.setPhone(c.getString(c.getColumnIndex("phone")));
            person.setFace(c.getString(c.getColumnIndex("face")));
            person.setVideo(c.getString(c.getColumnIndex("video")));
            person.setScore(c.getString(c.getColumnIndex("score")));
        }
        c.close();
        return person;
    }

    /**
     * 删除用户
     */
    public int deleteByUser(String username) {
        // Returns the number of rows deleted, 0 when no account has that name.
        int rows = db.delete("person", " name = ? ",new String[]{username});
        return rows;
    }
    /**
     * query all persons, return cursor
     *
     * @return Cursor
     */
    private Cursor queryTheCursor() {
        // Hands back an open cursor over all rows; the caller owns it and must close it, as
        // queryAll does.
        Cursor c = db
                .rawQuery(" SELECT * FROM person", null);
        return c;
    }

}

/*
 * Keeps a local SQLite store named Dicor that caches notifications, homework notifications, a
 * student list, attendance rows, attendance summaries and two kinds of image blobs.
 * SQLiteOpenHelper opens the database on the first getWritableDatabase or getReadableDatabase
 * call, creating it through onCreate or migrating it through onUpgrade. Each insert method builds
 * a ContentValues row, inserts it, logs the outcome and closes the connection; the update methods
 * change rows matched by id without closing it. Readers run a single query and return the first
 * row's value, or a default of 0 or an empty array when nothing matches.
 */
package com.ixrivio.library.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseHelper extends SQLiteOpenHelper {

  /**
   * SQLiteOpenHelper compares this number with the version stored in the file and calls onUpgrade
   * when the file is older, so raising it is what triggers a schema migration on installed copies.
   */
  private  static final int Database_Version=4;
  private static final String Database_Name="Dicor";
    SQLiteDatabase dbase;

    public DatabaseHelper (Context context)
    {
        // A null cursor factory selects the default cursor; nothing is opened here, since the
        // helper defers opening until a database is first requested.
        super(context,Database_Name,null,Database_Version);


    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // None of the seven tables declares a primary key or unique constraint, so inserting an id
        // that already exists adds a second row, and later lookups or updates by that id see every
        // copy; IF NOT EXISTS lets onUpgrade call this method even when a table was kept.
        String sql="CREATE TABLE IF NOT EXISTS Notifications(id INTEGER,title TEXT  ,message TEXT,nick TEXT,room TEXT,datetimetamp DATETIME,readflag INTEGER," +
                "signaturenamme TEXT,userid INTEGER)";
        db.execSQL(sql) ;
        String sql1="CREATE TABLE IF NOT EXISTS Homework_Notifications(id INTEGER,title TEXT  ,message TEXT,nick TEXT,room TEXT,datetimetamp DATETIME,readflag INTEGER," +
                "signaturenamme TEXT,userid INTEGER)";
        db.execSQL(sql1) ;
        String sql2="CREATE TABLE IF NOT EXISTS Studentlist(itemid INTEGER,yearid TEXT  ,studentid TEXT,itmname TEXT,itmqty TEXT,currentclass TEXT," +
                "currentsection TEXT ,isadmin TEXT,isparent TEXT,isteacher TEXT ,schoollogo TEXT)";
        db.execSQL(sql2) ;

        String sql3="CREATE TABLE IF NOT EXISTS CalanderAttandance(studentid INTEGER,yearid TEXT  ,attanancestatus TEXT )";
        db.execSQL(sql3) ;


        String sql4="CREATE TABLE IF NOT EXISTS CalanderAttandanceSummary(studentid INTEGER,header TEXT  ,workingday TEXT ,present TEXT,absent TEXT,leave TEXT," +
                "persantage TEXT )";
        db.execSQL(sql4) ;

       String sql5="CREATE TABLE IF NOT EXISTS Profilepic(profileImageid INTEGER,profileImage BLOB )";
        db.execSQL(sql5) ;

        String sql6="CREATE TABLE IF NOT EXISTS idpic(idImageid INTEGER,idImage BLOB )";
        db.execSQL(sql6) ;

    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Notifications are kept when upgrading to version 4 or later
        if(newVersion<4) {
            String sql = "drop table if exists Notifications";
            db.execSQL(sql);
        }
        String sql1 ="drop table if exists Homework_Notifications";
        db.execSQL(sql1);
        String sql2 ="drop table if exists Studentlist";
        db.execSQL(sql2);
        String sql3 ="drop table if exists CalanderAttandance";
        db.execSQL(sql3);
        String sql4 ="drop table if exists CalanderAttandanceSummary";
        db.execSQL(sql4);
        String sql5 ="drop table if exists Profilepic";
        db.execSQL(sql5);
        String sql6="drop table if exists idpic";
        db.execSQL(sql6);
        onCreate(db);
    }
    /**
     * Callers pass the id themselves; getdataid returns one above the current maximum for this
     * table.
     */
    public void Insertnotification(int id,String title,String message,String nick,String room,String datetimetamp,int readflag,String signaturenamme,
                                   int userid){
    SQLiteDatabase db=this.getWritableDatabase();
        ContentValues cv=new ContentValues();
        cv.put("id",id);
        cv.put("title",title);
        cv.put("message",message);
        cv.put("nick",nick);
        cv.put("room",room);
        cv.put("datetimetamp",datetimetamp);
        cv.put("readflag",readflag);
        cv.put("signaturenamme",signaturenamme);
        cv.put("userid",userid);
        // insert reports failure by returning -1 rather than throwing, and the result is only
        // logged, so the caller cannot tell whether the row was stored.
        long ins=db.insert("Notifications",null,cv);
   if(ins!=-1)
   Log.e("error=================", "sucesss");
        else
       Log.e("error=================", "error");
          // Closing here means the next helper call reopens the database.
          db.close();
}

    public void CalanderAttandance(int studentid,String yearid,String  attanancestatus){
        SQLiteDatabase db=this.getWritableDatabase();
        ContentValues cv=new ContentValues();
        cv.put("studentid",studentid);
        cv.put("yearid",yearid);
        cv.put("attanancestatus",attanancestatus);
        // Attendance status is kept as text exactly as given, with one row per call and no check
        // for an existing row for the same student and year.
        long ins=db.insert("CalanderAttandance",null,cv);
        if(ins!=-1)
            Log.e("error=================", "sucesss");
        else
            Log.e("error=================", "error");
        db.close();
    }


    /**
     * Every count and the percentage arrive as strings and are stored in TEXT columns, so no
     * numeric conversion or validation happens here.
     */
    public void CalanderAttandanceSummary(int studentid,String header,String workingday,String present,String  absent,String leave,String persantage){
        SQLiteDatabase db=this.getWritableDatabase();
        ContentValues cv=new ContentValues();
        cv.put("studentid",studentid);
        cv.put("header",header);
        cv.put("workingday",workingday);
        cv.put("present",present);
        cv.put("absent",absent);
        cv.put("leave",leave);
        cv.put("persantage",persantage);
        long ins=db.insert("CalanderAttandanceSummary",null,cv);
        if(ins!=-1)
            Log.e("error=================", "sucesss");
        else
            Log.e("error=================", "error");
        db.close();
    }
    public void Insert_homework_notification(int id,String title,String message,String nick,String room,String datetimetamp,int readflag,String signaturenamme,
                                   int userid){
        SQLiteDatabase db=this.getWritableDatabase();
        ContentValues cv=new ContentValues();
        cv.put("id",id);
        cv.put("title",title);
        cv.put("message",message);
        cv.put("nick",nick);
        cv.put("room",room);
        cv.put("datetimetamp",datetimetamp);
        cv.put("readflag",readflag);
        cv.put("signaturenamme",signaturenamme);
        cv.put("userid",userid);
        // Same row layout as Insertnotification but written to the homework table, whose next id
        // comes from getuploadhomworkdataid.
        long ins=db.insert("Homework_Notifications",null,cv);
        if(ins!=-1)
            Log.e("error=================", "sucesss homworkupdate");
        else
            Log.e("error=================", "error");
        db.close();
    }

/**
 * The keys use a different letter case from the declared columns, which SQLite accepts because
 * column names are matched case-insensitively.
 */
public void  InsertProfileimage(int profileimageid,byte[] profileimage){
    SQLiteDatabase db=this.getWritableDatabase();
    ContentValues cv=new ContentValues();
    cv.put("profileimageid",profileimageid);
    cv.put("profileimage",profileimage);
    long ins=db.insert("Profilepic",null,cv);
    if(ins!=-1)
        Log.e("error=================", "sucesss");
    else
        Log.e("error=================", "error");
    db.close();
}
    public void InsertStudentlist(int itemid,String yearid,String studentid,String itmname,String itmqty,String currentclass,String currentsection,
                                             String isadmin,String isparent,String isteacher,String schoollogo ){
        SQLiteDatabase db=this.getWritableDatabase();
        ContentValues cv=new ContentValues();
        // ContentValues is keyed by column name, so the order of these puts does not affect the
        // stored row.
        cv.put("studentid",studentid);
        cv.put("yearid",yearid);
        cv.put("itemid",itemid);
        cv.put("itmname",itmname);
        cv.put("itmqty",itmqty);
        cv.put("currentclass",currentclass);
        cv.put("currentsection",currentsection);
         cv.put("isadmin",isadmin);
        cv.put("isparent",isparent);
        cv.put("isteacher",isteacher);
         cv.put("schoollogo",schoollogo);
        long ins=db.insert("Studentlist ",null,cv);
        if(ins!=-1)
            Log.e("error=================", "sucesss");
        else
            Log.e("error=================", "error");
        db.close();
    }



/**
 * MAX(id)+1 gives one above the highest stored id, for example ids 1, 2 and 5 give 6; on an empty
 * table MAX is NULL, so the sum is NULL as well.
 */
public  int getdataid(){
    SQLiteDatabase db=this.getReadableDatabase();
    String read_serialno = "SELECT MAX(id)+1 AS id from Notifications  ";
    Cursor cursor = db.rawQuery(read_serialno, null);
    int i = 0;
    // An aggregate query always yields one row, so moveToFirst succeeds even when the table is
    // empty.
    if (cursor != null && cursor.moveToFirst()) {
        i = cursor.getInt(0);
    }
    cursor.close();
    return i;
}
    /**
     * Same next-id calculation as getdataid, applied to the homework table.
     */
    public  int getuploadhomworkdataid(){
        SQLiteDatabase db=this.getReadableDatabase();
        String read_serialno = "SELECT MAX(id)+1 AS id from Homework_Notifications  ";
        Cursor cursor = db.rawQuery(read_serialno, null);
        int i = 0;
        if (cursor != null && cursor.moveToFirst()) {
            i = cursor.getInt(0);
        }
        cursor.close();
        return i;
    }
    /**
     * Returns an empty array, not null, when no row matches, so callers can test for length 0.
     */
    public  byte[] getprofile_image(int profileimageid){
    byte[] profileimage = new byte[0];
    SQLiteDatabase db=this.getReadableDatabase();
    // The id is an int, so only digits enter the SQL text; every matching row has the same id, so
    // ordering by it leaves duplicates in no defined order and any copy's blob may be returned.
    String read_serialno = "SELECT profileimage from Profilepic Where profileimageid="+profileimageid+" order by profileimageid desc ";
    Cursor cursor = db.rawQuery(read_serialno, null);

    if (cursor != null && cursor.moveToFirst()) {

        profileimage= cursor.getBlob(0);
    }
    cursor.close();
    return profileimage;
}


    /**
     * Returns the id itself when a row exists and 0 otherwise, so a stored id of 0 reads the same
     * as a missing row.
     */
    public  int getprofile_imageid(int profileimageid){
        SQLiteDatabase db=this.getReadableDatabase();
        String read_serialno = "SELECT profileimageid from Profilepic Where profileimageid="+profileimageid;
        Cursor cursor = db.rawQuery(read_serialno, null);
       int i=0;
        if (cursor != null && cursor.moveToFirst()) {

            i= cursor.getInt(0);
        }
        cursor.close();
        return i;
    }
    /**
     * Same lookup as getprofile_image, against the idpic table.
     */
    public  byte[] getid_image(int idimageid){
        byte[] idimage = new byte[0];
        SQLiteDatabase db=this.getReadableDatabase();
        String read_serialno = "SELECT idimage from idpic Where idimageid="+idimageid+" order by idimageid desc ";
        Cursor cursor = db.rawQuery(read_serialno, null);

        if (cursor != null && cursor.moveToFirst()) {

            idimage= cursor.getBlob(0);
        }
        cursor.close();
        return idimage;
    }

public  int getid_imageid(int idimageid){
    SQLiteDatabase db=this.getReadableDatabase();
    String read_serialno = "SELECT idimageid from idpic Where idimageid="+idimageid;
    Cursor cursor = db.rawQuery(read_serialno, null);
    int i=0;
    if (cursor != null && cursor.moveToFirst()) {

        i= cursor.getInt(0);
    }
    cursor.close();
    return i;
}
/**
 * Returns true when at least one row changed; a missing row is not created, InsertIdimage adds
 * one.
 */
public boolean updateid_image(int idimageid,byte[] idimage){
    SQLiteDatabase db=this.getWritableDatabase();
    ContentValues cv=new ContentValues();
    cv.put("idimage",idimage);
    int i=db.update("idpic",cv,"idimageid=?",new String[]{Integer.toString(idimageid)});
    if(i>0)
    {   Log.e("error=================", "sucesss update");return true;}
    else
    {  Log.e("error=================", "error in update");return false;}
}


    public  void  InsertIdimage(int idimageid,byte[] idimage){
        SQLiteDatabase db=this.getWritableDatabase();
        ContentValues cv=new ContentValues();
        cv.put("idimageid",idimageid);
        cv.put("idimage",idimage);
        long ins=db.insert("idpic",null,cv);
        if(ins!=-1)
            Log.e("error=================", "sucesss");
        else
            Log.e("error=================", "error");
        db.close();
    }
  /**
   * The String is bound against the INTEGER column; SQLite applies the column's numeric affinity
   * to it, so "12" matches a stored 12.
   */
  public boolean hasObject(String itemid) {
        SQLiteDatabase db = this.getReadableDatabase();
        String selectString = "SELECT * FROM " + "Studentlist"+ " WHERE " + "itemid" + " =?";

        // The value is passed as a bind argument
        Cursor cursor = db.rawQuery(selectString, new String[] {itemid});
      boolean hasObject = false;
        // moveToFirst is true exactly when at least one row matched, which is all the result
        // depends on.
        if(cursor.moveToFirst()){
            hasObject = true;

            while(cursor.moveToNext()){
            }

        }

        cursor.close();
      db.close();
        return hasObject;
    }

    /**
     * The bound argument removes every row sharing that itemid, since the table allows duplicates.
     */
    public void delete(String itmID ){
        SQLiteDatabase db=this. getReadableDatabase();
        db.execSQL("delete from " +"Studentlist"+ " where "+"itemid"+"=?", new Object[]{itmID});
    }
    /**
     * Sets readflag on every row carrying this id, since ids in Notifications are not unique;
     * returns false when none matched.
     */
    public  boolean updatenotification(int id,int readflag){

        SQLiteDatabase db=this.getWritableDatabase();
        ContentValues cv=new ContentValues();
        cv.put("readflag",readflag);
        int i=db.update("Notifications",cv,"id=?",new String[]{Integer.toString(id)});
        if(i>0)
        {   Log.e("error=================", "sucesss update");return true;}
        else
        {  Log.e("error=================", "error in update");return false;}
    }

    public boolean updateprofile_image(int profileimageid,byte[] profileimage){
        SQLiteDatabase db=this.getWritableDatabase();
        ContentValues cv=new ContentValues();
        cv.put("profileimage",profileimage);
        int i=db.update("Profilepic",cv,"profileimageid=?",new String[]{Integer.toString(profileimageid)});
        if(i>0)
        {   Log.e("error=================", "sucesss update");return true;}
        else
        {  Log.e("error=================", "error in update");return false;}
    }

    /**
     * A null where clause deletes all rows; the method returns true whatever the deleted count.
     */
    public boolean deletstudentlist(){
      getWritableDatabase().delete("Studentlist",null,null);
        return true;
    }

    public boolean deletcalander(){
        getWritableDatabase().delete("CalanderAttandance",null,null);
        return true;
    }
    public boolean deletcalanderSummary(){
        getWritableDatabase().delete("CalanderAttandanceSummary",null,null);
        return true;
    }
}

/*
 * Locates the app's private diet.db file and hands out SQLite connections to it through one shared
 * instance. copyDatabaseFromAssets must have placed the bundled asset at that path first. Until
 * then openDatabase returns null, so the query helpers find no database.
 */
package com.evnotra.crazy.ui.diet;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.evnotra.crazy.utils.DebugLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DietDatabaseManager {
    private static DietDatabaseManager instance;
    private Context context;

    private String databasesDir;

    private String databasePath;

    private DietDatabaseManager(Context context){
        this.context = context;
        // Builds <data dir>/data/<package>/databases, the app's private database folder, with
        // diet.db inside it.
        databasesDir = Environment.getDataDirectory()+
                "/data/"+this.context.getPackageName()+"/databases";
        databasePath = databasesDir+"/diet.db";
    }

    public static DietDatabaseManager getInstance(Context context){
        if(instance == null){
            // Holding the application context keeps the singleton from retaining whichever
            // component asked for it first.
            instance = new DietDatabaseManager(context.getApplicationContext());
        }
        return instance;
    }

    public SQLiteDatabase openDatabase(){
        File f = new File(databasePath);
        if(f.exists()){
            return SQLiteDatabase.openOrCreateDatabase(f, null);
        }
        else{
            return null;
        }
    }

    public void copyDatabaseFromAssets(){
        File f = new File(databasePath);
        // The copy runs only when the file is absent, so an existing database is never
        // overwritten.
        if(f.exists() == false){
            InputStream is = null;
            FileOutputStream fos = null;
            try{
                File dir = new File(databasesDir);
                // mkdir also returns false when the folder already exists; either way only a log
                // line follows and the copy goes on.
                if(dir.mkdir()){
                    DebugLog.error("test","创建成功");
                }else{
                    DebugLog.error("test","创建失败");
                }
                is = context.getAssets().open("diet.db");
                DebugLog.error("diet", is + "");
                fos = new FileOutputStream(f);
                byte[] buffer = new byte[1024];
                int count = 0;
                // Copies in 1 KB chunks until read reports no more bytes.
                while((count = is.read(buffer)) > 0){
                    fos.write(buffer, 0, count);
                }
                fos.flush();
                fos.close();
                is.close();
            }
            catch(IOException e){
                e.printStackTrace();
                f.delete();
            }
            finally{
                try{
                    if(fos != null) fos.close();
                }catch(IOException e){
                    e.printStackTrace();
                }
                try{
                    if(is != null) is.close();
                }catch(IOException e){
                    e.printStackTrace();
                }
            }
        }
    }
}

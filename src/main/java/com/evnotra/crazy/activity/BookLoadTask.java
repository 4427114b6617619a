package com.evnotra.crazy.activity;

import android.content.Context;
import android.os.Handler;

import com.evnotra.crazy.entity.Books;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.https.HttpClientUtils;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Fetches the books of one lesson class (the book list asked with the class as its id) on a worker
 * thread and hands them, never null, to the handler as the message's object.
 */
public class BookLoadTask implements Runnable {
    private final Context context;
    private final int classid;
    private final Handler handler;

    public BookLoadTask(Context context, int classid, Handler handler) {
        this.context = context.getApplicationContext();
        this.classid = classid;
        this.handler = handler;
    }

    @Override
    public void run() {
        String json = HttpClientUtils.getInstance(context).doGet(ApiUrls.BOOK_LIST,
                Collections.singletonMap("id", String.valueOf(classid)));
        ArrayList<Books> books = json == null ? new ArrayList<Books>() : Books.fromJson(json);
        handler.obtainMessage(0, books).sendToTarget();
    }
}

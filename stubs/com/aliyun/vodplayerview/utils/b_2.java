// Stand-in for the Aliyun player view's screen status helper (obfuscated b_2 as the app names it):
// while listening (e() to start, f() to stop) it tells its listener when the screen turns on
// (a()), off (b()) or is unlocked (c()).
package com.aliyun.vodplayerview.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class b_2 {
    public interface b_3 {
        void a();

        void b();

        void c();
    }

    private final Context context;
    private b_3 listener;
    private boolean listening;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            if (listener == null) {
                return;
            }
            String action = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(action)) {
                listener.a();
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                listener.b();
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                listener.c();
            }
        }
    };

    public b_2(Context context) {
        this.context = context;
    }

    public void d(b_3 listener) {
        this.listener = listener;
    }

    public void e() {
        if (!listening) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_USER_PRESENT);
            context.registerReceiver(receiver, filter);
            listening = true;
        }
    }

    public void f() {
        if (listening) {
            context.unregisterReceiver(receiver);
            listening = false;
        }
    }
}

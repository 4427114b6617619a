package com.evnotra.crazy.views;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.evnotra.crazy.entity.WeChatKefuEntity;
import com.evnotra.crazy.https.TServerImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Customer-service chat: loads the service entry for a scene and opens a service link outside the
 * app (the WeChat customer-service link is handed to whichever app handles it).
 */
public final class ChatLauncher {

    private ChatLauncher() {
    }

    /** Loads the service entry of a scene; the callback runs on the main thread, and not on an error. */
    public static void requestKefu(String scene, Function1<WeChatKefuEntity, Unit> callback) {
        TServerImpl.getWeChatKefu(scene)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::invoke, error -> { });
    }

    public static void loadKefuEntity(String scene, Function1<WeChatKefuEntity, Unit> callback) {
        requestKefu(scene, callback);
    }

    public static void launch(Context context, String link) {
        openLink(context, link);
    }

    /** Opens the link in the app that handles it; nothing happens when none does. */
    public static void openLink(Context context, String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // no app handles the link
        }
    }
}

package com.evnotra.crazy.utils;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

/** The phone's address book and soft keyboard, as AddressBookActivity uses them. */
public class MobileUtil {

    /** The contacts' phone rows matching selection, each as "contactName" and "phoneNumber". */
    public static ArrayList<HashMap<String, String>> getPhoneContacts(Context context, String selection) {
        ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
        Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.NUMBER}, selection, null, null);
        if (cursor == null) {
            return list;
        }
        try {
            while (cursor.moveToNext()) {
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("contactName", cursor.getString(0));
                map.put("phoneNumber", cursor.getString(1));
                list.add(map);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /** Hides the soft keyboard that the focused view (or the given one) holds in activity. */
    public static void hintInput(View focus, View view, Activity activity) {
        View current = activity.getCurrentFocus();
        Tools.hideKeyboard(current != null ? current : (focus != null ? focus : view));
    }
}

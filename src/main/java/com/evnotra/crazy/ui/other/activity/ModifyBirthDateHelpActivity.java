package com.evnotra.crazy.ui.other.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;

/** Help page: How to change the due date (the a_modify_birthdate_help layout). */
public class ModifyBirthDateHelpActivity extends BaseFragmentActivity {

    public static void launch(Context context) {
        Intent intent = new Intent(context, ModifyBirthDateHelpActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_modify_birthdate_help);
    }
}

package com.evnotra.crazy.openim.tribe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWTribeConversationBody;
import com.alibaba.mobileim.gingko.model.tribe.YWTribe;
import com.alibaba.mobileim.gingko.model.tribe.YWTribeMember;
import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.openim.IMManager;

import java.util.ArrayList;
import java.util.List;

/** A tribe (group chat) of the IM kit: its name and its members, with their roles. */
public class TribeInfoActivity extends AppCompatActivity {
    public static final String EXTRA_TRIBE_ID = "tribe_id";

    private final List<YWTribeMember> members = new ArrayList<>();
    private TribeMembersListAdapter adapter;

    public static void launch(Context context, long tribeId) {
        Intent intent = new Intent(context, TribeInfoActivity.class).putExtra(EXTRA_TRIBE_ID, tribeId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tribe_info_activity);
        long tribeId = getIntent().getLongExtra(EXTRA_TRIBE_ID, 0);
        adapter = new TribeMembersListAdapter(this, members);
        ((ListView) findViewById(R.id.lv_tribe_members)).setAdapter(adapter);
        YWIMKit imKit = IMManager.getInstance().getImKit();
        if (imKit == null) {
            return;
        }
        YWConversation conversation = imKit.getConversationService().getConversationCreater()
                .createTribeConversation(tribeId);
        if (conversation != null && conversation.getConversationBody() instanceof YWTribeConversationBody) {
            YWTribe tribe = ((YWTribeConversationBody) conversation.getConversationBody()).getTribe();
            ((TextView) findViewById(R.id.tv_tribe_name)).setText(tribe == null ? "" : tribe.getTribeName());
        }
        imKit.getIMCore().getTribeService().getMembers(new IWxCallback() {
            @Override
            public void onSuccess(Object... result) {
                runOnUiThread(() -> {
                    members.clear();
                    if (result != null && result.length > 0 && result[0] instanceof List) {
                        for (Object member : (List<?>) result[0]) {
                            members.add((YWTribeMember) member);
                        }
                    }
                    adapter.notifyDataSetChanged();
                });
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onError(int code, String info) {
            }
        }, tribeId);
    }
}

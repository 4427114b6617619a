/*
 * Shows each keyword of a post as a tappable "#keyword#" label in a RecyclerView row inflated from
 * adapter_sign. A tap opens the keyword's URL in CommonActivity when its type is non-zero, and in
 * every case reports the keyword id to the server.
 */
package com.evnotra.crazy.ui.communitys.post.detail;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.PostDetail;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.https.HttpObserver;
import com.evnotra.crazy.ui.base.SimpleRecyclerviewAdapter;
import com.evnotra.crazy.ui.other.activity.CommonActivity;

import java.util.List;

class SignTextAdapter extends SimpleRecyclerviewAdapter<PostDetail.Keywords> {

    SignTextAdapter(Context context, List<PostDetail.Keywords> data) {
        super(context, data);
    }

    @Override
    protected void onBindHolder(CustomViewHolder holder, int position) {
        TextView textView = (TextView) holder.getView(R.id.tv_sign);
        final PostDetail.Keywords keywords = data.get(position);
        // A keyword "car" is shown as "#car#".
        textView.setText(String.format("#%s#", keywords.getKeyword()));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (keywords.getType() != 0) {
                    CommonActivity.openUrl(context, keywords.getUrl());
                }
                // Runs after the optional URL open on each tap, type 0 included; the request's
                // result goes to a default subscriber and is not read here.
                postId(keywords.getId());
            }
        });
    }

    private void postId(String id) {
        HttpApi.postKeywordId(context, id)
                .subscribe(new HttpObserver.ResultSubscriber<>());
    }

    @Override
    public int getItemResource(int position) {
        return R.layout.adapter_sign;
    }
}

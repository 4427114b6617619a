package com.evnotra.crazy.ui.newuservideo;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evnotra.crazy.R;
import com.evnotra.crazy.databinding.NewerVideoListFragmentBinding;
import com.evnotra.crazy.entity.NewerVideoBean;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.lib.bznettools.ErrorHandlerObserver;
import com.evnotra.lib.utilandview.base.SimpleRecyclerviewAdapter;

import java.util.List;

/**
 * The beginner videos: the server's list, each row its cover picture; a tap plays the video's
 * address in the web page screen.
 */
public class NewerVideoListFragment extends Fragment {
    private NewerVideoListFragmentBinding binding;
    private VideoAdapter adapter;

    public static void launch(Context context) {
        CommonActivity.start(context, NewerVideoListFragment.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = NewerVideoListFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.tbvTitleBar.setTitle("新手视频");
        adapter = new VideoAdapter(requireContext());
        binding.rvList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvList.setAdapter(adapter);
        TServerImpl.getNewerVideos().subscribe(new ErrorHandlerObserver<List<NewerVideoBean>>() {
            @Override
            public void onNext(@NonNull List<NewerVideoBean> videos) {
                super.onNext(videos);
                if (binding != null) adapter.addAll(videos, true);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    private static class VideoAdapter extends SimpleRecyclerviewAdapter<NewerVideoBean> {
        VideoAdapter(Context context) {
            super(context, null);
        }

        @Override
        public int getItemResource(int viewType) {
            return R.layout.newer_video_list_item;
        }

        @Override
        protected void onBindHolder(CustomViewHolder holder, int position) {
            NewerVideoBean video = getItem(position);
            ImageLoader.getInstance().loadImage(holder.itemView.getContext(), video.getCover_pic(), holder.getAsImageView(R.id.ivCover));
            holder.itemView.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(video.getUrl())) {
                    CommonActivity.openUrl(v.getContext(), video.getUrl());
                }
            });
        }
    }
}

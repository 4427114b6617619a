/*
 * Edits an existing forum post or reply and sends the edited text and images back to the server.
 * The launcher packs the thread id, post id, message pieces, subject and main-floor flag into the
 * intent. onCreate unpacks them and parseMessageEntities picks one of three editing modes and
 * fills contentBuffer, imageUrls and quoteText. initUI then shows the matching editor. The
 * top-right button reads the text for that mode and validates it, uploads any selected images, and
 * submits, with the image bbcode appended to the content. On success it returns RESULT_OK.
 */
package com.evnotra.crazy.ui.communitys;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.evnotra.crazy.R;
import com.evnotra.crazy.databinding.CommunityEditpostLayoutBinding;
import com.evnotra.crazy.entity.ImageUploadParams;
import com.evnotra.crazy.entity.MessageEntity;
import com.evnotra.crazy.https.DialogErrorObserver;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.ui.base.BaseViewBindingActivity;
import com.evnotra.crazy.ui.communitys.post.detail.PostDetailUtilKt;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.CommonImageUploadHelper;
import com.evnotra.crazy.utils.LengthLimitWatcher;
import com.evnotra.crazy.utils.ParagraphSpaceFilter;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.views.LoadingDialog;
import com.google.gson.JsonElement;

import app.util.AppInfoUtil;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 帖子编辑回复界面
 */
public class CommunityEditPostActivity extends BaseViewBindingActivity<CommunityEditpostLayoutBinding> implements View.OnFocusChangeListener {
    public static final int MAX_ITEMS = 10;
    public static final String EXTRA_MAIN_FLOOR = "main_floor"; //Main floor
    public static final String EXTRA_TID = "TID";
    public static final String EXTRA_PID = "PID";
    public static final String EXTRA_MESSAGE = "message";
    public static final String EXTRA_SUBJECT = "subject";

    /**
     * Editing modes held in contentMode. MODE_TITLE is a main-floor post with an editable subject,
     * MODE_QUOTE shows a read-only quote line above the content, and MODE_CONTENT is a plain
     * reply.
     */
    public static final int MODE_TITLE = 0;
    public static final int MODE_QUOTE = 1;
    public static final int MODE_CONTENT = 2;
    public static final String NEWLINE = "\n";
    public static final String TAG = "CommunityEditPostActivity";

    public int threadId;
    public int postId;
    /**
     * The value -1 means no mode has been chosen yet. parseMessageEntities always replaces it
     * before initUI reads it.
     */
    public int contentMode = -1;
    public String quoteText;
    /**
     * Built from the text and smilies pieces, appended in the order they appear in the message
     * list.
     */
    public StringBuffer contentBuffer = new StringBuffer();
    /**
     * Contents of the existing img pieces, handed to the image selector as its initial thumbnails.
     */
    public List<String> imageUrls = new ArrayList<>();

    public LoadingDialog loadingDialog;
    public String title;
    public String content;

    /**
     * The message list is copied into an ArrayList because the intent extra requires one. The
     * caller gets the result through onActivityResult with requestCode, and RESULT_OK means the
     * edit was saved.
     */
    public static void startForResult(Activity context, int tid, int pid, @NonNull List<MessageEntity> message, String subject, boolean isMainFloor, int requestCode) {
        Intent intent = new Intent(context, CommunityEditPostActivity.class);
        intent.putExtra(EXTRA_TID, tid);
        intent.putExtra(EXTRA_PID, pid);
        intent.putParcelableArrayListExtra(EXTRA_MESSAGE, new ArrayList<>(message));
        intent.putExtra(EXTRA_SUBJECT, subject);
        intent.putExtra(EXTRA_MAIN_FLOOR, isMainFloor);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public void initUI() {
        setTopBar();
        setTopBarTitle("编辑");
        Button btn_title_right = (Button) findViewById(R.id.btn_title_right);
        btn_title_right.setVisibility(View.VISIBLE);
        btn_title_right.setBackgroundDrawable(null);
        btn_title_right.setText("下一步");
        //一楼为楼主，有主题,对应于支持修改主题
        binding.etPostDoubleDeckContent.setOnFocusChangeListener(this);
        binding.etPostDoubleDeckContent.setOnClickListener(this);
        binding.etPostTitle.setOnFocusChangeListener(this);
        binding.etPostTitle.setOnClickListener(this);
        binding.slEditContentTitle.setOnFocusChangeListener(this);
        binding.slEditContentTitle.setOnClickListener(this);
        // Each mode makes exactly one content field visible. Only that field gets the
        // 5000-character watcher and the paragraph filter. When the parsed content is empty, the
        // literal text "内容" is put into the field as real text.
        switch (contentMode) {
            case MODE_TITLE: //楼主
                //主题是否显示
                binding.slEditContentTitle.setVisibility(View.VISIBLE);
                //双层编辑器
                binding.slEditDoubleDeck.setVisibility(View.GONE);
                //内容
                binding.slContent.setVisibility(View.VISIBLE);
                binding.etPostTitle.setText(TextUtils.isEmpty(title) ? "" : title);
                binding.etPostContent.setText(TextUtils.isEmpty(contentBuffer.toString()) ? "内容" : contentBuffer.toString());
                binding.etPostContent.addTextChangedListener(new LengthLimitWatcher(5000, "超字数啦，盖楼继续分享吧！"));
                Tools.addInputFilter(binding.etPostContent, new ParagraphSpaceFilter());
                break;
            case MODE_QUOTE: //双层编辑器
                binding.slEditContentTitle.setVisibility(View.GONE);
                binding.slEditDoubleDeck.setVisibility(View.VISIBLE);
                binding.slContent.setVisibility(View.GONE);
                binding.etPostDoubleDeckTitle.setText(TextUtils.isEmpty(quoteText) ? "引用:" : quoteText);
                binding.etPostDoubleDeckContent.setText(TextUtils.isEmpty(contentBuffer.toString()) ? "内容" : contentBuffer.toString());
                // In quote mode the length watcher and paragraph filter go on the visible
                // etPostDoubleDeckContent.
                binding.etPostDoubleDeckContent.addTextChangedListener(new LengthLimitWatcher(5000, "超字数啦，盖楼继续分享吧！"));
                Tools.addInputFilter(binding.etPostDoubleDeckContent, new ParagraphSpaceFilter());
                break;
            case MODE_CONTENT: //非楼主，无主题
                //主题是否显示
                binding.slEditContentTitle.setVisibility(View.GONE);
                //双层编辑器
                binding.slEditDoubleDeck.setVisibility(View.GONE);
                //内容
                binding.slContent.setVisibility(View.VISIBLE);
                binding.etPostContent.setText(TextUtils.isEmpty(contentBuffer.toString()) ? "内容" : contentBuffer.toString());
                binding.etPostContent.addTextChangedListener(new LengthLimitWatcher(5000, "超字数啦，盖楼继续分享吧！"));
                Tools.addInputFilter(binding.etPostContent, new ParagraphSpaceFilter());
                break;
        }
        binding.imgSelect.setThumbIds(imageUrls);
        binding.imgSelect.setMaxNum(9);
        // What 1 is the only message handled. It resizes the bottom panel to keyboardHeight,
        // placed below the title bar. It is sent from onKeyboardVisibilityChanged.
        handler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                switch (msg.what) {
                    case 1:
                        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, keyboardHeight);
                        param.addRule(RelativeLayout.BELOW, R.id.rl_title);
                        binding.rlSexAndAge.setLayoutParams(param);
                        break;
                }
                super.handleMessage(msg);
            }
        };
        binding.transparet.setOnInputMethodUIChangeListener(this::onKeyboardVisibilityChanged);
    }


    /**
     * Layout state shared between onKeyboardVisibilityChanged and the handler. keyboardHeight
     * actually holds the height of the visible area under the title bar, not the keyboard's own
     * height.
     */
    public int keyboardHeight = 0;
    public int screenBottom = 0;
    public int lastKeyboardHeight = 0;
    public int visibleBottom = 0;
    public int keyboardGap = 0;
    public boolean firstLayout = true;
    public boolean keyboardShown = false;
    public int pendingHeight;

    public Handler handler;

    /**
     * The screen's visible bottom minus the title bar height is compared with the baseline
     * recorded on the first non-zero layout. Example: r.bottom 2000 and a 150 title bar give
     * screenBottom 1850. When the keyboard opens and r.bottom drops to 1200, visibleBottom is
     * 1050, which differs from 1850. keyboardHeight becomes 1050, and because it changed, message
     * 1 resizes the panel to 1050.
     */
    public final void onKeyboardVisibilityChanged(int mShowingHeight) {
        if (binding.rlSexAndAge != null) {
            binding.rlSexAndAge.getHeight();
        }
        Rect r = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int height_main = r.bottom;

        //根据可见区域计算底栏位置
        if (binding.rlSexAndAge != null) {
            visibleBottom = 0;
            int height_status = binding.llTitleBar.rlTitle.getHeight();
            int height_bar = binding.sendpostPickColorMain.getHeight();

            // While screenBottom is still zero, firstLayout stays true. A later callback can then
            // record the baseline instead of keeping a zero.
            if (firstLayout) {
                screenBottom = height_main - height_status;
            }
            if (screenBottom != 0) {
                firstLayout = false;
            }
            visibleBottom = height_main - height_status;
            if ((visibleBottom - screenBottom) == 0) {
                keyboardHeight = screenBottom;
            } else {
                keyboardHeight = visibleBottom;
                keyboardShown = true; //键盘出现
            }
            keyboardGap = keyboardHeight - height_bar;
            // Sending only when the value changes and is non-zero avoids re-applying the same
            // layout params on every callback.
            if (keyboardHeight != 0 && lastKeyboardHeight != keyboardHeight) {
                lastKeyboardHeight = keyboardHeight;
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_back) {
            AppInfoUtil.hideSoftInputIfActive(binding.etPostContent, this);
            finish();

        } else if (i == R.id.btn_title_right) {
            switch (contentMode) {
                case MODE_TITLE:
                    title = binding.etPostTitle.getText().toString().trim();
                    content = binding.etPostContent.getText().toString();
                    break;
                case MODE_QUOTE:
                    content = binding.etPostDoubleDeckContent.getText().toString();
                    break;
                case MODE_CONTENT:
                    content = binding.etPostContent.getText().toString();
                    break;
            }
            // A null content counts as length 0. When the check fails the method returns without
            // submitting; the check itself decides whether the user is told.
            if (PostDetailUtilKt.isContentLengthInvalid(content == null ? 0 : content.length())) {
                return;
            }
            if (contentMode == MODE_TITLE) {
                // An empty title skips the title check. submitReply then leaves the subject field
                // out entirely.
                if (!TextUtils.isEmpty(title) && PostDetailUtilKt.isTitleInvalid(title)) {
                    return;
                }
            }
            uploadImagesAndSubmit(binding.imgSelect.getThumbIds());

        } else if (i == R.id.et_post_double_deck_content || i == R.id.et_post_title || i == R.id.sl_edit_content_title) {
            //隐藏图片
            binding.imgSelect.collapseSelector();
        }
    }

    public static final String TYPE_IMG = "img";
    public static final String TYPE_QUOTE = "quote";
    public static final String TYPE_SMILIES = "smilies";
    public static final String TYPE_URL = "url";
    public static final String TYPE_TEXT = "text";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The extras are read and parsed before initUI, because initUI switches on contentMode and
        // fills the fields from contentBuffer, quoteText and imageUrls.
        threadId = getIntent().getIntExtra(EXTRA_TID, 0);
        postId = getIntent().getIntExtra(EXTRA_PID, 0);
        title = getIntent().getStringExtra(EXTRA_SUBJECT);
        List<MessageEntity> messages = getIntent().getParcelableArrayListExtra(EXTRA_MESSAGE);
        boolean isMainFloor = getIntent().getBooleanExtra(EXTRA_MAIN_FLOOR, false);
        parseMessageEntities(messages, title, isMainFloor);
        initUI();
        loadingDialog = DialogUtils.createLoadingDialog(this, null);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            //隐藏图片
            if (binding.imgSelect != null) {
                binding.imgSelect.collapseSelector();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the selector's image limit each time the screen returns to the foreground.
        binding.imgSelect.refreshLimit();
    }

    /**
     * The main-floor flag sets MODE_TITLE first, but a qualifying quote later in the list
     * overrides it with MODE_QUOTE. Pieces with a null type and url pieces are dropped. Text and
     * smilies are kept only when getEnabled() is not 1. The list must not be null, because it is
     * iterated directly.
     */
    public final void parseMessageEntities(List<MessageEntity> entities, String title, boolean isMainFloor) {
        if (isMainFloor) {
            contentMode = MODE_TITLE; //有主题，并且有可能要修改主题，所以需要设置标志
        }
        for (MessageEntity entity : entities) {
            String type = entity.getType();
            if (type == null) {
                continue;
            }
            switch (type) {
                case TYPE_TEXT:
                case TYPE_SMILIES:
                    if (1 != entity.getEnabled()) {
                        contentBuffer.append(entity.getContent());
                    }
                    break;
                case TYPE_IMG:
                    imageUrls.add(entity.getContent());
                    break;

                case TYPE_URL:
                    break;

                // A quote needs a newline and at least two non-empty split parts, and the second
                // line becomes the quote. For "A\nB\nC", quoteText is "B". For "A\n", the trailing
                // empty part is discarded, leaving a single part, so the mode does not change.
                case TYPE_QUOTE:
                    if (!entity.getContent().contains(NEWLINE))
                        break;
                    String[] splitting = entity.getContent().split(NEWLINE);
                    if (splitting.length > 1) {
                        quoteText = splitting[1];
                        contentMode = MODE_QUOTE;
                    }
                    break;
            }
        }
        if (contentMode == -1) contentMode = MODE_CONTENT;
    }


    /**
     * Sends pid, tid, an optional subject, and a message made of the edited content followed by
     * imgString. imgString is null when no images were selected. On error the selector limit is
     * refreshed and the loading dialog closed, leaving the screen open so the user can retry.
     */
    public final void submitReply(String imgString) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("pid", String.valueOf(postId));
        map.put("tid", String.valueOf(threadId));
        if (!TextUtils.isEmpty(title)) {
            map.put("subject", title);
        }
        map.put("message", content + StringUtils.nullToEmpty(imgString));
        TServerImpl.postEditPost(this, map).subscribe(new DialogErrorObserver<JsonElement>() {
            @Override
            public void onError(@NonNull Throwable e) {
                binding.imgSelect.refreshLimit();
                super.onError(e);
                DialogUtils.dismissSafely(loadingDialog);
            }

            @Override
            public void onNext(@NonNull JsonElement info) {
                setResult(Activity.RESULT_OK);
                AppInfoUtil.hideSoftInput(CommunityEditPostActivity.this);
                showToast("编辑成功");
                setResult(Activity.RESULT_OK);
                DialogUtils.dismissSafely(loadingDialog);
                finish();
                super.onNext(info);
            }
        });
    }

    /**
     * Shows the loading dialog only if it is not already showing. With images, submission waits
     * for the upload callback. A failed upload shows a toast and closes the dialog without
     * submitting. With no images, it submits straight away.
     */
    public final void uploadImagesAndSubmit(List<String> images) {
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }

        if (Tools.isNotEmpty(images)) {

            CommonImageUploadHelper.uploadImagesWithListener(images, ImageUploadParams.getBBSImageUploadParams(), new CommonImageUploadHelper.OnUploadListener() {
                @Override
                public void onUploadFailure() {
                    showToast("发送图片失败,请检查网络");
                    DialogUtils.dismissSafely(loadingDialog);
                }

                @Override
                public void onUploadSuccess(@NonNull List<String> urls) {
                    //图片上传完成后提交编辑
                    submitReply(CommonImageUploadHelper.buildImageBbcode(urls));
                }
            });

        } else {
            submitReply(null);
        }
    }

}

package com.evnotra.crazy.ui.other.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnotra.crazy.R;
import com.evnotra.crazy.databinding.ALessonDetailBinding;
import com.evnotra.crazy.entity.Books;
import com.evnotra.crazy.entity.MyBook;
import com.evnotra.crazy.https.DialogErrorObserver;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.https.LoadingTransformer;
import com.evnotra.crazy.ui.base.BaseViewBindingActivity;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.ShareCrazy;
import com.evnotra.crazy.views.BookReader;
import com.evnotra.lib.utilandview.utils.DensityUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Vector;

import app.util.ToastUtils;

/**
 * A lesson book's page: cover, title, introduction, chapter count and catalog. Reading needs the
 * book's text, downloaded once from its link through HttpApi, cut into the catalog's chapters and
 * paged for the screen; LessonReadingActivity then shows it and saves it with the reading position
 * as "<book id>.book" in the files directory, where this screen finds it again.
 */
public class LessonDetailActivity extends BaseViewBindingActivity<ALessonDetailBinding> {

    private static final String EXTRA_BOOK = "Book";

    private Books book;
    @Nullable
    private MyBook savedBook;

    public static void launch(Context context, Books book) {
        Intent intent = new Intent(context, LessonDetailActivity.class);
        intent.putExtra(EXTRA_BOOK, book);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        book = (Books) getIntent().getSerializableExtra(EXTRA_BOOK);
        if (book == null) {
            finish();
            return;
        }
        initUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (book != null) {
            // The reader saves its position on pause, so the stored copy is read again on return.
            savedBook = readSavedBook();
            showLastRead();
        }
    }

    @Override
    public void initUI() {
        binding.tvTitle.setText(book.getTitle());
        binding.tvBookTitle.setText(book.getTitle());
        binding.tvBookIntro.setText(book.getIntro());
        binding.tvBookCapNum.setText("共" + book.getChapters() + "章");
        ImageLoader.getInstance().loadImagePlaceholder(this, book.getCover(), binding.ivBookImg, R.drawable.lesson_cover_defaul_pic);
        binding.btnBack.setOnClickListener(v -> finish());
        binding.btnShare.setVisibility(TextUtils.isEmpty(book.getShareUrl()) ? View.GONE : View.VISIBLE);
        binding.btnShare.setOnClickListener(v -> ShareCrazy.shareLink(this, book.getTitle(), book.getIntro(),
                book.getCover(), book.getShareUrl(), ""));
        binding.btnRead.setOnClickListener(v -> read(-1));
        ArrayList<String> titles = book.getCapterTitleList();
        binding.llCatalogContainer.removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            final int chapter = i;
            TextView item = new TextView(this);
            item.setText(titles.get(i));
            int padding = DensityUtil.dip2px(12);
            item.setPadding(padding, padding, padding, padding);
            item.setOnClickListener(v -> read(chapter));
            binding.llCatalogContainer.addView(item);
        }
    }

    private void showLastRead() {
        if (savedBook == null || savedBook.getIndex().isEmpty()) {
            binding.tvLastRead.setVisibility(View.GONE);
            return;
        }
        int chapter = 0;
        for (int i = savedBook.getIndex().size() - 1; i >= 0; i--) {
            if (savedBook.lastPage >= savedBook.getIndex().get(i)) {
                chapter = i;
                break;
            }
        }
        ArrayList<String> titles = book.getCapterTitleList();
        binding.tvLastRead.setVisibility(View.VISIBLE);
        binding.tvLastRead.setText("上次读到：" + (chapter < titles.size() ? titles.get(chapter) : "第" + (chapter + 1) + "章"));
    }

    /** Opens the reader at a chapter, or at the saved page for -1; the text is downloaded first when there is no copy. */
    private void read(int chapter) {
        if (savedBook != null) {
            LessonReadingActivity.launch(this, savedBook, chapter, book.getBook_id());
            return;
        }
        if (TextUtils.isEmpty(book.link)) {
            ToastUtils.showShort("暂无内容");
            return;
        }
        HttpApi.downloadText(this, book.link)
                .compose(new LoadingTransformer<>(this, "正在下载..."))
                .subscribe(new DialogErrorObserver<String>() {
                    @Override
                    public void onNext(@NonNull String text) {
                        savedBook = buildBook(text);
                        LessonReadingActivity.launch(LessonDetailActivity.this, savedBook,
                                chapter < 0 ? 0 : chapter, book.getBook_id());
                        super.onNext(text);
                    }
                });
    }

    /**
     * Cuts the text at the catalog's chapter titles, in order (a title not found in the text gets an
     * empty chapter), and pages it at the reader's screen size. Text before the first title belongs
     * to the first chapter; a book without a catalog is one chapter under its own title.
     */
    @NonNull
    private MyBook buildBook(@NonNull String text) {
        ArrayList<String> titles = book.getCapterTitleList();
        ArrayList<String> chapterTitles = new ArrayList<>();
        ArrayList<String> chapterTexts = new ArrayList<>();
        if (titles.isEmpty()) {
            chapterTitles.add(book.getTitle());
            chapterTexts.add(text.trim());
        } else {
            int[] starts = new int[titles.size()];
            int from = 0;
            for (int i = 0; i < titles.size(); i++) {
                int at = text.indexOf(titles.get(i), from);
                starts[i] = at;
                if (at >= 0) {
                    from = at + titles.get(i).length();
                }
            }
            for (int i = 0; i < titles.size(); i++) {
                String body = "";
                if (starts[i] >= 0) {
                    int bodyStart = starts[i] + titles.get(i).length();
                    int bodyEnd = text.length();
                    for (int j = i + 1; j < titles.size(); j++) {
                        if (starts[j] >= 0) {
                            bodyEnd = starts[j];
                            break;
                        }
                    }
                    body = text.substring(bodyStart, bodyEnd).trim();
                }
                if (i == 0) {
                    int firstStart = text.length();
                    for (int j = 0; j < titles.size(); j++) {
                        if (starts[j] >= 0) {
                            firstStart = starts[j];
                            break;
                        }
                    }
                    if (firstStart > 0) {
                        body = (text.substring(0, firstStart).trim() + "\n" + body).trim();
                    }
                }
                chapterTitles.add(titles.get(i));
                chapterTexts.add(body);
            }
        }
        Point screenSize = DensityUtil.getScreenSize();
        BookReader reader = new BookReader(this, screenSize.x, screenSize.y);
        Vector<String> shares = new Vector<>();
        Vector<String> shareUrls = new Vector<>();
        for (int i = 0; i < chapterTitles.size(); i++) {
            shares.add(book.getShare());
            shareUrls.add(book.getShareUrl());
        }
        return reader.buildBook(book.getTitle(), book.getShareUrl(), chapterTitles, chapterTexts, shares, shareUrls);
    }

    /** The copy the reader saved for this book, or null when there is none or it can't be read. */
    @Nullable
    private MyBook readSavedBook() {
        File file = new File(getFilesDir(), book.getBook_id() + ".book");
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return (MyBook) in.readObject();
        } catch (IOException | ClassNotFoundException | ClassCastException e) {
            return null;
        }
    }
}

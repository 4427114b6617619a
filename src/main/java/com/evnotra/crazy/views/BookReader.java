/*
 * Splits chapter text into screen-sized pages and draws one page at a time on a Canvas. The
 * constructor fixes the page geometry in pixels. buildBook runs paginate over each chapter and
 * records where each chapter starts. The reader keeps pages plus a current pageIndex. nextPage and
 * prevPage move the index and copy that page's heading and body lines into titleLines and
 * pageLines, which drawPage renders.
 */
package com.evnotra.crazy.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.BookPage;
import com.evnotra.crazy.entity.MyBook;
import app.util.BitmapUtil;
import com.evnotra.lib.utilandview.utils.DensityUtil;

import java.util.ArrayList;
import java.util.Vector;

/**
 * 分页处理类
 */
public class BookReader {
    private Bitmap backgroundBitma = null; // 背景图片
    private Vector<String> titleLines = new Vector<>(); // 标题页面每行的内容
    /**
     * Starts before the first page, so nothing is drawn until nextPage loads page 0.
     */
    private int pageIndex = -1; // 当前页面号
    private int titleTextSize = 24; // 标题文字大小
    private int textSize = 20; // 正文文字大小
    private int padding = 15; // 左右间距
    private int paddingTop = 30;
    private int lineHeight = 0; // 正文文字行高
    private float lineSpacing = 1.5f;//行间距

    private Paint p; // 画笔

    private float contentWidth; // 文字实际内容可容纳的宽度
    private float contentHeight; // 文字实际内容可容纳的高度

    /**
     * The number of body lines that fit on a page with no heading.
     */
    private int LinesPerPage; // 每页的行数
    private String textColor = "#737373";// 内容字体颜色
    private String titleColor = "#434343";// 标题颜色

    private Bitmap titleLineBitmap = null;//标题线形

    private Context context;

    public Vector<BookPage> pages = new Vector<>();

    private int pageWidth;
    private int pageHeight;

    public BookReader(Context context, int pageWidth, int pageHeight) {
        this.context = context;
        this.pageWidth = pageWidth;
        this.pageHeight = pageHeight;
        // Computed before textSize is turned into pixels: 20 * 1.5 = 30 dp, converted once;
        // computing it after the conversion would scale it twice.
        lineHeight = DensityUtil.dip2px(textSize * lineSpacing);
        titleTextSize = DensityUtil.sp2px(titleTextSize);
        textSize = DensityUtil.sp2px(textSize);
        padding = DensityUtil.dip2px(padding);//放大
        paddingTop = DensityUtil.dip2px(paddingTop);//放大


        //装饰
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.classroom_line);
        // The divider drawn under headings is stretched to the full page width, with its height
        // unchanged.
        titleLineBitmap = BitmapUtil.scaleBitmap(bitmap,pageWidth,bitmap.getHeight(),true);
        // Must run after the pixel conversions, since it derives the content area and LinesPerPage
        // from them.
        initPaint(context);

    }


    // 设置画笔的属性
    private void initPaint(Context mContext) {
        p = new Paint(Paint.ANTI_ALIAS_FLAG);// 抗锯齿
        p.setTextAlign(Paint.Align.LEFT);
        p.setTextSize(textSize); // 文字的大小 sp
        p.setColor(Color.parseColor(textColor));
        contentWidth = pageWidth - padding * 2; // 留白
        contentHeight = pageHeight - paddingTop * 2; // 留白
        // Example: a 1000 px content height with a 45 px line height gives 22 lines.
        LinesPerPage = (int) ((contentHeight ) / lineHeight);

    }

    /**
     * Shares the book's page vector and leaves the current pageIndex unchanged.
     */
    public void setBook(MyBook book) {
        pages = book.pages;
    }


    /**
     * 文章转成对象
     */
    public MyBook buildBook(String book, String author, ArrayList<String> chapters, ArrayList<String> titles, Vector<String> annotation, Vector<String> childTitleList) {
        Vector<BookPage> pages = new Vector<BookPage>();
        // directory holds each chapter's first page index; chapters of 3 and 4 pages give 0 and 3.
        Vector<Integer> directory = new Vector<>();
        int directoryIndex = 0;
        int size = chapters.size();
        for (int i = 0; i < size; i++) {
            directory.add(directoryIndex);
            // chapters and titles are read in step, so titles needs at least as many items. Each
            // chapters string becomes a heading and each titles string the body.
            pages.addAll(paginate(chapters.get(i), titles.get(i)));
            directoryIndex = pages.size();
        }
        return new MyBook(book, author, pages, directory, annotation, childTitleList);
    }

    /**
     * 文章文字分页
     *
     * @param chapter    标题
     * @param titles 文章内容
     */
    public Vector<BookPage> paginate(String chapter, String titles) {
        Vector<BookPage> pages = new Vector<>();
        while (titles.length() > 0) {
            int linesPerFirstPage = LinesPerPage;
            Vector<String> lines = new Vector<>();
            Vector<String> titles_head = new Vector<>();
            // Only the first page of a chapter carries the heading.
            if (pages.size() == 0) {//标题处理

                p.setTextSize(titleTextSize);
                while (chapter.length() > 0) {
                    // breakText returns how many characters fit contentWidth at the heading size.
                    int count = p.breakText(chapter, true, contentWidth, null);
                    String line = chapter.substring(0, count);
                    titles_head.add(line);
                    chapter = chapter.substring(count);
                }

                // Space is reserved for the heading lines plus one gap for the divider, each
                // titleTextSize high. For example, 2 heading lines at 60 px with a 45 px line
                // height leave (1000 - 180) / 45 = 18 body lines.
                linesPerFirstPage = (int) ((contentHeight - (titles_head.size() + 1) * titleTextSize) / lineHeight);

            }

            // The paint was left at the heading size above, so the body size is restored before
            // measuring.
            p.setTextSize(textSize);
            while (titles.length() > 0) {
                int count = p.breakText(titles, true, contentWidth, null);
                // The chunk that fits the width is cut at its first newline, if any, so each
                // paragraph ends its own line.
                String line = titles.substring(0, count).replaceAll("\r\n", "\n");

                int split = line.indexOf("\n");

                if (split >= 0) {//发现换行
                    line = titles.substring(0, split);
                    // 跳过换行符："\r\n"占两个字符，"\n"占一个
                    count = split + (titles.startsWith("\r\n", split) ? 2 : 1);
                }

                lines.add(line);
                // A one-space line follows each paragraph break as spacing.
                if (split > 0) lines.add(" ");

                titles = titles.substring(count);
                if (lines.size() >= linesPerFirstPage) {
                    break;
                }
            }


            if (linesPerFirstPage == LinesPerPage) {
                titles_head.clear();
            }
            pages.add(new BookPage(titles_head, lines));
        }

        // A trailing page that BookPage reports as blank is dropped.
        if (!pages.isEmpty()) {
            BookPage lastPage = pages.lastElement();
            if (lastPage.isBlankPage()) {//矫正最后一页
                pages.remove(lastPage);
            }
        }
        return pages;
    }

    /**
     * 上一页
     */
    public void prevPage() {
        // At the first page, or with no pages, nothing changes.
        if (isFirstPage()) {
            return;
        }
        pageIndex--;
        loadPageLines();
    }

    private Vector<String> pageLines = new Vector<>(); // 正文页面每行的内容

    /**
     * 加载正文和标题
     */
    private void loadPageLines() {
        // Copies the lines into the reader's own vectors, which drawPage reads.
        BookPage page = pages.get(pageIndex);
        pageLines.clear();
        pageLines.addAll(page.pageLines);

        titleLines.clear();
        titleLines.addAll(page.titleLines);
    }

    /**
     * 下一页
     */
    public void nextPage() {
        if (isLastPage()) {
            return;
        }
        pageIndex++;
        loadPageLines();
    }


    /**
     * 画标题
     * 画正文
     */
    public void drawPage(Canvas c) {
        // Nothing is drawn, not even the background, while no page is loaded.
        if (pageLines.size() > 0) {
            if (backgroundBitma == null) {
                c.drawColor(backgroundColor);
            } else {
                c.drawBitmap(backgroundBitma, 0, 0, null);
            }
            // y is the baseline of the next line and only grows down the page.
            int y = paddingTop; // y为基线(文字的底线)


            p.setTextAlign(Paint.Align.CENTER);
            p.setTextSize(titleTextSize);
            p.setColor(Color.parseColor(titleColor));
            for (String titleLine : titleLines) { // 遍历列表,绘制文字

                y += titleTextSize;
                // Heading lines are centred on the page width, which is why the alignment was
                // switched to CENTER above.
                c.drawText(titleLine, pageWidth / 2, y, p);
            }
            if (titleLines.size() > 0) {//标题装饰
                // The divider sits half a heading size below the last heading line. Then one more
                // heading height is skipped, matching the +1 reserved in paginate.
                c.drawBitmap(titleLineBitmap, 0, titleTextSize / 2 + y, null);
                y += titleTextSize;
            }
            // The paint is set back to body values for the body lines.
            p.setTextAlign(Paint.Align.LEFT);
            p.setTextSize(textSize);
            p.setColor(Color.parseColor(textColor));
            for (String pageLine : pageLines) { // 遍历列表,绘制文字
                y += lineHeight;
                c.drawText(pageLine, padding, y, p);
            }
        }
    }


    //背景颜色
    private int backgroundColor = -24955; // 初始背景色


    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /**
     * 判断是否是第一页
     */
    public boolean isFirstPage() {
        // Also true for an empty book, so prevPage does nothing then.
        return pages.size() == 0 || pageIndex <= 0;
    }

    /**
     * 判断是否是最后一页
     */
    public boolean isLastPage() {
        return pages.size() == 0 || pageIndex == (pages.size() - 1);
    }

    /**
     * 获取当前页的位置
     */
    public int getPageIndex() {
        return pageIndex;
    }

    /**
     * Only moves the index; the drawn lines stay as last loaded until prevPage or nextPage reloads
     * them.
     */
    public void setPageIndex(int pageIndex) {
        if (pageIndex < pages.size()) {
            this.pageIndex = pageIndex;
        }
    }

}

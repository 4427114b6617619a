/*
 * A vertical layout that shows an editable document as rows built by ContentEditorAdapter and
 * keeps its content as EditorItem objects. Every insert and remove passes through setItems, which
 * puts empty text rows at both ends and between consecutive non-text rows before handing the list
 * to the adapter. Inserts go at the focused text row if it is visible, splitting its text at the
 * caret; otherwise at the first visible row. For output, blank text rows are dropped and adjacent
 * text rows are merged in copies. Each item then renders BBCode, either concatenated or as a JSON
 * array that setItemsFromJson parses back.
 */
package com.evnotra.lib.libeditor;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.JsonUtils;
import app.util.StringUtils;

import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.evnotra.crazy.views.AdapterLinearLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 在线编辑器。为便于保存，内容被保存为EditorItem实例。
 * <pre>
 *     <com.evnotra.lib.libeditor.ContentEditorView
 *         android:id="@+id/contentEditor"
 *         android:layout_width="match_parent"
 *         android:layout_height="match_parent"
 *         app:editor_big_img_place_holder="@drawable/xxx" />
 * </pre>
 */
public class ContentEditorView extends AdapterLinearLayout {

    /**
     * Created in initAttributes, which both constructors call; all data work delegates to it.
     */
    public ContentEditorAdapter adapter;

    public ContentEditorView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public ContentEditorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    /**
     * 编辑Item类型接口
     */
    public interface EditorItem extends Parcelable {
        int ITEM_TYPE_TEXT = 1;
        int ITEM_TYPE_TITLE = 2;
        int ITEM_TYPE_IMAGE = 3;

        int getItemType();

        /**
         * 获取BBCode
         */
        @NonNull
        String toBBCode();
    }

    /**
     * 点击事件
     */
    public interface OnEditorItemClickListener {
        void onItemClick(@NonNull View view, @NonNull EditorItem item);
    }

    public interface OnTextChangedListener {
        void onTextChanged();
    }

    /**
     * 获取插入位置：
     * 1. FocusedPosition有效，且可见。
     * 2. 第一个可见的Item。
     * 3. 最后一个Item。
     */
    private int getInsertItemPosition() {
        // Assumes child indexes match adapter positions, one child per item.
        int i = adapter.getFocusedPosition();
        View child = getChildAt(i);
        // When nothing is focused the index is NO_POSITION, and no child exists there.
        if (child != null && isViewVisible(child)) {
            return i;
        }
        final int childCount = getChildCount();
        for (int j = 0; j < childCount; j++) {
            if (isViewVisible(getChildAt(j))) {
                return j;
            }
        }
        // With no children this gives 0; otherwise the last row, e.g. index 4 when none of 5 rows
        // is visible.
        return childCount > 0 ? getChildCount() - 1 : 0;
    }

    /**
     * 获取所有可编辑的数据（不含空白文本Item）。
     */
    @NonNull
    public ArrayList<EditorItem> getItems() {
        ArrayList<EditorItem> list = new ArrayList<>();
        for (EditorItem item : adapter.getData()) {
            // Whitespace-only text rows are skipped, but a null text is not blank by isBlank and
            // is kept.
            if (isTextItem(item) && EditorUtils.isBlank(((TextEditorItem) item).text)) {
                continue;
            }
            list.add(item);
        }
        return list;
    }

    /**
     * 获取所有本地图片。
     */
    @NonNull
    public ArrayList<String> getLocalImages() {
        ArrayList<String> list = new ArrayList<>();
        for (EditorItem item : adapter.getData()) {
            if (item.getItemType() == EditorItem.ITEM_TYPE_IMAGE) {
                final String path = ((ImageEditorItem) item).image;
                // Any address starting with "http" (this includes https) counts as remote;
                // everything else is reported as local.
                if (!path.startsWith("http")) {
                    list.add(path);
                }
            }
        }
        return list;
    }

    /**
     * 添加图片。
     *
     * @param path 图片本地路径
     */
    public void addImage(@NonNull String path) {
        addImages(Collections.singletonList(path));
    }

    /**
     * 添加多张图片。
     *
     * @param paths 图片本地路径们
     */
    public void addImages(@NonNull List<String> paths) {
        ArrayList<EditorItem> imageItems = new ArrayList<>();
        for (String path : paths) {
            // Null and empty paths are skipped; if none remain, nothing is inserted and focus is
            // left alone.
            if (!TextUtils.isEmpty(path)) {
                imageItems.add(new ImageEditorItem(path));
            }
        }
        if (!imageItems.isEmpty()) {
            insertItemsAtFocus(imageItems);
        }
    }

    /**
     * 在指定位置插入Item列表。
     */
    public final void insertItemsAt(int position, @NonNull List<EditorItem> items) {
        // The live adapter list is modified in place and then passed to setItems, which rebuilds
        // the rows from it.
        ArrayList<EditorItem> data = adapter.getData();
        int insertPosition;
        // An out-of-range position appends, e.g. -1 or count+1 both insert at the end.
        if (position < 0 || position > adapter.getCount()) {
            insertPosition = adapter.getCount();
        } else {
            insertPosition = position;
        }
        data.addAll(insertPosition, items);
        // setItems adds filler text rows again, so an image placed next to another image gets an
        // empty text row between them.
        setItems(data);
    }

    /**
     * 在插入位置插入，必要时拆分当前文本。
     */
    public final void insertItemsAtFocus(@NonNull ArrayList<EditorItem> items) {
        int pos = getInsertItemPosition();
        View child = getChildAt(pos);
        if (child instanceof EditText) {
            EditText editText = (EditText) child;
            // The caret splits the field. For "hello world" with the caret at 5, before is "hello"
            // and after is "world" (trimmed from " world"). The two text rows then surround the
            // new items in place of the original row.
            int beginIndex = editText.getSelectionStart();
            String beforeText = editText.getText().toString().substring(0, beginIndex);
            String afterText = editText.getText().toString().substring(beginIndex).trim();
            // When only whitespace follows the caret, the original row is kept whole and the items
            // go directly after it.
            if (TextUtils.isEmpty(afterText)) {
                insertItemsAt(pos + 1, items);
            } else {
                // Drops the original row so the before and after parts replace it; the caller's
                // items list is also changed here.
                adapter.getData().remove(pos);
                items.add(0, new TextEditorItem(beforeText));
                items.add(new TextEditorItem(afterText));
                insertItemsAt(pos, items);
            }
        } else {
            insertItemsAt(pos + 1, items);
        }
        // Focuses whatever row now sits at the original position: the kept text row, the
        // before-text row, or the non-text row.
        child = getChildAt(pos);
        if (child != null) {
            child.requestFocus(View.FOCUS_DOWN);
        }
    }

    /**
     * 插入标题。
     */
    public void insertTitle(@NonNull String title) {
        // Null or empty titles are ignored; a whitespace-only title is still inserted but renders
        // as empty BBCode.
        if (TextUtils.isEmpty(title)) return;

        ArrayList<EditorItem> items = new ArrayList<>();
        items.add(new TitleEditorItem(title));
        insertItemsAtFocus(items);
    }

    /**
     * 获取能显示用的BBCode。
     */
    @NonNull
    public String getBBCode() {
        StringBuilder sb = new StringBuilder();
        ArrayList<EditorItem> data = copyTextItems(getItems());
        // Merging works on the copy from getItems with copied text items, so the displayed items
        // are not changed.
        mergeTextItems(data);
        for (EditorItem item : data) {
            // Items are joined with no separator; only text merged from adjacent rows carries
            // newlines.
            sb.append(item.toBBCode());
        }
        return sb.toString();
    }

    /**
     * 获取用于保存显示用的BBCode。
     */
    @NonNull
    public String getBBCodeJson() {
        // Works on copies for the same reason as getBBCode, so the rows on screen keep their own
        // text.
        ArrayList<EditorItem> data = copyTextItems(getItems());
        mergeTextItems(data);
        ArrayList<String> bbCodeList = new ArrayList<>();
        for (EditorItem item : data) {
            bbCodeList.add(item.toBBCode());
        }
        // Turns a null result from JsonUtils into an empty string.
        return StringUtils.nullToEmpty(JsonUtils.toJsonString(bbCodeList));
    }

    /**
     * 用BBCode的Json字符串来设置列表。
     */
    public void setItemsFromJson(@NonNull String json) {
        // A null parse result is replaced by an empty list, which setItems turns into one empty
        // text row.
        ArrayList<String> bbCodes = new Gson().fromJson(json, new TypeToken<ArrayList<String>>() {
        }.getType());
        if (bbCodes == null) {
            bbCodes = new ArrayList<>();
        }
        ArrayList<EditorItem> editorItems = new ArrayList<>();
        for (String bbCode : bbCodes) {
            // Each string is classified by prefix, and replace strips every occurrence of the
            // markers, e.g. "[img]a.png[/img]" gives "a.png". Merged text comes back as one text
            // item that contains newlines.
            if (bbCode.startsWith(ImageEditorItem.BB_CODE_START)) {
                editorItems.add(new ImageEditorItem(bbCode.replace(ImageEditorItem.BB_CODE_START, "").replace(ImageEditorItem.BB_CODE_END, "")));
            } else if (bbCode.startsWith(TitleEditorItem.BB_CODE_START)) {
                editorItems.add(new TitleEditorItem(bbCode.replace(TitleEditorItem.BB_CODE_START, "").replace(TitleEditorItem.BB_CODE_END, "")));
            } else {
                editorItems.add(new TextEditorItem(bbCode));
            }
        }
        setItems(editorItems);
    }

    /**
     * Reads the placeholder and hint attributes, then adds 80dp of bottom padding. Tapping the
     * empty area this gives focuses the last row through focusLastChild.
     */
    public final void initAttributes(@NonNull Context context, @Nullable AttributeSet attrs) {
        setOrientation(LinearLayout.VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ContentEditorView);
        Drawable placeholderDrawable = a.getDrawable(R.styleable.ContentEditorView_editor_big_img_place_holder);
        CharSequence hint = a.getText(R.styleable.ContentEditorView_editor_hint);
        a.recycle();
        setPadding(0, 0, 0, DensityUtil.dip2px(context, 80f));
        setOnClickListener(this::focusLastChild);
        // Starts with one empty text row so there is always a field to type in.
        adapter = new ContentEditorAdapter(context, Collections.singletonList((EditorItem) new TextEditorItem("")));
        setAdapter(adapter);
        // A null attribute value leaves the adapter's built-in placeholder in use.
        setBigPlaceHolderImgRes(placeholderDrawable);
        setHint(hint);
    }

    public final boolean isTextItem(@Nullable EditorItem item) {
        // A null item counts as not text.
        final int type = item != null ? item.getItemType() : -1;
        return type == EditorItem.ITEM_TYPE_TEXT;
    }

    /**
     * Replaces each text item in the given list with a fresh one holding the same text, so merging
     * edits copies and not the objects bound to rows. Other item types stay shared.
     */
    private ArrayList<EditorItem> copyTextItems(@NonNull ArrayList<EditorItem> items) {
        for (int i = 0; i < items.size(); i++) {
            if (isTextItem(items.get(i))) {
                items.set(i, new TextEditorItem(((TextEditorItem) items.get(i)).text));
            }
        }
        return items;
    }

    public void setBigPlaceHolderImgRes(Drawable bigPlaceHolder) {
        adapter.setBigPlaceHolder(bigPlaceHolder);
    }

    public void setHint(@Nullable CharSequence hint) {
        adapter.setHint(hint);
        // Rebinds so the hint rule in bindTextItem is checked again.
        adapter.notifyDataSetChanged();
    }

    /**
     * 设置数据列表。
     * 规则：
     * <ul>
     * <li>在相邻的两个非文本item之间补充一个空文本item；</li>
     * <li>确保第一个item是文本item；</li>
     * <li>确保最后一个item是文本item；</li>
     * </ul>
     */
    public void setItems(@Nullable List<EditorItem> items) {
        ArrayList<EditorItem> list = new ArrayList<>();
        final int size = items == null ? 0 : items.size();
        // Example: [image, image, title] becomes [text, image, text, image, text, title, text]
        // once the first- and last-item rules below also apply.
        for (int i = 0; i < size; i++) {
            EditorItem item = items.get(i);
            list.add(item);
            if (!isTextItem(item)) {
                EditorItem nextItem = EditorUtils.getOrNull(items, i + 1);
                if (nextItem != null && !isTextItem(nextItem)) {
                    list.add(new TextEditorItem(""));
                }
            }
        }
        // 确保第一个item是Text类型的
        if (list.isEmpty() || !isTextItem(list.get(0))) {
            list.add(0, new TextEditorItem(""));
        }
        // 确保最后一个item是Text类型的
        if (!isTextItem(list.get(list.size() - 1))) {
            list.add(new TextEditorItem(""));
        }
        adapter.addAll(list, true);
    }

    public void setOnEditorItemClick(OnEditorItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }

    public void setOnItemChangedListener(ViewGroup.OnHierarchyChangeListener listener) {
        setOnHierarchyChangeListener(listener);
    }

    public void setOnTextChangedListener(OnTextChangedListener textChangedListener) {
        adapter.setOnTextChangedListener(textChangedListener);
    }

    public final boolean isViewVisible(@NonNull View view) {
        // Returns true when any part of the view is unclipped within its parents.
        return view.getLocalVisibleRect(new Rect());
    }

    /**
     * 聚焦最后一个Child。
     */
    public final void focusLastChild(View v) {
        // With no children the index is -1, and nothing is focused.
        View last = getChildAt(getChildCount() - 1);
        if (last != null) {
            last.requestFocus();
            if (last instanceof EditText) {
                EditText et = (EditText) last;
                EditorUtils.showKeyboard(last.getContext(), et);
                // Puts the caret after the last character.
                et.setSelection(et.getText() == null ? 0 : et.getText().length());
            }
        }
    }

    /**
     * 合并相邻的文本Item，合并到每组的第一个文本Item中。
     */
    public final void mergeTextItems(@NonNull ArrayList<EditorItem> items) {
        // Example: [text "a", text "b", image, text "c", text "d"] becomes [text "a\nb", image,
        // text "c\nd"]. The first text item of each run is modified, so callers that must not
        // change bound items pass copies.
        TextEditorItem mainTextItem = null;
        Iterator<EditorItem> it = items.iterator();
        while (it.hasNext()) {
            EditorItem item = it.next();
            if (mainTextItem == null && isTextItem(item)) {
                mainTextItem = (TextEditorItem) item;
            } else if (mainTextItem != null && isTextItem(item)) {
                mainTextItem.text += "\n" + ((TextEditorItem) item).text;
                it.remove();
            } else if (!isTextItem(item)) {
                // 非文本Item之后重新开始一组
                mainTextItem = null;
            }
        }
    }

    /**
     * 删除某个指定Item。
     */
    public void removeItem(@NonNull EditorItem editorItem) {
        // The position is read before the rebuild so focus can return near the same place
        // afterwards.
        int pos = getInsertItemPosition();
        // getItems drops blank text rows, so empty filler rows are discarded too. Merging then
        // joins text rows that became adjacent, changing the live item that heads each run.
        ArrayList<EditorItem> items = getItems();
        // Removes the first entry equal to the item; the shown item classes do not override
        // equals, so only that same instance matches.
        items.remove(editorItem);
        mergeTextItems(items);
        setItems(items);
        // The old position is clamped to the last row when the list got shorter.
        View child = getChildAt(pos >= 0 && pos < getChildCount() ? pos : getChildCount() - 1);
        if (child != null) {
            child.requestFocus(View.FOCUS_DOWN);
        }
    }
}

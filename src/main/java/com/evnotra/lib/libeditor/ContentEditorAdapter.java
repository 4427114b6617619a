/*
 * Binds each editor item to a row layout chosen by its type: text items to an editable field whose
 * edits are written back into the item, titles to a text view, and images to an image view loaded
 * through Glide with a placeholder. Clicks on every bound row go to the single item-click
 * listener. Focus changes on text rows record the focused position, which the editor view reads to
 * decide where inserts go. getItemResource, getItemViewType and onBindHolder all key on the item's
 * type constant. An unknown type gets the text layout but no binding.
 */
package com.evnotra.lib.libeditor;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.evnotra.lib.libeditor.ContentEditorView.EditorItem;
import com.evnotra.lib.libeditor.ContentEditorView.OnEditorItemClickListener;
import com.evnotra.lib.libeditor.ContentEditorView.OnTextChangedListener;
import com.evnotra.lib.utilandview.base.SimpleBaseAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.evnotra.lib.utilandview.utils.watcher.SimpleTextWatcher;

import java.util.List;

/**
 * 编辑器Adapter：为不同类型的Item绑定视图和点击事件。
 */
public class ContentEditorAdapter extends SimpleBaseAdapter<EditorItem> {

    /**
     * Marks that no text row is focused; it is negative, so it is never a child index.
     */
    public static final int NO_POSITION = -100;
    public OnEditorItemClickListener itemClickListener;
    public OnTextChangedListener textChangedListener;
    /**
     * Only onTextFocusChanged writes this, using the position captured when that row was last
     * bound.
     */
    public int focusedPosition = NO_POSITION;
    /**
     * An optional override, usually from the view's XML attribute; while it is null,
     * placeholderDrawable is used.
     */
    public Drawable bigPlaceHolder = null;
    public final Drawable placeholderDrawable;

    /**
     * Shown only when the single text row is the whole content (see bindTextItem).
     */
    public CharSequence hint;

    @Override
    public int getItemResource(int itemType) {
        switch (itemType) {
            case EditorItem.ITEM_TYPE_TEXT:
                return R.layout.content_editor_text_item;
            case EditorItem.ITEM_TYPE_TITLE:
                return R.layout.content_editor_title_item;
            case EditorItem.ITEM_TYPE_IMAGE:
                return R.layout.content_editor_image_item;
            default:
                return R.layout.content_editor_text_item;//其他类型都使用文本布局
        }
    }

    public ContentEditorAdapter(Context context, @Nullable List<EditorItem> items) {
        super(context, items);
        // The library's default image placeholder, loaded once per adapter.
        placeholderDrawable = ContextCompat.getDrawable(context, R.drawable.content_editor_placeholder_big);
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the item's type constant, so it matches the keys used in
        // getItemResource.
        return getItem(position).getItemType();
    }

    public int getFocusedPosition() {
        return focusedPosition;
    }

    public final void onImageItemClick(ImageEditorItem item, View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, item);
        }
    }

    public final void onTextItemClick(TextEditorItem item, View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, item);
        }
    }

    public final void onTextFocusChanged(int position, View v, boolean hasFocus) {
        // Any row losing focus resets this to NO_POSITION, so the value reflects the latest focus
        // event of any row.
        focusedPosition = hasFocus ? position : NO_POSITION;
    }

    public final void onTitleItemClick(TitleEditorItem item, View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, item);
        }
    }

    public final void bindImageItem(@NonNull ViewHolder holder, @NonNull final ImageEditorItem item, final int position) {
        // Uses the attribute or setter placeholder when one is set, otherwise the built-in one,
        // while the image loads.
        Glide.with(holder.itemView)
                .load(item.image)
                .apply(RequestOptions.placeholderOf(this.bigPlaceHolder == null ? placeholderDrawable : bigPlaceHolder))
                .into(holder.getAsImageView(R.id.iv_icon));
        holder.itemView.setOnClickListener(v -> onImageItemClick(item, v));
    }

    public final void bindTextItem(@NonNull ViewHolder holder, @NonNull final TextEditorItem item, final int position) {
        // The text layout's root must be an EditText for this cast.
        EditText et = (EditText) holder.itemView;
        // A reused view still carries the watcher from its previous bind in its tag. Removing it
        // first keeps setText below from writing this item's text into the previously bound item,
        // and stops watchers piling up.
        if (et.getTag() instanceof TextWatcher) {
            et.removeTextChangedListener((TextWatcher) et.getTag());
        }
        // The hint appears only when the first row is also the only row, e.g. a fresh editor
        // holding one empty text item. Otherwise it is cleared, because a reused view could still
        // show it.
        et.setHint(position == 0 && getCount() == 1 ? hint : "");
        // The text is set before the new watcher is attached, so filling the field does not report
        // a text change.
        et.setText(item.text);
        SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Updates the item in place, so the adapter's data always holds the live text.
                item.text = s.toString();
                if (textChangedListener != null) {
                    textChangedListener.onTextChanged();
                }
            }
        };
        et.addTextChangedListener(textWatcher);
        // Kept in the tag so the next bind of this view can detach it.
        et.setTag(textWatcher);
        holder.itemView.setOnClickListener(v -> onTextItemClick(item, v));
        // The lambda captures the bind-time position; after setItems rebinds, the rows carry their
        // new indexes.
        et.setOnFocusChangeListener((v, hasFocus) -> onTextFocusChanged(position, v, hasFocus));
    }

    public final void bindTitleItem(@NonNull ViewHolder holder, @NonNull final TitleEditorItem item, final int position) {
        // The title layout's root must be a TextView.
        TextView textView = (TextView) holder.itemView;
        textView.setText(item.title);
        holder.itemView.setOnClickListener(v -> onTitleItemClick(item, v));
    }

    @Override
    public void onBindHolder(@NonNull ViewHolder holder, int position) {
        EditorItem item = getItem(position);
        switch (item.getItemType()) {
            case EditorItem.ITEM_TYPE_TEXT:
                bindTextItem(holder, (TextEditorItem) item, position);
                break;
            case EditorItem.ITEM_TYPE_TITLE:
                bindTitleItem(holder, (TitleEditorItem) item, position);
                break;
            case EditorItem.ITEM_TYPE_IMAGE:
                bindImageItem(holder, (ImageEditorItem) item, position);
                break;
        }
    }

    public void setBigPlaceHolder(@Nullable Drawable bigPlaceHolder) {
        this.bigPlaceHolder = bigPlaceHolder;
    }

    public void setHint(@Nullable CharSequence hint) {
        this.hint = hint;
    }

    public void setOnItemClickListener(OnEditorItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnTextChangedListener(OnTextChangedListener textChangedListener) {
        this.textChangedListener = textChangedListener;
    }
}

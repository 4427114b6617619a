/*
 * Shows a list of IMTag items, each as a Button whose text is the tag's keyword.
 */
package com.evnotra.crazy.ui.openim;

import androidx.annotation.Nullable;
import android.widget.Button;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.IMTag;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class IMTagAdapter extends BaseQuickAdapter<IMTag, BaseViewHolder> {

    public IMTagAdapter(@Nullable List<IMTag> data) {
        super(R.layout.l_im_tag_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, IMTag item) {
        // The cast assumes the root view of the item layout is a Button.
        Button view = (Button) helper.itemView;
        view.setText(item.keyword);
    }
}

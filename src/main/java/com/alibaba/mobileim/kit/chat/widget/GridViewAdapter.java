/*
 * Supplies the cells of a grid of reply bar items, each showing a label and an icon, and recycles
 * cell views through a ViewHolder kept in the view tag. Each icon comes from one of three sources.
 * Items 6003, 6004 and 6005 show a "new" resource until a matching boolean preference is set.
 * Other items use a bitmap loaded from their image URL through a shared IMBitmapCache and an async
 * task, or their plain image resource when they have no URL. Item 6003 gets the "new" handling
 * only when the presenter's needNewFuncNotify() is true; otherwise it falls to the URL-or-resource
 * path.
 */
package com.alibaba.mobileim.kit.chat.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.mobileim.aop.model.ReplyBarItem;
import com.alibaba.mobileim.kit.chat.presenter.NormalChattingDetailPresenter;
import com.alibaba.mobileim.kit.common.IMAsyncLoadImageViewTask;
import com.alibaba.mobileim.utility.IMBitmapCache;
import com.alibaba.sdk.android.R;
import com.alibaba.wxlib.thread.priority.WxDefaultExecutorService;
import com.alibaba.wxlib.util.IMPrefsTools;

import java.util.List;

public class GridViewAdapter extends BaseAdapter {
    private List<ReplyBarItem> mGridList;
    private Activity mContext;
    private NormalChattingDetailPresenter mPresenter;
    /**
     * Shared cache of downloaded icons, checked before any load task is started.
     */
    private IMBitmapCache mBitmapCache = IMBitmapCache.getInstance(2);

    public GridViewAdapter(Activity context, List<ReplyBarItem> gridList,
                           NormalChattingDetailPresenter presenter) {
        this.mContext = context;
        this.mGridList = gridList;
        this.mPresenter = presenter;
    }

    @Override
    public int getCount() {
        return mGridList.size();
    }


    @Override
    public Object getItem(int position) {
        return mGridList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Out-of-range positions return 0 rather than throwing; otherwise the item's id is widened
        // to a long.
        if (position < 0 || position >= mGridList.size()) {
            return 0L;
        } else {
            return Integer.valueOf(mGridList.get(position).getItemId())
                    .intValue();
        }
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        View view = convertView;
        // A new view stores its ViewHolder as its tag, and a recycled convertView returns the
        // holder it was given when first inflated. Every field below must therefore be set on each
        // call, or a cell would keep a previous item's state.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            view = View.inflate(mContext, R.layout.aliwx_reply_bar_select, null);
            viewHolder.icon = (ImageView) view.findViewById(R.id.bar_select_icon);
            viewHolder.text = (TextView) view.findViewById(R.id.bar_select_text);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ReplyBarItem obj = mGridList.get(position);

        String title = obj.getItemLabel();
        Integer icon = obj.getItemImageRes();
        int icon_new = 0;
        String iconUrl = obj.getItemImageUrl();

        viewHolder.text.setText(title);
        // The two branches differ only for item 6003, which without needNewFuncNotify() goes
        // through the URL-or-resource fallback.
        if (mPresenter.needNewFuncNotify()) {
            if (6003 == obj.getItemId()) {
                if (!IMPrefsTools.getBooleanPrefs(mContext, "ShortVideoIsOldPref")) {//用户已经使用了，则展示默认的icon
                    // A positive getItemImageNewRes() is shown while the preference is false; a
                    // value of 0 or less falls back to the normal icon, so items without a "new"
                    // image still render.
                    icon_new = obj.getItemImageNewRes();
                    if (icon_new > 0) {
                        viewHolder.icon.setImageResource(icon_new);
                    } else {
                        viewHolder.icon.setImageResource(icon);
                    }
                } else {
                    viewHolder.icon.setImageResource(icon);
                }
            } else if (6004 == obj.getItemId()) {
                // Same rule as for 6003, keyed by the VIDEOCHATITEMNEW preference.
                if (!IMPrefsTools.getBooleanPrefs(mContext, "VIDEOCHATITEMNEW")) {
                    icon_new = obj.getItemImageNewRes();
                    if (icon_new > 0) {
                        viewHolder.icon.setImageResource(icon_new);
                    } else {
                        viewHolder.icon.setImageResource(icon);
                    }
                } else {
                    viewHolder.icon.setImageResource(icon);
                }
            } else if (6005 == obj.getItemId()) {
                // Same rule again, keyed by the HONGBAO_ITEM_NEW preference.
                if (!IMPrefsTools.getBooleanPrefs(mContext, "HONGBAO_ITEM_NEW")) {
                    icon_new = obj.getItemImageNewRes();
                    if (icon_new > 0) {
                        viewHolder.icon.setImageResource(icon_new);
                    } else {
                        viewHolder.icon.setImageResource(icon);
                    }
                } else {
                    viewHolder.icon.setImageResource(icon);
                }
            } else {
                // Items without a URL use their resource. With a URL, a cached bitmap is shown
                // when present.
                if (TextUtils.isEmpty(iconUrl)) {
                    viewHolder.icon.setImageResource(icon);
                } else {
                    Bitmap bitmap = mBitmapCache.get(iconUrl);
                    if (bitmap != null) {
                        viewHolder.icon.setImageBitmap(bitmap);
                    } else {
                        // On a cache miss the ImageView is tagged with the URL and a load task
                        // runs on the may-block pool, unless isOnlineStatusPathInLoading reports a
                        // load already running for this URL and view. The image is cleared in the
                        // meantime.
                        viewHolder.icon.setImageDrawable(null);
                        viewHolder.icon.setTag(iconUrl);
                        if (!IMAsyncLoadImageViewTask.isOnlineStatusPathInLoading(iconUrl, true, viewHolder.icon)) {
                            new IMAsyncLoadImageViewTask(mBitmapCache,
                                    viewHolder.icon, null, true, 0).executeOnExecutor(
                                    WxDefaultExecutorService.getInstance().getMayBlockThreadPoolExecutor(),
                                    iconUrl);
                        }
                    }
                }
            }
        } else {
            // Without the notify flag, only 6004 and 6005 keep the "new" icon logic.
            if (6004 == obj.getItemId()) {
                if (!IMPrefsTools.getBooleanPrefs(mContext, "VIDEOCHATITEMNEW")) {
                    icon_new = obj.getItemImageNewRes();
                    if (icon_new > 0) {
                        viewHolder.icon.setImageResource(icon_new);
                    } else {
                        viewHolder.icon.setImageResource(icon);
                    }
                } else {
                    viewHolder.icon.setImageResource(icon);
                }
            } else if (6005 == obj.getItemId()) {
                if (!IMPrefsTools.getBooleanPrefs(mContext, "HONGBAO_ITEM_NEW")) {
                    icon_new = obj.getItemImageNewRes();
                    if (icon_new > 0) {
                        viewHolder.icon.setImageResource(icon_new);
                    } else {
                        viewHolder.icon.setImageResource(icon);
                    }
                } else {
                    viewHolder.icon.setImageResource(icon);
                }
            } else {
                if (TextUtils.isEmpty(iconUrl)) {
                    viewHolder.icon.setImageResource(icon);
                } else {
                    Bitmap bitmap = mBitmapCache.get(iconUrl);
                    if (bitmap != null) {
                        viewHolder.icon.setImageBitmap(bitmap);
                    } else {
                        viewHolder.icon.setImageDrawable(null);
                        viewHolder.icon.setTag(iconUrl);
                        if (!IMAsyncLoadImageViewTask.isOnlineStatusPathInLoading(iconUrl, true, viewHolder.icon)) {
                            new IMAsyncLoadImageViewTask(mBitmapCache,
                                    viewHolder.icon, null, true, 0).executeOnExecutor(
                                    WxDefaultExecutorService.getInstance().getMayBlockThreadPoolExecutor(),
                                    iconUrl);
                        }
                    }
                }
            }
        }
        return view;
    }

    /**
     * Child views of one cell, looked up once and stored as the cell's tag.
     */
    class ViewHolder {
        ImageView icon;
        TextView text;
    }
}

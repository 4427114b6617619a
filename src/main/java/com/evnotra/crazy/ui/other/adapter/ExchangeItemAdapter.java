/*
 * Renders each exchange record as a list row showing its image, name, exchange time, delivery or
 * virtual-item info, order status and one action button. getView reuses rows through ViewHolder
 * and then passes the holder and item to four setup helpers. Each helper resets or overwrites the
 * views it owns, because a reused row still carries the previous item's state. The action button's
 * label and tap target depend on whether the item is a trial, has ended, or can be redeemed again.
 * goSendPost and goPostDetail only attach listeners, which open other screens when tapped.
 */
package com.evnotra.crazy.ui.other.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import androidx.fragment.app.FragmentActivity;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.ExchangeItem;
import com.evnotra.crazy.ui.communitys.CommunityPoTheme;
import com.evnotra.crazy.ui.communitys.CommunitySendPostNewActivity;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.utils.AppNavigator;
import util.DateUtils;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.SpannableUtils;

import java.util.List;

public class ExchangeItemAdapter extends AbsListAdapter<ExchangeItem> {

    /**
     * This is the same object handed to the super constructor. The click handlers use it for the
     * clipboard service, the toast, colour lookup and the screens they launch.
     */
    private FragmentActivity activity;

    public ExchangeItemAdapter(FragmentActivity activity, List<ExchangeItem> listData) {
        super(activity, listData);
        this.activity = activity;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null view means a fresh row. It is inflated without attaching to the parent, since the
        // ListView attaches it, and the holder is stored in the tag so reused rows skip the
        // lookups.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.l_exchange_item, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The item is read by position from the shared list, so position must be within listData's
        // bounds.
        final ExchangeItem item = listData.get(i);

        //load 图片
        if (!TextUtils.isEmpty(item.img)) {
            // The image is requested only when the item has an image URL, with the default
            // commodity drawable as placeholder.
            ImageLoader.getInstance().loadImagePlaceholder(context, item.img, holder.ivImg, R.drawable.integral_img_commodity_default);
        } else {
            holder.ivImg.setImageResource(R.drawable.integral_img_commodity_default);
        }
        //name
        holder.tvName.setText(item.item_name);
        //time
        holder.tvTime.setText("兑换时间：" + DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm", item.dateline));
        //express
        setupExpressField(holder, item);

        //btnCopy
        setupCopyButton(holder, item);
        //status
        setupStatusTxt(holder, item);
        //活动状态
        setupActionBtn(holder, item);
        return view;
    }

    /**
     * status: 订单状态
     * 0待发货
     * 1已发货
     * 2已签收
     * 3待审核
     * 4审核不通过
     */
    private void setupActionBtn(ViewHolder holder, final ExchangeItem item) {
        // The button is made visible first because a reused row may have had it hidden by an
        // earlier trial item.
        holder.btnHuodongStatus.setVisibility(View.VISIBLE);
        // Trial items get the report flow. All other items fall through to the ended or
        // redeem-again branches.
        boolean isShiyong = item.isTrialthrough() || item.is1kedoutrial();
        if (isShiyong) {
            // A trial item whose order is pending shipment, pending review or rejected, and whose
            // shiyong_report_status is 0, shows no button at all. For example, status 3 with
            // report status 0 returns here with the button gone.
            if (item.status == 0 || item.status == 3 || item.status == 4) {
                if (item.shiyong_report_status == 0) {
                    holder.btnHuodongStatus.setVisibility(View.GONE); //无图标
                    return;
                }
            }

            // Every trial case that reaches here gets the pink clickable style again, since a
            // reused row may carry the grey ended style.
            holder.btnHuodongStatus.setBackgroundResource(R.drawable.shape_rectangel_border_ffb3c4);
            holder.btnHuodongStatus.setTextColor(Color.parseColor("#ff668c"));
            holder.btnHuodongStatus.setClickable(true);

            // Report status 1 or 3 together with status 1 or 2 shows 已写报告 and opens post tid. Any
            // other combination shows 写报告 and opens the composer. For example, status 0 with
            // report status 1 takes the inner else branch.
            if (item.shiyong_report_status == 1
                    || item.shiyong_report_status == 3) {
                if (item.status == 2 || item.status == 1) {
                    holder.btnHuodongStatus.setText("已写报告");
                    goPostDetail(item.tid, holder.btnHuodongStatus);
                } else {
                    holder.btnHuodongStatus.setText("写报告");
                    goSendPost(item.fid, item.typeid, item.sortid, holder.btnHuodongStatus);
                }
            } else {
                holder.btnHuodongStatus.setText("写报告");
                goSendPost(item.fid, item.typeid, item.sortid, holder.btnHuodongStatus);
            }
        } else if (item.isEnd()) {
            holder.btnHuodongStatus.setText("已结束");
            holder.btnHuodongStatus.setClickable(false);
            holder.btnHuodongStatus.setBackgroundResource(R.drawable.small_btn_gray);
            holder.btnHuodongStatus.setTextColor(ContextCompat.getColor(activity, R.color.bscan_999999));
        } else {

            holder.btnHuodongStatus.setText("再次兑换");
            holder.btnHuodongStatus.setBackgroundResource(R.drawable.shape_rectangel_border_ffb3c4);
            holder.btnHuodongStatus.setTextColor(Color.parseColor("#ff668c"));
            holder.btnHuodongStatus.setClickable(true);
            // Tapping opens the item's url in the web view screen.
            holder.btnHuodongStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommonActivity.launchWebView(activity, item.url);
                }
            });
        }
    }

    /**
     * Maps status 0 to 4 to its label. Any other value sets nothing and leaves the text as it was.
     */
    private void setupStatusTxt(ViewHolder holder, ExchangeItem item) {
        switch (item.status) {
            case 0:
                holder.tvStatus.setText("待发货");
                break;
            case 1:
                holder.tvStatus.setText("已发货");
                break;
            case 2:
                holder.tvStatus.setText("已签收");
                break;
            case 3:
                holder.tvStatus.setText("待审核");
                break;
            case 4:
                holder.tvStatus.setText("审核不通过");
                break;
            default:
                break;
        }
    }

    /**
     * The button shows only for non-virtual items that have express data, but the listener is
     * attached in both cases. On tap it copies express.number as plain text labelled order_num,
     * then confirms with a toast.
     */
    private void setupCopyButton(ViewHolder holder, final ExchangeItem item) {
        if (item.isEmptyExpress() || item.isVirtual()) {
            holder.btnCopyOrder.setVisibility(View.GONE);
        } else {
            holder.btnCopyOrder.setVisibility(View.VISIBLE);
        }
        holder.btnCopyOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("order_num", item.express.number));
                Toast.makeText(activity, "复制成功", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Both text views are cleared and made visible first, so values from a reused row do not carry
     * into this one.
     */
    private void setupExpressField(ViewHolder holder, ExchangeItem item) {
        holder.tvExpressName.setText("");
        holder.tvExpressName.setVisibility(View.VISIBLE);
        holder.tvSubtitle.setText("");
        holder.tvSubtitle.setVisibility(View.VISIBLE);

        // Virtual items show their own title and sub_title, hiding whichever is empty.
        if (item.isVirtual()) {
            if (!TextUtils.isEmpty(item.title)) {
                holder.tvExpressName.setText(item.title);
            } else {
                holder.tvExpressName.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(item.sub_title)) {
                holder.tvSubtitle.setText(item.sub_title);
            } else {
                holder.tvSubtitle.setVisibility(View.GONE);
            }
        } else if (!item.isEmptyExpress()) {
            if (!TextUtils.isEmpty(item.express.companies)) {
                holder.tvExpressName.setText("快递公司：" + item.express.companies);
            }
            if (!TextUtils.isEmpty(item.express.number)) {
                holder.tvSubtitle.setText("快递单号：" + item.express.number);
            }
        }
        // This runs after the final texts are set, so any URL they contain becomes a tappable
        // link.
        transferToLinkStr(holder.tvExpressName, activity);
        transferToLinkStr(holder.tvSubtitle, activity);
        // The whole order-info block is hidden only when title, sub_title and the express data are
        // all empty. For example, a physical item with a title but no express data keeps the block
        // visible with both lines blank.
        boolean visable = TextUtils.isEmpty(item.title) && TextUtils.isEmpty(item.sub_title)
                && item.isEmptyExpress();
        //是否显示
        holder.rlOrderInfo.setVisibility(visable ? View.GONE : View.VISIBLE);
    }

    //////utils:

    private void transferToLinkStr(TextView textView, Context context) {
        CharSequence text = textView.getText();
        // Empty text returns early, so blank views get no listener or movement method.
        if (TextUtils.isEmpty(text)) return;
        // Returning true consumes every long press on the text view.
        textView.setOnLongClickListener(v -> true);
        // LinkMovementMethod is what dispatches taps to the link spans set on the next line.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(SpannableUtils.linkifyUrls(text.toString(), context));
    }

    /**
     * 写报告
     *
     * @param btnJiyuStatus
     */
    public void goSendPost(final int fid, final int typeid, final int sortid, Button btnJiyuStatus) {
        // Only the listener is attached here. On tap it builds a CommunityPoTheme for forum fid
        // titled 写报告, copies typeid and sortid onto it and opens the post composer.
        btnJiyuStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommunityPoTheme theme = new CommunityPoTheme(fid, "写报告");
                theme.setTypeid(typeid);
                theme.setSortid(sortid);
                CommunitySendPostNewActivity.launch(activity, theme, null, true);
            }
        });
    }

    /**
     * 打开帖子详情
     *
     * @param tid
     * @param btnJiyuStatus
     */
    public void goPostDetail(final int tid, Button btnJiyuStatus) {
        // On tap, it opens post tid through AppNavigator using the adapter's base context.
        btnJiyuStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppNavigator.openPostDetail(context, tid);
            }
        });
    }

    /**
     * Holds one row's views, filled by ButterKnife.bind from the resource ids in the annotations.
     */
    static class ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_express_name)
        TextView tvExpressName;
        @BindView(R.id.tv_subtitle)
        TextView tvSubtitle;
        @BindView(R.id.rl_order_info)
        LinearLayout rlOrderInfo;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.btn_copy_order)
        Button btnCopyOrder;
        @BindView(R.id.btn_huodong_status)
        Button btnHuodongStatus;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

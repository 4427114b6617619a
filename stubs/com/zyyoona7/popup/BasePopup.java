/*
 * Stand-in for EasyPopup (com.zyyoona7.popup): a PopupWindow wrapper that shows a content view
 * next to an anchor view. The vertical gravity places it above (1), below (2), or over the top (3)
 * or bottom (4) edge of the anchor, centered (0); the horizontal gravity places it left of (1),
 * right of (2), or along the left (3) or right (4) edge of the anchor, centered (0). Once the
 * content is laid out the OnRealWHAlreadyListener gets its real size.
 */
package com.zyyoona7.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

@SuppressWarnings("unchecked")
public abstract class BasePopup<T extends BasePopup<T>> {
    private final Context mContext;
    private final PopupWindow mPopupWindow = new PopupWindow();
    private View mContentView;
    private OnRealWHAlreadyListener mOnRealWHAlreadyListener;

    public interface OnRealWHAlreadyListener {
        void onRealWHAlready(BasePopup basePopup, int popWidth, int popHeight, int anchorW, int anchorH);
    }

    protected BasePopup(Context context) {
        mContext = context;
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    public T setContentView(View contentView) {
        mContentView = contentView;
        mPopupWindow.setContentView(contentView);
        return (T) this;
    }

    /** Focusable, and closed by a touch outside it. */
    public T setFocusAndOutsideEnable(boolean enable) {
        mPopupWindow.setFocusable(enable);
        mPopupWindow.setOutsideTouchable(enable);
        return (T) this;
    }

    public T setOnRealWHAlreadyListener(OnRealWHAlreadyListener listener) {
        mOnRealWHAlreadyListener = listener;
        return (T) this;
    }

    public <V extends View> V findViewById(int id) {
        return mContentView == null ? null : (V) mContentView.findViewById(id);
    }


    public void showAtAnchorView(View anchor, int yGravity, int xGravity) {
        if (mContentView == null) return;
        mContentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int popW = mContentView.getMeasuredWidth();
        int popH = mContentView.getMeasuredHeight();
        int anchorW = anchor.getWidth();
        int anchorH = anchor.getHeight();
        int x;
        switch (xGravity) {
            case 1: x = -popW; break;
            case 2: x = anchorW; break;
            case 3: x = 0; break;
            case 4: x = anchorW - popW; break;
            default: x = (anchorW - popW) / 2; break;
        }
        int y;
        switch (yGravity) {
            case 1: y = -(anchorH + popH); break;
            case 2: y = 0; break;
            case 3: y = -anchorH; break;
            case 4: y = -popH; break;
            default: y = -(anchorH + popH) / 2; break;
        }
        mPopupWindow.showAsDropDown(anchor, x, y);
        if (mOnRealWHAlreadyListener != null) {
            mContentView.post(() -> mOnRealWHAlreadyListener.onRealWHAlready(this,
                    mContentView.getWidth(), mContentView.getHeight(), anchor.getWidth(), anchor.getHeight()));
        }
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }
}

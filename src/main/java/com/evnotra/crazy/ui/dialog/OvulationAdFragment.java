/*
 * Shows an ovulation-related ad as a dialog with a title, an image and two buttons, and reports
 * which button was pressed. setAdData must run before the view is built, because onCreateView
 * reads mOvulationAd once to fill the views. Each button carries its action string as a view tag.
 * A click first posts the button code ("l" or "r") with the ad id to the server, then closes the
 * dialog, and then opens a web page when the tag starts with "http".
 */
package com.evnotra.crazy.ui.dialog;

import android.os.Bundle;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.OvulationAd;
import com.evnotra.crazy.https.ProgressSingleObserver;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.utils.ImageLoader;
import app.util.ViewUtils;

public class OvulationAdFragment extends StyledDialogFragment implements View.OnClickListener {

    /**
     * Button codes sent to the server with the ad id to say which button was pressed.
     */
    private static final String LEFT_BTN = "l";
    private static final String RIGHT_BTN = "r";
    private OvulationAd mOvulationAd;

    private TextView tv_title;
    private ImageView iv_content;
    private TextView tv_left;
    private TextView tv_right;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_ovulation_ad, container, false);
        initUI(view);
        setData(mOvulationAd);
        return view;
    }

    private void initUI(View v) {
        tv_title = ViewUtils.findView(v, R.id.tv_title);
        iv_content = ViewUtils.findView(v, R.id.iv_content);
        // Passing this registers the fragment as the click listener of both buttons, which is how
        // onClick receives them.
        tv_left = ViewUtils.findViewOnClick(v, R.id.tv_left, this);
        tv_right = ViewUtils.findViewOnClick(v, R.id.tv_right, this);
    }

    private void setData(OvulationAd data) {
        // With no ad data, the layout's own texts and image stay as they are.
        if (data == null) return;
        if (!TextUtils.isEmpty(data.name)) {
            tv_title.setText(data.name);
        }

        OvulationAd.ButtonData left = data.btn_l;
        if (left != null) {
            // A button keeps its layout text and gets no tag unless the text is non-empty; an
            // untagged button then only reports the click and closes the dialog.
            if (!TextUtils.isEmpty(left.text)) {
                tv_left.setText(left.text);
                // The tag is read back in onClick and cast to String.
                tv_left.setTag(left.data);
            }
        }

        OvulationAd.ButtonData right = data.btn_r;
        if (right != null) {
            if (!TextUtils.isEmpty(right.text)) {
                tv_right.setText(right.text);
                tv_right.setTag(right.data);
            }
        }

        if (!TextUtils.isEmpty(data.img)) {
            ImageLoader.getInstance().loadImage(getActivity(), data.img, iv_content);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                onLeftRightClicked((String) v.getTag(), LEFT_BTN);
                break;
            case R.id.tv_right:
                onLeftRightClicked((String) v.getTag(), RIGHT_BTN);
                break;
        }
    }

    private void onLeftRightClicked(String tag, String btnTag) {
        postOvulateClickData(btnTag);
        dismiss();
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        // Any tag beginning with "http", including an https address, is opened in the in-app web
        // view.
        if (tag.startsWith("http")) {
            CommonActivity.launchWebView(getActivity(), tag);
        } else {
            try {
                if (!TextUtils.isEmpty(tag)) {
                    Integer.parseInt(tag);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 设置和排卵相关的广告内容
     */
    public OvulationAdFragment setAdData(OvulationAd ad) {
        // Returns this so the call can be chained right after construction.
        mOvulationAd = ad;
        return this;
    }

    private void postOvulateClickData(String btnTag) {
        // Skipped when no ad is set or the fragment is no longer attached, since the request needs
        // both the ad id and an Activity.
        if (mOvulationAd != null && getActivity() != null) {
            // The Single is subscribed so the request is actually sent; its result is not read
            // here.
            HttpApi.submitOvulationAdResult2(getActivity(), mOvulationAd.id, btnTag).subscribe(new ProgressSingleObserver<>());

        }
    }


}

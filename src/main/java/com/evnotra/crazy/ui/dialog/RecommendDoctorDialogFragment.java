/*
 * Shows a dialog that cannot be cancelled, holding a grid of recommended doctors the user can tick
 * before entering a section. newInstance stores the doctor list in the arguments, and
 * onViewCreated reads it back and fills the grid through RecommendDoctorAdapter. The button text
 * updates whenever the ticks change. Pressing the button closes the dialog, hands the ticked ids
 * from adapter.getCheckedCids to the listener, and logs an analytics event whose name depends on
 * whether any id was ticked.
 */
package com.evnotra.crazy.ui.dialog;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.RecommendDoctor;
import com.evnotra.crazy.ui.other.adapter.OnButtonClickListener;
import com.evnotra.crazy.ui.other.adapter.RecommendDoctorAdapter;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.AnalyticsEvents;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐加关注医生
 */
public class RecommendDoctorDialogFragment extends CartoonStyledDialogFragment {

    /**
     * Argument key under which newInstance stores the doctor list and onViewCreated reads it back.
     */
    private static final String KEY_DOCTORS = "doctors";
    @BindView(R.id.gv_doctor)
    GridView gvDoctor;
    @BindView(R.id.btn_enter)
    Button btnEnter;

    private ArrayList<RecommendDoctor> doctors;
    private RecommendDoctorAdapter adapter;
    private OnButtonClickListener<ArrayList<Integer>> onbuttonClickListener;
    public static RecommendDoctorDialogFragment newInstance(List<RecommendDoctor> doctorList) {
        RecommendDoctorDialogFragment fragment = new RecommendDoctorDialogFragment();
        Bundle args = new Bundle();
        // The Bundle is attached before it is filled; this works because the fragment holds that
        // same Bundle object, so later puts are visible.
        fragment.setArguments(args);
        // Copies into an ArrayList because putParcelableArrayList accepts only that type.
        ArrayList<RecommendDoctor> parcelableDoctors = new ArrayList<>(doctorList);
        args.putParcelableArrayList(KEY_DOCTORS, parcelableDoctors);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.d_recommenddoctor, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Blocks every way of closing except the button: the dialog is not cancelable, ignores
        // outside touches, and has its back key consumed.
        setNoCancel();
        Bundle args = getArguments();
        if (args != null) {
            doctors = args.getParcelableArrayList(KEY_DOCTORS);
        }

        // With no doctors, the grid stays empty and no adapter is created.
        if (Tools.isNotEmpty(doctors)) {
            adapter = new RecommendDoctorAdapter(view.getContext(), doctors);
            gvDoctor.setAdapter(adapter);
            // Example: ticking one doctor makes the checked list non-empty, so the text becomes
            // "关注并进入栏目"; unticking all switches it back to "进入栏目".
            adapter.setOnClickListener(v -> btnEnter.setText(adapter.getCheckedCids().isEmpty() ? "进入栏目" : "关注并进入栏目"));
        }
    }

    private void setNoCancel() {
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        // Returning true for the back key, on both key down and key up, marks it handled so the
        // dialog never closes from it; other keys return false and pass through.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
    }

    @OnClick(R.id.btn_enter)
    public void doClickEnter(View v) {
        dismiss();
        // Ids are collected before the listener runs; the checked list is read again below to pick
        // the event name.
        ArrayList<Integer> checkedCidList = adapter.getCheckedCids();
        if (onbuttonClickListener != null) {
            onbuttonClickListener.onButtonClick(checkedCidList);
        }
        String strbtn = adapter.getCheckedCids().isEmpty() ? "医生有话说进入栏目" : "医生有话说关注并进入栏目";
        AnalyticsEvents.onEventBBSV4(strbtn);
    }

    public void setOnbuttonClickListener(OnButtonClickListener<ArrayList<Integer>> onbuttonClickListener) {
        this.onbuttonClickListener = onbuttonClickListener;
    }
}

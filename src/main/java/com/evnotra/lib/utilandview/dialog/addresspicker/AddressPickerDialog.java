/*
 * A dialog with two linked wheels, province and city, filled from AddressDBHelper. The launch
 * overloads set the listener, the initial selection (by names or by codes), the exclusion flags
 * and an extra province with its cities, all before show. onCreateView opens the database, loads
 * the provinces, appends the extra province and builds the wheels. Changing the province reloads
 * the city wheel. Confirm passes the selected province and city beans to the listener.
 */
package com.evnotra.lib.utilandview.dialog.addresspicker;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.evnotra.lib.utilandview.R;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.evnotra.lib.utilandview.view.picker.NumberPicker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 使用方法：
 * AddressPickerDialog.launch(getSupportFragmentManager(), "广东", "深圳", new AddressPickerDialog.OnPlaceSetListener() {
 *
 * @Override public void onPlaceSeted(String province, String city) {
 * tvPlace.setText(province + " " + city);
 * }
 * });
 */
public class AddressPickerDialog extends DialogFragment {

    private OnPlaceSetListener2 onPlaceSetListener2;
    /**
     * Names take precedence over codes when both are set. A code of 0 means no code was given.
     */
    private String initProvince;
    private String initCity;
    private int initProvinceCode;
    private int initCityCode;

    private AddressDBHelper addressDBHelper;

    /**
     * The bean lists and name lists stay index-parallel, and a wheel's value is an index into
     * both.
     */
    private ArrayList<AddressBean> provincesBeans = new ArrayList<>();
    private ArrayList<AddressBean> citysBeans = new ArrayList<>();
    private ArrayList<String> provinces = new ArrayList<>();
    private ArrayList<String> citys = new ArrayList<>();

    /**
     * Read only in onCreateView, so they must be set before the dialog is shown.
     */
    private boolean skipGAT = false;
    private boolean skipFori = false;
    /**
     * Used as the city list for any province that has no cities in the database.
     */
    private List<AddressBean> exCitys;
    /**
     * Appended after the database provinces, so it is always the last wheel entry.
     */
    private AddressBean exProvince;

    /**
     * Legacy entry point: the old listener is wrapped into an OnPlaceSetListener2, and no extras
     * or exclusions are set.
     */
    public static void launch(FragmentManager fm, @Nullable String initProvince, @Nullable String initCity,
                              @Nullable OnPlaceSetListener listener) {
        AddressPickerDialog dialog = new AddressPickerDialog();
        dialog.setOnPlaceSetListener(listener);
        dialog.setInitPlace(initProvince, initCity);
        dialog.show(fm, "AddressPickerDialog");
    }

    public static void launch(FragmentManager fm, @Nullable String initProvince, @Nullable String initCity,
                              @Nullable OnPlaceSetListener2 listener) {
        // Passing null extras leaves exProvince and exCitys null, so only database entries appear.
        launch(fm, initProvince, initCity, null, null, listener);
    }

    public static void launch(FragmentManager fm, @Nullable String initProvince, @Nullable String initCity,
                              @Nullable AddressBean exProvince, @Nullable List<AddressBean> exCitys,
                              @Nullable OnPlaceSetListener2 listener
    ) {
        launch(fm, initProvince, initCity, exProvince, exCitys, false, false, listener);
    }

    public static void launch(FragmentManager fm, @Nullable String initProvince, @Nullable String initCity,
                              @Nullable AddressBean exProvince, @Nullable List<AddressBean> exCitys,
                              boolean skipGAT, boolean skipFori, @Nullable OnPlaceSetListener2 listener
    ) {
        // Every setter runs before show, so the fields are in place when onCreateView reads them.
        AddressPickerDialog dialog = new AddressPickerDialog();
        dialog.setOnPlaceSetListener(listener);
        dialog.setInitPlace(initProvince, initCity);
        dialog.setSkip(skipGAT, skipFori);
        dialog.addExAddress(exProvince, exCitys);
        dialog.show(fm, "AddressPickerDialog");
    }

    public static void launch(FragmentManager fm, int initProvCode, int initCityCode,
                              @Nullable AddressBean exProvince, @Nullable List<AddressBean> exCitys,
                              @Nullable OnPlaceSetListener2 listener) {
        launch(fm, initProvCode, initCityCode, exProvince, exCitys, false, false, listener);
    }

    public static void launch(FragmentManager fm, int initProvCode, int initCityCode,
                              @Nullable AddressBean exProvince, @Nullable List<AddressBean> exCitys,
                              boolean skipGAT, boolean skipFori,
                              @Nullable OnPlaceSetListener2 listener) {
        // Same as the name-based form, but the initial selection is matched by province and city
        // codes.
        AddressPickerDialog dialog = new AddressPickerDialog();
        dialog.setOnPlaceSetListener(listener);
        dialog.setInitPlace(initProvCode, initCityCode);
        dialog.setSkip(skipGAT, skipFori);
        dialog.addExAddress(exProvince, exCitys);
        dialog.show(fm, "AddressPickerDialog");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before the dialog is built, so the frameless rounded style applies to
        // it.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Dialog_NoTitle_Round);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.d_citypicker, container, false);
        // A new helper is created and opened each time the view is created.
        addressDBHelper = new AddressDBHelper(getContext());
        addressDBHelper.openDatabase();

        // The exclusions are applied in SQL first. The extra province is then added even if its
        // code would have been excluded.
        provincesBeans = addressDBHelper.getProvinces(skipGAT, skipFori);
        if (exProvince != null) {
            provincesBeans.add(exProvince);
        }
        provinces = addressBeans2NameList(provincesBeans);
        initUI(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Fixes the width at 280dp while the height follows the content. This is skipped when
        // there is no window.
        Window window = getDialog().getWindow();
        if (window == null) return;
        window.setLayout(DensityUtil.dp2px(280.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void initUI(View view) {
        final NumberPicker cityPicker = (NumberPicker) view.findViewById(R.id.cityPicker);
        cityPicker.disableReuse();
        final NumberPicker provincePicker = (NumberPicker) view.findViewById(R.id.provincePicker);
        // The province wheel is filled before its listener is attached, so setting its first value
        // cannot reload the city wheel.
        int initProPos = getInitProvincePosition();
        setPicker(provincePicker, provinces, initProPos);
        provincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // newVal indexes provincesBeans. The city wheel is rebuilt for that province and
                // reset to its first entry.
                int id = provincesBeans.get(newVal).getId();
                citysBeans = getCitys(id);
                citys = addressBeans2NameList(citysBeans);
                setPicker(cityPicker, citys, 0);
            }
        });

        // getInitProvinceId applies the same matching as getInitProvincePosition, so the first
        // city list matches the province shown.
        citysBeans = getCitys(getInitProvinceId());
        citys = addressBeans2NameList(citysBeans);
        int initCityPos = getInitCityPosition();
        setPicker(cityPicker, citys, initCityPos);

        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView tvConfig = (TextView) view.findViewById(R.id.tv_config);
        tvConfig.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onPlaceSetListener2 != null) {
                    // Both wheel values are indexes into the current bean lists, which hold the
                    // beans reported to the listener.
                    onPlaceSetListener2.onPlaceSeted(provincesBeans.get(provincePicker.getValue()),
                            citysBeans.get(cityPicker.getValue()));
                }
                // The dialog is dismissed whether or not a listener is set.
                dismiss();
            }
        });
    }

    //根据输入的省份找到在pickerview中的位置
    private int getInitProvincePosition() {
        // A non-empty name is matched exactly against the names. If the name is not found, the
        // position stays 0 and the codes are never checked. The code loop keeps the last match.
        // For example, initProvinceCode 44 matching the bean at index 18 gives position 18.
        int initProPos = 0;
        if (!TextUtils.isEmpty(initProvince)) {
            int temp = provinces.indexOf(initProvince);
            if (temp >= 0) {
                initProPos = temp;
            }
        } else if (initProvinceCode != 0) {
            for (int i = 0; i < provincesBeans.size(); i++) {
                if (provincesBeans.get(i).getCode() == initProvinceCode) {
                    initProPos = i;
                }
            }
        }
        return initProPos;
    }

    //根据输入的省份找到对应的省份id，找不到时取第一个省份
    private int getInitProvinceId() {
        // Starts from the first province, so any unmatched input shows that province's cities,
        // which matches position 0.
        int initProId = provincesBeans.get(0).getId();
        if (!TextUtils.isEmpty(initProvince)) {
            int temp = provinces.indexOf(initProvince);
            if (temp >= 0) {
                initProId = provincesBeans.get(temp).getId();
            }
        } else if (initProvinceCode != 0) {
            for (int i = 0; i < provincesBeans.size(); i++) {
                if (provincesBeans.get(i).getCode() == initProvinceCode) {
                    initProId = provincesBeans.get(i).getId();
                }
            }
        }
        return initProId;

    }

    private int getInitCityPosition() {
        // Uses the same rules as the province lookup, but matches against the cities already
        // loaded for the initial province. A city that belongs to another province falls back to
        // 0.
        int initCityPos = 0;
        if (!TextUtils.isEmpty(initCity)) {
            int temp = citys.indexOf(initCity);
            if (temp >= 0) {
                initCityPos = temp;
            }
        } else if (initCityCode != 0) {
            for (int i = 0; i < citysBeans.size(); i++) {
                if (citysBeans.get(i).getCode() == initCityCode) {
                    initCityPos = i;
                }
            }
        }
        return initCityPos;
    }

    /**
     * 根据id获取城市
     */
    @NonNull
    public ArrayList<AddressBean> getCitys(int proID) {
        // The extra cities are used only when the database returns none. For example, the extra
        // province, whose id has no T_City rows, gets exCitys.
        ArrayList<AddressBean> cityList = addressDBHelper.getCities(proID);
        // 数据库中没有城市时使用额外的城市列表
        if (cityList.isEmpty() && exCitys != null) {
            cityList.addAll(exCitys);
        }

        return cityList;
    }

    /**
     * 回调
     */
    @Deprecated
    public interface OnPlaceSetListener {
        void onPlaceSeted(String province, String city);
    }

    public interface OnPlaceSetListener2 {
        void onPlaceSeted(AddressBean province, AddressBean city);
    }

    @Deprecated
    public void setOnPlaceSetListener(@Nullable final OnPlaceSetListener onPlaceSetListener) {
        // A null legacy listener still installs a wrapper, and that wrapper does nothing on
        // confirm.
        setOnPlaceSetListener(new OnPlaceSetListener2() {

            @Override
            public void onPlaceSeted(AddressBean province, AddressBean city) {
                if (onPlaceSetListener != null) {
                    onPlaceSetListener.onPlaceSeted(province.getName(), city.getName());
                }
            }
        });
    }

    /**
     * The range is 0 to size minus 1, so the wheel value is the list index.
     */
    private void setPicker(NumberPicker picker, List<String> metrics, int value) {
        String[] provincesList = metrics.toArray(new String[]{});
        picker.setMinValue(0);
        picker.setMaxValue(metrics.size() - 1);
        picker.setDisplayedValues(provincesList);
        picker.setValue(value);
    }

    @NonNull
    private static ArrayList<String> addressBeans2NameList(@NonNull ArrayList<AddressBean> beans) {
        ArrayList<String> list = new ArrayList<>();
        for (AddressBean bean : beans) {
            list.add(bean.getName());
        }
        return list;
    }

    /**
     * An extra province given without cities becomes its own single city. For example, exProvince
     * X with null exCitys gives the city list [X].
     */
    private void addExAddress(@Nullable AddressBean exProvince, @Nullable List<AddressBean> exCitys) {
        this.exProvince = exProvince;
        if (exCitys == null && this.exProvince != null) {
            exCitys = Collections.singletonList(this.exProvince);
        }
        this.exCitys = exCitys;
    }

    public void setInitPlace(@Nullable String initProvince, @Nullable String initCity) {
        this.initProvince = initProvince;
        this.initCity = initCity;
    }

    /**
     * A code of 0 leaves that level unmatched, so it falls back to the first entry.
     */
    public void setInitPlace(int initProvinceCode, int initCityCode) {
        this.initProvinceCode = initProvinceCode;
        this.initCityCode = initCityCode;
    }

    /**
     * Takes effect only if it is called before onCreateView loads the provinces.
     */
    public void setSkip(boolean excludeGATs, boolean exludeFori) {
        this.skipGAT = excludeGATs;
        this.skipFori = exludeFori;
    }

    public void setOnPlaceSetListener(@Nullable OnPlaceSetListener2 onPlaceSetListener2) {
        this.onPlaceSetListener2 = onPlaceSetListener2;
    }

}

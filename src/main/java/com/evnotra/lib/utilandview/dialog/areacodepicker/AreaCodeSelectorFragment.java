package com.evnotra.lib.utilandview.dialog.areacodepicker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A dialog listing countries and regions with their dialling codes; a tap hands the chosen one to
 * the listener and closes the dialog.
 */
public class AreaCodeSelectorFragment extends DialogFragment {

    /** Receives the country or region that was tapped. */
    public interface OnCountrySelectedListener {
        void onCountrySelected(@NonNull CountryEntity country);
    }

    /** The countries and regions offered, mainland China first. */
    public static final List<CountryEntity> COUNTRIES = Arrays.asList(
            new CountryEntity("中国", "86"),
            new CountryEntity("中国香港", "852"),
            new CountryEntity("中国澳门", "853"),
            new CountryEntity("中国台湾", "886"),
            new CountryEntity("美国", "1"),
            new CountryEntity("加拿大", "1"),
            new CountryEntity("日本", "81"),
            new CountryEntity("韩国", "82"),
            new CountryEntity("新加坡", "65"),
            new CountryEntity("马来西亚", "60"),
            new CountryEntity("泰国", "66"),
            new CountryEntity("澳大利亚", "61"),
            new CountryEntity("新西兰", "64"),
            new CountryEntity("英国", "44"),
            new CountryEntity("德国", "49"),
            new CountryEntity("法国", "33"),
            new CountryEntity("意大利", "39"),
            new CountryEntity("西班牙", "34"),
            new CountryEntity("俄罗斯", "7")
    );

    @Nullable
    private OnCountrySelectedListener listener;

    public static void show(@NonNull FragmentManager fm, @Nullable OnCountrySelectedListener listener) {
        AreaCodeSelectorFragment fragment = new AreaCodeSelectorFragment();
        fragment.listener = listener;
        fragment.show(fm, "AreaCodeSelectorFragment");
    }

    public static void showSelector(@NonNull FragmentManager fm, @Nullable OnCountrySelectedListener listener) {
        show(fm, listener);
    }

    /** Writes the chosen code as "+code" into the given text view. */
    public static void show(@NonNull FragmentManager fm, @NonNull TextView codeView) {
        show(fm, country -> codeView.setText("+" + country.getCode()));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ListView listView = new ListView(inflater.getContext());
        List<String> labels = new ArrayList<>();
        for (CountryEntity country : COUNTRIES) {
            labels.add(country.getName() + " +" + country.getCode());
        }
        listView.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, labels));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) {
                listener.onCountrySelected(COUNTRIES.get(position));
            }
            dismissAllowingStateLoss();
        });
        return listView;
    }
}

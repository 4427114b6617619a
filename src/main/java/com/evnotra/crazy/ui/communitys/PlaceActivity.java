/*
 * Lets the user pick a place at four levels (province, city, county and village) from a bundled
 * JSON list, and returns the choice as a dash-joined string. onCreate binds the four text views,
 * parses the raw resource into provinces, and then preselects the names given in the incoming
 * extra_data. Each level's dialog offers the children of the level above, and choosing a level
 * clears every level below it, so the fields always form a parent-to-child chain. Going back
 * either returns the joined names with RESULT_OK or, if levels are still missing, asks before
 * finishing without a result.
 */
package com.evnotra.crazy.ui.communitys;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.BasePlace;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.views.DefineProgressDialog;
import app.util.JsonUtil;
import app.util.ToastUtils;
import app.util.ViewUtils;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStreamReader;
import java.util.List;

public class PlaceActivity extends BaseFragmentActivity {

    /**
     * These TYPE values tell the shared selection dialog which level the picked index belongs to.
     */
    private static final int TYPE_PROVINCE = 1;
    private static final int TYPE_CITY = 2;
    private static final int TYPE_COUNTY = 3;
    private static final int TYPE_VILLAGE = 4;

    private TextView tvProvince, tvCity, tvCounty, tvVillage;
    private List<BasePlace.Province> provinces; // 加载进来的所有数据

    /**
     * These hold the current selection at each level. When one level is null, the levels below it
     * cannot be chosen.
     */
    private BasePlace.Province province;
    private BasePlace.City city;
    private BasePlace.County county;
    private BasePlace.Village village;
    private DefineProgressDialog dialog1;

    /**
     * @param extraData 格式：奎屯-呼图壁县-上海市-沙沟堡镇
     */
    public static void launchForResult(Activity activity, String extraData) {
        Intent intent = new Intent(activity, PlaceActivity.class);
        intent.putExtra("extra_data", extraData);
        // Callers match the result by REQUEST_CODE_PLACE_ACTIVITY and read the joined names from
        // extra_data.
        activity.startActivityForResult(intent, REQUEST_CODE_PLACE_ACTIVITY);
    }

    public static final int REQUEST_CODE_PLACE_ACTIVITY = 1002;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place);
        initUI();
        loadPlaceDataAndFillView();
    }

    @Override
    public void initUI() {
        setTopBar();
        setTopBarTitle("居住地");

        // The activity is the click listener for the back button and for all four level views;
        // onClick dispatches on the view id.
        ViewUtils.findViewOnClick(this, R.id.btn_back, this);
        tvProvince = (TextView) ViewUtils.findViewOnClick(this, R.id.tvProvince, this);
        tvCity = (TextView) ViewUtils.findViewOnClick(this, R.id.tvCity, this);
        tvCounty = (TextView) ViewUtils.findViewOnClick(this, R.id.tvCounty, this);
        tvVillage = (TextView) ViewUtils.findViewOnClick(this, R.id.tvVillage, this);
    }

    @SuppressLint("CheckResult")
    private void loadPlaceDataAndFillView() {
        // The first lambda parses the whole raw resident file into provinces, and the others show
        // and dismiss a progress dialog and fill the views. fillViewByData reads provinces, so it
        // depends on that parse having finished.
        Completable.fromAction(() -> {
            try (InputStreamReader reader = new InputStreamReader(getResources().openRawResource(R.raw.resident))) {
                provinces = (List<BasePlace.Province>) JsonUtil.fromJson(
                        reader,
                        new TypeToken<List<BasePlace.Province>>() {
                        }.getType()
                );
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(disposable -> {
            dialog1 = DialogUtils.createProgressDialog(getContext(), "");
            DialogUtils.showDialog(dialog1);
        }).doFinally(() -> {
            DialogUtils.dismissDialog((Dialog) dialog1);
        }).subscribe(() -> {
            fillViewByData();
        });
    }

    private void fillViewByData() {
        // For "A-B-C", the split gives three parts, so province, city and county are set and
        // village stays null.
        String extraData = getIntent().getStringExtra("extra_data");
        if (!TextUtils.isEmpty(extraData)) {
            // 奎屯-呼图壁县-上海市-沙沟堡镇
            String[] split = extraData.split("-");
            if (split.length > 0) {
                tvProvince.setText(split[0]);
                // Each lookup searches inside the result of the level before it. A name that is
                // not found makes every later lookup return null, even though the text is still
                // shown.
                province = getProvinceByName(split[0]);
            }
            if (split.length > 1) {
                tvCity.setText(split[1]);
                city = getCityByName(split[1]);
            }
            if (split.length > 2) {
                tvCounty.setText(split[2]);
                county = getCountyByName(split[2]);
            }
            if (split.length > 3) {
                tvVillage.setText(split[3]);
                village = getVillageByName(split[3]);
            }
        }
    }

    private BasePlace.Province getProvinceByName(String name) {
        return getPlaceByName(provinces, name);
    }

    private BasePlace.City getCityByName(String name) {
        if (province != null) {
            return getPlaceByName(province.citys, name);
        }
        return null;
    }

    private BasePlace.County getCountyByName(String name) {
        if (city != null) {
            return getPlaceByName(city.countys, name);
        }
        return null;
    }

    private BasePlace.Village getVillageByName(String name) {
        if (county != null) {
            return getPlaceByName(county.villages, name);
        }
        return null;
    }

    /**
     * Returns the first entry whose name equals name exactly. Returns null for a null or empty
     * list or when nothing matches. p.name must not be null, because equals is called on it.
     */
    private <T extends BasePlace> T getPlaceByName(List<T> places, String name) {
        if (Tools.isNotEmpty(places)) {
            for (T p : places) {
                if (p.name.equals(name)) return p;
            }
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                doBack();
                break;
            case R.id.tvProvince:
                showSelectDialog(provinces, TYPE_PROVINCE);
                break;
            case R.id.tvCity:
                // Levels must be chosen from the top down. If no parent is selected, a toast asks
                // the user to pick in order and no dialog opens.
                if (province != null) {
                    showSelectDialog(province.citys, TYPE_CITY);
                } else {
                    ToastUtils.showShort("请从上到下按顺序选择");
                }
                break;
            case R.id.tvCounty:
                if (city != null) {
                    showSelectDialog(city.countys, TYPE_COUNTY);
                } else {
                    ToastUtils.showShort("请从上到下按顺序选择");
                }
                break;
            case R.id.tvVillage:
                if (county != null) {
                    showSelectDialog(county.villages, TYPE_VILLAGE);
                } else {
                    ToastUtils.showShort("请从上到下按顺序选择");
                }
                break;
        }
    }

    /**
     * Builds, for example, "A-B-C" when village is null. appendPlace adds a dash only before a
     * level that is set, so the string never ends in a dash.
     */
    private void saveData() {
        StringBuilder sb = new StringBuilder();
        if (province != null) sb.append(province.name);
        appendPlace(sb, city);
        appendPlace(sb, county);
        appendPlace(sb, village);

        Intent intent = new Intent();
        intent.putExtra("extra_data", sb.toString());
        setResult(Activity.RESULT_OK, intent);

        finish();
    }

    private void appendPlace(StringBuilder sb, BasePlace place) {
        if (place != null) {
            sb.append("-").append(place.name);
        }
    }

    /**
     * The hardware back key goes through the same completeness check as the top-bar back button.
     */
    @Override
    public void onBackPressed() {
        doBack();
    }

    private void doBack() {
        if (isAllSeted()) {
            saveData();
        } else {
            // Confirming finishes with no result set, so the caller receives Android's default
            // canceled result.
            new AlertDialog.Builder(this).setMessage("您还没有填写完成, 是否返回?")
                    .setPositiveButton("确定", (dialog, which) -> finish())
                    .setNegativeButton("取消", (dialog, which) -> {
                    })
                    .create()
                    .show();
        }
    }

    private void showSelectDialog(List<? extends BasePlace> data, final int type) {
        // A null or empty list opens no dialog, so a level with no children cannot be chosen.
        if (!Tools.isNotEmpty(data)) return;
        int size = data.size();
        String[] dataStrings = new String[size];
        for (int i = 0; i < size; i++) {
            dataStrings[i] = data.get(i).name;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog preselects the first item and closes on the first tap. which is the tapped
        // index into the same list the names were taken from.
        builder.setSingleChoiceItems(dataStrings, 0, (dialog, which) -> {
            dialog.dismiss();
            switch (type) {
                case TYPE_PROVINCE:
                    setProvince(provinces.get(which));
                    break;
                case TYPE_CITY:
                    setCity(province.citys.get(which));
                    // If the chosen city has no counties, the county view shows a note instead,
                    // and isAllSeted treats that city as complete.
                    if (!Tools.isNotEmpty(city.countys)) {
                        tvCounty.setText("没得选了(>_<)");
                    }
                    break;
                case TYPE_COUNTY:
                    setCounty(city.countys.get(which));
                    if (!Tools.isNotEmpty(county.villages)) {
                        tvVillage.setText("没得选了(>_<)");
                    }
                    break;
                case TYPE_VILLAGE:
                    setVillage(county.villages.get(which));
                    break;
            }
        });
        builder.create().show();
    }

    /**
     * Each setter stores its value, shows the name (or empty text for null), and clears the next
     * level down, so a single call resets everything beneath it.
     */
    private void setProvince(BasePlace.Province province) {
        this.province = province;
        tvProvince.setText(province == null ? "" : province.name);
        setCity(null);
    }

    private void setCity(BasePlace.City city) {
        this.city = city;
        tvCity.setText(city == null ? "" : city.name);
        setCounty(null);
    }

    private void setCounty(BasePlace.County county) {
        this.county = county;
        tvCounty.setText(county == null ? "" : county.name);
        setVillage(null);
    }

    private void setVillage(BasePlace.Village village) {
        this.village = village;
        tvVillage.setText(village == null ? "" : village.name);
    }

    /**
     * A choice is complete when a city is set and each lower level is set wherever the level above
     * has children. For example, a city with no counties is enough, while a county that has
     * villages still needs a village.
     */
    private boolean isAllSeted() {
        if (city == null) return false;
        if (Tools.isNotEmpty(city.countys) && county == null) return false;
        if (county != null && Tools.isNotEmpty(county.villages) && village == null) return false;
        return true;
    }
}

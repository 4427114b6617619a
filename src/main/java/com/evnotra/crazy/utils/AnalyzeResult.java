/*
 * Collects the per-item level codes and the deduplicated suggestion texts of one analysis, and
 * offers static helpers that turn a measured value and its lower and upper limits into either a
 * level code or a list of range bars for a range chart. getCommonResult writes into an
 * AnalyzeResult through addNewItemResultForGo, which forwards to addNewItemResult. getSuggestions
 * reads the collected texts back, and switches to getSuggestionsForGo when the go-health flag is
 * set. The level codes are shared by all methods: 0 unknown, 1 normal, 2 low and 4 high, with
 * getHormoneLeverStr giving the text for each code.
 */
package com.evnotra.crazy.utils;

import android.text.TextUtils;
import android.util.SparseIntArray;

import com.evnotra.crazy.views.rangeindicatorview.RangeBarData;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

/**
 * 检查结果的基类。
 * <br><br>
 *     这里主要将同一次检查的各项指标的结果打包在一起。
 */
public class AnalyzeResult implements Serializable {

    /**
     * 是否为近健康判断
     */
    private boolean isGoHealth = false;

    /**
     * 具体单项指标的结果
     */
    protected transient SparseIntArray results;

    /**
     * 建议
     */
    private HashSet<String> suggestions;

    public AnalyzeResult() {
        // Both collections are created here so the add and get methods never meet null. results
        // maps an item key to a level code. suggestions is a set, so adding the same text twice
        // keeps one copy, and iteration order is not the insertion order.
        results = new SparseIntArray();
        suggestions = new HashSet<>();
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        int size = results.size();
        out.writeInt(size);
        for (int i = 0; i < size; i++) {
            out.writeInt(results.keyAt(i));
            out.writeInt(results.valueAt(i));
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        int size = in.readInt();
        results = new SparseIntArray(size);
        for (int i = 0; i < size; i++) {
            int key = in.readInt();
            int value = in.readInt();
            results.put(key, value);
        }
    }

    public boolean isGoHealth() {
        return isGoHealth;
    }

    public void setGoHealth(boolean isHealth) {
        // Only changes which source getSuggestions reads; recorded results and suggestions are
        // left as they are.
        this.isGoHealth = isHealth;
    }

    /**
     * 返回对应项目的判定结果。
     * @param key 判定项目
     * @return 若不存在返回0，其他返回相应值。
     */
    public int get(int key){
        // SparseIntArray.get yields 0 for a key never added, which is the same code as an explicit
        // unknown result, so the two cannot be told apart here.
        return results.get(key);
    }

    /**
     *  添加一个建议
     * @param suggestion 建议
     */
    public void addSuggestion(String suggestion){
        suggestions.add(suggestion);
    }

    /**
     * 批量添加建议
     * @param suggestions
     */
    public void addSuggestion(Collection<String> suggestions){
        // Texts already present, from either add method, are kept only once.
        this.suggestions.addAll(suggestions);
    }

    /**
     * 添加一个指标的结果
     * @param key 项目
     * @param result 结果
     */
    public void addNewItemResult(int key, int result){
        // Delegates with no suggestion, so only the level is stored.
        addNewItemResult(key,result,null);
    }

    public void addNewItemResult(int key, int result, String suggestion){
        // put overwrites any earlier level for the same key, but a suggestion added with that
        // earlier result stays in the set.
        results.put(key,result);
        // TextUtils.isEmpty filters both null and empty text, so callers can pass a suggestion
        // without checking it first.
        if(!TextUtils.isEmpty(suggestion)){
            addSuggestion(suggestion);
        }
    }
    public void addNewItemResultForGo(int key, int result){
        addNewItemResultForGo(key,result,null);
    }

    public void addNewItemResultForGo(int key, int result, String suggestion){
        // Behaves exactly like addNewItemResult here. getCommonResult records through this method,
        // so a subclass override of it changes how those static results are stored.
        addNewItemResult(key,result,suggestion);
    }

    /**
     * 以列表的形式获取所有建议。
     */
    public ArrayList<String> getSuggestions() {
        // When the flag is set, the base suggestion set is ignored entirely. getSuggestionsForGo
        // returns null in this class, so callers get null unless a subclass overrides it.
        if (isGoHealth) {
            return getSuggestionsForGo();
        }
        // A fresh list is built on each call, so callers may modify it without touching the stored
        // set.
        ArrayList<String> result = new ArrayList<>();
        result.addAll(suggestions);
        // The disclaimer is appended last and only when there is at least one suggestion, so an
        // empty result stays empty.
        if(suggestions.size()>0)
            result.add("以上分析结果仅供参考，如您有任何疑问请以医院化验单的参考范围和医生意见为准！");
        return result;
    }

    public ArrayList<String> getSuggestionsForGo(){
        return null;
    }

    /**
     * 判断所有指标是否均为正常或未知状态。
     * @return 是则true
     */
    public boolean isLevelNormalOrUnknown(){
        // Starts true, so an object with no results counts as normal-or-unknown. The loop stops at
        // the first level outside 0, 1 and 6, and isNormal then holds false.
        boolean isNormal = true;
        int size = results.size();
        for(int i=0;i<size;i++){
            int level = results.valueAt(i);
            isNormal = isLevelNormalOrUnknown(level);
            if(!isNormal) break;
        }
        return isNormal;
    }

    /**
     * 是否属于正常或者未知状态
     * @param level
     * @return 是则true
     */
    public static boolean isLevelNormalOrUnknown(int level) {
        // Codes 0, 1 and 6 are the ones getHormoneLeverStr names unknown, normal and good. Every
        // other code, such as 2 low or 4 high, returns false.
        return level == 1 || level == 6 || level == 0;
    }

    /**
     * 用于范围直方图的显示
     * @param currentValue
     * @param limitL
     * @param limitH
     * @return
     */
    public static ArrayList<RangeBarData> getCommonRange(float currentValue, float limitL, float limitH){
        // All three bars get their labels first, but only the bars matching the available limits
        // are added, so the list may hold two, three or no bars.
        ArrayList<RangeBarData> rangeBarDatas = new ArrayList<>();

        RangeBarData lowRangeBarData = new RangeBarData();
        lowRangeBarData.setxLabel("偏低");

        RangeBarData normalRangeBarData = new RangeBarData();
        normalRangeBarData.setxLabel("正常");

        RangeBarData highRangeBarData = new RangeBarData();
        highRangeBarData.setxLabel("偏高");

        // Only an upper limit: a normal bar from 0 to limitH plus an open-ended high bar. Example:
        // limitL NaN and limitH 10 give normal [0,10] and high from 10.
        if((Float.isNaN(limitL) || limitL == 0) && limitH > 0){
            normalRangeBarData.setRangeMin(0f);
            normalRangeBarData.setRangeMax(limitH);
            rangeBarDatas.add(normalRangeBarData);

            highRangeBarData.setRangeMin(limitH);
            rangeBarDatas.add(highRangeBarData);
        }else if(!Float.isNaN(limitL) && limitH == 0){
            lowRangeBarData.setRangeMin(0f);
            lowRangeBarData.setRangeMax(limitL);
            rangeBarDatas.add(lowRangeBarData);

            normalRangeBarData.setRangeMin(limitL);
            rangeBarDatas.add(normalRangeBarData);
        }else if(!Float.isNaN(limitL) && limitH != 0){
            lowRangeBarData.setRangeMin(0f);
            lowRangeBarData.setRangeMax(limitL);
            rangeBarDatas.add(lowRangeBarData);

            normalRangeBarData.setRangeMin(limitL);
            normalRangeBarData.setRangeMax(limitH);
            rangeBarDatas.add(normalRangeBarData);

            highRangeBarData.setRangeMin(limitH);
            rangeBarDatas.add(highRangeBarData);
        }
        // The indicator is chosen in the order high, low, normal, and a value of 0 is treated as
        // no measurement. With limits 3.5 and 10, a value of 12 marks high and 2 marks low. A
        // value of 10 marks normal because the high test is strict, and 0 marks nothing.
        if(limitH > 0 && currentValue > limitH){  //偏高
            highRangeBarData.setIsIndicator(true);
            highRangeBarData.setIndicatorValue(currentValue);
            highRangeBarData.setBarBackgroundColor(RangeBarData.BAR_COLOR_HIGH);
        }else if(!Float.isNaN(limitL) && currentValue < limitL && currentValue != 0){ //偏低
            lowRangeBarData.setIsIndicator(true);
            lowRangeBarData.setIndicatorValue(currentValue);
            lowRangeBarData.setBarBackgroundColor(RangeBarData.BAR_COLOR_LOW);
        }else if((!Float.isNaN(limitL) || limitH != 0) && currentValue != 0){
            normalRangeBarData.setIsIndicator(true);
            normalRangeBarData.setIndicatorValue(currentValue);
            normalRangeBarData.setBarBackgroundColor(RangeBarData.BAR_COLOR_NORMAL);
        }
        return rangeBarDatas;
    }


    /**
     *
     * @param currentValue
     * @param limitL
     * @param limitH
     * @param xLabelName 可选参数。
     *                   必须为三个,分别对应为：偏低、正常、偏高
     * @return
     */
    public static ArrayList<RangeBarData> getThreeSectionRangeWithLowEqual(float currentValue,float limitL, float limitH,String... xLabelName){
        // Labels are replaced only when exactly three are given; any other count, including none,
        // falls back to the default labels.
        boolean showName = false;

        if(xLabelName != null && xLabelName.length == 3){
            showName = true;
        }

        ArrayList<RangeBarData> rangeBarDatas = new ArrayList<>();

        // Unlike getCommonRange, all three bars are always added, using limitL and limitH as
        // given.
        RangeBarData lowRangeBarData = new RangeBarData();
        lowRangeBarData.setxLabel(showName ?xLabelName[0]: "偏低");
        lowRangeBarData.setRangeMin(0f);
        lowRangeBarData.setRangeMax(limitL);
        rangeBarDatas.add(lowRangeBarData);

        RangeBarData normalRangeBarData = new RangeBarData();
        normalRangeBarData.setxLabel(showName ?xLabelName[1]: "正常");
        normalRangeBarData.setRangeMin(limitL);
        normalRangeBarData.setRangeMax(limitH);
        rangeBarDatas.add(normalRangeBarData);

        RangeBarData highRangeBarData = new RangeBarData();
        highRangeBarData.setxLabel(showName ?xLabelName[2]: "偏高");
        highRangeBarData.setRangeMin(limitH);
        rangeBarDatas.add(highRangeBarData);

        // High is inclusive here, so a value equal to limitH is high, and low needs a positive
        // limitL. Everything else marks the normal bar. Example with limits 2 and 8: 8 marks high,
        // 1 and 0 mark low, and 5 marks normal.
        if(limitH > 0 && currentValue >= limitH){  //偏高
            highRangeBarData.setIsIndicator(true);
            highRangeBarData.setIndicatorValue(currentValue);
            highRangeBarData.setBarBackgroundColor(RangeBarData.BAR_COLOR_HIGH);
        }else if(limitL > 0 && currentValue < limitL){ //偏低
            lowRangeBarData.setIsIndicator(true);
            lowRangeBarData.setIndicatorValue(currentValue);
            lowRangeBarData.setBarBackgroundColor(RangeBarData.BAR_COLOR_LOW);
        }else {
            normalRangeBarData.setIsIndicator(true);
            normalRangeBarData.setIndicatorValue(currentValue);
            normalRangeBarData.setBarBackgroundColor(RangeBarData.BAR_COLOR_NORMAL);
        }
        return rangeBarDatas;
    }

    public static ArrayList<RangeBarData> getTowSectionRangeWithLowNormal(
            float currentValue,float limitH,String lowLabelName, String highLabelName){

        // Two bars split at limitH, with labels supplied by the caller.
        ArrayList<RangeBarData> rangeBarDatas = new ArrayList<>();

        RangeBarData lowRangeBarData = new RangeBarData();
        lowRangeBarData.setxLabel(lowLabelName);
        lowRangeBarData.setRangeMin(0f);
        lowRangeBarData.setRangeMax(limitH);
        rangeBarDatas.add(lowRangeBarData);

        RangeBarData highRangeBarData = new RangeBarData();
        highRangeBarData.setxLabel(highLabelName);
        highRangeBarData.setRangeMin(limitH);
        rangeBarDatas.add(highRangeBarData);

        // A value at or above a positive limitH marks the high bar. A non-zero value below it
        // marks the low bar, but in the normal colour. A value of 0, or a non-positive limitH,
        // marks nothing. Example with limitH 5: 5 marks high, and 3 marks the low bar in the
        // normal colour.
        if(limitH > 0 && currentValue >= limitH){  //偏高
            highRangeBarData.setIsIndicator(true);
            highRangeBarData.setIndicatorValue(currentValue);
            highRangeBarData.setBarBackgroundColor(RangeBarData.BAR_COLOR_HIGH);
        }else if(limitH > 0 && currentValue < limitH && currentValue != 0){ //偏低
            lowRangeBarData.setIsIndicator(true);
            lowRangeBarData.setIndicatorValue(currentValue);
            lowRangeBarData.setBarBackgroundColor(RangeBarData.BAR_COLOR_NORMAL);
        }
        return rangeBarDatas;
    }

    public static void getCommonResult(AnalyzeResult result,float currentValue,float limitH,float limitL,
                                       int itemNumber,
                                       String relatedSuggestion){
        // Uses the same tests and order as the indicator in getCommonRange, but the limits arrive
        // as limitH then limitL. High gives code 4 and low gives code 2, both with the related
        // suggestion; unknown (0) and normal (1) store no suggestion. Example with limitH 10 and
        // limitL NaN: 12 gives 4, 5 gives 1 and 0 gives 0. With limitH also 0, a value of 5 gives
        // 0.
        if(limitH > 0 && currentValue > limitH){ //偏高
            result.addNewItemResultForGo(itemNumber,4,relatedSuggestion);
        }else if(!Float.isNaN(limitL) && currentValue < limitL && currentValue != 0){ //偏低
            result.addNewItemResultForGo(itemNumber,2,relatedSuggestion);
        }else if((Float.isNaN(limitL) && limitH == 0) || currentValue == 0){  // 未知
            result.addNewItemResultForGo(itemNumber,0);
        }else {  // 正常
            result.addNewItemResultForGo(itemNumber,1);
        }
    }

    public static String getHormoneLeverStr(int lever){
        String levelStr;
        // Codes 11 and 12 both map to the abnormal text. Any unlisted code, including negatives,
        // returns an empty string.
        switch (lever) {
            case 0:
                levelStr = "未知";
                break;
            case 1:
                levelStr = "正常";
                break;
            case 2:
                levelStr = "偏低";
                break;
            case 3:
                levelStr = "略高";
                break;
            case 4:
                levelStr = "偏高";
                break;
            case 5:
                levelStr = "过高";
                break;
            case 6:
                levelStr = "良好";
                break;
            case 7:
                levelStr = "不足";
                break;
            case 8:
                levelStr = "过低";
                break;
            case 9:
                levelStr = "略低";
                break;
            case 10:
                levelStr = "过多";
                break;
            case 11://异常
                levelStr = "异常";
                break;
            case 13: //略少
                levelStr = "略少";
                break;
            case 14:
                levelStr = "略多";
                break;
            case 15:
                levelStr = "偏少";
                break;
            case 12:
                levelStr = "异常";
                break;
            default:
                levelStr = "";
                break;
        }
        return levelStr;
    }

}

package com.evnotra.crazy.constant;

/**
 * Field keys for function icons; ALL selects every icon, and the string values must match the keys
 * the server sends.
 */
public interface FunctionIconFieldConst {
    String ALL = "all";//全部icon的field
    String ASSAY = "huayan";//化验
    String DIETETIC_ASSISTANT = "foodzhushou";//饮食助手
    String TEMPERATURE = "tiwen";//体温
    String CALENDAR = "jingqi";//经期
    String SAME_ROOM = "tongfang";//同房
    String BCHAO = "Bchao";//B超
    String LESSON = "hyketang";//课堂
    String WEIGHT = "tizhong";//体重
    String PAGER = "shizhi";//试纸
    String TUBE_ASSISTANT = "ivfzhushou";//试管助手
    String SAY_TO_BABY = "shuogeibaobaoting";//说给宝宝听
    String BIRTH_CHECKLIST = "chanjianbiao";//产检表
    String BOX = "box";//盒子
    String PERIOD_REPORT = "period_report";//经期报告

}

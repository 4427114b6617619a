package com.evnotra.crazy.https;

import android.content.Context;

import com.google.gson.JsonElement;

import io.reactivex.Observable;

/**
 * Account-side requests, each one a call of HttpApi.
 */
public final class AccountApi {

    private AccountApi() {
    }

    /** Reports an action on a start-screen ad: 1 when it was shown, 2 for any other action. */
    public static Observable<JsonElement> sendAdvertiseAction(Context context, String adId, int action) {
        return HttpApi.sendAdvertiseAction2(context, adId, action);
    }

    /** The entries of the home toolbar (the "more" panel), as HttpApi.getHomeEnter loads them. */
    public static Observable<com.evnotra.crazy.entity.HomeEnterEntity> getHomeToolbar(Context context) {
        return HttpApi.getHomeEnter(context);
    }

    /** The user's preparation plan, one entry per section. */
    public static Observable<java.util.List<com.evnotra.crazy.entity.CategoryPlanEntity>> getPlanData(Context context) {
        return HttpApi.fetchPlanData(context);
    }

    /** Sends changed calendar days, each a JSON change of one day, to the period address. */
    public static Observable<JsonElement> postCalendarChanges(Context context, org.json.JSONArray changes) {
        return HttpApi.putPeriod2(context, changes);
    }

    /** Binds (type 1) or unbinds (type 0) a thermometer; see HttpApi.bindHardware. */
    public static Observable<JsonElement> bindHardware(Context context, int uid, String token, int type, String hid,
                                                       String mchUserId, String mchUserToken) {
        return HttpApi.bindHardware(context, uid, token, type, hid, mchUserId, mchUserToken);
    }

    /** The settings of the checkup reports page; see HttpApi.getReportConfig. */
    public static Observable<com.evnotra.crazy.entity.ReportConfig> getReportConfig(Context context) {
        return HttpApi.getReportConfig(context);
    }

    /** The token of the human check for one scene (register, new thread, reply), as TServerImpl.getPoToken loads it. */
    public static Observable<com.evnotra.crazy.entity.PoToken> requestValidation(Context context, String type) {
        return TServerImpl.getPoToken(context, type);
    }

    /** The user's period exception bounds (cycle and bleeding days), as TServerImpl.getPeriodException loads them. */
    public static Observable<com.evnotra.crazy.entity.PeriodExceptionSetting> getExceptionSetting(Context context) {
        return TServerImpl.getPeriodException(context);
    }

    /** Reports a tap on the guide window by requesting its address once; the answer is the page's text. */
    public static Observable<String> reportGuideClick(Context context, String url) {
        return HttpApi.downloadText(context, url);
    }

    /** Registers the companion app's download for a user and scene (source) of the given type. */
    public static Observable<com.evnotra.crazy.entity.SilentDownloadEntity> reportDownloadScene(Context context, int uid,
                                                                                               int scene, int type) {
        return HttpApi.fetchSilentDownloadData(context, uid, scene, type);
    }

    /** The companion app's download address ("url"), as HttpApi.fetchSilentDownloadUrl loads it. */
    public static Observable<JsonElement> requestDownload(Context context) {
        return HttpApi.fetchSilentDownloadUrl(context);
    }

    /** The baby's and the mother's changes on one pregnancy day, as HttpApi.fetchPregnancyChanges loads them. */
    public static Observable<com.evnotra.crazy.entity.PregnancyChanges> getPregnancyChanges(Context context, int day) {
        return HttpApi.fetchPregnancyChanges(context, day);
    }

    /** Tells the server that the user opened the chat with a doctor; see HttpApi.postIMDoctorEvent. */
    public static Observable<JsonElement> sendDoctorEvent(Context context, int doctorId) {
        return HttpApi.postIMDoctorEvent(context, doctorId);
    }

    /** The quick-message tags for a chat with the user; see HttpApi.fetchIMTags. */
    public static Observable<java.util.List<com.evnotra.crazy.entity.IMTag>> getUserTags(Context context, String uid) {
        return HttpApi.fetchIMTags(context, uid);
    }

    /** The relation between the user and another (server uid), as HttpApi.fetchUserRelation loads it. */
    public static Observable<com.evnotra.crazy.entity.IMUserRelation> getRelation(Context context, String uid) {
        return HttpApi.fetchUserRelation(context, uid);
    }

    /** A doctor's info for the doctor chat's title; see HttpApi.fetchIMDoctorInfo. */
    public static Observable<com.evnotra.crazy.entity.IMDoctorInfo> getDoctorInfo(Context context, int doctorId) {
        return HttpApi.fetchIMDoctorInfo(context, doctorId);
    }

    /** Reports an IM user by server uid; see HttpApi.reportIMUser. */
    public static Observable<JsonElement> reportUser(Context context, String uid) {
        return HttpApi.reportIMUser(context, uid);
    }

    /** Follows (true) or unfollows a doctor; see HttpApi.postIMDoctorFollow. */
    public static Observable<JsonElement> followDoctor(Context context, int doctorId, boolean follow) {
        return HttpApi.postIMDoctorFollow(context, doctorId, follow);
    }

    /** Sends the preset message of a quick-message tag; see HttpApi.postIMPreDefineMsg. */
    public static Observable<JsonElement> getPreDefineMsg(Context context, int tagId) {
        return HttpApi.postIMPreDefineMsg(context, tagId);
    }

    /** The signed-in user's IM account (user id, password, admin flag); see HttpApi.fetchIMUser. */
    public static Observable<com.evnotra.crazy.entity.IMUser> fetchAccountInfo(Context context) {
        return HttpApi.fetchIMUser(context);
    }

    /** The bound thermometer's sync state; see HttpApi.getSyncHardwareData. */
    public static Observable<com.evnotra.crazy.entity.SyncableHardware> getHardwareDetail(Object context, int uid, int hid) {
        return HttpApi.getSyncHardwareData(context, uid, hid);
    }

    /** The thermometer's detail by bz_id; see HttpApi.getHardwareDetailData. */
    public static Observable<com.evnotra.crazy.entity.ThermometerHardwareDetailEntity> getSyncInfo(Object context, int bzId) {
        return HttpApi.getHardwareDetailData(context, bzId);
    }

    /** Records a sync of the thermometer (type 3); see HttpApi.updateHardwareSyncTime. */
    public static Observable<JsonElement> getSyncRecord(Object context, int uid, int hid, int type) {
        return HttpApi.updateHardwareSyncTime(context, uid, hid, type);
    }

    /** Uploads the thermometer records; see HttpApi.uploadHardwareTemperatureData. */
    public static Observable<JsonElement> uploadTemperatureData(Object context, int hid, String dataList) {
        return HttpApi.uploadHardwareTemperatureData(context, hid, dataList);
    }

    /** One page of the services on offer; see HttpApi.fetchMoreServiceList. */
    public static Observable<java.util.List<com.evnotra.crazy.entity.MoreServiceBean>> getMoreServiceList(Context context, int page,
                                                                                              int pageSize) {
        return HttpApi.fetchMoreServiceList(context, page, pageSize);
    }

    /** One page of the user's bought services; see HttpApi.fetchMyServiceList. */
    public static Observable<java.util.List<com.evnotra.crazy.entity.MyServiceBean>> getMyServiceList(Context context, int page,
                                                                                          int pageSize) {
        return HttpApi.fetchMyServiceList(context, page, pageSize);
    }

    /** The drug store's top grid; see HttpApi.fetchDrugStoreTop. */
    public static Observable<java.util.List<com.evnotra.crazy.entity.ClinicTop>> getDrugStoreTop(Context context) {
        return HttpApi.fetchDrugStoreTop(context);
    }

    /** Doctor info plus message history; see HttpApi.getIMDoctorHistory. */
    public static Observable<com.evnotra.crazy.entity.AskDoctorHistroyMsg> getAskDoctorHistory(Context context, int doctorId) {
        return HttpApi.getIMDoctorHistory(context, doctorId);
    }

    /** Uploads an image; results come back on the IO thread (see TServerImpl.uploadImage). */
    public static Observable<com.evnotra.crazy.entity.UploadFile> uploadImage(Context context, java.io.File file,
                                                                          com.evnotra.crazy.entity.ImageUploadParams params) {
        return TServerImpl.uploadImage(context, file, params);
    }

    /** Sends text and/or an image address to the doctor of a question; see HttpApi.sendMsgToDoctor2. */
    public static Observable<JsonElement> sendQuestionMessage(Context context, int questionId, String partnerKey,
                                                              String message, String imageUrl) {
        return HttpApi.sendMsgToDoctor2(context, questionId, partnerKey, message, imageUrl);
    }

    /** Has the server post the doctor conversation's system message; see HttpApi.postIMDoctorSystemMsg. */
    public static Observable<JsonElement> sendSystemMessage(Context context, int doctorId) {
        return HttpApi.postIMDoctorSystemMsg(context, doctorId);
    }
}

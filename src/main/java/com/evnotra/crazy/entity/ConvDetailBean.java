/*
 * Models a consultation conversation: its message list, the question record and a doctor summary.
 * getAskUserId reads the asker's uid from the question record through QinfoBean.uidOf.
 * SimpleDoctorInfo hides its uid unless the is_Evnotra flag is 1, and ListBean.isDoctor treats a
 * positive doctor_id as a message from a doctor. All three top-level parts stay null until they
 * are set, so callers check them before use.
 */
package com.evnotra.crazy.entity;

import java.util.List;

public class ConvDetailBean implements JsonTag {

    private List<ListBean> list;

    private QinfoBean qinfo;

    private SimpleDoctorInfo doctor;

    /**
     * Returns null when no doctor was set; getUid on the result already hides the uid of doctors
     * whose is_Evnotra flag is not 1.
     */
    public SimpleDoctorInfo getDoctor() {
        return doctor;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public QinfoBean getQinfo() {
        return qinfo;
    }

    public void setQinfo(QinfoBean qinfo) {
        this.qinfo = qinfo;
    }

    /**
     * 获取提问的咨询用户的UserId
     *
     * @return UserId
     */
    public int getAskUserId() {
        // Falls back to 0 when qinfo is null. The guard is needed because uidOf dereferences its
        // argument and would throw NullPointerException. A qinfo whose uid is 0 also gives 0, so
        // the caller can't tell the two cases apart.
        int userId = 0;
        if (qinfo != null) {
            userId = QinfoBean.uidOf(qinfo);
        }
        return userId;
    }

    /**
     * Doctor summary. The uid is exposed only for doctors whose is_Evnotra flag is 1.
     */
    public static class SimpleDoctorInfo implements JsonTag {

        private String hospital_grade;
        private String title;
        private String pic;
        private String good_at;
        private String dname;
        private String clinic_name;
        private String hospital;
        private String partner_key;
        /**
         * getId returns the doctor's id unchanged, while uid below passes through the is_Evnotra
         * check in getUid.
         */
        private int id;
        private int uid;
        private int is_Evnotra;

        public String getHospital_grade() {
            return hospital_grade;
        }

        public void setHospital_grade(String hospital_grade) {
            this.hospital_grade = hospital_grade;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getGood_at() {
            return good_at;
        }

        public void setGood_at(String good_at) {
            this.good_at = good_at;
        }

        public String getDname() {
            return dname;
        }

        public void setDname(String dname) {
            this.dname = dname;
        }

        public String getClinic_name() {
            return clinic_name;
        }

        public void setClinic_name(String clinic_name) {
            this.clinic_name = clinic_name;
        }

        public String getHospital() {
            return hospital;
        }

        public void setHospital(String hospital) {
            this.hospital = hospital;
        }

        public String getPartner_key() {
            return partner_key;
        }

        public void setPartner_key(String partner_key) {
            this.partner_key = partner_key;
        }

        public int getId() {
            return id;
        }

        /**
         * Gives 0 unless isEvnoTraDoctor(). For example, with is_Evnotra = 0 and uid = 42 this
         * returns 0, while the stored uid stays 42.
         */
        public int getUid() {
            return isEvnoTraDoctor() ? uid : 0;
        }

        /**
         * Stores the raw uid even when is_Evnotra is not 1, so a later setIs_Evnotra(1) makes the
         * same value visible through getUid.
         */
        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Returns the raw flag; getUid relies on the test in isEvnoTraDoctor instead.
         */
        public int getIs_Evnotra() {
            return is_Evnotra;
        }

        public void setIs_Evnotra(int is_Evnotra) {
            this.is_Evnotra = is_Evnotra;
        }

        /**
         * Only the exact value 1 counts; 0, 2 or any other value gives false, which makes getUid
         * return 0.
         */
        public boolean isEvnoTraDoctor() {
            return this.is_Evnotra == 1;
        }
    }

    public static class QinfoBean implements JsonTag {

        private int id;
        private int uid;
        private int hospital_id;
        private int create_date;
        private String notice;
        private String partner_key;
        private int status_code;

        public int getId() {
            return id;
        }

        /**
         * Static accessor returning the same value as getUid. Passing null throws
         * NullPointerException, which getAskUserId avoids by checking qinfo first.
         */
        public static int uidOf(QinfoBean bean) {
            return bean.uid;
        }

        public int getUid() {
            return uid;
        }

        public int getHospital_id() {
            return hospital_id;
        }

        public int getCreate_date() {
            return create_date;
        }

        public String getNotice() {
            return notice;
        }

        public String getPartner_key() {
            return partner_key;
        }

        public int getStatus_code() {
            return status_code;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setHospital_id(int hospital_id) {
            this.hospital_id = hospital_id;
        }

        public void setCreate_date(int create_date) {
            this.create_date = create_date;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public void setPartner_key(String partner_key) {
            this.partner_key = partner_key;
        }

        public void setStatus_code(int status_code) {
            this.status_code = status_code;
        }
    }


    /**
     * One message in the conversation; the uid, pic and name fields serve both user and doctor
     * messages, and isDoctor tells them apart.
     */
    public static class ListBean implements JsonTag {

        private int uid;
        private String pic;
        private String content_type;
        private String content;
        private int doctor_id;
        private int create_date;
        private String name;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getContent_type() {
            return content_type;
        }

        public void setContent_type(String content_type) {
            this.content_type = content_type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getDoctor_id() {
            return doctor_id;
        }

        public void setDoctor_id(int doctor_id) {
            this.doctor_id = doctor_id;
        }

        public int getCreate_date() {
            return create_date;
        }

        public void setCreate_date(int create_date) {
            this.create_date = create_date;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * doctor_id 7 gives true, while 0 (the default when unset) or a negative value gives
         * false.
         */
        public boolean isDoctor() {
            return this.doctor_id > 0;
        }
    }
}

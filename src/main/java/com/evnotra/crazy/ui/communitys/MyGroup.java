/*
 * Describes one group a user belongs to, with its id, name, image, new-thread count, and a pair of
 * hot and new threads mapped from JSON with Gson. Four extra groups that do not come from the
 * server use reserved fids from 99999 down to 99996. Each one has a factory that sets only fname
 * and fid, and checks that compare a fid against its constant.
 */
package com.evnotra.crazy.ui.communitys;

import com.evnotra.crazy.entity.JsonTag;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class MyGroup implements JsonTag {

    private String id;
    private String fname;
    private String fimg;
    private int new_thread_count;
    /**
     * Without an annotation, Gson maps this field from the JSON key of the same name, thread_list.
     */
    private ThreadListBean thread_list;
    private int fid;

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public String getFimg() {
        return fimg;
    }

    public void setFimg(String fimg) {
        this.fimg = fimg;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getNew_thread_count() {
        return new_thread_count;
    }

    public void setNew_thread_count(int new_thread_count) {
        this.new_thread_count = new_thread_count;
    }

    public ThreadListBean getThread_list() {
        return thread_list;
    }

    public void setThread_list(ThreadListBean thread_list) {
        this.thread_list = thread_list;
    }

    /*****************************************同预产期***************************************/

    public static final int FID_SAME_PRENG_DATE_GROUP = 99999;
    /**
     * The ids 99999 to 99996 are only compared with ==, so a real group with one of these fids
     * would be treated as the special group.
     */
    public static final String SAME_PRENG_DATE_GROUP_NAME = "同预产期";

    /**
     * Only fname and fid are set, so id and fimg are null, thread_list is null and
     * new_thread_count is 0.
     */
    public static MyGroup getSamePrengDateGroup() {
        MyGroup samePrengDateGroup = new MyGroup();
        samePrengDateGroup.fname = SAME_PRENG_DATE_GROUP_NAME;
        samePrengDateGroup.fid = FID_SAME_PRENG_DATE_GROUP;
        return samePrengDateGroup;
    }

    /**
     * The instance form delegates to the static one, so an object check and a raw fid check always
     * agree.
     */
    public boolean isSamePrengDateGroup() {
        return isSamePrengDateGroup(fid);
    }

    /**
     * For example, 99999 returns true and 99998 returns false.
     */
    public static boolean isSamePrengDateGroup(int id) {
        return id == FID_SAME_PRENG_DATE_GROUP;
    }

    /*****************************************同排卵日***************************************/

    public static final int FID_SAME_OVULA_DAY_GROUP = 99998;
    public static final String SAME_OVULA_DAY_GROUP_NAME = "同排卵日";

    /**
     * Same pattern as the due-date group, with fid 99998.
     */
    public static MyGroup getSameOvulaDayGroup() {
        MyGroup sameOvulaDayGroup = new MyGroup();
        sameOvulaDayGroup.fname = SAME_OVULA_DAY_GROUP_NAME;
        sameOvulaDayGroup.fid = FID_SAME_OVULA_DAY_GROUP;
        return sameOvulaDayGroup;
    }

    /**
     * True only when this group's fid is 99998.
     */
    public boolean isSameOvulaDayGroup() {
        return isSameOvulaDayGroup(fid);
    }

    public static boolean isSameOvulaDayGroup(int id) {
        return id == FID_SAME_OVULA_DAY_GROUP;
    }

    /*****************************************同龄宝宝圈***************************************/

    public static final int FID_SAME_BABY_GROUP = 99997;
    public static final String SAME_BABY_GROUP_NAME = "同龄宝宝圈";

    /**
     * Same pattern, with fid 99997.
     */
    public static MyGroup getSameBabyGroup() {
        MyGroup sameBabyGroup = new MyGroup();
        sameBabyGroup.fname = SAME_BABY_GROUP_NAME;
        sameBabyGroup.fid = FID_SAME_BABY_GROUP;
        return sameBabyGroup;
    }

    /**
     * True only when this group's fid is 99997.
     */
    public boolean isSameBabyGroup() {
        return isSameBabyGroup(fid);
    }

    public static boolean isSameBabyGroup(int id) {
        return id == FID_SAME_BABY_GROUP;
    }

    /*****************************************同城圈***************************************/

    public static final int FID_THREAD_AREA_GROUP = 99996;
    public static final String THREAD_AREA_GROUP_NAME = "同城圈";

    /**
     * Same pattern, with fid 99996.
     */
    public static MyGroup getThreadAreaGroup() {
        MyGroup threadAreaGroup = new MyGroup();
        threadAreaGroup.fname = THREAD_AREA_GROUP_NAME;
        threadAreaGroup.fid = FID_THREAD_AREA_GROUP;
        return threadAreaGroup;
    }

    /**
     * True only when this group's fid is 99996.
     */
    public boolean isThreadAreaGroup() {
        return isThreadAreaGroup(fid);
    }

    public static boolean isThreadAreaGroup(int id) {
        return id == FID_THREAD_AREA_GROUP;
    }

    /**
     * Holds the group's featured "hot" thread and its latest "new" thread; either can be null when
     * the JSON lacks it.
     */
    public static class ThreadListBean implements JsonTag {

        private ThreadBean hot;
        /**
         * "new" is a Java keyword, so the JSON key is mapped onto a differently named field.
         */
        @SerializedName("new")
        private ThreadBean newThread;

        public ThreadBean getHot() {
            return hot;
        }

        public void setHot(ThreadBean hot) {
            this.hot = hot;
        }

        public ThreadBean getNewThread() {
            return newThread;
        }

        public void setNewThread(ThreadBean newThread) {
            this.newThread = newThread;
        }
    }

    /**
     * A thread reference holding only its id and subject.
     */
    public static class ThreadBean implements JsonTag {

        private int tid;
        private String subject;

        public int getTid() {
            return tid;
        }

        public void setTid(int tid) {
            this.tid = tid;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }
    }
}

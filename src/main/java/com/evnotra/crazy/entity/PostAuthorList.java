package com.evnotra.crazy.entity;

import java.util.List;

/** The details of a thread's authors, keyed by their uid. */
public class PostAuthorList implements JsonTag {

    private List<ListEntity> list;

    public List<ListEntity> getList() {
        return list;
    }

    public static class ListEntity implements JsonTag {

        private int uid;
        private String field;
        private String hat_avatar;
        private String institution_slogan;
        private int is_follow;
        private int is_institution;
        private int is_puthat;
        private int is_admin;

        public int getUid() {
            return uid;
        }

        public String getField() {
            return field;
        }

        public String getHat_avatar() {
            return hat_avatar;
        }

        public String getInstitution_slogan() {
            return institution_slogan;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public int getIs_institution() {
            return is_institution;
        }

        public int getIs_puthat() {
            return is_puthat;
        }

        public int getIs_admin() {
            return is_admin;
        }

        private List<MedalEntity> medal;
        private UsergroupEntity usergroup;

        public List<MedalEntity> getMedal() {
            return medal;
        }

        public UsergroupEntity getUsergroup() {
            return usergroup;
        }
    }
}

package com.evnotra.crazy.entity;

/** Whether the user's level lets her put images in posts, and the name of her level group. */
public class PostImgLimition implements JsonTag {

    /** 1 when images are allowed. */
    public int postimg;
    public String grouptitle;

    public boolean isPostimg() {
        return postimg == 1;
    }

    public String getGrouptitle() {
        return grouptitle;
    }
}

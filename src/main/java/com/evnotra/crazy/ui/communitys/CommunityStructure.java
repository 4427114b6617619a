/*
 * Holds one group/section entry of the community structure with its counts and flags; ids default
 * to -1 and names to empty strings until set.
 */
package com.evnotra.crazy.ui.communitys;

import com.evnotra.crazy.entity.JsonTag;

// 社区的GP结构
@SuppressWarnings("unused")
public class CommunityStructure implements JsonTag {

    private static final long serialVersionUID = 1L;

    public int gid = -1; //组ID
    public String gname = ""; //对应的组名
    public int fid = -1; //对应的板块ID
    public String fname = ""; //对应板块名
    public int member_count = 0; //成员数量
    public int thread_count = 0; // 帖子数量
    public boolean is_hot; //标记是否hot
    public boolean is_new; //标记是否new
    public int order = 0;
    public String id = ""; // 标记ID
    public String subject;//子版名
    public String url;//链接

    public boolean isMyFavGroup = false;

    public static final String MY_BIG_GROUP_NAME = "我的群组";

    /**
     * Builds the special "my groups" entry: gid 0 and fname set to MY_BIG_GROUP_NAME, while fid
     * stays -1 and gname stays empty.
     */
    public static CommunityStructure getMyBigGroup() {
        CommunityStructure myBigGroup = new CommunityStructure();
        myBigGroup.gid = 0;
        myBigGroup.fname = MY_BIG_GROUP_NAME;
        return myBigGroup;
    }
}

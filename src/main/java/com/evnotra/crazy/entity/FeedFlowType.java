/*
 * Groups further feed item types, and each one implements IFeedFlowData. They are a wrapped Baidu
 * native ad response, two ad variants that reuse every FeedFlowItem field, and marker or container
 * types for recommendations, community, campaigns and flash deals.
 */
package com.evnotra.crazy.entity;

import com.baidu.mobad.feeds.NativeResponse;

import hirondelle.date4j.DateTime;

import java.util.List;

public class FeedFlowType {

    public static class BaiduUnionAD implements IFeedFlowData {
        public NativeResponse nativeResponse;

        public BaiduUnionAD(NativeResponse nativeResponse) {

            this.nativeResponse = nativeResponse;
        }

        public NativeResponse getNativeResponse() {
            return nativeResponse;
        }

        public void setNativeResponse(NativeResponse nativeResponse) {
            this.nativeResponse = nativeResponse;
        }
    }

    public static class BigPicAdvertise extends FeedFlowEntity.FeedFlowItem implements IFeedFlowData {
    }

    public static class FeedFlowAdvertise extends FeedFlowEntity.FeedFlowItem implements IFeedFlowData {
        /**
         * ad_index is the only field this variant adds to a feed item.
         */
        public int ad_index;
    }

    public static class TodayRecommond implements IFeedFlowData{
        public List<FeedFlowEntity.FlipText> textad;
        public DateTime dateTime;
    }

    /**
     * Carries no data; only its type sets it apart.
     */
    public static class CommunityPageIndex implements IFeedFlowData{
        public CommunityPageIndex(){

        }
    }

    public static class CampaignPageIndex implements IFeedFlowData{
        public List<FeedFlowEntity.FeedFlowCampaign> campaign;
    }

    /**
     * Like CommunityPageIndex, it has no fields, so only its type sets it apart.
     */
    public static class StoreFlashDeal implements IFeedFlowData{

    }
}

/*
 * One row of a multi-type home list. getItemType returns the itemType given at construction, and
 * the list adapter uses it to choose a layout; the row reads whichever payload field matches that
 * type. Banner data and the thread record are fixed once built, while the followed-circle list,
 * recommended users and empty model can be replaced later through their setters. The second
 * constructor takes a bit mask so that any payload argument can be left as null.
 */
package com.mi.global.pocobbs.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public final class HomeListItemWrapper implements MultiItemEntity {
    public static final Companion Companion = new Companion(null);
    /**
     * The row type codes run from 0 to 9, and no two share a value. getItemType returns one of
     * them when the caller passed one of these constants.
     */
    public static final int TYPE_BANNER = 0;
    public static final int TYPE_CIRCLE_VIEW_PAGER = 6;
    public static final int TYPE_MULTI_PICS = 2;
    public static final int TYPE_NO_PIC = 5;
    public static final int TYPE_ONE_PIC = 1;
    public static final int TYPE_PC_RICH_TEXT = 4;
    public static final int TYPE_RECOMMEND_USERS = 7;
    public static final int TYPE_THREAD_NO_DATA = 9;
    public static final int TYPE_VIDEO = 3;
    public static final int TYPE_VOTE = 8;
    private final BannerListModel bannerData;
    private EmptyModel emptyModel;
    private FollowedCircleListModel followedCircleList;
    /**
     * Stays fixed for the row's lifetime, so a row that needs another layout must be replaced by a
     * new wrapper.
     */
    private final int itemType;
    private RecommendUserListModel recommendUserList;
    private final HomeFeedListModel.Data.Record threadItemData;

    public HomeListItemWrapper(int itemType, BannerListModel bannerListModel, HomeFeedListModel.Data.Record record, FollowedCircleListModel followedCircleListModel, RecommendUserListModel recommendUserListModel, EmptyModel emptyModel) {
        this.itemType = itemType;
        this.bannerData = bannerListModel;
        this.threadItemData = record;
        this.followedCircleList = followedCircleListModel;
        this.recommendUserList = recommendUserListModel;
        this.emptyModel = emptyModel;
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }

    public final BannerListModel getBannerData() {
        return this.bannerData;
    }

    public final HomeFeedListModel.Data.Record getThreadItemData() {
        return this.threadItemData;
    }

    public final FollowedCircleListModel getFollowedCircleList() {
        return this.followedCircleList;
    }

    public final void setFollowedCircleList(FollowedCircleListModel followedCircleListModel) {
        this.followedCircleList = followedCircleListModel;
    }

    public final RecommendUserListModel getRecommendUserList() {
        return this.recommendUserList;
    }

    public final void setRecommendUserList(RecommendUserListModel recommendUserListModel) {
        this.recommendUserList = recommendUserListModel;
    }

    public final EmptyModel getEmptyModel() {
        return this.emptyModel;
    }

    public final void setEmptyModel(EmptyModel emptyModel) {
        this.emptyModel = emptyModel;
    }

    // Bits in mask mark the arguments that fall back to their default (null)
    public HomeListItemWrapper(int itemType, BannerListModel bannerListModel, HomeFeedListModel.Data.Record record, FollowedCircleListModel followedCircleListModel, RecommendUserListModel recommendUserListModel, EmptyModel emptyModel, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 (for itemType) is never tested, so itemType always passes through. Example: mask 6
        // (2 + 4) nulls the banner and the thread record and keeps the other three arguments; mask
        // 62 nulls all five payloads.
        this(itemType, (mask & 2) != 0 ? null : bannerListModel, (mask & 4) != 0 ? null : record, (mask & 8) != 0 ? null : followedCircleListModel, (mask & 16) != 0 ? null : recommendUserListModel, (mask & 32) != 0 ? null : emptyModel);
    }

    /**
     * Has no members apart from its constructors and holds no state; the type constants are
     * reached through the outer class.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}

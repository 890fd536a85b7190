/*
 * One row of the search home list. The fixed itemType chooses the layout, and the row reads
 * whichever field matches it: a title row uses title, a history row uses the history list, and a
 * rank row uses its rank record. Only the history list can be swapped after construction. The
 * second constructor leaves any masked argument as null.
 */
package com.mi.global.pocobbs.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public final class SearchHomeListItemWrapper implements MultiItemEntity {
    public static final Companion Companion = new Companion(null);
    /**
     * Codes 0, 1 and 2 are the only row types declared here; getItemType returns the one given at
     * construction.
     */
    public static final int TYPE_RANK_LIST_ITEM = 2;
    public static final int TYPE_SEARCH_HISTORY = 1;
    public static final int TYPE_TITLE = 0;
    private List<String> historyList;
    private final int itemType;
    private final TopicRankListModel.Data.Record rankListItemData;
    private final String title;

    public SearchHomeListItemWrapper(int itemType, String title, List<String> historyList, TopicRankListModel.Data.Record record) {
        this.itemType = itemType;
        this.title = title;
        this.historyList = historyList;
        this.rankListItemData = record;
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }

    public final String getTitle() {
        return this.title;
    }

    public final List<String> getHistoryList() {
        return this.historyList;
    }

    public final void setHistoryList(List<String> historyList) {
        this.historyList = historyList;
    }

    public final TopicRankListModel.Data.Record getRankListItemData() {
        return this.rankListItemData;
    }

    // Bits in mask mark the arguments that fall back to their default (null)
    public SearchHomeListItemWrapper(int itemType, String title, List historyList, TopicRankListModel.Data.Record record, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: mask 12 (4 + 8) keeps the title but nulls the history list and the rank record.
        // Bit 1 is never tested, so itemType always passes through.
        this(itemType, (mask & 2) != 0 ? null : title, (mask & 4) != 0 ? null : historyList, (mask & 8) != 0 ? null : record);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}

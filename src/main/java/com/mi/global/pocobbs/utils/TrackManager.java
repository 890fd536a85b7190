/*
 * Sends named analytics events for forum actions. Each event is built with Analytics.PropsBuilder
 * and passed to Analytics.track. Most events start with site and platform properties; viewPush and
 * viewTopicPage add site only. Fields then come from a feed record, a subforum, a topic or plain
 * arguments. Four private helpers derive fields that the post events share: subforum name, topic
 * tags, post type and whether the post has images. likePost and followSubforum send only while the
 * item is not yet liked or followed, so a call made after that state has changed sends nothing.
 */
package com.mi.global.pocobbs.utils;

import com.mi.global.pocobbs.model.CircleListModel;
import com.mi.global.pocobbs.model.HomeFeedListModel;
import com.mi.global.pocobbs.model.TopicInfoModel;

import kotlin.jvm.internal.Intrinsics;

public final class TrackManager {
    public static final TrackManager INSTANCE = new TrackManager();

    private TrackManager() {
    }

    private static final String getSubforum(HomeFeedListModel.Data.Record record) {
        // Only the first board's name is used. A null or empty board list gives an empty string.
        return record.getBoard() == null || record.getBoard().isEmpty() ? "" : record.getBoard().get(0).getBoard_name();
    }

    private static final boolean hasPics(HomeFeedListModel.Data.Record record) {
        // True only when the image list is present and has at least one entry.
        return !(record.getImg_info() == null || record.getImg_info().isEmpty());
    }

    private static final String getPostType(HomeFeedListModel.Data.Record record) {
        // Announce type 6 maps to thread, and any other value maps to thoughts.
        return record.getAnnounce_type() == 6 ? "thread" : "thoughts";
    }

    private static final String getTopics(HomeFeedListModel.Data.Record record) {
        // Each topic becomes "#name " with a trailing space, so topics A and B give "#A #B ". Null
        // or no topics give an empty string.
        StringBuilder sb = new StringBuilder();
        if (!(record.getTopics() == null || record.getTopics().isEmpty())) {
            for (HomeFeedListModel.Data.Record.Topic topic : record.getTopics()) {
                sb.append("#" + topic.getTopic_name() + " ");
            }
        }
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "sb.toString()");
        return sb2;
    }

    public static final void likePost(HomeFeedListModel.Data.Record data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Skipped when the record is already liked. alread_got_like_num carries the record's like
        // count as it is at call time.
        if (!data.getLike()) {
            // getAuthor() is dereferenced for the author name, so every post event here needs a
            // record with an author.
            Analytics.INSTANCE.track("LikePost", new Analytics.PropsBuilder().addSite().addPlatform().add("post_id", data.getAid()).add("post_title", data.getTitle()).add("post_author", data.getAuthor().getAuthor_name()).add("in_which_subforum", getSubforum(data)).add("in_which_topic", getTopics(data)).add("post_type", getPostType(data)).add("views_num", data.getView_count()).add("comments_num", data.getComment_cnt()).add("has_pics_or_not", hasPics(data)).add("alread_got_like_num", data.getLike_cnt()).build());
        }
    }

    public static final void startPost() {
        // Carries only site and platform, with no post data.
        Analytics.INSTANCE.track("StartPost", new Analytics.PropsBuilder().addSite().addPlatform().build());
    }

    public static final void sharePost(HomeFeedListModel.Data.Record data, String channel) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(channel, "channel");
        // Sends the view, like, comment and repost counts plus the channel name, but no image
        // flag.
        Analytics.INSTANCE.track("SharePost", new Analytics.PropsBuilder().addSite().addPlatform().add("post_id", data.getAid()).add("post_title", data.getTitle()).add("post_author", data.getAuthor().getAuthor_name()).add("in_which_subforum", getSubforum(data)).add("in_which_topic", getTopics(data)).add("post_type", getPostType(data)).add("views_num", data.getView_count()).add("likes_num", data.getLike_cnt()).add("comments_num", data.getComment_cnt()).add("repost_num", data.getShare_cnt()).add("share_channel", channel).build());
    }

    public static final void commentToPost(HomeFeedListModel.Data.Record data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Sends view and like counts but no comment count or image flag.
        Analytics.INSTANCE.track("CommenttoPost", new Analytics.PropsBuilder().addSite().addPlatform().add("post_id", data.getAid()).add("post_title", data.getTitle()).add("post_author", data.getAuthor().getAuthor_name()).add("in_which_subforum", getSubforum(data)).add("in_which_topic", getTopics(data)).add("post_type", getPostType(data)).add("views_num", data.getView_count()).add("likes_num", data.getLike_cnt()).build());
    }

    public static final void viewPost(HomeFeedListModel.Data.Record data, String source) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(source, "source");
        // source is sent as source_location, ahead of the same post fields that likePost reads,
        // except the like-count field.
        Analytics.INSTANCE.track("ViewPost", new Analytics.PropsBuilder().addSite().addPlatform().add("source_location", source).add("post_id", data.getAid()).add("post_title", data.getTitle()).add("post_author", data.getAuthor().getAuthor_name()).add("in_which_subforum", getSubforum(data)).add("in_which_topic", getTopics(data)).add("post_type", getPostType(data)).add("views_num", data.getView_count()).add("likes_num", data.getLike_cnt()).add("comments_num", data.getComment_cnt()).add("has_pics_or_not", hasPics(data)).build());
    }

    public static final void viewSubforum(CircleListModel.Data.Board.BoardItem data, String source) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(source, "source");
        // followers_num is the board's collect count as it is at call time.
        Analytics.INSTANCE.track("ViewSubforum", new Analytics.PropsBuilder().addSite().addPlatform().add("source_location", source).add("subforum_id", data.getBoard_id()).add("subforum_title", data.getBoard_name()).add("followers_num", data.getCollect_cnt()).build());
    }

    public static final void followSubforum(CircleListModel.Data.Board.BoardItem data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Skipped when the board is already followed, so the follower count sent is the one read
        // before the follow takes effect in the model.
        if (!data.getCollect()) {
            Analytics.INSTANCE.track("FollowSubforum", new Analytics.PropsBuilder().addSite().addPlatform().add("subforum_id", data.getBoard_id()).add("subforum_title", data.getBoard_name()).add("followers_num", data.getCollect_cnt()).build());
        }
    }

    public static final void viewUserPage(String source, String username, int followerNum, String group) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(group, "group");
        // followerNum and group are sent exactly as the caller passes them, with no model lookup.
        Analytics.INSTANCE.track("ViewUserPage", new Analytics.PropsBuilder().addSite().addPlatform().add("source_location", source).add("user_name", username).add("followers_num", followerNum).add("user_group", group).build());
    }

    public static final void followUser(String username, int followerNum) {
        Intrinsics.checkNotNullParameter(username, "username");
        // Unlike followSubforum, this has no already-following check, so the caller decides when
        // to send it.
        Analytics.INSTANCE.track("FollowUser", new Analytics.PropsBuilder().addSite().addPlatform().add("user_name", username).add("followers_num", followerNum).build());
    }

    public static final void viewPush(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        // Sent without the platform property, unlike most events here.
        Analytics.INSTANCE.track("ViewPush", new Analytics.PropsBuilder().addSite().add("open_url", url).build());
    }

    public static final void viewBanner(int sequence, String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        // sequence is sent as given, with no range check.
        Analytics.INSTANCE.track("ViewBanner", new Analytics.PropsBuilder().addSite().addPlatform().add("banner_sequence", sequence).add("open_url", url).build());
    }

    public static final void startSearch(String keyword) {
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        Analytics.INSTANCE.track("StartSearch", new Analytics.PropsBuilder().addSite().addPlatform().add("keyword", keyword).build());
    }

    public static final void hitSearchTarget(String keyword) {
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        Analytics.INSTANCE.track("HitSearchTarget", new Analytics.PropsBuilder().addSite().addPlatform().add("keyword", keyword).build());
    }

    public static final void viewTopicPage(TopicInfoModel.Data data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Omits the platform property, as viewPush does, and sends the topic's participant and
        // post counts.
        Analytics.INSTANCE.track("ViewTopicPage", new Analytics.PropsBuilder().addSite().add("topic_id", data.getTopic_id()).add("topic_title", data.getTopic_name()).add("topic_participants_num", data.getUser_cnt()).add("topic_posts_num", data.getAnnounce_cnt()).build());
    }

    public static final void likeComment(String postType, int alreadyGotLikeNum, String commentAuthor) {
        Intrinsics.checkNotNullParameter(postType, "postType");
        Intrinsics.checkNotNullParameter(commentAuthor, "commentAuthor");
        // Unlike likePost, this has no already-liked check. The post type and like count come from
        // the caller.
        Analytics.INSTANCE.track("LikeComment", new Analytics.PropsBuilder().addSite().addPlatform().add("post_type", postType).add("comment_author", commentAuthor).add("alread_got_like_num", alreadyGotLikeNum).build());
    }
}

/*
 * One block of a search result page. Its Type tag (circle, user, topic or thread) says which of
 * the four result models the block carries. The tag must not be null, while each of the four
 * models may be null, and none of the fields change after construction. Type has four singleton
 * subclasses, and value maps them to the ints 0 to 3. The second constructor leaves any masked
 * model argument as null.
 */
package com.mi.global.pocobbs.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SearchResultListItemWrapper {
    private final CircleSearchListModel circleData;
    private final HomeFeedListModel threadData;
    private final TopicSearchResultModel topicData;
    private final Type type;
    private final UserSearchResultListModel userData;

    /**
     * Its private constructor lets only the four nested singletons extend it, so a Type is always
     * Circle, User, Topic or Thread. Compare tags by identity or by value().
     */
    public static abstract class Type {
        private Type() {
        }

        public Type(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Gives each tag a distinct int: Circle is 0, User 1, Topic 2 and Thread 3.
         */
        public abstract int value();

        public static final class Circle extends Type {
            public static final Circle INSTANCE = new Circle();

            private Circle() {
                super(null);
            }

            @Override
            public int value() {
                return 0;
            }
        }

        public static final class User extends Type {
            public static final User INSTANCE = new User();

            private User() {
                super(null);
            }

            @Override
            public int value() {
                return 1;
            }
        }

        public static final class Topic extends Type {
            public static final Topic INSTANCE = new Topic();

            private Topic() {
                super(null);
            }

            @Override
            public int value() {
                return 2;
            }
        }

        public static final class Thread extends Type {
            public static final Thread INSTANCE = new Thread();

            private Thread() {
                super(null);
            }

            @Override
            public int value() {
                return 3;
            }
        }
    }

    public SearchResultListItemWrapper(Type type, CircleSearchListModel circleSearchListModel, UserSearchResultListModel userSearchResultListModel, TopicSearchResultModel topicSearchResultModel, HomeFeedListModel homeFeedListModel) {
        // A null type fails at once here, so getType never returns null.
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        this.circleData = circleSearchListModel;
        this.userData = userSearchResultListModel;
        this.topicData = topicSearchResultModel;
        this.threadData = homeFeedListModel;
    }

    public final Type getType() {
        return this.type;
    }

    public final CircleSearchListModel getCircleData() {
        return this.circleData;
    }

    public final UserSearchResultListModel getUserData() {
        return this.userData;
    }

    public final TopicSearchResultModel getTopicData() {
        return this.topicData;
    }

    public final HomeFeedListModel getThreadData() {
        return this.threadData;
    }

    // Bits in mask mark the arguments that fall back to their default (null)
    public SearchResultListItemWrapper(Type type, CircleSearchListModel circleSearchListModel, UserSearchResultListModel userSearchResultListModel, TopicSearchResultModel topicSearchResultModel, HomeFeedListModel homeFeedListModel, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: mask 28 (4 + 8 + 16) keeps only the circle data, which suits a block tagged
        // Circle. Bit 1 is never tested, so the type is always passed on.
        this(type, (mask & 2) != 0 ? null : circleSearchListModel, (mask & 4) != 0 ? null : userSearchResultListModel, (mask & 8) != 0 ? null : topicSearchResultModel, (mask & 16) != 0 ? null : homeFeedListModel);
    }
}

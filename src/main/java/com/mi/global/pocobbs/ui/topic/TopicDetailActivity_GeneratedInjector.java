/*
 * Implemented by the injection component to fill a TopicDetailActivity's injected members.
 */
package com.mi.global.pocobbs.ui.topic;

public interface TopicDetailActivity_GeneratedInjector {
    void injectTopicDetailActivity(TopicDetailActivity topicDetailActivity);
}

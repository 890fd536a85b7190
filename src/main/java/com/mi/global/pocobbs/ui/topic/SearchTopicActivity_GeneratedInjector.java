/*
 * Implemented by the injection component to fill a SearchTopicActivity's injected members.
 */
package com.mi.global.pocobbs.ui.topic;

public interface SearchTopicActivity_GeneratedInjector {
    void injectSearchTopicActivity(SearchTopicActivity searchTopicActivity);
}

/*
 * Interface whose single method takes a FeedbackActivity and returns nothing.
 */
package com.mi.global.pocobbs.ui.me;

public interface FeedbackActivity_GeneratedInjector {
    void injectFeedbackActivity(FeedbackActivity feedbackActivity);
}

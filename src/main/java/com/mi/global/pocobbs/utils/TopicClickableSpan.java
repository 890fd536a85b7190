/*
 * A clickable span for a topic mention. When tapped, it opens the topic detail screen, passing the
 * topic's id in a Bundle under the key topicId. The topicCanClick flag defaults to true. When it
 * is false, taps do nothing, but the span still draws in the topic text color without underline.
 */
package com.mi.global.pocobbs.utils;

import androidx.core.content.res.ResourcesCompat;

import android.content.Context;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.model.TopicSearchResultModel;
import com.mi.global.pocobbs.ui.topic.TopicDetailActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TopicClickableSpan extends ClickableSpan {
    private final Context context;
    private final TopicSearchResultModel.Data.Record topic;
    private final boolean topicCanClick;

    public TopicClickableSpan(Context context, TopicSearchResultModel.Data.Record topic, boolean topicCanClick) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(topic, "topic");
        this.context = context;
        this.topic = topic;
        this.topicCanClick = topicCanClick;
    }

    public TopicClickableSpan(Context context, TopicSearchResultModel.Data.Record topic) {
        this(context, topic, true);
    }

    public /* synthetic */ TopicClickableSpan(Context context, TopicSearchResultModel.Data.Record record, boolean z, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 4 of the mask marks the flag as omitted, and then it defaults to true.
        this(context, record, (i & 4) != 0 ? true : z);
    }

    @Override
    public void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        if (this.topicCanClick) {
            Bundle bundle = new Bundle();
            bundle.putInt("topicId", this.topic.getTopic_id());
            // The screen is opened from the context stored in the span, not from the context of
            // the tapped view.
            TopicDetailActivity.Companion.open(this.context, bundle);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
        // The color is looked up from resources on every redraw, with no caching as in
        // MyClickableSpan.
        ds.setColor(ResourcesCompat.getColor(this.context.getResources(), R.color.createTopicTextColor, null));
    }
}

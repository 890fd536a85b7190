/*
 * Binds the topic search result list item, holding its title and create-topic text views under a
 * ConstraintLayout root. inflate builds the layout and hands its root to bind, which looks up the
 * two views and fails with the missing view's name if either is absent.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.FontTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TopicSearchResultListItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final FontTextView searchResultItemCreateTopic;

    public final FontTextView searchResultItemTitle;

    private TopicSearchResultListItemBinding(ConstraintLayout rootView,
                            FontTextView searchResultItemCreateTopic,
                            FontTextView searchResultItemTitle) {
        this.rootView = rootView;
        this.searchResultItemCreateTopic = searchResultItemCreateTopic;
        this.searchResultItemTitle = searchResultItemTitle;
    }

    /**
     * id is declared without a value and set before each lookup, so the throw always names the
     * view being sought: R.id.searchResultItemCreateTopic if that view is missing, otherwise
     * R.id.searchResultItemTitle.
     */
    public static TopicSearchResultListItemBinding bind(View rootView) {
        int id;
        id = R.id.searchResultItemCreateTopic;
        FontTextView searchResultItemCreateTopic = (FontTextView) ViewBindings.findChildViewById(rootView, R.id.searchResultItemCreateTopic);
        if ((searchResultItemCreateTopic != null)) {
            id = R.id.searchResultItemTitle;
            FontTextView searchResultItemTitle = (FontTextView) ViewBindings.findChildViewById(rootView, R.id.searchResultItemTitle);
            if ((searchResultItemTitle != null)) {
                // Both children were found; the root cast still throws ClassCastException if the
                // root is another view type.
                return new TopicSearchResultListItemBinding((ConstraintLayout) rootView,
                                                        searchResultItemCreateTopic,
                                                        searchResultItemTitle);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static TopicSearchResultListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static TopicSearchResultListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                    boolean attachToParent) {
        // attachToRoot false returns the item's own root, which bind requires; attaching is done
        // below only on request.
        View rootView = inflater.inflate(R.layout.topic_search_result_list_item, parent, false);
        if ((attachToParent)) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

/*
 * Binds the user center replies list item layout: the replier's icon, name and time, the folding
 * reply text, an image grid RecyclerView, and a quoted block with its image, text and background
 * view. inflate builds the layout and passes the root to bind. bind finds the eight children in
 * field order and stores them in final fields, throwing with the first missing view's resource
 * name. The binding sets no content on these views; it only holds references.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.CircleImageView;
import com.mi.global.pocobbs.view.FoldTextView;
import com.mi.global.pocobbs.view.FontTextView;
import com.mi.global.pocobbs.view.RadiusBorderImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserCenterRepliesListItemBinding implements ViewBinding {
    /**
     * Root returned by getRoot; bind requires it to be a ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final RadiusBorderImageView quoteImg;

    public final FontTextView quoteText;

    /**
     * A plain View, stored with no cast in bind.
     */
    public final View quoteViewBg;

    /**
     * A FoldTextView from the app's view package; a view of another class under R.id.replyContent
     * makes the cast in bind throw.
     */
    public final FoldTextView replyContent;

    public final CircleImageView replyIcon;

    /**
     * Typed as RecyclerView, so bind casts the found view and callers can set an adapter and
     * layout manager on it directly.
     */
    public final RecyclerView replyImageGrid;

    public final FontTextView replyName;

    public final FontTextView replyTime;

    private UserCenterRepliesListItemBinding(ConstraintLayout rootView, RadiusBorderImageView quoteImg,
                            FontTextView quoteText, View quoteViewBg, FoldTextView replyContent,
                            CircleImageView replyIcon, RecyclerView replyImageGrid,
                            FontTextView replyName, FontTextView replyTime) {
        this.rootView = rootView;
        this.quoteImg = quoteImg;
        this.quoteText = quoteText;
        this.quoteViewBg = quoteViewBg;
        this.replyContent = replyContent;
        this.replyIcon = replyIcon;
        this.replyImageGrid = replyImageGrid;
        this.replyName = replyName;
        this.replyTime = replyTime;
    }

    /**
     * Eight nested lookups in field order; id moves ahead of each search, so the throw names the
     * view that returned null. Example: with the three quote views found and replyContent missing,
     * the message names R.id.replyContent and the remaining four views are not searched.
     */
    public static UserCenterRepliesListItemBinding bind(View rootView) {
        int id = R.id.quoteImg;
        RadiusBorderImageView quoteImg = (RadiusBorderImageView) ViewBindings.findChildViewById(rootView, R.id.quoteImg);
        if ((quoteImg != null)) {
            id = R.id.quoteText;
            FontTextView quoteText = (FontTextView) ViewBindings.findChildViewById(rootView, R.id.quoteText);
            if ((quoteText != null)) {
                id = R.id.quoteViewBg;
                View quoteViewBg = ViewBindings.findChildViewById(rootView, R.id.quoteViewBg);
                if ((quoteViewBg != null)) {
                    id = R.id.replyContent;
                    FoldTextView replyContent = (FoldTextView) ViewBindings.findChildViewById(rootView, R.id.replyContent);
                    if ((replyContent != null)) {
                        id = R.id.replyIcon;
                        CircleImageView replyIcon = (CircleImageView) ViewBindings.findChildViewById(rootView, R.id.replyIcon);
                        if ((replyIcon != null)) {
                            id = R.id.replyImageGrid;
                            RecyclerView replyImageGrid = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.replyImageGrid);
                            if ((replyImageGrid != null)) {
                                id = R.id.replyName;
                                FontTextView replyName = (FontTextView) ViewBindings.findChildViewById(rootView, R.id.replyName);
                                if ((replyName != null)) {
                                    id = R.id.replyTime;
                                    FontTextView replyTime = (FontTextView) ViewBindings.findChildViewById(rootView, R.id.replyTime);
                                    if ((replyTime != null)) {
                                        // All eight children exist at this point; the root cast is
                                        // the last step that can fail.
                                        return new UserCenterRepliesListItemBinding((ConstraintLayout) rootView,
                                                                            quoteImg,
                                                                            quoteText,
                                                                            quoteViewBg,
                                                                            replyContent,
                                                                            replyIcon,
                                                                            replyImageGrid,
                                                                            replyName,
                                                                            replyTime);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only from a null lookup; the message carries the resource name of id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static UserCenterRepliesListItemBinding inflate(LayoutInflater inflater) {
        // No parent: the root gets no LayoutParams from a parent and is not attached.
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static UserCenterRepliesListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                    boolean attachToParent) {
        // attachToRoot false returns the item root itself, so bind can cast it; parent only
        // supplies LayoutParams.
        View rootView = inflater.inflate(R.layout.user_center_replies_list_item, parent, false);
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

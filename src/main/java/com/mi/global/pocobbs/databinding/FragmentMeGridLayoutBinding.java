/*
 * Binds the fragment_me_grid_layout layout, which holds four count and label pairs of FontTextView
 * for circle, fans, follower and post, plus four LinearLayout fields. bind resolves all twelve
 * children under the root in a fixed order, nesting each lookup inside the previous success. So
 * construction happens only when every child exists. A failed lookup leaves that child's ID in i,
 * and the single throw after the chain reports it by resource name. FragmentMeBinding calls this
 * bind on its pointsLayout child, so a missing child here surfaces while binding that screen.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.FontTextView;

import androidx.viewbinding.ViewBinding;

public final class FragmentMeGridLayoutBinding implements ViewBinding {
    /**
     * The text fields come in Count and Text pairs for circle, fans, follower and post. bind
     * checks both members of a pair in sequence, count first.
     */
    public final FontTextView circleCount;
    public final FontTextView circleText;
    public final FontTextView fansCount;
    public final FontTextView fansText;
    public final FontTextView followerCount;
    public final FontTextView followerText;
    /**
     * The four LinearLayout fields are resolved as a group after the first six FontTextViews, in
     * the order lineaCircle, lineaFollower, lineaFollowing, lineaPost.
     */
    public final LinearLayout lineaCircle;
    public final LinearLayout lineaFollower;
    public final LinearLayout lineaFollowing;
    public final LinearLayout lineaPost;
    public final FontTextView postCount;
    public final FontTextView postText;
    private final ConstraintLayout rootView;

    private FragmentMeGridLayoutBinding(ConstraintLayout rootView, FontTextView circleCount, FontTextView circleText, FontTextView fansCount, FontTextView fansText, FontTextView followerCount, FontTextView followerText, LinearLayout lineaCircle, LinearLayout lineaFollower, LinearLayout lineaFollowing, LinearLayout lineaPost, FontTextView postCount, FontTextView postText) {
        this.rootView = rootView;
        this.circleCount = circleCount;
        this.circleText = circleText;
        this.fansCount = fansCount;
        this.fansText = fansText;
        this.followerCount = followerCount;
        this.followerText = followerText;
        this.lineaCircle = lineaCircle;
        this.lineaFollower = lineaFollower;
        this.lineaFollowing = lineaFollowing;
        this.lineaPost = lineaPost;
        this.postCount = postCount;
        this.postText = postText;
    }

    /**
     * Lookup order is circleCount, circleText, fansCount, fansText, followerCount, followerText,
     * lineaCircle, lineaFollower, lineaFollowing, lineaPost, postCount, postText. Each level's ID
     * is captured in a local before its lookup. Only that level's else branch copies it into i.
     */
    public static FragmentMeGridLayoutBinding bind(View view) {
        int i = R.id.circleCount;
        FontTextView circleCount = (FontTextView) ViewBindings.findChildViewById(view, R.id.circleCount);
        if (circleCount != null) {
            int circleTextId = R.id.circleText;
            FontTextView circleText = (FontTextView) ViewBindings.findChildViewById(view, R.id.circleText);
            if (circleText != null) {
                int fansCountId = R.id.fansCount;
                FontTextView fansCount = (FontTextView) ViewBindings.findChildViewById(view, R.id.fansCount);
                if (fansCount != null) {
                    int fansTextId = R.id.fansText;
                    FontTextView fansText = (FontTextView) ViewBindings.findChildViewById(view, R.id.fansText);
                    if (fansText != null) {
                        int followerCountId = R.id.followerCount;
                        FontTextView followerCount = (FontTextView) ViewBindings.findChildViewById(view, R.id.followerCount);
                        if (followerCount != null) {
                            int followerTextId = R.id.followerText;
                            FontTextView followerText = (FontTextView) ViewBindings.findChildViewById(view, R.id.followerText);
                            if (followerText != null) {
                                // Example: if the first six FontTextViews resolve but lineaCircle
                                // is absent, the else at this level sets i to lineaCircleId and
                                // the exception names lineaCircle. The remaining five lookups are
                                // skipped.
                                int lineaCircleId = R.id.lineaCircle;
                                LinearLayout lineaCircle = (LinearLayout) ViewBindings.findChildViewById(view, R.id.lineaCircle);
                                if (lineaCircle != null) {
                                    int lineaFollowerId = R.id.lineaFollower;
                                    LinearLayout lineaFollower = (LinearLayout) ViewBindings.findChildViewById(view, R.id.lineaFollower);
                                    if (lineaFollower != null) {
                                        int lineaFollowingId = R.id.lineaFollowing;
                                        LinearLayout lineaFollowing = (LinearLayout) ViewBindings.findChildViewById(view, R.id.lineaFollowing);
                                        if (lineaFollowing != null) {
                                            int lineaPostId = R.id.lineaPost;
                                            LinearLayout lineaPost = (LinearLayout) ViewBindings.findChildViewById(view, R.id.lineaPost);
                                            if (lineaPost != null) {
                                                int postCountId = R.id.postCount;
                                                FontTextView postCount = (FontTextView) ViewBindings.findChildViewById(view, R.id.postCount);
                                                if (postCount != null) {
                                                    // postText is the last check. Reaching the
                                                    // constructor means all twelve lookups returned
                                                    // non-null, so no field can be null afterwards.
                                                    int postTextId = R.id.postText;
                                                    FontTextView postText = (FontTextView) ViewBindings.findChildViewById(view, R.id.postText);
                                                    if (postText != null) {
                                                        // The cast of the root to ConstraintLayout is not
                                                        // checked. A root of another class fails here with a
                                                        // ClassCastException instead of the missing-view
                                                        // message.
                                                        return new FragmentMeGridLayoutBinding((ConstraintLayout) view, circleCount, circleText, fansCount, fansText, followerCount, followerText, lineaCircle, lineaFollower, lineaFollowing, lineaPost, postCount, postText);
                                                    }
                                                    i = postTextId;
                                                } else {
                                                    i = postCountId;
                                                }
                                            } else {
                                                i = lineaPostId;
                                            }
                                        } else {
                                            i = lineaFollowingId;
                                        }
                                    } else {
                                        i = lineaFollowerId;
                                    }
                                } else {
                                    i = lineaCircleId;
                                }
                            } else {
                                i = followerTextId;
                            }
                        } else {
                            i = followerCountId;
                        }
                    } else {
                        i = fansTextId;
                    }
                } else {
                    i = fansCountId;
                }
            } else {
                i = circleTextId;
            }
        }
        // getResourceName turns the stored integer ID into its full package:type/entry name for
        // the message. If the bound view's resources cannot resolve that ID, this call throws
        // Resources.NotFoundException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentMeGridLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * A caller that wants the grid added to a parent passes that parent and z true. Otherwise the
     * inflated root is returned unattached.
     */
    public static FragmentMeGridLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View root = layoutInflater.inflate(R.layout.fragment_me_grid_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}

/*
 * Binds the vote_option_item_layout views, which inflate adds straight into a caller-supplied
 * parent instead of building a separate tree. inflate puts the layout's children into that parent
 * and then calls bind on the parent, which becomes the binding's root. The four children are
 * looked up beneath it. bind also works on any view that already contains them, and the first
 * missing id aborts with a NullPointerException naming it.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.FontTextView;
import com.mi.global.pocobbs.view.VoteOptionProgressView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class VoteOptionItemLayoutBinding implements ViewBinding {
  /**
   * Plain View because the root is whichever container the children were inflated into, not an
   * element of this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FontTextView voteOptionCount;

  @NonNull
  public final ImageView voteOptionIcon;

  @NonNull
  public final VoteOptionProgressView voteOptionProgress;

  @NonNull
  public final FontTextView voteOptionTitle;

  private VoteOptionItemLayoutBinding(@NonNull View rootView,
      @NonNull FontTextView voteOptionCount, @NonNull ImageView voteOptionIcon,
      @NonNull VoteOptionProgressView voteOptionProgress,
      @NonNull FontTextView voteOptionTitle) {
    this.rootView = rootView;
    this.voteOptionCount = voteOptionCount;
    this.voteOptionIcon = voteOptionIcon;
    this.voteOptionProgress = voteOptionProgress;
    this.voteOptionTitle = voteOptionTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VoteOptionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so this check fails fast with the message "parent"
    // before the inflater is used.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the children to parent, so bind searches parent and stores
    // it as the root.
    inflater.inflate(R.layout.vote_option_item_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static VoteOptionItemLayoutBinding bind(@NonNull View rootView) {
    // Look up each child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.voteOptionCount;
      FontTextView voteOptionCount = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (voteOptionCount == null) {
        break missingId;
      }

      id = R.id.voteOptionIcon;
      ImageView voteOptionIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (voteOptionIcon == null) {
        break missingId;
      }

      id = R.id.voteOptionProgress;
      VoteOptionProgressView voteOptionProgress =
          (VoteOptionProgressView) ViewBindings.findChildViewById(rootView, id);
      if (voteOptionProgress == null) {
        break missingId;
      }

      id = R.id.voteOptionTitle;
      FontTextView voteOptionTitle = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (voteOptionTitle == null) {
        break missingId;
      }

      return new VoteOptionItemLayoutBinding(rootView, voteOptionCount, voteOptionIcon,
          voteOptionProgress, voteOptionTitle);
    }
    // The message names the first absent view in the order count, icon, progress, title. For
    // example, with both icon and title missing, only the icon is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

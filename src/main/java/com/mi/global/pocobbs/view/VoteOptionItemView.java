/*
 * One vote option row: the constructors inflate the layout and cache its title, count, progress
 * bar and check icon. setData fills these from the option and its vote, showing counts and a bar
 * only once the user has voted or the vote is over. toggleChecked flips the icon, and getData
 * reads the icon to report whether the option is picked. For accessibility the row acts as a radio
 * button or a checkbox, depending on whether the vote allows one choice.
 */
package com.mi.global.pocobbs.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.model.HomeFeedListModel;
import com.mi.global.pocobbs.utils.talkBack.TalkBackViewExKt;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VoteOptionItemView extends ConstraintLayout {

  public VoteOptionItemView(@NonNull Context context) {
    super(context);
    inflate(getContext(), R.layout.vote_option_item_layout, this);
    this.voteOptionTitle = findViewById(R.id.voteOptionTitle);
    this.voteOptionCount = findViewById(R.id.voteOptionCount);
    this.voteOptionProgress = findViewById(R.id.voteOptionProgress);
    this.voteOptionIcon = findViewById(R.id.voteOptionIcon);
  }

  public VoteOptionItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    inflate(getContext(), R.layout.vote_option_item_layout, this);
    this.voteOptionTitle = findViewById(R.id.voteOptionTitle);
    this.voteOptionCount = findViewById(R.id.voteOptionCount);
    this.voteOptionProgress = findViewById(R.id.voteOptionProgress);
    this.voteOptionIcon = findViewById(R.id.voteOptionIcon);
  }

  public VoteOptionItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inflate(getContext(), R.layout.vote_option_item_layout, this);
    this.voteOptionTitle = findViewById(R.id.voteOptionTitle);
    this.voteOptionCount = findViewById(R.id.voteOptionCount);
    this.voteOptionProgress = findViewById(R.id.voteOptionProgress);
    this.voteOptionIcon = findViewById(R.id.voteOptionIcon);
  }

  private final TextView voteOptionTitle;

  private TextView voteOptionCount;

  private VoteOptionProgressView voteOptionProgress;

  private ImageView voteOptionIcon;

  /**
   * Set by setData and kept across toggles; getData hands it out only while the icon is visible.
   */
  private HomeFeedListModel.Data.Record.VoteOptionItem mOptionData;

  public final HomeFeedListModel.Data.Record.VoteOptionItem getData() {
    // Only a checked option (icon visible) returns its data; otherwise null.
    if (this.voteOptionIcon.getVisibility() != View.VISIBLE) {
      return null;
    }
    return this.mOptionData;
  }

  /**
   * Both arguments must be non-null, since they are read without checks.
   */
  public final void setData(HomeFeedListModel.Data.Record.VoteOptionItem optionData, HomeFeedListModel.Data.Record.VoteInfo voteInfo) {
    this.mOptionData = optionData;
    this.voteOptionTitle.setText(optionData.getOption_content());
    boolean isVote = voteInfo.getVote_status();
    boolean isExpired = voteInfo.is_out_date();
    // On an open vote the user has not voted in, results stay hidden: the count text is empty and
    // the progress is 0 of 0, which the bar draws as an empty track.
    if (!isVote && !isExpired) {
      this.voteOptionCount.setText("");
      this.voteOptionProgress.setTotalCountAndOptionCount(0L, 0L);
    } else {
      // Otherwise counts are shown; for example, 3 of 12 votes shows the formatted count 3 and a
      // bar filled to a quarter.
      this.voteOptionCount.setText(this.getContext().getString(R.string.str_vote_count, optionData.getOption_cnt()));
      this.voteOptionProgress.setTotalCountAndOptionCount(voteInfo.getVote_cnt(), optionData.getOption_cnt());
    }

    // Visible if this option was already voted, gone otherwise.
    this.voteOptionIcon.setVisibility(optionData.getVote_status() ? View.VISIBLE : View.GONE);
    // An expired vote disables the row.
    this.setEnabled(!isExpired);
    // Single choice maps to RadioButton semantics and multiple choice to CheckBox semantics.
    TalkBackViewExKt.setTalkBackType(this, (Class) (voteInfo.is_single() ? RadioButton.class : CheckBox.class), new Function2<View, AccessibilityNodeInfoCompat, Unit>() {
      @Override
      public Unit invoke(View view, AccessibilityNodeInfoCompat info) {
        info.setCheckable(true);
        // Evaluated when accessibility queries the node, so it reflects toggles made after
        // setData. An option whose data already has vote_status true is reported checked whatever
        // the icon shows.
        info.setChecked(voteOptionIcon.getVisibility() == View.VISIBLE || optionData.getVote_status());
        // The count is read out only in the same cases where it is shown.
        info.setText(isVote || isExpired ? optionData.getOption_content() + ' ' + voteOptionCount.getText() : optionData.getOption_content());
        return Unit.INSTANCE;
      }
    });
  }

  /**
   * Flips the icon between VISIBLE and GONE without touching the stored data, so only what getData
   * returns changes. For example, GONE becomes VISIBLE and getData then returns the stored option.
   */
  public final void toggleChecked() {
    boolean checked = false;
    if (this.voteOptionIcon.getVisibility() == View.VISIBLE) {
      checked = true;
    }

    this.voteOptionIcon.setVisibility(!checked ? View.VISIBLE : View.GONE);
  }
}

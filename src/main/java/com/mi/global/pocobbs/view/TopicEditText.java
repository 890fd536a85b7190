/*
 * Text field that tracks topic ranges in its text and keeps the caret and selection from landing
 * partway into one. Callers register ranges with addBean, check the cap with canAddTopic and call
 * delCheck on edits. onSelectionChanged uses the two lookup methods to move a caret to a range
 * anchor or to widen a selection over a whole range. Typing goes through a MentionInputConnection
 * that wraps the default connection.
 */
package com.mi.global.pocobbs.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.mi.global.pocobbs.model.FormatRangBean;
import com.mi.global.pocobbs.model.RangBean;
import com.mi.global.pocobbs.utils.FontUtil;
import com.mi.global.pocobbs.utils.Fonts;
import com.mi.global.pocobbs.utils.MentionInputConnection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TopicEditText extends AppCompatEditText {
  /**
   * Holds ranges in insertion order, so each lookup returns the first match. getRangeManager hands
   * out this same list, so edits made through it change what the view tracks.
   */
  private final List<FormatRangBean> mRangeManager = new ArrayList<>();
  private boolean mIsSelected;

  public TopicEditText(Context context) {
    super(context);
    init(context);
  }

  public TopicEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public TopicEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  private void init(Context context) {
    setTypeface(FontUtil.getTypeFace(context, Fonts.RegularFont.INSTANCE.getFontName()));
  }

  public void addBean(FormatRangBean bean) {
    mRangeManager.add(bean);
  }

  public boolean canAddTopic() {
    // Returns true while fewer than 10 ranges are held. If callers check before each add, the list
    // reaches at most 10: at size 9 the check passes, and at size 10 it fails.
    return mRangeManager.size() < 10;
  }

  /**
   * 输入删除时如遇到topic名字，进行全部删除
   */
  public void delCheck(int selStart, int selEnd, int insert) {
    // An explicit iterator lets wrapped ranges be removed during the loop. Ranges starting at or
    // after selEnd get insert passed to setOffset, and the others are left as they are.
    for (Iterator<FormatRangBean> iterator = mRangeManager.iterator(); iterator.hasNext(); ) {
      RangBean bean = iterator.next();
      if (bean.isWrapped(selStart, selEnd)) {
        iterator.remove();
      } else if (bean.getFrom() >= selEnd) {
        bean.setOffset(insert);
      }
    }
  }

  /**
   * 根据选中索引去查询
   */
  public RangBean getRangeOfClosestMentionString(int selStart, int selEnd) {
    // may still be null while the super constructor runs
    if (mRangeManager == null) {
      return null;
    }
    for (RangBean bean : mRangeManager) {
      if (bean.contains(selStart, selEnd)) {
        return bean;
      }
    }
    return null;
  }

  /**
   * 查询索引是否处于topic边界
   */
  public RangBean getRangeOfNearbyMentionString(int selStart, int selEnd) {
    // Same guard as in the method above, since this method is also reached from
    // onSelectionChanged, which can run during the super constructor before the list field is
    // assigned.
    if (mRangeManager == null) {
      return null;
    }
    for (RangBean bean : mRangeManager) {
      if (bean.isWrappedBy(selStart, selEnd)) {
        return bean;
      }
    }
    return null;
  }

  public List<FormatRangBean> getRangeManager() {
    return mRangeManager;
  }

  @Override
  public void onSelectionChanged(int selStart, int selEnd) {
    super.onSelectionChanged(selStart, selEnd);
    try {
      RangBean closest = getRangeOfClosestMentionString(selStart, selEnd);
      // Clears the flag when the selection end sits on the closing edge of a range that contains
      // the selection.
      if (closest != null && closest.getTo() == selEnd) {
        // 选中对象在边界
        mIsSelected = false;
      }
      // The setSelection calls below fire onSelectionChanged again, so the lookups run again on
      // the new positions.
      RangBean mention = getRangeOfNearbyMentionString(selStart, selEnd);
      if (mention != null) {
        if (selStart == selEnd) {// 无选中对象
          Log.e("TGA", "selStart: " + selStart + ",selEnd:" + selEnd);
          // A collapsed caret is moved to the position that the range reports for selStart.
          setSelection(mention.getAnchorPosition(selStart));
        } else {
          // A selection ending inside the range is stretched to the range's end, and one starting
          // after the range's start is pulled back to that start.
          if (selEnd < mention.getTo()) {
            setSelection(selStart, mention.getTo());
          }
          if (selStart > mention.getFrom()) {
            setSelection(mention.getFrom(), selEnd);
          }
        }
      }
    } catch (Exception e) {
      // An exception from the range logic is printed and dropped, so it does not propagate out of
      // the selection callback.
      e.printStackTrace();
    }
  }

  @Override
  public boolean isSelected() {
    return mIsSelected;
  }

  @Nullable
  @Override
  public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
    InputConnection inputConnection = super.onCreateInputConnection(outAttrs);
    // Wraps the platform connection so text input passes through MentionInputConnection along with
    // this view.
    return new MentionInputConnection(inputConnection, true, this);
  }

  private static Fonts.RegularFont regularFont;
}

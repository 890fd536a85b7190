/*
 * Wraps an editor's input connection so backspace treats a mention in a TopicEditText as one unit.
 * Single-character deletes from the keyboard are turned into DEL key events, which sendKeyEvent
 * checks against the nearest mention range. The first backspace at a mention removes the whole
 * range and sets the view's selected flag; the next DEL clears the flag and is passed on as a
 * normal delete.
 */
package com.mi.global.pocobbs.utils;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import com.mi.global.pocobbs.model.FormatRangBean;
import com.mi.global.pocobbs.model.RangBean;
import com.mi.global.pocobbs.view.TopicEditText;

import java.util.List;

public class MentionInputConnection extends InputConnectionWrapper {

    private final TopicEditText mEditText;
    private final List<FormatRangBean> mRangeManager;

    public MentionInputConnection(InputConnection target, boolean mutable, TopicEditText editText) {
        super(target, mutable);
        mEditText = editText;
        // Taken once from the edit text; when null, every key event passes straight through.
        mRangeManager = mEditText.getRangeManager();
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        // 删除光标前一个字符时，转换为退格按键事件处理
        if (beforeLength == 1 && afterLength == 0) {
            // Keyboards often delete by deleteSurroundingText instead of key events, so the
            // one-character case is rerouted to reach the mention check below.
            return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                    && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        }
        return super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL && mRangeManager != null ) {
            try {
                int selectionStart = mEditText.getSelectionStart();
                int selectionEnd = mEditText.getSelectionEnd();
                RangBean range = mEditText.getRangeOfClosestMentionString(selectionStart, selectionEnd);
                // No nearby mention: clear the flag and delete one character as usual.
                if (range == null) {
                    mEditText.setSelected(false);
                    return super.sendKeyEvent(event);
                }
                // 退格时整体删除最近的提及内容
                if (!mEditText.isSelected() && selectionStart != range.getFrom()) {
                    mEditText.setSelected(true);
                    mEditText.getText().delete(range.getFrom(), range.getTo());
                    return true;
                } else {
                    mEditText.setSelected(false);
                    return super.sendKeyEvent(event);
                }
            } catch (Exception e ) {
                // Any failure is printed and the event falls through to a normal delete.
                e.printStackTrace();
            }
        }
        return super.sendKeyEvent(event);
    }

}

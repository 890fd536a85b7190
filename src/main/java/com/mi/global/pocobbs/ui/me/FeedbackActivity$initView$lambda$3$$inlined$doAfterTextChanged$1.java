package com.mi.global.pocobbs.ui.me;

import androidx.core.content.res.ResourcesCompat;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.databinding.ActivityFeedbackBinding;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

/**
 * After every edit, this keeps the counter text, its colour and the submit button's enabled state
 * in step with the text length.
 */
public final class FeedbackActivity$initView$lambda$3$$inlined$doAfterTextChanged$1 implements TextWatcher {
    public final ActivityFeedbackBinding $this_with$inlined;
    public final FeedbackActivity this$0;

    @Override
    public void afterTextChanged(Editable editable) {
        TextView numIndicator = $this_with$inlined.numIndicator;
        // At 401 characters this shows "401/400", and the branch below turns the counter to the
        // error colour and disables submit.
        String s = String.format("%s/400",
                Arrays.copyOf(new Object[]{Integer.valueOf(String.valueOf(editable).length())}, 1));
        Intrinsics.checkNotNullExpressionValue(s, "format(format, *args)");
        numIndicator.setText(s);
        // submitting is allowed only for 1..400 characters
        if (String.valueOf(editable).length() <= 400 && String.valueOf(editable).length() != 0) {
            $this_with$inlined.titleBar.getRightSubmitButton().setEnabled(true);
            $this_with$inlined.numIndicator.setTextColor(ResourcesCompat.getColor(this$0.getResources(), R.color.subTextColor, null));
        } else {
            $this_with$inlined.titleBar.getRightSubmitButton().setEnabled(false);
            $this_with$inlined.numIndicator.setTextColor(ResourcesCompat.getColor(this$0.getResources(), R.color.errorColor, null));
        }
        // Updated on each edit so accessibility services read the current count, not the initial
        // one.
        $this_with$inlined.numIndicator.setContentDescription(this$0.getString(R.string.str_des_character_count,
                Integer.valueOf(String.valueOf(editable).length()), Integer.valueOf(400)));
    }

    public FeedbackActivity$initView$lambda$3$$inlined$doAfterTextChanged$1(ActivityFeedbackBinding binding,
            FeedbackActivity activity) {
        $this_with$inlined = binding;
        this$0 = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
}

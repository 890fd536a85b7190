/*
 * Keeps the feedback screen's character counter and submit button in step with the text. On every
 * edit afterTextChanged rewrites the "n/400" counter and turns submit on or off. It switches the
 * counter colour between normal and error, and refreshes the spoken description. It reaches the
 * views through the shared binding and resources through the activity.
 */
package com.mi.global.pocobbs.ui.me;

import androidx.core.content.res.ResourcesCompat;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.databinding.ActivityFeedbackBinding;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackTextWatcher implements TextWatcher {
    /**
     * Binding of the activity's layout, used to reach the counter, the title bar and the text
     * field.
     */
    public final ActivityFeedbackBinding binding;
    /**
     * Activity used for colour resources and the content description string.
     */
    public final FeedbackActivity activity;

    @Override
    public void afterTextChanged(Editable editable) {
        TextView numIndicator = binding.numIndicator;
        // At 401 characters the counter reads "401/400", submit is disabled and the error colour
        // is applied.
        String counterText = String.format("%s/400",
                Arrays.copyOf(new Object[]{Integer.valueOf(String.valueOf(editable).length())}, 1));
        Intrinsics.checkNotNullExpressionValue(counterText, "format(format, *args)");
        numIndicator.setText(counterText);
        // submitting is allowed only for 1..400 characters
        if (String.valueOf(editable).length() <= 400 && String.valueOf(editable).length() != 0) {
            // Between 1 and 400 characters submit is enabled, and the counter returns to the
            // normal text colour.
            binding.titleBar.getRightSubmitButton().setEnabled(true);
            binding.numIndicator.setTextColor(ResourcesCompat.getColor(activity.getResources(), R.color.subTextColor, null));
        } else {
            // An empty field also disables submit and shows the error colour.
            binding.titleBar.getRightSubmitButton().setEnabled(false);
            binding.numIndicator.setTextColor(ResourcesCompat.getColor(activity.getResources(), R.color.errorColor, null));
        }
        binding.numIndicator.setContentDescription(activity.getString(R.string.str_des_character_count,
                Integer.valueOf(String.valueOf(editable).length()), Integer.valueOf(400)));
    }

    public FeedbackTextWatcher(ActivityFeedbackBinding binding,
            FeedbackActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Only afterTextChanged reacts to edits, and this method and onTextChanged do nothing.
     */
    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
}

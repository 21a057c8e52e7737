/*
 * A TextView that turns chosen phrases of its current text into clickable, coloured links. Each
 * addLinkText call spans every match of one phrase and reports taps with that phrase to the given
 * listener.
 */
package com.zennerio.app.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view whose given phrases become coloured links; add them again after each setText.
 */
public class CssTextView extends AppCompatTextView {

    public interface OnLinkClickListener {
        void onLinkClick(String text);
    }

    public CssTextView(Context context) {
        super(context);
    }

    public CssTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /** Makes every occurrence of text a link in the given colour, underlined or not. */
    public void addLinkText(String text, OnLinkClickListener listener, boolean underline, int color) {
        // Building from getText() keeps the spans already on the text, so links added by earlier
        // calls survive a later call.
        SpannableString spannable = new SpannableString(getText());
        String content = spannable.toString();
        // The search resumes after each match's end, so matches do not overlap: "ab" in "ab ab"
        // spans 0 and 3, while "aa" in "aaa" spans only 0.
        for (int start = content.indexOf(text); start >= 0; start = content.indexOf(text, start + text.length())) {
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    listener.onLinkClick(text);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint paint) {
                    // The link colour and underline are applied each time the span is drawn.
                    paint.setColor(color);
                    paint.setUnderlineText(underline);
                }
            }, start, start + text.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(spannable);
        // LinkMovementMethod is what sends taps on the text to its ClickableSpans; without it
        // onClick never fires.
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}

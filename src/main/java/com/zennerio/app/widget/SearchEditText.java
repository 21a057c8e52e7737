/*
 * An EditText for search that draws its search icon and hint centered together while the field is
 * empty and the soft keyboard is hidden. initAttributes reads the XML attributes first. Then, if
 * the context is an Activity and customDraw is on, it registers a keyboard listener that toggles
 * showHint, the cursor, the gravity and the hint text. onDraw reads showHint and iconCentered to
 * choose between shifting the canvas to center the icon and hint, or drawing normally. Each text
 * change reschedules textChangeRunnable 500 ms later, and detaching removes it. Every constructor
 * sets context before calling initAttributes, which depends on it.
 */
package com.zennerio.app.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.RequiresApi;

import com.base.R;
import com.zennerio.app.helper.SoftKeyBoardListener;

import java.util.Objects;

@SuppressLint("AppCompatCustomView")
public class SearchEditText extends EditText {

    /**
     * With the one-argument constructor attrs is null, so this and the next two flags stay false
     * while customDraw stays true, unlike the XML defaults.
     */
    public boolean iconCentered;
    public boolean iconVisible;
    public boolean hintCentered;
    public boolean customDraw = true;
    public int searchIconResId;
    public String placeholder = "";

    /**
     * Read by initAttributes, onDraw and hideSoftInput.
     */
    public Context context;


    /**
     * Posted 500 ms after each edit; its body is empty.
     */
    public Runnable textChangeRunnable = new Runnable() {
        @Override
        public void run() {
        }
    };

    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
    }

    public SearchEditText(Context context) {
        super(context);
        this.context = context;
        initAttributes(null);
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttributes(attrs);
    }

    public SearchEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initAttributes(attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SearchEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initAttributes(attrs);
    }

    /**
     * Not read anywhere.
     */
    public static final int unusedZero = 0;

    public final void initAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, com.zennerio.app.R.styleable.SearchEditText);
            iconCentered = a.getBoolean(R.styleable.SearchEditText_iconCentered, true);
            iconVisible = a.getBoolean(R.styleable.SearchEditText_iconVisible, false);
            boolean disableBlinkCursor = a.getBoolean(R.styleable.SearchEditText_disableBlinkCursor, true);
            hintCentered = a.getBoolean(R.styleable.SearchEditText_hintCentered, true);
            customDraw = a.getBoolean(R.styleable.SearchEditText_customDraw, true);

            boolean applyFilters = a.getBoolean(R.styleable.SearchEditText_applyFilters, true);

            // Falls back to ic_search when the attribute is absent.
            searchIconResId = a.getResourceId(R.styleable.SearchEditText_searchEditIcon, R.drawable.ic_search);
            a.recycle();
        }
        // When the context is only a wrapper around an Activity, no listener is registered and
        // showHint stays true, so onDraw keeps centering whenever iconCentered is set.
        if (context instanceof Activity) {
            if (customDraw) {
                // Without a hint originalHint stays null.
                originalHint = getHint() == null ? null : getHint().toString();
                // Each constructed view registers its own listener on the activity.
                SoftKeyBoardListener.setListener((Activity) context, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
                    public void keyBoardHide(int height) {
                        setCursorVisible(false);
                        // With an empty field the original hint comes back and showHint lets
                        // onDraw center it; with text the hint stays cleared.
                        if (TextUtils.isEmpty(getText().toString())) {
                            showHint = true;
                            // With no hint, gravity is left as keyBoardShow set it, which is
                            // CENTER when hintCentered is true.
                            if (!TextUtils.isEmpty(originalHint)) {
                                setGravity(Gravity.CENTER_VERTICAL);
                            }
                            setHint(originalHint);
                        } else {
                            showHint = false;
                            setGravity(Gravity.CENTER_VERTICAL);
                        }
                    }

                    public void keyBoardShow(int height) {
                        setCursorVisible(true);
                        // set hint invisible
                        showHint = false;
                        // Clearing the hint and setting showHint false sends onDraw to its plain
                        // branch while typing.
                        setHint("");
                        if (hintCentered) {
                            setGravity(Gravity.CENTER);
                        } else {
                            setGravity(Gravity.CENTER_VERTICAL);
                        }
                    }

                });
            }
        }
    }

    /**
     * 记录原来的hint值
     */
    public String originalHint;
    /**
     * 是否显示hint
     */
    public boolean showHint = true;

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops a pending runnable from running after the view leaves the window.
        removeCallbacks(textChangeRunnable);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onDraw(Canvas canvas) {
        if (!customDraw) {
            // Draws as a normal EditText without touching the compound drawables.
            super.onDraw(canvas);
            return;
        }
        if (iconCentered && showHint) {
            // The icon is reassigned on every draw in this branch.
            setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(searchIconResId), null, null, null);
            // Compute hint's text width
            float textWidth = getHint() == null ? 0 : getPaint().measureText(getHint().toString());
            // Side by side computing
            float bodyWidth = textWidth + getCompoundDrawablePadding() + Objects.requireNonNull(context.getDrawable(searchIconResId)).getIntrinsicWidth();
            canvas.translate((getWidth() - bodyWidth - getPaddingLeft() - getPaddingRight()) / 2, 0);
            super.onDraw(canvas);
        } else {
            // Outside the centered case, the icon shows only if iconVisible is set.
            if (iconVisible) {
                setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(searchIconResId), null, null, null);
            } else {
                setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
            super.onDraw(canvas);
        }
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        removeCallbacks(textChangeRunnable);
        // Edits at 0 ms and 300 ms cancel the first post, so the runnable runs once, at 800 ms.
        postDelayed(textChangeRunnable, 500);
    }
}

/*
 * Robolectric tests for three custom widgets: the search box that reacts to the keyboard, the
 * floating menu that opens and closes, and the page indicator drawn into a bitmap. An open
 * keyboard is imitated by shrinking the default display's height and dispatching a global layout
 * on the decor view. The indicator test runs in native graphics mode so that pixels can be read
 * back from the bitmap it draws.
 */
package com.zennerio.app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.zennerio.app.widget.bannerview.indicator.IndicatorView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.indicator.options.IndicatorOptions;

@RunWith(RobolectricTestRunner.class)
public class WidgetJobsTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own set-up Activity and no
     * views carry over.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void searchBoxHidesItsHintWhileTheKeyboardShowsAndHidesTheKeyboard() {
        SearchEditText search = new SearchEditText(activity, Robolectric.buildAttributeSet().addAttribute(android.R.attr.hint, "搜索壁纸").build());
        activity.setContentView(search);
        View decor = activity.getWindow().getDecorView();
        // A first layout pass at full display height, before the display is shrunk.
        decor.getViewTreeObserver().dispatchOnGlobalLayout();
        // the keyboard takes the lower part of the window, then gives it back
        Display display = ShadowDisplay.getDefaultDisplay();
        int height = display.getHeight();
        // 300px less display height imitates an open keyboard, and the box responds by clearing
        // its hint and centring its text.
        Shadows.shadowOf(display).setHeight(height - 300);
        decor.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals("", search.getHint().toString());
        assertEquals(Gravity.CENTER, search.getGravity());
        // Restoring the height brings back the original hint; only the vertical gravity bits are
        // compared.
        Shadows.shadowOf(display).setHeight(height);
        decor.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals("搜索壁纸", search.getHint().toString());
        assertEquals(Gravity.CENTER_VERTICAL, search.getGravity() & Gravity.VERTICAL_GRAVITY_MASK);

        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is shown through the system input manager, and hideSoftInput on the box
        // must then hide it.
        search.requestFocus();
        imm.showSoftInput(search, 0);
        assertTrue(Shadows.shadowOf(imm).isSoftInputVisible());
        search.hideSoftInput();
        assertFalse(Shadows.shadowOf(imm).isSoftInputVisible());

        // a box without a hint is made and drawn with its icon centred
        SearchEditText plain = new SearchEditText(activity, Robolectric.buildAttributeSet().build());
        // The box is laid out and drawn without a measure pass; the checks are that drawing a box
        // without a hint does not fail and that originalHint stays null.
        plain.layout(0, 0, 300, 60);
        plain.draw(new Canvas(Bitmap.createBitmap(300, 60, Bitmap.Config.ARGB_8888)));
        assertEquals(null, plain.originalHint);
    }

    @Test
    public void floatingMenuOpensOnATapAndCloses() {
        FloatingMenu menu = new FloatingMenu(activity);
        View item = new TextView(activity);
        menu.addView(new TextView(activity));
        menu.addView(item);
        // onFinishInflate is called by hand because the menu is built in code rather than
        // inflated; after it, the second child starts GONE.
        menu.onFinishInflate();
        activity.setContentView(menu);
        assertEquals(View.GONE, item.getVisibility());

        menu.performClick();
        assertTrue(menu.isOpen());
        assertEquals(View.VISIBLE, item.getVisibility());
        // close(300) marks the menu closed at once, but item stays visible until the 300 ms
        // closing ends, so the looper is advanced 400 ms before checking for GONE.
        menu.close(300);
        assertFalse(menu.isOpen());
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, item.getVisibility());
        // A tap after closing opens the menu again.
        menu.performClick();
        assertTrue(menu.isOpen());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void indicatorDrawsASliderPerPageAndMarksTheCurrentOne() {
        IndicatorView indicator = new IndicatorView(activity);
        IndicatorOptions options = indicator.getIndicatorOptions();
        options.setRadius(20f);
        options.setSelectedRadius(20f);
        options.setNormalColor(Color.RED);
        options.setSelectedColor(Color.BLUE);
        // Three pages with page 1 current, so only the middle slider is blue.
        options.setPageSize(3);
        options.setCurrentPosition(1);
        indicator.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // three sliders of 20 with two gaps of 8, and the drawer's padding of 6
        assertEquals(3 * 20 + 2 * 8 + 6, indicator.getMeasuredWidth());
        indicator.layout(0, 0, indicator.getMeasuredWidth(), indicator.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(indicator.getMeasuredWidth(), indicator.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        indicator.draw(new Canvas(bitmap));
        // Sampling at y 10: x 10 is in the first slider, 38 (10 + 20 + 8) in the second and 66 (38
        // + 28) in the third, while x 24 falls in the 8px gap and stays transparent (0).
        assertEquals(Color.RED, bitmap.getPixel(10, 10));
        assertEquals(Color.BLUE, bitmap.getPixel(38, 10));
        assertEquals(Color.RED, bitmap.getPixel(66, 10));
        assertEquals(0, bitmap.getPixel(24, 10));
    }
}

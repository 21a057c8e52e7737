package app.ui.bar.style;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

/**
 * The look of a title bar: its background, its text views and its back icon.
 */
public class BarStyle {

    /**
     * The base style gives no background and no back icon (null), and a plain TextView.
     */
    public Drawable getBackgroundDrawable(Context context) {
        return null;
    }

    public TextView createTextView(Context context) {
        return new TextView(context);
    }

    public Drawable getBackIcon(Context context) {
        return null;
    }
}

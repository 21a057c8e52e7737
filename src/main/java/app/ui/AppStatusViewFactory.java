/*
 * Extends BarStyle to supply a white background colour, an AppCompatTextView and a left-arrow back
 * icon. The background colour is resolved through the stored Application rather than the passed
 * context.
 */
package app.ui;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.base.R;

import app.ui.bar.style.BarStyle;

public class AppStatusViewFactory extends BarStyle {

    public final Application application;

    public AppStatusViewFactory(Application application){
        this.application=application;
    }

    @Override
    public Drawable getBackgroundDrawable(Context context) {
        // The context argument is ignored here, so the colour comes from the application's
        // resources whatever screen asks for it.
        return new ColorDrawable(ContextCompat.getColor(application, R.color.white));
    }

    @Override
    public TextView createTextView(Context context) {
        return new AppCompatTextView(context);
    }

    @Override
    public Drawable getBackIcon(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.arrows_left_ic);
    }

}

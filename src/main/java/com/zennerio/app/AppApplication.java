package com.zennerio.app;

import android.app.Application;

import com.arialyy.aria.core.Aria;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zennerio.app.widget.MaterialHeader;

/**
 * The application: sets up what the screens and helpers expect before any of them runs.
 */
public class AppApplication extends Application {

    /** The running application, for code that has no Context at hand (DensityUtil). */
    public static AppApplication b_3;

    @Override
    public void onCreate() {
        super.onCreate();
        b_3 = this;
        Aria.init(this);
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new MaterialHeader(context));
    }
}

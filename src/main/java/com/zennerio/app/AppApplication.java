package com.zennerio.app;

import android.app.Application;

import com.arialyy.aria.core.Aria;
import com.base.https.EasyHttp;
import com.base.toast.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zennerio.app.base.AppConfig;
import com.zennerio.app.helper.ActivityManager;
import com.zennerio.app.helper.MMKVUtils;
import com.zennerio.app.widget.MaterialHeader;
import com.zennerio.app.widget.titlbar.TitleBar;

import app.ui.AppStatusViewFactory;

/**
 * The application: sets up what the screens and helpers expect before any of them runs.
 */
public class AppApplication extends Application {

    /** The running application, for code that has no Context at hand (DensityUtil). */
    public static AppApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the init calls so that anything they reach can already read instance.
        instance = this;
        ToastUtils.init(this);
        MMKVUtils.init(this);
        // Only activities created after this registration are tracked.
        ActivityManager.getInstance().init(this);
        // Requests made before this line would have no server set.
        EasyHttp.setServer(AppConfig.getHostUrl());
        TitleBar.setDefaultStyle(new AppStatusViewFactory(this));
        Aria.init(this);
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new MaterialHeader(context));
    }
}

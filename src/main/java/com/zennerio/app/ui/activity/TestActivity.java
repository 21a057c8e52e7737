/*
 * Counts down 60 seconds on screen while holding a partial wake lock that keeps the CPU running.
 * initData builds both the timer and the lock. onResume acquires the lock if it is not held and
 * starts the timer, onPause cancels the timer, and the timer's onFinish releases the lock.
 * initData must run before onResume, because both lifecycle methods use the fields it sets.
 */
package com.zennerio.app.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.PowerManager;
import android.view.View;

import butterknife.BindView;

import com.base.https.Logger;
import com.zennerio.app.R;
import com.zennerio.app.base.MActivity;
import com.zennerio.app.widget.LastLineSpaceTextView;

public class TestActivity  extends MActivity {

    @BindView(R.id.tv_time)
    public LastLineSpaceTextView tv_time;

    public CountDownTimer countDownTimer;
    public PowerManager.WakeLock wakeLock; // 声明WakeLock对象
    public static final int DEFAULT_VALUE = 0;

    @SuppressLint("InvalidWakeLockTag")
    @Override
    public void initData() {
        // Runs for 60 000 ms with one tick per 1000 ms. For example, a tick at 42 700 ms left
        // shows 42 after integer division.
        countDownTimer = new CountDownTimer(60 * 1000, 1 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long secondsLeft = millisUntilFinished / 1000;
                tv_time.setText(String.valueOf(secondsLeft));
                Logger.d("当前倒计时：" + secondsLeft);
            }
            @Override
            public void onFinish() {
                // The held check keeps release from being called on a lock that is not held, which
                // the reference-counted wake lock rejects with an exception.
                if (wakeLock.isHeld()) {
                    wakeLock.release(); // 释放唤醒锁
                }
                countDownTimer.cancel();
            }
        };
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyWakeLock"); // 部分唤醒锁，仅保持CPU运行

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    public void onPause() {
        super.onPause();
        countDownTimer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guarded so that repeated resumes do not stack extra acquisitions on the
        // reference-counted lock.
        if (!wakeLock.isHeld()) {
            wakeLock.acquire(); // 获取唤醒锁
        }
        // start() begins again from the full 60 seconds, so each resume restarts the countdown.
        countDownTimer.start();
    }

    @Override
    public void onRightClick(View v) {
    }

    @Override
    public void onTitleClick(View v) {
    }
}

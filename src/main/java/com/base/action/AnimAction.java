package com.base.action;

import com.base.R;

/**
 * Window animations of the dialogs.
 */
public interface AnimAction {

    /** Scales in from the centre. */
    int ANIM_SCALE = R.style.ScaleAnimStyle;

    /** Fades in, as iOS alerts do. */
    int ANIM_IOS = R.style.IOSAnimStyle;
}

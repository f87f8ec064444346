/*
 * Static pass-through to AnimationUtils.loadAnimation with the caller's context and resource id,
 * adding no caching or handling of its own.
 */
package com.evlavik.carhome.ui.mvp.view.anim;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * 从 anim 资源加载动画。
 */
public class OptAnimationLoader {

    public static Animation loadAnimation(Context context, int id) {
        return AnimationUtils.loadAnimation(context, id);
    }
}

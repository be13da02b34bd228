/*
 * Builds a FrameAnimationDrawable from a string-array resource. Each entry is resolved to a raw
 * resource id through Res.getRawID and added as one frame, in array order, and init is called only
 * after all frames are in. The two-argument overload gives every frame a duration of 95, while the
 * three-argument one uses the caller's duration. An empty array yields a drawable with no frames.
 */
package com.meltazo.lblcus.utils;

import android.content.Context;
import android.support.annotation.ArrayRes;

import com.meltazo.lblcus.common.ui.FrameAnimationDrawable;

public class AnimationUtils {

    public static FrameAnimationDrawable getAnimation(Context context,@ArrayRes int arrayInt){
        String[] array = context.getResources().getStringArray(arrayInt);
        FrameAnimationDrawable fad = new FrameAnimationDrawable(context.getResources());

        for (int i=0; i<array.length; i++){
            fad.addFrame(
                    Res.getRawID(array[i]),
                    95
            );
        }

        //设置该选项以得到内部的帧数据
        fad.init();

        return fad;
    }

    public static FrameAnimationDrawable getAnimation(Context context,@ArrayRes int arrayInt,int duration){
        String[] array = context.getResources().getStringArray(arrayInt);
        FrameAnimationDrawable fad = new FrameAnimationDrawable(context.getResources());

        for (int i=0; i<array.length; i++){
            fad.addFrame(
                    Res.getRawID(array[i]),
                    duration
            );
        }

        //设置该选项以得到内部的帧数据
        fad.init();

        return fad;
    }
}

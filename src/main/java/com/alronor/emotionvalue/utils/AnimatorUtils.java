/*
 * Runs one 200 ms AnimatorSet that fades alphaView to a target alpha while sliding each view to a
 * target translationX. While the set runs, it is stored under the R.id.animator tag of every view
 * involved. When it ends, the listener clears those tags and hides alphaView with GONE if it
 * finished fully transparent.
 */
package com.alronor.emotionvalue.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.alronor.emotionvalue.R;

public class AnimatorUtils {


    public static void startTranslationXAndAlpha(float alpha,View alphaView,float translationX,final View... views) {
        // Returns when no views are given. alphaView must be non-null, since it is read before any
        // check.
        if (views == null || views.length == 0){
            return;
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(200);
        // Each animator starts from the view's current value, so a new call made mid-animation
        // continues from where the views are.
        AnimatorSet.Builder animatorBuilder = animatorSet.play(ObjectAnimator.ofFloat(alphaView, "alpha", alphaView.getAlpha(), alpha));
        for (int i = 0; i < views.length; i++) {
            animatorBuilder.with(ObjectAnimator.ofFloat(views[i], "translationX", views[i].getTranslationX(), translationX));
        }
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

                for (int i = 0; i < views.length; i++) {
                    views[i].setTag(R.id.animator, null);
                }
                alphaView.setTag(R.id.animator, null);
                // Only an exact alpha of 0 hides the view. A fade to 0.3, for instance, leaves it
                // visible.
                if (alphaView.getAlpha() == 0){
                    alphaView.setVisibility(View.GONE);
                }

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        for (int i = 0; i < views.length; i++) {
            // Tags are set before start() so the set is findable from the moment it begins
            // running.
            views[i].setTag(R.id.animator,animatorSet);
        }
        alphaView.setTag(R.id.animator, animatorSet);
        animatorSet.start();
    }

}

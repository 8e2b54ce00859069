/*
 * Plays a full-screen sequence of splash images, then hands control to the subclass through
 * onSplashStop. onCreate either defers to the channel's SPLASH function through Extend or calls
 * startSplash. startSplash gathers drawable ids into splashIds and builds a layout holding one
 * ImageView. startSplashAnimation shows the ids one by one, chaining through each animation's end
 * callback. splashAnimating marks a running animation so that stopSplash can cancel it.
 */
package com.belrolia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class GameSplashActivity extends Activity {
    private RelativeLayout splashLayout;
    private ImageView splashImage;
    private List<Integer> splashIds = new ArrayList<Integer>();
    private boolean splashAnimating = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Title and fullscreen flags are set before any content view, which requestWindowFeature
        // requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Log.d("BaseLib", "splashActivity onCreate");

        // When the channel handles SPLASH, this class shows no images and does not call
        // onSplashStop from here.
        if(Extend.getInstance().isFunctionSupported(FuncType.SPLASH)){
            Extend.getInstance().callFunction(this,FuncType.SPLASH);
        }else {
            startSplash();
        }
    }

    /**
     * Background colour of the splash layout; it fades together with the images because the
     * animation runs on the whole layout.
     */
    public abstract int getBackgroundColor();

    /**
     * Called when the sequence ends, when no splash_img_0 drawable exists, or from stopSplash.
     */
    public abstract void onSplashStop();

    public void startSplash(){
        // 依次收集 splash_img_0、splash_img_1 ... 直到资源不存在
        if (getResources().getIdentifier("splash_img_0", "drawable", getPackageName()) != 0) {
            // getIdentifier returns 0 for a missing name, so ids are taken only while the names
            // are consecutive: with splash_img_0, _1 and _3 present, only the first two are shown.
            int index = 0;
            while (true) {
                int id = getResources().getIdentifier("splash_img_" + index, "drawable", getPackageName());
                if (id != 0) {
                    splashIds.add(id);
                    index++;
                } else {
                    break;
                }
            }
        } else {
            // With no first image, no view is created and onSplashStop runs at once.
            onSplashStop();
            return;
        }

        createSplashViewsAndStart();
    }

    public void stopSplash(){
        // A running animation is cancelled without its listener, so the chain does not reach
        // onSplashStop a second time.
        if (splashAnimating) {
            splashLayout.getAnimation().setAnimationListener(null);
            splashLayout.clearAnimation();
            splashAnimating = false;
        }
        // With nothing animating, this only calls onSplashStop.
        onSplashStop();
    }

    private void createSplashViewsAndStart() {
        // The layout starts invisible and is made visible only after its animation has started, so
        // the image never appears at full opacity before fading in.
        splashLayout = new RelativeLayout(this);
        splashLayout.setBackgroundColor(getBackgroundColor());
        splashLayout.setVisibility(View.INVISIBLE);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        splashImage = new ImageView(this);
        splashImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        splashLayout.addView(splashImage, imageParams);
        setContentView(splashLayout, params);
        startSplashAnimation(0);
    }

    private void createSplashViews() {
        splashLayout = new RelativeLayout(this);
        splashLayout.setBackgroundColor(getBackgroundColor());
        splashLayout.setVisibility(View.INVISIBLE);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        splashImage = new ImageView(this);
        splashImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        splashLayout.addView(splashImage, imageParams);
        setContentView(splashLayout, params);
    }

    private static Animation createFadeAnimation()
    {
        AlphaAnimation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
        fadeInAnimation.setInterpolator(new DecelerateInterpolator());
        fadeInAnimation.setDuration(500);
        AlphaAnimation fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeOutAnimation.setInterpolator(new AccelerateInterpolator());
        fadeOutAnimation.setStartOffset(1500);
        fadeOutAnimation.setDuration(500);

        AnimationSet animation = new AnimationSet(false);
        animation.addAnimation(fadeInAnimation);
        animation.addAnimation(fadeOutAnimation);

        return animation;
    }

    /**
     * Shows the image at index, or calls onSplashStop once index passes the end. With two ids,
     * indexes 0 and 1 animate and index 2 ends the splash. A call made while splashAnimating is
     * true is ignored.
     */
    private void startSplashAnimation(final int index) {
        if (splashIds.size() > index) {
            if (!splashAnimating) {
                splashAnimating = true;
                splashImage.setImageResource(splashIds.get(index));
                AlphaAnimation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
                fadeInAnimation.setInterpolator(new DecelerateInterpolator());
                fadeInAnimation.setDuration(500);
                AlphaAnimation fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
                fadeOutAnimation.setInterpolator(new AccelerateInterpolator());
                // The fade-out waits 1500 ms, so each image fades in for 500 ms, holds for 1000 ms
                // and fades out for 500 ms, about 2 seconds in all.
                fadeOutAnimation.setStartOffset(1500);
                fadeOutAnimation.setDuration(500);

                // Passing false lets each fade keep its own interpolator instead of one shared by
                // the set.
                AnimationSet animation = new AnimationSet(false);
                animation.addAnimation(fadeInAnimation);
                animation.addAnimation(fadeOutAnimation);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The layout is hidden and the flag cleared before the next call, so that
                        // call is not ignored and the next image appears only once its own
                        // animation starts.
                        splashLayout.setVisibility(View.INVISIBLE);
                        splashAnimating = false;
                        startSplashAnimation(index + 1);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationStart(Animation animation) {
                    }
                });

                splashLayout.startAnimation(animation);
                splashLayout.setVisibility(View.VISIBLE);
            }
        } else {
            onSplashStop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any activity result returned here restarts the image sequence through startSplash.
        startSplash();
    }
}

/*
 * Drives SplashActivity through its lifecycle by hand with an ActivityController to check which
 * splash drawable shows at each stage, and that exactly one MainActivity start follows, even when
 * stopSplash comes early.
 */
package com.minezo.yyfc3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The launcher: the channel has no splash of its own, so the game's splash runs, then MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void showsEachSplashImageInTurnThenTheGame() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).create();
        SplashActivity splash = controller.get();
        ViewGroup content = splash.findViewById(android.R.id.content);
        // The image is found by position, as the first child of the content view's first child.
        ImageView image = (ImageView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);

        assertEquals(R.drawable.splash_img_0, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertFalse(splash.isFinishing());

        // Create alone shows only image 0; the switch to image 1 and the start of MainActivity
        // come once the activity is started, resumed and visible.
        controller.start().resume().visible();
        assertEquals(R.drawable.splash_img_1, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void stopSplashWhileAnImageIsShowingStartsTheGameOnce() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).create();
        SplashActivity splash = controller.get();
        splash.stopSplash();

        controller.start().resume().visible();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // A second getNextStartedActivity gives null, which shows no second start was queued.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}

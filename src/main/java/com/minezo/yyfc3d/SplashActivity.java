package com.minezo.yyfc3d;

import android.content.Intent;
import android.graphics.Color;

import com.belrolia.GameSplashActivity;

/**
 * The launcher: shows the splash images, then the game.
 */
public class SplashActivity extends GameSplashActivity {
    @Override
    public int getBackgroundColor() {
        return Color.BLACK;
    }

    @Override
    public void onSplashStop() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}

package com.calsaro.app.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.calsaro.app.R;

/**
 * Shows an animated logo, then opens the main screen after a fixed delay.
 */
public class Splash_Activity extends AppCompatActivity {

    private Context context = this;

    private void init_views() {
        ImageView logo = findViewById(R.id.logo_splash);
        Animation animation = AnimationUtils.loadAnimation(Splash_Activity.this, R.anim.tween);
        logo.startAnimation(animation);
    }

    private void time_thread() {
        Thread splash_thread;
        splash_thread = new Thread() {
            @Override
            public void run() {
                try {
                    // Waits 1.5 s off the main thread so the animation can play. The main screen
                    // still opens if the sleep is interrupted, because the start is in finally,
                    // but not once the splash is finishing: the user left it during the wait.
                    sleep(1500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    if (!Splash_Activity.this.isFinishing()) {
                        Intent intent = new Intent(Splash_Activity.this, Main_Screen_Activity.class);
                        intent.putExtra("status", "1");
                        startActivity(intent);
                    }
                }
            }
        };
        splash_thread.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        init_views();
        time_thread();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The splash closes as soon as it leaves the foreground, so Back from the main screen
        // never returns here.
        finish();
    }
}

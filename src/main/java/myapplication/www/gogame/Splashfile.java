/*
 * Shows an animated splash image for 3.5 seconds and then replaces itself with MainActivity,
 * unless it is already closing.
 */
package myapplication.www.gogame;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class Splashfile extends AppCompatActivity {
    AnimationDrawable anim;
    ImageView imageView;
    Handler handler = new Handler();
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splashfile);
        imageView = findViewById(R.id.image_view);
        imageView.setBackgroundResource(R.drawable.custom_annimation);
        // The background must be an AnimationDrawable, or this cast throws ClassCastException.
        anim = (AnimationDrawable) imageView.getBackground();
        anim.start();

        // 3500 is in milliseconds, so the list opens about 3.5 seconds after creation.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startNextActivity();
            }
        }, 3500);

    }

public void startNextActivity() {
    // If the user left the splash before the delay ran out, no list screen is opened.
    if (isFinishing())
        return;
    startActivity(new Intent(this, MainActivity.class));
    finish();
}

    @Override
    protected void onDestroy() {
        // A splash recreated on rotation posts its own delay; this one's must not open a second list.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}

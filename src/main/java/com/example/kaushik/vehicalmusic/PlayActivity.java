/*
 * Plays the sound chosen on a card. It reads one index and three arrays from the starting intent,
 * shows the matching picture and name, and loops the matching raw sound from creation until
 * onDestroy stops the player and frees it.
 */
package com.example.kaushik.vehicalmusic;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Plays MUSIC[POSITION] on a loop with IMAGE[POSITION] and NAME[POSITION] shown, as MyAdapterOne
 * hands them on, until the screen closes.
 */
public class PlayActivity extends AppCompatActivity {
    MediaPlayer mediaPlayer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
        Intent intent=getIntent();
        // Without a POSITION extra the index falls back to 0, the first sound of the arrays.
        int position=intent.getIntExtra("POSITION",0);
        ((ImageView) findViewById(R.id.playimage)).setImageResource(intent.getIntArrayExtra("IMAGE")[position]);
        ((TextView) findViewById(R.id.playname)).setText(intent.getStringArrayExtra("NAME")[position]);
        mediaPlayer=MediaPlayer.create(this,intent.getIntArrayExtra("MUSIC")[position]);
        // Looping is set before start, so the sound restarts at its end instead of stopping.
        mediaPlayer.setLooping(true);
        mediaPlayer.start();
    }
    @Override
    protected void onDestroy() {
        // Stopping and releasing here frees the player when the screen closes, leaving it in its
        // END state.
        mediaPlayer.stop();
        mediaPlayer.release();
        super.onDestroy();
    }
}

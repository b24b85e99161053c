package com.example.kaushik.vehicalmusic;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Reached from the exit popup of Listview_Activity: ends the app, every activity of its task.
 */
public class ExitActvity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finishAffinity();
    }
}

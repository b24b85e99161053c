/*
 * Each time the screen is created it reads the category that Listview_Activity left in its static
 * cat field and picks two sounds for it. It then hands them to MyAdapterOne, which draws them as a
 * vertical list of cards. Data moves one way only: category string, then the switch, then the
 * adapter.
 */
package com.example.kaushik.vehicalmusic;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * The sounds of the category chosen in Listview_Activity, as cards. names, images and music are
 * parallel arrays, as MyAdapterOne expects.
 */
public class MainActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        recyclerView=findViewById(R.id.recyclerview);
        // A RecyclerView lays out no rows without a layout manager; LinearLayoutManager stacks the
        // cards vertically by default.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        String[] names;
        int[] images;
        int[] music;
        // cat must be set before this screen opens, because a switch on a null String throws
        // NullPointerException.
        switch (Listview_Activity.cat) {
            case "Vehicle":
                names=new String[]{"Car","Train"};
                images=new int[]{R.drawable.car,R.drawable.train};
                music=new int[]{R.raw.car,R.raw.train};
                break;
            case "Antistress":
                names=new String[]{"Rain","Waves"};
                images=new int[]{R.drawable.rain,R.drawable.waves};
                music=new int[]{R.raw.rain,R.raw.waves};
                break;
            case "Chillout":
                names=new String[]{"Lounge","Piano"};
                images=new int[]{R.drawable.lounge,R.drawable.piano};
                music=new int[]{R.raw.lounge,R.raw.piano};
                break;
            case "Tinnitus":
                names=new String[]{"White Noise","Pink Noise"};
                images=new int[]{R.drawable.white_noise,R.drawable.pink_noise};
                music=new int[]{R.raw.white_noise,R.raw.pink_noise};
                break;
            // Any other category lands here, including "Fire", the fifth list row, so it shows
            // Campfire and Fireplace.
            default:
                names=new String[]{"Campfire","Fireplace"};
                images=new int[]{R.drawable.campfire,R.drawable.fireplace};
                music=new int[]{R.raw.campfire,R.raw.fireplace};
        }
        // Index i of each array describes the same sound: for "Vehicle", index 1 is "Train" with
        // R.drawable.train and R.raw.train.
        recyclerView.setAdapter(new MyAdapterOne(this,names,images,music));
    }
}

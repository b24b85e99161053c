/*
 * Shows five fixed sound categories and, on a tap, stores the chosen name in the static field cat,
 * shows a non-cancelable wait dialog and runs checkads. checkads and checkadsBeforeExit poll
 * Star_Screen every 500 ms: once an interstitial is loaded they open the next screen and show the
 * ad, and once Star_Screen.ads is false they open it without one. Back press shows an exit popup
 * whose confirm button runs the same wait toward ExitActvity with touches blocked. The dialog
 * field is shared by both paths.
 */
package com.example.kaushik.vehicalmusic;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;

public class Listview_Activity extends AppCompatActivity {
    ListView listView;
    ArrayList<String> category=new ArrayList<>();
    AlertDialog alertDialog;
    ProgressDialog dialog;
    /**
     * Drawable ids in the same order as the names added in onCreate, because the adapter pairs
     * them by index.
     */
    Integer[] img={R.drawable.vehicle6,R.drawable.antistress6,R.drawable.chilloutm,R.drawable.tinnitus,R.drawable.fire6};
    /**
     * Set to the tapped category name just before MainActivity is opened.
     */
    public static String cat;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview_);
        listView=findViewById(R.id.listview);
        category.add("Vehicle");
        category.add("Antistress");
        category.add("Chillout");
        category.add("Tinnitus");
        category.add("Fire");
        CategorylistAdapter categoryadapter=new CategorylistAdapter(this,category,img);
        listView.setAdapter(categoryadapter);
       listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
           @Override
           public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                       // Stored first, so cat already holds the choice by the time MainActivity
                       // starts.
                       cat=category.get(position);
                       dialog= new ProgressDialog(Listview_Activity.this);
                       dialog.setMessage("Showing ads Please wait....");
                       dialog.setCancelable(false);
                       dialog.show();
                checkads();
           }
       });
    }
    /**
     * Three outcomes: an ad is loaded, so open MainActivity and show it; ads are still expected,
     * so check again in 500 ms; otherwise open MainActivity with no ad. Each wait reposts this
     * same method, so the dialog stays up until one of the other branches runs.
     */
    private  void checkads() {
        if (Star_Screen.interstitialAd.isAdLoaded()) {
            dialog.dismiss();
            Intent i = new Intent(Listview_Activity.this, MainActivity.class);
            // CLEAR_TOP brings an existing MainActivity in this task to the front and finishes the
            // activities above it, instead of stacking another copy.
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            Star_Screen.interstitialAd.show();
        } else if (Star_Screen.ads) {
            // The no-argument Handler uses the current thread's Looper, the main thread here, so
            // the repeated check runs on the UI thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    checkads();
                }
                // 0.5 sec
            }, 500);

        } else {
            dialog.dismiss();
            Intent i = new Intent(Listview_Activity.this, MainActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }
    private void checkadsBeforeExit() {
        if (Star_Screen.interstitialAd.isAdLoaded()) {
            dialog.dismiss();
            // Undoes the FLAG_NOT_TOUCHABLE set by the popup's yes button before leaving.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            Intent i = new Intent(Listview_Activity.this, ExitActvity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            Star_Screen.interstitialAd.show();
        } else if (Star_Screen.ads) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    checkadsBeforeExit();
                }
                // 0.5 sec
            }, 500);

        } else{
            dialog.dismiss();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            Intent i = new Intent(Listview_Activity.this, ExitActvity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }
    @Override
    public void onBackPressed() {
        LayoutInflater li = LayoutInflater.from(this);
        // Inflated with a null root because the dialog supplies the parent, so the popup root's
        // layout params are ignored.
        View promptsView = li.inflate(R.layout.exitpopup, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        Button yes=promptsView.findViewById(R.id.btnyes) ;
        Button no=promptsView.findViewById(R.id.btnno) ;
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // Stops touches on this window during the ad wait; checkadsBeforeExit clears
                // the flag when the wait ends.
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                dialog= new ProgressDialog(Listview_Activity.this);
                dialog.setMessage("Showing ads Please wait....");
                dialog.setCancelable(false);
                dialog.show();
                checkadsBeforeExit();

            }
        });
        alertDialogBuilder.setView(promptsView);
        // The button listeners read alertDialog only when clicked, which happens after this
        // assignment and show.
        alertDialog = alertDialogBuilder.create();
        // The back key and outside touches cannot close the popup; only its two buttons do.
        alertDialog.setCancelable(false);
        alertDialog.show();
        // Set after show, when the dialog window exists; the transparent background leaves only
        // the popup layout's own drawing visible.
        alertDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
    }
}

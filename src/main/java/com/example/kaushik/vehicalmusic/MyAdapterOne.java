/*
 * Shows one card per name in mDataset with the image at the same index of dImg. Tapping a card's
 * image shows a wait dialog and calls checkads, which polls Star_Screen every 500 ms. It then
 * starts PlayActivity with the tapped position and the whole name, image and music arrays, and
 * shows the interstitial if one is loaded.
 */
package com.example.kaushik.vehicalmusic;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class MyAdapterOne extends RecyclerView.Adapter<MyAdapterOne.MyViewHolder> {
    private final Context context;
    private String[] mDataset;
    /**
     * Image resource ids parallel to mDataset; it needs at least as many entries as there are
     * names.
     */
    private int[] dImg;
    public static ImageView imageView;
    /**
     * Holds the dialog from the latest tap; checkads dismisses whatever this field refers to when
     * it stops waiting.
     */
    ProgressDialog dialog;
    /**
     * Not used for display; it is only passed to PlayActivity as the MUSIC extra.
     */
    private int[] music;
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public ImageView imageView;
        public FrameLayout frameLayout;

        public MyViewHolder(View v) {
            super(v);
            frameLayout=v.findViewById(R.id.fl);
            imageView = v.findViewById(R.id.card_view_image);
            textView = v.findViewById(R.id.card_view_image_title);
        }
    }

    // Provide a suitable constructor (depends on the kind of dataset)
    public MyAdapterOne(Context context,String[] myDataset,int[] dImg,int[] music) {
        this.context=context;
        mDataset = myDataset;
        this.dImg=dImg;
        this.music=music;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public MyAdapterOne.MyViewHolder onCreateViewHolder(ViewGroup parent,
                                                        int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_item, parent, false);
        return new MyViewHolder(v);

    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.textView.setText(mDataset[position]);
        holder.imageView.setImageResource(dImg[position]);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceType")
            @Override

            public void onClick(View view) {
                 dialog= new ProgressDialog(context);
                dialog.setMessage("Showing ads Please wait....");
                dialog.setCancelable(false);
                dialog.setIndeterminate(true);
                dialog.show();
                checkads(position);
            }
        });
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // Card count follows the names only; dImg is indexed with the same positions.
        return  mDataset.length;
    }
    private  void checkads(final int position) {
        if (Star_Screen.interstitialAd.isAdLoaded()) {
            dialog.dismiss();
            // Used only for the log line below.
            String currentValue= mDataset[position];
            Log.d("CardView", "CardView Clicked: " + currentValue);
            Intent intent = new Intent(context, PlayActivity.class);
            // The full arrays go along with the tapped index, not just this item's values.
            intent.putExtra("POSITION", position);
            intent.putExtra("IMAGE", dImg);
            intent.putExtra("MUSIC", music);
            intent.putExtra("NAME", mDataset);
            // Required when starting an activity from a Context that is not an Activity, and
            // context here may be any Context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            Star_Screen.interstitialAd.show();
        } else if (Star_Screen.ads) {
            // Rechecks in 500 ms on the calling thread's Looper and keeps the dialog shown
            // meanwhile.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    checkads(position);
                }
                // 0.5 sec
            }, 500);

        } else {
            dialog.dismiss();
            String currentValue= mDataset[position];
            Log.d("CardView", "CardView Clicked: " + currentValue);
            Intent intent = new Intent(context, PlayActivity.class);
            intent.putExtra("POSITION", position);
            intent.putExtra("IMAGE", dImg);
            intent.putExtra("MUSIC", music);
            intent.putExtra("NAME", mDataset);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}

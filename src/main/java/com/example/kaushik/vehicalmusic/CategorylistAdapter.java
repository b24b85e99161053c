/*
 * Binds category names to rows of the categorylist_design layout for a ListView, pairing the name
 * at each position with the drawable id at the same index of imgs; the row count comes from the
 * name list alone.
 */
package com.example.kaushik.vehicalmusic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

class CategorylistAdapter extends BaseAdapter {
    ArrayList<String> categoryname=new ArrayList<>();
    /**
     * Drawable resource ids parallel to categoryname; it needs at least as many entries, or
     * getView throws ArrayIndexOutOfBoundsException.
     */
    Integer[] imgs;
    private Context context;
    public CategorylistAdapter(Context context, ArrayList<String> category, Integer[] img) {
        categoryname=category;
        this.context = context;
        imgs=img;
    }
    @Override
    public int getCount() {
        return categoryname.size();
    }
    @Override
    public Object getItem(int position) {

        // Returns the position itself, not the name, so a click handler looks the name up in its
        // own list, as Listview_Activity does with category.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        View view=null;
        if (view==null) {
            view= LayoutInflater.from(context).inflate(R.layout.categorylist_design,parent,false);
            holder =new Holder();
            holder.imageview1= view.findViewById(R.id.imageView1);
            holder.textview1= view.findViewById(R.id.textview1);
            view.setTag(holder);
        }else {
            holder = (Holder) view.getTag();
        }
        holder.imageview1.setImageResource(imgs[position]);
        holder.textview1.setText(categoryname.get(position));
        return  view;
    }
    /**
     * Holds the two child views of a row; each inflated row stores one through setTag.
     */
    public static  class  Holder {
        TextView textview1;
        ImageView imageview1;
    }
}

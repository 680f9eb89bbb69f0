/*
 * Backs a grid of other apps: each cell shows the entry's name as text and its icon, which Glide
 * fetches from the icon address. The list is held by reference, not copied, so changes to it
 * appear at the grid's next refresh.
 */
package com.ixsanix.hayatussahaba1hindi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixsanix.hayatussahaba1hindi.R;

import java.util.List;

/**
 * Grid cells of the more-apps screen: the app's icon and name.
 */
public class Hayatus1MoreAdapter extends BaseAdapter {
    private final Context context;
    private final List<Hayatus1morepojo> items;

    public Hayatus1MoreAdapter(Context context, List<Hayatus1morepojo> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled cell is reused as it is, and only its text and image are reset below;
            // attachToRoot is false because the grid adds the cell itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.hayatus1item_more, parent, false);
        }
        ImageView icon = convertView.findViewById(R.id.imgMoreIcon);
        TextView name = convertView.findViewById(R.id.tvMoreName);
        name.setText(items.get(position).getAppname());
        Glide.with(context).load(items.get(position).getAppicon()).into(icon);
        return convertView;
    }
}

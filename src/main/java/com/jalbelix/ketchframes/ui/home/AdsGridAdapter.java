/*
 * Turns a list of ad entries into grid cells, each showing the entry's name as text and its URL
 * loaded as a center-cropped image through Glide. A cell is inflated only when the grid has none
 * to recycle; a ViewHolder holding its two child views is stored as the cell's tag, so recycled
 * cells skip the view lookups.
 */
package com.jalbelix.ketchframes.ui.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ketchframes.kitephotoframe.R;

import java.util.List;

public class AdsGridAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<AdItem> ads;

    /**
     * The list is kept as passed in, so getCount and getView read whatever the caller's list holds
     * at the time of each call.
     */
    public AdsGridAdapter(Context context, List<AdItem> ads) {
        inflater = LayoutInflater.from(context);
        this.ads = ads;
    }

    @Override
    public int getCount() {
        return ads.size();
    }

    /**
     * Returns the position itself, boxed as an Integer, rather than the AdItem; the entry has to
     * be looked up in the caller's own list.
     */
    @Override
    public Object getItem(int pos) {
        return pos;
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no recycled cell; inflating with attachToRoot false
        // leaves it to the grid to add the view.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_ads_grid, parent, false);

            holder = new ViewHolder();
            holder.title = convertView.findViewById(R.id.ads_app_title);
            holder.icon = convertView.findViewById(R.id.ads_app_icon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Context context = parent.getContext();
        holder.title.setText(ads.get(position).getName());
        // Glide is tied to the parent's context, and the image view is reused across positions, so
        // each call replaces whatever image the recycled cell showed before.
        Glide.with(context).load(ads.get(position).getUrl()).centerCrop().into(holder.icon);

        return convertView;
    }

    static class ViewHolder {
        TextView title;
        ImageView icon;
    }
}

/*
 * Adapts a list of strings to item_test rows. A holder kept in each row's tag lets recycled rows
 * skip the TextView lookup.
 */
package com.brametra.kjvbible.test;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brametra.kjvbible.R;

import java.util.ArrayList;
import java.util.List;

public class TestAdapter extends BaseAdapter {

    private List<String> listString = new ArrayList<>();
    Context mContext;

    // Constructor
    public TestAdapter(List<String> _listString ,Context _Context) {
        // Keeps the caller's list itself rather than a copy, so later changes to that list appear
        // on the next refresh.
        this.listString = _listString;
        this.mContext = _Context;
    }

    @Override
    public int getCount() {
        return listString.size();
    }

    @Override
    public Object getItem(int position) {
        return listString.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Holder holder;
        // A null convertView means no recycled row is available, so a new one is inflated and gets
        // its holder as the tag. Otherwise the holder stored earlier is reused.
        if(convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_test, null);
            holder = new Holder();
            holder.hTv = convertView.findViewById(R.id.tv);
            convertView.setTag(holder);
        }else {
            holder = (Holder) convertView.getTag();
        }

        // View
        holder.hTv.setText(listString.get(position));

        return convertView;
    }

    /**
     * Caches the row's TextView so recycled rows skip findViewById.
     */
    class Holder {
        TextView hTv;
    }
}

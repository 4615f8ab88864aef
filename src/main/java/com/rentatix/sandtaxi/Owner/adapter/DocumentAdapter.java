/*
 * Spinner adapter over document items that shows each item's name as a plain TextView built in
 * code. The closed spinner uses white 16sp centred text, and the open list uses black 18sp text. A
 * new view is made on every call and convertView is not reused.
 */
package com.rentatix.sandtaxi.Owner.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.rentatix.sandtaxi.Owner.Model.DocDataList;

import java.util.List;

public class DocumentAdapter extends BaseAdapter implements SpinnerAdapter {

    /**
     * Held by reference, so changes to the caller's list appear once notifyDataSetChanged is
     * called.
     */
    private List<DocDataList> docDataLists;

    Context activity;

    public DocumentAdapter(List<DocDataList> stateBeanList, Context activity) {

        this.docDataLists = stateBeanList;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return docDataLists.size();
    }

    @Override
    public Object getItem(int position) {
        return docDataLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it changes when the list is reordered.
        return position;
    }


    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        TextView txt = new TextView(activity);
        txt.setPadding(16, 16, 16, 16);
        txt.setTextSize(18);
        txt.setGravity(Gravity.CENTER_VERTICAL);
        txt.setText(docDataLists.get(position).getName());
        txt.setTextColor(Color.parseColor("#000000"));

        return txt;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {

        TextView txt = new TextView(activity);
        txt.setGravity(Gravity.LEFT);
        txt.setPadding(16, 16, 16, 16);
        txt.setTextSize(16);
        txt.setText(docDataLists.get(i).getName());
        txt.setTextColor(Color.parseColor("#ffffff"));
        // This replaces the LEFT gravity set above, so the text ends up centred horizontally.
        txt.setGravity(Gravity.CENTER_HORIZONTAL);
        return txt;
    }
}

/*
 * Feeds a spinner from VillageBean items and shows each village's name. Both views are built fresh
 * on every call. The closed spinner shows white, horizontally centred 16sp text, and the open list
 * shows black 18sp text.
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

import com.rentatix.sandtaxi.customer.models.VillageBean;

import java.util.List;

public class VillageDropDown extends BaseAdapter implements SpinnerAdapter {

    private List<VillageBean> villageBeanList;
    Context activity;

    public VillageDropDown(List<VillageBean> villageBeanList, Context activity) {
        this.villageBeanList = villageBeanList;
        this.activity = activity;
    }


    @Override
    public int getCount() {
        return villageBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return villageBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are list positions, not village ids.
        return position;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Padding is in pixels while text size is in sp, so the spacing does not scale with the
        // text.
        TextView textView = new TextView(activity);
        textView.setPadding(16, 16, 16, 16);
        textView.setTextSize(18);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setText(villageBeanList.get(position).getName());
        textView.setTextColor(Color.parseColor("#000000"));
        return textView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = new TextView(activity);
        textView.setPadding(16, 16, 16, 16);
        textView.setTextSize(16);
        textView.setText(villageBeanList.get(position).getName());
        // Closed-view text is white, unlike the black dropdown rows, so the two views differ in
        // color as well as in size.
        textView.setTextColor(Color.parseColor("#ffffff"));
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        return textView;
    }
}

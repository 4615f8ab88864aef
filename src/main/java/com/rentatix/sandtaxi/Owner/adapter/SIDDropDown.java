/*
 * Feeds a spinner from a list of SandReachIdDataList items and shows each item's sand reach name
 * as text. Each call to getView or getDropDownView builds a new TextView instead of reusing
 * convertView. Items are looked up by position in the list passed to the constructor.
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

import com.rentatix.sandtaxi.Owner.Model.SandReachIdDataList;

import java.util.List;

public class SIDDropDown extends BaseAdapter implements SpinnerAdapter {

    private List<SandReachIdDataList> sandReachIdDataLists;
    Context activity;

    public SIDDropDown(List<SandReachIdDataList> sandReachIdDataLists, Context activity) {
        this.sandReachIdDataLists = sandReachIdDataLists;
        this.activity = activity;
    }


    @Override
    public int getCount() {
        return sandReachIdDataLists.size();
    }

    @Override
    public Object getItem(int position) {
        return sandReachIdDataLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids stay the same only as long as the list order
        // does.
        return position;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Open list rows use larger 18sp text and keep the default text color.
        TextView textView = new TextView(activity);
        textView.setPadding(16, 16, 16, 16);
        textView.setTextSize(18);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setText(sandReachIdDataLists.get(position).getSandReachName());
        return textView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = new TextView(activity);
        // The selected-item view uses left-aligned 16sp black text, smaller than the open list
        // rows.
        textView.setGravity(Gravity.LEFT);
        textView.setPadding(16, 16, 16, 16);
        textView.setTextSize(16);
        textView.setText(sandReachIdDataLists.get(position).getSandReachName());
        textView.setTextColor(Color.parseColor("#000000"));
        return textView;
    }
}

/*
 * Adapts a list of DistrictBean objects to a Spinner, labelling each entry with getName(). The
 * open list uses black 18sp text. The closed spinner shows the selection in white 16sp text,
 * centred horizontally.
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

import com.rentatix.sandtaxi.customer.models.DistrictBean;

import java.util.List;

public class DistrictDropDown extends BaseAdapter implements SpinnerAdapter {

    Context activity;
    private List<DistrictBean> districtBeanList;

    public DistrictDropDown(List<DistrictBean> districtBeanList, Context context) {
        this.districtBeanList = districtBeanList;
        this.activity = context;

    }

    @Override
    public int getCount() {
        return districtBeanList.size();
    }

    @Override
    public Object getItem(int i) {
        return districtBeanList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids change if the list is reordered.
        return i;
    }

    @Override
    public View getDropDownView(int i, View view, ViewGroup viewgroup) {

        // A fresh TextView is built on each call, and the convertView argument is ignored.
        TextView txt = new TextView(activity);
        txt.setPadding(16, 16, 16, 16);
        txt.setTextSize(18);
        txt.setGravity(Gravity.CENTER_VERTICAL);
        txt.setText(districtBeanList.get(i).getName());
        txt.setTextColor(Color.parseColor("#000000"));
        return txt;
    }

    public View getView(int i, View view, ViewGroup viewgroup) {
        TextView txt = new TextView(activity);
        txt.setGravity(Gravity.LEFT);
        txt.setPadding(16, 16, 16, 16);
        txt.setTextSize(16);
        txt.setText(districtBeanList.get(i).getName());
        txt.setTextColor(Color.parseColor("#ffffff"));
        // This second gravity call replaces the LEFT set above, leaving the selected district
        // centred horizontally only.
        txt.setGravity(Gravity.CENTER_HORIZONTAL);
        return txt;
    }
}

/*
 * Spinner adapter over MandalBean items, showing each name in a TextView created in code on every
 * call without reusing convertView. The selected item appears as white 16sp horizontally centred
 * text. The open list uses black 18sp text, and both use 16px padding on every side.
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

import com.rentatix.sandtaxi.customer.models.MandalBean;

import java.util.List;

public class MandalDropDown extends BaseAdapter implements SpinnerAdapter {

    /**
     * The caller's list, read directly for the count, the items and the names.
     */
    private List<MandalBean> mandalBeanList;

    Context activity;

    public MandalDropDown(List<MandalBean> stateBeanList, Context activity) {

        this.mandalBeanList = stateBeanList;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return mandalBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return mandalBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id, so ids are not stable if the list changes.
        return position;
    }


    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        TextView txt = new TextView(activity);
        txt.setPadding(16, 16, 16, 16);
        txt.setTextSize(18);
        txt.setGravity(Gravity.CENTER_VERTICAL);
        txt.setText(mandalBeanList.get(position).getName());
        txt.setTextColor(Color.parseColor("#000000"));

        return txt;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {

        TextView txt = new TextView(activity);
        txt.setGravity(Gravity.LEFT);
        txt.setPadding(16, 16, 16, 16);
        txt.setTextSize(16);
        txt.setText(mandalBeanList.get(i).getName());
        txt.setTextColor(Color.parseColor("#ffffff"));
        // Overrides the LEFT gravity set earlier in this method.
        txt.setGravity(Gravity.CENTER_HORIZONTAL);
        return txt;
    }
}

/*
 * Feeds a spinner with SandreachBean names and builds a new TextView on every call instead of
 * reusing convertView. The closed spinner shows black, left-aligned 16sp text, and the open list
 * uses 18sp, vertically centred rows.
 */
package com.rentatix.sandtaxi.customer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.rentatix.sandtaxi.customer.models.response.SandreachBean;

import java.util.ArrayList;

public class sandreachadapter extends BaseAdapter implements SpinnerAdapter {

    Context activity;
    private ArrayList<SandreachBean> arrayList;

    /**
     * Nothing is stored here, so arrayList stays null and getCount would throw; the adapter works
     * only when built with the list-first constructor.
     */
    public sandreachadapter(Context context, ArrayList<SandreachBean> districtsLists) {

    }

    public sandreachadapter(ArrayList<SandreachBean> arrayList, Context activity) {
        this.arrayList = arrayList;
        this.activity = activity;

    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int i) {
        return arrayList.get(i);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The passed convertView is ignored, so each drop-down row is a new view.
        TextView txtView = new TextView(this.activity);
        txtView.setPadding(16, 16, 16, 16);
        txtView.setTextSize(18);
        txtView.setGravity(Gravity.CENTER_VERTICAL);
        txtView.setText(arrayList.get(position).getName());

        return txtView;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        TextView txtView = new TextView(this.activity);
        txtView.setGravity(Gravity.LEFT);
        txtView.setPadding(16, 16, 16, 16);
        txtView.setTextSize(16);
        txtView.setText(arrayList.get(i).getName());
        txtView.setTextColor(Color.parseColor("#000000"));
        return txtView;
    }

    @Override
    public long getItemId(int i) {
        // The id is the position, so it points at the same entry as getItem with that index.
        return i;
    }
}

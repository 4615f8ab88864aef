/*
 * Feeds a Spinner with bank branch names from a list of bankbranchlist objects. The closed spinner
 * shows the selected branch through getView, and the open list shows each branch through
 * getDropDownView. Both use newly created TextViews carrying getName(), and positions double as
 * item ids.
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

import com.rentatix.sandtaxi.Owner.Model.bankbranchlist;

import java.util.ArrayList;

public class BankbranchAdapter extends BaseAdapter implements SpinnerAdapter {
    Context activity;
    private ArrayList<bankbranchlist> arrayList;

    public BankbranchAdapter(Context context, ArrayList<bankbranchlist> bankbranchlistArrayList) {

    }

    /**
     * Keeps the caller's list by reference, so changes made to it appear after
     * notifyDataSetChanged.
     */
    public BankbranchAdapter(ArrayList<bankbranchlist> bankbranchlistArrayList, Context context) {
        this.arrayList = bankbranchlistArrayList;
        this.activity = context;
    }


    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        TextView txt = new TextView(activity);
        txt.setPadding(16, 16, 16, 16);
        txt.setTextSize(18);
        txt.setGravity(Gravity.CENTER_VERTICAL);
        txt.setText(arrayList.get(position).getName());
        return txt;
    }

    /**
     * The selected item is drawn left-aligned, 16sp and black, smaller than the 18sp drop-down
     * entries; a new TextView is built on every call.
     */
    public View getView(int i, View view, ViewGroup viewgroup) {
        TextView txt = new TextView(activity);
        txt.setGravity(Gravity.LEFT);
        txt.setPadding(16, 16, 16, 16);
        txt.setTextSize(16);
        txt.setText(arrayList.get(i).getName());
        txt.setTextColor(Color.parseColor("#000000"));
        return txt;


    }
}

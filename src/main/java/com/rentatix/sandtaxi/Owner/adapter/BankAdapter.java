/*
 * Feeds a Spinner with bank names from a list of banklist objects. getView draws the closed
 * spinner's selected item and getDropDownView draws each entry in the open list. Both build a
 * fresh TextView showing getName(), and item ids are just positions.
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

import com.rentatix.sandtaxi.Owner.Model.banklist;

import java.util.ArrayList;

public class BankAdapter extends BaseAdapter implements SpinnerAdapter {
    Context activity;
    private ArrayList<banklist> arrayList;

    public BankAdapter(Context context, ArrayList<banklist> banklistArrayList) {

    }

    /**
     * Stores the list used for the count, the items and the labels, and the context that every
     * TextView is created with.
     */
    public BankAdapter(ArrayList<banklist> banklistArrayList, Context context) {
        this.arrayList = banklistArrayList;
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

        // convertView is not reused: each call builds a new view, 18sp and vertically centred,
        // with the default text colour.
        TextView txt = new TextView(activity);
        txt.setPadding(16, 16, 16, 16);
        txt.setTextSize(18);
        txt.setGravity(Gravity.CENTER_VERTICAL);
        txt.setText(arrayList.get(position).getName());
        return txt;
    }

    public View getView(int i, View view, ViewGroup viewgroup) {
        TextView txt = new TextView(activity);
        txt.setGravity(Gravity.LEFT);
        txt.setPadding(16, 16, 16, 16);
        txt.setTextSize(16);
        txt.setText(arrayList.get(i).getName());
        // The selected bank is drawn left-aligned at 16sp in black, smaller than the 18sp
        // drop-down entries.
        txt.setTextColor(Color.parseColor("#000000"));
        return txt;


    }
}

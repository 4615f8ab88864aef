/*
 * Supplies a spinner with district entries and labels each one with the district's name. The
 * spinner reads the size and items through getCount and getItem. It then calls getView for the
 * closed selection and getDropDownView for each open row, and both look up the same stored list by
 * position.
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

import com.rentatix.sandtaxi.customer.models.DistrictBean;

import java.util.ArrayList;

public class DistSpinnerCustomAdapter extends BaseAdapter implements SpinnerAdapter {
    /**
     * The caller's list is kept by reference, not copied, so later edits to it change what the
     * spinner shows.
     */
    private ArrayList<DistrictBean> arrayList;
    Context activity;

    public DistSpinnerCustomAdapter(ArrayList<DistrictBean> arrayList ,Context context) {
        this.arrayList = arrayList;
        this.activity =context;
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
   public long getItemId(int i) {
      // The position is used as the id, so an item's id changes when the list is reordered.
      return i;
   }
   @Override
   public View getDropDownView(int position, View convertView, ViewGroup parent) {
      // convertView is ignored and a new TextView is built on every call, with a larger 18sp font
      // than the closed view.
      TextView tv = new TextView(activity);
      tv.setPadding(16, 16, 16, 16);
      tv.setTextSize(18);
      tv.setGravity(Gravity.CENTER_VERTICAL);
      tv.setText(arrayList.get(position).getName());
      return tv;
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
      TextView tv = new TextView(activity);
      tv.setGravity(Gravity.LEFT);
      tv.setPadding(16, 16, 16, 16);
      tv.setTextSize(16);
      tv.setText(arrayList.get(position).getName());
      // Only the closed view sets black text; dropdown rows keep the TextView's default color.
      tv.setTextColor(Color.parseColor("#000000"));
      return tv;
   }
}

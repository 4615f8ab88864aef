/*
 * Presents quantity options in a spinner and labels each option with its name. The spinner reads
 * the option count and items through getCount and getItem. It renders the chosen option through
 * getView and each open-list row through getDropDownView, and both look up the name by position in
 * the same stored list.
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

import com.rentatix.sandtaxi.customer.models.MandalBean;
import com.rentatix.sandtaxi.customer.models.request.Quantityresponse;

import java.util.ArrayList;

public class QuantityAdapter extends BaseAdapter implements SpinnerAdapter {
    /**
     * Held by reference from the constructor, so the caller's later changes to it show in the
     * spinner.
     */
    private ArrayList<Quantityresponse> arrayList;
    Context activity;

    public QuantityAdapter(Context context, ArrayList<MandalBean> list) {
    }

    public QuantityAdapter(ArrayList<Quantityresponse> arrayList , Context context) {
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
      // The position serves as the id, so the item at index 0 reports id 0.
      return i;
   }
   @Override
   public View getDropDownView(int position, View convertView, ViewGroup parent) {
      // convertView is ignored, so every row gets a new TextView with 18sp text, centred
      // vertically.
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
      // Only the closed view sets its text to black; dropdown rows keep the default color.
      tv.setTextColor(Color.parseColor("#000000"));
      return tv;
   }
}

/*
 * Lists document rows in an AdapterView, each showing a name and either the row's stored bitmap or
 * the launcher icon as a placeholder. Callers put a picture into a row with setImageInItem. It
 * updates the shared DocDataList item and triggers a redraw, so the next getView shows the new
 * image.
 */
package com.rentatix.sandtaxi.Owner.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rentatix.sandtaxi.Owner.Model.DocDataList;
import com.rentatix.sandtaxi.R;

import java.util.List;

public class CustomImageAdapter extends BaseAdapter {

    ViewHolder v;
    List<DocDataList> _data;
    Context _c;

    public CustomImageAdapter(List<DocDataList> parcelList, Context c) {
        _data = parcelList;
        _c = c;
    }

    @Override
    public int getCount() {
        return _data.size();
    }

    @Override
    public Object getItem(int position) {
        return _data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Inflates only when there is no recycled row; the child views are still looked up on
        // every call because the holder is never stored on the row.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) _c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.vehicle_doc_adapter, null);

        }

        v = new ViewHolder();
        v.parcelName = (TextView) convertView.findViewById(R.id.doc_name);
        v.imageView = (ImageView) convertView.findViewById(R.id.img1);

        final DocDataList temp = _data.get(position);
        // Writes the row's current index into the item each time the row is drawn.
        temp.setListItemPosition(position);
        if (!temp.isHaveImage()) {
            Bitmap icon = BitmapFactory.decodeResource(_c.getResources(),
                    R.mipmap.ic_launcher);
            v.imageView.setImageBitmap(icon);
        } else {

            v.imageView.setImageBitmap(temp.getImage());

        }

        v.parcelName.setText(temp.getName());
        return convertView;
    }

    /**
     * Marks the row as having an image so getView stops showing the placeholder, and clears its
     * status flag before refreshing.
     */
    public void setImageInItem(int listItemPosition, Bitmap result, String imageType) {
        DocDataList item = _data.get(listItemPosition);
        item.setImage(result);
        item.setStatus(false);
        item.setHaveImage(true);
        notifyDataSetChanged();
    }

    static class ViewHolder {
        TextView parcelName;
        ImageView imageView;
    }
}

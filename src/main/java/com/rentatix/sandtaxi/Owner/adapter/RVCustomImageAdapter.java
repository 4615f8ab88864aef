/*
 * Shows a row per document item with a photo button, a name and a validity date, and relays taps
 * to the hosting HomeFragment. The photo button calls captureImage and picking a date calls
 * captureDate, each with the item's stored position. setImageInItem and setDatePosition write a
 * result into an item and then rebind every row. Binding encodes each item's image as Base64 PNG
 * text onto the item, which dtovehicle later copies into a DTO and into a list held in
 * Globaldeclaration_Owner. onBindViewHolder and getItemCount read _data, which only the
 * three-argument constructor sets.
 */
package com.rentatix.sandtaxi.Owner.adapter;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.TextView;

import com.rentatix.sandtaxi.Owner.Fragment.HomeFragment;
import com.rentatix.sandtaxi.Owner.Globaldeclaration_Owner;
import com.rentatix.sandtaxi.Owner.Model.DocDataList;
import com.rentatix.sandtaxi.Owner.Model.VehicleRegDocsInfoList;
import com.rentatix.sandtaxi.Owner.Model.VehicleRegDoucumentsDTO;
import com.rentatix.sandtaxi.R;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class RVCustomImageAdapter extends RecyclerView.Adapter<RVCustomImageAdapter.MyViewHolder> {
    SimpleDateFormat dateFormatter;
    DatePickerDialog dobDatePickerDialog;
    String tvdate;
    Bitmap bmp;
    int pos;
    String result1;
    MyViewHolder v;
    List<String> dates = new ArrayList<>();
    /**
     * DTOs built by dtovehicle; each call publishes this same list object to
     * Globaldeclaration_Owner.
     */
    List<VehicleRegDoucumentsDTO> list = new ArrayList<>();
    List<VehicleRegDocsInfoList> vehicleRegDocsInfoLists;
    Context _c;
    List<DocDataList> _data;
    HomeFragment fragment;

    public RVCustomImageAdapter(List<VehicleRegDocsInfoList> vehicleRegDocsInfoLists, Context c) {
        this.vehicleRegDocsInfoLists = vehicleRegDocsInfoLists;
        this._c = c;
    }

    public RVCustomImageAdapter(List<DocDataList> data, Context c, HomeFragment fragment) {
        this._data = data;
        this._c = c;
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) _c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.vehicle_doc_adapter, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        dateFormatter = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        final DocDataList data = _data.get(position);
        // Stores the row's position on the item, so the click handlers made during this bind pass
        // that position to the fragment.
        data.setListItemPosition(position);

        if (!data.isHaveImage()) {
            // Items without an image show the launcher icon and keep whatever image string they
            // already had.
            Bitmap images = BitmapFactory.decodeResource(_c.getResources(), R.mipmap.ic_launcher);
            holder.capture.setImageBitmap(images);

        } else {
            holder.capture.setImageBitmap(data.getImage());
            bmp = data.getImage();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // PNG is lossless and ignores the quality value of 100. This runs on every bind, so
            // the Base64 text always reflects the item's latest image.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] imageBytes = baos.toByteArray();
            result1 = Base64.encodeToString(imageBytes, Base64.DEFAULT);
            data.setImageString(result1);
        }

        // The date is shown only when haveDate is set, which setDatePosition does. A date picked
        // in the dialog is stored on the item but is shown only once haveDate is true.
        if (data.isHaveDate()) {
            holder.tv_date.setText("Valid Upto : " + data.getDate());
        }

        holder.tv_docname.setText((data.getName()));
        data.setDocname(holder.tv_docname.getText().toString());
        data.setDocId(_data.get(position).getId());
        holder.capture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.captureImage(data.getListItemPosition(), data.getLabel());
            }
        });
        holder.tv_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar newDate = Calendar.getInstance();
                dobDatePickerDialog = new DatePickerDialog(_c, new DatePickerDialog.OnDateSetListener() {

                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        Calendar newDate = Calendar.getInstance();
                        // Calendar months start at 0, so monthOfYear 2 with day 5 formats as
                        // "05/03/" followed by the four-digit year.
                        newDate.set(year, monthOfYear, dayOfMonth);
                        tvdate = dateFormatter.format(newDate.getTime());
                        data.setDate(tvdate);
                        fragment.captureDate(data.getListItemPosition(), data.getDate());
                    }

                }, newDate.get(Calendar.YEAR), newDate.get(Calendar.MONTH) + 1, newDate.get(Calendar.DAY_OF_MONTH));
                // The minimum date is set one month after today, so earlier days can't be picked.
                // The dialog also opens with its month index advanced by one.
                newDate.set(Calendar.MONTH, newDate.get(Calendar.MONTH) + 1);
                dobDatePickerDialog.getDatePicker().setMinDate(newDate.getTimeInMillis());

                dobDatePickerDialog.show();

            }
        });


    }

    /**
     * Returns the adapter's own list, not a copy, so the caller sees every image, date and name
     * written onto the items.
     */
    public List<DocDataList> getUpdatedList() {
        return _data;
    }

    @Override
    public int getItemCount() {
        return _data.size();
    }


    public void setImageInItem(int pos, Bitmap images) {

        _data.get(pos).setImage(images);
        _data.get(pos).setStatus(false);
        _data.get(pos).setHaveImage(true);
        // setStatus(false) and setHaveImage(true) go with the new bitmap, and the next bind shows
        // the bitmap and encodes it.
        notifyDataSetChanged();
    }

    public void setDatePosition(int pos, String date) {
        _data.get(pos).setHaveDate(true);
        _data.get(pos).setDate(date);
        notifyDataSetChanged();
    }

    public void dtovehicle(int pos) {
        VehicleRegDoucumentsDTO vehicleRegDoucumentsDTO = new VehicleRegDoucumentsDTO();
        // The row's own image. list.add(pos, ...) throws when pos is greater than the list size.
        vehicleRegDoucumentsDTO.setVehicleDocBase64(_data.get(pos).getImageString());
        // Inserting at pos shifts any DTO already at or after pos one place later.
        list.add(pos, vehicleRegDoucumentsDTO);
        Globaldeclaration_Owner.vehicleRegDoucumentsDTOList = list;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_date, tv_docname;
        ImageButton capture;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_date = itemView.findViewById(R.id.expire_date);
            tv_docname = itemView.findViewById(R.id.doc_name);
            capture = itemView.findViewById(R.id.img1);

        }
    }
}

/*
 * Shows one card per vehicle document on the edit screen, each with the document image, its name
 * and its expiry date, and keeps each item's Base64 image string current as cards bind. Images
 * come from a bitmap set by setImageInItem or, when a row has none yet, from the server via
 * Picasso. Tapping the image or the date hands the row's index to editdata through captureImage or
 * captureDate, and setImageInItem and setDatePosition write results back into the same list before
 * a redraw. getUpdatedList and dtovehicle then expose those items, the latter also through
 * Globaldeclaration_Owner.
 */
package com.rentatix.sandtaxi.Owner.adapter;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.TextView;

import com.rentatix.sandtaxi.Owner.Activity.editdata;
import com.rentatix.sandtaxi.Owner.Fragment.HomeFragment;
import com.rentatix.sandtaxi.Owner.Globaldeclaration_Owner;
import com.rentatix.sandtaxi.Owner.Model.VehicleRegDocsInfoList;
import com.rentatix.sandtaxi.Owner.Model.VehicleRegDoucumentsDTO;
import com.rentatix.sandtaxi.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class DocCustomImageAdapter extends RecyclerView.Adapter<DocCustomImageAdapter.MyViewHolder> {

    Context _c;
    MyViewHolder v;
    List<VehicleRegDocsInfoList> vehicleRegDocsInfoLists;
    List<String> dates = new ArrayList<>();
    /**
     * bmp, imgString and result1 are shared by all rows and hold whichever row bound last; the
     * per-row value lives in the item's imageStr.
     */
    Bitmap bmp;
    String imgString;
    int pos;
    String result1;
    HomeFragment fragment;
    SimpleDateFormat dateFormatter;
    DatePickerDialog dobDatePickerDialog;
    String tvdate;
    /**
     * Accumulates DTOs across dtovehicle calls and is the same object that is placed in
     * Globaldeclaration_Owner.
     */
    List<VehicleRegDoucumentsDTO> list = new ArrayList<>();
    editdata editcontext;

    /**
     * editdata receives image and date requests from the cards; c is used for inflation,
     * resources, Picasso and the date dialog.
     */
    public DocCustomImageAdapter(List<VehicleRegDocsInfoList> doc_info, Context c, editdata context) {
        vehicleRegDocsInfoLists = doc_info;
        _c = c;
        editcontext = context;

    }

    @NonNull
    @Override
    public DocCustomImageAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) _c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.vehicle_adatpter, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        dateFormatter = new SimpleDateFormat("dd/MM/yyyy", Locale.US);


        final VehicleRegDocsInfoList dataSet = vehicleRegDocsInfoLists.get(position);
        // Stores the adapter position on the item so that callbacks fired later still carry this
        // row's index.
        dataSet.setListItemPosition(position);
        // Shows the raw expiry date; when the row is flagged as dated, the text is overwritten
        // below with a prefix.
        holder.tv_date.setText(dataSet.getExpiryDate());
        if (!dataSet.isHaveImage()) {
            Bitmap icon = BitmapFactory.decodeResource(_c.getResources(),
                    R.mipmap.ic_launcher);
            // The launcher icon stays visible until Picasso finishes; on failure the noimagefound
            // drawable replaces it and no Base64 string is stored.
            holder.capture.setImageBitmap(icon);
            // Load the stored document image from the server
            Picasso.with(_c)
                    .load(dataSet.getDocumentFullPath())
                    .error(R.drawable.noimagefound)
                    .into(holder.capture, new Callback() {
                        @Override
                        public void onSuccess() {
                            try {
                                // Encodes the loaded document image, as PNG then Base64 on a
                                // single line (NO_WRAP). A non-bitmap drawable lands in the catch.
                                Bitmap imageb = ((BitmapDrawable) holder.capture.getDrawable()).getBitmap();
                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                imageb.compress(Bitmap.CompressFormat.PNG, 100, baos);
                                byte[] bytes = baos.toByteArray();
                                imgString = Base64.encodeToString(bytes, Base64.NO_WRAP);
                                dataSet.setImageStr(imgString);
                            } catch (Exception c) {
                                Log.d("Error", c.toString());
                            }
                        }

                        @Override
                        public void onError() {
                        }
                    });
        } else {
            // The row already holds a bitmap, so it is shown directly and re-encoded on every
            // bind; Base64.DEFAULT inserts line breaks every 76 characters, unlike the NO_WRAP
            // encoding above.
            holder.capture.setImageBitmap(dataSet.getImage());
            bmp = dataSet.getImage();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] imageBytes1 = baos.toByteArray();
            result1 = Base64.encodeToString(imageBytes1, Base64.DEFAULT);
            dataSet.setImageStr(result1);
        }
        if (dataSet.isHaveDate()) {
            holder.tv_date.setText("Valid Upto : " + dataSet.getExpiryDate());

        }

        holder.tv_docname.setText(dataSet.getDoumentName());
        dataSet.setDoumentName(holder.tv_docname.getText().toString());
        dataSet.setDocumentId(vehicleRegDocsInfoLists.get(position).getDocumentId());
        holder.capture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the index recorded on the item, not the holder's current adapter
                // position, along with the document name.
                editcontext.captureImage(dataSet.getListItemPosition(), dataSet.getDoumentName());

            }
        });

        holder.tv_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v1) {

                final Calendar c1 = Calendar.getInstance();
                dobDatePickerDialog = new DatePickerDialog(_c, new DatePickerDialog.OnDateSetListener() {

                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        Calendar newDate = Calendar.getInstance();
                        // monthOfYear is zero-based like Calendar's own month, so the formatter
                        // prints month index 6 as 07.
                        newDate.set(year, monthOfYear, dayOfMonth);
                        tvdate = dateFormatter.format(newDate.getTime());
                        dataSet.setExpiryDate(tvdate);
                        editcontext.captureDate(dataSet.getListItemPosition(), dataSet.getExpiryDate());
                    }

                }, c1.get(Calendar.YEAR), c1.get(Calendar.MONTH) + 1, c1.get(Calendar.DAY_OF_MONTH));

                // Expiry date must be at least one month ahead
                c1.set(Calendar.MONTH, c1.get(Calendar.MONTH) + 1);
                // Calendar is lenient, so when the current day is 31 and the next month has 30
                // days, the minimum rolls over to the 1st of the month after.
                dobDatePickerDialog.getDatePicker().setMinDate(c1.getTimeInMillis());
                dobDatePickerDialog.show();
            }
        });

    }

    /**
     * Returns the adapter's own list, including imageStr and expiry values written during binding
     * and by the setters.
     */
    public List<VehicleRegDocsInfoList> getUpdatedList() {
        return vehicleRegDocsInfoLists;
    }

    @Override
    public int getItemCount() {
        return vehicleRegDocsInfoLists.size();
    }


    /**
     * Overwrites the item's image and Base64 string and sets haveImage, so the next bind takes the
     * stored-bitmap branch and skips the server load.
     */
    public void setImageInItem(int listItemPosition, String imgStr, Bitmap photo) {
        VehicleRegDocsInfoList item = vehicleRegDocsInfoLists.get(listItemPosition);
        item.setImageStr(imgStr);
        item.setStatus(false);
        item.setImage(photo);
        item.setHaveImage(true);
        notifyDataSetChanged();
    }

    /**
     * Flags the row as dated so that its next bind shows the date with the Valid Upto prefix.
     */
    public void setDatePosition(int datePosition, String selectedDate) {

        VehicleRegDocsInfoList item1 = vehicleRegDocsInfoLists.get(datePosition);
        item1.setHaveDate(true);
        item1.setExpiryDate(selectedDate);
        notifyDataSetChanged();


    }




    /**
     * Inserts the row's image at the given position, so position must not exceed the current list
     * size. The shared global is replaced with this adapter's list.
     */
    public void dtovehicle(int position) {
        VehicleRegDoucumentsDTO dTO = new VehicleRegDoucumentsDTO();
        dTO.setVehicleDocBase64(vehicleRegDocsInfoLists.get(position).getImageStr());

        // Adding at an index shifts any entries at or after it one place right; for a list of 2,
        // position 1 puts the new DTO in the middle and the old second entry moves to index 2.
        list.add(position, dTO);
        Globaldeclaration_Owner.vehicleRegDoucumentsDTOList = list;

    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageButton capture;
        TextView tv_date, tv_docname;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_date = (TextView) itemView.findViewById(R.id.expire_date);
            tv_docname = (TextView) itemView.findViewById(R.id.doc_name);
            capture = (ImageButton) itemView.findViewById(R.id.img1);

        }
    }
}

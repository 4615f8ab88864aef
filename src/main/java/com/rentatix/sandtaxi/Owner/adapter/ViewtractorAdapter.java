/*
 * Shows a vehicle's registration documents as RecyclerView rows, each with a document name, an
 * expiry date and an image button, and collects what the user adds to them. The caller sends
 * changes by row index: setImageInItem stores a captured bitmap and setDatePosition stores a
 * picked expiry date. Each then calls notifyDataSetChanged, so onBindViewHolder redraws the row
 * from the item's flags. getUpdatedList returns the same item list for reading. dtovehicle copies
 * a row's image string into a DTO list that is also published through Globaldeclaration_Owner.
 */
package com.rentatix.sandtaxi.Owner.adapter;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.rentatix.sandtaxi.Owner.Activity.ViewTractordata;
import com.rentatix.sandtaxi.Owner.Fragment.HomeFragment;
import com.rentatix.sandtaxi.Owner.Globaldeclaration_Owner;
import com.rentatix.sandtaxi.Owner.Model.VehicleRegDocsInfoList;
import com.rentatix.sandtaxi.Owner.Model.VehicleRegDoucumentsDTO;
import com.rentatix.sandtaxi.R;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ViewtractorAdapter extends RecyclerView.Adapter<ViewtractorAdapter.MyViewHolder> {
    HomeFragment fragment;
    private List<VehicleRegDocsInfoList> vehicleRegDocsInfoLists;
    Context context;
    List<String> dates = new ArrayList<>();
    DocCustomImageAdapter.MyViewHolder docViewHolder;
    SimpleDateFormat dateFormatter;
    DatePickerDialog dobDatePickerDialog;
    int pos;
    /**
     * DTO list built by dtovehicle. It is the same object assigned to
     * Globaldeclaration_Owner.vehicleRegDoucumentsDTOList, so later adds show there too.
     */
    List<VehicleRegDoucumentsDTO> list = new ArrayList<>();
    String result;
    Bitmap bmp;
    ViewTractordata editcontext;
    String tvdate;

    public ViewtractorAdapter(List<VehicleRegDocsInfoList> vehicleRegDocsInfoList, Context context, ViewTractordata viewTractor) {

        this.vehicleRegDocsInfoLists = vehicleRegDocsInfoList;
        this.context = context;
        this.editcontext=viewTractor;
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the constructor's context rather than the parent's.
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View listItem = inflater.inflate(R.layout.vehicle_adatpter, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(listItem);
        return myViewHolder;
    }

    public class MyViewHolder  extends RecyclerView.ViewHolder{
        TextView tv_date,tv_docname;
        ImageButton capture;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_date=(TextView) itemView.findViewById(R.id.expire_date);
            tv_docname=(TextView) itemView.findViewById(R.id.doc_name);
            capture=(ImageButton) itemView.findViewById(R.id.img1);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        dateFormatter = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        VehicleRegDocsInfoList vehicleRegDocsInfoList = vehicleRegDocsInfoLists.get(position);
        // Records the row's current position on the item itself.
        vehicleRegDocsInfoList.setListItemPosition(position);
        holder.tv_date.setText(vehicleRegDocsInfoList.getExpiryDate());
        // With no captured image, Picasso loads the stored document from its full path. It shows
        // the cam drawable while loading and noimagefound if the load fails.
        if (!vehicleRegDocsInfoList.isHaveImage()) {
            Bitmap icon = BitmapFactory.decodeResource(context.getResources(),R.mipmap.ic_launcher);
            holder.capture.setImageBitmap(icon);
            Picasso.with(context).load(vehicleRegDocsInfoList.getDocumentFullPath())
                    .placeholder(R.drawable.cam)
                    .error(R.drawable.noimagefound)
                    .into(holder.capture);
        } else {
            // A captured photo is shown in place of the stored image.
            holder.capture.setImageBitmap(vehicleRegDocsInfoList.getImage());
        }
        // Once a date has been set through setDatePosition, the stored expiry text is shown after
        // the label "Valid Upto : ".
        if (vehicleRegDocsInfoList.isHaveDate()) {
            holder.tv_date.setText("Valid Upto : " + vehicleRegDocsInfoList.getExpiryDate());
        }
        holder.tv_docname.setText(vehicleRegDocsInfoList.getDoumentName());
        // Writes the displayed name back into the item, so the list returned by getUpdatedList
        // carries it.
        vehicleRegDocsInfoList.setDoumentName(holder.tv_docname.getText().toString());
        vehicleRegDocsInfoList.setDocumentId(vehicleRegDocsInfoLists.get(position).getDocumentId());

    }

    /**
     * Returns the adapter's own list, not a copy, so edits made through it change what is bound.
     */
    public List<VehicleRegDocsInfoList> getUpdatedList() {
        return vehicleRegDocsInfoLists; // to be called from Activity when you need the list
    }


    @Override
    public int getItemCount() {
        return vehicleRegDocsInfoLists.size();
    }


    /**
     * Marks item i as having an image, which makes onBindViewHolder show this bitmap instead of
     * loading by path; status is set to false. Throws IndexOutOfBoundsException if i is outside
     * the list.
     */
    public void setImageInItem(int i, Bitmap bitmap) {
        VehicleRegDocsInfoList vehicleRegDocsInfoList = vehicleRegDocsInfoLists.get(i);
        vehicleRegDocsInfoList.setImage(bitmap);
        vehicleRegDocsInfoList.setStatus(false);
        vehicleRegDocsInfoList.setHaveImage(true);
        notifyDataSetChanged();
    }

    /**
     * Setting haveDate is what makes onBindViewHolder add the "Valid Upto : " label before s.
     */
    public void setDatePosition(int i, String s) {
        VehicleRegDocsInfoList vehicleRegDocsInfoList = vehicleRegDocsInfoLists.get(i);
        vehicleRegDocsInfoList.setHaveDate(true);
        vehicleRegDocsInfoList.setExpiryDate(s);
        notifyDataSetChanged();
    }

    /**
     * Takes row i's image; add(i, ...) needs i <= list.size().
     */
    public void dtovehicle(int i) {
        VehicleRegDoucumentsDTO dto = new VehicleRegDoucumentsDTO();
        dto.setVehicleDocBase64(vehicleRegDocsInfoLists.get(i).getImageStr());
        // add inserts rather than replaces, so any DTO already at index i or later moves up one
        // place.
        list.add(i,dto);
        Globaldeclaration_Owner.vehicleRegDoucumentsDTOList = list;
    }
}

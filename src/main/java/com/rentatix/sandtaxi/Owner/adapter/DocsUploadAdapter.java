/*
 * Shows one row per document item in a RecyclerView, each with the item's name and a date field.
 * Tapping a row's date opens a dialog. Its submit button writes the typed text onto that row's
 * item and asks the adapter to redraw the row. Binding then shows either the saved date or a
 * label. The list passed in is held by reference, so dates written here land on the caller's
 * items. The dialog and its input views live in fields that each new bind or tap overwrites.
 */
package com.rentatix.sandtaxi.Owner.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.rentatix.sandtaxi.Owner.Model.DocDataList;
import com.rentatix.sandtaxi.R;

import java.util.List;

public class DocsUploadAdapter extends RecyclerView.Adapter<DocsUploadAdapter.MyViewHolder>{

    /**
     * Backing items: rows read their name and date from here, and the submit handler writes dates
     * back into it.
     */
    private List<DocDataList> docDataLists;
    /**
     * Holds only the most recently opened dialog, which that dialog's own submit handler
     * dismisses.
     */
    AlertDialog alert11;
    /**
     * Set to each bound row's image view in turn, so it refers to the last row bound.
     */
    ImageView img;
    Context context;
    EditText et_date;
    Button submitdate;
    /**
     * The date entered last; each row's own date is kept on its item.
     */
    String expiredate="";
    private Bitmap bmp;
    boolean isPhoto = false;
    private String result1;
    private int picNumber = 0;
    private String ipaddress;
    private Bitmap processedBitmap;
    private String latitude, longitude;
    private String localityflag;

    public DocsUploadAdapter(List<DocDataList> arrayList1, Activity activity) {
        this.context = activity;
        this.docDataLists = arrayList1;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflating with the parent but attachToRoot false gives the row the RecyclerView's layout
        // params without adding it, since the RecyclerView attaches rows itself.
        LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = layoutInflater.inflate(R.layout.vehicle_doc_adapter, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {

        img = holder.capture;
        holder.tv_docname.setText(docDataLists.get(position).getName());

        // Tapping the date field opens a dialog with a text box and a submit button. The entered
        // text becomes the date of this row's document.
        holder.tv_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LayoutInflater inflater = LayoutInflater.from(context);
                View v = inflater.inflate(R.layout.remarks, null);

                et_date = (EditText)v.findViewById(R.id.et_remarks);
                submitdate = (Button) v.findViewById(R.id.submit);

                AlertDialog.Builder alertbox = new AlertDialog.Builder(context);

                alertbox.setView(v);
                alert11 = alertbox.create();
                alert11.show();

                submitdate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Saves the text on the row's item and redraws the row.
                        expiredate = et_date.getText().toString();
                        // getAdapterPosition is read at click time rather than using the bound
                        // position, so the date goes to the row's current place even if rows moved
                        // after binding.
                        docDataLists.get(holder.getAdapterPosition()).setDate(expiredate);
                        notifyItemChanged(holder.getAdapterPosition());
                        alert11.dismiss();
                    }
                });

            }
        });

        // Each row shows its own document's date, or the label while it has none.
        String date = docDataLists.get(position).getDate();
        // An empty submission counts as no date, so saving "" makes the row fall back to the label
        // on the redraw.
        if(date != null && !date.equalsIgnoreCase("")) {
            holder.tv_date.setText(date);
        } else {
            holder.tv_date.setText(R.string.label_expire_date);
        }
    }

    @Override
    public int getItemCount() {
        return docDataLists.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        ImageView capture;
        TextView tv_docname,tv_date;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_date = itemView.findViewById(R.id.expire_date);
            tv_docname = itemView.findViewById(R.id.doc_name);
            capture = itemView.findViewById(R.id.img1);
        }
    }
}

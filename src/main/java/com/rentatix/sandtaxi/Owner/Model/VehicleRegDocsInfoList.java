/*
 * Pairs one vehicle document, as its four exposed fields map it from JSON, with six transient
 * fields of per-row state. Gson skips transient fields by default, and so does Java serialization.
 * The transient fields therefore start at false, 0 or null after parsing and are never written
 * into a request body.
 */
package com.rentatix.sandtaxi.Owner.Model;

import android.graphics.Bitmap;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One stored document of a vehicle; the other fields hold the screen's state for it and are not sent.
 */
public class VehicleRegDocsInfoList {

    @SerializedName("documentId")
    @Expose
    private Integer documentId;
    /**
     * The key string doumentName is the JSON key as spelled; correcting it would stop the name
     * from being read.
     */
    @SerializedName("doumentName")
    @Expose
    private String doumentName;
    @SerializedName("expiryDate")
    @Expose
    private String expiryDate;
    @SerializedName("documentFullPath")
    @Expose
    private String documentFullPath;
    /**
     * Being transient, these values are lost whenever the object is rebuilt from JSON, so a screen
     * that reloads the documents must set them again.
     */
    private transient int listItemPosition;
    private transient boolean haveImage;
    /**
     * A Bitmap held here keeps its pixels in memory for as long as this object is referenced,
     * apart from the imageStr text.
     */
    private transient Bitmap image;
    private transient String imageStr;
    private transient boolean haveDate;
    private transient boolean status;

    public Integer getDocumentId() {
        return documentId;
    }

    public void setDocumentId(Integer documentId) {
        this.documentId = documentId;
    }

    public String getDoumentName() {
        return doumentName;
    }

    public void setDoumentName(String doumentName) {
        this.doumentName = doumentName;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getDocumentFullPath() {
        return documentFullPath;
    }

    public void setDocumentFullPath(String documentFullPath) {
        this.documentFullPath = documentFullPath;
    }

    public int getListItemPosition() {
        return listItemPosition;
    }

    public void setListItemPosition(int listItemPosition) {
        this.listItemPosition = listItemPosition;
    }

    public boolean isHaveImage() {
        return haveImage;
    }

    public void setHaveImage(boolean haveImage) {
        this.haveImage = haveImage;
    }

    public Bitmap getImage() {
        return image;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public String getImageStr() {
        return imageStr;
    }

    public void setImageStr(String imageStr) {
        this.imageStr = imageStr;
    }

    public boolean isHaveDate() {
        return haveDate;
    }

    public void setHaveDate(boolean haveDate) {
        this.haveDate = haveDate;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

}

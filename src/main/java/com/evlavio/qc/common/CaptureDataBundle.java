/*
 * Mutable holder that groups a file, the index of a selected item, an ImageView, an extra text
 * value and a user type, so they can be passed around as one object. Nothing is validated: unset
 * object fields read as null and the index reads as 0.
 */
package com.evlavio.qc.common;

import android.widget.ImageView;

import java.io.File;

public class CaptureDataBundle {
    private File file;
    private int selectedIndex;
    private ImageView imageView;
    private String otherData;

    public QCUserType getUserType() {
        return userType;
    }

    public void setUserType(QCUserType userType) {
        this.userType = userType;
    }

    private QCUserType userType;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public String getOtherData() { return otherData; }

    public void setOtherData(String otherData) {
        this.otherData = otherData;
    }

}

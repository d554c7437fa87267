package com.evlavio.qc.common.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * This class defines abstract methods prepareData(), setWidgetIds(), checkPermission(),
 * setDataToWidgets(), validate() that can be implemented by its subclasses. Also it extends
 * {@link AppCompatActivity} class.
 */
public abstract class GEMActivity extends AppCompatActivity {

    /**
     * Initializes the member variables of the activity.
     */
    protected abstract void prepareData();

    /**
     * Binds the activity widgets to the class members.
     */
    protected abstract void setWidgetIds();

    /**
     * Checks and requests the runtime permissions the activity needs.
     */
    protected abstract void checkPermission();

    /**
     * Sets data to the activity widgets.
     */
    protected abstract void setDataToWidgets();

    /**
     * Validates the data entered by users.
     */
    protected abstract void validate();
}

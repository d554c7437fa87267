/*
 * Fragment base class that requires subclasses to supply the same five setup and validation steps
 * as the activity bases.
 */
package com.evlavio.qc.common.fragment;

import android.support.v4.app.Fragment;

public abstract class GEMFragment extends Fragment {
    protected abstract void prepareData();

    protected abstract void setWidgetIds();

    protected abstract void checkPermission();

    protected abstract void setDataToWidgets();

    protected abstract void validate();

}

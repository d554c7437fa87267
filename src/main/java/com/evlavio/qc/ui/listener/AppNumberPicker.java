package com.evlavio.qc.ui.listener;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class AppNumberPicker extends NumberPicker
{

    public AppNumberPicker(Context context)
    {
        super(context);
    }
    public AppNumberPicker(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        processAttributeSet(attrs);
    }

    public AppNumberPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        processAttributeSet(attrs);
    }

    private void processAttributeSet(AttributeSet attrs)
    {
        int min = 0;
        int max = 0;

        min = attrs.getAttributeIntValue(null, "min", 0);
        max = attrs.getAttributeIntValue(null, "max", 0);
        setMinValue(min);
        setMaxValue(max);
        setWrapSelectorWheel(false);
    }

}

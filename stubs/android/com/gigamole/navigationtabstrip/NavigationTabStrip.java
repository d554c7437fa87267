// Stand-in for NavigationTabStrip (com.gigamole.navigationtabstrip), written for this app: a plain row of
// text tabs, no animated indicator.
package com.gigamole.navigationtabstrip;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Horizontal tab bar. setTabIndex is remembered even before titles are set; with titles and no
 * index the first tab is selected. getTabIndex is -1 only while nothing is selected. A tap selects
 * the tab and fires onStartTabSelected then onEndTabSelected; setTabIndex fires nothing.
 */
public class NavigationTabStrip extends LinearLayout {

    private static final int SELECTED_TEXT = 0xFF1565C0;
    private static final int SELECTED_BACKGROUND = 0x1F1565C0;
    private static final int NORMAL_TEXT = 0xFF616161;

    private String[] titles = new String[0];
    private int tabIndex = -1;
    private OnTabStripSelectedIndexListener listener;

    public NavigationTabStrip(Context context) {
        this(context, null);
    }

    public NavigationTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTitles(String... newTitles) {
        titles = newTitles == null ? new String[0] : newTitles.clone();
        if (getChildCount() != titles.length) {
            removeAllViews();
            for (int i = 0; i < titles.length; i++) {
                addView(createTab(i), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            }
        }
        for (int i = 0; i < titles.length; i++) {
            ((TextView) getChildAt(i)).setText(titles[i]);
        }
        if (titles.length > 0 && tabIndex == -1) {
            tabIndex = 0;
        }
        updateTabs();
    }

    public String[] getTitles() {
        return titles.clone();
    }

    public void setTabIndex(int index) {
        tabIndex = index < 0 ? -1 : index;
        updateTabs();
    }

    public int getTabIndex() {
        if (titles.length > 0 && tabIndex >= titles.length) {
            return titles.length - 1;
        }
        return tabIndex;
    }

    public void setOnTabStripSelectedIndexListener(OnTabStripSelectedIndexListener listener) {
        this.listener = listener;
    }

    private TextView createTab(final int index) {
        TextView tab = new TextView(getContext());
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine(true);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        tab.setPadding(pad / 2, pad, pad / 2, pad);
        tab.setClickable(true);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onTabTapped(index);
            }
        });
        return tab;
    }

    private void onTabTapped(int index) {
        if (index >= titles.length) {
            return;
        }
        tabIndex = index;
        updateTabs();
        if (listener != null) {
            listener.onStartTabSelected(titles[index], index);
            listener.onEndTabSelected(titles[index], index);
        }
    }

    private void updateTabs() {
        int selected = getTabIndex();
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean on = i == selected;
            tab.setSelected(on);
            tab.setTextColor(on ? SELECTED_TEXT : NORMAL_TEXT);
            tab.setTypeface(null, on ? Typeface.BOLD : Typeface.NORMAL);
            tab.setBackgroundColor(on ? SELECTED_BACKGROUND : 0x00000000);
        }
    }

    public interface OnTabStripSelectedIndexListener {
        void onStartTabSelected(String title, int index);

        void onEndTabSelected(String title, int index);
    }
}

// Stand-in for NavigationTabStrip (com.gigamole.navigationtabstrip), written for this app: a plain row of
// text tabs, no animated indicator.
package com.gigamole.navigationtabstrip;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Horizontal tab bar. setTabIndex is remembered even before titles are set; with titles and no
 * index the first tab is selected. getTabIndex is -1 only while nothing is selected. A tap selects
 * the tab and fires onStartTabSelected then onEndTabSelected; setTabIndex fires nothing.
 */
public class NavigationTabStrip extends LinearLayout {

    private static final int SELECTED_TEXT = 0xFF1565C0;
    private static final int NORMAL_TEXT = 0xFF616161;

    private String[] titles = new String[0];
    private int tabIndex = -1;
    private OnTabStripSelectedIndexListener listener;

    public NavigationTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitles(String... newTitles) {
        titles = newTitles;
        if (getChildCount() != titles.length) {
            removeAllViews();
            for (int i = 0; i < titles.length; i++) {
                addView(createTab(i), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            }
        }
        for (int i = 0; i < titles.length; i++) {
            ((TextView) getChildAt(i)).setText(titles[i]);
        }
        if (tabIndex == -1) {
            tabIndex = 0;
        }
        updateTabs();
    }

    public void setTabIndex(int index) {
        tabIndex = index;
        updateTabs();
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public void setOnTabStripSelectedIndexListener(OnTabStripSelectedIndexListener listener) {
        this.listener = listener;
    }

    private TextView createTab(final int index) {
        TextView tab = new TextView(getContext());
        tab.setGravity(Gravity.CENTER);
        tab.setOnClickListener(view -> {
            tabIndex = index;
            updateTabs();
            listener.onStartTabSelected(titles[index], index);
            listener.onEndTabSelected(titles[index], index);
        });
        return tab;
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean on = i == tabIndex;
            tab.setTextColor(on ? SELECTED_TEXT : NORMAL_TEXT);
            tab.setTypeface(null, on ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    public interface OnTabStripSelectedIndexListener {
        void onStartTabSelected(String title, int index);

        void onEndTabSelected(String title, int index);
    }
}

// Stand-in for MaterialTabs (not served here): a row of equal tabs in the app's colours, one of
// them marked as selected.
package it.neokree.materialtabs;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;

import e.a.a.a_2;

public class MaterialTabHost extends LinearLayout {
    public int l = 0xFF1565C0;      // background colour
    public int m = 0xFFFFC107;      // accent colour
    public int n = Color.WHITE;     // text colour
    public int o = Color.WHITE;     // icon colour
    public ArrayList<a_2> p = new ArrayList<>();  // tabs
    public boolean q;               // icon tabs
    public boolean t;               // scrollable

    public MaterialTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(l);
    }

    /**
     * Lays out the tabs added to p, the first one selected.
     */
    public void notifyDataSetChanged() {
        removeAllViews();
        for (a_2 tab : p) {
            addView(tab.n, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        setSelectedNavigationItem(0);
    }

    public void setSelectedNavigationItem(int position) {
        for (a_2 tab : p) {
            tab.setSelected(tab.w == position);
        }
    }
}

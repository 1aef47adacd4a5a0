// Stand-in for MaterialTabs (not served here): a row of equal tabs in the app's colours, one of
// them marked as selected.
package it.neokree.materialtabs;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class MaterialTabHost extends LinearLayout {
    public int primaryColor = 0xFF1565C0;
    public int accentColor = 0xFFFFC107;
    public int textColor = Color.WHITE;
    public int iconColor = Color.WHITE;
    public ArrayList<MaterialTab> tabs = new ArrayList<>();
    public boolean hasIcons;
    public boolean scrollable;

    public MaterialTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(primaryColor);
    }

    /**
     * Lays out the tabs added to tabs, the first one selected.
     */
    public void notifyDataSetChanged() {
        removeAllViews();
        for (MaterialTab tab : tabs) {
            addView(tab.view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        setSelectedNavigationItem(0);
    }

    public void setSelectedNavigationItem(int position) {
        for (MaterialTab tab : tabs) {
            tab.setSelected(tab.position == position);
        }
    }
}

// Stand-in for MaterialTabs (not served here): one text tab, whose view tells its listener when
// it is clicked and shows a bar in the accent colour while it is selected.
package it.neokree.materialtabs;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MaterialTab {
    public final LinearLayout view;
    public final TextView text;
    public final ImageView icon;    // none on a text tab
    public final View selectedBar;
    public MaterialTabListener listener;
    public int textColor, iconColor, primaryColor, accentColor;
    public int position;

    public MaterialTab(Context context, boolean hasIcon) {
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        icon = hasIcon ? new ImageView(context) : null;
        selectedBar = new View(context);
        view.addView(text, new LinearLayout.LayoutParams(-1, 0, 1));
        view.addView(selectedBar, new LinearLayout.LayoutParams(-1, (int) (3 * context.getResources().getDisplayMetrics().density)));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTabSelected(MaterialTab.this);
            }
        });
    }

    public void setSelected(boolean selected) {
        selectedBar.setBackgroundColor(selected ? accentColor : primaryColor);
    }
}

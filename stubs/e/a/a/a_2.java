// Stand-in for MaterialTabs (not served here): one text tab, whose view tells its listener when
// it is clicked and shows a bar in the accent colour while it is selected.
package e.a.a;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class a_2 {
    public final LinearLayout n;    // the tab's view
    public final TextView m;        // its title
    public final ImageView l;       // its icon: none on a text tab
    public final View selectedBar;
    public b_2 q;                   // listener
    public int r, s, t, u;          // text, icon, background and accent colours
    public int w;                   // position

    public a_2(Context context, boolean hasIcon) {
        n = new LinearLayout(context);
        n.setOrientation(LinearLayout.VERTICAL);
        m = new TextView(context);
        m.setGravity(Gravity.CENTER);
        l = hasIcon ? new ImageView(context) : null;
        selectedBar = new View(context);
        n.addView(m, new LinearLayout.LayoutParams(-1, 0, 1));
        n.addView(selectedBar, new LinearLayout.LayoutParams(-1, (int) (3 * context.getResources().getDisplayMetrics().density)));
        n.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                q.C(a_2.this);
            }
        });
    }

    public void setSelected(boolean selected) {
        selectedBar.setBackgroundColor(selected ? u : t);
    }
}

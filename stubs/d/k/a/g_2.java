/*
 * Fields left unset stay 0: an e of 0 adds no icon, and a g of 0 makes the text transparent.
 */
package d.k.a;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Stand-in for a styled-toast library. Its builder b_2 takes the text m, the text colour g, the
 * background colour b, an optional icon e and the gravity n; a() shows the toast.
 */
public class g_2 {
    public static class b_2 {
        public final Context context;
        public String m;
        public int g;
        public int b;
        public int e;
        public int n;

        public b_2(Context context) {
            this.context = context;
        }

        public void a() {
            TextView view = new TextView(context);
            view.setText(m);
            view.setTextColor(g);
            view.setBackgroundColor(b);
            view.setCompoundDrawablesWithIntrinsicBounds(e, 0, 0, 0);
            view.setCompoundDrawablePadding(16);
            view.setPadding(32, 16, 32, 16);
            Toast toast = Toast.makeText(context, m, Toast.LENGTH_SHORT);
            toast.setView(view);
            toast.setGravity(n, 0, 0);
            toast.show();
        }
    }
}

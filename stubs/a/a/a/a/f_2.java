/*
 * The message and button text are fixed English strings rather than resources, and the padding is
 * in raw pixels.
 */
package a.a.a.a;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for a no-internet dialog library's dialog: it says that there is no internet
 * connection, and its button closes it. Of the styling arguments (colours, radius, typefaces,
 * a connection callback) only cancelable is applied.
 */
public class f_2 extends Dialog {
    public f_2(Context context, int p1, int p2, int p3, int p4, int p5, float p6, Object p7,
               Object p8, int p9, int p10, int p11, int p12, boolean cancelable, Object p14) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(48, 48, 48, 24);
        TextView message = new TextView(context);
        message.setText("No internet connection");
        layout.addView(message);
        Button close = new Button(context);
        close.setText("Close");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        layout.addView(close);
        setContentView(layout);
        setCancelable(cancelable);
    }
}

/*
 * The message, the positive button and the negative button stack vertically in that order, and
 * neither press dismisses the dialog unless its callback calls dismiss().
 */
package d.b.a;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for a material dialog library's dialog (its 0.9 line needs the old support library):
 * a message over a positive and a negative button. A press only calls that button's callback
 * k; the callback decides whether the dialog closes.
 */
public class g_2 extends Dialog {
    public interface k {
        void a(g_2 dialog, b_2 which);
    }

    public g_2(Context context, CharSequence content, CharSequence positiveText, k onPositive,
               CharSequence negativeText, k onNegative) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(48, 48, 48, 24);
        TextView message = new TextView(context);
        message.setText(content);
        layout.addView(message);
        layout.addView(button(positiveText, onPositive, b_2.POSITIVE));
        layout.addView(button(negativeText, onNegative, b_2.NEGATIVE));
        setContentView(layout);
    }

    private Button button(CharSequence text, final k callback, final b_2 which) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.a(g_2.this, which);
            }
        });
        return button;
    }
}

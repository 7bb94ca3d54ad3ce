/*
 * Callback whose a method dismisses the object it receives, regardless of the second argument.
 */
package app.listeners;

import com.norvadex.coupleselfie.Activitys.MainActivity;

import d.b.a.b_2;
import d.b.a.g_2;

public class DismissListener implements g_2.k{

    public DismissListener(MainActivity.DialogCallback listener) {

    }

    @Override
    public void a(g_2 materialDialog, b_2 dialogAction) {
        materialDialog.dismiss();
    }
}

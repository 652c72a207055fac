/*
 * Leaves the welcome screen: starts MainActivity, then finishes WelcomeActivity so Back does not
 * return to it.
 */
package app.create.richtext;

import android.content.Intent;

import com.cynovex.menstruation.activity.MainActivity;
import com.cynovex.menstruation.activity.WelcomeActivity;

public final class WelcomeToMainRunnable implements Runnable{
    public final WelcomeActivity activity;

    public WelcomeToMainRunnable(WelcomeActivity activity){
        this.activity = activity;
    }
    @Override
    public final void run() {
        this.activity.startActivity(new Intent(this.activity, MainActivity.class));
        this.activity.finish();
    }
}

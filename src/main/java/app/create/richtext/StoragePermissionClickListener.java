/*
 * Checks the read and write external-storage permissions before opening the image picker. If both
 * are granted it hides the keyboard and opens Matisse; otherwise it requests only the missing
 * ones.
 */
package app.create.richtext;

import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.cynovex.menstruation.activity.CreateActivity;

import java.util.ArrayList;

public class StoragePermissionClickListener  implements View.OnClickListener{
    public final CreateActivity activity;

    public StoragePermissionClickListener(CreateActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ArrayList<String> permissions = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this.activity, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            permissions.add("android.permission.READ_EXTERNAL_STORAGE");
        }

        if (ContextCompat.checkSelfPermission(this.activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
        }

        // The picker opens only when nothing is missing; a click that triggers a request does not
        // open it.
        if (permissions.size() == 0) {
            this.activity.hideKeyboard();
            this.activity.openMatisse();
        } else {
            // Copies the list into an exact-size String array, the form requestPermissions takes.
            String[] perm = new String[permissions.size()];
            permissions.toArray(perm);
            // 2048 is the request code handed back to the activity's permission result callback.
            ActivityCompat.requestPermissions(this.activity, perm, 2048);
        }

    }
}

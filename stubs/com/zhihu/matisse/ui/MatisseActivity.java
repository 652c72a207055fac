// Stand-in for com.zhihu.matisse.ui.MatisseActivity (Matisse), which the package registry does not serve.
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.SelectionSpec;

import java.util.ArrayList;

/**
 * It hands on to the platform's image picker (ACTION_GET_CONTENT, else ACTION_PICK) with the types and count in
 * SelectionSpec, and returns the chosen images as an ArrayList of Uris under {@link #EXTRA_RESULT_SELECTION}.
 */
public class MatisseActivity extends Activity {

    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    private static final int REQUEST_CODE_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a restart the platform picker is already open and answers onActivityResult.
        if (savedInstanceState != null) {
            return;
        }
        // Unlike Matisse, which shows its own media grid, this stub reads only mimeTypeSet and
        // maxSelectable from SelectionSpec; capture, theme, span count and the other settings are
        // ignored.
        SelectionSpec spec = SelectionSpec.getInstance();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        if (spec.mimeTypeSet != null && !spec.mimeTypeSet.isEmpty()) {
            ArrayList<String> types = new ArrayList<>();
            for (MimeType type : spec.mimeTypeSet) {
                types.add(type.toString());
            }
            intent.putExtra(Intent.EXTRA_MIME_TYPES, types.toArray(new String[0]));
        }
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, spec.maxSelectable > 1);
        try {
            startActivityForResult(intent, REQUEST_CODE_PICK);
        } catch (ActivityNotFoundException e) {
            try {
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                        REQUEST_CODE_PICK);
            } catch (ActivityNotFoundException e2) {
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE_PICK) {
            return;
        }
        int max = Math.max(1, SelectionSpec.getInstance().maxSelectable);
        ArrayList<Uri> selected = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                // Matisse stops the user at maxSelectable, but the platform picker may return
                // more, so this stub silently drops every item past the limit (at least one).
                for (int i = 0; i < clipData.getItemCount() && selected.size() < max; i++) {
                    if (clipData.getItemAt(i).getUri() != null) {
                        selected.add(clipData.getItemAt(i).getUri());
                    }
                }
            } else if (data.getData() != null) {
                selected.add(data.getData());
            }
        }
        if (selected.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            Intent result = new Intent();
            result.putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, selected);
            result.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            setResult(RESULT_OK, result);
        }
        finish();
    }
}

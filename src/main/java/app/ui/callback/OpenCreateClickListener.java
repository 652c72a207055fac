/*
 * Opens CreateActivity for the fragment's currentType and waits for its result.
 */
package app.ui.callback;

import android.content.Intent;
import android.view.View;

import com.cynovex.menstruation.activity.CreateActivity;
import com.cynovex.menstruation.fragment.DaShiJiFragment;

public final class OpenCreateClickListener implements View.OnClickListener {
    public final DaShiJiFragment fragment;

    public OpenCreateClickListener(DaShiJiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), CreateActivity.class);
        intent.putExtra("TOP_BEAN", fragment.currentType);
        // Started from the fragment, so the result with request code 3 is delivered to the
        // fragment's onActivityResult.
        fragment.startActivityForResult(intent, 3);
    }
}

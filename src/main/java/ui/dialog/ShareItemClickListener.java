/*
 * Implements the share adapter's click callback; the dialog argument is not stored.
 */
package ui.dialog;

import com.cynovex.menstruation.adapter.ShareAdapter;

public class ShareItemClickListener implements ShareAdapter.ShareClickListener {

    public ShareItemClickListener(ShareMonthDialog dialog) {
    }
}

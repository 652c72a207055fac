/*
 * Small fixed-size popup whose whole content is the single TextView from delete_pop. A click on it
 * goes to a DeleteClickListener built with this popup, which can reach the stored DeleteCallback.
 */
package ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cynovex.menstruation.R;
import com.cynovex.menstruation.databinding.DeletePopBinding;

import java.util.Objects;

import app.lib.common.util.DateUtils;

public class DeletePopupWindow extends PopupWindow {

    public DeleteCallback listener;
    public DeletePopBinding binding;
    public Context context;

    @SuppressLint("InflateParams")
    public DeletePopupWindow(Context context, @NonNull DeleteCallback listener) {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.context = context;
        this.listener = listener;
        View view = LayoutInflater.from(context).inflate(R.layout.delete_pop, null, false);
        Objects.requireNonNull(view, "rootView");
        // The layout's root must itself be a TextView, or this cast throws ClassCastException. The
        // same view serves as both root and delete text in the binding.
        TextView rootText = (TextView) view;
        binding = new DeletePopBinding(rootText, rootText);
        rootText.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // The size is fixed from DateUtils.dp2px for 75 and 45, replacing the WRAP_CONTENT sizes
        // passed to super.
        setWidth(DateUtils.dp2px(context,75));
        setHeight(DateUtils.dp2px(context,45));
        setContentView(binding.rootView);
        binding.deleteText.setOnClickListener(new DeleteClickListener(this));
        setFocusable(true);
        setTouchable(true);
    }

    public interface DeleteCallback {
        void onDelete();
    }
}

/*
 * Lets the user pick a duration from six fixed values on a PickerView and confirm it with the left
 * button. The constructor binds the three views by hand and fails at once if one is missing.
 * onCreate fills the picker, preselects a stored index and sizes the window. The picker keeps
 * selectedDuration current, and confirming reports its index to the DurationPickListener, but only
 * while the time since the bean's start time has not gone past the picked duration.
 */
package ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cynovex.menstruation.R;
import com.cynovex.menstruation.bean.TaiDongBean;
import com.cynovex.menstruation.databinding.DialogJianceBinding;
import com.cynovex.menstruation.datepicker.PickerView;

import java.util.Arrays;
import java.util.List;

import app.lib.common.util.DateUtils;

public class CheckDurationDialog extends Dialog {

    /**
     * Fixed list of six duration strings; positions 0 to 5 are the indexes handed to the listener.
     */
    public List<String> durations;
    public Activity activity;
    public DialogJianceBinding binding;
    public TaiDongBean bean;

    /**
     * Views are looked up in the order left_button, picker, right_button, stopping at the first
     * null, so the exception names the first view missing from dialog_jiance.
     */
    public CheckDurationDialog(@NonNull Activity context, TaiDongBean bean) {
        super(context, R.style.MyDialog);
        View view = getLayoutInflater().inflate(R.layout.dialog_jiance, null, false);
        // id of the view looked up last, reported when it is missing
        int missingId = R.id.left_button;
        TextView firstText = view.findViewById(R.id.left_button);
        if (firstText != null) {
            missingId = R.id.picker;
            PickerView picker = view.findViewById(R.id.picker);
            if (picker != null) {
                missingId = R.id.right_button;
                TextView secondText = view.findViewById(R.id.right_button);
                if (secondText != null) {
                    binding = new DialogJianceBinding((LinearLayout) view, firstText, picker, secondText);
                    durations = Arrays.asList("10", "20", "30", "40", "50", "60");
                    // Default value only; onCreate overwrites it from the stored index.
                    selectedDuration = "30";
                    this.activity = context;
                    this.bean = bean;
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(binding.rootView);
        // getCheckDurationIndex must return 0 to 5, or durations.get throws
        // IndexOutOfBoundsException. The same index preselects the picker, so the field and the
        // visible value agree.
        selectedDuration = durations.get(DateUtils.getCheckDurationIndex(activity));
        binding.picker.setDataList(durations);
        binding.picker.setCanScroll(durations.size() > 1);
        binding.picker.setCanScrollLoop(false);
        binding.picker.setCanShowAnim(true);
        binding.picker.setSelected(DateUtils.getCheckDurationIndex(activity));
        binding.picker.setOnSelectListener(new PickerView.PickerViewOnSelectListener() {
            @Override
            public void onSelect(View view, String text) {
                selectedDuration = text;
            }
        });
        binding.leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the confirm button does nothing at all, not even dismiss.
                if (listener != null) {

                    if (bean != null) {
                        long now = System.currentTimeMillis();
                        long startTime = bean.getStartTime();
                        // The picked index maps to milliseconds at ten minutes per step: index 1
                        // ("20") gives 1,200,000. If startTime was 25 minutes ago, now is past
                        // startTime plus 20 minutes, so the click returns without calling the
                        // listener and the dialog stays open. Index 5, or -1 if the text is not in
                        // the list, gives 3,600,000.
                        if (now > startTime + (durations.indexOf(selectedDuration) == 0 ? 600000L : durations.indexOf(selectedDuration) == 1 ? 1200000L : durations.indexOf(selectedDuration) == 2 ? 1800000L : durations.indexOf(selectedDuration) == 3 ? 2400000L : durations.indexOf(selectedDuration) == 4 ? 3000000L : 3600000L)) {
                            return;
                        }
                    }
                    // Reports the position of the picked string in durations, not the string
                    // itself.
                    listener.onSelectResult(durations.indexOf(selectedDuration));
                    dismiss();
                }
            }
        });
        binding.rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without notifying the listener.
                dismiss();
            }
        });
        Window window = this.getWindow();
        // The window is centered, its width set from DateUtils.dp2px for 270 and its height
        // following the content.
        window.setGravity(Gravity.CENTER);
        window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp;
        lp = window.getAttributes();
        lp.width = DateUtils.dp2px(getContext(),270);// 宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        this.setCanceledOnTouchOutside(true);// 点击外部是否消失
    }

    /**
     * Text of the duration currently picked, updated by the picker's select listener.
     */
    public String selectedDuration;

    /**
     * Sets the DurationPickListener used by the confirm button. It is read at click time, so it
     * may be set before or after show.
     */
    public void setOnClickListener(DurationPickListener listener) {
        this.listener = listener;
    }

    public DurationPickListener listener;

    public interface DurationPickListener {
        void onSelectResult(int index);
    }
}

/*
 * Edits the temperature for the first checked calendar day. The dialog prefills the given text,
 * accepts a decimal number, and on the save click writes the value to the fragment's temperature
 * label and to that day's YiMaDayBean record. The callback serves only as a route to the
 * CeJingFragment.
 */
package ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import app.lib.common.util.DateUtils;
import app.data.DbManager;
import app.data.DecimalInputWatcher;

import com.cynovex.menstruation.R;
import com.cynovex.menstruation.bean.YiMaDayBean;
import com.cynovex.menstruation.dao.YiMaDayBeanDao;
import com.cynovex.menstruation.databinding.DialogWenduBinding;
import com.cynovex.menstruation.fragment.CeJingFragment;

public class TemperatureInputDialog extends Dialog {
    public String text;
    public Activity activity;
    public DialogWenduBinding binding;
    public TemperatureCallback callback;

    public TemperatureInputDialog(@NonNull Activity activity,String text) {
        super(activity, R.style.CenterDialog);
        this.binding = DialogWenduBinding.inflate(this.getLayoutInflater());
        // The placeholder is overwritten by the argument; text must not be null, because onCreate
        // calls equals on it.
        this.text = "0";
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        // A text of 0 leaves the field empty instead of prefilling it.
        if (!this.text.equals("0")) {
            binding.inputText.setText(this.text);
        }

        binding.inputText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        DecimalInputWatcher watcher = new DecimalInputWatcher(binding.inputText);
        watcher.decimalDigits = 4;
        binding.inputText.addTextChangedListener(watcher);

        // 输入框获取焦点
        binding.inputText.requestFocus();

        // titleText acts as the save control: empty input shows a toast and keeps the dialog open,
        // and with no callback set the click does nothing.
        binding.titleText.setOnClickListener(view -> {
            if (TextUtils.isEmpty(binding.inputText.getText().toString())) {
                DateUtils.showToast(activity, "请输入体温");
            } else if (callback != null) {
                String temperature = binding.inputText.getText().toString().trim();
                // The callback must be a
                // CeJingFragment.TemperatureClickListener.TemperatureInputCallback, whose listener
                // leads to the fragment being updated.
                CeJingFragment fragment = ((CeJingFragment.TemperatureClickListener.TemperatureInputCallback) callback).listener.fragment;
                fragment.binding.temperatureText.setText(temperature + "℃");
                // Uses the first checked date, so at least one date must be checked or get(0)
                // throws.
                String date = fragment.binding.calendarView.getTotalCheckedDateList().get(0).toString();
                // unique() finds the record for that date; when none exists, a new record keyed by
                // the date is created.
                YiMaDayBean bean = DbManager.getDaoSession().getYiMaDayBeanDao().queryBuilder()
                        .where(YiMaDayBeanDao.Properties.Time.eq(date)).unique();
                if (bean == null) {
                    bean = new YiMaDayBean();
                    bean.setTime(date);
                }
                // The label was set just above, so this stores the trimmed input: typing 36.5
                // shows 36.5℃ and saves 36.5.
                bean.setTiwen(!fragment.binding.temperatureText.getText().toString().equals("未填写")
                        ? fragment.binding.temperatureText.getText().toString().replace("℃", "") : "");
                // insertOrReplace creates or overwrites the day's record in one call.
                DbManager.getDaoSession().getYiMaDayBeanDao().insertOrReplace(bean);
                this.dismiss();
            }
        });
        // confirmText only closes the dialog and saves nothing.
        binding.confirmText.setOnClickListener(v->{
            dismiss();
        });

        getWindow().setGravity(Gravity.CENTER);
        getWindow().getWindowManager().getDefaultDisplay();
        // 获取窗口的参数,在此修改大小
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The window is 270 dp wide, converted to pixels, and as tall as its content.
        lp.width = DateUtils.dp2px(getContext(), 270);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // 设置好参数以后重新设置给窗口
        getWindow().setAttributes(lp);
        // 点击外部是否取消
        setCanceledOnTouchOutside(true);

    }

    @Override
    public void dismiss() {

        super.dismiss();
    }

    /**
     * Declares no methods; callers pass a TemperatureInputCallback, which the save click casts the
     * callback to.
     */
    public interface TemperatureCallback {
    }

    public void setOnClickListener(TemperatureCallback callback) {
        this.callback = callback;
    }


}

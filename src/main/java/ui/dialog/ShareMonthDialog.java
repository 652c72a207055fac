/*
 * Lets the user pick months to share or download. onCreate collects the distinct months from the
 * stored records and lists them in a ShareAdapter, and the confirm text hands the adapter's
 * selected set to the ShareCallback. The showShare flag only changes the prompt text.
 */
package ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.lib.common.util.DateUtils;
import app.data.DbManager;

import com.cynovex.menstruation.R;
import com.cynovex.menstruation.adapter.ShareAdapter;
import com.cynovex.menstruation.bean.TaiDongBean;
import com.cynovex.menstruation.dao.TaiDongBeanDao;
import com.cynovex.menstruation.databinding.DialogShareDownBinding;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;

public class ShareMonthDialog extends Dialog {

    public ShareAdapter shareAdapter;
    public List<String> months;
    public Activity activity;
    public DialogShareDownBinding binding;
    public ShareCallback callback;
    public boolean showShare;

    /**
     * The binding is inflated here, before onCreate, so its views exist as soon as the dialog is
     * constructed.
     */
    public ShareMonthDialog(@NonNull Activity activity, boolean showShare) {
        super(activity, R.style.CenterDialog);
        this.binding = DialogShareDownBinding.inflate(this.getLayoutInflater());
        this.months = new ArrayList<>();
        this.activity = activity;
        this.showShare=showShare;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        // Records are ordered newest first; the ordered set keeps that order, with no duplicates.
        List<TaiDongBean> taiDongBeans = DbManager.getDaoSession().getTaiDongBeanDao().queryBuilder().orderDesc(TaiDongBeanDao.Properties.Date).list();
        // With no records the month list stays empty, and the adapter receives an empty list.
        if (taiDongBeans != null && taiDongBeans.size() > 0) {
            // Keeps the first occurrence of each month, so records for months M3, M3, M2, M1, M1
            // give the list M3, M2, M1.
            HashSet<String> set = new LinkedHashSet<>();
            for (TaiDongBean t : taiDongBeans) {
                set.add(t.getMonth());
            }
            months.addAll(set);
        }
        if (showShare){
            binding.thirdText.setText("请选择需要分享的月份");
        }else{
            binding.thirdText.setText("请选择需要下载的月份");
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.listView.setLayoutManager(linearLayoutManager);

        shareAdapter = new ShareAdapter(activity, months);
        shareAdapter.setOnClick(new ShareItemClickListener(this));
        binding.listView.setAdapter(shareAdapter);

        // The callback is read at click time, so it may be set before or after show; with no
        // callback the click neither reports nor dismisses.
        binding.firstText.setOnClickListener(v -> {
            if (callback != null) {
                callback.onShare(v,shareAdapter.selectedDates);
                this.dismiss();
            }
        });
        // Closes the dialog without reporting any selection.
        binding.secondText.setOnClickListener(v -> {
            dismiss();
        });

        // 居中显示
        getWindow().setGravity(Gravity.CENTER);
        getWindow().getWindowManager().getDefaultDisplay();
        // 获取窗口的参数,在此修改大小
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // A fixed width of 270 dp converted to pixels, with the height sized to the content.
        lp.width = DateUtils.dp2px(getContext(), 270);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // 设置好参数以后重新设置给窗口
        getWindow().setAttributes(lp);


        // 点击外部是否取消
        setCanceledOnTouchOutside(true);

    }

    public interface ShareCallback {
        void onShare(View v, HashSet<String> selectedDates);
    }

    /**
     * Stores the ShareCallback that the confirm text invokes; a later call replaces the earlier
     * one.
     */
    public void setOnClickListener(ShareCallback callback) {
        this.callback = callback;
    }

}

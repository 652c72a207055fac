/*
 * A search screen, shown as a full-screen transparent window, that finds notes whose title or
 * content contains the typed text. initViews reads the "pos" extra to preselect one of the type
 * tabs and sets selectedType from it. Each change to the input runs performSearch, which queries
 * the note table through greenDAO and then builds a new DataListAdapter for firstList. Clearing
 * the input hides the list instead of querying. performSearch works through the activity's public
 * fields: it reads binding and selectedType and replaces noteResults and dataAdapter.
 */
package com.cynovex.menstruation.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.lib.common.util.DateUtils;
import app.create.richtext.SearchBackClickListener;
import app.create.richtext.SearchCloseClickListener;
import app.create.richtext.SearchNoteClickListener;
import app.create.richtext.SearchTopTabListener;
import app.ui.listeners.NoteListView;
import app.stack.ActivityCallback;
import app.data.DbManager;

import com.cynovex.menstruation.R;
import com.cynovex.menstruation.adapter.DataListAdapter;
import com.cynovex.menstruation.adapter.TopAdapter;
import com.cynovex.menstruation.base.BaseActivity;
import com.cynovex.menstruation.bean.NoteBean;
import com.cynovex.menstruation.dao.NoteBeanDao;
import com.cynovex.menstruation.databinding.ActivitySearchBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * 搜索功能界面
 */
public class SearchActivity extends BaseActivity<ActivityCallback> {

    /**
     * An index into typeNames. It must be 0 to 5, or typeNames.get in initViews throws.
     */
    public int position;
    public ActivitySearchBinding binding;
    /**
     * Order must match the tabs shown by TopAdapter. Any entry other than "全部" is compared
     * directly against the note Type column.
     */
    public List<String> typeNames = Arrays.asList("全部", "经期", "孕期", "月子", "宝贝", "其他");
    public TopAdapter topAdapter;
    public List<NoteBean> noteResults = new ArrayList<>();
    /**
     * The "全部" value means no type filter. Any other value restricts results to notes whose Type
     * equals it.
     */
    public String selectedType = "全部";
    /**
     * Replaced by a new adapter on every non-empty search.
     */
    public NoteListView dataAdapter;


    @Override
    public void setContentLayout() {
        binding = ActivitySearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

    }

    @Override
    public void initViews() {

        // With no extra, this is 0, which selects "全部".
        position = getIntent().getIntExtra("pos", MainActivity.DEFAULT_TAB);

        //设置dialog宽度为屏幕的宽度
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = d.getWidth();
        getWindow().setAttributes(p);     //设置生效
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // MATCH_PARENT in both directions, a transparent background and zero dim make the
            // window cover the screen without darkening what lies behind it.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            getWindow().setDimAmount(0f);
        }


        // EditText获取焦点并显示软件键盘
        binding.searchInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                //设置可获得焦点
                binding.searchInput.setFocusable(true);
                binding.searchInput.setFocusableInTouchMode(true);
                // 请求获得焦点
                binding.searchInput.requestFocus();
                //调用系统输入法
                InputMethodManager inputManager = (InputMethodManager) binding.searchInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // The 100 ms delay gives the input time to be attached and focused. showSoftInput
                // has no effect on a view that is not focused in a window, and SHOW_IMPLICIT is
                // only a request the input method may decline.
                inputManager.showSoftInput(binding.searchInput, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 100);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.secondList.setLayoutManager(layoutManager);
        topAdapter = new TopAdapter(this, typeNames);
        topAdapter.setOnClick(new SearchTopTabListener(this));
        // The highlight position and selectedType are set from the same index before the refresh.
        // For example, pos 1 highlights the second tab, and later searches filter on Type = "经期".
        topAdapter.selectedPosition = position;
        selectedType = typeNames.get(position);
        topAdapter.notifyDataSetChanged();
        binding.secondList.setAdapter(topAdapter);

    }

    public static void performSearch(SearchActivity activity) {
        // An empty input returns before querying, leaving the current adapter and results
        // untouched.
        if (TextUtils.isEmpty(activity.binding.searchInput.getText().toString())) {
            return;
        }

        // 执行搜索逻辑
        if (Objects.equals(activity.selectedType, "全部")) {
            // For the text "abc", this matches notes with Title LIKE '%abc%' or Content LIKE
            // '%abc%'. The query runs synchronously through .list().
            activity.noteResults = DbManager.getDaoSession().getNoteBeanDao().queryBuilder()
                    .whereOr(NoteBeanDao.Properties.Title.like("%" + activity.binding.searchInput.getText().toString() + "%"),
                            NoteBeanDao.Properties.Content.like("%" + activity.binding.searchInput.getText().toString() + "%"))
                    .list();
        } else {
            // In the greenDAO builder, the where and whereOr conditions are ANDed: Type = selected
            // AND (title match OR content match).
            activity.noteResults = DbManager.getDaoSession().getNoteBeanDao().queryBuilder()
                    .where(NoteBeanDao.Properties.Type.eq(activity.selectedType))
                    .whereOr(NoteBeanDao.Properties.Title.like("%" + activity.binding.searchInput.getText().toString() + "%"),
                            NoteBeanDao.Properties.Content.like("%" + activity.binding.searchInput.getText().toString() + "%"))
                    .list();
        }

        if (activity.noteResults != null && activity.noteResults.size() > 0) {
            // 有搜索结果，显示第一个RecyclerView
            activity.binding.firstList.setVisibility(View.VISIBLE);
        } else if (TextUtils.isEmpty(activity.binding.searchInput.getText().toString())) {
            // noteResults 为空，隐藏第一个RecyclerView
            activity.binding.firstList.setVisibility(View.GONE);
        } else {
            // noteResults 为空，显示第一个RecyclerView
            activity.binding.firstList.setVisibility(View.VISIBLE);
        }


        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        activity.binding.firstList.setLayoutManager(layoutManager);
        // A fresh adapter and layout manager are attached on every search, so the old list state
        // is dropped. The current input text is handed to the adapter along with the results.
        activity.dataAdapter = new DataListAdapter(activity, activity.noteResults);
        activity.dataAdapter.setItemClickListener(new SearchNoteClickListener(activity));
        activity.dataAdapter.setSearchKeyword(activity.binding.searchInput.getText().toString());
        activity.binding.firstList.setAdapter((RecyclerView.Adapter) activity.dataAdapter);

    }


    @Override
    public void onResume() {
        super.onResume();



    }


    @Override
    public void initListeners() {

        binding.searchIcon.setOnClickListener(new SearchBackClickListener(this));

        binding.emptyText.setOnClickListener(new SearchCloseClickListener(this));

        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // 不需要实现
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 不需要实现
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Every edit triggers a full query, except when the input becomes empty, which
                // only hides the result list.
                if (s.toString().length() == 0) {
                    binding.firstList.setVisibility(View.GONE);
                } else {
                    performSearch(SearchActivity.this);
                }
            }
        });


    }

    @Override
    public void initPresenterBinding() {

        DateUtils.setLightStatusBar(this);
        DateUtils.setStatusBarColor(this, getResources().getColor(R.color.status_bar_color));

    }


    @Override
    public ActivityCallback createPresenter() {
        return null;
    }


    @Override
    public void finish() {
        super.finish();
        // Called right after super.finish() so that it applies to this closing transition.
        overridePendingTransition(0, 0); // 不使用过渡动画
    }

    @Override
    public void onViewsReady() {

    }

}

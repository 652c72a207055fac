/*
 * Shows a horizontal strip of category tabs above a vertical swipe list of notes loaded from the
 * greenDAO database. The notes can be opened, pinned or unpinned, and deleted one at a time or
 * several at once. currentType holds the selected tab title. refreshNoteList reads it to query
 * notes, refill noteList and build a new DataListAdapter. The list is rebuilt in onResume and
 * after each delete or pin toggle, so the screen always reflects the database. An edit mode is
 * shown with firstLayout and thirdLayout and the adapter's editable flag. Each of the three text
 * buttons leaves it.
 */
package com.cynovex.menstruation.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.DbManager;
import app.stack.ActivityCallback;
import app.ui.callback.OpenCreateClickListener;
import app.ui.callback.OpenSearchClickListener;
import app.ui.callback.OpenSettingClickListener;
import app.ui.callback.ShowPopupClickListener;
import app.ui.callback.TopItemClickListener;
import app.ui.listeners.NoteItemClickListener;
import app.ui.listeners.NoteListView;
import app.lib.common.util.DateUtils;
import ui.dialog.PromptDialog;
import ui.dialog.ViewModePopupWindow;

import com.cynovex.menstruation.activity.DetailActivity;
import com.cynovex.menstruation.adapter.DataListAdapter;
import com.cynovex.menstruation.adapter.TopAdapter;
import com.cynovex.menstruation.base.BaseFragment;
import com.cynovex.menstruation.bean.NoteBean;
import com.cynovex.menstruation.dao.NoteBeanDao;
import com.cynovex.menstruation.databinding.FragmentDashijiBinding;
import com.cynovex.menstruation.event.RecreateEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DaShiJiFragment extends BaseFragment<ActivityCallback> {

    /**
     * Index into tabTitles for the tab selected at start; 0 picks the first title, which
     * refreshNoteList treats as "no type filter".
     */
    public static final int DEFAULT_TYPE = 0;

    public FragmentDashijiBinding binding;

    public ViewModePopupWindow viewModePopup;

    public TopAdapter topAdapter;
    /**
     * Replaced by a new adapter on every refreshNoteList and null before the first one, so the
     * edit-mode click handlers rely on onResume having run.
     */
    public NoteListView listAdapter;

    /**
     * Apart from the first, each title is compared with eq against the stored Type column, so a
     * note shows under a tab only if its type string equals that title exactly.
     */
    public List<String> tabTitles = Arrays.asList("全部", "经期", "孕期", "月子", "宝贝", "其他");
    /**
     * One list instance for the fragment's life: it is cleared and refilled in place and handed to
     * each new adapter.
     */
    public List<NoteBean> noteList = new ArrayList<>();
    /**
     * Must be non-null before refreshNoteList runs, because that method calls equals on it;
     * initData sets it.
     */
    public String currentType;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentDashijiBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initListeners() {
        binding.thirdImage.setOnClickListener(new OpenSettingClickListener(this));
        binding.firstImage.setOnClickListener(new OpenCreateClickListener(this));
        binding.secondLayout.setOnClickListener(new OpenSearchClickListener(this));
        binding.secondImage.setOnClickListener(new ShowPopupClickListener(this));

        // Cancels edit mode without deleting: hides both edit bars, brings back the create button
        // and turns off selection.
        binding.firstText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.firstLayout.setVisibility(View.GONE);
                binding.thirdLayout.setVisibility(View.GONE);
                binding.firstImage.setVisibility(View.VISIBLE);
                listAdapter.setEditable(false);
            }
        });
        binding.secondText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing selected only a toast is shown and no dialog opens.
                if (listAdapter.getSelectedNotes().size() == 0) {
                    DateUtils.showToast(getActivity(), "请先选择要删除的选项");
                } else {
                    showTwoButtonDialogFragment("确定删除当前选项？", "取消", "确定", false, new PromptDialog.PromptActionCallback() {
                        @Override
                        public void onRightClick(Dialog dialog) {
                            // Here the right button is the confirm action ("确定" is its label),
                            // the reverse of the single-item dialog in onItemDelete.
                            for (NoteBean n : listAdapter.getSelectedNotes()) {
                                // Each selected note is deleted in its own DAO call. The adapter's
                                // list is not changed here; refreshNoteList below re-queries the
                                // database so the removed rows disappear.
                                DbManager.getDaoSession().getNoteBeanDao().delete(n);
                            }
                            binding.firstLayout.setVisibility(View.GONE);
                            binding.thirdLayout.setVisibility(View.GONE);
                            binding.firstImage.setVisibility(View.VISIBLE);
                            listAdapter.setEditable(false);
                            // setEditable(false) above acts on the old adapter; this refresh then
                            // replaces it with one built from the new query.
                            refreshNoteList();
                            dialog.dismiss();
                        }

                        @Override
                        public void onLeftClick(Dialog dialog) {
                            dialog.dismiss();
                        }
                    });
                }
            }
        });
        // Same exit from edit mode as firstText, again with no deletion.
        binding.thirdText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.firstLayout.setVisibility(View.GONE);
                binding.thirdLayout.setVisibility(View.GONE);
                binding.firstImage.setVisibility(View.VISIBLE);
                listAdapter.setEditable(false);
            }
        });
    }

    @Override
    public void initData() {
        // The tab strip gets its own horizontal manager; slideList gets a separate vertical one in
        // refreshNoteList.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.listView.setLayoutManager(layoutManager);
        topAdapter = new TopAdapter(getActivity(), tabTitles);
        topAdapter.setOnClick(new TopItemClickListener(this));
        binding.listView.setAdapter(topAdapter);
        // Only sets currentType when there is at least one title; refreshNoteList needs it set.
        if (tabTitles != null && tabTitles.size() > 0) {
            currentType = tabTitles.get(DEFAULT_TYPE);
        }
    }

    @Override
    public ActivityCallback createPresenter() {
        return null;
    }

    // Pinned notes first, then the rest, each newest first.
    public final void refreshNoteList() {
        noteList.clear();
        // The first tab skips the Type condition. Example: pinned notes at times 5 and 2 and an
        // unpinned one at 9 give 5, 2, 9, so a newer unpinned note still sorts after older pinned
        // ones.
        if (currentType.equals("全部")) {
            List<NoteBean> pinnedNotes = DbManager.getDaoSession().getNoteBeanDao().queryBuilder().where(NoteBeanDao.Properties.IsTop.eq(true)).orderDesc(NoteBeanDao.Properties.Time).list();
            List<NoteBean> otherNotes = DbManager.getDaoSession().getNoteBeanDao().queryBuilder().where(NoteBeanDao.Properties.IsTop.notEq(true)).orderDesc(NoteBeanDao.Properties.Time).list();

            if (pinnedNotes != null) {
                noteList.addAll(pinnedNotes);
            }
            if (otherNotes != null) {
                noteList.addAll(otherNotes);
            }
        } else {
            // Same two-query split, with both queries also limited to notes whose Type equals
            // currentType.
            List<NoteBean> pinnedNotes = DbManager.getDaoSession().getNoteBeanDao().queryBuilder().where(NoteBeanDao.Properties.IsTop.eq(true), NoteBeanDao.Properties.Type.eq(currentType)).orderDesc(NoteBeanDao.Properties.Time).list();
            List<NoteBean> otherNotes = DbManager.getDaoSession().getNoteBeanDao().queryBuilder().where(NoteBeanDao.Properties.IsTop.notEq(true), NoteBeanDao.Properties.Type.eq(currentType)).orderDesc(NoteBeanDao.Properties.Time).list();

            if (pinnedNotes != null) {
                noteList.addAll(pinnedNotes);
            }
            if (otherNotes != null) {
                noteList.addAll(otherNotes);
            }

        }
        // With no matching notes, the empty-state layout fourthLayout replaces the list.
        if (noteList != null && noteList.size() > 0) {
            binding.fourthLayout.setVisibility(View.GONE);
            binding.slideList.setVisibility(View.VISIBLE);
        } else {
            binding.fourthLayout.setVisibility(View.VISIBLE);
            binding.slideList.setVisibility(View.GONE);
        }
        // The layout manager and the adapter are created anew on each refresh; both wrap the same
        // noteList.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.slideList.setLayoutManager(layoutManager);
        listAdapter = new DataListAdapter(getActivity(), noteList);
        listAdapter.setItemClickListener(new NoteItemClickListener() {
            @Override
            public void onItemOpen(View v, int pos, NoteBean bean) {
                Intent intent = new Intent(getActivity(), DetailActivity.class);
                // The whole bean goes in the "DATA" extra, so NoteBean must be Serializable or
                // Parcelable for this overload to compile.
                intent.putExtra("DATA", bean);
                startActivity(intent);
            }

            @Override
            public void onItemTopToggle(View v, int pos, NoteBean bean) {
                // Closes the open swipe menu. It then flips the pin flag, writes the row back by
                // key with insertOrReplace, and refreshes so the note moves between the pinned and
                // unpinned groups.
                binding.slideList.closeMenu();
                bean.setIsTop(!bean.getIsTop());
                DbManager.getDaoSession().getNoteBeanDao().insertOrReplace(bean);
                refreshNoteList();
            }

            @Override
            public void onItemLongClick(View v, int pos, NoteBean bean) {
            }

            @Override
            public void onItemDelete(View v, int pos, NoteBean note) {
                showTwoButtonDialogFragment("是否要将此项删除？", "确定", "取消", false, new PromptDialog.PromptActionCallback() {
                    @Override
                    public void onRightClick(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onLeftClick(Dialog dialog) {
                        binding.slideList.closeMenu();
                        DbManager.getDaoSession().getNoteBeanDao().delete(note);
                        refreshNoteList();
                        dialog.dismiss();
                    }
                });
            }
        });
        // The field's type is NoteListView, so the cast is needed for setAdapter; it holds at run
        // time only if DataListAdapter is a RecyclerView.Adapter.
        binding.slideList.setAdapter((RecyclerView.Adapter) listAdapter);
    }

    // Shares the installed APK file.
    public final void shareApp() {
        PackageManager pm = getContext().getPackageManager();
        Uri uri;
        try {
            ApplicationInfo appInfo = pm.getApplicationInfo(getContext().getPackageName(), 0);
            uri = Uri.fromFile(new File(appInfo.sourceDir));
            Intent intent = new Intent("android.intent.action.SEND");
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()));
            if (type == null) {
                type = "*/*";
            }
            intent.setType(type);
            intent.putExtra("android.intent.extra.STREAM", uri);
            startActivity(Intent.createChooser(intent, "发送至"));
        } catch (Exception e) {
            // Any failure, such as the package lookup throwing, is only printed, and no chooser
            // appears.
            e.printStackTrace();
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty VM policy is applied so file:// uris can be shared.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();

        // Registered in onCreate and unregistered in onDestroy, so a recreated view keeps it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate, so the subscriber is dropped when the fragment itself
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, binding is null until createView runs again, so code touching binding must
        // only run while the view exists.
        this.binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen resets edit mode and reloads the notes. setEditable runs after
        // refreshNoteList, so it acts on the new adapter.
        binding.firstLayout.setVisibility(View.GONE);
        binding.thirdLayout.setVisibility(View.GONE);
        binding.firstImage.setVisibility(View.VISIBLE);
        refreshNoteList();
        listAdapter.setEditable(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void recreateEvent(RecreateEvent event) {
        // Delivered on the main thread; the whole host activity is recreated, not just this
        // fragment.
        getActivity().recreate();
    }

}

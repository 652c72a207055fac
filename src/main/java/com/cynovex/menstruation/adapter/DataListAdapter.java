/*
 * Binds a list of NoteBean records to note_list_item rows, showing the title, the content with
 * inline image tags collapsed to a placeholder, a date, a type icon and a pin state. Edit mode and
 * the selected-note set are state shared by every row: setEditable empties the selection, sets the
 * mode and rebinds all rows, and bindItem reads both to show each row's check box. Each bind
 * attaches new listeners that are handed this adapter and the holder, so they can read the row's
 * current position and the public selection fields.
 */
package com.cynovex.menstruation.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.lib.common.util.DateUtils;
import app.ui.listeners.DataListItemClickListener;
import app.ui.listeners.DataListItemDeleteListener;
import app.ui.listeners.DataListItemTopListener;
import app.ui.listeners.DataListLongClickListener;
import app.ui.listeners.NoteItemClickListener;
import app.ui.listeners.NoteListView;

import com.cynovex.menstruation.R;
import com.cynovex.menstruation.bean.NoteBean;

import java.util.HashSet;
import java.util.List;

public class DataListAdapter extends RecyclerView.Adapter implements NoteListView {
    public Activity activity;
    public List<NoteBean> notes;
    /**
     * Read by bindItem on every bind, so a change only shows after the rows are rebound, as
     * setEditable does.
     */
    public boolean editMode;
    /**
     * Membership uses NoteBean's equals and hashCode, so two equal beans count as one selection.
     */
    public HashSet<NoteBean> selectedNotes = new HashSet<>();
    public NoteItemClickListener itemClickListener;

    public DataListAdapter(Activity context, List<NoteBean> daoNotes) {
        this.activity = context;
        this.notes = daoNotes;
    }

    @Override
    public Boolean isEditable() {
        return this.editMode;
    }

    @Override
    public void setSearchKeyword(String searchKeyword) {
        // The keyword is not stored or applied here; the call only forces every visible row to
        // bind again against the current notes list.
        notifyDataSetChanged();
    }

    @Override
    public void setEditable(boolean editable) {
        // The selection is cleared before the mode changes, so entering or leaving edit mode
        // always starts with no rows checked.
        selectedNotes.clear();
        this.editMode = editable;
        notifyDataSetChanged();
    }

    @Override
    public HashSet<NoteBean> getSelectedNotes() {
        // Returns the live set rather than a copy, so callers that add or remove entries change
        // what the next bind shows.
        return selectedNotes;
    }

    /**
     * Every lookup uses holder.getAdapterPosition() instead of a position argument, so it must
     * only be called while the holder is bound to this adapter.
     */
    public void bindItem(@NonNull NoteViewHolder holder) {
        // Both branches set the label and the background, because a recycled holder would
        // otherwise keep the pinned look of the row it showed before.
        if (notes.get(holder.getAdapterPosition()).getIsTop()) {
            holder.topButton.setText("取消置顶");
            holder.itemView.setBackgroundColor(ContextCompat.getColor(activity, R.color.themeBackgroundColor));
        } else {
            holder.topButton.setText("置顶");
            holder.itemView.setBackgroundColor(ContextCompat.getColor(activity, R.color.contentBackgroundColor));
        }

        // 按类型设置图标
        switch (notes.get(holder.getAdapterPosition()).getType()) {
            // A type outside these five cases sets no drawable, so the icon view keeps whatever it
            // currently shows.
            case "月子":
                holder.typeIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.yuezi));
                break;
            case "经期":
                holder.typeIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.jingqi));
                break;
            case "孕期":
                holder.typeIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.yunqi));
                break;
            case "宝贝":
                holder.typeIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.baobei));
                break;
            case "其他":
                holder.typeIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.qita));
                break;
        }
        // In edit mode the check icon shows whether the row is selected.
        holder.tagIcon.setVisibility(editMode ? View.VISIBLE : View.GONE);
        holder.tagIcon.setImageResource(selectedNotes.contains(notes.get(holder.getAdapterPosition()))
                ? R.drawable.baseline_check_box_theme_24 : R.drawable.baseline_check_box_outline_blank_24);
        holder.title.setText(notes.get(holder.getAdapterPosition()).getTitle());
        // The lazy .*? stops at the first closing quote-slash, so "a<img src=\"x\"/>b<img
        // src=\"y\"/>" becomes "a[图片]b[图片]" rather than one placeholder swallowing the text
        // between the tags.
        holder.content.setText(notes.get(holder.getAdapterPosition()).getContent().replaceAll("<img src=\".*?\"/>", "[图片]"));
        holder.date.setText(DateUtils.formatDate(notes.get(holder.getAdapterPosition()).getTime(), "yyyy-MM-dd"));
        // New listener objects are created on each bind; they receive the holder rather than a
        // fixed index, so they can ask it for the row's current position when clicked.
        holder.container.setOnClickListener(new DataListItemClickListener(this, holder));
        holder.editButton.setOnClickListener(new DataListItemDeleteListener(this, holder));
        holder.topButton.setOnClickListener(new DataListItemTopListener(this, holder));
        holder.container.setOnLongClickListener(new DataListLongClickListener(this, holder));
    }

    @NonNull
    public NoteViewHolder createItemHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself; the
        // parent is passed only so the layout params are resolved.
        return new NoteViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.note_list_item, parent, false));
    }

    // 获取条目数量
    @Override
    public int getItemCount() {
        return notes.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The position argument is ignored; bindItem reads the position from the holder instead.
        bindItem((NoteViewHolder) holder);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent);
    }

    @Override
    public void setItemClickListener(NoteItemClickListener itemClickListener) {
        // Stored in a public field for other code to read; nothing in this class calls it.
        this.itemClickListener = itemClickListener;
    }

    /**
     * Inner rather than static, so each holder belongs to one adapter instance; every subview is
     * looked up once when the row is inflated and reused on every rebind.
     */
    public class NoteViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView title, content, date, editButton, topButton;
        public ImageView typeIcon, tagIcon;

        public NoteViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            title = itemView.findViewById(R.id.title);
            content = itemView.findViewById(R.id.content);
            date = itemView.findViewById(R.id.date);
            editButton = itemView.findViewById(R.id.edit_button);
            topButton = itemView.findViewById(R.id.top_button);
            typeIcon = itemView.findViewById(R.id.type_icon);
            tagIcon = itemView.findViewById(R.id.tag_icon);
        }
    }
}

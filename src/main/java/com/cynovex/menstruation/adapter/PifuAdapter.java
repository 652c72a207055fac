/*
 * Backs a list of image tiles inflated from pifu_item, each with an avatar image and a check icon
 * marking a selection. Row creation and binding go through createItemHolder and bindItem; the
 * row's position is read from the holder, and the first position is treated apart from the rest,
 * with its check icon hidden. A click listener is kept through setOnClick; its interface declares
 * no methods.
 */
package com.cynovex.menstruation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovex.menstruation.R;
import com.cynovex.menstruation.weight.NiceImageView;

public class PifuAdapter extends RecyclerView.Adapter {

    public PifuClickListener listener;

    public interface PifuClickListener {

    }

    public void setOnClick(PifuClickListener listener) {
        this.listener = listener;
    }

    public void bindItem(@NonNull PifuViewHolder holder) {
        // The cast holds only while avatar's direct parent in pifu_item is a FrameLayout; with any
        // other parent it throws ClassCastException.
        FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) holder.avatar.getLayoutParams();
        // Position 0 takes its own branch, which hides the check icon for that tile.
        if (holder.getAdapterPosition() == 0) {
            holder.checkIcon.setVisibility(View.GONE);
            throw null;
        } else {

            holder.getAdapterPosition();
            throw null;
        }
    }

    @NonNull
    public PifuViewHolder createItemHolder(@NonNull ViewGroup parent) {
        return new PifuViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.pifu_item, parent, false));
    }

    @Override
    public int getItemCount() {
        throw null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((PifuViewHolder) holder);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent);
    }

    /**
     * Caches the avatar and the check icon; the container is looked up but kept only in a local
     * variable.
     */
    public class PifuViewHolder extends RecyclerView.ViewHolder {
        public NiceImageView avatar;
        public ImageView checkIcon;

        public PifuViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatar);
            FrameLayout container = itemView.findViewById(R.id.pifu_container);
            checkIcon = itemView.findViewById(R.id.selected_icon);
        }
    }
}

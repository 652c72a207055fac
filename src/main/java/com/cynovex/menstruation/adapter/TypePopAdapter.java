/*
 * Adapter for a single-type list whose rows are inflated from item_type_pop into a TypeViewHolder
 * that keeps the row's text view and divider. onCreateViewHolder makes every holder, so
 * onBindViewHolder can cast each one to TypeViewHolder without a check. setOnClick stores an
 * OnItemClickListener in the public field.
 */
package com.cynovex.menstruation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovex.menstruation.R;

public class TypePopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public OnItemClickListener onItemClickListener;

    @Override
    public int getItemCount() {
        throw null;
    }

    public class TypeViewHolder extends RecyclerView.ViewHolder {
        public TextView typeText;
        public View divider;

        public TypeViewHolder(@NonNull View itemView) {
            super(itemView);
            // typeLayout is looked up but kept only as a local, so only typeText and divider stay
            // reachable from the holder.
            LinearLayout typeLayout = itemView.findViewById(R.id.type_layout);
            divider = itemView.findViewById(R.id.divider);
            typeText = itemView.findViewById(R.id.item_text);

        }
    }


    public interface OnItemClickListener {

    }


    public void setOnClick(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        TypeViewHolder typeViewHolder = (TypeViewHolder) viewHolder ;
        throw null;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new TypeViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_type_pop, viewGroup, false));
    }

}

/*
 * Backs a list of password rows inflated from pwd_item, each holding old, new and confirm password
 * fields and an eye icon. The bind step hides the eye icon on the first row and shows it on every
 * other row. A click listener is kept through setOnClick; its interface declares no methods.
 */
package com.cynovex.menstruation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovex.menstruation.R;

public class PwdAdapter extends RecyclerView.Adapter {

    public PwdClickListener listener;

    public interface PwdClickListener {

    }

    public void setOnClick(PwdClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        throw null;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PwdViewHolder pwdHolder = (PwdViewHolder) holder;
        // Both branches set the visibility explicitly, because a holder recycled from row 0 would
        // otherwise keep its icon hidden when reused at a later position.
        if (position == 0) {
            pwdHolder.eyeIcon.setVisibility(View.GONE);
        } else {
            pwdHolder.eyeIcon.setVisibility(View.VISIBLE);
        }
        EditText editText = pwdHolder.oldPassword;
        pwdHolder.getAdapterPosition();
        throw null;
    }

    @NonNull
    public PwdViewHolder createItemHolder(@NonNull ViewGroup parent) {
        return new PwdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.pwd_item, parent, false));
    }

    /**
     * Finds the three EditText fields and the eye icon once per inflated row.
     */
    public class PwdViewHolder extends RecyclerView.ViewHolder {
        public EditText oldPassword;
        public EditText newPassword;
        public EditText confirmPassword;
        public ImageView eyeIcon;

        public PwdViewHolder(View itemView) {
            super(itemView);
            oldPassword = itemView.findViewById(R.id.old_password);
            newPassword = itemView.findViewById(R.id.new_password);
            confirmPassword = itemView.findViewById(R.id.confirm_password);
            eyeIcon = itemView.findViewById(R.id.eye);
        }
    }
}

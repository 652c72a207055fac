/*
 * Pairs an Android View with a String content through plain getters and setters; unlike the other
 * beans here it does not implement Parcelable and only keeps the View reference.
 */
package com.cynovex.menstruation.bean;

import android.view.View;

public class EditBean {

    private View view;
    private String content;

    public EditBean(View view, String content) {
        this.view = view;
        this.content = content;
    }

    public EditBean() {
    }

    public String getContent() {
        return content;
    }

    public View getView() {
        return view;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setView(View view) {
        this.view = view;
    }
}

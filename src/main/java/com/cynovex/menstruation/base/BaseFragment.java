/*
 * Base for fragments with a presenter of type T and three dialog helpers. onCreate creates and
 * attaches the presenter before calling super.onCreate. onCreateView stores createView's result in
 * rootView and then runs initViews, initData and initListeners, so those hooks can find views
 * through rootView. The helpers build a TwoButtonMessageDialog, a MessageDialog or a PromptDialog
 * with getContext(), set its callback field and show it.
 */
package com.cynovex.menstruation.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import ui.dialog.MessageDialog;
import ui.dialog.TwoButtonMessageDialog;
import ui.dialog.PromptDialog;
import app.stack.ActivityCallback;
import app.stack.ActivityToken;

import com.cynovex.menstruation.weight.LoadingDialog;

public abstract class BaseFragment<T extends ActivityCallback> extends Fragment implements ActivityToken {

    public T presenter ;
    /**
     * 作为最外层的布局
     */
    public View rootView;

    public LoadingDialog loadingDialog;

    /**
     * 初始化View
     */
    public void initViews() {

    }

    /**
     * 初始化监听
     */
    public void initListeners() {

    }

    /**
     * 初始化数据
     */
    public void initData() {

    }

    public void showTwoButtonMessageDialog(String title, String leftText, String rightText, boolean showCloseIcon, TwoButtonMessageDialog.DialogActionCallback callback) {
        // The helpers need the fragment to be attached, since getContext() returns null otherwise.
        TwoButtonMessageDialog mDialog = new TwoButtonMessageDialog(getContext(), false, title, leftText, rightText, showCloseIcon);
        mDialog.callback = callback;
        mDialog.show();
    }

    public abstract T createPresenter();

    public void showThreeButtonDialog(String title, String leftbtn, String rightbtn, String middlebtn, boolean showCloseButton, MessageDialog.DialogActionListener actionListener) {
        MessageDialog messageDialog = new MessageDialog(getContext(), false, title, leftbtn, rightbtn, middlebtn, showCloseButton);
        messageDialog.actionListener = actionListener;
        messageDialog.show();
    }

    public void showTwoButtonDialogFragment(String title, String leftText, String rightText, boolean showCloseIcon, PromptDialog.PromptActionCallback actionListener) {
        PromptDialog messageDialog = new PromptDialog(getContext(), false, title, leftText, rightText, showCloseIcon);
        messageDialog.callback = actionListener;
        messageDialog.show();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The presenter is attached before super.onCreate, so it exists before onCreateView builds
        // any views.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.onAttach(this);
        }
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // rootView is replaced each time onCreateView runs, for example when the fragment returns
        // from the back stack, and the init hooks then run again for the new view.
        rootView = createView(inflater, container);
        initViews();
        initData();
        initListeners();
        return rootView;
    }

    /**
     * 创建界面
     */
    public abstract View createView(LayoutInflater inflater, ViewGroup container);

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onStart();
        }
    }

}

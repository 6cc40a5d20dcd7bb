/*
 * Hosts a login dialog whose content is a stack of step fragments, added through the child
 * fragment manager into the dialog_login layout. Each change to the back stack shows only the last
 * child view of the root. The back key pops one step before it closes the dialog, and dismissal is
 * reported to the callback.
 */
package com.bravano.vvportal.fragment.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.touchv.hdlg.n.R;

public class LoginDialogFragment extends DialogFragment {

    public interface LoginCallback {
        void onLoginDialogDismissed();
    }

    private LoginCallback callback;

    public static LoginDialogFragment newInstance(boolean isShowCoin, boolean isShowPaySuccess, boolean isShowBindSuccess) {
        return new LoginDialogFragment();
    }

    public void setCallback(LoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity()) {
            @Override
            public void onBackPressed() {
                // popBackStackImmediate returns false when no step is left to pop, and only then
                // does the back key fall through to closing the dialog.
                if (!getChildFragmentManager().popBackStackImmediate()) super.onBackPressed();
            }
        };
        dialog.setTitle(R.string.login);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.dialog_login, container, false);
        getChildFragmentManager().addOnBackStackChangedListener(() -> {
            // Children are added in stack order, so the last child is the newest step and every
            // earlier one is set GONE; e.g. with three children only index 2 stays visible.
            for (int i = 0; i < root.getChildCount(); i++)
                root.getChildAt(i).setVisibility(i == root.getChildCount() - 1 ? View.VISIBLE : View.GONE);
        });
        return root;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (callback != null) callback.onLoginDialogDismissed();
    }
}

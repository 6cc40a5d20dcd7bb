/*
 * Builds a step with an account field, a password field and a Next button, and on Next passes
 * fragId and both texts to the callback. The password field is shown only when showPwd is set.
 */
package com.bravano.vvportal.fragment.dialog;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.touchv.hdlg.n.R;

public class RegisterOneFragment extends Fragment {

    public interface RegisterCallback {
        void onRegister(int fragId, String account, String password);
    }

    private int fragId;
    private boolean showPwd;
    private RegisterCallback callback;

    public static RegisterOneFragment newInstance(int fragId, boolean showPwd, boolean showPwdBottom, boolean isFirst) {
        RegisterOneFragment f = new RegisterOneFragment();
        f.fragId = fragId;
        f.showPwd = showPwd;
        return f;
    }

    public void setCallback(RegisterCallback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText account = new EditText(context);
        account.setHint(R.string.account);
        layout.addView(account);
        // The password field is created even when it is not added, so the click handler can always
        // read it; when it is not shown, its text stays empty.
        EditText password = new EditText(context);
        password.setHint(R.string.password);
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Added after account, so with showPwd the children are account, password, Next; without
        // it, Next is the second child.
        if (showPwd) layout.addView(password);
        Button next = new Button(context);
        next.setText(R.string.next);
        // Both texts are read at click time, not when the view is built, and the callback must be
        // set by then.
        next.setOnClickListener(v -> callback.onRegister(fragId, account.getText().toString(), password.getText().toString()));
        layout.addView(next);
        return layout;
    }
}

/*
 * A single OK button used as a step view; tapping it calls onSimpleConfirm, so the callback must
 * be set before the first tap.
 */
package com.bravano.vvportal.fragment.dialog;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public class SimpleDialogFragment extends Fragment {

    public interface SimpleCallback {
        void onSimpleConfirm();
    }

    /**
     * Read when the button is tapped, not when the view is built.
     */
    private SimpleCallback callback;

    public static SimpleDialogFragment newInstance() {
        return new SimpleDialogFragment();
    }

    public void setCallback(SimpleCallback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Button ok = new Button(inflater.getContext());
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> callback.onSimpleConfirm());
        return ok;
    }
}

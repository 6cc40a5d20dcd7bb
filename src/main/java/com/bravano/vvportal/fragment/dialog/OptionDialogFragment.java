/*
 * Lists the login_options string array and reports the tapped index together with the fragId given
 * at creation.
 */
package com.bravano.vvportal.fragment.dialog;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cn.touchv.hdlg.n.R;

public class OptionDialogFragment extends Fragment {

    public interface OptionCallback {
        void onOptionSelected(int fragId, int position);
    }

    /**
     * Caller-chosen id that comes back in every callback, so one handler can tell the steps apart.
     */
    private int fragId;
    private OptionCallback callback;

    public static OptionDialogFragment newInstance(int fragId, boolean isFirst) {
        OptionDialogFragment f = new OptionDialogFragment();
        f.fragId = fragId;
        return f;
    }

    public void setCallback(OptionCallback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        list.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.login_options)));
        // There is no header, so positions are 0-based and index login_options directly; the
        // callback must be set before the first tap.
        list.setOnItemClickListener((parent, view, position, id) -> callback.onOptionSelected(fragId, position));
        return list;
    }
}

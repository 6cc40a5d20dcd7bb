/*
 * Shows a list of strings, with the title as a header row; the callback supplies the strings for
 * the given use case and is told which item was chosen. The callback must be set before the view
 * is created, because onCreateView asks it for the items straight away.
 */
package com.bravano.vvportal.fragment.dialog;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class ListDialogFragment extends Fragment {

    public interface ListCallback {
        String[] getItems(int useCase);

        void onItemSelected(int useCase, int position);
    }

    private String title;
    private int useCase;
    private ListCallback callback;

    public static ListDialogFragment newInstance(String title, int useCase, boolean isFirst) {
        ListDialogFragment f = new ListDialogFragment();
        f.title = title;
        f.useCase = useCase;
        return f;
    }

    public void setCallback(ListCallback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        TextView header = new TextView(inflater.getContext());
        header.setText(title);
        // The header cannot be selected (false), and the click handler subtracts the header count
        // so positions start at 0 on the first item; e.g. a tap at list position 2 with one header
        // reports 1.
        list.addHeaderView(header, null, false);
        list.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, callback.getItems(useCase)));
        list.setOnItemClickListener((parent, view, position, id) -> callback.onItemSelected(useCase, position - list.getHeaderViewsCount()));
        return list;
    }
}

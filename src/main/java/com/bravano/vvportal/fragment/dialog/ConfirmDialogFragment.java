/*
 * Builds an alert dialog with a submit and a cancel button and reports which button was pressed. A
 * factory sets the text and how the dialog may be dismissed, and setExtras or
 * setShowWithdrawSuggestion can add more lines. All of these must be set before the dialog is
 * created, because onCreateDialog reads them only once, to build the message. Either button calls
 * back with the fragment's tag, the typeId from setExtras (0 if it was never called) and whether
 * submit was chosen.
 */
package com.bravano.vvportal.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.text.TextUtils;

import cn.touchv.hdlg.n.R;

import java.util.stream.Collectors;
import java.util.stream.Stream;

public class ConfirmDialogFragment extends DialogFragment {

    public interface ConfirmCallback {
        void onConfirm(String tag, int typeId, boolean submit);
    }

    private String tag, title, subTitle, submit, cancel, content, firstText, secondText, descriptiveText;
    private boolean canceledOnTouchOutside, showWithdrawSuggestion;
    private int typeId;
    private ConfirmCallback callback;

    /**
     * Same as the full factory, with no content line.
     */
    public static ConfirmDialogFragment newInstance(String tag, String title, String subTitle, String submit, String cancel, boolean cancelable, boolean canceledOnTouchOutside) {
        return newInstance(tag, title, subTitle, submit, cancel, null, cancelable, canceledOnTouchOutside);
    }

    public static ConfirmDialogFragment newInstance(String tag, String title, String subTitle, String submit, String cancel, String content, boolean cancelable, boolean canceledOnTouchOutside) {
        ConfirmDialogFragment f = new ConfirmDialogFragment();
        f.tag = tag;
        f.title = title;
        f.subTitle = subTitle;
        f.submit = submit;
        f.cancel = cancel;
        f.content = content;
        // Cancelable is applied to the fragment now, but canceledOnTouchOutside can only be stored
        // until onCreateDialog, because the Dialog does not exist yet.
        f.setCancelable(cancelable);
        f.canceledOnTouchOutside = canceledOnTouchOutside;
        return f;
    }

    public void setCallback(ConfirmCallback callback) {
        this.callback = callback;
    }

    public void setExtras(String firstText, String secondText, int typeId, String descriptiveText) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.typeId = typeId;
        this.descriptiveText = descriptiveText;
    }

    public void setShowWithdrawSuggestion(boolean showWithdrawSuggestion) {
        this.showWithdrawSuggestion = showWithdrawSuggestion;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Keeps the non-empty lines in this fixed order and joins them with newlines, so null and
        // "" are dropped; e.g. subTitle "Confirm:", firstText "one", secondText "" and
        // descriptiveText "why" give "Confirm:\none\nwhy".
        String message = Stream.of(subTitle, content, firstText, secondText, descriptiveText, showWithdrawSuggestion ? getString(R.string.withdraw_suggestion) : null)
                .filter(line -> !TextUtils.isEmpty(line)).collect(Collectors.joining("\n"));
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setTitle(title).setMessage(message);
        // A null label leaves that button out, so the dialog can have just one button or none.
        if (submit != null) builder.setPositiveButton(submit, (d, which) -> confirm(true));
        if (cancel != null) builder.setNegativeButton(cancel, (d, which) -> confirm(false));
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return dialog;
    }

    /**
     * Without a callback the click only closes the dialog.
     */
    private void confirm(boolean submit) {
        if (callback != null) callback.onConfirm(tag, typeId, submit);
    }
}

/*
 * Offers to share an item through the system chooser. The dialog shows the name and description,
 * and Share sends a plain-text intent with the name as subject and the chosen link as text.
 */
package com.bravano.vvportal.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.touchv.hdlg.n.R;

public class ShareDialogFragment extends DialogFragment {

    private String itemName, desc, link;

    /**
     * An item is shareable when it has a positive id and a non-empty name; e.g. id 0, or an empty
     * name, gives false.
     */
    public static boolean isShareable(boolean isTop, int x, int y, int itemId, String itemName, int shareType, int companyId, String desc) {
        return itemId > 0 && !TextUtils.isEmpty(itemName);
    }

    public static ShareDialogFragment newInstance(boolean isTop, int x, int y, int itemId, String itemName, int shareType, int companyId,
                                                  String shareURL, String coverURL, String desc, int priceType, long priceV, int shareBusinessType, String url, int trialType) {
        ShareDialogFragment f = new ShareDialogFragment();
        f.itemName = itemName;
        f.desc = desc;
        // shareBusinessType 1 picks shareURL and any other value picks url; e.g. type 2 with url
        // "u" shares "u".
        f.link = shareBusinessType == 1 ? shareURL : url;
        return f;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The intent is built in advance, so the button only has to wrap it in a chooser that has
        // no title.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, itemName).putExtra(Intent.EXTRA_TEXT, link);
        return new AlertDialog.Builder(getActivity()).setTitle(itemName).setMessage(desc)
                .setPositiveButton(R.string.share, (d, which) -> startActivity(Intent.createChooser(send, null)))
                .setNegativeButton(android.R.string.cancel, null).create();
    }
}

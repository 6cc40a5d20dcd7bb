/*
 * Shows a payment confirmation titled with the price, with the account name above the amount, and
 * passes the order id and coupon back when Pay is pressed.
 */
package com.bravano.vvportal.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import cn.touchv.hdlg.n.R;

import com.bravano.vvportal.entity.Coupon;

import java.util.ArrayList;

public class PayDialogFragment extends DialogFragment {

    public interface PayCallback {
        void onPay(String storeOrderID, Coupon coupon);
    }

    private String storeOrderID, amount, accountName, price;
    /**
     * Passed back to onPay as the same object, and may be null.
     */
    private Coupon currentCoupon;
    private PayCallback callback;

    public static PayDialogFragment newInstance(int paymentGateway, int payFrom, int invoke, int extraType, String storeOrderID, String amount, String accountName, String price,
                                                boolean needToValidate, ArrayList<Coupon> listCoupon, Coupon currentCoupon, String extra1, String extra2) {
        PayDialogFragment f = new PayDialogFragment();
        f.storeOrderID = storeOrderID;
        f.amount = amount;
        f.accountName = accountName;
        f.price = price;
        f.currentCoupon = currentCoupon;
        return f;
    }

    public void setCallback(PayCallback callback) {
        this.callback = callback;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The message is accountName, a newline, then amount; e.g. "Ann" and "10" give "Ann\n10".
        // Cancel has no listener and only closes the dialog, while Pay needs a callback to be set
        // first.
        return new AlertDialog.Builder(getActivity()).setTitle(price).setMessage(accountName + "\n" + amount)
                .setPositiveButton(R.string.pay, (d, which) -> callback.onPay(storeOrderID, currentCoupon))
                .setNegativeButton(android.R.string.cancel, null).create();
    }
}

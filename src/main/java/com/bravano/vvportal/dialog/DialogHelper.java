/*
 * Static helpers that build the app's dialog fragments and put them on screen through a caller's
 * FragmentManager. Some helpers call DialogFragment.show with a tag. Others add the fragment into
 * the R.id.rl_login_dialog_root container on the back stack. Most show helpers first look the tag
 * up and do nothing if a fragment with that tag is already attached, so repeated calls do not
 * stack copies. The share helpers all funnel into one full-argument method that shows only what
 * ShareDialogFragment.isShareable accepts. The dismiss helpers find fixed tags and close with
 * dismissAllowingStateLoss.
 */
package com.bravano.vvportal.dialog;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.res.Resources;

import cn.touchv.hdlg.n.R;

import com.bravano.vvportal.entity.Book;
import com.bravano.vvportal.entity.Coupon;
import com.bravano.vvportal.entity.Series;
import com.bravano.vvportal.fragment.dialog.ConfirmDialogFragment;
import com.bravano.vvportal.fragment.dialog.ListDialogFragment;
import com.bravano.vvportal.fragment.dialog.LoginDialogFragment;
import com.bravano.vvportal.fragment.dialog.OptionDialogFragment;
import com.bravano.vvportal.fragment.dialog.PayDialogFragment;
import com.bravano.vvportal.fragment.dialog.RegisterOneFragment;
import com.bravano.vvportal.fragment.dialog.ShareDialogFragment;
import com.bravano.vvportal.fragment.dialog.SimpleDialogFragment;
import com.bravano.vvportal.helper.ShareLinkHelper;
import com.bravano.vvportal.util.CoverUrlHelper;

import java.util.ArrayList;

public class DialogHelper {

    /**
     * Uses the fixed tag FRAG_PAY for both the lookup and show. If a pay dialog is already
     * attached, the transaction begun here is never committed and the new arguments and callback
     * are ignored.
     */
    public static void showPayDialog(FragmentManager fragmentManager, int paymentGateway, int payFrom, int invoke, String accountName, int extraType, String storeOrderID, String amount, String price, PayDialogFragment.PayCallback callback, boolean needToValidate, ArrayList<Coupon> listCoupon, Coupon currentCoupon, String extra1, String extra2) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        PayDialogFragment f = (PayDialogFragment) fragmentManager.findFragmentByTag("FRAG_PAY");
        if (f == null) {
            // newInstance takes its arguments in a different order than this method's parameters:
            // accountName moves from fourth place to after amount.
            f = PayDialogFragment.newInstance(paymentGateway, payFrom, invoke, extraType, storeOrderID, amount, accountName, price, needToValidate, listCoupon, currentCoupon, extra1, extra2);
            f.setCallback(callback);
            f.show(ft, "FRAG_PAY");
        }
    }

    /**
     * Shares a book with no price, passing priceType 0 and priceV 0L.
     */
    public static void showShareDialog(FragmentManager fragmentManager, Book bookItem) {
        showShareDialog(fragmentManager, bookItem, 0, 0L);
    }

    /**
     * Books use shareType 1, isTop false and position -1, -1. The cover and share URLs are derived
     * from the book, and the trial type comes from bookItem.trialType.
     */
    public static void showShareDialog(FragmentManager fManager, Book bookItem, int priceType, long priceV) {
        String coverUrl = CoverUrlHelper.getBookCoverUrl(bookItem);
        String shareUrl = ShareLinkHelper.getBookShareUrl(bookItem);
        showShareDialogWithDefaults(fManager, false, -1, -1, bookItem.id, bookItem.name, 1, bookItem.companyId, shareUrl, coverUrl, bookItem.description, priceType, priceV, bookItem.trialType);
    }

    /**
     * Series use shareType 2 with price and trial type fixed at 0. The cover URL is built from the
     * series identifier, name and cover fields.
     */
    public static void showShareDialog(FragmentManager fManager, Series item) {
        String coverUrl = CoverUrlHelper.getCoverUrl(item.identifier, item.name, item.cover);
        String shareUrl = ShareLinkHelper.getSeriesShareUrl(item);
        showShareDialogWithDefaults(fManager, false, -1, -1, item.id, item.name, 2, item.companyId, shareUrl, coverUrl, item.description, 0, 0L, 0);
    }

    /**
     * Shows nothing when isShareable rejects the item. This method has no existing-tag check, so
     * each accepted call adds another dialog under FRAG_VVP_SHARE, the tag dismissShareDialog
     * looks for.
     */
    public static void showShareDialog(FragmentManager fManager, boolean isTop, int x, int y, int itemId, String itemName, int shareType, int companyId,
                                       String shareURL, String coverURL, String desc, int priceType, long priceV, int shareBusinessType, String url, int trialType) {
        if (ShareDialogFragment.isShareable(isTop, x, y, itemId, itemName, shareType, companyId, desc))
            ShareDialogFragment.newInstance(isTop, x, y, itemId, itemName, shareType, companyId, shareURL, coverURL, desc, priceType, priceV, shareBusinessType, url, trialType).show(fManager, "FRAG_VVP_SHARE");
    }

    /**
     * Fills shareBusinessType with 1 and url with an empty string, then delegates to the full
     * showShareDialog.
     */
    private static void showShareDialogWithDefaults(FragmentManager fManager, boolean isTop, int x, int y, int itemId, String itemName, int shareType, int companyId,
                                                    String shareURL, String coverURL, String desc, int priceType, long priceV, int trialType) {
        showShareDialog(fManager, isTop, x, y, itemId, itemName, shareType, companyId, shareURL, coverURL, desc, priceType, priceV, 1, "", trialType);
    }

    /**
     * Adds the fragment as a child of R.id.rl_login_dialog_root rather than as a floating dialog.
     * The host layout must contain a view with that id when the transaction runs.
     */
    public static void showRegisterDialog(FragmentManager fragmentManager, String tag, int fragId, RegisterOneFragment.RegisterCallback callback, boolean showPwd, boolean showPwdBottom, boolean isFirst) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        RegisterOneFragment f = (RegisterOneFragment) fragmentManager.findFragmentByTag(tag);
        if (f == null) {
            //not exist, create it
            f = RegisterOneFragment.newInstance(fragId, showPwd, showPwdBottom, isFirst);
            f.setCallback(callback);
            // Must run before commit so that pressing back pops this fragment off again.
            ft.addToBackStack(null);
            ft.add(R.id.rl_login_dialog_root, f, tag).commit();
        }
    }

    /**
     * Follows the same lookup, back-stack and container pattern as showRegisterDialog, using the
     * caller's tag.
     */
    public static void showOptionDialog(FragmentManager fragmentManager, String tag, int fragId, OptionDialogFragment.OptionCallback callback, boolean isFirst) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        OptionDialogFragment f = (OptionDialogFragment) fragmentManager.findFragmentByTag(tag);
        if (f == null) {
            //not exist, create it
            f = OptionDialogFragment.newInstance(fragId, isFirst);
            f.setCallback(callback);
            ft.addToBackStack(null);
            ft.add(R.id.rl_login_dialog_root, f, tag).commit();
        }
    }

    /**
     * Follows the same container pattern, with a SimpleDialogFragment that takes no construction
     * arguments.
     */
    public static void showSimpleDialog(FragmentManager fragmentManager, String tag, SimpleDialogFragment.SimpleCallback callback) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        SimpleDialogFragment f = (SimpleDialogFragment) fragmentManager.findFragmentByTag(tag);
        if (f == null) {
            //not exist, create it
            f = SimpleDialogFragment.newInstance();
            f.setCallback(callback);
            ft.addToBackStack(null);
            ft.add(R.id.rl_login_dialog_root, f, tag).commit();
        }
    }

    /**
     * Shown as a floating dialog under the caller's tag. dismissLoginDialog finds it only if that
     * tag was FRAG_LOGIN_DIALOG.
     */
    public static void showLoginDialog(FragmentManager fragmentManager, String tag, boolean isShowCoin, boolean isShowPaySuccess, boolean isShowBindSuccess, LoginDialogFragment.LoginCallback callback) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        LoginDialogFragment f = (LoginDialogFragment) fragmentManager.findFragmentByTag(tag);
        if (f == null) {
            //not exist, create it
            f = LoginDialogFragment.newInstance(isShowCoin, isShowPaySuccess, isShowBindSuccess);
            f.setCallback(callback);
            // show(ft, tag) adds the fragment and commits the transaction, so no separate commit
            // is needed.
            f.show(ft, tag);
        }
    }

    public static void dismissShareDialog(FragmentManager fragmentManager) {
        ShareDialogFragment sharePopup = (ShareDialogFragment) fragmentManager.findFragmentByTag("FRAG_VVP_SHARE");
        // dismissAllowingStateLoss still closes the dialog after the host has saved its state,
        // where a plain dismiss would throw.
        if (sharePopup != null) sharePopup.dismissAllowingStateLoss();
    }

    /**
     * Passes no title, uses sts_14045 as the message and sts_14046 as the only button, and sets no
     * callback.
     */
    public static void showConfirmDialog(Resources res, FragmentManager fragmentManager, String tag) {
        if (fragmentManager.findFragmentByTag(tag) == null) {
            ConfirmDialogFragment deleteDialog = ConfirmDialogFragment.newInstance(tag, null, res.getString(R.string.sts_14045), res.getString(R.string.sts_14046), null, false, false);
            deleteDialog.show(fragmentManager, tag);
        }
    }

    /**
     * Uses an eight-argument newInstance: sts_14041 as title, three button strings, and the
     * callback attached before show.
     */
    public static void showConfirmDialog(Resources res, FragmentManager fragmentManager, String tag, ConfirmDialogFragment.ConfirmCallback callback) {
        if (fragmentManager.findFragmentByTag(tag) == null) {
            ConfirmDialogFragment deleteDialog = ConfirmDialogFragment.newInstance(tag, res.getString(R.string.sts_14041), null, res.getString(R.string.sts_14043), res.getString(R.string.sts_14044), res.getString(R.string.sts_14042), false, false);
            deleteDialog.setCallback(callback);
            deleteDialog.show(fragmentManager, tag);
        }
    }

    public static void showConfirmDialogWithExtra(Resources res, FragmentManager fragmentManager, String tag, ConfirmDialogFragment.ConfirmCallback callback, String firstText, String secondText, int typeId, String descriptiveText) {
        // No existing-tag check here, so each call shows another dialog even when one with tag is
        // open.
        ConfirmDialogFragment confirmDialog = ConfirmDialogFragment.newInstance(tag, null, res.getString(R.string.sts_12018), res.getString(R.string.sts_14008), res.getString(R.string.sts_14027), true, true);
        confirmDialog.setExtras(firstText, secondText, typeId, descriptiveText);
        confirmDialog.setCallback(callback);
        confirmDialog.show(fragmentManager, tag);
    }

    /**
     * Neither this method nor showConfirmDialogWithExtra checks for an existing tag. Title and
     * subtitle are fixed, and the flag chooses the buttons.
     */
    public static void showConfirmDialogByFlag(Resources res, FragmentManager fragmentManager, String tag, boolean showWithdrawSuggestion, ConfirmDialogFragment.ConfirmCallback callback) {
        String title = res.getString(R.string.sts_20004);
        String subTitle = res.getString(R.string.sts_20005);
        String submit;
        String cancel;
        // With the flag true, there is a single sts_14028 button and a null cancel. With it false,
        // sts_20007 submits and sts_20006 cancels.
        if (showWithdrawSuggestion) {
            submit = res.getString(R.string.sts_14028);
            cancel = null;
        } else {
            submit = res.getString(R.string.sts_20007);
            cancel = res.getString(R.string.sts_20006);
        }

        ConfirmDialogFragment withdrawDialog = ConfirmDialogFragment.newInstance(tag, title, subTitle, submit, cancel, false, false);
        // The same flag is handed to the fragment, so its own behaviour can match the chosen
        // buttons.
        withdrawDialog.setShowWithdrawSuggestion(showWithdrawSuggestion);
        withdrawDialog.setCallback(callback);
        withdrawDialog.show(fragmentManager, tag);
    }

    /**
     * Follows the same container pattern; the title and useCase are passed straight to
     * ListDialogFragment.newInstance.
     */
    public static void showListDialog(String title, FragmentManager fragmentManager, String tag, int useCase, ListDialogFragment.ListCallback callback, boolean isFirst) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ListDialogFragment f = (ListDialogFragment) fragmentManager.findFragmentByTag(tag);
        if (f == null) {
            //not exist, create it
            f = ListDialogFragment.newInstance(title, useCase, isFirst);
            f.setCallback(callback);
            ft.addToBackStack(null);
            ft.add(R.id.rl_login_dialog_root, f, tag).commit();
        }
    }

    public static void dismissLoginDialog(FragmentManager fragmentManager) {
        // Looks only under the fixed tag FRAG_LOGIN_DIALOG; nothing happens if no fragment has
        // that tag.
        LoginDialogFragment login = (LoginDialogFragment) fragmentManager.findFragmentByTag("FRAG_LOGIN_DIALOG");
        if (login != null) {
            login.dismissAllowingStateLoss();
        }
    }

    /**
     * Shown at most once per tag, with message sts_12019, a single sts_14028 button, no cancel and
     * no callback. Its two boolean flags are true, as in showConfirmDialogWithExtra.
     */
    public static void showNoticeDialog(Resources res, FragmentManager fragmentManager, String tag) {
        if (fragmentManager.findFragmentByTag(tag) == null) {
            ConfirmDialogFragment noticeDialog = ConfirmDialogFragment.newInstance(tag, null, res.getString(R.string.sts_12019), res.getString(R.string.sts_14028), null, true, true);
            noticeDialog.show(fragmentManager, tag);
        }
    }
}

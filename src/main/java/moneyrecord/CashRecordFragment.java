/*
 * Reuses the withdraw-record list and only fixes its type argument to 2.
 */
package moneyrecord;

import android.os.Bundle;

import app.moneyrecord.WithdrawRecordFragment;

/** The anchor's cash withdrawals (withdrawals of anchor income, type 2). */
public class CashRecordFragment extends WithdrawRecordFragment {

    public static CashRecordFragment newInstance() {
        // The arguments are set before the fragment is returned, so the parent finds the type when
        // the fragment is created.
        CashRecordFragment fragment = new CashRecordFragment();
        Bundle args = new Bundle();
        args.putInt("type", 2);
        fragment.setArguments(args);
        return fragment;
    }
}

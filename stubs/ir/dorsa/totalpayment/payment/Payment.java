package ir.dorsa.totalpayment.payment;

import android.content.Context;

import ir.dorsa.totalpayment.irancell.IrancellCancel;

/**
 * Stand-in for the billing service, which is not rebuilt: it answers unpaid, so there is no
 * subscription to cancel. Nothing outside the tests sets subscribed.
 */
public class Payment {

    private static boolean subscribed = false;

    public Payment(Context context) {
    }

    public boolean showCancelSubscribtion() {
        return subscribed;
    }

    public void cancelIrancell(String serviceId, IrancellCancel.onIrancellCanceled listener) {
        if (subscribed) {
            subscribed = false;
            listener.resultSuccess();
        } else {
            listener.resultFailed("اشتراک فعالی وجود ندارد");
        }
    }
}

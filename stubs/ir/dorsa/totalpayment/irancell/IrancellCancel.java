package ir.dorsa.totalpayment.irancell;

/**
 * Stand-in for the billing library's Irancell cancel: only its result listener.
 */
public class IrancellCancel {

    public interface onIrancellCanceled {
        void resultSuccess();

        void resultFailed(String message);
    }
}

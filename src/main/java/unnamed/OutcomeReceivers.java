package unnamed;

import android.os.OutcomeReceiver;

/**
 * Helper for casting to {@link OutcomeReceiver}.
 */
public abstract class OutcomeReceivers {

    public static OutcomeReceiver asOutcomeReceiver(Object receiver) {
        return (OutcomeReceiver) receiver;
    }
}

package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Code 1 runs handleAlarm, code 2 broadcasts the wakeup intent, and other codes are ignored.
 */
public final class AlarmHandler extends Handler {
    private ct.AlarmService service = null;

    public AlarmHandler(ct.AlarmService alarmService, Looper looper) {
        super(looper);
        this.service = alarmService;
    }

    @Override
    public final void handleMessage(Message message) {
        switch(message.what) {
            case 1: {
                ct.AlarmService.handleAlarm(this.service);
                break;
            }

            case 2: {
                ct.AlarmService.log("handleMessage: mock alarm --> wakeup");
                Context tmpContext = ct.AlarmService.getContext(this.service);
                ct.AlarmService tmpService = this.service;
                // Broadcasts from the service's context, so a mocked alarm reaches the same
                // receivers as a real one.
                tmpContext.sendBroadcast(ct.AlarmService.getWakeupIntent());
                break;
            }
        }
    }
}

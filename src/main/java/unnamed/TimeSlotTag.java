/*
 * Per-check-box slot state: whether this clinic has selected the slot, whether another clinic
 * holds it, and that clinic's hospital ID.
 */
package unnamed;

import me.Zenridor.DentistManager.ui.activity.ModifyTimeTableActivity;

public class TimeSlotTag {
    public boolean isChecked;
    public boolean isOtherClinic;
    long hospitalID;

    final ModifyTimeTableActivity activity;

    TimeSlotTag(ModifyTimeTableActivity activity) {
        this.activity = activity;
    }
}

/*
 * Confirm action of the slot-override warning. It flips the slot's checked flag, stores the tag
 * back on its check box, and redraws the editor's check boxes through the owning click listener's
 * activity. Cancel has a null listener, so this runs only on confirm.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.CheckBox;

import me.Zenridor.DentistManager.ui.activity.ModifyTimeTableActivity;

class TimeSlotOverrideDialogListener implements DialogInterface.OnClickListener {
    final TimeSlotClickListener owner;
    final TimeSlotTag tag;
    final CheckBox checkBox;

    TimeSlotOverrideDialogListener(TimeSlotClickListener owner, TimeSlotTag tag, CheckBox checkBox) {
        this.owner = owner;
        this.tag = tag;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        tag.isChecked = !tag.isChecked;
        checkBox.setTag(tag);
        ModifyTimeTableActivity.refreshCheckBoxes(owner.activity);
    }
}

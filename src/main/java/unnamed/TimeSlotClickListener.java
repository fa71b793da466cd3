/*
 * Handles a tap on one slot cell of the timetable editor. It reads the slot's TimeSlotTag from the
 * cell's first child check box, or starts a blank tag if there is none. A slot that another clinic
 * holds and this clinic has not checked asks for confirmation, and TimeSlotOverrideDialogListener
 * flips it on confirm. Any other slot flips at once, after which the activity redraws every check
 * box from its tag.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.Zenridor.DentistManager.R;

import me.Zenridor.DentistManager.ui.activity.ModifyTimeTableActivity;

public class TimeSlotClickListener implements View.OnClickListener {
    /**
     * The prefix and suffix are joined to name the slot in the override warning. Set them through
     * the setters before any click, because an unset value shows up as 'null' in the text.
     */
    String titlePrefix;
    String titleSuffix;

    final ModifyTimeTableActivity activity;

    public TimeSlotClickListener(ModifyTimeTableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The clicked view must be a ViewGroup whose first child is the slot's CheckBox. The tag
        // lives on that check box, not on the cell.
        CheckBox checkBox = (CheckBox) ((ViewGroup) view).getChildAt(0);
        TimeSlotTag tag;
        // An untagged box, meaning no loaded timetable covers it, starts unchecked and not held by
        // another clinic, so the first tap simply checks it.
        if (checkBox.getTag() == null) {
            tag = new TimeSlotTag(activity);
        } else {
            tag = (TimeSlotTag) checkBox.getTag();
        }

        // For example, a slot the load callback tagged for another hospital has isChecked false
        // and isOtherClinic true, so the dialog appears. After confirming, isChecked is true while
        // isOtherClinic stays true, so a later tap unchecks it with no warning.
        if (tag.isOtherClinic && !tag.isChecked) {
            // Alert the override
            String clinicName = ModifyTimeTableActivity.getClinicNameFor(activity, tag.hospitalID);
            String message = String.format(activity.getString(R.string.clinic_time_override_warning), titlePrefix + titleSuffix, clinicName);

            new AlertDialog.Builder(activity)
                    .setMessage(message)
                    .setNegativeButton(R.string.dialog_cancel, null)
                    .setPositiveButton(R.string.dialog_confirm, new TimeSlotOverrideDialogListener(this, tag, checkBox))
                    .create().show();
        } else {
            tag.isChecked = !tag.isChecked;
            // Setting the tag again matters for a newly created tag. For an existing tag it stores
            // the same object back.
            checkBox.setTag(tag);
            ModifyTimeTableActivity.refreshCheckBoxes(activity);
        }
    }

    public void setTitlePrefix(String titlePrefix) {
        this.titlePrefix = titlePrefix;
    }

    public void setTitleSuffix(String titleSuffix) {
        this.titleSuffix = titleSuffix;
    }
}
